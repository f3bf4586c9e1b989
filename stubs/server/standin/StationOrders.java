package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import standin.StandInServer.Failure;
import standin.StandInServer.Request;

/**
 * The stand-in's orders of the older version's station. Customer orders: status 10 new (order/confirm
 * accepts it, 20), 20 accepted (order/delivery sends it out, 50), 60 done, 80 cancelled; paystatus
 * "0" unpaid. Station orders, bought from the franchise: saved as 5 with paystatus "0"; paying
 * waits for the payment SDK, which never pays here; 10, 20 and 60 follow in the back office.
 */
class StationOrders {
    private final StandInServer server;
    private final Station station;

    StationOrders(StandInServer server, Station station) {
        this.server = server;
        this.station = station;
        server.endpoints.put("search", this::search);
        server.endpoints.put("detail", this::customerOrder);
        server.endpoints.put("confirm", request -> move(request, "10", "20"));
        server.endpoints.put("delivery", request -> move(request, "20", "50"));
        server.endpoints.put("getStationOrderList", this::list);
        server.endpoints.put("preStationOrder", request -> price(request, false));
        server.endpoints.put("saveStationOrder", request -> price(request, true));
        server.endpoints.put("getStationOrderDetail", request -> find("id", request.require("id")));
        server.endpoints.put("pay", this::pay);
        server.endpoints.put("toPay", this::toPay);
    }

    /** order/search: the station's customer orders whose number, position, name, mobile or address holds the keyword. */
    private JsonElement search(Request request) {
        String keyword = request.require("keyword");
        JsonArray rows = new JsonArray();
        for (JsonElement element : station.station(request).getAsJsonArray("customer_orders")) {
            JsonObject order = element.getAsJsonObject();
            for (String key : new String[]{"ordernumber", "position", "name", "mobile", "address"}) {
                if (order.get(key).getAsString().contains(keyword)) {
                    rows.add(order);
                    break;
                }
            }
        }
        return rows;
    }

    private JsonObject customerOrder(Request request) {
        for (JsonElement order : station.station(request).getAsJsonArray("customer_orders")) {
            if (order.getAsJsonObject().get("order_id").getAsString().equals(request.require("order_id"))) {
                return order.getAsJsonObject();
            }
        }
        throw new Failure("订单不存在");
    }

    /** order/confirm and order/delivery: the order moves on from the one status it may leave. */
    private JsonElement move(Request request, String from, String to) {
        JsonObject order = customerOrder(request);
        if (!order.get("status").getAsString().equals(from)) {
            throw new Failure("订单状态已改变，请刷新");
        }
        order.addProperty("status", to);
        if (to.equals("20")) {
            order.addProperty("confirmtime", Orders.now());
        }
        return new JsonObject();
    }

    /** getStationOrderList: the station's orders of one status, newest first. */
    private JsonElement list(Request request) {
        station.station(request);
        JsonArray rows = new JsonArray();
        for (JsonElement element : server.state.getAsJsonArray("station_orders")) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("station_id").getAsString().equals(request.require("station_id"))
                    && order.get("status").getAsString().equals(request.require("status"))) {
                rows.add(order);
            }
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            newestFirst.add(rows.get(i));
        }
        return newestFirst;
    }

    private JsonObject find(String key, String value) {
        for (JsonElement order : server.state.getAsJsonArray("station_orders")) {
            if (order.getAsJsonObject().get(key).getAsString().equals(value)) {
                return order.getAsJsonObject();
            }
        }
        throw new Failure("订单不存在");
    }

    /** The next three days, on which the franchise delivers. */
    private static JsonArray deliveryDates() {
        JsonArray dates = new JsonArray();
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < 3; i++) {
            day.add(Calendar.DATE, 1);
            dates.add(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime()));
        }
        return dates;
    }

    /**
     * preStationOrder prices the products (a count in amount at the unit price, or in boxamount at
     * the box price) with the freight, 10.00 below 200.00 of goods; saveStationOrder also files
     * the order, unpaid, for an offered date with address, contact and mobile.
     */
    private JsonElement price(Request request, boolean save) {
        station.station(request);
        JsonObject shop = server.shop(request.require("station_id"));
        double goods = 0;
        JsonArray lines = new JsonArray();
        for (JsonElement element : JsonParser.parseString(request.require("products")).getAsJsonArray()) {
            JsonObject chosen = element.getAsJsonObject();
            JsonObject product = null;
            for (JsonElement candidate : server.state.getAsJsonArray("station_products")) {
                if (candidate.getAsJsonObject().get("pid").getAsString().equals(chosen.get("pid").getAsString())) {
                    product = candidate.getAsJsonObject();
                }
            }
            if (product == null) {
                throw new Failure("商品不存在");
            }
            int amount = Integer.parseInt(chosen.get("amount").getAsString());
            int boxes = Integer.parseInt(chosen.get("boxamount").getAsString());
            double money = amount * Double.parseDouble(product.get("price").getAsString())
                    + boxes * Double.parseDouble(product.get("preboxmoney").getAsString());
            goods += money;
            JsonObject line = new JsonObject();
            line.add("name", product.get("name"));
            line.add("format", product.get("format"));
            line.addProperty("amount", String.valueOf(amount));
            line.add("unit", product.get("unit"));
            line.addProperty("money", String.format("%.2f", money));
            line.addProperty("preboxamount", boxes);
            lines.add(line);
        }
        if (goods <= 0) {
            throw new Failure("请选择商品");
        }
        double freight = goods < 200 ? 10 : 0;
        JsonObject reply = new JsonObject();
        if (!save) {
            for (String key : new String[]{"address", "linkman", "mobile"}) {
                reply.add(key, shop.get(key));
            }
            reply.addProperty("delivermoney", String.format("%.2f", freight));
            reply.addProperty("summoney", String.format("%.2f", goods + freight));
            reply.add("delivertime", deliveryDates());
            return reply;
        }
        if (!deliveryDates().contains(new JsonPrimitive(request.require("delivertime")))) {
            throw new Failure("请选择送货时间");
        }
        JsonArray orders = server.state.getAsJsonArray("station_orders");
        JsonObject order = new JsonObject();
        String id = String.valueOf(9001 + orders.size());
        order.addProperty("id", id);
        order.addProperty("ordernumber", "R" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + id);
        order.addProperty("station_id", request.require("station_id"));
        order.addProperty("status", "5");
        order.addProperty("paystatus", "0");
        order.addProperty("paytype", "");
        order.addProperty("created", Orders.now());
        order.addProperty("delivertime", request.require("delivertime"));
        order.addProperty("address", requireText(request, "address", "请填写配送地址"));
        order.addProperty("linkman", requireText(request, "linkman", "请填写联系人"));
        order.addProperty("mobile", requireText(request, "mobile", "请填写联系电话"));
        order.addProperty("remark", request.get("remark") == null ? "" : request.get("remark"));
        order.addProperty("delivermoney", String.format("%.2f", freight));
        order.addProperty("summoney", String.format("%.2f", goods + freight));
        order.add("products", lines);
        orders.add(order);
        return payInfo(order);
    }

    private static String requireText(Request request, String key, String message) {
        String value = request.get(key);
        if (value == null || value.trim().isEmpty()) {
            throw new Failure(message);
        }
        return value;
    }

    private static JsonObject payInfo(JsonObject order) {
        JsonObject payInfo = new JsonObject();
        payInfo.add("money", order.get("summoney"));
        payInfo.add("order_id", order.get("id"));
        payInfo.add("ordernumber", order.get("ordernumber"));
        return payInfo;
    }

    private JsonObject unpaid(Request request) {
        JsonObject order = find("ordernumber", request.require("ordernumber"));
        if (!order.get("paystatus").getAsString().equals("0") || !order.get("status").getAsString().equals("5")) {
            throw new Failure("订单已支付");
        }
        return order;
    }

    /** pay: what an unpaid order costs, for the pay screen. */
    private JsonElement pay(Request request) {
        return payInfo(unpaid(request));
    }

    /** toPay: the pay type chosen (["wx"] or ["alipay"]) and the amount; the SDK then pays, or not. */
    private JsonElement toPay(Request request) {
        JsonObject order = unpaid(request);
        String paytype = JsonParser.parseString(request.require("paytype")).getAsJsonArray().get(0).getAsString();
        if (!paytype.equals("wx") && !paytype.equals("alipay")) {
            throw new Failure("请选择支付方式");
        }
        order.addProperty("paytype", paytype);
        JsonObject reply = new JsonObject();
        reply.add("ordernumber", order.get("ordernumber"));
        reply.addProperty("pay_money", Double.parseDouble(order.get("summoney").getAsString()));
        return reply;
    }
}
