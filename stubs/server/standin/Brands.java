package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.StandInServer.Failure;
import standin.StandInServer.Request;

/** The stand-in's brands: the list with the shop's status, details, and joining a brand. */
class Brands {
    /** The nine pictures of a brand application: file part name, then its caption. */
    static final String[][] PICTURES = {{"business_licence", "营业执照"}, {"food_licence", "食品餐饮许可证"},
            {"IDcard_front", "身份证正面"}, {"IDcard_back", "身份证反面"}, {"IDcard_body_photo", "手持身份证正面"},
            {"IDcard_body_photo_back", "手持身份证反面"}, {"IDcard_bl_body", "手持身份证营业执照"},
            {"bank_card_photo", "银行卡照片"}, {"rinfo", "门头照"}};

    private final StandInServer server;

    Brands(StandInServer server) {
        this.server = server;
        server.endpoints.put("v2blist", request -> server.shopBrands(server.shop(request.require("shop_id"))));
        server.endpoints.put("v2bdetail", this::detail);
        server.endpoints.put("v2brestaurant", this::application);
        server.endpoints.put("v2bleague", this::join);
    }

    private JsonObject brand(String brandId) {
        for (JsonElement element : server.state.getAsJsonArray("brands")) {
            if (element.getAsJsonObject().get("brand_id").getAsString().equals(brandId)) {
                return element.getAsJsonObject();
            }
        }
        throw new Failure("品牌不存在");
    }

    /** v2bdetail: the brand's name and its description and example pages. */
    private JsonElement detail(Request request) {
        // The shop lookup's result is discarded; the reply is the stored brand object itself, with
        // every field it holds.
        server.shop(request.require("shop_id"));
        return brand(request.require("brand_id"));
    }

    /** v2brestaurant: the shop's application for the brand, its status label and pictures. */
    private JsonElement application(Request request) {
        JsonObject shop = server.shop(request.require("shop_id"));
        // Called only so that an unknown brand id fails; the brand itself is not needed.
        brand(request.require("brand_id"));
        // Null when the shop has never filed for this brand; brand_id was already required above,
        // so get finds it here.
        JsonObject status = shop.getAsJsonObject("brands").getAsJsonObject(request.get("brand_id"));
        if (status == null) {
            throw new Failure("尚未申请加盟");
        }
        JsonObject reply = new JsonObject();
        reply.add("label", status.get("status_label"));
        // An entry without img answers an empty list rather than leaving the key out.
        reply.add("img", status.has("img") ? status.get("img") : new JsonArray());
        return reply;
    }

    /** v2bleague: files the shop's application with the pictures sent; the brand goes to review. */
    private JsonElement join(Request request) {
        // The signature over brand_id and shop_id is checked before any lookup or change.
        server.verifySign(request, "brand_id", "shop_id");
        JsonObject shop = server.shop(request.require("shop_id"));
        String brandId = request.require("brand_id");
        brand(brandId);
        JsonObject brands = shop.getAsJsonObject("brands");
        // An existing entry blocks a new filing unless its status_id is "4". For example, a shop
        // at "2" is refused, while one at "4" may file again.
        if (brands.has(brandId) && !brands.getAsJsonObject(brandId).get("status_id").getAsString().equals("4")) {
            throw new Failure("已提交加盟申请");
        }
        JsonArray pictures = new JsonArray();
        // The nine parts are checked in table order, and the first missing one fails the request;
        // the shop's entry is written only after all nine are found.
        for (String[] picture : PICTURES) {
            if (!request.files.containsKey(picture[0])) {
                throw new Failure("请上传全部资料图片");
            }
            JsonObject image = new JsonObject();
            image.addProperty("img_url", server.store(request.files.get(picture[0])));
            image.addProperty("img_attr", picture[0]);
            image.addProperty("img_mark", picture[1]);
            pictures.add(image);
        }
        JsonObject status = new JsonObject();
        status.addProperty("status_id", "2");
        status.addProperty("status_label", "审核中");
        status.add("img", pictures);
        // Replaces any earlier entry for the brand, such as one with status "4".
        brands.add(brandId, status);
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "加盟申请已提交，请等待审核");
        return reply;
    }
}
