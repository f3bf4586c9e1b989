package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.TreeMap;

import standin.StandInServer.Failure;
import standin.StandInServer.Request;

/**
 * The stand-in's customer orders (the mini-app orders the shop serves), their refunds, and the
 * turnover derived from both. Order status: "10" unpaid, "20" paid and waiting for the meal,
 * "30" meal out, "50" complete; list types 3, 1, 2 and 4 show them. Refund status: "2"
 * processing, "3" succeeded, "4" failed.
 */
class ShopOrders {
    private static final String[] LIST_STATUS = {"", "20", "30", "10", "50"};
    private static final String[] REFUND_LABEL = {"", "", "退款中", "退款成功", "退款失败"};

    private final StandInServer server;

    ShopOrders(StandInServer server) {
        this.server = server;
        server.endpoints.put("v2minapporder", this::list);
        server.endpoints.put("v2minappodetail", request -> order(request, request.require("ordernumber")));
        server.endpoints.put("v2minapposend", this::mealOut);
        server.endpoints.put("v2minappoprint", this::print);
        server.endpoints.put("v2minapporefund", this::refund);
        server.endpoints.put("v2minapporefunds", this::refunds);
        server.endpoints.put("v2minapporefunddetail", this::refundDetail);
        server.endpoints.put("v2stodaywatermoney", request -> today(request, null));
        server.endpoints.put("v2stodaywater", request -> today(request, request.require("type")));
        server.endpoints.put("v2shistoryordermonth", this::months);
        server.endpoints.put("v2shistoryorderday", this::days);
        server.endpoints.put("v2shoddetail", this::dayOrders);
    }

    private JsonObject order(Request request, String ordernumber) {
        JsonObject shop = server.shop(request.require("shop_id"));
        for (JsonElement element : shop.getAsJsonArray("customer_orders")) {
            if (element.getAsJsonObject().get("ordernumber").getAsString().equals(ordernumber)) {
                return element.getAsJsonObject();
            }
        }
        throw new Failure("订单不存在");
    }

    /** v2minapporder: the orders of one list type, newest first. */
    private JsonElement list(Request request) {
        server.verifySign(request, "shop_id", "type", "timestamp");
        String status = LIST_STATUS[Integer.parseInt(request.require("type"))];
        JsonArray rows = new JsonArray();
        for (JsonElement element : server.shop(request.get("shop_id")).getAsJsonArray("customer_orders")) {
            if (element.getAsJsonObject().get("status_id").getAsString().equals(status)) {
                rows.add(element);
            }
        }
        return rows;
    }

    /** v2minapposend: a paid order's meal is out. */
    private JsonElement mealOut(Request request) {
        server.verifySign(request, "shop_id", "ordernumber", "timestamp");
        JsonObject order = order(request, request.require("ordernumber"));
        if (!order.get("status_id").getAsString().equals("20")) {
            throw new Failure("该订单不能出餐");
        }
        order.addProperty("status_id", "30");
        order.addProperty("status_label", "已出餐");
        return new JsonObject();
    }

    /** v2minappoprint: sends the order to the shop's printer, counted on the order. */
    private JsonElement print(Request request) {
        server.verifySign(request, "shop_id", "ordernumber", "timestamp");
        JsonObject order = order(request, request.require("ordernumber"));
        order.addProperty("printed", order.has("printed") ? order.get("printed").getAsInt() + 1 : 1);
        return new JsonObject();
    }

    /** v2minapporefund: files a refund of the chosen dishes; it starts processing. */
    private JsonElement refund(Request request) {
        server.verifySign(request, "shop_id", "ordernumber", "refundmoney", "timestamp");
        JsonObject order = order(request, request.require("ordernumber"));
        double money = Double.parseDouble(request.require("refundmoney"));
        if (money <= 0 || money > Double.parseDouble(order.get("summoney").getAsString())) {
            throw new Failure("退款金额不正确");
        }
        JsonArray menus = new JsonArray();
        for (JsonElement chosen : JsonParser.parseString(request.require("omenu")).getAsJsonArray()) {
            String omenuid = chosen.getAsJsonObject().get("omenuid").getAsString();
            int amount = Integer.parseInt(chosen.getAsJsonObject().get("amount").getAsString());
            for (JsonElement pack : order.getAsJsonArray("packages")) {
                for (JsonElement menu : pack.getAsJsonObject().getAsJsonArray("menus")) {
                    JsonObject dish = menu.getAsJsonObject();
                    if (dish.get("omenuid").getAsString().equals(omenuid) && amount > 0) {
                        JsonObject line = new JsonObject();
                        line.add("name", dish.get("name"));
                        line.addProperty("amount", String.valueOf(amount));
                        line.addProperty("money", String.format("%.2f", amount * Double.parseDouble(dish.get("price").getAsString())));
                        menus.add(line);
                    }
                }
            }
        }
        JsonObject refundmenu = new JsonObject();
        refundmenu.addProperty("package", "退款菜品");
        refundmenu.addProperty("mixmoney", String.format("%.2f", money));
        refundmenu.add("menus", menus);
        JsonArray refunds = server.shop(request.get("shop_id")).getAsJsonArray("refunds");
        JsonObject refund = new JsonObject();
        refund.addProperty("rordernumber", "R" + (1001 + refunds.size()));
        for (String key : new String[]{"ordernumber", "position", "username", "mobile", "paytype", "summoney"}) {
            refund.add(key, order.get(key));
        }
        refund.add("paymoney", order.get("summoney"));
        refund.addProperty("mustmoney", String.format("%.2f", money));
        refund.addProperty("payreturnmoney", "0.00");
        refund.addProperty("remark", request.get("remark") == null ? "" : request.get("remark"));
        refund.addProperty("created", Orders.now());
        refund.addProperty("status_id", "2");
        refund.addProperty("status_label", REFUND_LABEL[2]);
        JsonArray refundmenus = new JsonArray();
        refundmenus.add(refundmenu);
        refund.add("refundmenu", refundmenus);
        refunds.add(refund);
        return new JsonObject();
    }

    /** v2minapporefunds: all refunds (type "1") or those of one state. */
    private JsonElement refunds(Request request) {
        String type = request.require("type");
        JsonArray rows = new JsonArray();
        for (JsonElement element : server.shop(request.require("shop_id")).getAsJsonArray("refunds")) {
            if (type.equals("1") || element.getAsJsonObject().get("status_id").getAsString().equals(type)) {
                rows.add(element);
            }
        }
        return rows;
    }

    private JsonElement refundDetail(Request request) {
        for (JsonElement element : server.shop(request.require("shop_id")).getAsJsonArray("refunds")) {
            if (element.getAsJsonObject().get("rordernumber").getAsString().equals(request.require("rordernumber"))) {
                return element;
            }
        }
        throw new Failure("退款单不存在");
    }

    /** Income lines (paid orders) or expense lines (refunds) whose time starts with the prefix. */
    private JsonArray lines(JsonObject shop, String prefix, boolean income) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : shop.getAsJsonArray(income ? "customer_orders" : "refunds")) {
            JsonObject row = element.getAsJsonObject();
            String time = row.get(income ? "paytime" : "created").getAsString();
            if (!time.isEmpty() && time.startsWith(prefix)) {
                JsonObject line = new JsonObject();
                line.add("ordernumber", row.get("ordernumber"));
                line.add("position", row.get("position"));
                line.add("money", row.get(income ? "summoney" : "mustmoney"));
                rows.add(line);
            }
        }
        return rows;
    }

    private static double sum(JsonArray lines) {
        double sum = 0;
        for (JsonElement line : lines) {
            sum += Double.parseDouble(line.getAsJsonObject().get("money").getAsString());
        }
        return sum;
    }

    /** v2stodaywatermoney and v2stodaywater: today's income and refunds, with the lines of one. */
    private JsonElement today(Request request, String type) {
        server.verifySign(request, "shop_id", "version", "timestamp");
        JsonObject shop = server.shop(request.require("shop_id"));
        String today = Orders.now().substring(0, 10);
        JsonArray income = lines(shop, today, true);
        JsonArray expend = lines(shop, today, false);
        JsonObject reply = new JsonObject();
        reply.addProperty("income", String.format("%.2f", sum(income)));
        reply.addProperty("refundmoney", String.format("%.2f", sum(expend)));
        if (type != null) {
            JsonArray orders = new JsonArray();
            for (JsonElement element : type.equals("1") ? income : expend) {
                JsonObject line = element.getAsJsonObject();
                JsonObject order = new JsonObject();
                order.add("ordernumber", line.get("ordernumber"));
                order.add("positions", line.get("position"));
                order.add("paymoney", line.get("money"));
                orders.add(order);
            }
            reply.add("orders", orders);
        }
        return reply;
    }

    /** v2shistoryordermonth: income per month, newest first. */
    private JsonElement months(Request request) {
        server.verifySign(request, "shop_id", "version", "timestamp");
        JsonObject shop = server.shop(request.require("shop_id"));
        Map<String, Double> months = new TreeMap<>();
        for (JsonElement element : shop.getAsJsonArray("customer_orders")) {
            String time = element.getAsJsonObject().get("paytime").getAsString();
            if (!time.isEmpty()) {
                months.merge(time.substring(0, 7), Double.parseDouble(element.getAsJsonObject().get("summoney").getAsString()), Double::sum);
            }
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, Double> month : months.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("month", month.getKey());
            row.addProperty("money", String.format("%.2f", month.getValue()));
            rows.add(row);
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            newestFirst.add(rows.get(i));
        }
        return newestFirst;
    }

    /** v2shistoryorderday: the month's totals and each day with income or refunds. */
    private JsonElement days(Request request) {
        server.verifySign(request, "shop_id", "version", "month", "timestamp");
        JsonObject shop = server.shop(request.require("shop_id"));
        String month = request.get("month");
        TreeMap<String, Double[]> days = new TreeMap<>();
        for (boolean income : new boolean[]{true, false}) {
            for (JsonElement element : shop.getAsJsonArray(income ? "customer_orders" : "refunds")) {
                JsonObject row = element.getAsJsonObject();
                String time = row.get(income ? "paytime" : "created").getAsString();
                if (time.startsWith(month)) {
                    Double[] totals = days.computeIfAbsent(time.substring(0, 10), key -> new Double[]{0.0, 0.0});
                    totals[income ? 0 : 1] += Double.parseDouble(row.get(income ? "summoney" : "mustmoney").getAsString());
                }
            }
        }
        JsonArray list = new JsonArray();
        double incomemoney = 0;
        double expendmoney = 0;
        for (Map.Entry<String, Double[]> day : days.descendingMap().entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("day", day.getKey());
            row.addProperty("day_id", day.getKey());
            row.addProperty("income", String.format("%.2f", day.getValue()[0]));
            row.addProperty("expend", String.format("%.2f", day.getValue()[1]));
            incomemoney += day.getValue()[0];
            expendmoney += day.getValue()[1];
            list.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("incomemoney", String.format("%.2f", incomemoney));
        reply.addProperty("expendmoney", String.format("%.2f", expendmoney));
        reply.add("list", list);
        return reply;
    }

    /** v2shoddetail: the day's paid orders (type "1") or refunds (type "2"). */
    private JsonElement dayOrders(Request request) {
        server.verifySign(request, "shop_id", "version", "day_id", "timestamp");
        return lines(server.shop(request.require("shop_id")), request.get("day_id"), request.require("type").equals("1"));
    }
}
