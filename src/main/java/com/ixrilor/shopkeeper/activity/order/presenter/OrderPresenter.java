/*
 * Sends signed order requests and turns their responses into calls on the view the presenter was
 * built with. Each request method puts its arguments, a version and a timestamp into the sent
 * parameters, signs a sorted copy of a subset of them, and passes an integer request code to the
 * base presenter's HTTP helper with this as the callback. onHttpReqConnSuccess switches on that
 * code, parses the body with org.json and Gson, and calls the matching view, while failures go to
 * every view that is set. Each constructor sets just one of the four view fields, so each request
 * must be made on an instance built with the view its response case calls.
 */
package com.ixrilor.shopkeeper.activity.order.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.ShopApplication;
import com.ixrilor.shopkeeper.activity.dish.model.Order;
import com.ixrilor.shopkeeper.activity.dish.model.OrderPay;
import com.ixrilor.shopkeeper.activity.dish.view.OrderPayView;
import com.ixrilor.shopkeeper.activity.order.model.OrderList;
import com.ixrilor.shopkeeper.activity.order.model.OrderOut;
import com.ixrilor.shopkeeper.activity.order.view.OrderDetailView;
import com.ixrilor.shopkeeper.activity.order.view.OrderOutStockView;
import com.ixrilor.shopkeeper.activity.order.view.OrderView;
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

public class OrderPresenter extends BasePresenter implements HttpRequestCallBack {
    private OrderView orderView;
    private OrderDetailView orderDetailView;
    private OrderOutStockView orderOutStockView;
    private OrderPayView orderPayView;

    public OrderPresenter(OrderView orderView) {
        this.orderView = orderView;
    }

    public OrderPresenter(OrderDetailView orderDetailView) {
        this.orderDetailView = orderDetailView;
    }

    public OrderPresenter(OrderOutStockView orderOutStockView) {
        this.orderOutStockView = orderOutStockView;
    }

    public OrderPresenter(OrderPayView orderPayView) {
        this.orderPayView = orderPayView;
    }

    /**
     * A TreeMap keeps its keys in alphabetical order, so the sign covers shop_id, timestamp and
     * type in that order; version is sent but not signed.
     */
    public void getMyOrderList(String shop_id, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("version", "v1");
        params.put("shop_id", shop_id);
        params.put("type", type);
        params.put("timestamp", DateTimeUtils.getCurrentStamp());
        Map<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("shop_id", shop_id);
        sortedMap.put("type", type);
        sortedMap.put("timestamp", DateTimeUtils.getCurrentStamp());
        params.put("sign", SignUtils.getSign(sortedMap));
        // Request code 25 routes the response to getOrderListSuccess on the list view.
        httpGetSingleRequest("http://shop.storeapp.example/v2olist", params, 25, this);
    }

    public void getOrderDetail(String shop_id, String order_id) {
        Map<String, String> params = new HashMap<>();
        params.put("version", "v2");
        params.put("shop_id", shop_id);
        params.put("order_id", order_id);
        params.put("timestamp", DateTimeUtils.getCurrentStamp());
        Map<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("shop_id", shop_id);
        sortedMap.put("order_id", order_id);
        sortedMap.put("timestamp", DateTimeUtils.getCurrentStamp());
        params.put("sign", SignUtils.getSign(sortedMap));
        // Request code 32 parses the body as one Order for the detail view; this request is the
        // one sent with version v2.
        httpGetSingleRequest("http://shop.storeapp.example/v2odetail", params, 32, this);
    }

    /**
     * Cancel and complete both name the order by its number, sign only ordernumber and timestamp,
     * and use success cases that ignore the response body.
     */
    public void getOrderCancel(String ordernumber) {
        Map<String, String> params = new HashMap<>();
        params.put("version", "v1");
        params.put("ordernumber", ordernumber);
        params.put("timestamp", DateTimeUtils.getCurrentStamp());
        Map<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("ordernumber", ordernumber);
        sortedMap.put("timestamp", DateTimeUtils.getCurrentStamp());
        params.put("sign", SignUtils.getSign(sortedMap));
        httpSingleRequest("http://shop.storeapp.example/v2ocancel", params, 33, this);
    }

    public void orderComplete(String ordernumber) {
        Map<String, String> params = new HashMap<>();
        params.put("version", "v1");
        params.put("ordernumber", ordernumber);
        params.put("timestamp", DateTimeUtils.getCurrentStamp());
        Map<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("ordernumber", ordernumber);
        sortedMap.put("timestamp", DateTimeUtils.getCurrentStamp());
        params.put("sign", SignUtils.getSign(sortedMap));
        httpSingleRequest("http://shop.storeapp.example/v2ocomplete", params, 49, this);
    }

    public void orderOutProduct(String order_id) {
        Map<String, String> params = new HashMap<>();
        params.put("version", "v1");
        params.put("order_id", order_id);
        params.put("timestamp", DateTimeUtils.getCurrentStamp());
        Map<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("order_id", order_id);
        sortedMap.put("timestamp", DateTimeUtils.getCurrentStamp());
        params.put("sign", SignUtils.getSign(sortedMap));
        // Request code 101 returns the order's products as a list of OrderOut for the out-of-stock
        // view.
        httpGetSingleRequest("http://shop.storeapp.example/v2ogetproduct", params, 101, this);
    }

    /**
     * The outproducts JSON and the remark are sent, but the signed map holds only order_id and
     * timestamp.
     */
    public void submitOrderOutProduct(String order_id, String json, String remark) {
        Map<String, String> params = new HashMap<>();
        params.put("version", "v1");
        params.put("order_id", order_id);
        params.put("outproducts", json);
        params.put("remark", remark);
        params.put("timestamp", DateTimeUtils.getCurrentStamp());
        Map<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("order_id", order_id);
        sortedMap.put("timestamp", DateTimeUtils.getCurrentStamp());
        params.put("sign", SignUtils.getSign(sortedMap));
        httpSingleRequest("http://shop.storeapp.example/v2ooutorder", params, 102, this);
    }

    public void toPay(String ordernumber) {
        Map<String, String> params = new HashMap<>();
        params.put("version", "v1");
        params.put("ordernumber", ordernumber);
        params.put("timestamp", DateTimeUtils.getCurrentStamp());
        Map<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("ordernumber", ordernumber);
        sortedMap.put("timestamp", DateTimeUtils.getCurrentStamp());
        params.put("sign", SignUtils.getSign(sortedMap));
        // The response for request code 34 goes to the detail view, the pay view, or both if set,
        // so this request can be made from either screen.
        httpGetSingleRequest("http://shop.storeapp.example/v2otopay", params, 34, this);
    }

    @Override
    public void onHttpReqConnSuccess(int requestCode, String responseString) {
        // The case labels must match the codes passed by the request methods; a code with no case
        // is ignored.
        switch (requestCode) {
            case 25:
                JSONArray orderListArray = null;
                try {
                    // The body is parsed with org.json first, so malformed text raises
                    // JSONException, which is printed, and no view is called; the parsed array is
                    // then serialized again for Gson to map into typed objects.
                    orderListArray = new JSONArray(responseString);
                    List<OrderList> orderListList = new Gson().fromJson(orderListArray.toString(), new TypeToken<List<OrderList>>() {
                    }.getType());
                    orderView.getOrderListSuccess(orderListList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 32:
                JSONObject orderObject = null;
                try {
                    orderObject = new JSONObject(responseString);
                    Order order = new Gson().fromJson(orderObject.toString(), Order.class);
                    orderDetailView.getOrderDetailSuccess(order);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 33:
                // Cancel, complete and submit return nothing the view needs, so reaching their
                // case is itself the success signal.
                orderDetailView.getOrderCancelSuccess();
                break;
            case 49:
                orderDetailView.getOrderSubmit();
                break;
            case 101:
                JSONArray orderOutArray = null;
                try {
                    orderOutArray = new JSONArray(responseString);
                    List<OrderOut> orderOutList = new Gson().fromJson(orderOutArray.toString(), new TypeToken<List<OrderOut>>() {
                    }.getType());
                    orderOutStockView.getOrderOutProduct(orderOutList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 102:
                orderOutStockView.submitOrderOutProductSuccess();
                break;
            case 34:
                JSONObject payObject = null;
                try {
                    payObject = new JSONObject(responseString);
                    OrderPay orderPay = new Gson().fromJson(payObject.toString(), OrderPay.class);
                    if (orderDetailView != null) {
                        orderDetailView.getOrderPaySuccess(orderPay);
                    }
                    if (orderPayView != null) {
                        orderPayView.getOrderPaySuccess(orderPay);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onHttpReqConnFailure(int requestCode, JSONObject responseObject) {
        // Status 400 carries a server message that is shown as it is; any other status, including
        // a missing one that optInt reads as 0, shows the generic network error string.
        int status = responseObject.optInt("status");
        String failReason = responseObject.optString("message");
        switch (status) {
            case 400:
                showFailReason(failReason);
                break;
            default:
                showFailReason(ShopApplication.getInstance().getString(R.string.app_net_error));
                break;
        }
    }

    @Override
    public void onHttpReqConnFailure(int requestCode, String errorMsg) {
        showFailReason(ShopApplication.getInstance().getString(R.string.app_net_error));
    }

    /**
     * Calls failed on each view that is not null; because a constructor sets only one view, that
     * one view receives the message.
     */
    private void showFailReason(String failReason) {
        if (orderView != null) {
            orderView.failed(failReason);
        }
        if (orderDetailView != null) {
            orderDetailView.failed(failReason);
        }
        if (orderOutStockView != null) {
            orderOutStockView.failed(failReason);
        }
        if (orderPayView != null) {
            orderPayView.failed(failReason);
        }
    }
}
