// Stands in for the app's own servers (RetrofitService's /healthy/*, AIService, MatrixService and
// the pages and images they link to), written from the app's callers.
package healthy.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The frame: routing, the {code, message, data} answer that BaseResponseBodyConverter reads (code
 * 200 is success; any other code is an error carrying message, still sent with HTTP 200), and the
 * state the areas share. Each area is a class named *Routes in this package that implements Area;
 * the frame finds and registers them all. Content comes from stubs/server/data.json, one top-level
 * key per area.
 */
public class HealthyServer {
    public interface Area {
        void register(HealthyServer server);
    }

    /** Answers a request: the data of a success, a Raw body, or throws Failure. */
    public interface Route {
        Object answer(Req req) throws Exception;
    }

    public static class Req {
        public final Map<String, String> query = new HashMap<>();
        public final String path;
        public final String body;

        Req(HttpExchange exchange) throws IOException {
            path = exchange.getRequestURI().getPath();
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }

        public String query(String name) {
            return query.get(name);
        }

        public int queryInt(String name) {
            return Integer.parseInt(query.get(name));
        }

        public JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }
    }

    /** A body sent as it is (pages, images). */
    public static class Raw {
        final String type;
        final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** An error answer: {code, message}. */
    public static class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static class User {
        public String id, name, password, realname = "", nickname = "", paytime = "", token;
        public boolean ispay;
        public int paytype, coin, gender, age = 26, height, weight;
    }

    public static final File DATA = new File("stubs/server/data.json");
    private static HealthyServer shared;

    public final Gson gson = new Gson();
    public final JsonObject data;
    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final Map<String, JsonObject> dimensions = new ConcurrentHashMap<>();
    public final Map<String, Set<String>> signIns = new ConcurrentHashMap<>();
    /** Per user, the corrections of measured values that users sent (/healthy/oppose). */
    public final Map<String, List<JsonObject>> corrections = new ConcurrentHashMap<>();
    /** The server's time as getServerTime gives it; null means today. */
    public volatile String time;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private HttpServer http;

    public HealthyServer() throws Exception {
        try (Reader reader = new InputStreamReader(Files.newInputStream(DATA.toPath()), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        File dir = new File(HealthyServer.class.getResource("").toURI());
        for (String file : dir.list()) {
            if (file.endsWith("Routes.class")) {
                String name = HealthyServer.class.getPackage().getName() + "." + file.replace(".class", "");
                ((Area) Class.forName(name).getDeclaredConstructor().newInstance()).register(this);
            }
        }
    }

    /**
     * The server of this test run, started on a free port; healthy.server points at it. Each
     * Robolectric sandbox (one per test configuration) loads this class anew and starts its own, so
     * every call points the property back at the caller's.
     */
    public static synchronized HealthyServer shared() throws Exception {
        if (shared == null) {
            shared = new HealthyServer().start(0);
        }
        System.setProperty("healthy.server", shared.url());
        return shared;
    }

    public HealthyServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void get(String path, Route route) {
        routes.put("GET " + path, route);
    }

    public void post(String path, Route route) {
        routes.put("POST " + path, route);
    }

    /** Area content: data.json's key for the area. */
    public JsonObject data(String area) {
        return data.getAsJsonObject(area);
    }

    public String ok(Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("message", "success");
        answer.add("data", gson.toJsonTree(data));
        return answer.toString();
    }

    public String fail(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer.toString();
    }

    public String serverTime() {
        return time != null ? time : LocalDate.now().toString();
    }

    public User user(String id) {
        User user = id == null ? null : users.get(id);
        if (user == null) {
            throw new Failure(404, "用户不存在");
        }
        return user;
    }

    public User userByName(String name) {
        for (User user : users.values()) {
            if (user.name.equals(name)) {
                return user;
            }
        }
        return null;
    }

    public User addUser(User user) {
        for (int n = users.size() + 1; user.id == null; n++) {
            user.id = users.containsKey("" + n) ? null : "" + n;
        }
        users.put(user.id, user);
        return user;
    }

    public JsonObject dimension(String userId) {
        return dimensions.computeIfAbsent(userId, id -> new JsonObject());
    }

    public Set<String> signIns(String userId) {
        return signIns.computeIfAbsent(userId, id -> new HashSet<>());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        Route route = routes.get(key);
        // A route registered with a path ending in "/" serves everything below it.
        for (String prefix : routes.keySet()) {
            if (route == null && prefix.endsWith("/") && key.startsWith(prefix)) {
                route = routes.get(prefix);
            }
        }
        int status = 200;
        String type = "application/json; charset=UTF-8";
        byte[] body;
        try {
            if (route == null) {
                status = 404;
                body = fail(404, "no route " + key).getBytes(StandardCharsets.UTF_8);
            } else {
                Object answer = route.answer(new Req(exchange));
                if (answer instanceof Raw) {
                    type = ((Raw) answer).type;
                    body = ((Raw) answer).bytes;
                } else {
                    body = ok(answer).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Failure failure) {
            body = fail(failure.code, failure.getMessage()).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 500;
            body = fail(500, String.valueOf(e)).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    public static void main(String[] args) throws Exception {
        HealthyServer server = new HealthyServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8855);
        System.out.println("Server replacement at " + server.url());
    }
}
