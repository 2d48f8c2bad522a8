/*
 * Immutable pay request carrying a price as text and a userid, with no getters.
 */
package com.dravonex.pay.bean;

public class RequestPay {
    private final String price;
    private final String userid;

    public RequestPay(String price, String userid) {
        this.price = price;
        this.userid = userid;
    }
}
