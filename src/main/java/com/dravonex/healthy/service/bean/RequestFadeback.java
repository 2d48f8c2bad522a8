/*
 * Package-private fields, set together by the constructor: a user id, an integer option id and
 * content text.
 */
package com.dravonex.healthy.service.bean;

public class RequestFadeback {
    String userid;
    int optionid;
    String content;

    public RequestFadeback(String userid, int optionid, String content) {
        this.userid = userid;
        this.optionid = optionid;
        this.content = content;
    }
}
