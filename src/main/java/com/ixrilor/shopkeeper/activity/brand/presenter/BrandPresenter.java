/*
 * Requests brand lists, details and join progress, uploads brand join files, and passes each HTTP
 * reply to the view this presenter was built with. Each request carries a numeric tag (20 list, 21
 * detail, 35 progress, 36 upload). The success callbacks switch on that tag, parse the JSON with
 * Gson or org.json, and call the matching view. Each constructor sets exactly one of the four
 * views, and a success branch calls its view without a null check, so a presenter should only
 * issue requests that match its view. All failures go through showFailReason.
 */
package com.ixrilor.shopkeeper.activity.brand.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.ShopApplication;
import com.ixrilor.shopkeeper.activity.brand.model.BrandDetail;
import com.ixrilor.shopkeeper.activity.brand.model.BrandProgress;
import com.ixrilor.shopkeeper.activity.brand.view.BrandAlreadyJoinedView;
import com.ixrilor.shopkeeper.activity.brand.view.BrandDetailView;
import com.ixrilor.shopkeeper.activity.brand.view.BrandJoinInView;
import com.ixrilor.shopkeeper.activity.brand.view.BrandJoinView;
import com.ixrilor.shopkeeper.activity.main.model.Brand;
import com.ixrilor.shopkeeper.base.BasePresenter;
import com.ixrilor.shopkeeper.http.HttpRequestCallBack;
import com.ixrilor.shopkeeper.http.HttpUploadCallBack;
import com.ixrilor.shopkeeper.util.DateTimeUtils;
import com.ixrilor.shopkeeper.util.SignUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrandPresenter extends BasePresenter implements HttpRequestCallBack, HttpUploadCallBack {

    private BrandJoinView brandJoinView;

    private BrandDetailView brandDetailView;

    private BrandAlreadyJoinedView brandAlreadyJoinedView;

    private BrandJoinInView brandJoinInView;

    public BrandPresenter (BrandJoinView brandJoinView){
        this.brandJoinView = brandJoinView;
    }

    public BrandPresenter(BrandDetailView brandDetailView) {
        this.brandDetailView = brandDetailView;
    }

    public BrandPresenter(BrandAlreadyJoinedView brandAlreadyJoinedView) {
        this.brandAlreadyJoinedView = brandAlreadyJoinedView;
    }

    public BrandPresenter(BrandJoinInView brandJoinInView) {
        this.brandJoinInView = brandJoinInView;
    }

    /**
     * Tag 20; the reply is expected to be a JSON array of brands.
     */
    public void getBrandJoin (String shop_id){
        Map<String, String> params = new HashMap<>();
        params.put("shop_id", shop_id);
        params.put("version", "v1");
        httpGetSingleRequest("http://api.example/v2blist", params, 20, this);
    }

    /**
     * Tag 21; the reply is a single JSON object parsed as BrandDetail.
     */
    public void getBrandDetail (String shop_id, String brand_id){
        Map<String, String> params = new HashMap<>();
        params.put("brand_id", brand_id);
        params.put("shop_id", shop_id);
        params.put("version", "v1");
        httpGetSingleRequest("http://api.example/v2bdetail", params, 21, this);
    }

    /**
     * Tag 35; the reply is a single JSON object parsed as BrandProgress for the already-joined
     * view.
     */
    public void getBrandProgress (String shop_id, String brand_id){
        Map<String, String> params = new HashMap<>();
        params.put("brand_id", brand_id);
        params.put("shop_id", shop_id);
        params.put("version", "v1");
        httpGetSingleRequest("http://api.example/v2brestaurant", params, 35, this);
    }

    /**
     * Sends the files as an upload tagged 36. The signature is built from shop_id and brand_id
     * only, held in a TreeMap so SignUtils receives them sorted by key, while timestamp and
     * img_id_arr travel unsigned.
     */
    public void uploadBrand (String shop_id, String brand_id, Map<String,File> files){
        Map<String, String> params = new HashMap<>();
        params.put("brand_id", brand_id);
        params.put("shop_id", shop_id);
        params.put("version", "v1");
        params.put("img_id_arr", "");
        params.put("timestamp", DateTimeUtils.getCurrentStamp());
        Map<String, String> signMap = new TreeMap<>();
        signMap.put("shop_id", shop_id);
        signMap.put("brand_id", brand_id);
        params.put("sign", SignUtils.getSign(signMap));
        httpUploadFile("http://api.example/v2bleague", params, files, 36, this);
    }


    @Override
    public void onHttpReqConnSuccess(int what, String response) {
        switch (what) {
            case 20:
                try {
                    // Parsing into a JSONArray first rejects a non-array reply with JSONException
                    // before Gson runs. That error is only printed, so the view receives no
                    // callback at all.
                    JSONArray jsonArray = new JSONArray(response);
                    List<Brand> brandList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<Brand>>(){}.getType());
                    brandJoinView.getBrandJoinSuccess(brandList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 21:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    BrandDetail brandDetail = new Gson().fromJson(jsonObject.toString(), BrandDetail.class);
                    brandDetailView.getBrandDetailSuccess(brandDetail);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 35:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    BrandProgress brandProgress = new Gson().fromJson(jsonObject.toString(), BrandProgress.class);
                    brandAlreadyJoinedView.getBrandAlreadyJoinedSuccess(brandProgress);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Tag 36 is handled here as well as in onHttpUploadSuccess, so the join result reaches
            // the view the same way through either callback.
            case 36:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optString returns an empty string when the reply has no message field, so
                    // the view still gets a callback.
                    String success = jsonObject.optString("message");
                    brandJoinInView.submitBrandJoinInSuccess(success);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onHttpUploadSuccess(int what, String response) {
        switch (what) {
            case 36:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String success = jsonObject.optString("message");
                    brandJoinInView.submitBrandJoinInSuccess(success);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onHttpUploadProgress(long current, long total) {
        if (brandJoinInView != null) {
            // Multiplying by 1.0 forces floating-point division; for example, 512 of 2048 bytes
            // gives 0.25 * 100 = 25, where integer division would give 0 until the upload
            // finished.
            brandJoinInView.submitProgress((int) (current * 1.0 / total * 100));
        }
    }

    @Override
    public void onHttpUploadFailure(int errno, String strMsg) {
        // A plain-text failure always shows the generic network error, whatever errno is.
        showFailReason(ShopApplication.getInstance().getString(R.string.app_net_error));
    }

    @Override
    public void onHttpUploadFailure(int errno, JSONObject object) {
        // Only status 400 shows the server message. Any other status, or no status, which optInt
        // reads as 0, shows the generic network error text.
        int status = object.optInt("status");
        String error_msg = object.optString("message");
        switch (status) {
            case 400:
                showFailReason(error_msg);
                break;
            default:
                showFailReason(ShopApplication.getInstance().getString(R.string.app_net_error));
                break;
        }
    }

    @Override
    public void onHttpReqConnFailure(int errno, JSONObject object) {
        // Uses the same status mapping as upload failures: only 400 shows the server's message.
        int status = object.optInt("status");
        String error_msg = object.optString("message");
        switch (status) {
            case 400:
                showFailReason(error_msg);
                break;
            default:
                showFailReason(ShopApplication.getInstance().getString(R.string.app_net_error));
                break;
        }
    }


    @Override
    public void onHttpReqConnFailure(int errno, String strMsg) {
        // Like the upload case, a text failure always shows the generic network error.
        showFailReason(ShopApplication.getInstance().getString(R.string.app_net_error));
    }

    /**
     * Sends the message to every view that is not null. Since each constructor sets only one view,
     * only the screen that owns this presenter is told.
     */
    private void showFailReason(String error_msg) {
        if (brandJoinView != null) {
            brandJoinView.failed(error_msg);
        }
        if (brandDetailView != null) {
            brandDetailView.failed(error_msg);
        }
        if (brandAlreadyJoinedView != null){
            brandAlreadyJoinedView.failed(error_msg);
        }
        if (brandJoinInView != null) {
            brandJoinInView.failed(error_msg);
        }
    }
}
