package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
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
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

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
        endpoints.put("v2mindex", this::mainData);
        endpoints.put("v2onopay", this::unpaidOrders);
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
        // Seeded links name this server as {base}, so pages and pictures never leave it.
        byte[] bytes = new Gson().toJson(reply).replace("{base}", url()).getBytes(StandardCharsets.UTF_8);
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

    /** Checks a signed request: md5 of appid, the named params sorted by name, and appsecret. */
    void verifySign(Request request, String... signed) {
        TreeMap<String, String> sorted = new TreeMap<>();
        for (String name : signed) {
            sorted.put(name, request.require(name));
        }
        StringBuilder text = new StringBuilder("appid=" + state.get("appid").getAsString());
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            text.append('&').append(entry.getKey()).append('=').append(entry.getValue());
        }
        text.append("&appsecret=").append(state.get("appsecret").getAsString());
        if (!md5(text.toString()).equals(request.get("sign"))) {
            throw new Failure("签名错误");
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The shop with this id, or a failure. */
    JsonObject shop(String shopId) {
        JsonObject shops = state.getAsJsonObject("shops");
        if (!shops.has(shopId)) {
            throw new Failure("店铺不存在");
        }
        return shops.getAsJsonObject(shopId);
    }

    /** The brands as the shop sees them: each with the shop's status for it. */
    JsonArray shopBrands(JsonObject shop) {
        JsonArray rows = new JsonArray();
        JsonObject statuses = shop.getAsJsonObject("brands");
        for (JsonElement element : state.getAsJsonArray("brands")) {
            JsonObject brand = element.getAsJsonObject().deepCopy();
            JsonObject status = statuses.getAsJsonObject(brand.get("brand_id").getAsString());
            brand.addProperty("status_id", status == null ? "4" : status.get("status_id").getAsString());
            brand.addProperty("status_label", status == null ? "可加盟" : status.get("status_label").getAsString());
            rows.add(brand);
        }
        return rows;
    }

    /** Main page: shop info, FAQ link, brands and the two recommended ticket lists. */
    private JsonElement mainData(Request request) {
        JsonObject shop = shop(request.require("shop_id"));
        JsonObject reply = new JsonObject();
        JsonObject info = new JsonObject();
        for (String key : new String[]{"name", "address", "salesman_name", "salesman_mobile"}) {
            info.add(key, shop.get(key));
        }
        reply.add("shopinfo", info);
        JsonObject mark = new JsonObject();
        mark.add("question", shop.get("question"));
        reply.add("mark", mark);
        reply.add("brands", shopBrands(shop));
        reply.add("recommend1", state.getAsJsonArray("recommends").get(0));
        reply.add("recommend2", state.getAsJsonArray("recommends").get(1));
        return reply;
    }

    /** Number of the shop's purchase orders still unpaid (status "1"). */
    private JsonElement unpaidOrders(Request request) {
        verifySign(request, "shop_id", "timestamp");
        String shopId = request.require("shop_id");
        int count = 0;
        for (JsonElement element : state.getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("shop_id").getAsString().equals(shopId) && order.get("status_id").getAsString().equals("1")) {
                count++;
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("count", count);
        return reply;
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
