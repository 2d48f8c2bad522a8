// Part of the server replacement (see HealthyServer), a stand-in for the app's own servers.
package healthy.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Psychology quizzes: groups, and per group its questions, options (qid -1 is a set shared by the
 * group's questions) and answers (score ranges), from data.json "psychology". starPsy counts a
 * group's stars.
 */
public class PsychologyRoutes implements HealthyServer.Area {
    public static final Map<Integer, Integer> stars = new ConcurrentHashMap<>();

    @Override
    public void register(HealthyServer server) {
        JsonObject data = server.data("psychology");
        server.get("/healthy/getPsyGroup", req -> data.get("groups"));
        server.get("/healthy/getPsyQuestion", req -> ofGroup(data.getAsJsonArray("questions"), req.queryInt("groupid")));
        server.get("/healthy/getPsyOption", req -> ofGroup(data.getAsJsonArray("options"), req.queryInt("groupid")));
        server.get("/healthy/getPsyAnswer", req -> ofGroup(data.getAsJsonArray("answers"), req.queryInt("groupid")));
        server.get("/healthy/starPsy", req -> {
            stars.merge(req.queryInt("groupid"), 1, Integer::sum);
            return true;
        });
    }

    private static JsonArray ofGroup(JsonArray items, int groupid) {
        JsonArray answer = new JsonArray();
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("groupid").getAsInt() == groupid) {
                answer.add(item);
            }
        }
        return answer;
    }
}
