/*
 * Shows a shop's coupon list in two sections and opens a detail screen for a tapped entry.
 * initView creates the presenter and starts the refresh animation. The refresh listener installed
 * in setListener waits 500 ms and then asks the presenter for the coupons of the shop id stored in
 * LoginSP. The presenter answers through getCouponListSuccess or failed, and both stop the
 * refresh. A success stores the Coupon, builds or updates the list adapter, and switches between
 * the list and the empty-state layout.
 */
package com.ixrilor.shopkeeper.activity.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.coupon.adapter.CouponListAdapter;
import com.ixrilor.shopkeeper.activity.coupon.model.Coupon;
import com.ixrilor.shopkeeper.activity.coupon.presenter.CouponPresenter;
import com.ixrilor.shopkeeper.activity.coupon.view.CouponView;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.shared.LoginSP;
import com.ixrilor.shopkeeper.view.listview.PinnedHeaderListView;

import ixrilor.com.refreshlayout.RefreshLayout;

/**
 * 小票
 */
public class CouponActivity extends BaseActivity implements CouponView{
    @BindView(R.id.textView) TextView mTextView;
    @BindView(R.id.refreshLayout) RefreshLayout mRefreshLayout;
    @BindView(R.id.pinnedHeaderListView) PinnedHeaderListView mPinnedHeaderListView;
    @BindView(R.id.layout_no_data) LinearLayout mNoDataLayout;

    private CouponListAdapter couponListAdapter;
    private CouponPresenter couponPresenter;
    /**
     * Latest result from the presenter; the item click listener reads this field at click time, so
     * taps always use the most recent data.
     */
    private Coupon coupon;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_coupon);
    }

    @Override
    public void initView() {
        mTextView.setText(getString(R.string.coupon_list));
        couponPresenter = new CouponPresenter(this);
        // No request is made here; loading happens in the refresh listener set in setListener.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void setListener() {
        //下拉刷新
        mRefreshLayout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //界面归位
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        couponPresenter.getShopCouponList(LoginSP.loadShopId(CouponActivity.this));
                    }
                },500);
            }
        });
    }

    @OnClick({R.id.layout_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_left:
                onBackPressed();
                break;
        }
    }

    /************************************** CouponView ******************************************/

    @Override
    public void getCouponListSuccess(Coupon coupon) {
        // Ends the refresh indicator whether or not data arrived.
        mRefreshLayout.finishRefresh();
        this.coupon = coupon;
        // A null result leaves the adapter holding the previous data, but the check below then
        // hides the list.
        if(coupon != null)
            setAdapter();
        // The empty state shows when the result is null or when both lists are null or empty. For
        // example, with no stks and 2 pfks, the list is shown.
        if(coupon == null || ((coupon.getStks() == null || coupon.getStks().size()==0) && (coupon.getPfks() == null || coupon.getPfks().size()==0))) {
            mNoDataLayout.setVisibility(View.VISIBLE);
            mPinnedHeaderListView.setVisibility(View.GONE);
        } else {
            mNoDataLayout.setVisibility(View.GONE);
            mPinnedHeaderListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void failed(String failReason) {
        mRefreshLayout.finishRefresh();
        showToast(failReason);
    }

    /**
     * Builds the adapter and click handling on the first result only; later results go through
     * update so the list keeps its adapter and listener.
     */
    private void setAdapter() {
        if(couponListAdapter == null) {
            couponListAdapter = new CouponListAdapter(this,coupon);
            mPinnedHeaderListView.setAdapter(couponListAdapter);
            mPinnedHeaderListView.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
                @Override
                public void onSectionClick(AdapterView<?> adapterView, View view, int sectionIndex, long id) {

                }

                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int sectionIndex, int position, long id) {
                    // Section 0 rows index into getPfks and pass pft_id; any other section indexes
                    // into getStks and passes stk_id, so the detail screen receives only one of
                    // the two ids.
                    if(sectionIndex == 0) {//自取
                        startActivity(new Intent(CouponActivity.this,CouponDetailActivity.class)
                                .putExtra("title",coupon.getPfks().get(position).getPft_name())
                                .putExtra("pft_id",coupon.getPfks().get(position).getPft_id()));
                    } else {//购买
                        startActivity(new Intent(CouponActivity.this,CouponDetailActivity.class)
                                .putExtra("title",coupon.getStks().get(position).getStk_name())
                                .putExtra("stk_id",coupon.getStks().get(position).getStk_id()));
                    }
                }
            });
        } else
            couponListAdapter.update(coupon);
    }
}
