// Part of the server replacement (see HealthyServer), a stand-in for the app's own servers.
package healthy.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Before and after a test: the daily sign-in and the test chances it gives (coins), a result kept
 * as the user's dimension, a measured value the user corrects. Content: data.json "ready".
 */
public class ReadyRoutes implements HealthyServer.Area {
    @Override
    public void register(HealthyServer server) {
        JsonObject data = server.data("ready");
        // The first sign-in of a day adds the bonus; every sign-in answers the chances left.
        server.get("/healthy/sign", req -> {
            HealthyServer.User user = server.user(req.query("id"));
            if (server.signIns(user.id).add(server.serverTime())) {
                user.coin += data.get("signBonus").getAsInt();
            }
            return user.coin;
        });
        server.get("/healthy/consume", req -> {
            HealthyServer.User user = server.user(req.query("id"));
            if (user.coin <= 0) {
                return false;
            }
            user.coin--;
            return true;
        });
        // A type without a dimension is not kept.
        server.get("/healthy/saveDimmensionSingle", req -> {
            HealthyServer.User user = server.user(req.query("id"));
            JsonArray fields = data.getAsJsonObject("dimensions").getAsJsonArray(req.query("type"));
            if (fields == null) {
                return false;
            }
            JsonObject dimension = server.dimension(user.id);
            dimension.addProperty(fields.get(0).getAsString(), Float.parseFloat(req.query("value")));
            if (fields.size() > 1) {
                dimension.addProperty(fields.get(1).getAsString(), Float.parseFloat(req.query("value2")));
            }
            return true;
        });
        server.get("/healthy/oppose", req -> {
            HealthyServer.User user = server.user(req.query("userid"));
            JsonObject correction = new JsonObject();
            for (String name : new String[]{"type", "valueOne", "valueTwo", "oldOne", "oldTwo", "name"}) {
                correction.addProperty(name, req.query(name));
            }
            server.corrections.computeIfAbsent(user.id, id -> new CopyOnWriteArrayList<>()).add(correction);
            return true;
        });
    }
}
