package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import standin.StandInServer.Failure;
import standin.StandInServer.Request;

/**
 * The stand-in's ordering from the franchise: the catalogue, delivery options per store, pricing,
 * purchase orders and paying them (from the shop balance here; online parts wait for the SDK).
 * Order status: "1" unpaid, "2" paid (to receive), "3" complete, "4" cancelled.
 */
class Orders {
    static final String[] STATUS = {"", "待支付", "待收货", "已完成", "已取消"};

    private final StandInServer server;

    Orders(StandInServer server) {
        this.server = server;
        server.endpoints.put("v2imenu", this::menu);
        server.endpoints.put("v2ofpre", this::deliveryOptions);
        server.endpoints.put("v2opre", request -> price(request, false));
        server.endpoints.put("v2osave", request -> price(request, true));
        server.endpoints.put("v2olist", this::list);
        server.endpoints.put("v2odetail", request -> {
            server.verifySign(request, "shop_id", "order_id", "timestamp");
            JsonObject order = order(request.require("order_id"), "order_id").deepCopy();
            JsonArray brands = new JsonArray();
            for (JsonElement store : order.getAsJsonArray("productdata")) {
                brands.addAll(store.getAsJsonObject().getAsJsonArray("storeproductdata"));
            }
            order.add("productdata", brands);
            return order;
        });
        server.endpoints.put("v2ogetproduct", request -> {
            server.verifySign(request, "order_id", "timestamp");
            return lines(order(request.require("order_id"), "order_id"));
        });
        server.endpoints.put("v2ooutorder", this::outOfStock);
        server.endpoints.put("v2ocancel", request -> move(request, "1", "4"));
        server.endpoints.put("v2ocomplete", request -> move(request, "2", "3"));
        server.endpoints.put("v2otopay", this::toPay);
        server.endpoints.put("v2opay", this::pay);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    private JsonObject product(String pid) {
        for (JsonElement element : server.state.getAsJsonArray("products")) {
            if (element.getAsJsonObject().get("pid").getAsString().equals(pid)) {
                return element.getAsJsonObject();
            }
        }
        throw new Failure("商品不存在: " + pid);
    }

    /** Products grouped by type, as one entry of the catalogue. */
    private JsonObject brandEntry(String brandname, String brandId) {
        Map<String, JsonArray> types = new LinkedHashMap<>();
        for (JsonElement element : server.state.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            boolean listed = brandId == null ? product.get("recommend").getAsBoolean() : product.get("brand_id").getAsString().equals(brandId);
            if (listed) {
                String type = product.get("type").getAsString();
                types.computeIfAbsent(type, key -> new JsonArray()).add(product);
            }
        }
        JsonArray brandproduct = new JsonArray();
        for (Map.Entry<String, JsonArray> type : types.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("producttypename", type.getKey());
            group.add("producttypeproduct", type.getValue());
            brandproduct.add(group);
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("brandname", brandname);
        entry.add("brandproduct", brandproduct);
        return entry;
    }

    /** v2imenu: the recommended products first, then each brand in the main page's order. */
    private JsonElement menu(Request request) {
        JsonObject shop = server.shop(request.require("shop_id"));
        JsonArray menu = new JsonArray();
        menu.add(brandEntry("推荐", null));
        for (JsonElement brand : server.shopBrands(shop)) {
            menu.add(brandEntry(brand.getAsJsonObject().get("brand_name").getAsString(), brand.getAsJsonObject().get("brand_id").getAsString()));
        }
        return menu;
    }

    /** v2ofpre: the shop's contact and the delivery options of each store the products come from. */
    private JsonElement deliveryOptions(Request request) {
        server.verifySign(request, "shop_id", "timestamp");
        JsonObject shop = server.shop(request.require("shop_id"));
        JsonArray stores = new JsonArray();
        for (JsonElement pid : JsonParser.parseString(request.require("pids")).getAsJsonArray()) {
            String storeId = product(pid.getAsString()).get("store").getAsString();
            JsonObject store = server.state.getAsJsonObject("stores").getAsJsonObject(storeId).deepCopy();
            store.addProperty("storeid", storeId);
            if (!stores.contains(store)) {
                stores.add(store);
            }
        }
        JsonObject reply = new JsonObject();
        for (String key : new String[]{"linkman", "mobile", "address"}) {
            reply.add(key, shop.get(key));
        }
        reply.add("delivertype", stores);
        return reply;
    }

    /**
     * v2opre prices the products with the chosen deliveries; v2osave also files the order,
     * unpaid. Prices come from the catalogue, and every amount must be in stock.
     */
    private JsonElement price(Request request, boolean save) {
        server.verifySign(request, "shop_id", "delivertypes", "timestamp");
        JsonObject shop = server.shop(request.require("shop_id"));
        JsonObject order = new JsonObject();
        for (String key : new String[]{"linkman", "mobile", "address"}) {
            order.add(key, shop.get(key));
        }
        double productmoney = 0;
        double delivermoney = 0;
        JsonArray productdata = new JsonArray();
        JsonArray cart = JsonParser.parseString(request.require("products")).getAsJsonArray();
        for (JsonElement choice : JsonParser.parseString(request.require("delivertypes")).getAsJsonArray()) {
            JsonObject delivery = choice.getAsJsonObject();
            String storeId = delivery.get("storeid").getAsString();
            JsonObject deliver = deliver(storeId, delivery.get("deliver").getAsString());
            delivermoney += Double.parseDouble(deliver.get("fee").getAsString());
            Map<String, JsonArray> brands = new LinkedHashMap<>();
            for (JsonElement element : cart) {
                JsonObject product = product(element.getAsJsonObject().get("pid").getAsString());
                if (!product.get("store").getAsString().equals(storeId)) {
                    continue;
                }
                for (JsonElement chosen : element.getAsJsonObject().getAsJsonArray("formats")) {
                    JsonObject format = format(product, chosen.getAsJsonObject().get("pf_id").getAsString());
                    int amount = chosen.getAsJsonObject().get("amount").getAsInt();
                    if (amount > Integer.parseInt(format.get("buy_amount").getAsString())) {
                        throw new Failure(product.get("pname").getAsString() + "库存不足");
                    }
                    double money = amount * Double.parseDouble(format.get("sell_price").getAsString());
                    productmoney += money;
                    JsonObject line = new JsonObject();
                    line.addProperty("pf_id", format.get("pf_id").getAsString());
                    line.addProperty("name", product.get("pname").getAsString() + "（" + format.get("format").getAsString() + "）");
                    line.addProperty("amount", String.valueOf(amount));
                    line.addProperty("unit", format.get("sell_unit").getAsString());
                    line.addProperty("money", String.format("%.2f", money));
                    brands.computeIfAbsent(product.get("brand_id").getAsString(), key -> new JsonArray()).add(line);
                }
            }
            JsonArray storeproductdata = new JsonArray();
            for (Map.Entry<String, JsonArray> brand : brands.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("brandname", brandName(brand.getKey()));
                group.add("products", brand.getValue());
                storeproductdata.add(group);
            }
            JsonObject store = new JsonObject();
            store.addProperty("storename", delivery.get("storename").getAsString());
            store.addProperty("delivertype_label", deliver.get("type").getAsString());
            store.addProperty("delivertime", delivery.get("deliverdate").getAsString() + " " + delivery.get("deliverstarttime").getAsString()
                    + "-" + delivery.get("deliverendtime").getAsString());
            store.add("storeproductdata", storeproductdata);
            productdata.add(store);
        }
        if (productmoney <= 0) {
            throw new Failure("请选择商品");
        }
        order.addProperty("productmoney", String.format("%.2f", productmoney));
        order.addProperty("delivermoney", String.format("%.2f", delivermoney));
        order.addProperty("deduction", "0.00");
        order.addProperty("discountmoney", "0.00");
        order.addProperty("summoney", String.format("%.2f", productmoney + delivermoney));
        order.addProperty("remark", request.get("remark") == null ? "" : request.get("remark"));
        order.add("productdata", productdata);
        if (!save) {
            return order;
        }
        JsonArray orders = server.state.getAsJsonArray("orders");
        String id = String.valueOf(5001 + orders.size());
        order.addProperty("order_id", id);
        order.addProperty("ordernumber", "PO" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + id);
        order.addProperty("shop_id", request.get("shop_id"));
        order.addProperty("created", now());
        setStatus(order, "1");
        orders.add(order);
        JsonObject reply = new JsonObject();
        reply.add("order_id", order.get("order_id"));
        reply.add("ordernumber", order.get("ordernumber"));
        return reply;
    }

    private JsonObject deliver(String storeId, String deliverId) {
        JsonObject store = server.state.getAsJsonObject("stores").getAsJsonObject(storeId);
        if (store != null) {
            for (JsonElement deliver : store.getAsJsonArray("deliver")) {
                if (deliver.getAsJsonObject().get("id").getAsString().equals(deliverId)) {
                    return deliver.getAsJsonObject();
                }
            }
        }
        throw new Failure("请选择配送方式");
    }

    private static JsonObject format(JsonObject product, String pfId) {
        for (JsonElement format : product.getAsJsonArray("formats")) {
            if (format.getAsJsonObject().get("pf_id").getAsString().equals(pfId)) {
                return format.getAsJsonObject();
            }
        }
        throw new Failure("商品规格不存在");
    }

    private String brandName(String brandId) {
        for (JsonElement brand : server.state.getAsJsonArray("brands")) {
            if (brand.getAsJsonObject().get("brand_id").getAsString().equals(brandId)) {
                return brand.getAsJsonObject().get("brand_name").getAsString();
            }
        }
        return brandId;
    }

    static void setStatus(JsonObject order, String status) {
        order.addProperty("status_id", status);
        order.addProperty("status_label", STATUS[Integer.parseInt(status)]);
    }

    /** v2olist: the shop's orders, all (type "1") or of status type - 1. */
    private JsonElement list(Request request) {
        server.verifySign(request, "shop_id", "type", "timestamp");
        String shopId = request.require("shop_id");
        int type = Integer.parseInt(request.require("type"));
        JsonArray rows = new JsonArray();
        for (JsonElement element : server.state.getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("shop_id").getAsString().equals(shopId) && (type == 1 || order.get("status_id").getAsString().equals(String.valueOf(type - 1)))) {
                rows.add(order);
            }
        }
        return rows;
    }

    JsonObject order(String value, String key) {
        for (JsonElement element : server.state.getAsJsonArray("orders")) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        throw new Failure("订单不存在");
    }

    /** An order's product lines as {sop_id, name, amount}; sop_id is the order id and the line's place. */
    private static JsonArray lines(JsonObject order) {
        JsonArray lines = new JsonArray();
        for (JsonElement store : order.getAsJsonArray("productdata")) {
            for (JsonElement brand : store.getAsJsonObject().getAsJsonArray("storeproductdata")) {
                for (JsonElement product : brand.getAsJsonObject().getAsJsonArray("products")) {
                    JsonObject line = new JsonObject();
                    line.addProperty("sop_id", order.get("order_id").getAsString() + "-" + (lines.size() + 1));
                    line.add("name", product.getAsJsonObject().get("name"));
                    line.add("amount", product.getAsJsonObject().get("amount"));
                    lines.add(line);
                }
            }
        }
        return lines;
    }

    /** v2ooutorder: stores an out-of-stock report on an order awaiting receipt; no line over its amount. */
    private JsonElement outOfStock(Request request) {
        server.verifySign(request, "order_id", "timestamp");
        JsonObject order = order(request.require("order_id"), "order_id");
        if (!order.get("status_id").getAsString().equals("2")) {
            throw new Failure("订单" + order.get("status_label").getAsString() + "，不能上报缺货");
        }
        JsonArray lines = lines(order);
        JsonArray report = new JsonArray();
        for (JsonElement element : JsonParser.parseString(request.require("outproducts")).getAsJsonArray()) {
            JsonObject out = element.getAsJsonObject();
            JsonObject line = null;
            for (JsonElement candidate : lines) {
                if (candidate.getAsJsonObject().get("sop_id").getAsString().equals(out.get("sop_id").getAsString())) {
                    line = candidate.getAsJsonObject();
                }
            }
            if (line == null) {
                throw new Failure("商品不在订单中");
            }
            int amount = Integer.parseInt(out.get("amount").getAsString());
            if (amount <= 0 || amount > Integer.parseInt(line.get("amount").getAsString())) {
                throw new Failure(line.get("name").getAsString() + "缺货数量不能超过订货数量");
            }
            line.addProperty("amount", String.valueOf(amount));
            report.add(line);
        }
        JsonObject outorder = new JsonObject();
        outorder.add("products", report);
        outorder.addProperty("remark", request.get("remark") == null ? "" : request.get("remark"));
        outorder.addProperty("created", now());
        order.add("outorder", outorder);
        return new JsonObject();
    }

    /** v2ocancel and v2ocomplete: moves the order on from the one status it may leave. */
    private JsonElement move(Request request, String from, String to) {
        server.verifySign(request, "ordernumber", "timestamp");
        JsonObject order = order(request.require("ordernumber"), "ordernumber");
        if (!order.get("status_id").getAsString().equals(from)) {
            throw new Failure("订单" + order.get("status_label").getAsString() + "，不能操作");
        }
        setStatus(order, to);
        return new JsonObject();
    }

    /** v2otopay: the order's total and the shop's balance. */
    private JsonElement toPay(Request request) {
        server.verifySign(request, "ordernumber", "timestamp");
        JsonObject order = order(request.require("ordernumber"), "ordernumber");
        JsonObject reply = new JsonObject();
        reply.add("ordernumber", order.get("ordernumber"));
        reply.add("money", order.get("summoney"));
        reply.add("amount", server.shop(order.get("shop_id").getAsString()).get("balance"));
        return reply;
    }

    /**
     * v2opay: paytype 23 alone pays from the balance when it covers the order; 22 (Alipay) or 21
     * (WeChat), alone or after 23, answers the pay data for what the balance leaves, and the
     * order waits for the SDK.
     */
    private JsonElement pay(Request request) {
        server.verifySign(request, "ordernumber", "timestamp");
        JsonObject order = order(request.require("ordernumber"), "ordernumber");
        if (!order.get("status_id").getAsString().equals("1")) {
            throw new Failure("订单" + order.get("status_label").getAsString() + "，不能支付");
        }
        String paytype = request.require("paytype");
        JsonObject shop = server.shop(order.get("shop_id").getAsString());
        double money = Double.parseDouble(order.get("summoney").getAsString());
        double balance = Double.parseDouble(shop.get("balance").getAsString());
        boolean online = paytype.contains("22") || paytype.contains("21");
        if (!online) {
            if (!paytype.contains("23")) {
                throw new Failure("请选择支付方式");
            }
            if (balance < money) {
                throw new Failure("余额不足");
            }
            server.addLedger(shop, "订货单支付 " + order.get("ordernumber").getAsString(), -money);
            setStatus(order, "2");
            return new JsonObject();
        }
        double rest = paytype.contains("23") ? Math.max(0, money - balance) : money;
        order.addProperty("waiting_online", String.format("%.2f", rest));
        return server.payInfo(paytype.contains("22"), order.get("ordernumber").getAsString(), rest);
    }
}
