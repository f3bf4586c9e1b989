package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import standin.StandInServer.Failure;
import standin.StandInServer.Request;

/**
 * The stand-in's shop management: the shop's own goods (on sale "1" / off sale "2", stock
 * "-1024" for unlimited), its promotions and promotion types, and its configuration.
 */
class ShopManage {
    private final StandInServer server;

    ShopManage(StandInServer server) {
        this.server = server;
        server.endpoints.put("v2minappnewmenu", request -> server.shop(request.require("shop_id")).get("goods"));
        server.endpoints.put("v2minappmud", this::putOnSale);
        server.endpoints.put("v2minappmstock", this::setStock);
        server.endpoints.put("v2minappsatype", this::promotionTypes);
        server.endpoints.put("v2minappsactivitys", this::promotions);
        server.endpoints.put("v2minappssactivity", this::createPromotion);
        server.endpoints.put("v2minappsundoactivity", this::endPromotion);
        server.endpoints.put("v2minappsgetconfig", request -> server.shop(request.require("shop_id")).get("config"));
        server.endpoints.put("v2minappssaveconfig", this::saveConfig);
    }

    private JsonObject goods(Request request) {
        String mid = request.require("mid");
        for (JsonElement category : server.shop(request.require("shop_id")).getAsJsonArray("goods")) {
            for (JsonElement sub : category.getAsJsonObject().getAsJsonArray("pmenu")) {
                for (JsonElement item : sub.getAsJsonObject().getAsJsonArray("tmenu")) {
                    if (item.getAsJsonObject().get("mid").getAsString().equals(mid)) {
                        return item.getAsJsonObject();
                    }
                }
            }
        }
        throw new Failure("商品不存在");
    }

    /** v2minappmud: type "1" puts the goods on sale, "2" takes it off; answers the goods. */
    private JsonElement putOnSale(Request request) {
        JsonObject goods = goods(request);
        String type = request.require("type");
        if (!type.equals("1") && !type.equals("2")) {
            throw new Failure("操作类型错误");
        }
        goods.addProperty("status_id", type);
        goods.addProperty("status_label", type.equals("1") ? "售卖中" : "已下架");
        return goods;
    }

    /** v2minappmstock: sets the stock, a whole number or "-1024" for unlimited; answers the goods. */
    private JsonElement setStock(Request request) {
        JsonObject goods = goods(request);
        String stock = request.get("stock");
        if (stock == null || !stock.matches("-1024|\\d+")) {
            throw new Failure("请输入正确的库存");
        }
        goods.addProperty("stock", stock);
        return goods;
    }

    private static Date date(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(text);
        } catch (ParseException e) {
            throw new Failure("日期格式错误");
        }
    }

    /** Sets status "1" not started, "2" running or "3" ended (or revoked), and the days left. */
    private static void refresh(JsonObject promotion) {
        Date today = date(Orders.now().substring(0, 10));
        Date start = date(promotion.get("startdatetime").getAsString());
        Date end = date(promotion.get("enddatetime").getAsString());
        String status = promotion.has("revoked") || end.before(today) ? "3" : start.after(today) ? "1" : "2";
        promotion.addProperty("status_id", status);
        promotion.addProperty("status_label", status.equals("1") ? "未开始" : status.equals("2") ? "进行中" : "已结束");
        promotion.addProperty("syday", status.equals("3") ? "0" : String.valueOf(TimeUnit.MILLISECONDS.toDays(end.getTime() - today.getTime()) + 1));
    }

    private JsonArray promotionList(JsonObject shop) {
        JsonArray promotions = shop.getAsJsonArray("promotions");
        for (JsonElement promotion : promotions) {
            refresh(promotion.getAsJsonObject());
        }
        return promotions;
    }

    /** v2minappsatype: the types; one is available while none of its promotions is still on. */
    private JsonElement promotionTypes(Request request) {
        JsonObject shop = server.shop(request.require("shop_id"));
        JsonArray types = server.state.getAsJsonArray("promotion_types").deepCopy();
        for (JsonElement element : types) {
            JsonObject type = element.getAsJsonObject();
            String available = "1";
            for (JsonElement promotion : promotionList(shop)) {
                if (promotion.getAsJsonObject().get("type").getAsString().equals(type.get("type").getAsString())
                        && !promotion.getAsJsonObject().get("status_id").getAsString().equals("3")) {
                    available = "0";
                }
            }
            type.addProperty("available", available);
        }
        return types;
    }

    /** v2minappsactivitys: the promotions in one state (type = status). */
    private JsonElement promotions(Request request) {
        String type = request.require("type");
        JsonArray rows = new JsonArray();
        for (JsonElement promotion : promotionList(server.shop(request.require("shop_id")))) {
            if (promotion.getAsJsonObject().get("status_id").getAsString().equals(type)) {
                rows.add(promotion);
            }
        }
        return rows;
    }

    /** v2minappssactivity: a new promotion of an available type, its rules captioned. */
    private JsonElement createPromotion(Request request) {
        server.verifySign(request, "shop_id", "type", "timestamp");
        JsonObject shop = server.shop(request.require("shop_id"));
        String type = request.require("type");
        JsonObject promotionType = null;
        for (JsonElement element : promotionTypes(request).getAsJsonArray()) {
            if (element.getAsJsonObject().get("type").getAsString().equals(type)) {
                promotionType = element.getAsJsonObject();
            }
        }
        if (promotionType == null || !promotionType.get("available").getAsString().equals("1")) {
            throw new Failure("活动已存在，不可新建活动");
        }
        if (date(request.require("endtime")).before(date(request.require("starttime")))) {
            throw new Failure("结束时间不能早于开始时间");
        }
        JsonArray rules = new JsonArray();
        for (JsonElement element : JsonParser.parseString(request.require("rules")).getAsJsonArray()) {
            JsonObject rule = element.getAsJsonObject();
            JsonObject caption = new JsonObject();
            caption.addProperty("name", "满" + rule.get("fullprice").getAsString()
                    + (type.equals("7") ? "打" + rule.get("rebate").getAsString() + "折" : "减" + rule.get("reduceprice").getAsString()));
            rules.add(caption);
        }
        JsonArray promotions = shop.getAsJsonArray("promotions");
        JsonObject promotion = new JsonObject();
        promotion.addProperty("activityid", String.valueOf(promotions.size() + 1));
        promotion.addProperty("type", type);
        promotion.add("type_label", promotionType.get("name"));
        promotion.addProperty("startdatetime", request.get("starttime"));
        promotion.addProperty("enddatetime", request.get("endtime"));
        promotion.addProperty("createdtime", Orders.now());
        promotion.add("rules", rules);
        refresh(promotion);
        promotions.add(promotion);
        return new JsonObject();
    }

    /** v2minappsundoactivity: ends the promotion now. */
    private JsonElement endPromotion(Request request) {
        server.verifySign(request, "shop_id", "activityid", "timestamp");
        for (JsonElement promotion : server.shop(request.require("shop_id")).getAsJsonArray("promotions")) {
            if (promotion.getAsJsonObject().get("activityid").getAsString().equals(request.require("activityid"))) {
                promotion.getAsJsonObject().addProperty("revoked", true);
                refresh(promotion.getAsJsonObject());
                return new JsonObject();
            }
        }
        throw new Failure("活动不存在");
    }

    /** v2minappssaveconfig: overwrites open/closed, opening hours and the minimum order. */
    private JsonElement saveConfig(Request request) {
        server.verifySign(request, "shop_id", "timestamp");
        JsonObject config = server.shop(request.require("shop_id")).getAsJsonObject("config");
        config.addProperty("business", Integer.parseInt(request.require("business")));
        for (String key : new String[]{"start_time", "end_time", "up_price"}) {
            config.addProperty(key, request.require(key));
        }
        return new JsonObject();
    }
}
