// Part of the server replacement (see HealthyServer), a stand-in for the app's own servers.
package healthy.server;

import java.io.File;
import java.nio.file.Files;

/** Colour vision: the plates of data.json "colorblind" and their images in stubs/server/colorblind. */
public class ColorBlindRoutes implements HealthyServer.Area {
    @Override
    public void register(HealthyServer server) {
        server.get("/healthy/listColorBlindNess", req -> server.data("colorblind").get("plates"));
        File images = new File(HealthyServer.DATA.getParentFile(), "colorblind");
        server.get("/healthy/colorblind/", req ->
                new HealthyServer.Raw("image/png", Files.readAllBytes(new File(images, new File(req.path).getName()).toPath())));
    }
}
