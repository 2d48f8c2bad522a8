// Part of the server replacement (see HealthyServer), a stand-in for the app's own servers.
package healthy.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Accounts: log-in, registering, unregistering, a user's profile, the server's time, and WeChat's
 * sign-in token service (which refuses). Users come from data.json "account".
 */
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
            HealthyServer.User user = withPassword(server, body);
            if (user == null) {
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
        // A name already taken: a success with false, which LoginActivity reads as already registered.
        server.get("/healthy/register", req -> {
            if (server.userByName(req.query("name")) != null) {
                return false;
            }
            HealthyServer.User user = new HealthyServer.User();
            user.name = req.query("name");
            user.password = req.query("password");
            server.addUser(user);
            return true;
        });
        server.post("/healthy/unregister", req -> {
            HealthyServer.User user = withPassword(server, req.json());
            if (user == null) {
                return false;
            }
            server.users.remove(user.id);
            return true;
        });
        server.get("/healthy/checkDimension", req -> server.dimensions.containsKey(req.query("id")));
        // WeChat's token service can't be had: every code is refused in WeChat's error form.
        server.get("/sns/oauth2/access_token", req -> new HealthyServer.Raw("application/json",
                "{\"errcode\":40029,\"errmsg\":\"invalid code\"}".getBytes(StandardCharsets.UTF_8)));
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

    /** The user that the body's name and password sign in as, or null. */
    private static HealthyServer.User withPassword(HealthyServer server, JsonObject body) {
        HealthyServer.User user = server.userByName(body.get("name").getAsString());
        return user != null && user.password.equals(body.get("password").getAsString()) ? user : null;
    }
}
