/*
 * Sends three kinds of request and routes each response back to the screen that asked: the home
 * screen data, the count of unpaid orders, and a coupon purchase. Each request goes through the
 * base presenter's HTTP helpers with its own request code (90, 91 or 92), and onHttpReqConnSuccess
 * picks a parser by that code. A presenter is built for either a MainView or a CouponPayView, and
 * the other field stays null, so the failure handlers check both. The two signed requests add a
 * timestamp and a sign computed by SignUtils over a TreeMap that holds only some of the sent
 * parameters.
 */
package com.ixrilor.shopkeeper.activity.main.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.ShopApplication;
import com.ixrilor.shopkeeper.activity.dish.model.PayInfo;
import com.ixrilor.shopkeeper.activity.main.model.Brand;
import com.ixrilor.shopkeeper.activity.main.model.Mark;
import com.ixrilor.shopkeeper.activity.main.model.Recommend;
import com.ixrilor.shopkeeper.activity.main.model.ShopInfo;
import com.ixrilor.shopkeeper.activity.main.view.CouponPayView;
import com.ixrilor.shopkeeper.activity.main.view.MainView;
import com.ixrilor.shopkeeper.base.BasePresenter;
import com.ixrilor.shopkeeper.http.HttpRequestCallBack;
import com.ixrilor.shopkeeper.util.DateTimeUtils;
import com.ixrilor.shopkeeper.util.SignUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MainPresenter extends BasePresenter implements HttpRequestCallBack {
    /**
     * Set only by the MainView constructor; null when the presenter serves a CouponPayView.
     */
    private MainView mainView;
    /**
     * Set only by the CouponPayView constructor; null when the presenter serves a MainView.
     */
    private CouponPayView couponPayView;

    public MainPresenter(MainView mainView) {
        this.mainView = mainView;
    }

    public MainPresenter(CouponPayView couponPayView) {
        this.couponPayView = couponPayView;
    }

    /**
     * 首页数据：店铺信息、常见问题、品牌和两组推荐小票
     */
    public void getMainData(String shop_id) {
        Map<String, String> params = new HashMap<>();
        params.put("version", "v1");
        params.put("shop_id", shop_id);
        // Request code 90 selects the home-data parser in onHttpReqConnSuccess; this request has
        // no timestamp or sign.
        httpGetSingleRequest("http://api.example/v2mindex", params, 90, this);
    }

    /**
     * 未支付的订货单数量
     */
    public void getOrderNoPay(String shop_id) {
        Map<String, String> params = new HashMap<>();
        params.put("version", "v1");
        params.put("shop_id", shop_id);
        params.put("timestamp", DateTimeUtils.getCurrentStamp());
        // A TreeMap iterates its keys in sorted order, so SignUtils sees shop_id and then
        // timestamp; version is sent but is not part of the signed set.
        Map<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("shop_id", shop_id);
        sortedMap.put("timestamp", DateTimeUtils.getCurrentStamp());
        params.put("sign", SignUtils.getSign(sortedMap));
        httpGetSingleRequest("http://shop.storeapp.example/v2onopay", params, 91, this);
    }

    /**
     * 购买小票，paytype "20" 支付宝 / "21" 微信，tickets 为 {"pfks":[...],"stks":[...]}
     */
    public void couponPay(String shop_id, String paytype, String tickets) {
        Map<String, String> params = new HashMap<>();
        params.put("version", "v1");
        params.put("shop_id", shop_id);
        params.put("paytype", paytype);
        params.put("tickets", tickets);
        params.put("timestamp", DateTimeUtils.getCurrentStamp());
        // The signed set is paytype, shop_id and timestamp, in key order; tickets and version are
        // sent but not signed.
        Map<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("shop_id", shop_id);
        sortedMap.put("paytype", paytype);
        sortedMap.put("timestamp", DateTimeUtils.getCurrentStamp());
        params.put("sign", SignUtils.getSign(sortedMap));
        // Uses httpSingleRequest, while the two requests above use httpGetSingleRequest.
        httpSingleRequest("http://service.example/v2ipspay", params, 92, this);
    }

    @Override
    public void onHttpReqConnSuccess(int requestCode, String responseString) {
        try {
            // The request code decides how the body is parsed; a code with no case here is ignored
            // and no view is called.
            switch (requestCode) {
                case 90:
                    // The body must hold the objects shopinfo, mark, recommend1 and recommend2 and
                    // the array brands; if any is missing, getJSONObject or getJSONArray throws
                    // JSONException, the catch below logs it, and the view gets no callback.
                    JSONObject rootObject = new JSONObject(responseString);
                    Gson gson = new Gson();
                    ShopInfo shopInfo = gson.fromJson(rootObject.getJSONObject("shopinfo").toString(), ShopInfo.class);
                    Mark mark = gson.fromJson(rootObject.getJSONObject("mark").toString(), Mark.class);
                    List<Brand> brands = gson.fromJson(rootObject.getJSONArray("brands").toString(), new TypeToken<List<Brand>>() {
                    }.getType());
                    Recommend recommend1 = gson.fromJson(rootObject.getJSONObject("recommend1").toString(), Recommend.class);
                    Recommend recommend2 = gson.fromJson(rootObject.getJSONObject("recommend2").toString(), Recommend.class);
                    mainView.getMainDataSuccess(shopInfo, mark, brands, recommend1, recommend2);
                    break;
                case 91:
                    // optInt gives 0 when count is absent or not a number, so the view then shows
                    // 0 unpaid orders.
                    mainView.getOrderCount(new JSONObject(responseString).optInt("count"));
                    break;
                case 92:
                    // The whole response body is mapped onto PayInfo, with no wrapping object.
                    couponPayView.getCouponPaySuccess(new Gson().fromJson(responseString, PayInfo.class));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHttpReqConnFailure(int requestCode, JSONObject responseObject) {
        // optInt and optString return 0 and an empty string when a key is missing, so a body with
        // no status falls to the default branch.
        int status = responseObject.optInt("status");
        String failReason = responseObject.optString("message");
        // Only status 400 shows the server's message; any other status is reported as a generic
        // network error.
        switch (status) {
            case 400:
                if (mainView != null) {
                    mainView.failed(failReason);
                }
                if (couponPayView != null) {
                    couponPayView.failed(failReason);
                }
                break;
            default:
                // Hands off to the String overload, which drops failReason and shows the app's
                // network-error text instead.
                onHttpReqConnFailure(requestCode, failReason);
                break;
        }
    }

    @Override
    public void onHttpReqConnFailure(int requestCode, String errorMsg) {
        // errorMsg is not used; the user always sees the fixed app_net_error string.
        String failReason = ShopApplication.getInstance().getString(R.string.app_net_error);
        if (mainView != null) {
            // MainView gets netFailed, which shows its no-network page, rather than the failed
            // used for a 400 reply.
            mainView.netFailed(failReason);
        }
        if (couponPayView != null) {
            couponPayView.failed(failReason);
        }
    }
}
