/*
 * Immutable name, password and token. All three are set once by the constructor and have no
 * getters.
 */
package com.dravonex.healthy.service.bean;

public class LoginRequestWithToken {
    private final String name;
    private final String password;
    private final String token;

    public LoginRequestWithToken(String name, String password, String token) {
        this.name = name;
        this.password = password;
        this.token = token;
    }
}
