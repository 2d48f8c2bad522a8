/*
 * Two public mutable String fields, both null until something assigns them.
 */
package com.dravonex.pay.bean;

/** WeChat's answer to a unified order: the prepay id and nonce the payment request needs. */
public class WxSendInfoResponse {
    public String prepay_id;
    public String nonce_str;
}
