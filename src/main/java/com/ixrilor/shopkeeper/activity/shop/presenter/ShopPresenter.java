/*
 * Builds parameter maps for a shop-management backend and sends them through request helpers
 * inherited from BasePresenter. Some of these maps are signed. Each reply goes back to the screen
 * that asked for it. Every public request method tags its call with a numeric request code and
 * passes this presenter as the callback. onHttpReqConnSuccess switches on that same code, parses
 * the body with org.json and Gson, and calls the matching view method. Each constructor fills
 * exactly one view field, so one instance serves one screen, and failures end in that view's
 * failed method.
 */
package com.ixrilor.shopkeeper.activity.shop.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.ShopApplication;
import com.ixrilor.shopkeeper.activity.shop.model.ActivityClassification;
import com.ixrilor.shopkeeper.activity.shop.model.ActivityDetail;
import com.ixrilor.shopkeeper.activity.shop.model.DayTurnover;
import com.ixrilor.shopkeeper.activity.shop.model.DayTurnoverOrder;
import com.ixrilor.shopkeeper.activity.shop.model.Goods;
import com.ixrilor.shopkeeper.activity.shop.model.GoodsDetail;
import com.ixrilor.shopkeeper.activity.shop.model.MonthTurnover;
import com.ixrilor.shopkeeper.activity.shop.model.Refund;
import com.ixrilor.shopkeeper.activity.shop.model.RefundDetail;
import com.ixrilor.shopkeeper.activity.shop.model.ShopConfiguration;
import com.ixrilor.shopkeeper.activity.shop.model.ShopOrderDetail;
import com.ixrilor.shopkeeper.activity.shop.model.TodayTurnover;
import com.ixrilor.shopkeeper.activity.shop.model.UserOrder;
import com.ixrilor.shopkeeper.activity.shop.view.ActivityClassificationView;
import com.ixrilor.shopkeeper.activity.shop.view.ActivityCreateView;
import com.ixrilor.shopkeeper.activity.shop.view.ActivityDetailView;
import com.ixrilor.shopkeeper.activity.shop.view.ActivityListView;
import com.ixrilor.shopkeeper.activity.shop.view.DayTurnoverOrderView;
import com.ixrilor.shopkeeper.activity.shop.view.DayTurnoverView;
import com.ixrilor.shopkeeper.activity.shop.view.GoodsManagementView;
import com.ixrilor.shopkeeper.activity.shop.view.MonthTurnoverView;
import com.ixrilor.shopkeeper.activity.shop.view.OrderQuickOperationView;
import com.ixrilor.shopkeeper.activity.shop.view.RefundChildView;
import com.ixrilor.shopkeeper.activity.shop.view.ShopConfigurationView;
import com.ixrilor.shopkeeper.activity.shop.view.ShopManagementView;
import com.ixrilor.shopkeeper.activity.shop.view.ShopOrderDetailView;
import com.ixrilor.shopkeeper.activity.shop.view.ShopOrderRefundView;
import com.ixrilor.shopkeeper.activity.shop.view.ShopRefundDetailView;
import com.ixrilor.shopkeeper.activity.shop.view.TodayTurnoverView;
import com.ixrilor.shopkeeper.activity.shop.view.UserOrderChildView;
import com.ixrilor.shopkeeper.base.BasePresenter;
import com.ixrilor.shopkeeper.http.HttpRequestCallBack;
import com.ixrilor.shopkeeper.util.DateTimeUtils;
import com.ixrilor.shopkeeper.util.SignUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as presenter and as the HttpRequestCallBack for its own requests. Every request reuses
 * this instance as callback, so replies are told apart only by the request code passed with each
 * call.
 */
public class ShopPresenter extends BasePresenter implements HttpRequestCallBack {

    /**
     * Only the field matching the constructor that was called is set, and the rest stay null for
     * the life of the instance. That is why several reply branches and showFailReason test for
     * null before calling a view.
     */
    private ShopManagementView shopManagementView;
    private ShopConfigurationView shopConfigurationView;
    private GoodsManagementView goodsManagementView;
    private ActivityClassificationView activityClassificationView;
    private ActivityListView activityListView;
    private MonthTurnoverView monthTurnoverView;
    private DayTurnoverView dayTurnoverView;
    private DayTurnoverOrderView dayTurnoverOrderView;
    private RefundChildView refundChildView;
    private ShopRefundDetailView shopRefundDetailView;
    private UserOrderChildView userOrderChildView;
    private TodayTurnoverView todayTurnoverView;
    private OrderQuickOperationView orderQuickOperationView;
    private ShopOrderDetailView shopOrderDetailView;
    private ShopOrderRefundView shopOrderRefundView;
    private ActivityDetailView activityDetailView;
    private ActivityCreateView activityCreateView;

    /**
     * There is one constructor per view interface, and the argument type picks which single field
     * is filled. A screen therefore needs its own presenter rather than sharing one built for
     * another view.
     */
    public ShopPresenter(ShopManagementView shopManagementView) {
        this.shopManagementView = shopManagementView;
    }

    public ShopPresenter(ShopConfigurationView shopConfigurationView) {
        this.shopConfigurationView = shopConfigurationView;
    }

    public ShopPresenter(GoodsManagementView goodsManagementView) {
        this.goodsManagementView = goodsManagementView;
    }

    public ShopPresenter(ActivityClassificationView activityClassificationView) {
        this.activityClassificationView = activityClassificationView;
    }

    public ShopPresenter(ActivityListView activityListView) {
        this.activityListView = activityListView;
    }

    public ShopPresenter(MonthTurnoverView monthTurnoverView) {
        this.monthTurnoverView = monthTurnoverView;
    }

    public ShopPresenter(DayTurnoverView dayTurnoverView) {
        this.dayTurnoverView = dayTurnoverView;
    }

    public ShopPresenter(DayTurnoverOrderView dayTurnoverOrderView) {
        this.dayTurnoverOrderView = dayTurnoverOrderView;
    }

    public ShopPresenter(RefundChildView refundChildView) {
        this.refundChildView = refundChildView;
    }

    public ShopPresenter(ShopRefundDetailView shopRefundDetailView) {
        this.shopRefundDetailView = shopRefundDetailView;
    }

    public ShopPresenter(UserOrderChildView userOrderChildView) {
        this.userOrderChildView = userOrderChildView;
    }

    public ShopPresenter(TodayTurnoverView todayTurnoverView) {
        this.todayTurnoverView = todayTurnoverView;
    }

    public ShopPresenter(OrderQuickOperationView orderQuickOperationView) {
        this.orderQuickOperationView = orderQuickOperationView;
    }

    public ShopPresenter(ShopOrderDetailView shopOrderDetailView) {
        this.shopOrderDetailView = shopOrderDetailView;
    }

    public ShopPresenter(ShopOrderRefundView shopOrderRefundView) {
        this.shopOrderRefundView = shopOrderRefundView;
    }

    public ShopPresenter(ActivityDetailView activityDetailView) {
        this.activityDetailView = activityDetailView;
    }

    public ShopPresenter(ActivityCreateView activityCreateView) {
        this.activityCreateView = activityCreateView;
    }

    /**
     * Requests the current income and refund totals. Request code 51 routes the reply to the
     * shopManagementView branch, which reads the income and refundmoney strings from a JSON
     * object.
     */
    public void getShopManagement(String shop_id) {
        Map<String, String> map = new HashMap<>();
        map.put("version", "v1");
        map.put("shop_id", shop_id);
        map.put("timestamp", DateTimeUtils.getCurrentStamp());
        // signMap holds only the parameters that feed the signature and is never sent itself. As a
        // TreeMap it presents its keys in ascending order, here shop_id, timestamp, version,
        // whatever order they were put in.
        Map<String, String> signMap = new TreeMap<>();
        signMap.put("shop_id", shop_id);
        signMap.put("version", "v1");
        signMap.put("timestamp", DateTimeUtils.getCurrentStamp());
        // The sign is added last, once the values it covers are set. It joins the plain parameters
        // sent to the server.
        map.put("sign", SignUtils.getSign(signMap));
        // The request code must match a case in onHttpReqConnSuccess. The switch there has no
        // default branch, so a reply with an unmatched code is dropped.
        httpGetSingleRequest("http://api.example/v2stodaywatermoney", map, 51, this);
    }

    /**
     * Signs the same keys as getShopManagement, while type is sent but not signed. Code 72
     * delivers a TodayTurnover object to todayTurnoverView.
     */
    public void getTodayWaterDetail(String shop_id, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("version", "v1");
        map.put("shop_id", shop_id);
        map.put("type", type);
        map.put("timestamp", DateTimeUtils.getCurrentStamp());
        Map<String, String> signMap = new TreeMap<>();
        signMap.put("shop_id", shop_id);
        signMap.put("version", "v1");
        signMap.put("timestamp", DateTimeUtils.getCurrentStamp());
        map.put("sign", SignUtils.getSign(signMap));
        httpGetSingleRequest("http://api.example/v2stodaywater", map, 72, this);
    }

    /**
     * Signs shop_id, type and timestamp, while version is sent but not signed here. Code 71 yields
     * a UserOrder list that goes to whichever of the two order views this presenter was built
     * with.
     */
    public void getShopOrder(String shop_id, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("version", "v1");
        map.put("shop_id", shop_id);
        map.put("type", type);
        map.put("timestamp", DateTimeUtils.getCurrentStamp());
        Map<String, String> signMap = new TreeMap<>();
        signMap.put("shop_id", shop_id);
        signMap.put("type", type);
        signMap.put("timestamp", DateTimeUtils.getCurrentStamp());
        map.put("sign", SignUtils.getSign(signMap));
        httpGetSingleRequest("http://api.example/v2minapporder", map, 71, this);
    }

    /**
     * Sends version v2 with no timestamp or sign. Code 81 parses a ShopOrderDetail for
     * shopOrderDetailView.
     */
    public void getShopOrderDetail(String shop_id, String orderNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("version", "v2");
        map.put("shop_id", shop_id);
        map.put("ordernumber", orderNumber);
        httpGetSingleRequest("http://api.example/v2minappodetail", map, 81, this);
    }

    /**
     * Sends all five refund values but signs only shop_id, ordernumber, refundmoney and timestamp,
     * so omenu and remark travel outside the signature. It goes through httpSingleRequest rather
     * than httpGetSingleRequest. Code 82 ignores the reply body and only reports success to
     * shopOrderRefundView.
     */
    public void submitShopOrderRefund(String shop_id, String ordernumber, String refundmoney,
                                      String omenu, String remark) {
        Map<String, String> map = new HashMap<>();
        map.put("version", "v1");
        map.put("shop_id", shop_id);
        map.put("ordernumber", ordernumber);
        map.put("refundmoney", refundmoney);
        map.put("omenu", omenu);
        map.put("remark", remark);
        map.put("timestamp", DateTimeUtils.getCurrentStamp());
        Map<String, String> signMap = new TreeMap<>();
        signMap.put("shop_id", shop_id);
        signMap.put("ordernumber", ordernumber);
        signMap.put("refundmoney", refundmoney);
        signMap.put("timestamp", DateTimeUtils.getCurrentStamp());
        map.put("sign", SignUtils.getSign(signMap));
        httpSingleRequest("http://api.example/v2minapporefund", map, 82, this);
    }

    /**
     * Code 65 expects a JSON array of MonthTurnover entries for monthTurnoverView.
     */
    public void getHistoryOrderMonth(String shop_id) {
        Map<String, String> map = new HashMap<>();
        map.put("version", "v1");
        map.put("shop_id", shop_id);
        map.put("timestamp", DateTimeUtils.getCurrentStamp());
        Map<String, String> signMap = new TreeMap<>();
        signMap.put("shop_id", shop_id);
        signMap.put("version", "v1");
        signMap.put("timestamp", DateTimeUtils.getCurrentStamp());
        map.put("sign", SignUtils.getSign(signMap));
        httpGetSingleRequest("http://api.example/v2shistoryordermonth", map, 65, this);
    }

    /**
     * month is both sent and signed, so the sorted signature input is month, shop_id, timestamp,
     * version. Code 66 parses a single DayTurnover object, not an array.
     */
    public void getHistoryOrderDay(String shop_id, String month) {
        Map<String, String> map = new HashMap<>();
        map.put("version", "v1");
        map.put("shop_id", shop_id);
        map.put("month", month);
        map.put("timestamp", DateTimeUtils.getCurrentStamp());
        Map<String, String> signMap = new TreeMap<>();
        signMap.put("shop_id", shop_id);
        signMap.put("version", "v1");
        signMap.put("month", month);
        signMap.put("timestamp", DateTimeUtils.getCurrentStamp());
        map.put("sign", SignUtils.getSign(signMap));
        httpGetSingleRequest("http://api.example/v2shistoryorderday", map, 66, this);
    }

    /**
     * day_id is signed but type is not. Code 67 expects a JSON array of DayTurnoverOrder entries.
     */
    public void getHistoryOrderDayDetail(String shop_id, String day_id, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("version", "v1");
        map.put("shop_id", shop_id);
        map.put("day_id", day_id);
        map.put("type", type);
        map.put("timestamp", DateTimeUtils.getCurrentStamp());
        Map<String, String> signMap = new TreeMap<>();
        signMap.put("shop_id", shop_id);
        signMap.put("version", "v1");
        signMap.put("day_id", day_id);
        signMap.put("timestamp", DateTimeUtils.getCurrentStamp());
        map.put("sign", SignUtils.getSign(signMap));
        httpGetSingleRequest("http://api.example/v2shoddetail", map, 67, this);
    }

    /**
     * Unsigned request carrying only version, shop_id and type. Code 69 delivers a Refund list to
     * refundChildView.
     */
    public void getRefundList(String shop_id, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("version", "v1");
        map.put("shop_id", shop_id);
        map.put("type", type);
        httpGetSingleRequest("http://api.example/v2minapporefunds", map, 69, this);
    }

    /**
     * The order number goes out under the key rordernumber, not ordernumber as in the other order
     * calls. Code 70 parses a RefundDetail for shopRefundDetailView.
     */
    public void getRefundDetail(String shop_id, String orderNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("version", "v1");
        map.put("shop_id", shop_id);
        map.put("rordernumber", orderNumber);
        httpGetSingleRequest("http://api.example/v2minapporefunddetail", map, 70, this);
    }

    /**
     * Unsigned request. Code 54 expects a JSON array of Goods.
     */
    public void getGoodsManagement(String shop_id) {
        Map<String, String> map = new HashMap<>();
        map.put("version", "v1");
        map.put("shop_id", shop_id);
        httpGetSingleRequest("http://api.example/v2minappnewmenu", map, 54, this);
    }

    /**
     * Unsigned change to one item identified by mid, with type passed through as given. Code 55
     * hands the returned GoodsDetail to goodsOperationSuccess.
     */
    public void goodsOperation(String shop_id, String mid, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("version", "v1");
        map.put("shop_id", shop_id);
        map.put("mid", mid);
        map.put("type", type);
        httpSingleRequest("http://api.example/v2minappmud", map, 55, this);
    }

    /**
     * Stock travels as the string the caller supplies. Code 56 returns a GoodsDetail too, but to
     * goodsEditSuccess, a separate callback from the one goodsOperation reaches.
     */
    public void goodsStockEdit(String shop_id, String mid, String stock) {
        Map<String, String> map = new HashMap<>();
        map.put("version", "v1");
        map.put("shop_id", shop_id);
        map.put("mid", mid);
        map.put("stock", stock);
        httpSingleRequest("http://api.example/v2minappmstock", map, 56, this);
    }

    /**
     * Code 57 expects a JSON array of ActivityClassification entries for
     * activityClassificationView.
     */
    public void getGoodsActivityType(String shop_id) {
        Map<String, String> map = new HashMap<>();
        map.put("version", "v1");
        map.put("shop_id", shop_id);
        httpGetSingleRequest("http://api.example/v2minappsatype", map, 57, this);
    }

    /**
     * Code 64 expects a JSON array of ActivityDetail entries for activityListView.
     */
    public void getGoodsActivityList(String shop_id, int type) {
        Map<String, String> map = new HashMap<>();
        map.put("version", "v1");
        map.put("shop_id", shop_id);
        // Concatenating with an empty string turns the int into its decimal text, for example 3
        // becomes "3", because the map holds only strings.
        map.put("type", type + "");
        httpGetSingleRequest("http://api.example/v2minappsactivitys", map, 64, this);
    }

    /**
     * Signs shop_id, activityid and timestamp. Code 83 only calls revokeActivitySuccess without
     * reading the body.
     */
    public void revokeShopActivity(String shop_id, String activityid) {
        Map<String, String> map = new HashMap<>();
        map.put("version", "v1");
        map.put("shop_id", shop_id);
        map.put("activityid", activityid);
        map.put("timestamp", DateTimeUtils.getCurrentStamp());
        Map<String, String> signMap = new TreeMap<>();
        signMap.put("shop_id", shop_id);
        signMap.put("activityid", activityid);
        signMap.put("timestamp", DateTimeUtils.getCurrentStamp());
        map.put("sign", SignUtils.getSign(signMap));
        httpSingleRequest("http://api.example/v2minappsundoactivity", map, 83, this);
    }

    /**
     * starttime, endtime and rules are sent, but only shop_id, type and timestamp are signed. Code
     * 84 reports success to activityCreateView without reading the body.
     */
    public void createShopActivity(String shop_id, String type, String starttime, String endtime,
                                   String rules) {
        Map<String, String> map = new HashMap<>();
        map.put("version", "v1");
        map.put("shop_id", shop_id);
        map.put("type", type);
        map.put("starttime", starttime);
        map.put("endtime", endtime);
        map.put("rules", rules);
        map.put("timestamp", DateTimeUtils.getCurrentStamp());
        Map<String, String> signMap = new TreeMap<>();
        signMap.put("shop_id", shop_id);
        signMap.put("type", type);
        signMap.put("timestamp", DateTimeUtils.getCurrentStamp());
        map.put("sign", SignUtils.getSign(signMap));
        httpSingleRequest("http://api.example/v2minappssactivity", map, 84, this);
    }

    /**
     * Unsigned request. Code 52 parses the reply into a ShopConfiguration for
     * shopConfigurationView, the same view that saveAppConfig reports to.
     */
    public void getAppConfig(String shop_id) {
        Map<String, String> map = new HashMap<>();
        map.put("version", "v1");
        map.put("shop_id", shop_id);
        httpGetSingleRequest("http://api.example/v2minappsgetconfig", map, 52, this);
    }

    /**
     * Reads four values from shopConfiguration, so the argument must not be null. Only shop_id and
     * timestamp are signed, and code 53 confirms the save with no body parsing.
     */
    public void saveAppConfig(String shop_id, ShopConfiguration shopConfiguration) {
        Map<String, String> map = new HashMap<>();
        map.put("version", "v1");
        map.put("shop_id", shop_id);
        // String concatenation turns the business value into its text form before it enters the
        // string-only map.
        map.put("business", shopConfiguration.getBusiness() + "");
        map.put("start_time", shopConfiguration.getStart_time());
        map.put("end_time", shopConfiguration.getEnd_time());
        map.put("up_price", shopConfiguration.getUp_price());
        map.put("timestamp", DateTimeUtils.getCurrentStamp());
        Map<String, String> signMap = new TreeMap<>();
        signMap.put("shop_id", shop_id);
        signMap.put("timestamp", DateTimeUtils.getCurrentStamp());
        map.put("sign", SignUtils.getSign(signMap));
        httpSingleRequest("http://api.example/v2minappssaveconfig", map, 53, this);
    }

    /**
     * Signed with shop_id, ordernumber and timestamp. Code 73 tells the quick operation view and
     * the order detail view when present, so either of those screens can issue it.
     */
    public void mealOut(String shop_id, String orderNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("version", "v1");
        map.put("shop_id", shop_id);
        map.put("ordernumber", orderNumber);
        map.put("timestamp", DateTimeUtils.getCurrentStamp());
        Map<String, String> signMap = new TreeMap<>();
        signMap.put("shop_id", shop_id);
        signMap.put("ordernumber", orderNumber);
        signMap.put("timestamp", DateTimeUtils.getCurrentStamp());
        map.put("sign", SignUtils.getSign(signMap));
        httpSingleRequest("http://api.example/v2minapposend", map, 73, this);
    }

    /**
     * Signs the same keys as mealOut. Code 80 reports only to orderQuickOperationView, so this
     * call belongs to a presenter built with that view.
     */
    public void orderPrint(String shop_id, String orderNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("version", "v1");
        map.put("shop_id", shop_id);
        map.put("ordernumber", orderNumber);
        map.put("timestamp", DateTimeUtils.getCurrentStamp());
        Map<String, String> signMap = new TreeMap<>();
        signMap.put("shop_id", shop_id);
        signMap.put("ordernumber", orderNumber);
        signMap.put("timestamp", DateTimeUtils.getCurrentStamp());
        map.put("sign", SignUtils.getSign(signMap));
        httpSingleRequest("http://api.example/v2minappoprint", map, 80, this);
    }

    /**
     * Dispatches on the request code given when the call was sent. Most branches first parse the
     * body with org.json, which throws JSONException when the text is not the expected object or
     * array. They then pass its toString form to Gson for typed mapping. When parsing fails the
     * exception is only printed, so the view receives neither a success nor a failed call. Codes
     * not listed are ignored.
     */
    @Override
    public void onHttpReqConnSuccess(int what, String response) {
        switch (what) {
            case 51:
                try {
                    // The body must be a JSON object holding income and refundmoney. getString
                    // throws if either key is absent, which lands in the catch below.
                    JSONObject jsonObject = new JSONObject(response);
                    shopManagementView.getShopManagementSuccess(jsonObject.getString("income"),
                            jsonObject.getString("refundmoney"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 52:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The reply is parsed twice: org.json checks that it is an object, then Gson
                    // maps its fields by name onto ShopConfiguration.
                    shopConfigurationView.getShopConfigurationSuccess(new Gson().fromJson(jsonObject
                            .toString(), ShopConfiguration.class));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 53:
                // A save needs only the call to succeed, and the body is not read.
                shopConfigurationView.saveShopConfigurationSuccess();
                break;
            case 54:
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    // The anonymous TypeToken subclass keeps the generic List of Goods type
                    // available at runtime. Gson can then build Goods elements instead of untyped
                    // maps.
                    List<Goods> list = new Gson().fromJson(jsonArray.toString(), new
                            TypeToken<List<Goods>>() {
                            }.getType());
                    goodsManagementView.getGoodsManagementSuccess(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 55:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    goodsManagementView.goodsOperationSuccess(new Gson().fromJson(jsonObject
                            .toString(), GoodsDetail.class));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 56:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    goodsManagementView.goodsEditSuccess(new Gson().fromJson(jsonObject.toString(),
                            GoodsDetail.class));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 57:
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    List<ActivityClassification> list = new Gson().fromJson(jsonArray.toString(),
                            new TypeToken<List<ActivityClassification>>() {
                            }.getType());
                    activityClassificationView.getActivityClassificationSuccess(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 64:
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    List<ActivityDetail> list = new Gson().fromJson(jsonArray.toString(),
                            new TypeToken<List<ActivityDetail>>() {
                            }.getType());
                    activityListView.getActivityListSuccess(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 65:
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    List<MonthTurnover> list = new Gson().fromJson(jsonArray.toString(),
                            new TypeToken<List<MonthTurnover>>() {
                            }.getType());
                    monthTurnoverView.getMonthTurnoverSuccess(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 66:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    dayTurnoverView.getDayTurnoverSuccess(new Gson().fromJson(jsonObject.toString(),
                            DayTurnover.class));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 67:
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    List<DayTurnoverOrder> list = new Gson().fromJson(jsonArray.toString(),
                            new TypeToken<List<DayTurnoverOrder>>() {
                            }.getType());
                    dayTurnoverOrderView.getDayTurnoverOrderSuccess(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 69:
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    List<Refund> list = new Gson().fromJson(jsonArray.toString(),
                            new TypeToken<List<Refund>>() {
                            }.getType());
                    refundChildView.getRefundSuccess(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 70:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    RefundDetail refundDetail = new Gson().fromJson(jsonObject.toString(),
                            RefundDetail.class);
                    shopRefundDetailView.getRefundDetailSuccess(refundDetail);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 71:
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    List<UserOrder> list = new Gson().fromJson(jsonArray.toString(),
                            new TypeToken<List<UserOrder>>() {
                            }.getType());
                    // the order list is shared by the order list page and the quick operation page
                    if (userOrderChildView != null) {
                        userOrderChildView.getUserOrderSuccess(list);
                    }
                    // Each order view is called only if it is the one the constructor bound. With
                    // one field set per instance, at most one of the two runs.
                    if (orderQuickOperationView != null) {
                        orderQuickOperationView.getUserOrderSuccess(list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 72:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    TodayTurnover todayTurnover = new Gson().fromJson(jsonObject.toString(),
                            TodayTurnover.class);
                    todayTurnoverView.getTodayTurnoverSuccess(todayTurnover);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Either the quick operation screen or the order detail screen may have sent mealOut,
            // so both are checked and only the bound one is told.
            case 73:
                if (orderQuickOperationView != null) {
                    orderQuickOperationView.mealOutSuccess();
                }
                if (shopOrderDetailView != null){
                    shopOrderDetailView.mealOutSuccess();
                }
                break;
            // Calls orderQuickOperationView with no null test, so it relies on the presenter
            // having been built with that view.
            case 80:
                orderQuickOperationView.orderPrintSuccess();
                break;
            case 81:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    ShopOrderDetail shopOrderDetail = new Gson().fromJson(jsonObject.toString(),
                            ShopOrderDetail.class);
                    shopOrderDetailView.getShopOrderDetailSuccess(shopOrderDetail);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Codes 82 to 84 confirm a change and each calls one fixed view with no null test.
            // These requests must come from a presenter bound to that view.
            case 82:
                shopOrderRefundView.submitShopOrderRefundSuccess();
                break;
            case 83:
                activityDetailView.revokeActivitySuccess();
                break;
            case 84:
                activityCreateView.createShopActivitySuccess();
                break;
        }
    }

    /**
     * Connection-level failure. The error text passed in is not used; the bound view gets the
     * app_net_error string resource instead.
     */
    @Override
    public void onHttpReqConnFailure(int statusCode, String error_msg) {
        showFailReason(ShopApplication.getInstance().getString(R.string.app_net_error));
    }

    /**
     * Failure that carries a JSON body. optInt yields 0 when status is absent and optString yields
     * an empty string when message is absent. A body without status therefore falls to the default
     * branch.
     */
    @Override
    public void onHttpReqConnFailure(int statusCode, JSONObject response) {
        int status = response.optInt("status");
        String failReason = response.optString("message");
        // Only status 400 passes the server's message through. For example, a body with status 400
        // hands its message to the view, while status 500, 0 or any other value shows the generic
        // network error.
        switch (status) {
            case 400:
                showFailReason(failReason);
                break;
            default:
                showFailReason(ShopApplication.getInstance().getString(R.string.app_net_error));
                break;
        }
    }

    /**
     * Sends the reason to the failed method of every view field that is not null. Each constructor
     * sets a single field, so only the screen that owns this presenter is told, whichever of its
     * requests failed.
     */
    private void showFailReason(String failReason) {
        if (shopManagementView != null) {
            shopManagementView.failed(failReason);
        }
        if (shopConfigurationView != null) {
            shopConfigurationView.failed(failReason);
        }
        if (goodsManagementView != null) {
            goodsManagementView.failed(failReason);
        }
        if (activityClassificationView != null) {
            activityClassificationView.failed(failReason);
        }
        if (activityListView != null) {
            activityListView.failed(failReason);
        }
        if (monthTurnoverView != null) {
            monthTurnoverView.failed(failReason);
        }
        if (dayTurnoverView != null) {
            dayTurnoverView.failed(failReason);
        }
        if (dayTurnoverOrderView != null) {
            dayTurnoverOrderView.failed(failReason);
        }
        if (refundChildView != null) {
            refundChildView.failed(failReason);
        }
        if (shopRefundDetailView != null) {
            shopRefundDetailView.failed(failReason);
        }
        if (userOrderChildView != null) {
            userOrderChildView.failed(failReason);
        }
        if (todayTurnoverView != null) {
            todayTurnoverView.failed(failReason);
        }
        if (orderQuickOperationView != null) {
            orderQuickOperationView.failed(failReason);
        }
        if (shopOrderDetailView != null) {
            shopOrderDetailView.failed(failReason);
        }
        if (shopOrderRefundView != null) {
            shopOrderRefundView.failed(failReason);
        }
        if (activityDetailView != null) {
            activityDetailView.failed(failReason);
        }
        if (activityCreateView != null) {
            activityCreateView.failed(failReason);
        }
    }
}
