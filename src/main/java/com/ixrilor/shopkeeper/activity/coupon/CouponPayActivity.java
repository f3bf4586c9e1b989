/*
 * Shows the coupon tickets passed in the launching Intent and lets the user pick Alipay or WeChat.
 * It then submits the ticket order through MainPresenter and hands the returned payment data to
 * the chosen payment SDK. The presenter answers through getCouponPaySuccess or failed. The
 * selected state of the two radio image views is the only record of the payment method, and it is
 * read both when submitting and in pay. Alipay runs on a background thread and reports back
 * through mHandler. Both that path and wxOrderComplete end in paySuccess.
 */
package com.ixrilor.shopkeeper.activity.coupon;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.ShopApplication;
import com.ixrilor.shopkeeper.activity.dish.PaySuccessActivity;
import com.ixrilor.shopkeeper.activity.dish.model.PayInfo;
import com.ixrilor.shopkeeper.activity.dish.model.PayResult;
import com.ixrilor.shopkeeper.activity.main.adapter.CouponPayAdapter;
import com.ixrilor.shopkeeper.activity.main.model.CouponSubmit;
import com.ixrilor.shopkeeper.activity.main.model.Ticket;
import com.ixrilor.shopkeeper.activity.main.presenter.MainPresenter;
import com.ixrilor.shopkeeper.activity.main.view.CouponPayView;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.broadcast.listener.OrderListener;
import com.ixrilor.shopkeeper.shared.LoginSP;
import com.ixrilor.shopkeeper.view.listview.FullHeightListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 优惠券支付
 */
public class CouponPayActivity extends BaseActivity implements CouponPayView, OrderListener {

    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.layout_pickup_goods)
    LinearLayout mPickupGoodsLayout;
    @BindView(R.id.layout_purchase)
    LinearLayout mPurchaseLayout;
    @BindView(R.id.listView_pickup_goods)
    FullHeightListView mPickGoodsListView;
    @BindView(R.id.listView_purchase)
    FullHeightListView mPurchaseListView;
    @BindView(R.id.imageView_alipay_radio)
    ImageView mAliPayRadioImageView;
    @BindView(R.id.imageView_wechat_radio)
    ImageView mWeChatRadioImageView;
    @BindView(R.id.textView_total_price)
    TextView mTotalPriceTextView;

    private MainPresenter mainPresenter;
    /**
     * This is the adapter for the pickup list; setAdapter1 creates it once and updates it on later
     * calls.
     */
    private CouponPayAdapter couponPayAdapter1;
    private CouponPayAdapter couponPayAdapter2;
    private List<Ticket> pickUpList;
    private List<Ticket> purchaseList;
    /**
     * getCouponPaySuccess sets this, and pay and the two SDK methods read it.
     */
    private PayInfo payInfo;
    /**
     * This is the Message.what value marking an Alipay result; the handler ignores any other
     * value.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map that PayTask.payV2 returns in aliPay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.e("resultStatus", resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // This opens PaySuccessActivity and closes this screen.
                        CouponPayActivity.this.paySuccess();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 支付取消
                        showToast("支付取消");
                    } else {
                        // 支付失败
                        showToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_coupon_pay);
    }

    @Override
    public void initView() {
        mTextView.setText(getString(R.string.coupon_pay));
        mainPresenter = new MainPresenter(this);
        // These are unchecked casts of Serializable extras; a missing extra gives null, which the
        // lines below allow for.
        pickUpList = (List<Ticket>) getIntent().getSerializableExtra("pickUpTickets");
        purchaseList = (List<Ticket>) getIntent().getSerializableExtra("purchaseTickets");
        // The total is shown as passed in; it is not recomputed from the tickets.
        mTotalPriceTextView.setText(getIntent().getStringExtra("totalPrice"));

        // A section is shown only when its list has at least one ticket; an empty, non-null list
        // stays hidden but still gets an adapter below.
        mPickupGoodsLayout.setVisibility(pickUpList != null && pickUpList.size() > 0 ? View.VISIBLE : View.GONE);
        mPurchaseLayout.setVisibility(purchaseList != null && purchaseList.size() > 0 ? View.VISIBLE : View.GONE);

        if (pickUpList != null) {
            setAdapter1();
        }
        if (purchaseList != null) {
            setAdapter2();
        }
        // Alipay is preselected, and setRadio always selects exactly one option, so pay always
        // finds a method chosen.
        setRadio(0);

    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.layout_left, R.id.layout_alipay, R.id.layout_wechat, R.id.button_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_left:
                onBackPressed();
                break;
            case R.id.layout_alipay:
                setRadio(0);
                break;
            case R.id.layout_wechat:
                setRadio(1);
                break;
            case R.id.button_pay:
                // The payment-method code is "20" while Alipay is selected and "21" otherwise. The
                // loading dialog shown next is dismissed by getCouponPaySuccess or failed.
                mainPresenter.couponPay(LoginSP.loadShopId(this), mAliPayRadioImageView.isSelected() ? "20" : "21", getTickets());
                showLoadingDialog();
                break;
        }
    }

    /**
     * Builds the JSON ticket payload. Each ticket is copied with only its pid and amount. A null
     * or empty list is never set on CouponSubmit.
     */
    private String getTickets() {
        // A key whose list is null or empty stays unset, so Gson with its default settings leaves
        // it out of the JSON.
        CouponSubmit couponSubmit = new CouponSubmit();
        List<Ticket> pickUpTickets, purchaseTickets;
        Ticket ticket;
        if (pickUpList != null && pickUpList.size() > 0) {
            pickUpTickets = new ArrayList<>();
            for (int i = 0; i < pickUpList.size(); i++) {
                // The copy keeps only pid and amount. For example, two pickup tickets give a pfks
                // array of two such entries, and the other Ticket fields keep their defaults.
                ticket = new Ticket();
                ticket.setPid(pickUpList.get(i).getPid());
                ticket.setAmount(pickUpList.get(i).getAmount());
                pickUpTickets.add(ticket);
            }
            couponSubmit.setPfks(pickUpTickets);
        }

        if (purchaseList != null && purchaseList.size() > 0) {
            purchaseTickets = new ArrayList<>();
            for (int i = 0; i < purchaseList.size(); i++) {
                ticket = new Ticket();
                ticket.setPid(purchaseList.get(i).getPid());
                ticket.setAmount(purchaseList.get(i).getAmount());
                purchaseTickets.add(ticket);
            }
            couponSubmit.setStks(purchaseTickets);
        }

        // With both lists non-empty the JSON carries pfks and stks; with both empty it is an
        // object with neither key.
        return new Gson().toJson(couponSubmit);
    }

    /**
     * Position 0 selects Alipay and 1 selects WeChat; any other value leaves both radios
     * unchanged.
     */
    private void setRadio(int position) {
        switch (position) {
            case 0:
                mAliPayRadioImageView.setSelected(true);
                mWeChatRadioImageView.setSelected(false);
                break;
            case 1:
                mAliPayRadioImageView.setSelected(false);
                mWeChatRadioImageView.setSelected(true);
                break;
        }
    }

    @Override
    public void getCouponPaySuccess(PayInfo payInfo) {
        dismissLoadingDialog();
        // The result is stored before pay, which reads it from the field.
        this.payInfo = payInfo;
        pay();
    }

    @Override
    public void failed(String failReason) {
        dismissLoadingDialog();
        showToast(failReason);
    }

    @Override
    public void wxOrderComplete() {
        // This is the WeChat path's route to the same success handling that the Alipay handler
        // uses.
        paySuccess();
    }

    /**
     * 支付成功
     */
    private void paySuccess() {
        dismissLoadingDialog();
        startActivity(new Intent(this, PaySuccessActivity.class));
        // finish removes this screen, so going back from the success screen does not return to a
        // paid order.
        finish();
    }

    private void pay() {

        // Without payment data nothing is sent to either SDK; otherwise the radio state chosen at
        // submit time picks the SDK.
        if (payInfo == null) {
            showToast("支付信息获取失败");
        } else if (mAliPayRadioImageView.isSelected()) {
            aliPay();
        } else {
            weChatPay();
        }
    }

    private void setAdapter1() {
        if (couponPayAdapter1 == null) {
            couponPayAdapter1 = new CouponPayAdapter(this, pickUpList);
            mPickGoodsListView.setAdapter(couponPayAdapter1);
        } else {
            couponPayAdapter1.update(pickUpList);
        }
    }

    private void setAdapter2() {
        if (couponPayAdapter2 == null) {
            couponPayAdapter2 = new CouponPayAdapter(this, purchaseList);
            mPurchaseListView.setAdapter(couponPayAdapter2);
        } else {
            couponPayAdapter2.update(purchaseList);
        }
    }

    private void weChatPay() {
        // No request is sent when WeChat is absent; the user only sees a toast.
        if (!ShopApplication.getWxApi().isWXAppInstalled()) {
            showToast("未安装微信客户端");
        } else {
            PayReq req = new PayReq();
            // Each PayReq field is copied one to one from the wechat block of the server's
            // response.
            req.appId = payInfo.getWechat().getAppid();
            req.partnerId = payInfo.getWechat().getPartnerid();
            req.prepayId = payInfo.getWechat().getPrepayid();
            req.packageValue = payInfo.getWechat().get_package();
            req.nonceStr = payInfo.getWechat().getNoncestr();
            req.timeStamp = payInfo.getWechat().getTimestamp();
            req.sign = payInfo.getWechat().getSign();
            ShopApplication.getWxApi().sendReq(req);
        }
    }

    private void aliPay() {
        if (!checkAliPayInstalled()) {
            showToast("未安装支付宝客户端");
        } else {
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // payV2 blocks until the Alipay flow ends, so it runs on this separate thread
                    // and not on the main thread.
                    PayTask aliPay = new PayTask(CouponPayActivity.this);
                    Map<String, String> result = aliPay.payV2(payInfo.getAlipayorderstr(), true);

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // This posts the result back to mHandler, which runs on the main thread.
                    mHandler.sendMessage(msg);
                }
            };

            // 在后台线程中发起支付
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * 判断是否安装支付宝
     */
    public boolean checkAliPayInstalled() {

        // This checks whether any activity handles the alipays scheme; resolveActivity returns
        // null when none does.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(getPackageManager());
        return componentName != null;
    }

}
