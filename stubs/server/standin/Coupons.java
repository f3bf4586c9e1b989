package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import standin.StandInServer.Failure;
import standin.StandInServer.Request;

/**
 * The stand-in's coupons ("小票"): the shop's pick-up (pfks) and presale (stks) coupons with
 * their use and purchase records, and buying the recommended tickets. Payment itself is the
 * SDK's, so a purchase stays waiting for it.
 */
class Coupons {
    private final StandInServer server;

    Coupons(StandInServer server) {
        this.server = server;
        server.endpoints.put("v2ipslist", this::list);
        server.endpoints.put("v2ipsdetail", this::records);
        server.endpoints.put("v2ipspay", this::buy);
    }

    /** v2ipslist: each coupon's id, name and what is left. */
    private JsonElement list(Request request) {
        JsonObject shop = server.shop(request.require("shop_id"));
        JsonObject reply = new JsonObject();
        for (String[] kind : new String[][]{{"pfks", "pft_id", "pft_name"}, {"stks", "stk_id", "stk_name"}}) {
            JsonArray rows = new JsonArray();
            for (JsonElement element : shop.getAsJsonArray(kind[0])) {
                JsonObject coupon = element.getAsJsonObject();
                JsonObject row = new JsonObject();
                for (String key : new String[]{kind[1], kind[2], "rest_amount"}) {
                    row.add(key, coupon.get(key));
                }
                rows.add(row);
            }
            reply.add(kind[0], rows);
        }
        return reply;
    }

    /** v2ipsdetail: the coupon's use records (type "1") or purchase records (type "2"). */
    private JsonElement records(Request request) {
        JsonObject shop = server.shop(request.require("shop_id"));
        String pftId = request.get("pft_id");
        String key = pftId != null ? "pft_id" : "stk_id";
        String id = pftId != null ? pftId : request.require("stk_id");
        for (JsonElement element : shop.getAsJsonArray(pftId != null ? "pfks" : "stks")) {
            JsonObject coupon = element.getAsJsonObject();
            if (coupon.get(key).getAsString().equals(id)) {
                JsonArray rows = new JsonArray();
                for (JsonElement record : coupon.getAsJsonArray(request.require("type").equals("1") ? "used" : "bought")) {
                    JsonObject row = record.getAsJsonObject().deepCopy();
                    row.add("unit", coupon.get("unit"));
                    rows.add(row);
                }
                return rows;
            }
        }
        throw new Failure("小票不存在");
    }

    /** v2ipspay: records a purchase of recommended tickets waiting for payment; answers the pay data. */
    private JsonElement buy(Request request) {
        server.verifySign(request, "shop_id", "paytype", "timestamp");
        server.shop(request.require("shop_id"));
        String paytype = request.require("paytype");
        JsonObject tickets = JsonParser.parseString(request.require("tickets")).getAsJsonObject();
        double money = 0;
        for (String kind : new String[]{"pfks", "stks"}) {
            if (tickets.has(kind)) {
                for (JsonElement element : tickets.getAsJsonArray(kind)) {
                    JsonObject ticket = element.getAsJsonObject();
                    money += price(ticket.get("pid").getAsString()) * ticket.get("amount").getAsInt();
                }
            }
        }
        if (money <= 0) {
            throw new Failure("请选择小票");
        }
        JsonArray purchases = server.state.getAsJsonArray("coupon_purchases");
        String number = "CP" + (10001 + purchases.size());
        JsonObject purchase = new JsonObject();
        purchase.addProperty("ordernumber", number);
        purchase.addProperty("shop_id", request.get("shop_id"));
        purchase.addProperty("paytype", paytype);
        purchase.addProperty("money", String.format("%.2f", money));
        purchase.addProperty("status", "waiting for payment");
        purchase.add("tickets", tickets);
        purchases.add(purchase);
        return server.payInfo(paytype.equals("20"), number, money);
    }

    private double price(String pid) {
        for (JsonElement recommend : server.state.getAsJsonArray("recommends")) {
            for (JsonElement menu : recommend.getAsJsonObject().getAsJsonArray("menus")) {
                if (menu.getAsJsonObject().get("pid").getAsString().equals(pid)) {
                    return Double.parseDouble(menu.getAsJsonObject().get("sell_price").getAsString());
                }
            }
        }
        throw new Failure("小票不存在: " + pid);
    }
}
