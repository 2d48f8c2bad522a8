/*
 * Mutable fields that WxPay.pay copies one to one into a PayReq; genSign signs every field except
 * sign.
 */
package com.dravonex.pay.wx;

/** The fields of a WeChat payment request (PayReq) for a prepaid order. */
public class WxOrder {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String packageValue;
    public String timestamp;
    public String sign;
}
