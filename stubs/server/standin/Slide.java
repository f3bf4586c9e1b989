package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import standin.StandInServer.Failure;
import standin.StandInServer.Request;
import standin.StandInServer.Upload;

/**
 * The stand-in's drawer screens: the business college, the shop's balance and ledger,
 * withdrawals (the amount leaves the balance when applied for; payout is back-office), and
 * quality feedback on purchase orders (handling is back-office).
 */
class Slide {
    private final StandInServer server;

    Slide(StandInServer server) {
        this.server = server;
        server.endpoints.put("v2sxy", request -> server.state.get("college"));
        server.endpoints.put("v2saccount", this::ledger);
        server.endpoints.put("v2sbalance", this::bank);
        server.endpoints.put("v2swapply", this::withdraw);
        server.endpoints.put("v2swlist", request -> signedShop(request).get("withdrawals"));
        server.endpoints.put("v2ofblist", this::feedbacks);
        server.endpoints.put("v2ofbdetail", request -> feedback(request, request.require("fd_id")));
        server.endpoints.put("v2ofbapply", this::orderProducts);
        server.endpoints.put("v2ofbsave", this::saveFeedback);
    }

    private JsonObject signedShop(Request request) {
        server.verifySign(request, "shop_id", "version", "timestamp");
        return server.shop(request.require("shop_id"));
    }

    /** v2saccount: the balance and the ledger, all (type "1"), income ("2") or expenses ("3"). */
    private JsonElement ledger(Request request) {
        JsonObject shop = signedShop(request);
        String type = request.require("type");
        JsonArray accounts = new JsonArray();
        for (JsonElement entry : shop.getAsJsonArray("ledger")) {
            boolean income = entry.getAsJsonObject().get("amount").getAsString().startsWith("+");
            if (type.equals("1") || type.equals("2") == income) {
                accounts.add(entry);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("balance", shop.get("balance"));
        reply.add("accounts", accounts);
        return reply;
    }

    /** v2sbalance: the balance and the bank account payouts go to. */
    private JsonElement bank(Request request) {
        JsonObject shop = signedShop(request);
        JsonObject reply = shop.getAsJsonObject("bank").deepCopy();
        reply.add("balance", shop.get("balance"));
        return reply;
    }

    /** v2swapply: applies to withdraw an amount the balance covers; the amount is signed too. */
    private JsonElement withdraw(Request request) {
        server.verifySign(request, "shop_id", "version", "money", "timestamp");
        JsonObject shop = server.shop(request.require("shop_id"));
        double money = Double.parseDouble(request.require("money"));
        if (money <= 0 || money > Double.parseDouble(shop.get("balance").getAsString())) {
            throw new Failure("提现金额超出余额");
        }
        server.addLedger(shop, "提现申请", -money);
        JsonObject withdrawal = new JsonObject();
        withdrawal.addProperty("applytime", Orders.now());
        withdrawal.addProperty("money", String.format("%.2f", money));
        withdrawal.addProperty("status_label", "审核中");
        JsonArray withdrawals = new JsonArray();
        withdrawals.add(withdrawal);
        withdrawals.addAll(shop.getAsJsonArray("withdrawals"));
        shop.add("withdrawals", withdrawals);
        return new JsonObject();
    }

    private JsonElement feedbacks(Request request) {
        return server.shop(request.require("shop_id")).get("feedbacks");
    }

    private JsonObject feedback(Request request, String fdId) {
        for (JsonElement element : server.shop(request.require("shop_id")).getAsJsonArray("feedbacks")) {
            if (element.getAsJsonObject().get("fd_id").getAsString().equals(fdId)) {
                return element.getAsJsonObject();
            }
        }
        throw new Failure("反馈不存在");
    }

    /** The shop's purchase order, with the product lines feedback can be about. */
    private JsonObject purchaseOrder(Request request) {
        String shopId = request.require("shop_id");
        for (JsonElement element : server.state.getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("order_id").getAsString().equals(request.require("order_id")) && order.get("shop_id").getAsString().equals(shopId)) {
                return order;
            }
        }
        throw new Failure("订单不存在");
    }

    /** v2ofbapply: the products of the order. */
    private JsonElement orderProducts(Request request) {
        JsonArray products = new JsonArray();
        for (JsonElement store : purchaseOrder(request).getAsJsonArray("productdata")) {
            for (JsonElement brand : store.getAsJsonObject().getAsJsonArray("storeproductdata")) {
                for (JsonElement line : brand.getAsJsonObject().getAsJsonArray("products")) {
                    JsonObject product = new JsonObject();
                    product.add("product_id", line.getAsJsonObject().get("pf_id"));
                    product.add("product_name", line.getAsJsonObject().get("name"));
                    products.add(product);
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("products", products);
        return reply;
    }

    /** v2ofbsave: files feedback on one product of the order, with its photos, to be handled. */
    private JsonElement saveFeedback(Request request) {
        server.verifySign(request, "shop_id", "order_id", "product_id", "timestamp");
        JsonObject order = purchaseOrder(request);
        String productId = request.require("product_id");
        String product = null;
        for (JsonElement element : orderProducts(request).getAsJsonObject().getAsJsonArray("products")) {
            if (element.getAsJsonObject().get("product_id").getAsString().equals(productId)) {
                product = element.getAsJsonObject().get("product_name").getAsString();
            }
        }
        if (product == null) {
            throw new Failure("请选择问题产品");
        }
        JsonArray imgs = new JsonArray();
        for (Map.Entry<String, Upload> photo : request.files.entrySet()) {
            imgs.add(server.store(photo.getValue()));
        }
        JsonArray feedbacks = server.shop(request.get("shop_id")).getAsJsonArray("feedbacks");
        JsonObject feedback = new JsonObject();
        feedback.addProperty("fd_id", String.valueOf(feedbacks.size() + 1));
        feedback.add("order_id", order.get("order_id"));
        feedback.add("ordernumber", order.get("ordernumber"));
        feedback.addProperty("product_id", productId);
        feedback.addProperty("product", product);
        feedback.addProperty("batch", request.require("batch"));
        feedback.addProperty("problem", request.require("problem"));
        feedback.add("imgs", imgs);
        feedback.addProperty("back_date", Orders.now());
        feedback.addProperty("status_label", "待处理");
        feedback.addProperty("solve", "");
        feedbacks.add(feedback);
        JsonObject reply = new JsonObject();
        reply.add("fd_id", feedback.get("fd_id"));
        return reply;
    }
}
