/*
 * Builds the nonce, the timestamp and the MD5 signature for WeChat orders, and hands a signed
 * WxOrder to the WeChat SDK. Both genSign overloads copy their fields into a TreeMap and share
 * sign, which joins the sorted entries and appends the API key. pay then registers the app id and
 * sends a PayReq. Everything except pay is static, and the singleton holds no fields.
 */
package com.dravonex.pay.wx;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/** WeChat Pay: signs orders with WeChat's MD5 signature and sends the payment request to WeChat. */
public class WxPay {
    /**
     * Appended as key= after the sorted entries rather than put in the map, so it always comes
     * last whatever the sort order.
     */
    private static final String API_KEY = "YOUR_WX_API_KEY";
    private static final WxPay instance = new WxPay();

    public static WxPay getInstance() {
        return instance;
    }

    public static String get_nonce_str() {
        // A random UUID's 36 characters minus its four hyphens leave 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String getTimeStamp() {
        // Seconds, not milliseconds: 12345 ms becomes "12".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String genSign(OrederSendInfo info) {
        // TreeMap orders keys by String natural order, giving the ascending-name order the
        // signature needs; sign is left out because it is the output.
        Map<String, String> params = new TreeMap<>();
        params.put("appid", info.appid);
        params.put("mch_id", info.mch_id);
        params.put("nonce_str", info.nonce_str);
        params.put("body", info.body);
        params.put("out_trade_no", info.out_trade_no);
        params.put("total_fee", info.total_fee);
        params.put("spbill_create_ip", info.spbill_create_ip);
        params.put("notify_url", info.notify_url);
        params.put("trade_type", info.trade_type);
        return sign(params);
    }

    public static String genSign(WxOrder order) {
        Map<String, String> params = new TreeMap<>();
        params.put("appid", order.appid);
        params.put("partnerid", order.partnerid);
        params.put("prepayid", order.prepayid);
        params.put("noncestr", order.noncestr);
        // The key is "package" while the field is packageValue, since package is a Java keyword;
        // sign is left out here too.
        params.put("package", order.packageValue);
        params.put("timestamp", order.timestamp);
        return sign(params);
    }

    /** WeChat's rule: the non-empty parameters sorted by name as a=1&b=2, then &key=API key, MD5 in upper case. */
    private static String sign(Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Null and empty values are skipped together with their key, so an unset field drops
            // out of the signed text instead of adding "name=&".
            if (param.getValue() != null && !param.getValue().isEmpty()) {
                text.append(param.getKey()).append('=').append(param.getValue()).append('&');
            }
        }
        text.append("key=").append(API_KEY);
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            // BigInteger with signum 1 reads the 16 bytes as non-negative, and %032X pads to 32
            // upper-case hex digits, so a digest starting with byte 0x0A prints as "0A…" rather
            // than losing its leading zero.
            return String.format("%032X", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    public void pay(Context context, WxOrder order) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, order.appid);
        api.registerApp(order.appid);
        PayReq req = new PayReq();
        req.appId = order.appid;
        req.partnerId = order.partnerid;
        req.prepayId = order.prepayid;
        req.nonceStr = order.noncestr;
        req.packageValue = order.packageValue;
        req.timeStamp = order.timestamp;
        // order.sign is sent as given; pay never calls genSign, so the caller must set the
        // signature first.
        req.sign = order.sign;
        api.sendReq(req);
    }
}
