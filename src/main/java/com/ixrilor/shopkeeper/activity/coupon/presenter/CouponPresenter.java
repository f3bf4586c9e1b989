/*
 * Fetches a shop's coupon list or one coupon's detail over HTTP GET and hands the parsed result,
 * or a failure message, to the view it was built with. Each request carries a request code, and
 * onHttpReqConnSuccess switches on that code to choose the parser and the view callback. Code 86
 * goes to couponView and 87 to couponDetailView, so the list request needs the CouponView
 * constructor and the detail request the CouponDetailView one; failures go through showFailReason
 * to whichever view is set.
 */
package com.ixrilor.shopkeeper.activity.coupon.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.ShopApplication;
import com.ixrilor.shopkeeper.activity.coupon.model.Coupon;
import com.ixrilor.shopkeeper.activity.coupon.model.CouponDetail;
import com.ixrilor.shopkeeper.activity.coupon.view.CouponDetailView;
import com.ixrilor.shopkeeper.activity.coupon.view.CouponView;
import com.ixrilor.shopkeeper.base.BasePresenter;
import com.ixrilor.shopkeeper.http.HttpRequestCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CouponPresenter extends BasePresenter implements HttpRequestCallBack {

    private CouponView couponView;
    private CouponDetailView couponDetailView;

    public CouponPresenter(CouponView couponView) {
        this.couponView = couponView;
    }

    public CouponPresenter(CouponDetailView couponDetailView) {
        this.couponDetailView = couponDetailView;
    }

    public void getShopCouponList(String shop_id) {

        Map<String, String> params = new HashMap<String, String>();

        params.put("version", "v1");
        params.put("shop_id", shop_id);

        httpGetSingleRequest("http://service.example/v2ipslist", params, 86, this);

    }

    /**
     * pft_id and stk_id are sent only when non-null, so a caller can pass either one; shop_id and
     * type are put in the map as given.
     */
    public void getShopCouponDetail(String shop_id, String pft_id, String stk_id, String type) {

        Map<String, String> params = new HashMap<String, String>();

        params.put("version", "v1");
        params.put("shop_id", shop_id);
        if (pft_id != null) { params.put("pft_id", pft_id);}
        if (stk_id != null) { params.put("stk_id", stk_id);}
        params.put("type", type);

        httpGetSingleRequest("http://service.example/v2ipsdetail", params, 87, this);
    }

    @Override
    public void onHttpReqConnSuccess(int req_code, String response_str) {
        switch (req_code) {

            // coupon list
            case 86:

                // A body that is not a JSON object throws JSONException, which is only printed, so
                // the view gets neither a success nor a failure call.
                try {
                    //当请求成功时返回的都是json对象，因此使用JSONObject来接收返回的json串
                    JSONObject respObj = new JSONObject(response_str);
                    //处理不同情况返回的数据，此处是请求成功
                    Coupon coupon = new Gson().fromJson(respObj.toString(), Coupon.class);
                    couponView.getCouponListSuccess(coupon);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;

            // coupon detail
            case 87:

                try {
                    // Here the body must be a JSON array; the array is turned back into a string
                    // so Gson can map each element to a CouponDetail.
                    JSONArray jsonArray = new JSONArray(response_str);

                    List<CouponDetail> couponDetailList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<CouponDetail>>() {
                    }.getType());
                    couponDetailView.getCouponDetailSuccess(couponDetailList);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            default:

                // A response whose request code matches neither case is reported with the generic
                // network error text.
                showFailReason(ShopApplication.getInstance().getString(R.string.app_net_error));

                break;
        }
    }

    @Override
    public void onHttpReqConnFailure(int req_code, JSONObject error_obj) {

        // optInt gives 0 when status is absent. Only status 400 shows the message; every other
        // status shows the generic network error text.
        int status = error_obj.optInt("status");
        String failReason = error_obj.optString("message");

        switch (status) {

            case 400:

                showFailReason(failReason);

                break;

            default:
                break;
        }
    }

    @Override
    public void onHttpReqConnFailure(int req_code, String error_msg) {
        // The error message is not shown; every failure of this kind uses the generic network
        // error text.
        showFailReason(ShopApplication.getInstance().getString(R.string.app_net_error));
    }

    private void showFailReason(String failReason) {
        if (couponView != null) {
            couponView.failed(failReason);
        }
        if (couponDetailView != null) {
            couponDetailView.failed(failReason);
        }
    }
}
