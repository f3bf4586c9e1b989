package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import standin.StandInServer.Failure;
import standin.StandInServer.Request;

/**
 * The stand-in's station of the older version (the shop under its old name): its menu, that is
 * the dishes of the catalogue it sells by category with their amounts and sell status ("1" on
 * sale, "0" stopped), and its stock take.
 */
class Station {
    private final StandInServer server;

    Station(StandInServer server) {
        this.server = server;
        server.endpoints.put("menutypeList", this::categories);
        server.endpoints.put("usedList", request -> dishes(request, true));
        server.endpoints.put("unusedList", request -> dishes(request, false));
        server.endpoints.put("create", this::add);
        server.endpoints.put("delete", this::delete);
        server.endpoints.put("updateSell", request -> update(request, "status"));
        server.endpoints.put("updateAmount", request -> update(request, "amount"));
        server.endpoints.put("stocklist", request -> station(request).getAsJsonArray("stock"));
        server.endpoints.put("amountadd", this::takeStock);
    }

    JsonObject station(Request request) {
        JsonObject station = server.state.getAsJsonObject("stations").getAsJsonObject(request.require("station_id"));
        if (station == null) {
            throw new Failure("门店不存在");
        }
        return station;
    }

    private static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement row : rows) {
            if (row.getAsJsonObject().get(key).getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray catalogue() {
        return server.state.getAsJsonObject("station_menu").getAsJsonArray("dishes");
    }

    /** menutypeList: each category with the number of its dishes the station sells. */
    private JsonElement categories(Request request) {
        JsonArray menus = station(request).getAsJsonArray("menus");
        JsonArray rows = new JsonArray();
        for (JsonElement type : server.state.getAsJsonObject("station_menu").getAsJsonArray("types")) {
            int count = 0;
            for (JsonElement dish : catalogue()) {
                if (dish.getAsJsonObject().get("menutype_id").equals(type.getAsJsonObject().get("menutype_id"))
                        && find(menus, "menu_id", dish.getAsJsonObject().get("menu_id").getAsString()) != null) {
                    count++;
                }
            }
            JsonObject row = type.getAsJsonObject().deepCopy();
            row.addProperty("count", String.valueOf(count));
            rows.add(row);
        }
        return rows;
    }

    /** usedList: the category's dishes the station sells, with amount and status; unusedList: the others. */
    private JsonElement dishes(Request request, boolean used) {
        JsonArray menus = station(request).getAsJsonArray("menus");
        String type = request.require("menutype_id");
        JsonArray rows = new JsonArray();
        for (JsonElement element : catalogue()) {
            JsonObject dish = element.getAsJsonObject();
            JsonObject menu = find(menus, "menu_id", dish.get("menu_id").getAsString());
            if (dish.get("menutype_id").getAsString().equals(type) && (menu != null) == used) {
                JsonObject row = dish.deepCopy();
                if (used) {
                    row.add("amount", menu.get("amount"));
                    row.add("status", menu.get("status"));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /** create: the catalogue dishes named by menu_id (a JSON array) join the station's menu, on sale. */
    private JsonElement add(Request request) {
        JsonArray menus = station(request).getAsJsonArray("menus");
        JsonArray ids = JsonParser.parseString(request.require("menu_id")).getAsJsonArray();
        if (ids.size() == 0) {
            throw new Failure("请选择菜品");
        }
        for (JsonElement id : ids) {
            if (find(catalogue(), "menu_id", id.getAsString()) == null) {
                throw new Failure("菜品不存在");
            }
        }
        for (JsonElement id : ids) {
            if (find(menus, "menu_id", id.getAsString()) == null) {
                JsonObject menu = new JsonObject();
                menu.add("menu_id", id);
                menu.addProperty("amount", "0");
                menu.addProperty("status", "1");
                menus.add(menu);
            }
        }
        return new JsonObject();
    }

    private JsonObject menu(Request request) {
        JsonObject menu = find(station(request).getAsJsonArray("menus"), "menu_id", request.require("menu_id"));
        if (menu == null) {
            throw new Failure("菜品不存在");
        }
        return menu;
    }

    private JsonElement delete(Request request) {
        station(request).getAsJsonArray("menus").remove(menu(request));
        return new JsonObject();
    }

    /** updateSell sets the status ("1" or "0"), updateAmount the amount (a whole number, at least 0). */
    private JsonElement update(Request request, String key) {
        JsonObject menu = menu(request);
        String value = request.require(key);
        if (key.equals("status") ? !value.matches("[01]") : !value.matches("\\d+")) {
            throw new Failure(key.equals("status") ? "状态不正确" : "请输入正确的库存");
        }
        menu.addProperty(key, value);
        JsonObject reply = new JsonObject();
        reply.add("menu_id", menu.get("menu_id"));
        reply.addProperty(key, value);
        return reply;
    }

    /** amountadd: the counted amount of a stock item; the item is marked as taken. */
    private JsonElement takeStock(Request request) {
        JsonObject item = find(station(request).getAsJsonArray("stock"), "product_id", request.require("product_id"));
        if (item == null) {
            throw new Failure("商品不存在");
        }
        String amount = request.require("amount");
        if (!amount.matches("\\d+(\\.\\d+)?")) {
            throw new Failure("请输入正确的数量");
        }
        item.addProperty("amount", amount);
        item.addProperty("check_tag", "1");
        JsonObject reply = new JsonObject();
        reply.add("product_id", item.get("product_id"));
        reply.addProperty("amount", amount);
        return reply;
    }
}
