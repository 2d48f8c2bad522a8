package healthy.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Accounts: log-in, a user's profile, the server's time. Users come from data.json "account". */
public class AccountRoutes implements HealthyServer.Area {
    @Override
    public void register(HealthyServer server) {
        for (JsonElement user : server.data("account").getAsJsonArray("users")) {
            server.addUser(server.gson.fromJson(user, HealthyServer.User.class));
        }
        server.get("/healthy/getServerTime", req -> server.serverTime());
        // Wrong name or password: a success without data, which LoginActivity reads as a wrong user.
        server.post("/healthy/loginV2", req -> {
            JsonObject body = req.json();
            HealthyServer.User user = server.userByName(body.get("name").getAsString());
            if (user == null || !user.password.equals(body.get("password").getAsString())) {
                return null;
            }
            user.token = body.has("token") ? body.get("token").getAsString() : null;
            JsonObject answer = new JsonObject();
            answer.addProperty("id", user.id);
            answer.addProperty("name", user.name);
            answer.addProperty("realname", user.realname);
            answer.addProperty("nickname", user.nickname);
            answer.addProperty("paytime", user.paytime);
            answer.addProperty("paytype", user.paytype);
            answer.addProperty("ispay", user.ispay);
            return answer;
        });
        server.get("/healthy/getUser", req -> {
            HealthyServer.User user = server.user(req.query("id"));
            JsonObject answer = new JsonObject();
            answer.addProperty("id", user.id);
            answer.addProperty("nickname", user.nickname);
            answer.addProperty("coin", user.coin);
            answer.addProperty("gender", user.gender);
            answer.addProperty("age", user.age);
            answer.addProperty("height", user.height);
            answer.addProperty("weight", user.weight);
            answer.addProperty("paytype", user.paytype);
            return answer;
        });
    }
}
