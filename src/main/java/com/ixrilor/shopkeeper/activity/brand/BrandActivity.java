/*
 * Shows the shop's brand list with pull-to-refresh and opens a brand's detail screen when a row is
 * tapped. initView builds the presenter, subscribes to the brand broadcast and starts a refresh.
 * Each refresh, whether started at creation, by the user or by a broadcast, waits 500 ms and then
 * asks the presenter for the brands of the shop id stored at login. The presenter answers through
 * getBrandJoinSuccess or failed, and both end the refresh animation. onDestroy drops the broadcast
 * subscription.
 */
package com.ixrilor.shopkeeper.activity.brand;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.brand.adapter.BrandJoinAdapter;
import com.ixrilor.shopkeeper.activity.brand.presenter.BrandPresenter;
import com.ixrilor.shopkeeper.activity.brand.view.BrandJoinView;
import com.ixrilor.shopkeeper.activity.main.model.Brand;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.broadcast.BrandBroadcast;
import com.ixrilor.shopkeeper.broadcast.listener.BrandListener;
import com.ixrilor.shopkeeper.shared.LoginSP;

import java.util.List;

import ixrilor.com.refreshlayout.RefreshLayout;

/**
 * Description：品牌申请
 */

public class BrandActivity extends BaseActivity implements BrandJoinView, BrandListener {

    private BrandPresenter brandPresenter;
    private BrandJoinAdapter brandJoinAdapter;

    /**
     * Rows map one to one to this list by position, so onItemClick indexes it directly. It stays
     * null until the first non-null result arrives.
     */
    private List<Brand> brandList;

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.listView)
    ListView mListView;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_brand);
    }

    @Override
    public void initView() {
        mTextView.setText(getString(R.string.main_brand));

        brandPresenter = new BrandPresenter(this);

        // Registered here and unregistered in onDestroy, so a brand broadcast can call
        // refreshBrand only while this activity lives.
        BrandBroadcast.getInstance().registerListener(this);

        autoRefresh();
    }

    @Override
    public void refreshBrand() {
        autoRefresh();
    }

    public void autoRefresh() {
        // Starts the refresh animation, which in turn calls the OnRefreshListener set in
        // setListener; that listener is what actually requests data.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void setListener() {
        mRefreshLayout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The request is posted on the layout's view to run 500 ms later rather than at
                // once.
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        brandPresenter.getBrandJoin(LoginSP.loadShopId(BrandActivity.this));
                    }
                }, 500);
            }
        });
    }

    @OnItemClick(R.id.listView)
    void onItemClick(int position) {
        // The Brand goes as a Serializable extra under the key brand, which BrandDetailActivity
        // reads back by the same key.
        startActivity(new Intent(this, BrandDetailActivity.class)
                .putExtra("brand", brandList.get(position)));
    }

    @OnClick(R.id.layout_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_left:
                onBackPressed();
                break;
        }
    }

    @Override
    public void getBrandJoinSuccess(List<Brand> brandList) {
        mRefreshLayout.finishRefresh();

        // A null list leaves the current list, adapter and rows as they are.
        if (brandList != null) {
            this.brandList = brandList;
            setAdapter();
        }
    }

    @Override
    public void failed(String failReason) {
        mRefreshLayout.finishRefresh();
        showToast(failReason);
    }

    @Override
    protected void onDestroy() {
        BrandBroadcast.getInstance().unregisterListener(this);
        super.onDestroy();
    }

    private void setAdapter() {
        // The adapter keeps the list it was given, so each result gets an adapter of its own.
        brandJoinAdapter = new BrandJoinAdapter(this, brandList);
        mListView.setAdapter(brandJoinAdapter);
    }
}
