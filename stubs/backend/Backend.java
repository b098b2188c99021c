/*
 * Stand-in for the car-rental company's own API server, the one network/ApiService calls: a small
 * HTTP server (the JDK's com.sun.net.httpserver) on a loopback port chosen at start. It answers the
 * ApiService paths in the app's JSON envelope from the data files under backend/data/ on the class
 * path (one file per path, e.g. backend/data/cities.json; files named _* are never served), keeps
 * that data in memory, and applies writes to it through the rules in routes(), so a later read
 * shows them. "{base}" in the data becomes the server's base URL; a web address under it is answered
 * with one plain placeholder page (_page.html).
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {
    /** The key the app's QueryParameterInterceptor signs with. */
    static final String SIGN_KEY = "SIGN_KEY_PLACEHOLDER";
    /** Paths that hold a member's own data: they need a token from a sign-in. */
    static final List<String> MEMBER_PATHS = Arrays.asList("members/", "member_accounts/", "member_renters");
    static final Set<String> OPEN_PATHS = new HashSet<>(Arrays.asList("members/sign_in.json",
            "members/login_or_register_by_captcha.json", "members/ailogin_quick_login_or_register.json",
            "members/reset_password.json"));
    static final ObjectMapper JSON = new ObjectMapper();

    /** What a write rule does with a request. */
    public interface Rule {
        Reply apply(Request request) throws IOException;
    }

    /** One request as received; params holds the query and form fields, vars the {names} of its route. */
    public static class Request {
        public final String method, path, body, token;
        public final Map<String, String> params;
        public final Map<String, String> vars = new HashMap<>();

        Request(String method, String path, Map<String, String> params, String body, String token) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.body = body;
            this.token = token;
        }

        public String param(String name) {
            return params.get(name);
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params + (body.isEmpty() ? "" : " " + body);
        }
    }

    public static class Reply {
        final int status;
        final JsonNode json;
        /** A file's bytes sent instead of the JSON, with their content type. */
        byte[] file;
        String type;

        Reply(int status, JsonNode json) {
            this.status = status;
            this.json = json;
        }
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Rule rule;

        Route(String method, String path, Rule rule) {
            this.method = method;
            this.rule = rule;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            pattern = Pattern.compile(regex.append(Pattern.quote(path.substring(last))).toString());
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Map<String, JsonNode> data = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;

    public Backend() {
        routes();
        PeccancyRules.register(this);
        WalletRules.register(this);
        PointsRules.register(this);
        EasyrentRules.register(this);
        HotelRules.register(this);
        ProfileRules.register(this);
        AccountRules.register(this);
        OrderRules.register(this);
        BookingRules.register(this);
    }

    /** The write rules (and reads that are not a plain data file), one line or a method each. */
    private void routes() {
        on("POST", "members/sign_in.json", r -> signIn(r, "password", r.param("password")));
        on("POST", "members/login_or_register_by_captcha.json", r -> signIn(r, "sms_code", r.param("code")));
        on("POST", "base_services/send_phone_captcha.json", r -> ok());
        on("POST", "members/delete_auth_token.json", r -> {
            synchronized (this) {
                tokens.remove(r.token);
            }
            return ok();
        });
        on("POST", "members/refresh_channel_id.json", r -> ok());
        // WeChat can't be reached to tell a member by the code: no member is bound to it, so the app asks for a phone to bind
        on("POST", "wechats/login_by_code.json", r -> r.param("code") == null || r.param("code").isBlank() ? error(422, "微信授权失败")
                : ok(JSON.createObjectNode().put("openid", r.param("code")).put("unionid", r.param("code"))));
        on("POST", "umengs/start_up_details.json", r -> ok());
        // The messages, oldest first, that a request picks: status=unread the ones not yet delivered; created_at the newest
        // `number` created before that time, read or not. A delivered one is read.
        on("GET", "message_center.json", locked(this, r -> {
            ArrayNode picked = JSON.createArrayNode();
            String before = r.param("created_at");
            for (JsonNode m : read(r.path).get("result")) {
                boolean pick = before == null ? filter(JSON.createArrayNode().add(m), r.params).size() > 0
                        : seconds(m.path("created_at").asText()).compareTo(seconds(before)) < 0;
                if (pick) picked.add(m);
            }
            while (r.param("number") != null && picked.size() > Integer.parseInt(r.param("number"))) picked.remove(0);
            Reply reply = ok(picked.deepCopy());
            picked.forEach(m -> ((ObjectNode) m).put("status", "read"));
            return reply;
        }));
    }

    /** A time of yyyy-MM-dd HH:mm, or with seconds, as one with seconds, so that the two compare as text. */
    private static String seconds(String time) {
        return time.length() == 16 ? time + ":00" : time;
    }

    /** Adds a rule for a method and a path, where {name} matches one path segment. */
    public void on(String method, String path, Rule rule) {
        routes.add(0, new Route(method, path, rule));
    }

    /** Answers only an account of _accounts.json whose secret field (password, sms_code) matches. */
    private Reply signIn(Request r, String secretField, String secret) throws IOException {
        for (JsonNode account : read("_accounts.json")) {
            if (account.path("account").asText().equals(r.param("account")) && secret != null
                    && account.path(secretField).asText().equals(secret)) {
                String token = UUID.randomUUID().toString().replace("-", "");
                synchronized (this) {
                    tokens.put(token, r.param("account"));
                }
                ObjectNode user = account.get("user").deepCopy();
                user.put("auth_token", token);
                return ok(user);
            }
        }
        return error(404, "password".equals(secretField) ? "账号或密码错误" : "验证码错误");
    }

    /** Loads fresh data and serves on a free loopback port; returns the base URL. */
    public synchronized String start() throws IOException {
        data.clear();
        tokens.clear();
        requests.clear();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        executor = Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** Every request received since start, oldest first. */
    public List<Request> requests() {
        return requests;
    }

    /** The data kept for a path (loaded from backend/data/ at first use), or null. Rules change it in place. */
    public synchronized JsonNode read(String path) throws IOException {
        if (!data.containsKey(path)) {
            JsonNode node = null;
            if (!path.contains("..") && !path.isEmpty() && !path.endsWith("/")) {
                try (InputStream in = Backend.class.getResourceAsStream("/backend/data/" + path)) {
                    node = in == null ? null : JSON.readTree(in);
                }
            }
            data.put(path, node);
        }
        return data.get(path);
    }

    /** The rule run under the server's lock, so that its read-change-write of the data is not interleaved. */
    public static Rule locked(Backend b, Rule rule) {
        return r -> {
            synchronized (b) {
                return rule.apply(r);
            }
        };
    }

    /** The signed-in member's account (members/account.json), which rules change in place. */
    public static ObjectNode member(Backend b) throws IOException {
        return (ObjectNode) b.read("members/account.json").get("result");
    }

    public synchronized void write(String path, JsonNode node) {
        data.put(path, node);
    }

    public static Reply ok() {
        return new Reply(200, JSON.createObjectNode().put("success", true));
    }

    public static Reply ok(JsonNode result) {
        ObjectNode reply = JSON.createObjectNode().put("success", true);
        reply.set("result", result);
        return new Reply(200, reply);
    }

    /** A file of backend/data/ (a picture, a PDF document or a web page) as it is, or 404. */
    public static Reply file(String path) throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("/backend/data/" + path)) {
            if (in == null) return error(404, "文件不存在");
            Reply reply = new Reply(200, null);
            reply.file = in.readAllBytes();
            reply.type = path.endsWith(".pdf") ? "application/pdf" : path.endsWith(".html") ? "text/html; charset=utf-8" : "image/png";
            return reply;
        }
    }

    public static Reply error(int status, String message) {
        return new Reply(status, JSON.createObjectNode().put("success", false)
                .put("error_code", String.valueOf(status)).put("error_msg", message));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
            byte[] bytes = exchange.getRequestBody().readAllBytes();
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            String body = "";
            if (type.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(form(new String(bytes, StandardCharsets.UTF_8)));
            } else if (type.startsWith("multipart/")) {
                body = "[multipart " + bytes.length + " bytes]";
            } else {
                body = new String(bytes, StandardCharsets.UTF_8);
            }
            Request request = new Request(method, path, params, body, exchange.getRequestHeaders().getFirst("auth_token"));
            requests.add(request);
            Reply reply = path.startsWith("images/") ? file(path) : answer(request);
            if (reply.file != null) {
                send(exchange, reply.status, reply.file, reply.type);
                return;
            }
            String text = JSON.writeValueAsString(reply.json).replace("{base}", baseUrl);
            send(exchange, reply.status, text.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, JSON.writeValueAsBytes(error(500, "服务器错误").json), "application/json; charset=utf-8");
        }
    }

    private Reply answer(Request r) throws IOException {
        String time = r.param("timestamp");
        if (time == null || !md5(SIGN_KEY + time + SIGN_KEY).equals(r.param("sign"))) {
            return error(403, "签名错误");
        }
        boolean member = MEMBER_PATHS.stream().anyMatch(r.path::startsWith) && !OPEN_PATHS.contains(r.path);
        synchronized (this) {
            if (member && (r.token == null || !tokens.containsKey(r.token))) {
                return error(401, "请先登录");
            }
        }
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (route.method.equals(r.method) && m.matches()) {
                for (int i = 0; i < route.names.size(); i++) {
                    r.vars.put(route.names.get(i), m.group(i + 1));
                }
                return route.rule.apply(r);
            }
        }
        JsonNode node = r.path.startsWith("_") ? null : read(r.path);
        if (node == null && "GET".equals(r.method) && !r.path.contains(".")) {
            return file("_page.html"); // a web address that the data hands out (agreements, help, share, activities)
        }
        if (node == null) {
            return error(404, "接口不存在：" + r.path);
        }
        return new Reply(200, "GET".equals(r.method) ? filter(node, r.params) : node);
    }

    /** A list in the result (or directly in it) keeps the items whose fields equal the query parameters that they have. */
    private static JsonNode filter(JsonNode reply, Map<String, String> params) {
        JsonNode result = reply.get("result");
        if (result instanceof ArrayNode) {
            ObjectNode copy = reply.deepCopy();
            copy.set("result", filter((ArrayNode) result, params));
            return copy;
        }
        if (result instanceof ObjectNode) {
            ObjectNode copy = reply.deepCopy();
            ObjectNode inner = (ObjectNode) copy.get("result");
            inner.fields().forEachRemaining(f -> {
                if (f.getValue() instanceof ArrayNode) {
                    f.setValue(filter((ArrayNode) f.getValue(), params));
                }
            });
            return copy;
        }
        return reply;
    }

    private static ArrayNode filter(ArrayNode items, Map<String, String> params) {
        ArrayNode kept = JSON.createArrayNode();
        for (JsonNode item : items) {
            boolean match = true;
            for (Map.Entry<String, String> p : params.entrySet()) {
                match &= !item.has(p.getKey()) || item.get(p.getKey()).asText().equals(p.getValue());
            }
            if (match) {
                kept.add(item);
            }
        }
        return kept;
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int i = pair.indexOf('=');
                String key = i < 0 ? pair : pair.substring(0, i);
                map.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
