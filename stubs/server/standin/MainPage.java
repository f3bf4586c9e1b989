package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.StandInServer.Request;

/** The stand-in's main page endpoints. */
class MainPage {
    private final StandInServer server;

    MainPage(StandInServer server) {
        this.server = server;
        server.endpoints.put("v2mindex", this::mainData);
        server.endpoints.put("v2onopay", this::unpaidOrders);
    }

    /** Main page: shop info, FAQ link, brands and the two recommended ticket lists. */
    private JsonElement mainData(Request request) {
        JsonObject shop = server.shop(request.require("shop_id"));
        JsonObject reply = new JsonObject();
        JsonObject info = new JsonObject();
        for (String key : new String[]{"name", "address", "salesman_name", "salesman_mobile"}) {
            info.add(key, shop.get(key));
        }
        reply.add("shopinfo", info);
        JsonObject mark = new JsonObject();
        mark.add("question", shop.get("question"));
        reply.add("mark", mark);
        reply.add("brands", server.shopBrands(shop));
        reply.add("recommend1", server.state.getAsJsonArray("recommends").get(0));
        reply.add("recommend2", server.state.getAsJsonArray("recommends").get(1));
        return reply;
    }

    /** Number of the shop's purchase orders still unpaid (status "1"). */
    private JsonElement unpaidOrders(Request request) {
        server.verifySign(request, "shop_id", "timestamp");
        String shopId = request.require("shop_id");
        int count = 0;
        for (JsonElement element : server.state.getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("shop_id").getAsString().equals(shopId) && order.get("status_id").getAsString().equals("1")) {
                count++;
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("count", count);
        return reply;
    }
}
