/*
 * Stand-in for the app's own back-end server, which can't be had here: a small HTTP server on this
 * machine's loopback address that keeps its state in memory, written from the app's side (its
 * Retrofit interfaces and JSON models). Seed data (offices, users, passwords, the OAuth client)
 * come from one file, stubs/server/seed.json (another with -Dsyvemex.server.seed=FILE).
 *
 * Start: Server.start(port) in-process (port 0 = any free port), or main() (port from the first
 * argument, else -Dsyvemex.server.port, else the seed's "port", 18080, the port of the app's
 * string resource server_address). A started server sets the system property syvemex.server to its
 * host:port; the app's AppEnvironment puts that in place of server_address in its base URLs (set
 * -Dsyvemex.server=host:port for an app in another process). Server.current() is the last server
 * started in this process.
 *
 * Routing: the app's base URLs add "api/" or "uaa/" to the server's URL; both prefixes are
 * dropped, so "uaa/oauth/token" and "api/pr/launch/user/session" reach the routes "oauth/token"
 * and "pr/launch/user/session". Every app route needs "Authorization: Bearer <access token>"
 * (401 without a valid one) unless it is registered as open. Errors are JSON of the app's
 * ErrorResponse: {"error", "error_description", "message", "error_codes": [...]}.
 *
 * Areas: Accounts (sign-in, OAuth, start), DataTree (Firebase Realtime Database stand-in's data),
 * FileStore (Firebase Storage stand-in's files). Each area registers its own routes.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Server {
    /** host:port of the running server, read by the app's AppEnvironment for its base URLs. */
    public static final String ADDRESS_PROPERTY = "syvemex.server";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static volatile Server current;

    private final HttpServer http;
    private final ExecutorService pool;
    private final List<Route> routes = new ArrayList<>();
    private final JsonObject seed;
    private final DataTree tree = new DataTree();
    private final FileStore files;
    private final Accounts accounts;
    private final Chat chat;
    private volatile boolean maintenance;
    private Notices notices;
    private Reception reception;
    private Groups groups;
    private QrInvitation qrInvitation;

    private Server(int port) throws IOException {
        seed = readSeed();
        maintenance = seed.has("maintenance") && seed.get("maintenance").getAsBoolean();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        files = new FileStore(this::url);
        accounts = new Accounts(seed);
        accounts.register(this);
        tree.register(this);
        files.register(this);
        new Home(this, seed).register(this);
        (chat = new Chat(seed, accounts, tree)).register(this);
        Calendar calendar = new Calendar(this, seed);
        calendar.register(this);
        new Shift(this, seed).register(this);
        new WebMeeting(this, seed).register(this);
        new WebLecture(this, seed).register(this);
        Meetings meetings = new Meetings(seed, accounts, calendar).register(this);
        (reception = new Reception(seed, accounts, meetings)).register(this);
        new DrugSearch(this, seed).register(this);
        new Profiles(accounts, seed, meetings).register(this);
        (notices = new Notices(this, seed)).register(this);
        (qrInvitation = new QrInvitation(this, seed)).register(this);
        (groups = new Groups(this)).register(this, seed);
    }

    /** Starts a server with fresh state from the seed file on the loopback address. */
    public static synchronized Server start(int port) throws IOException {
        Server s = new Server(port);
        s.http.start();
        current = s;
        System.setProperty(ADDRESS_PROPERTY, s.address());
        return s;
    }

    /** The last server started in this process, or null. */
    public static Server current() {
        return current;
    }

    public void stop() {
        http.stop(0);
        chat.stop();
        pool.shutdownNow();
        synchronized (Server.class) {
            if (current == this) {
                current = null;
                System.clearProperty(ADDRESS_PROPERTY);
            }
        }
    }

    /** host:port as bound on the loopback address. */
    public String address() {
        InetSocketAddress a = http.getAddress();
        return a.getAddress().getHostAddress() + ":" + a.getPort();
    }

    /** Base URL: http://host:port/ */
    public String url() {
        return "http://" + address() + "/";
    }

    public DataTree tree() {
        return tree;
    }

    public FileStore files() {
        return files;
    }

    public Accounts accounts() {
        return accounts;
    }

    public Chat chat() {
        return chat;
    }

    public Groups groups() {
        return groups;
    }

    public Notices notices() {
        return notices;
    }

    public Reception reception() {
        return reception;
    }

    public QrInvitation qrInvitation() {
        return qrInvitation;
    }

    /** While on, every call answers 503 {"error": "maintenance"}. */
    public void setMaintenance(boolean on) {
        maintenance = on;
    }

    public static void main(String[] args) throws IOException {
        String port = args.length > 0 ? args[0] : System.getProperty("syvemex.server.port");
        Server s = start(port != null ? Integer.parseInt(port) : readSeed().get("port").getAsInt());
        System.out.println("Stand-in server at " + s.url());
    }

    private static JsonObject readSeed() throws IOException {
        String file = System.getProperty("syvemex.server.seed", "stubs/server/seed.json");
        try (Reader r = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    // ---- routing ----

    /** A route's work: returns the response body (a String is sent as text, null as "{}"). */
    public interface Handler {
        Object handle(Call call) throws ApiError, IOException;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final boolean open;
        final Handler handler;

        Route(String method, String pattern, boolean open, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.open = open;
            this.handler = handler;
        }

        /** Path variables when it matches ("{name}" takes one segment, a last "*" the rest). */
        Map<String, String> match(String[] path) {
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String s = segments[i];
                if (s.equals("*") && i == segments.length - 1) {
                    vars.put("*", String.join("/", Arrays.copyOfRange(path, Math.min(i, path.length), path.length)));
                    return vars;
                }
                if (i >= path.length) return null;
                if (s.startsWith("{")) vars.put(s.substring(1, s.length() - 1), path[i]);
                else if (!s.equals(path[i])) return null;
            }
            return segments.length == path.length ? vars : null;
        }
    }

    /** A route that needs a valid bearer token; call.user() is its user. */
    public void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, false, handler));
    }

    /** A route that needs no token (call.user() is still set when a valid one is sent). */
    public void onOpen(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, true, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            path = path.replaceFirst("^(api|uaa)/", "");
            String[] parts = path.isEmpty() ? new String[0] : path.split("/");
            for (int i = 0; i < parts.length; i++) parts[i] = decode(parts[i]);
            Route route = null;
            Map<String, String> vars = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Map<String, String> v = r.match(parts);
                if (v == null) continue;
                pathKnown = true;
                if (r.method.equals(ex.getRequestMethod())) {
                    route = r;
                    vars = v;
                    break;
                }
            }
            if (route == null) {
                throw pathKnown ? new ApiError(405, "method_not_allowed", path) : new ApiError(404, "not_found", path);
            }
            if (maintenance && !path.startsWith("firebase/") && !path.startsWith("storage/")) {
                throw new ApiError(503, "maintenance", "Under maintenance");
            }
            Call call = new Call(ex, vars);
            call.user = accounts.userForBearer(ex.getRequestHeaders().getFirst("Authorization"));
            if (!route.open && call.user == null) {
                throw new ApiError(401, "invalid_token", "Invalid or missing access token");
            }
            if (!route.open && call.user.locked()) {
                throw new ApiError(403, "account_locked", "Account locked", "AU1000");
            }
            Object out = route.handler.handle(call);
            if (call.location != null) {
                ex.getResponseHeaders().set("Location", call.location);
                ex.sendResponseHeaders(307, -1);
            } else if (out instanceof byte[]) {
                send(ex, 200, call.responseType != null ? call.responseType : "application/octet-stream", (byte[]) out);
            } else if (out instanceof String) {
                send(ex, 200, "text/plain; charset=utf-8", ((String) out).getBytes(StandardCharsets.UTF_8));
            } else {
                sendJson(ex, 200, out == null ? new JsonObject() : out);
            }
        } catch (ApiError e) {
            sendJson(ex, e.status, e.body());
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, new ApiError(500, "server_error", String.valueOf(e)).body());
        } finally {
            ex.close();
        }
    }

    private static void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** One request: path variables, query and form fields, JSON or raw body, and its user. */
    public static final class Call {
        private final HttpExchange ex;
        private final Map<String, String> vars;
        private final Map<String, String> params = new HashMap<>();
        private byte[] body;
        Accounts.User user;
        String responseType;
        String location;

        Call(HttpExchange ex, Map<String, String> vars) throws IOException {
            this.ex = ex;
            this.vars = vars;
            parseForm(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body(), StandardCharsets.UTF_8));
            }
        }

        private void parseForm(String form) {
            if (form == null || form.isEmpty()) return;
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.merge(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8), (a, b) -> a + "," + b);
            }
        }

        public String method() {
            return ex.getRequestMethod();
        }

        /** A path variable ("{name}"; "*" for the rest of the path). */
        public String var(String name) {
            return vars.get(name);
        }

        /** A query or form field, or null. */
        public String param(String name) {
            return params.get(name);
        }

        public String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        public byte[] body() throws IOException {
            if (body == null) {
                try (InputStream in = ex.getRequestBody()) {
                    body = in.readAllBytes();
                }
            }
            return body;
        }

        /** The JSON body (null when empty); a body that is not JSON is a 400. */
        public JsonElement json() throws ApiError {
            try {
                String text = new String(body(), StandardCharsets.UTF_8).trim();
                return text.isEmpty() ? null : JsonParser.parseString(text);
            } catch (IOException | RuntimeException e) {
                throw new ApiError(400, "invalid_request", "Body is not JSON");
            }
        }

        /** The JSON object body; a missing or other body is a 400. */
        public JsonObject jsonObject() throws ApiError {
            JsonElement e = json();
            if (e == null || !e.isJsonObject()) throw new ApiError(400, "invalid_request", "JSON object expected");
            return e.getAsJsonObject();
        }

        /** A non-empty string field of the JSON object body; missing is a 400. */
        public String required(String field) throws ApiError {
            JsonElement e = jsonObject().get(field);
            if (e == null || e.isJsonNull() || e.getAsString().isEmpty()) {
                throw new ApiError(400, "invalid_request", field + " is required");
            }
            return e.getAsString();
        }

        /** The signed-in user (set on every route that needs a token). */
        public Accounts.User user() {
            return user;
        }

        /** The bearer access token sent with this call. */
        public String accessToken() {
            String h = header("Authorization");
            return h == null ? null : h.replaceFirst("(?i)^Bearer\\s+", "");
        }

        /** Answers 307 with this Location instead of a body. */
        public void redirect(String location) {
            this.location = location;
        }

        /** Content type for a byte[] response. */
        public void setResponseType(String type) {
            responseType = type;
        }
    }

    /** An error answer with the app's ErrorResponse body. */
    public static final class ApiError extends Exception {
        final int status;
        final String error;
        final List<String> codes;

        public ApiError(int status, String error, String message, String... codes) {
            super(message);
            this.status = status;
            this.error = error;
            this.codes = Arrays.asList(codes);
        }

        Map<String, Object> body() {
            Map<String, Object> m = new java.util.LinkedHashMap<>();
            m.put("error", error);
            m.put("error_description", getMessage());
            m.put("message", getMessage());
            m.put("error_codes", codes);
            return m;
        }
    }
}
