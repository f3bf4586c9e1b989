/*
 * Sends menu, delivery, order-confirm, order-submit and payment requests through BasePresenter's
 * HTTP helpers and turns the JSON replies into model objects for a view. Each request passes an
 * integer code (18, 19, 23, 24 or 48) together with this object as the callback.
 * onHttpReqConnSuccess switches on that code to pick the model type and the view to call. Each
 * instance holds exactly one of four view references, set by the constructor used, so a request
 * works only on a presenter whose view field matches the one its reply case calls. Failures go
 * through showFailReason to whichever view is set.
 */
package com.ixrilor.shopkeeper.activity.dish.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.ShopApplication;
import com.ixrilor.shopkeeper.activity.dish.model.BrandAll;
import com.ixrilor.shopkeeper.activity.dish.model.Distribution;
import com.ixrilor.shopkeeper.activity.dish.model.OrderConfirm;
import com.ixrilor.shopkeeper.activity.dish.model.OrderPay;
import com.ixrilor.shopkeeper.activity.dish.model.PayInfo;
import com.ixrilor.shopkeeper.activity.dish.view.AllOfDishView;
import com.ixrilor.shopkeeper.activity.dish.view.DistributionView;
import com.ixrilor.shopkeeper.activity.dish.view.OrderConfirmView;
import com.ixrilor.shopkeeper.activity.dish.view.OrderPayView;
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

public class DishPresenter extends BasePresenter implements HttpRequestCallBack {

    /**
     * Only the field matching the chosen constructor is non-null; showFailReason relies on the
     * null checks to find it.
     */
    private AllOfDishView allOfDishView;
    private DistributionView distributionView;
    private OrderConfirmView orderConfirmView;
    private OrderPayView orderPayView;

    public DishPresenter(AllOfDishView allOfDishView) {
        this.allOfDishView = allOfDishView;
    }

    public DishPresenter(DistributionView distributionView) {
        this.distributionView = distributionView;
    }

    public DishPresenter(OrderConfirmView orderConfirmView) {
        this.orderConfirmView = orderConfirmView;
    }

    public DishPresenter(OrderPayView orderPayView) {
        this.orderPayView = orderPayView;
    }

    /**
     * Loads the menu for shop_id with code 18, unsigned and through httpGetSingleRequest, unlike
     * the other requests here; the reply is handled as a JSON array of BrandAll.
     */
    public void getAllOfDish(String shop_id) {
        Map<String, String> params = new HashMap<>();
        params.put("version", "v1");
        params.put("shop_id", shop_id);
        httpGetSingleRequest("https://shop.example/v2imenu", params, 18, this);
    }

    /**
     * Uses code 19. pids is sent as given and is not covered by the sign, which is built only from
     * shop_id and timestamp.
     */
    public void getDistribution(String shop_id, String pids) {
        Map<String, String> params = new HashMap<>();
        params.put("version", "v2");
        params.put("shop_id", shop_id);
        params.put("pids", pids);
        params.put("timestamp", DateTimeUtils.getCurrentStamp());
        // A TreeMap keeps its keys sorted, so the map handed to SignUtils.getSign iterates
        // alphabetically, here shop_id then timestamp.
        Map<String, String> stringMap = new TreeMap<>();
        stringMap.put("shop_id", shop_id);
        stringMap.put("timestamp", DateTimeUtils.getCurrentStamp());
        params.put("sign", SignUtils.getSign(stringMap));
        httpSingleRequest("https://shop.example/v2ofpre", params, 19, this);
    }

    /**
     * 点餐单确认订单
     *
     * @param shop_id      商品所在的商家ID
     * @param delivertypes 配送方式
     * @param remark       对于整个订单的描述
     * @param products     商品的json
     */
    public void orderConfirm(String shop_id, String delivertypes, String remark, String products) {
        Map<String, String> params = new HashMap<>();
        params.put("version", "v2");
        params.put("shop_id", shop_id);
        params.put("delivertypes", delivertypes);
        params.put("remark", remark);
        params.put("products", products);
        params.put("timestamp", DateTimeUtils.getCurrentStamp());
        // The sign covers delivertypes, shop_id and timestamp, in that sorted order; remark and
        // products are sent unsigned. The reply, code 23, is delivered to distributionView, so
        // call this on a presenter built with a DistributionView.
        Map<String, String> stringMap = new TreeMap<>();
        stringMap.put("shop_id", shop_id);
        stringMap.put("delivertypes", delivertypes);
        stringMap.put("timestamp", DateTimeUtils.getCurrentStamp());
        params.put("sign", SignUtils.getSign(stringMap));
        httpSingleRequest("https://shop.example/v2opre", params, 23, this);

    }

    /**
     * Sends the same parameters and sign as orderConfirm but to the save endpoint with code 24.
     * Its reply goes to orderConfirmView, so the presenter must be built with an OrderConfirmView.
     */
    public void orderSubmit(String shop_id, String delivertypes, String remark, String products) {
        Map<String, String> params = new HashMap<>();
        params.put("version", "v2");
        params.put("shop_id", shop_id);
        params.put("delivertypes", delivertypes);
        params.put("remark", remark);
        params.put("products", products);
        params.put("timestamp", DateTimeUtils.getCurrentStamp());
        Map<String, String> stringMap = new TreeMap<>();
        stringMap.put("shop_id", shop_id);
        stringMap.put("delivertypes", delivertypes);
        stringMap.put("timestamp", DateTimeUtils.getCurrentStamp());
        params.put("sign", SignUtils.getSign(stringMap));
        httpSingleRequest("https://shop.example/v2osave", params, 24, this);

    }

    /**
     * 根据订单id来进行订单的后续的支付流程
     *
     * @param ordernumber 订单号
     * @param paytype     支付方式
     */
    public void pay(String ordernumber, String paytype) {
        // Uses code 48; the sign covers ordernumber and timestamp but not paytype, and the reply
        // goes to orderPayView.
        Map<String, String> params = new HashMap<>();
        params.put("version", "v1");
        params.put("ordernumber", ordernumber);
        params.put("paytype", paytype);
        params.put("timestamp", DateTimeUtils.getCurrentStamp());
        Map<String, String> stringMap = new TreeMap<>();
        stringMap.put("ordernumber", ordernumber);
        stringMap.put("timestamp", DateTimeUtils.getCurrentStamp());
        params.put("sign", SignUtils.getSign(stringMap));
        httpSingleRequest("https://shop.example/v2opay", params, 48, this);

    }

    @Override
    public void onHttpReqConnSuccess(int what, String json) {


        // what is the code the request passed in; any other code matches no case and nothing
        // happens.
        switch (what) {
            case 18:  // 获取所有系列产品的信息
                try {
                    // The body is parsed by org.json first and then re-serialised for Gson. A body
                    // that is not a JSON array throws JSONException, which is only printed, so the
                    // view receives no callback.
                    JSONArray jsonArray = new JSONArray(json);
                    Gson gson = new Gson();
                    List<BrandAll> brandAllList = gson.fromJson(jsonArray.toString(),
                            new TypeToken<List<BrandAll>>() {
                            }.getType());

                    allOfDishView.getAllOfDishSuccess(brandAllList);
                } catch (JSONException e) {

                    e.printStackTrace();
                }
                break;
            case 19: // 配送方式
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    Gson gson = new Gson();
                    Distribution distribution = gson.fromJson(jsonObject.toString(), Distribution.class);
                    distributionView.getDistributionSuccess(distribution);
                } catch (JSONException e) {

                    e.printStackTrace();
                }
                break;
            case 23: // 确认订单
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    Gson gson = new Gson();
                    OrderConfirm orderConfirm = gson.fromJson(jsonObject.toString(), OrderConfirm.class);
                    // The confirmation goes to distributionView, not orderConfirmView; on a
                    // presenter built with another view this field is null and the call throws
                    // NullPointerException.
                    distributionView.getOrderConfirmSuccess(orderConfirm);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 24: // 提交订单
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    Gson gson = new Gson();
                    OrderPay orderPay = gson.fromJson(jsonObject.toString(), OrderPay.class);
                    // The OrderPay from submitting is handed to orderConfirmView's
                    // getOrderConfirmSuccess.
                    orderConfirmView.getOrderConfirmSuccess(orderPay);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 48: // 支付
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    Gson gson = new Gson();
                    PayInfo payInfo = gson.fromJson(jsonObject.toString(), PayInfo.class);
                    orderPayView.getOrderPaySuccess(payInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

        }

    }

    @Override
    public void onHttpReqConnFailure(int statusCode, JSONObject jsonObject) {
        // A body status of 400 reaches the view with the server message; any other status with the
        // generic network error text.
        int code = jsonObject.optInt("status");
        String failReason = jsonObject.optString("message");
        switch (code) {
            case 400:
                showFailReason(failReason);
                break;
            default:
                showFailReason(ShopApplication.getInstance().getString(R.string.app_net_error));
                break;
        }
    }

    @Override
    public void onHttpReqConnFailure(int statusCode, String failReason) {
        // For every failure of this kind, the transport's failReason text is replaced by the
        // generic network error string.
        showFailReason(ShopApplication.getInstance().getString(R.string.app_net_error));
    }


    /**
     * 请求失败，提示用户相关mes
     *
     * @param failReason 失败原因
     */
    private void showFailReason(String failReason) {
        // Each constructor sets just one view, so the message reaches exactly one of these four
        // views.
        if (allOfDishView != null) {
            allOfDishView.failed(failReason);
        }

        if (distributionView != null) {
            distributionView.failed(failReason);
        }

        if (orderConfirmView != null) {
            orderConfirmView.failed(failReason);
        }
        if (orderPayView != null) {
            orderPayView.failed(failReason);
        }
    }


}
