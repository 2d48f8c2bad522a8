/*
 * Notification body whose userid is fixed at construction; paytype stays 0 until setPaytype
 * assigns it.
 */
package com.dravonex.pay.bean;

public class RequestPayNotify {
    private final String userid;
    private int paytype;

    public RequestPayNotify(String userid) {
        this.userid = userid;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }
}
