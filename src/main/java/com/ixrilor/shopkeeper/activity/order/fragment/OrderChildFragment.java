/*
 * Shows one tab of the shop's order list, filtered by the type string, with pull-to-refresh, an
 * empty-state panel and a tap-through to order details. The only list request is made from the
 * refresh listener, which asks OrderPresenter for the logged-in shop's orders after a 500 ms
 * delay. The presenter answers through getOrderListSuccess or failed, and both stop the refresh.
 * Loading is lazy: the first refresh starts once the view is prepared and the page is visible, and
 * a detail screen that returns RESULT_OK makes the host activity refresh all tabs.
 */
package com.ixrilor.shopkeeper.activity.order.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.order.OrderDetailActivity;
import com.ixrilor.shopkeeper.activity.order.OrderMyActivity;
import com.ixrilor.shopkeeper.activity.order.adapter.OrderMyAdapter;
import com.ixrilor.shopkeeper.activity.order.model.OrderList;
import com.ixrilor.shopkeeper.activity.order.presenter.OrderPresenter;
import com.ixrilor.shopkeeper.activity.order.view.OrderView;
import com.ixrilor.shopkeeper.base.BasePageFragment;
import com.ixrilor.shopkeeper.shared.LoginSP;

import java.util.List;

import ixrilor.com.refreshlayout.RefreshLayout;

public class OrderChildFragment extends BasePageFragment implements OrderView {
    private static final int childRequestCode = 10;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.layout_no_data)
    LinearLayout mNoDataLayout;
    /**
     * Sent as the type parameter of every list request; it defaults to 1 and is public so it can
     * be changed before the first refresh.
     */
    public String type = "1";
    private OrderMyAdapter orderMyAdapter;
    private List<OrderList> orderListList;
    private OrderPresenter orderPresenter;
    /**
     * isPrepared is set in initView once the views exist; hasLoadedOnce makes the lazy first
     * refresh happen only once.
     */
    private boolean isPrepared;
    private boolean hasLoadedOnce;

    @Override
    public View setFragmentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_order_my_child, container, false);
    }

    @Override
    public void initView() {
        isPrepared = true;
        orderPresenter = new OrderPresenter(this);
        lazyLoad();
    }

    @Override
    public void setListener() {
        mRefreshLayout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        orderPresenter.getMyOrderList(LoginSP.loadShopId(getActivity()), type);
                    }
                }, 500);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // isPrepared guarantees that initView has run and the presenter exists, and hasLoadedOnce
        // stops later visibility changes from reloading the list.
        if (isPrepared && isVisible && !hasLoadedOnce) {
            hasLoadedOnce = true;
            mRefreshLayout.autoRefresh();
        }
    }

    public void autoRefresh() {
        mRefreshLayout.autoRefresh();
    }

    @OnClick({R.id.layout_no_data})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_no_data:
                autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void getOrderListSuccess(List<OrderList> orderListList) {
        mRefreshLayout.finishRefresh();
        this.orderListList = orderListList;
        if (this.orderListList != null) {
            setAdapter();
        }

        if (this.orderListList != null && this.orderListList.size() > 0) {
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

    private void setAdapter() {
        // The adapter and its click listener are created only on the first result, and later
        // results go through update. The listener reads the field at click time, so it uses the
        // latest list.
        if (orderMyAdapter == null) {
            orderMyAdapter = new OrderMyAdapter(getActivity(), orderListList);
            mListView.setAdapter(orderMyAdapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Request code 10 marks this detail screen so that onActivityResult reacts
                    // only to its result.
                    startActivityForResult(new Intent(getActivity(), OrderDetailActivity.class)
                            .putExtra("order_id", orderListList.get(position).getOrder_id()), childRequestCode);
                }
            });
        } else {
            orderMyAdapter.update(orderListList);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The cast requires the fragment to be hosted by OrderMyActivity, and only an OK result
        // from the detail screen started above triggers the refresh of all tabs.
        if (requestCode == childRequestCode && resultCode == Activity.RESULT_OK) {
            ((OrderMyActivity) getActivity()).autoRefreshAll();
        }
    }
}
