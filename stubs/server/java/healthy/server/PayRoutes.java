// Part of the server replacement (see HealthyServer), a stand-in for the app's own servers.
package healthy.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * VIP payment: the app's order (/healthy/pay) and confirmation (/healthy/payNotify), and plain
 * stand-ins for the payment services that can't be had: WeChat's unified order (it takes the order,
 * and the payment would then happen in WeChat) and Alipay's gateway (reached by the PayTask
 * stand-in). Nobody pays here: the gateway answers unpaid and payNotify refuses, unless a test's own
 * call, pay(userid), records the user's payment; payNotify then makes the user paid, once.
 */
public class PayRoutes implements HealthyServer.Area {
    /** Orders by number: the app's Alipay orders ({price, userid}) and the WeChat unified orders. */
    public static final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    private static final Set<String> payments = ConcurrentHashMap.newKeySet();

    /** A test's own call: the user pays (in Alipay or WeChat) for the order the user places. */
    public static void pay(String userid) {
        payments.add(userid);
    }

    @Override
    public void register(HealthyServer server) {
        server.post("/healthy/pay", req -> {
            String number = "A" + System.nanoTime();
            orders.put(number, req.json());
            JsonObject answer = new JsonObject();
            answer.addProperty("orderInfo", "out_trade_no=" + number + "&total_amount=" + req.json().get("price").getAsString());
            return answer;
        });
        // This stub reads only out_trade_no and never checks a signature, unlike Alipay's gateway,
        // which rejects requests with a bad sign.
        server.post("/gateway.do", req -> {
            JsonObject order = orders.get(req.body.replaceAll(".*out_trade_no=([^&]*).*", "$1"));
            boolean paid = order != null && order.has("userid") && payments.contains(order.get("userid").getAsString());
            JsonObject answer = new JsonObject();
            answer.addProperty("resultStatus", paid ? "9000" : "4000");
            answer.addProperty("memo", paid ? "" : "订单支付失败");
            answer.addProperty("result", "");
            return new HealthyServer.Raw("application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
        });
        // This stub takes and answers JSON with no signature check or sign field, unlike WeChat
        // Pay's unified order, which exchanges signed XML.
        server.post("/pay/unifiedorder", req -> {
            JsonObject order = req.json();
            orders.put(order.get("out_trade_no").getAsString(), order);
            JsonObject answer = new JsonObject();
            answer.addProperty("return_code", "SUCCESS");
            answer.addProperty("result_code", "SUCCESS");
            answer.addProperty("prepay_id", "wx" + order.get("out_trade_no").getAsString());
            answer.addProperty("nonce_str", order.get("nonce_str").getAsString());
            return new HealthyServer.Raw("application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.post("/healthy/payNotify", req -> {
            JsonObject body = req.json();
            HealthyServer.User user = server.user(body.get("userid").getAsString());
            if (!payments.remove(user.id)) {
                return false;
            }
            user.ispay = true;
            user.paytype = body.get("paytype").getAsInt();
            user.paytime = server.serverTime();
            return true;
        });
    }
}
