// Stands in for the Alipay SDK's PayTask (Alipay is not served): payV2 hands the order info to the
// Alipay stand-in of the server replacement (healthy.server, /gateway.do) and returns its answer.
package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Alipay's result map: resultStatus ("9000" paid, "4000" failed, "6002" network error), memo, result. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    System.getProperty("healthy.server", "https://openapi.alipay.com/") + "gateway.do").openConnection();
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(orderInfo.getBytes(StandardCharsets.UTF_8));
            }
            JSONObject answer = new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
            for (Iterator<String> keys = answer.keys(); keys.hasNext(); ) {
                String key = keys.next();
                result.put(key, answer.getString(key));
            }
        } catch (Exception e) {
            result.put("resultStatus", "6002");
            result.put("memo", String.valueOf(e));
        }
        return result;
    }
}
