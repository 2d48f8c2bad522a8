// Part of the server replacement (see HealthyServer), a stand-in for the app's own servers.
package healthy.server;

/** Hearing: ExamResult's report on opening (/healthy/disagree); ReadyRoutes keeps its saved average. */
public class HearingRoutes implements HealthyServer.Area {
    @Override
    public void register(HealthyServer server) {
        server.get("/healthy/disagree", req -> server.user(req.query("userid")) != null);
    }
}
