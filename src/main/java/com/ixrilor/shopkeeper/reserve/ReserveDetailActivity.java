/*
 * Loads one reservation named by the "reserve_id" extra, sending getStationOrderDetail on create
 * and again on refresh, and showDetail fills the header texts, product rows and the status,
 * pending and pay-bar views from the returned module. A pay tap posts the order number to the pay
 * endpoint with a PayCallback. The progress bar doubles as a loading flag: onClick shows it on
 * refresh, and onRestart reloads while it is still visible after onStop cancelled both tagged
 * requests.
 */
package com.ixrilor.shopkeeper.reserve;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixrilor.shopkeeper.BaseActivity;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.ShopKeeperApplication;
import com.ixrilor.shopkeeper.module.MenuItem;
import com.ixrilor.shopkeeper.module.PayInfo;
import com.ixrilor.shopkeeper.module.ReserveDetailModule;
import com.ixrilor.shopkeeper.network.ApiRequest;
import com.ixrilor.shopkeeper.util.AlertUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 申请单详情
 */
public class ReserveDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 加载进度
     */
    ProgressBar progressBar;
    /**
     * 刷新页面
     */
    TextView refreshButton;
    /**
     * 内容
     */
    LinearLayout contentLayout;
    /**
     * 订单号
     */
    TextView orderNumberView;
    /**
     * 送货时间
     */
    TextView deliverTimeView;
    /**
     * 创建时间
     */
    TextView createdView;
    /**
     * 配送地址
     */
    TextView addressView;
    /**
     * 联系人
     */
    TextView linkmanView;
    /**
     * 联系电话
     */
    TextView mobileView;
    /**
     * 商品列表
     */
    private LinearLayout productContainer;
    PayInfo payInfo;
    /**
     * 配送费
     */
    TextView freightView;
    /**
     * 总价
     */
    TextView totalView;
    /**
     * notPayableView, payButton, confirmView and pendingView are shown or hidden by showDetail
     * from status and paystatus.
     */
    TextView notPayableView;
    TextView payButton;
    TextView confirmView;
    TextView pendingView;
    /**
     * 支付栏
     */
    LinearLayout payBarLayout;
    /**
     * The view at btn_to_pay carries the pay click listener; payButton is a separate view that
     * showDetail only shows or hides.
     */
    private TextView toPayButton;
    private LayoutInflater inflater;
    /**
     * 订单id
     */
    private String reserveId;
    /**
     * 订单号
     */
    String orderNumber;

    /**
     * Request tags let the same kind of request be cancelled before a resend and in onStop.
     */
    private String detailRequestTag = "OrderDetailActivity_get";
    private String payRequestTag = "OrderDetailActivity_to_pay";

    /**
     * 显示订单详情,并按订单状态和支付状态切换各栏的显示
     */
    static void showDetail(ReserveDetailActivity activity, ReserveDetailModule module) {
        // Texts are shown as the module returns them; freight and total only get a ￥ prefix.
        activity.orderNumberView.setText(module.getOrdernumber());
        activity.deliverTimeView.setText(module.getDelivertime());
        activity.createdView.setText(module.getCreated());
        activity.addressView.setText(module.getAddress());
        activity.linkmanView.setText(module.getLinkman());
        activity.mobileView.setText(module.getMobile());
        activity.freightView.setText("￥" + module.getDelivermoney());
        activity.totalView.setText("￥" + module.getSummoney());
        activity.showProducts(module.getProducts());
        String status = module.getStatus();
        // Status 5 or 10 shows pendingView; 20 shows confirmView; 60 shows confirmView with the
        // reserve_status_label text; any other status leaves both views as they were.
        if (!"5".equals(status) && !"10".equals(status)) {
            if ("20".equals(status)) {
                activity.confirmView.setVisibility(View.VISIBLE);
                activity.pendingView.setVisibility(View.GONE);
            } else if ("60".equals(status)) {
                activity.confirmView.setVisibility(View.VISIBLE);
                activity.pendingView.setVisibility(View.GONE);
                activity.confirmView.setText(activity.getString(R.string.reserve_status_label));
            }
        } else {
            activity.pendingView.setVisibility(View.VISIBLE);
            activity.confirmView.setVisibility(View.GONE);
        }
        // The pay bar appears only for paystatus "0" together with status "5"; e.g. status "10"
        // with paystatus "0" still hides it and shows notPayableView.
        if ("0".equals(module.getPaystatus()) && "5".equals(status)) {
            activity.payButton.setVisibility(View.VISIBLE);
            activity.notPayableView.setVisibility(View.GONE);
            activity.payBarLayout.setVisibility(View.VISIBLE);
        } else {
            activity.payButton.setVisibility(View.GONE);
            activity.notPayableView.setVisibility(View.VISIBLE);
            activity.payBarLayout.setVisibility(View.GONE);
        }
    }

    private void showProducts(List<MenuItem> products) {
        // Clearing first lets a refresh rebuild the rows instead of appending them.
        productContainer.removeAllViews();
        for (MenuItem productInfo : products) {
            View productView = inflater.inflate(R.layout.view_product_item, null);
            TextView nameView = (TextView) productView.findViewById(R.id.tv_product_name);


            TextView formatView = (TextView) productView.findViewById(R.id.tv_product_standard);
            TextView amountView = (TextView) productView.findViewById(R.id.tv_product_amount);
            TextView moneyView = (TextView) productView.findViewById(R.id.tv_product_price);

            nameView.setText(productInfo.getName());
            int preboxamount = productInfo.getPreboxamount();
            // A positive preboxamount shows the box count, e.g. 3 gives ×3箱; otherwise the amount
            // and unit follow the ×, e.g. ×5kg.
            if (preboxamount > 0) {
                formatView.setText(productInfo.getFormat());
                amountView.setText("×" + preboxamount + "箱");
            } else {
                formatView.setText(productInfo.getFormat());
                amountView.setText("×" + productInfo.getAmount() + productInfo.getUnit());
            }

            // The money value is displayed as returned, without rounding.
            moneyView.setText("￥" + productInfo.getMoney());
            productContainer.addView(productView);
        }
    }

    private void requestDetail() {
        ShopKeeperApplication.getRequestQueue().cancel(detailRequestTag);

        ApiRequest<ReserveDetailModule> request = new ApiRequest<>(ReserveDetailActivity.this, ReserveDetailModule.class);
        request.callback = new DetailCallback(ReserveDetailActivity.this);

        List<BasicNameValuePair> params = new ArrayList<>();

        params.add(new BasicNameValuePair("version", "v1"));
        // reserveId is the "reserve_id" extra read in onCreate, which ReservePayActivity also
        // supplies when it returns here.
        params.add(new BasicNameValuePair("id", reserveId));
        request.send("https://api.example/stationorder/getStationOrderDetail", params, detailRequestTag);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refresh://刷新数据
                // Showing the progress bar marks a load in progress, which onRestart checks.
                progressBar.setVisibility(View.VISIBLE);
                refreshButton.setVisibility(View.GONE);
                requestDetail();
                break;
            case R.id.btn_to_pay://立即支付
                AlertUtil.showLoading(ReserveDetailActivity.this, "正在提交...");
                ShopKeeperApplication.getRequestQueue().cancel(payRequestTag);
                ApiRequest<PayInfo> request = new ApiRequest<>(ReserveDetailActivity.this, PayInfo.class);
                request.callback = new PayCallback(ReserveDetailActivity.this);
                List<BasicNameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("version", "v1"));
                params.add(new BasicNameValuePair("ordernumber", orderNumber));
                request.send("https://api.example/stationorder/pay", params, payRequestTag);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_detail);

        backTitleView = (TextView) findViewById(R.id.tv_back_title);
        backTitleView.setText(getString(R.string.title_reserve_detail));
        findViewById(R.id.iv_back_img).setVisibility(View.VISIBLE);

        inflater = getLayoutInflater();

        // Read before requestDetail runs at the end of onCreate, since that request sends it.
        reserveId = getIntent().getStringExtra("reserve_id");

        contentLayout = (LinearLayout) findViewById(R.id.layout_content);
        productContainer = (LinearLayout) findViewById(R.id.layout_product);
        payBarLayout = (LinearLayout) findViewById(R.id.layout_pay_bar);
        toPayButton = (TextView) findViewById(R.id.btn_to_pay);
        toPayButton.setOnClickListener(this);

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        refreshButton = (TextView) findViewById(R.id.btn_refresh);
        refreshButton.setOnClickListener(this);

        orderNumberView = (TextView) findViewById(R.id.tv_order_number);
        deliverTimeView = (TextView) findViewById(R.id.tv_detail_deliver_time);
        createdView = (TextView) findViewById(R.id.tv_created_time);
        addressView = (TextView) findViewById(R.id.tv_address);
        linkmanView = (TextView) findViewById(R.id.tv_linkman);
        mobileView = (TextView) findViewById(R.id.tv_mobile);
        freightView= (TextView) findViewById(R.id.tv_freight);
        totalView= (TextView) findViewById(R.id.tv_total_price);
        notPayableView= (TextView) findViewById(R.id.tv_tip);
        payButton = (TextView) findViewById(R.id.tv_to_pay);
        confirmView= (TextView) findViewById(R.id.tv_confirm);
        pendingView= (TextView) findViewById(R.id.tv_pending);

        // The first load starts only after every view that showDetail touches has been looked up.
        requestDetail();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A detail that onStop cancelled while it was loading is asked for again.
        if (progressBar.getVisibility() == View.VISIBLE) {
            requestDetail();
        }
    }

    @Override
    protected void onStop() {
        /**
         * 取消所有请求
         */
        ShopKeeperApplication.getRequestQueue().cancel(detailRequestTag);
        ShopKeeperApplication.getRequestQueue().cancel(payRequestTag);
        super.onStop();
    }
}
