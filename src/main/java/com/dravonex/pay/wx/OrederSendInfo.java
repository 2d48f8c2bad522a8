/*
 * Carries every field of a unified order under its wire name. All fields but sign are final, so an
 * order can be built first and given its signature afterwards; genSign(OrederSendInfo) reads the
 * other nine fields to compute that signature.
 */
package com.dravonex.pay.wx;

/** A WeChat unified order, sent as JSON with WeChat's field names. */
public class OrederSendInfo {
    public final String appid;
    public final String mch_id;
    public final String nonce_str;
    public final String body;
    public final String out_trade_no;
    public final String total_fee;
    public final String spbill_create_ip;
    public final String notify_url;
    public final String trade_type;
    /**
     * Not final because genSign never reads it: an order can be built with any placeholder sign
     * and then given the computed one.
     */
    public String sign;

    public OrederSendInfo(String appid, String mch_id, String nonce_str, String body, String out_trade_no, String total_fee,
                          String spbill_create_ip, String notify_url, String trade_type, String sign) {
        this.appid = appid;
        this.mch_id = mch_id;
        this.nonce_str = nonce_str;
        this.body = body;
        this.out_trade_no = out_trade_no;
        this.total_fee = total_fee;
        this.spbill_create_ip = spbill_create_ip;
        this.notify_url = notify_url;
        this.trade_type = trade_type;
        this.sign = sign;
    }
}
