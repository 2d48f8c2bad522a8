// Part of the server replacement (see HealthyServer), a stand-in for the app's own servers.
package healthy.server;

import java.nio.charset.StandardCharsets;

/** The web pages WebViewActivity opens under /HappyWeb/: plain HTML from data.json "pages". */
public class PageRoutes implements HealthyServer.Area {
    @Override
    public void register(HealthyServer server) {
        server.get("/HappyWeb/", req -> {
            String name = req.path.substring("/HappyWeb/".length());
            if (!server.data("pages").has(name)) {
                throw new HealthyServer.Failure(404, "no page " + name);
            }
            return new HealthyServer.Raw("text/html; charset=UTF-8",
                    server.data("pages").get(name).getAsString().getBytes(StandardCharsets.UTF_8));
        });
    }
}
