package healthy.server;

/**
 * Hearing: ExamResult's report on opening (/healthy/disagree) and its save of one measure, type 2
 * being the hearing average (/healthy/saveDimmensionSingle).
 */
public class HearingRoutes implements HealthyServer.Area {
    @Override
    public void register(HealthyServer server) {
        server.get("/healthy/disagree", req -> server.user(req.query("userid")) != null);
        server.get("/healthy/saveDimmensionSingle", req -> {
            server.user(req.query("id"));
            if (req.queryInt("type") != 2) {
                throw new HealthyServer.Failure(400, "unknown type " + req.query("type"));
            }
            server.dimension(req.query("id")).addProperty("hearing", Float.parseFloat(req.query("value")));
            return true;
        });
    }
}
