/*
 * Lets the user pay one order with account balance, Alipay, WeChat Pay or a mix, then opens the
 * success screen. initView reads the order number, id and entry point from the launching intent
 * and requests the order's details; getOrderPaySuccess(OrderPay) fills the screen and preselects
 * methods by comparing price with balance. The pay button sends the selected method codes, and
 * getOrderPaySuccess(PayInfo) hands the reply to pay(), which starts Alipay on a worker thread,
 * sends a WeChat request, or ends at once for balance only. Alipay results return through mHandler
 * and WeChat completion through the OrderBroadcast listener, and both end in paySuccess.
 */
package com.ixrilor.shopkeeper.activity.dish;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.ShopApplication;
import com.ixrilor.shopkeeper.activity.dish.model.OrderPay;
import com.ixrilor.shopkeeper.activity.dish.model.PayInfo;
import com.ixrilor.shopkeeper.activity.dish.model.PayResult;
import com.ixrilor.shopkeeper.activity.dish.presenter.DishPresenter;
import com.ixrilor.shopkeeper.activity.dish.view.OrderPayView;
import com.ixrilor.shopkeeper.activity.order.OrderDetailActivity;
import com.ixrilor.shopkeeper.activity.order.presenter.OrderPresenter;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.broadcast.OrderBroadcast;
import com.ixrilor.shopkeeper.broadcast.listener.OrderListener;
import com.ixrilor.shopkeeper.manager.ActivityManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderPayActivity extends BaseActivity implements OrderPayView, OrderListener
{
    @BindView(R.id.textView_order_number)
    TextView mOrderNumberTextView;
    @BindView(R.id.textView_order_price)
    TextView mOrderPriceTextView;
    @BindView(R.id.textView_account)
    TextView mAccountTextView;
    @BindView(R.id.textView)
    TextView mTitleTextView;
    @BindView(R.id.imageView_account_radio)
    ImageView mAccountRadioImageView;
    @BindView(R.id.imageView_alipay_radio)
    ImageView mAliPayRadioImageView;
    @BindView(R.id.imageView_wechat_radio)
    ImageView mWeChatRadioImageView;
    @BindView(R.id.textView_total_price)
    TextView mTotalPriceTextView;
    private DishPresenter dishPresenter;
    private OrderPresenter orderPresenter;
    /**
     * initView replaces this with the intent's orderEnter extra, which is null when absent; only
     * the exact value OrderDetail makes back return to the previous screen, and any other value,
     * null included, opens OrderDetailActivity instead.
     */
    private String orderEnter = "OrderDetail";
    /**
     * This stays null until the order details arrive, and setRadio ignores taps while it is null.
     */
    private OrderPay orderPay;
    /**
     * Set from the pay reply right before pay() reads it.
     */
    private PayInfo payInfo;
    /**
     * Used only to reopen the order's detail screen in toOrderDetail.
     */
    private String orderId;
    // pay type codes sent to the server
    private int account = 23, aliPay = 22, weChat = 21;
    /**
     * Tags the Alipay result message so that mHandler can recognise it.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    public void setContentView(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_order_pay);
    }

    @Override
    public void initView()
    {
        mTitleTextView.setText(getString(R.string.pay_order));
        dishPresenter = new DishPresenter(this);
        orderPresenter = new OrderPresenter(this);
        // Registered here and unregistered in onDestroy, so wxOrderComplete is reached only while
        // this screen exists.
        OrderBroadcast.getInstance().registerListener(this);
        orderEnter = getIntent().getStringExtra("orderEnter");
        orderId = getIntent().getStringExtra("order_id");
        // The loading dialog shown after the request is dismissed by getOrderPaySuccess or by
        // failed.
        orderPresenter.toPay(getIntent().getStringExtra("order_number"));
        showLoadingDialog();
    }

    @Override
    public void setListener()
    {

    }

    @OnClick({R.id.layout_left, R.id.layout_alipay, R.id.layout_wechat, R.id.button_pay, R.id.layout_account})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.layout_alipay:
                setRadio(1);
                break;
            case R.id.layout_account:
                setRadio(0);
                break;
            case R.id.layout_wechat:
                setRadio(2);
                break;
            case R.id.button_pay:
                // getPayType is called twice; when nothing is selected, the first call shows the
                // hint toast and returns null, so nothing is sent.
                if (getPayType() != null)
                {
                    // The reply lands in getOrderPaySuccess(PayInfo), which dismisses this dialog
                    // and starts the chosen payment.
                    dishPresenter.pay(getIntent().getStringExtra("order_number"), getPayType());
                    showLoadingDialog(getString(R.string.order_pay_loading));
                }
                break;
            case R.id.layout_left:
                if ("OrderDetail".equals(orderEnter)) onBackPressed();
                else toOrderDetail();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if ("OrderDetail".equals(orderEnter)) onBackPressed();
            else toOrderDetail();
        }
        // Returning true marks every key as handled, not just back, so the default back behaviour
        // never runs and back is routed like the header's back button.
        return true;
    }

    private void toOrderDetail()
    {
        startActivity(new Intent(OrderPayActivity.this, OrderDetailActivity.class).putExtra("order_id", orderId));
        // After opening the detail screen for orderId, the app's activity manager is asked to
        // finish the current activity.
        ActivityManager.getAppManager().finishActivity();
    }

    private void setOrderPay()
    {
        mOrderNumberTextView.setText(orderPay.getOrdernumber());
        mOrderPriceTextView.setText("￥" + orderPay.getMoney());
        mTotalPriceTextView.setText("￥" + orderPay.getMoney());
        mAccountTextView.setText("账户余额：￥" + orderPay.getAmount());
        // Balance is ticked first, and Alipay is added if the price exceeds the balance; for
        // example, price 50 with balance 30 leaves balance and Alipay selected, while price 20
        // with balance 30 leaves balance alone. Both strings must parse as doubles, or parseDouble
        // throws.
        mAccountRadioImageView.setSelected(true);
        if (Double.parseDouble(orderPay.getMoney()) > Double.parseDouble(orderPay.getAmount()))
            setRadio(1);
    }

    // When the account balance covers the order, the pay methods exclude each other;
    // otherwise the account can be combined with an online payment.
    private void setRadio(int type)
    {
        // The methods are chosen once the order's amount and balance have arrived.
        if (orderPay == null) return;
        switch (type)
        {
            case 0:
                // Tapping balance toggles it; when the balance covers the price, ticking it also
                // clears both online methods.
                mAccountRadioImageView.setSelected(!mAccountRadioImageView.isSelected());
                if (Double.parseDouble(orderPay.getMoney()) <= Double.parseDouble(orderPay.getAmount()))
                {
                    mAliPayRadioImageView.setSelected(false);
                    mWeChatRadioImageView.setSelected(false);
                }
                break;
            case 1:
                // Example: with price 50 and balance 30 and balance ticked, tapping Alipay keeps
                // balance selected next to Alipay; with balance 60, balance would be cleared.
                mAliPayRadioImageView.setSelected(true);
                mWeChatRadioImageView.setSelected(false);
                if (Double.parseDouble(orderPay.getMoney()) <= Double.parseDouble(orderPay.getAmount()))
                    mAccountRadioImageView.setSelected(false);
                break;
            case 2:
                mAliPayRadioImageView.setSelected(false);
                mWeChatRadioImageView.setSelected(true);
                if (Double.parseDouble(orderPay.getMoney()) <= Double.parseDouble(orderPay.getAmount()))
                    mAccountRadioImageView.setSelected(false);
                break;
        }
    }

    @Override
    protected void onDestroy()
    {
        OrderBroadcast.getInstance().unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public void wxOrderComplete()
    {
        // WeChat completion reported through OrderBroadcast goes straight to the success path.
        paySuccess();
    }

    @Override
    public void getOrderPaySuccess(OrderPay orderPay)
    {
        dismissLoadingDialog();
        // The field is stored even when null, so a null reply leaves the fields unfilled and
        // setRadio ignoring taps.
        this.orderPay = orderPay;
        if (orderPay != null)
        {
            setOrderPay();
        }
    }

    private void paySuccess()
    {
        // Reached from the Alipay 9000 status, from WeChat completion, and from pay() when no
        // online method is ticked; it asks the activity manager to finish the current activity and
        // OrderDetailActivity.
        dismissLoadingDialog();
        startActivity(new Intent(OrderPayActivity.this, PaySuccessActivity.class));
        ActivityManager.getAppManager().finishActivity();
        ActivityManager.getAppManager().finishActivity(OrderDetailActivity.class);
    }

    @Override
    public void getOrderPaySuccess(PayInfo payInfo)
    {
        dismissLoadingDialog();
        this.payInfo = payInfo;
        // pay() reads the selection at reply time, not the selection that was sent.
        pay();
    }

    @Override
    public void failed(String msg)
    {
        dismissLoadingDialog();
        showToast(msg);
    }

    private String getPayType()
    {
        // Codes are collected in the fixed order balance, Alipay, WeChat and sent as the list's
        // text form; for example, balance plus Alipay gives "[23, 22]".
        List<Integer> type = new ArrayList<>();
        String payType = null;
        if (mAccountRadioImageView.isSelected()) type.add(account);
        if (mAliPayRadioImageView.isSelected()) type.add(aliPay);
        if (mWeChatRadioImageView.isSelected()) type.add(weChat);
        if (type.size() == 0)
        {
            showToast(getString(R.string.pay_selected));
            payType = null;
        }
        else payType = type.toString();
        return payType;
    }

    private void pay()
    {
        // Alipay is checked before WeChat; if neither is ticked, only balance was chosen, so
        // success follows without another client.
        if (payInfo == null) showToast("支付信息获取失败");
        else if (mAliPayRadioImageView.isSelected()) aliPay();
        else if (mWeChatRadioImageView.isSelected()) weChatPay();
        else paySuccess();
    }

    private void weChatPay()
    {
        // A missing WeChat client only shows a toast, because the loading dialog was already
        // dismissed by the caller.
        if (!ShopApplication.getWxApi().isWXAppInstalled()) showToast("未安装微信客户端");
        else
        {
            // Every request field is copied from the reply's WeChat data; the outcome does not
            // come back from sendReq but later through wxOrderComplete.
            PayReq request = new PayReq();
            request.appId = payInfo.getWechat().getAppid();
            request.partnerId = payInfo.getWechat().getPartnerid();
            request.prepayId = payInfo.getWechat().getPrepayid();
            request.packageValue = payInfo.getWechat().get_package();
            request.nonceStr = payInfo.getWechat().getNoncestr();
            request.timeStamp = payInfo.getWechat().getTimestamp();
            request.sign = payInfo.getWechat().getSign();
            ShopApplication.getWxApi().sendReq(request);
        }
    }

    private void aliPay()
    {
        if (!checkAliPayInstalled()) showToast("未安装支付宝客户端");
        else
        {
            Runnable payRunnable = new Runnable()
            {

                @Override
                public void run()
                {
                    // payV2 blocks until the Alipay flow ends, so it runs on this new thread
                    // instead of the UI thread.
                    PayTask alipay = new PayTask(OrderPayActivity.this);
                    Map<String, String> result = alipay.payV2(payInfo.getAlipayorderstr(), true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    // Receives the Alipay result from the pay thread on the main thread
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler()
    {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case SDK_PAY_FLAG:
                    // Status 9000 is treated as success and 6001 gets its own toast; any other
                    // status shows the generic failure toast.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.e("resultStatus", resultStatus);
                    if (TextUtils.equals(resultStatus, "9000"))
                    {
                        paySuccess();
                    }
                    else
                    {
                        if (TextUtils.equals(resultStatus, "6001"))
                            showToast("支付取消");
                        else
                            showToast("支付失败");
                    }
                    break;

            }
        }
    };

    public boolean checkAliPayInstalled()
    {

        // This asks the package manager whether any activity handles the alipays scheme; a null
        // component means none does, which is taken as the client being absent.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(getPackageManager());
        return componentName != null;
    }
}
