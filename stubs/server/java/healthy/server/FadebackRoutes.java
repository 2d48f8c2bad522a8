// Part of the server replacement (see HealthyServer), a stand-in for the app's own servers.
package healthy.server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Feedback: the options from data.json "fadeback", and every feedback sent, kept in order. */
public class FadebackRoutes implements HealthyServer.Area {
    public static final List<JsonObject> kept = new CopyOnWriteArrayList<>();

    @Override
    public void register(HealthyServer server) {
        server.get("/healthy/listFadeOption", req -> server.data("fadeback").get("options"));
        server.post("/healthy/fadeback", req -> kept.add(req.json()));
    }
}
