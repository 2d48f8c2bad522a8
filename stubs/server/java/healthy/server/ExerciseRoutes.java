// Part of the server replacement (see HealthyServer), a stand-in for the app's own servers.
package healthy.server;

/**
 * Exercise: the exercises of data.json "exercise" with their projects (keyed by exercise id), and
 * /healthy/reward, which gives the user a coin for a watched reward video.
 */
public class ExerciseRoutes implements HealthyServer.Area {
    @Override
    public void register(HealthyServer server) {
        server.get("/healthy/listExercise", req -> server.data("exercise").get("exercises"));
        server.get("/healthy/listExerciseDetail", req -> {
            Object projects = server.data("exercise").getAsJsonObject("projects").get(req.query("eid"));
            if (projects == null) {
                throw new HealthyServer.Failure(404, "运动不存在");
            }
            return projects;
        });
        server.get("/healthy/reward", req -> {
            HealthyServer.User user = server.user(req.query("id"));
            synchronized (user) {
                user.coin++;
            }
            return true;
        });
    }
}
