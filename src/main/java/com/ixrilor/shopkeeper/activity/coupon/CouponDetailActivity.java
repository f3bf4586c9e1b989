/*
 * Shows the detail records of one coupon, switching between consume records (type "1") and buy
 * records (type "2"). The title and a pft_id or stk_id come from the Intent extras set by the
 * coupon list screen. setMenu records the chosen type, marks the matching tab as selected and
 * starts a refresh. The refresh listener then waits 500 ms and asks the presenter for detail
 * records of that shop, id and type. Results come back through getCouponDetailSuccess, which
 * builds or updates the list adapter and toggles the empty-state layout, or through failed.
 */
package com.ixrilor.shopkeeper.activity.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.coupon.adapter.CouponDetailAdapter;
import com.ixrilor.shopkeeper.activity.coupon.model.CouponDetail;
import com.ixrilor.shopkeeper.activity.coupon.presenter.CouponPresenter;
import com.ixrilor.shopkeeper.activity.coupon.view.CouponDetailView;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.shared.LoginSP;
import com.ixrilor.shopkeeper.view.textview.SecondMenuTextView;

import java.util.List;

import ixrilor.com.refreshlayout.RefreshLayout;

/**
 * 优惠券详情
 */
public class CouponDetailActivity extends BaseActivity implements CouponDetailView {
    @BindView(R.id.textView) TextView mTextView;
    @BindView(R.id.textView_consume_detail) SecondMenuTextView mConsumeDetailTextView;
    @BindView(R.id.textView_buy_detail) SecondMenuTextView mBuyDetailTextView;
    @BindView(R.id.refreshLayout) RefreshLayout mRefreshLayout;
    @BindView(R.id.listView) ListView mListView;
    @BindView(R.id.layout_no_data) LinearLayout mNoDataLayout;

    private CouponDetailAdapter couponDetailAdapter;
    private CouponPresenter couponPresenter;
    private List<CouponDetail> couponDetailList;
    /**
     * Read when the delayed request runs and when the adapter is built or updated, so it must be
     * set before the refresh starts.
     */
    private String type = "1";//1：消费明细 2：购买明细

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_coupon_detail);
    }

    @Override
    public void initView() {
        mTextView.setText(getIntent().getStringExtra("title"));
        couponPresenter = new CouponPresenter(this);
        // Opening the screen selects the consume tab, which also triggers the first load.
        setMenu(0);
    }

    @Override
    public void setListener() {
        mRefreshLayout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //界面归位
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Both ids are sent every time; the one the list screen did not put in the
                        // Intent comes back as null from getStringExtra.
                        couponPresenter.getShopCouponDetail(LoginSP.loadShopId(CouponDetailActivity.this),getIntent().getStringExtra("pft_id"),getIntent().getStringExtra("stk_id"),type);
                    }
                },500);
            }
        });
    }

    @OnClick({R.id.layout_left,R.id.textView_consume_detail,R.id.textView_buy_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_left:
                onBackPressed();
                break;
            case R.id.textView_consume_detail:
                setMenu(0);
                break;
            case R.id.textView_buy_detail:
                setMenu(1);
                break;
        }
    }

    /**
     * Only indexes 0 and 1 change state; any other value does nothing and starts no refresh.
     */
    private void setMenu(int index) {
        switch (index) {
            case 0:
                // type is set before autoRefresh, so the request made after the delay uses the tab
                // just chosen.
                type = "1";
                mConsumeDetailTextView.setSelected(true);
                mBuyDetailTextView.setSelected(false);
                mRefreshLayout.autoRefresh();
                break;
            case 1:
                type = "2";
                mConsumeDetailTextView.setSelected(false);
                mBuyDetailTextView.setSelected(true);
                mRefreshLayout.autoRefresh();
                break;
        }
    }

    /************************************** CouponDetailView ******************************************/

    @Override
    public void getCouponDetailSuccess(List<CouponDetail> couponDetailList) {
        mRefreshLayout.finishRefresh();
        this.couponDetailList = couponDetailList;
        // A null list keeps the adapter's old rows; only the empty-state layout is shown over
        // them, and the list view's own visibility is never changed.
        if(couponDetailList != null)
            setAdapter();
        // Empty or null results both show the empty-state layout.
        if(couponDetailList != null && couponDetailList.size() > 0) {
            mNoDataLayout.setVisibility(View.GONE);
        } else {
            mNoDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void failed(String failReason) {
        mRefreshLayout.finishRefresh();
        showToast(failReason);
    }

    /**
     * The adapter is created once and then updated in place; type is passed each time alongside
     * the list.
     */
    private void setAdapter() {
        if(couponDetailAdapter == null) {
            couponDetailAdapter = new CouponDetailAdapter(this,couponDetailList,type);
            mListView.setAdapter(couponDetailAdapter);
        } else
            couponDetailAdapter.update(couponDetailList,type);
    }
}
