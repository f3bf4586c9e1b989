/*
 * Builds request parameters for the drawer screens, sends them through BasePresenter's HTTP
 * helpers, and routes each reply back to a view. Each constructor stores one view and leaves the
 * other six null, so a presenter serves a single screen. Every request passes an integer code and
 * this presenter as the callback. The success handlers switch on that code to choose the Gson
 * target type and the view method to call. Failures from either the request or the upload channel
 * go to showFailReason, which notifies whichever view was set.
 */
package com.ixrilor.shopkeeper.activity.slide.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.ShopApplication;
import com.ixrilor.shopkeeper.activity.slide.model.Account;
import com.ixrilor.shopkeeper.activity.slide.model.BankInfo;
import com.ixrilor.shopkeeper.activity.slide.model.BusinessCollege;
import com.ixrilor.shopkeeper.activity.slide.model.Product;
import com.ixrilor.shopkeeper.activity.slide.model.QualityFeedback;
import com.ixrilor.shopkeeper.activity.slide.model.QualityFeedbackDetail;
import com.ixrilor.shopkeeper.activity.slide.model.Record;
import com.ixrilor.shopkeeper.activity.slide.view.BalancePutForwardView;
import com.ixrilor.shopkeeper.activity.slide.view.BusinessCollegeView;
import com.ixrilor.shopkeeper.activity.slide.view.FinancialReconciliationView;
import com.ixrilor.shopkeeper.activity.slide.view.PresentRecordView;
import com.ixrilor.shopkeeper.activity.slide.view.QualityFeedbackApplyView;
import com.ixrilor.shopkeeper.activity.slide.view.QualityFeedbackDetailView;
import com.ixrilor.shopkeeper.activity.slide.view.QualityFeedbackView;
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

/**
 * 抽屉：营商学院、对账管理、质量反馈
 */
public class SlidePresenter extends BasePresenter implements HttpRequestCallBack, HttpUploadCallBack {

    /**
     * Only the field that matches the constructor used is non-null. The success switch calls its
     * view without a null check, so each request method must be used only on a presenter built
     * with the view that its reply case notifies.
     */
    private BusinessCollegeView businessCollegeView;
    private FinancialReconciliationView financialReconciliationView;
    private QualityFeedbackView qualityFeedbackView;
    private QualityFeedbackDetailView qualityFeedbackDetailView;
    private QualityFeedbackApplyView qualityFeedbackApplyView;
    private BalancePutForwardView balancePutForwardView;
    private PresentRecordView presentRecordView;

    /**
     * Pair each constructor with the request methods whose reply case calls that view; this one
     * goes with getBusinessCollege (case 22).
     */
    public SlidePresenter(BusinessCollegeView businessCollegeView) {
        this.businessCollegeView = businessCollegeView;
    }

    public SlidePresenter(FinancialReconciliationView financialReconciliationView) {
        this.financialReconciliationView = financialReconciliationView;
    }

    public SlidePresenter(QualityFeedbackView qualityFeedbackView) {
        this.qualityFeedbackView = qualityFeedbackView;
    }

    public SlidePresenter(QualityFeedbackDetailView qualityFeedbackDetailView) {
        this.qualityFeedbackDetailView = qualityFeedbackDetailView;
    }

    public SlidePresenter(QualityFeedbackApplyView qualityFeedbackApplyView) {
        this.qualityFeedbackApplyView = qualityFeedbackApplyView;
    }

    /**
     * Serves both getBankInformation (case 98) and submitBalancePutForwardApply (case 99), since
     * both replies go to this view.
     */
    public SlidePresenter(BalancePutForwardView balancePutForwardView) {
        this.balancePutForwardView = balancePutForwardView;
    }

    public SlidePresenter(PresentRecordView presentRecordView) {
        this.presentRecordView = presentRecordView;
    }

    /**
     * 获取营商学院
     *
     * @param shop_id 店铺主键
     */
    public void getBusinessCollege(String shop_id) {
        // Unsigned request: it sends only the shop id and the fixed version, with no timestamp or
        // sign.
        Map<String, String> map = new HashMap<String, String>();
        map.put("shop_id", shop_id);
        map.put("version", "v1");

        // Code 22 must match the case in onHttpReqConnSuccess that parses a List of
        // BusinessCollege.
        httpGetSingleRequest("https://shop.retail-app.example/v2sxy",
                map, 22, this);
    }

    /**
     * 获取对账管理
     *
     * @param shop_id 店铺主键
     * @param type    请求类型
     */
    public void getFinancialReconciliation(String shop_id, String type) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("shop_id", shop_id);
        map.put("type", type);
        map.put("version", "v1");
        map.put("timestamp", DateTimeUtils.getCurrentStamp());

        // TreeMap keeps keys sorted, so SignUtils receives the signed fields in key order
        // (shop_id, timestamp, version) whatever the insertion order. type is sent but is not
        // among the signed fields.
        Map<String, String> treeMap = new TreeMap<String, String>();
        treeMap.put("shop_id", shop_id);
        treeMap.put("version", "v1");
        treeMap.put("timestamp", DateTimeUtils.getCurrentStamp());
        // The sign goes into the sent map only after the signed map is complete, so the sign never
        // covers itself.
        map.put("sign", SignUtils.getSign(treeMap));

        // Code 68 routes the reply to the case that builds an Account from a JSON object.
        httpGetSingleRequest("https://shop.retail-app.example/v2saccount",
                map, 68, this);
    }

    /**
     * 获取银行信息
     *
     * @param shop_id 店铺主键
     */
    public void getBankInformation(String shop_id) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("version", "v1");
        map.put("shop_id", shop_id);
        map.put("timestamp", DateTimeUtils.getCurrentStamp());

        // Here the signed fields are the same as the sent fields, apart from sign itself.
        Map<String, String> treeMap = new TreeMap<String, String>();
        treeMap.put("version", "v1");
        treeMap.put("shop_id", shop_id);
        treeMap.put("timestamp", DateTimeUtils.getCurrentStamp());
        map.put("sign", SignUtils.getSign(treeMap));

        // Code 98 maps the reply to BankInfo for the withdrawal screen.
        httpGetSingleRequest("https://shop.retail-app.example/v2sbalance",
                map, 98, this);
    }

    /**
     * 提交余额提现申请
     *
     * @param shop_id 店铺主键
     * @param money   提现金额
     */
    public void submitBalancePutForwardApply(String shop_id, String money) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("version", "v1");
        map.put("shop_id", shop_id);
        map.put("money", money);
        map.put("timestamp", DateTimeUtils.getCurrentStamp());

        // money is part of the signature here, so the amount sent and the amount signed come from
        // the same argument.
        Map<String, String> treeMap = new TreeMap<String, String>();
        treeMap.put("version", "v1");
        treeMap.put("shop_id", shop_id);
        treeMap.put("money", money);
        treeMap.put("timestamp", DateTimeUtils.getCurrentStamp());
        map.put("sign", SignUtils.getSign(treeMap));

        // Unlike the read calls, this goes through httpSingleRequest. Case 99 ignores the response
        // body and only tells the view that the application succeeded.
        httpSingleRequest("https://shop.retail-app.example/v2swapply",
                map, 99, this);
    }

    /**
     * 获取提现记录
     *
     * @param shop_id 店铺主键
     */
    public void getBalancePresentRecord(String shop_id) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("version", "v1");
        map.put("shop_id", shop_id);
        map.put("timestamp", DateTimeUtils.getCurrentStamp());

        // Signed fields are version, shop_id and timestamp.
        Map<String, String> treeMap = new TreeMap<String, String>();
        treeMap.put("version", "v1");
        treeMap.put("shop_id", shop_id);
        treeMap.put("timestamp", DateTimeUtils.getCurrentStamp());
        map.put("sign", SignUtils.getSign(treeMap));

        // Code 100 expects a bare JSON array that is parsed into Record objects.
        httpGetSingleRequest("https://shop.retail-app.example/v2swlist",
                map, 100, this);
    }

    /**
     * 获取质量反馈列表
     *
     * @param shop_id 店铺主键
     */
    public void getQualityFeedBackList(String shop_id) {
        // Unsigned, like the business-college request: only the version and the shop id are sent.
        Map<String, String> map = new HashMap<String, String>();
        map.put("version", "v1");
        map.put("shop_id", shop_id);

        // Code 88 expects a top-level JSON array of feedback entries.
        httpGetSingleRequest("https://shop.retail-app.example/v2ofblist",
                map, 88, this);
    }

    /**
     * 获取质量反馈详情
     *
     * @param shop_id 店铺主键
     * @param fd_id   反馈主键
     */
    public void getQualityFeedBackDetail(String shop_id, String fd_id) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("version", "v1");
        map.put("shop_id", shop_id);
        map.put("fd_id", fd_id);

        // Code 89 expects a single JSON object, which is parsed into QualityFeedbackDetail.
        httpGetSingleRequest("https://shop.retail-app.example/v2ofbdetail",
                map, 89, this);
    }

    /**
     * 获取质量反馈申请商品
     *
     * @param shop_id  店铺主键
     * @param order_id 订单主键
     */
    public void getQualityFeedBackApplyQuestionProduct(String shop_id, String order_id) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("version", "v1");
        map.put("shop_id", shop_id);
        map.put("order_id", order_id);

        // Code 96 reads the products array out of a wrapping object rather than from a bare array.
        httpGetSingleRequest("https://shop.retail-app.example/v2ofbapply",
                map, 96, this);
    }

    /**
     * 提交质量反馈
     *
     * @param shop_id    店铺主键
     * @param order_id   订单主键
     * @param product_id 商品主键
     * @param batch      批次
     * @param problem    问题描述
     * @param files      文件
     */
    public void submitQualityFeedBack(String shop_id, String order_id,
                                      String product_id, String batch,
                                      String problem, Map<String, File> files) {
        // All text fields travel as form parameters together with the files.
        Map<String, String> map = new HashMap<String, String>();
        map.put("version", "v1");
        map.put("shop_id", shop_id);
        map.put("order_id", order_id);
        map.put("product_id", product_id);
        map.put("batch", batch);
        map.put("problem", problem);
        map.put("timestamp", DateTimeUtils.getCurrentStamp());

        // Only shop_id, order_id, product_id and timestamp are signed. version, batch and problem
        // are sent but not signed.
        Map<String, String> treeMap = new TreeMap<String, String>();
        treeMap.put("shop_id", shop_id);
        treeMap.put("order_id", order_id);
        treeMap.put("product_id", product_id);
        treeMap.put("timestamp", DateTimeUtils.getCurrentStamp());
        map.put("sign", SignUtils.getSign(treeMap));

        // Because this uses the upload helper, the reply arrives at onHttpUploadSuccess with code
        // 97 and byte counts arrive at onHttpUploadProgress, not at onHttpReqConnSuccess.
        httpUploadFile("https://shop.retail-app.example/v2ofbsave",
                map, files, 97, this);
    }

    @Override
    public void onHttpReqConnSuccess(int what, String jsonResult) {
        // Dispatches on the code given when the request was sent. An unknown code falls through to
        // default and the body is dropped.
        switch (what) {
            case 22:// 营商学院
                try {
                    // Parsing with org.json first rejects a body that is not an array. The
                    // JSONException is printed and the view gets no callback, neither success nor
                    // failure.
                    JSONArray jArray = new JSONArray(jsonResult);
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic List element type that
                    // erasure would otherwise lose, so Gson builds BusinessCollege objects rather
                    // than maps.
                    List<BusinessCollege> list = gson.fromJson(jArray.toString(),
                            new TypeToken<List<BusinessCollege>>() {
                            }.getType());
                    businessCollegeView.getBusinessCollegeSuccess(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 68: // 对账管理
                try {
                    // An object body is expected; an array or plain text throws JSONException,
                    // which is only logged.
                    JSONObject jObject = new JSONObject(jsonResult);
                    Gson gson = new Gson();
                    Account account = gson.fromJson(jObject.toString(), Account.class);
                    financialReconciliationView.getFinancialReconciliationSuccess(account);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 88: // 获取质量反馈列表
                try {
                    // Same array-then-Gson pattern as case 22, with QualityFeedback as the element
                    // type.
                    JSONArray jArray = new JSONArray(jsonResult);
                    Gson gson = new Gson();
                    List<QualityFeedback> list = gson.fromJson(jArray.toString(),
                            new TypeToken<List<QualityFeedback>>() {
                            }.getType());
                    qualityFeedbackView.getQualityFeedbackListSuccess(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 89: // 获取质量反馈详情
                try {
                    JSONObject jObject = new JSONObject(jsonResult);
                    Gson gson = new Gson();
                    QualityFeedbackDetail qualityFeedbackDetail =
                            gson.fromJson(jObject.toString(), QualityFeedbackDetail.class);
                    qualityFeedbackDetailView.getQualityFeedbackDetailSuccess(qualityFeedbackDetail);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 96: // 获取质量反馈申请商品
                try {
                    JSONObject jObject = new JSONObject(jsonResult);
                    // optJSONArray returns null when products is absent or is not an array.
                    JSONArray jArray = jObject.optJSONArray("products");
                    Gson gson = new Gson();
                    // String.valueOf turns a null array into the text null, which Gson parses to a
                    // null list, so the view may receive null instead of an empty list.
                    List<Product> list = gson.fromJson(String.valueOf(jArray),
                            new TypeToken<List<Product>>() {
                            }.getType());
                    qualityFeedbackApplyView.getQualityFeedbackApplyProductsSuccess(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 100: // 提现记录
                try {
                    // Withdrawal records arrive as a bare JSON array, the same shape as cases 22
                    // and 88.
                    JSONArray jArray = new JSONArray(jsonResult);
                    Gson gson = new Gson();
                    List<Record> list = gson.fromJson(jArray.toString(),
                            new TypeToken<List<Record>>() {
                            }.getType());
                    presentRecordView.getPresentRecordSuccess(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 98: // 银行信息
                try {
                    JSONObject jObject = new JSONObject(jsonResult);
                    Gson gson = new Gson();
                    // The bank details object is passed whole to the withdrawal screen before any
                    // amount is submitted.
                    BankInfo bankInfo = gson.fromJson(jObject.toString(), BankInfo.class);
                    balancePutForwardView.getBankInformationSuccess(bankInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 99: // 余额提现申请
                // 响应内容不使用
                balancePutForwardView.submitBalancePutForwardSuccess();
                break;

            default:
                break;
        }
    }

    @Override
    public void onHttpReqConnFailure(int what, JSONObject jsonResult) {
        // optInt returns 0 when status is missing or not numeric, and 0 takes the default branch.
        int status = jsonResult.optInt("status");
        String failReason = jsonResult.optString("message");
        // Only status 400 shows the server's own message. Any other status, for example 500, is
        // replaced by the generic network-error string.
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
    public void onHttpReqConnFailure(int what, String errorMsg) {
        // This is a transport-level failure with no parsed body. errorMsg is not shown, and the
        // user always sees the generic network-error text.
        showFailReason(ShopApplication.getInstance().getString(R.string.app_net_error));
    }

    /**
     * Checks every view field for null. Since each constructor sets just one, only the screen that
     * built this presenter receives the message.
     */
    private void showFailReason(String failReason) {
        if (businessCollegeView != null) {
            businessCollegeView.failed(failReason);
        }

        if (financialReconciliationView != null) {
            financialReconciliationView.failed(failReason);
        }

        if (qualityFeedbackView != null) {
            qualityFeedbackView.failed(failReason);
        }

        if (qualityFeedbackDetailView != null) {
            qualityFeedbackDetailView.failed(failReason);
        }

        if (qualityFeedbackApplyView != null) {
            qualityFeedbackApplyView.failed(failReason);
        }

        if (balancePutForwardView != null) {
            balancePutForwardView.failed(failReason);
        }

        if (presentRecordView != null) {
            presentRecordView.failed(failReason);
        }
    }

    /**
     * 上传文件成功
     *
     * @param type       请求类型
     * @param jsonResult 响应内容
     */
    @Override
    public void onHttpUploadSuccess(int type, String jsonResult) {
        // Only code 97 is handled; any other upload code is ignored.
        switch (type) {
            case 97: // 提交质量反馈
                try {
                    JSONObject jObject = new JSONObject(jsonResult);
                    // optString returns an empty string when fd_id is missing, so the view gets
                    // either the new feedback id or an empty string, never null.
                    qualityFeedbackApplyView.submitQualityFeedbackSuccess(jObject.optString("fd_id"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    /**
     * 上传文件进度
     * @param count 已上传大小
     * @param countLength 总大小
     */
    @Override
    public void onHttpUploadProgress(long count, long countLength) {
        if (qualityFeedbackApplyView != null) {
            // Converts byte counts to a whole percentage: 512 of 2048 bytes gives 0.25 times 100,
            // which is cast to 25. The cast truncates, so 2047 of 2048 still reports 99.
            qualityFeedbackApplyView.submitProgress((int) (count * 1.0 / countLength * 100));
        }
    }

    /**
     * 上传文件错误
     * @param type http请求类型
     * @param jsonResult 错误响应
     */
    @Override
    public void onHttpUploadFailure(int type, JSONObject jsonResult) {
        // Same status rule as onHttpReqConnFailure: 400 shows the server message, and any other
        // status shows the generic text.
        int status = jsonResult.optInt("status");
        String failReason = jsonResult.optString("message");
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
     * 上传文件错误
     * @param errorNo 错误码
     * @param strMsg 错误信息
     */
    @Override
    public void onHttpUploadFailure(int errorNo, String strMsg) {
        // Neither errorNo nor strMsg is shown; the generic network-error text is used instead.
        showFailReason(ShopApplication.getInstance().getString(R.string.app_net_error));
    }
}
