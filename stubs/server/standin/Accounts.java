package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.StandInServer.Failure;
import standin.StandInServer.Request;

/** The stand-in's accounts and shop applications: login, SMS codes, password reset, registration. */
class Accounts {
    private final StandInServer server;

    Accounts(StandInServer server) {
        this.server = server;
        server.endpoints.put("v2plogin", this::login);
        server.endpoints.put("login", this::stationLogin);
        server.endpoints.put("v2pcode", this::sendCode);
        server.endpoints.put("v2pforget", this::resetPassword);
        server.endpoints.put("v2preload", this::registerOptions);
        server.endpoints.put("v2progress", this::progress);
        server.endpoints.put("v2preg", this::register);
    }

    /** The nine pictures of an application, by the names of their file parts. */
    static final String[] PICTURES = {"business_img", "food_img", "IDcard_front", "IDcard_back", "IDcard_body_photo",
            "IDcard_body_photo_back", "IDcard_bl_body", "bank_card_photo", "facade_img"};

    /** The account with this name, or null. */
    JsonObject account(String name) {
        for (JsonElement element : server.state.getAsJsonArray("accounts")) {
            if (element.getAsJsonObject().get("account").getAsString().equals(name)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The account the request's account and password name, or a failure. */
    private JsonObject loggedIn(Request request) {
        JsonObject account = account(request.require("account"));
        if (account == null || !account.get("password").getAsString().equals(request.require("password"))) {
            throw new Failure("账号或密码错误");
        }
        return account;
    }

    /** v2plogin: type 1 with shopid for an approved shop, type 2 with shopapplyid under review. */
    private JsonElement login(Request request) {
        JsonObject account = loggedIn(request);
        JsonObject reply = new JsonObject();
        if (account.has("shop_id")) {
            reply.addProperty("type", 1);
            reply.addProperty("shopid", account.get("shop_id").getAsString());
        } else {
            reply.addProperty("type", 2);
            reply.addProperty("shopapplyid", account.get("shopapply_id").getAsString());
        }
        return reply;
    }

    /** shopkeeper/login (older version): the station, that is the shop, of an account that has one. */
    private JsonElement stationLogin(Request request) {
        JsonObject account = loggedIn(request);
        if (!account.has("shop_id")) {
            throw new Failure("门店尚未开通");
        }
        JsonObject shop = server.shop(account.get("shop_id").getAsString());
        JsonObject station = new JsonObject();
        station.add("station_id", account.get("shop_id"));
        for (String key : new String[]{"name", "address", "logo"}) {
            station.add(key, shop.get(key));
        }
        return station;
    }

    /** v2pcode: issues a six-digit SMS code for the mobile; the "SMS" is printed. */
    private JsonElement sendCode(Request request) {
        server.verifySign(request, "mobile", "timestamp");
        String mobile = request.require("mobile");
        String code = String.format("%06d", new java.util.Random().nextInt(1000000));
        server.state.getAsJsonObject("codes").addProperty(mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
        return new JsonObject();
    }

    /** Uses up the code issued for the mobile, or fails. */
    private void useCode(String mobile, String code) {
        JsonObject codes = server.state.getAsJsonObject("codes");
        if (!codes.has(mobile) || !codes.get(mobile).getAsString().equals(code)) {
            throw new Failure("验证码错误");
        }
        codes.remove(mobile);
    }

    /** v2pforget: with the mobile's code, sets the password of the account named by the mobile. */
    private JsonElement resetPassword(Request request) {
        String mobile = request.require("mobile");
        JsonObject account = account(mobile);
        if (account == null) {
            throw new Failure("该手机号未注册");
        }
        useCode(mobile, request.require("code"));
        account.addProperty("password", request.require("password"));
        return new JsonObject();
    }

    /** v2preload: the example page and the cities with their areas. */
    private JsonElement registerOptions(Request request) {
        JsonObject reply = new JsonObject();
        reply.addProperty("example", "{base}/page/register-example");
        reply.add("businessarea", server.state.get("businessarea"));
        return reply;
    }

    private JsonObject application(String id) {
        JsonObject applications = server.state.getAsJsonObject("applications");
        if (!applications.has(id)) {
            throw new Failure("申请不存在");
        }
        return applications.getAsJsonObject(id);
    }

    /** v2progress: one shop application. */
    private JsonElement progress(Request request) {
        return application(request.require("shopapplyid"));
    }

    /**
     * v2preg: shopapply_id "0" files a new application (the mobile's code is checked, all nine
     * pictures are needed, and an account for the mobile is made); another id updates that
     * application, which must be open for changes (status "0"), with the pictures sent. Either
     * way the application goes to review.
     */
    private JsonElement register(Request request) {
        String id = request.require("shopapply_id");
        JsonObject application;
        if (id.equals("0")) {
            String mobile = request.require("mobile");
            if (account(mobile) != null) {
                throw new Failure("该手机号已注册");
            }
            useCode(mobile, request.require("code"));
            for (String picture : PICTURES) {
                if (!request.files.containsKey(picture)) {
                    throw new Failure("请上传全部资料图片");
                }
            }
            JsonObject applications = server.state.getAsJsonObject("applications");
            id = String.valueOf(2001 + applications.size());
            application = new JsonObject();
            application.addProperty("shopapply_id", id);
            application.addProperty("mobile", mobile);
            applications.add(id, application);
            JsonObject account = new JsonObject();
            account.addProperty("account", mobile);
            account.addProperty("password", request.require("password"));
            account.addProperty("shopapply_id", id);
            server.state.getAsJsonArray("accounts").add(account);
        } else {
            application = application(id);
            if (!application.get("status_id").getAsString().equals("0")) {
                throw new Failure("申请审核中，不能修改");
            }
        }
        for (String key : new String[]{"name", "linkman", "address"}) {
            application.addProperty(key, request.require(key));
        }
        application.addProperty("sys_mobile", request.get("salesman_mobile"));
        setArea(application, request.require("city_id"), request.require("area_id"));
        for (String picture : PICTURES) {
            if (request.files.containsKey(picture)) {
                application.addProperty(picture, server.store(request.files.get(picture)));
            }
        }
        application.addProperty("status_id", "1");
        application.addProperty("status_label", "审核中");
        application.addProperty("mark", "");
        JsonObject reply = new JsonObject();
        reply.addProperty("shopapply_id", id);
        return reply;
    }

    /** Stores the city and area ids with their names, or fails for ids not offered. */
    private void setArea(JsonObject application, String cityId, String areaId) {
        for (JsonElement city : server.state.getAsJsonArray("businessarea")) {
            if (city.getAsJsonObject().get("id").getAsString().equals(cityId)) {
                for (JsonElement area : city.getAsJsonObject().getAsJsonArray("area")) {
                    if (area.getAsJsonObject().get("id").getAsString().equals(areaId)) {
                        application.addProperty("city_id", cityId);
                        application.addProperty("city_name", city.getAsJsonObject().get("name").getAsString());
                        application.addProperty("area_id", areaId);
                        application.addProperty("area_name", area.getAsJsonObject().get("name").getAsString());
                        return;
                    }
                }
            }
        }
        throw new Failure("请选择城市和区域");
    }
}
