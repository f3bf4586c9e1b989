/*
 * Lets the user pick WeChat or Alipay for an order passed as the "payInfo" extra, then posts the
 * order number and chosen pay type to toPay with a PayResultCallback. A static instance, the
 * public wxApi and the handler are reachable from outside this class. instance is set in onCreate
 * and cleared in onDestroy only if it still points at this activity. Leaving by back() or the back
 * key opens ReserveDetailActivity for the same order id, and onStop cancels the tagged pay
 * request.
 */
package com.ixrilor.shopkeeper.reserve;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.ShopKeeperApplication;
import com.ixrilor.shopkeeper.module.PayInfo;
import com.ixrilor.shopkeeper.module.PayResultInfo;
import com.ixrilor.shopkeeper.network.ApiRequest;
import com.ixrilor.shopkeeper.util.AlertUtil;
import com.ixrilor.shopkeeper.util.PrefsUtil;
import com.ixrilor.shopkeeper.util.ThemeHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * 支付页面
 */
public class ReservePayActivity extends Activity implements View.OnClickListener {

    /**
     * 标题
     */
    private TextView titleView;
    /**
     * 订单号
     */
    private TextView orderNumberView;
    /**
     * 金额
     */
    private TextView moneyView;
    /**
     * 确认支付
     */
    private TextView payButton;
    /**
     * 微信支付
     */
    private LinearLayout wxLayout;
    /**
     * 支付宝支付
     */
    private LinearLayout alipayLayout;
    /**
     * 微信支付选择
     */
    RadioButton wxRadio;
    /**
     * 支付宝支付选择
     */
    RadioButton alipayRadio;
    /**
     * 订单信息
     */
    private PayInfo payInfo;
    /**
     * 当前实例
     */
    private static ReservePayActivity instance;
    /**
     * 支付方式
     */
    private String payType = "wx";
    private String payRequestTag = "ReservePayActivity_pay";
    /**
     * 订单ID
     */
    String orderId;

    protected ThemeHelper themeHelper;

    /**
     * Returns null before any onCreate has run and after the current instance is destroyed.
     */
    public static ReservePayActivity getInstance() {
        return instance;
    }

    /**
     * Passed to wxApi.registerApp in onCreate after the layout is set.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Created with the application context during field initialisation; registerApp with APP_ID
     * follows later in onCreate.
     */
    public final IWXAPI wxApi = WXAPIFactory.createWXAPI(ShopKeeperApplication.getAppContext(), null);
    Handler handler = new PayHandler(ReservePayActivity.this);

    /**
     * 返回
     */
    public void back(View view) {
        Intent intent = new Intent(ReservePayActivity.this, ReserveDetailActivity.class);
        intent.putExtra("reserve_id", orderId);
        // CLEAR_TOP closes activities above an existing ReserveDetailActivity in the task instead
        // of stacking a second one; orderId is null if no payInfo arrived.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity first; the detail screen for the same orderId
        // is then started, as in back().
        super.onBackPressed();
        Intent intent = new Intent(ReservePayActivity.this, ReserveDetailActivity.class);
        intent.putExtra("reserve_id", orderId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_confirm://确认支付
                AlertUtil.showLoading(this, "正在确认支付...");
                ShopKeeperApplication.getRequestQueue().cancel(payRequestTag);
                ApiRequest<PayResultInfo> request = new ApiRequest<>(ReservePayActivity.this, PayResultInfo.class);
                request.callback = new PayResultCallback(ReservePayActivity.this);
                Map<String, String> params = new HashMap<>();
                params.put("version", "v1");
                params.put("ordernumber", payInfo.getOrdernumber());

                JSONArray jsonArray = new JSONArray();
                // The pay type travels as a one-element JSON array, e.g. ["wx"].
                jsonArray.put(payType);
                params.put("paytype", jsonArray.toString());
                request.send("https://api.example/stationorder/toPay", params, payRequestTag);
                break;
            case R.id.layout_wx_pay://微信支付
                // The two radio buttons are set by hand on each choice, so exactly one stays
                // checked; payType starts as "wx" to match.
                payType = "wx";

                wxRadio.setChecked(true);
                alipayRadio.setChecked(false);

                break;
            case R.id.layout_alipay_pay://支付宝支付
                payType = "alipay";
                wxRadio.setChecked(false);
                alipayRadio.setChecked(true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
            //设置此Flag表示状态栏透明
            WindowManager.LayoutParams params = window.getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(params);
        }

        /**
         * 显示主题
         */
        themeHelper = new ThemeHelper(this);
        themeHelper.setup();
        themeHelper.apply();

        boolean isNight = Boolean.parseBoolean(PrefsUtil.getString("key_night"));
        ThemeHelper.setDayMode(!isNight, this);
        setContentView(R.layout.activity_reserve_pay);
        wxApi.registerApp(APP_ID);
        titleView = (TextView) findViewById(R.id.tv_back_title);
        titleView.setText("订货单支付");
        instance = this;
        findViewById(R.id.iv_back_img).setVisibility(View.VISIBLE);

        orderNumberView = (TextView) findViewById(R.id.tv_order_number);
        moneyView = (TextView) findViewById(R.id.tv_total_price);
        payButton = (TextView) findViewById(R.id.btn_confirm);
        payButton.setOnClickListener(this);
        wxLayout = (LinearLayout) findViewById(R.id.layout_wx_pay);
        alipayLayout = (LinearLayout) findViewById(R.id.layout_alipay_pay);
        wxLayout.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
        wxRadio = (RadioButton) findViewById(R.id.rb_wx_pay);
        alipayRadio = (RadioButton) findViewById(R.id.rb_alipay_pay);

        payInfo = (PayInfo) getIntent().getSerializableExtra("payInfo");

        // Without a payInfo extra the texts keep their layout values and orderId stays null.
        if (payInfo != null) {
            orderId = payInfo.getOrder_id();
            orderNumberView.setText(payInfo.getOrdernumber());
            moneyView.setText("￥" + payInfo.getMoney());
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling after super.onStop drops an unfinished pay request once the screen is no
        // longer visible.
        ShopKeeperApplication.getRequestQueue().cancel(payRequestTag);
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it is still this activity, so a newer instance
        // created before this one is destroyed stays reachable.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
