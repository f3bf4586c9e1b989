package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend hosts (they are placeholders that can't be had). It serves the
 * app's endpoints by the last segment of the path, keeps its records in memory, seeded from
 * seed.json beside this file, and answers from that state. Errors are
 * {"status":400,"message":...} with HTTP 400. Start it with start() on a free loopback port and
 * point the app at url() through the "shopkeeper.backend" system property.
 */
public class StandInServer {

    /** One endpoint: reads the request, answers with a JSON body or throws Failure. */
    interface Endpoint {
        JsonElement handle(Request request);
    }

    /** A request's method and its query, form or multipart text fields, by name. */
    static class Request {
        final String method;
        final Map<String, String> params = new HashMap<>();

        Request(String method) {
            this.method = method;
        }

        String get(String name) {
            return params.get(name);
        }

        String require(String name) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new Failure("缺少参数 " + name);
            }
            return value;
        }
    }

    /** Answered as {"status":400,"message":message}. */
    static class Failure extends RuntimeException {
        Failure(String message) {
            super(message);
        }
    }

    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    final JsonObject state;
    private HttpServer server;

    public StandInServer() {
        try (InputStream in = StandInServer.class.getResourceAsStream("seed.json")) {
            state = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        endpoints.put("v2plogin", this::login);
    }

    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        return url();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Endpoint endpoint = endpoints.get(path.substring(path.lastIndexOf('/') + 1));
        int code = 200;
        JsonElement reply;
        try {
            if (endpoint == null) {
                throw new Failure("接口不存在: " + path);
            }
            Request request = new Request(exchange.getRequestMethod());
            parseQuery(exchange.getRequestURI().getRawQuery(), request.params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8), request.params);
            }
            synchronized (state) {
                reply = endpoint.handle(request);
            }
        } catch (Failure failure) {
            code = 400;
            JsonObject error = new JsonObject();
            error.addProperty("status", 400);
            error.addProperty("message", failure.getMessage());
            reply = error;
        }
        byte[] bytes = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseQuery(String query, Map<String, String> params) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The account with this name, or null. */
    JsonObject account(String name) {
        for (JsonElement element : state.getAsJsonArray("accounts")) {
            if (element.getAsJsonObject().get("account").getAsString().equals(name)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** v2plogin: type 1 with shopid for an approved shop, type 2 with shopapplyid under review. */
    private JsonElement login(Request request) {
        JsonObject account = account(request.require("account"));
        if (account == null || !account.get("password").getAsString().equals(request.require("password"))) {
            throw new Failure("账号或密码错误");
        }
        JsonObject reply = new JsonObject();
        if (account.has("shop_id")) {
            reply.addProperty("type", 1);
            reply.addProperty("shopid", account.get("shop_id").getAsString());
        } else {
            reply.addProperty("type", 2);
            reply.addProperty("shopapplyid", account.get("shopapply_id").getAsString());
        }
        return reply;
    }
}
