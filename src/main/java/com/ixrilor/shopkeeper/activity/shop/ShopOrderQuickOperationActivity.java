/*
 * Lists the shop's current orders in a pull-to-refresh grid and offers quick actions on each one.
 * A refresh asks ShopPresenter for orders of the current type 500 ms after the pull, and
 * getUserOrderSuccess fills or updates the grid adapter and toggles the no-data layout. Tapping a
 * grid item opens OrderOperationWindow for that order; its callbacks send a meal-out or print
 * request, or speak a pick-up announcement, each only when NetWorkUtils reports a network.
 * setListener depends on the presenter and window that initView creates. A successful meal-out
 * triggers a new refresh, and onDestroy stops and releases the speech synthesizer.
 */
package com.ixrilor.shopkeeper.activity.shop;

import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.shop.adapter.OrderQuickOperationAdapter;
import com.ixrilor.shopkeeper.activity.shop.model.UserOrder;
import com.ixrilor.shopkeeper.activity.shop.presenter.ShopPresenter;
import com.ixrilor.shopkeeper.activity.shop.view.OrderQuickOperationView;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.shared.LoginSP;
import com.ixrilor.shopkeeper.util.NetWorkUtils;
import com.ixrilor.shopkeeper.view.window.OrderOperationWindow;

import java.util.List;

import ixrilor.com.refreshlayout.RefreshLayout;

public class ShopOrderQuickOperationActivity extends BaseActivity implements OrderQuickOperationView {

    @BindView(R.id.textView)
    TextView mTextView;

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.gridView)
    GridView mGridView;

    @BindView(R.id.layout_no_data)
    LinearLayout mNoDataLayout;

    /**
     * Order type sent with every refresh request; public and defaults to "1".
     */
    public String type = "1";
    private ShopPresenter shopPresenter;
    /**
     * Backs both the adapter and onItemClick, which indexes it by grid position.
     */
    private List<UserOrder> userOrderList;
    private OrderQuickOperationAdapter orderQuickOperationAdapter;
    private OrderOperationWindow orderOperationWindow;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_order_quick_operation);
    }

    @Override
    public void initView() {

        mTextView.setText(getString(R.string.shop_order_quick_operation));

        shopPresenter = new ShopPresenter(this);
        orderOperationWindow = new OrderOperationWindow(this);

        // The initial order load goes through the refresh layout; no direct presenter call is made
        // here.
        mRefreshLayout.autoRefresh();
        initTTs();
    }

    @Override
    public void setListener() {
        /* 下拉刷新 */
        mRefreshLayout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The presenter call is delayed 500 ms and posted through the refresh layout, so
                // it runs on the UI thread.
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shopPresenter.getShopOrder(LoginSP.loadShopId(ShopOrderQuickOperationActivity.this), type);
                    }
                }, 500);
            }
        });

        orderOperationWindow.setOnWindowClickListener(new OrderOperationWindow.OnWindowClickListener() {
            @Override
            public void onOutClick(String orderNumber) {
                // Each window action is silently ignored when there is no network; no message is
                // shown.
                if (NetWorkUtils.isNetWork(ShopOrderQuickOperationActivity.this)) {
                    shopPresenter.mealOut(LoginSP.loadShopId(ShopOrderQuickOperationActivity.this), orderNumber);
                }
            }

            @Override
            public void onLoudClick(String orderPosition) {
                if (NetWorkUtils.isNetWork(ShopOrderQuickOperationActivity.this)) {
                    // The spoken text is the order position followed by a fixed phrase, e.g.
                    // position "7" gives "7" plus that phrase; it needs the network check because
                    // the synthesizer is set up in TtsMode.ONLINE.
                    speak(orderPosition + "号，请取餐");
                }
            }

            @Override
            public void onPrintClick(String orderNumber) {
                if (NetWorkUtils.isNetWork(ShopOrderQuickOperationActivity.this)) {
                    shopPresenter.orderPrint(LoginSP.loadShopId(ShopOrderQuickOperationActivity.this), orderNumber);
                }
            }
        });
    }

    @OnClick({ R.id.layout_left })
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.layout_left:
                onBackPressed();
                break;

            default:
                break;
        }
    }

    /**
     * 接口调用成功返回
     */
    @Override
    public void getUserOrderSuccess(List<UserOrder> userOrderList) {
        // The refresh indicator is stopped on every success, before the list is checked.
        mRefreshLayout.finishRefresh();
        // A null list keeps the old list and the adapter's data but still shows the no-data layout.
        if (userOrderList != null) {
            this.userOrderList = userOrderList;
            setAdapter();
        }

        /* 判断数据 */
        if (userOrderList != null && userOrderList.size() > 0) {
            mNoDataLayout.setVisibility(View.GONE);

        } else {
            mNoDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void mealOutSuccess() {
        showToast("出餐成功");
        // Reloads the grid so the order's changed state is fetched again.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void orderPrintSuccess() {
        showToast("打印成功");
    }

    @Override
    public void failed(String failReason) {
        // Also stops the refresh indicator, so a failed load does not leave it running.
        mRefreshLayout.finishRefresh();
        showToast(failReason);
    }

    /**
     * The first call creates the adapter and attaches it to the grid; later calls hand the current
     * userOrderList to update.
     */
    private void setAdapter() {
        if (orderQuickOperationAdapter == null) {
            orderQuickOperationAdapter = new OrderQuickOperationAdapter(this, userOrderList);
            mGridView.setAdapter(orderQuickOperationAdapter);

        } else {
            orderQuickOperationAdapter.update(userOrderList);
        }
    }

    @OnItemClick(R.id.gridView)
    void onItemClick(int position) {
        /* 弹出操作窗 */
        orderOperationWindow.setContent(userOrderList.get(position));
        // The popup is anchored to the activity window's decor view.
        orderOperationWindow.showPopupWindow(getWindow().getDecorView());
    }

    /* 百度语音 */
    protected SpeechSynthesizer mSpeechSynthesizer;
    protected String appId = "YOUR_APP_ID";
    protected String appKey = "YOUR_API_KEY";
    protected String secretKey = "YOUR_SECRET_KEY";
    /**
     * Read by initTts; ONLINE mode is why speech requests are gated on network availability.
     */
    private TtsMode ttsMode = TtsMode.ONLINE;

    /**
     * 初始化语音
     */
    private void initTTs() {
        // Context, credentials and voice parameters are all set before initTts, which is called
        // last with the mode.
        this.mSpeechSynthesizer = SpeechSynthesizer.getInstance();
        this.mSpeechSynthesizer.setContext(this);

        this.mSpeechSynthesizer.setAppId(this.appId);

        this.mSpeechSynthesizer.setApiKey(this.appKey, this.secretKey);
        this.mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0");

        this.mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_VOLUME, "9");
        this.mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, "5");
        this.mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_PITCH, "5");

        this.mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_DEFAULT);
        // Announcements play on the ring stream, so the device's ringer volume controls how loud
        // they are.
        this.mSpeechSynthesizer.setAudioStreamType(AudioManager.STREAM_RING);
        this.mSpeechSynthesizer.initTts(this.ttsMode);
    }

    /**
     * 合成并播放
     */
    private void speak(String result) {

        if (this.mSpeechSynthesizer != null) {
            this.mSpeechSynthesizer.speak(result);
        }
    }

    @Override
    protected void onDestroy() {
        // The synthesizer is stopped and released before super.onDestroy, and the field is nulled
        // so a later speak call does nothing.
        if (this.mSpeechSynthesizer != null) {
            this.mSpeechSynthesizer.stop();
            this.mSpeechSynthesizer.release();
            this.mSpeechSynthesizer = null;
        }
        super.onDestroy();
    }

}
