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
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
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

    /** A request's method, its query, form or multipart text fields, and its file parts, by name. */
    static class Request {
        final String method;
        final Map<String, String> params = new HashMap<>();
        final Map<String, Upload> files = new LinkedHashMap<>();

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

    /** A file part: the file name the client gave and its bytes. */
    static class Upload {
        final String filename;
        final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /** Answered as {"status":400,"message":message}. */
    static class Failure extends RuntimeException {
        Failure(String message) {
            super(message);
        }
    }

    final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    public final JsonObject state;
    private final Map<String, byte[]> uploads = new HashMap<>();
    private HttpServer server;

    public StandInServer() {
        try (InputStream in = StandInServer.class.getResourceAsStream("seed.json")) {
            // Seeded times name today's date, this month and the month before as {today}, {month}
            // and {lastmonth}.
            String today = Orders.now().substring(0, 10);
            String lastMonth = java.time.YearMonth.parse(today.substring(0, 7)).minusMonths(1).toString();
            String seed = new String(readAll(in), StandardCharsets.UTF_8).replace("{today}", today)
                    .replace("{month}", today.substring(0, 7)).replace("{lastmonth}", lastMonth);
            state = JsonParser.parseString(seed).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        new Accounts(this);
        new MainPage(this);
        new Brands(this);
        new Coupons(this);
        new Orders(this);
        new ShopOrders(this);
        new ShopManage(this);
        new Slide(this);
        new StationOrders(this, new Station(this));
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

    /** Keeps an uploaded file and answers the link it is served under. */
    String store(Upload upload) {
        String path = "/upload/" + (uploads.size() + 1) + "/" + upload.filename;
        uploads.put(path, upload.bytes);
        return "{base}" + path;
    }

    /** The brands as the shop sees them: each with the shop's status for it, "0" where it never applied. */
    JsonArray shopBrands(JsonObject shop) {
        JsonArray rows = new JsonArray();
        JsonObject statuses = shop.getAsJsonObject("brands");
        for (JsonElement element : state.getAsJsonArray("brands")) {
            JsonObject brand = element.getAsJsonObject().deepCopy();
            JsonObject status = statuses.getAsJsonObject(brand.get("brand_id").getAsString());
            brand.addProperty("status_id", status == null ? "0" : status.get("status_id").getAsString());
            brand.addProperty("status_label", status == null ? "可加盟" : status.get("status_label").getAsString());
            rows.add(brand);
        }
        return rows;
    }

    /**
     * Pay data for an online payment of the order: Alipay's order string, or WeChat's request
     * parameters, signed with the seed's appsecret as the stand-in's merchant key.
     */
    JsonObject payInfo(boolean alipay, String ordernumber, double money) {
        JsonObject reply = new JsonObject();
        if (alipay) {
            reply.addProperty("alipayorderstr", "out_trade_no=" + ordernumber + "&total_amount=" + String.format("%.2f", money)
                    + "&subject=" + ordernumber);
        } else {
            JsonObject wechat = new JsonObject();
            wechat.addProperty("appid", state.get("wechat_appid").getAsString());
            wechat.addProperty("partnerid", "1900000109");
            wechat.addProperty("prepayid", "wx" + ordernumber);
            wechat.addProperty("package", "Sign=WXPay");
            wechat.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            wechat.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wechat.addProperty("sign", md5(wechat.get("prepayid").getAsString() + wechat.get("noncestr").getAsString()
                    + state.get("appsecret").getAsString()));
            reply.add("wechat", wechat);
        }
        return reply;
    }

    /** Books an amount to the shop's balance, with a ledger entry (newest first). */
    void addLedger(JsonObject shop, String mark, double amount) {
        double balance = Double.parseDouble(shop.get("balance").getAsString()) + amount;
        shop.addProperty("balance", String.format("%.2f", balance));
        JsonObject entry = new JsonObject();
        entry.addProperty("mark", mark);
        entry.addProperty("amount", (amount >= 0 ? "+" : "-") + String.format("%.2f", Math.abs(amount)));
        entry.addProperty("created", Orders.now());
        entry.addProperty("balance", shop.get("balance").getAsString());
        JsonArray ledger = new JsonArray();
        ledger.add(entry);
        ledger.addAll(shop.getAsJsonArray("ledger"));
        shop.add("ledger", ledger);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] file;
        synchronized (state) {
            file = uploads.get(path);
        }
        String fileType = "application/octet-stream";
        if (file == null && path.startsWith("/page/")) {
            file = page(path.substring(6));
            fileType = "text/html; charset=utf-8";
        } else if (file == null && path.startsWith("/static/")) {
            file = placeholder(path);
            fileType = "image/png";
        }
        if (file != null) {
            exchange.getResponseHeaders().set("Content-Type", fileType);
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
        }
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
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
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

    /** A page of the state's "pages": its title and text; null when there is none. */
    private byte[] page(String name) {
        JsonObject page;
        synchronized (state) {
            page = state.getAsJsonObject("pages").getAsJsonObject(name);
        }
        if (page == null) {
            return null;
        }
        String title = page.get("title").getAsString();
        return ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + page.get("text").getAsString() + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** A small PNG of one colour, taken from the picture's path, so different pictures differ. */
    private static byte[] placeholder(String path) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics graphics = image.getGraphics();
        graphics.setColor(java.awt.Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.85f));
        graphics.fillRect(0, 0, 64, 64);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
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

    /** Splits a multipart/form-data body into text fields and file parts. */
    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (int start = text.indexOf(delimiter); start >= 0; ) {
            int partStart = start + delimiter.length() + 2;
            int next = text.indexOf("\r\n" + delimiter, partStart);
            if (next < 0) {
                break;
            }
            int headersEnd = text.indexOf("\r\n\r\n", partStart);
            String headers = new String(body, partStart, headersEnd - partStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next);
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (filename == null) {
                request.params.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                request.files.put(name, new Upload(filename, content));
            }
            start = next + 2;
        }
    }

    private static String attribute(String headers, String name) {
        int at = headers.indexOf(" " + name + "=\"");
        if (at < 0) {
            return null;
        }
        int from = at + name.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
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
}
