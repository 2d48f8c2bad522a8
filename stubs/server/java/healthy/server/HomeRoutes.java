// Part of the server replacement (see HealthyServer), a stand-in for the app's own servers.
package healthy.server;

import com.google.gson.JsonObject;

/**
 * The home and Me tabs: the ad config (data.json "home"), a user's latest values, saving the
 * profile, and whether the stored paid state has lapsed.
 */
public class HomeRoutes implements HealthyServer.Area {
    @Override
    public void register(HealthyServer server) {
        server.get("/healthy/getAd", req -> server.data("home").getAsJsonArray("ads"));
        server.get("/healthy/getDimensionV2", req -> server.dimension(server.user(req.query("id")).id));
        server.post("/healthy/saveUser", req -> {
            JsonObject body = req.json();
            HealthyServer.User user = server.user(body.get("id").getAsString());
            user.nickname = body.get("nickname").getAsString();
            user.gender = body.get("sex").getAsInt();
            user.age = body.get("age").getAsInt();
            user.height = body.get("height").getAsInt();
            user.weight = body.get("weight").getAsInt();
            return true;
        });
        // true tells the app that the user holds no paid pass, so it drops its paid flag.
        server.get("/healthy/checkPass", req -> !server.user(req.query("id")).ispay);
    }
}
