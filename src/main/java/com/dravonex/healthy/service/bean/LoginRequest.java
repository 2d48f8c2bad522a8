/*
 * Immutable name and password, set only by the constructor, with no getters.
 */
package com.dravonex.healthy.service.bean;

public class LoginRequest {
    private final String name;
    private final String password;

    public LoginRequest(String name, String password) {
        this.name = name;
        this.password = password;
    }
}
