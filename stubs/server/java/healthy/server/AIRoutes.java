// Part of the server replacement (see HealthyServer), a stand-in for the app's own servers.
package healthy.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * AI chat: suggested questions from data.json "ai", their hot counts, the users' coins (add "ai"
 * rewardCoins for a watched video, or spend one while there are any) and /chatV2, which is only a
 * stand-in for the AI service: it answers from the newest question among the messages it was
 * sent, and says so.
 */
public class AIRoutes implements HealthyServer.Area {
    public static final Map<String, Integer> hot = new ConcurrentHashMap<>();

    @Override
    public void register(HealthyServer server) {
        server.get("/healthy/getAIQuestion", req -> server.data("ai").get("questions"));
        server.get("/healthy/hotAIQuestion", req -> {
            hot.merge(req.query("id"), 1, Integer::sum);
            return true;
        });
        server.get("/healthy/getCoin", req -> server.user(req.query("userid")).coin);
        server.get("/healthy/consumeV2", req -> {
            HealthyServer.User user = server.user(req.query("userid"));
            synchronized (user) {
                if (Boolean.parseBoolean(req.query("isAdd"))) {
                    user.coin += server.data("ai").get("rewardCoins").getAsInt();
                } else if (user.coin > 0) {
                    user.coin--;
                } else {
                    return false;
                }
                return true;
            }
        });
        server.post("/chatV2", req -> {
            String question = null;
            int count = 0;
            for (JsonElement message : req.json().getAsJsonArray("question")) {
                JsonObject m = message.getAsJsonObject();
                count++;
                if (m.has("isSend") && m.get("isSend").getAsBoolean() && m.has("text")) {
                    question = m.get("text").getAsString();
                }
            }
            if (question == null) {
                return "";
            }
            return "（替身回答，不是真的 AI）收到 " + count + " 条消息，你最后问的是：" + question;
        });
    }
}
