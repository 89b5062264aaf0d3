/*
 * Stand-in for the loyalty API server (test source root, not shipped in the app): a small HTTP server on a free
 * loopback port. Each area registers its endpoints (an Endpoints class in this package, listed in ENDPOINTS); the
 * state lives in memory, seeded from the JSON files in stubs/server/seed. Replies are computed from the request
 * and that state.
 */
package no.dravanor.loyaltyapp.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    /** The app's api base address setting (see app/di/AppModule); start() points it at this server. */
    public static final String URL_PROPERTY = "loyalty.api.url";

    /** One class per area, each registering the endpoints that area calls. */
    private static final Endpoints[] ENDPOINTS = {
            new AppEndpoints(),
            new ShopsEndpoints(),
            new OpeningHoursEndpoints(),
            new CouponsEndpoints(),
            new DmpEndpoints(),
            new ArticlesEndpoints(),
            new ProfileEndpoints(),
            new IdentityEndpoints(),
            new ReferFriendEndpoints(),
    };

    public interface Endpoints {
        void register(StubServer server, JsonObject seed);
    }

    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, List<String>> headers;
        public final String body;
        public final Matcher match;

        Request(String method, String path, Map<String, String> query, Map<String, List<String>> headers,
                String body, Matcher match) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
            this.match = match;
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }

        public JsonObject json() {
            return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }
    }

    public static final class Response {
        public final int status;
        public final String body;
        /** The media type of the reply; bytes, when set, are sent instead of the body (an image). */
        public final String contentType;
        public final byte[] bytes;

        public Response(int status, String body) {
            this(status, body, "application/json; charset=utf-8", null);
        }

        public Response(int status, String body, String contentType, byte[] bytes) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public static Response json(int status, Object body) {
            return new Response(status, body instanceof String ? (String) body : new Gson().toJson(body));
        }

        public static Response ok(Object body) {
            return json(200, body);
        }

        public static Response error(int status, String message) {
            JsonObject error = new JsonObject();
            error.addProperty("message", message);
            return json(status, error);
        }
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, Pattern path, Handler handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }
    }

    private static StubServer running;

    private final HttpServer http;
    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private final List<Request> received = new CopyOnWriteArrayList<>();

    /** Access tokens that the identity endpoints issued: token to expiry (epoch millis), shared by every area. */
    public final Map<String, Long> accessTokens = new java.util.concurrent.ConcurrentHashMap<>();

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
    }

    /**
     * Starts the server (one per JVM: the app keeps process-wide components built with the first address it saw),
     * reseeds its state and points the app's api base address setting at it.
     */
    public static synchronized StubServer start() throws IOException {
        if (running == null) {
            running = new StubServer();
            running.http.start();
        }
        running.reset();
        System.setProperty(URL_PROPERTY, running.baseUrl());
        return running;
    }

    private void reset() throws IOException {
        routes.clear();
        received.clear();
        accessTokens.clear();
        JsonObject seed = seed();
        for (Endpoints endpoints : ENDPOINTS) {
            endpoints.register(this, seed);
        }
    }

    /** 200 for a valid "Bearer token", 460 for a known but expired one, 401 for a missing or unknown one. */
    public int tokenStatus(Request request) {
        String auth = request.header("Authorization");
        Long expiry = auth == null ? null : accessTokens.get(auth.replaceFirst("(?i)^Bearer\\s+", ""));
        if (expiry == null) {
            return 401;
        }
        return expiry > System.currentTimeMillis() ? 200 : 460;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api";
    }

    /** Adds an endpoint; path is a regular expression over the whole request path, as "^.+/mobile/stores$". */
    public void on(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), handler));
    }

    /** Every request served so far, oldest first. */
    public List<Request> received() {
        return Collections.unmodifiableList(new ArrayList<>(received));
    }

    private static JsonObject seed() throws IOException {
        JsonObject all = new JsonObject();
        File[] files = seedDir().listFiles((dir, name) -> name.endsWith(".json"));
        if (files != null) {
            for (File file : files) {
                String area = file.getName().substring(0, file.getName().length() - 5);
                all.add(area, JsonParser.parseString(new String(Files.readAllBytes(file.toPath()),
                        StandardCharsets.UTF_8)));
            }
        }
        return all;
    }

    private static File seedDir() {
        File dir = new File("stubs/server/seed");
        return dir.isDirectory() ? dir : new File(System.getProperty("user.dir"), "stubs/server/seed");
    }

    private void serve(HttpExchange exchange) throws IOException {
        Response response;
        try {
            String path = exchange.getRequestURI().getPath();
            String body = read(exchange.getRequestBody());
            response = Response.error(404, "No endpoint for " + exchange.getRequestMethod() + " " + path);
            for (Route route : routes) {
                Matcher match = route.path.matcher(path);
                if (route.method.equals(exchange.getRequestMethod()) && match.matches()) {
                    Request request = new Request(exchange.getRequestMethod(), path,
                            parseQuery(exchange.getRequestURI().getRawQuery()), exchange.getRequestHeaders(), body,
                            match);
                    received.add(request);
                    response = route.handler.handle(request);
                    break;
                }
            }
        } catch (Exception e) {
            response = Response.error(500, String.valueOf(e));
        }
        byte[] bytes = response.bytes != null ? response.bytes : response.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        exchange.sendResponseHeaders(response.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return values;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                values.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return values;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
