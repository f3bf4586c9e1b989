/*
 * Shows a shop's user orders with pull-to-refresh and a no-data panel that reloads when tapped.
 * initView marks the fragment as ready, creates the presenter and calls lazyLoad, which starts the
 * first refresh only if the fragment is visible and has not loaded before. Each refresh waits 500
 * ms and then asks the presenter for orders of the current type. The presenter answers through
 * getUserOrderSuccess or failed. Tapping a row opens the order detail screen, and an OK result
 * from it asks the host activity to refresh everything.
 */
package com.ixrilor.shopkeeper.activity.shop.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.shop.ShopOrderDetailActivity;
import com.ixrilor.shopkeeper.activity.shop.ShopUserOrderActivity;
import com.ixrilor.shopkeeper.activity.shop.adapter.UserOrderChildAdapter;
import com.ixrilor.shopkeeper.activity.shop.model.UserOrder;
import com.ixrilor.shopkeeper.activity.shop.presenter.ShopPresenter;
import com.ixrilor.shopkeeper.activity.shop.view.UserOrderChildView;
import com.ixrilor.shopkeeper.base.BasePageFragment;
import com.ixrilor.shopkeeper.shared.LoginSP;

import java.util.List;

import ixrilor.com.refreshlayout.RefreshLayout;

public class UserOrderChildFragment extends BasePageFragment implements UserOrderChildView {
    /**
     * Public, and read each time a delayed request runs, so setting it before a refresh changes
     * which orders are loaded.
     */
    public String type = "1";

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.layout_no_data)
    LinearLayout mNoDataLayout;

    private List<UserOrder> userOrderList;
    private UserOrderChildAdapter userOrderChildAdapter;

    private ShopPresenter shopPresenter;
    private boolean isPrepared;
    private boolean hasLoadedOnce;

    @Override
    public View setFragmentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_order_my_child, container, false);
    }

    @Override
    public void initView() {
        isPrepared = true;
        shopPresenter = new ShopPresenter(this);
        // Loads at once only if isVisible is already set; otherwise a later lazyLoad call that
        // passes its checks starts the first load.
        lazyLoad();
    }

    @Override
    public void setListener() {
        mRefreshLayout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //延迟500毫秒加载
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The shop id comes from stored login data on every request.
                        shopPresenter.getShopOrder(LoginSP.loadShopId(getActivity()), type);
                    }
                }, 500);
            }
        });
    }


    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || hasLoadedOnce) {
            return;
        }
        hasLoadedOnce = true;
        // Shows the refresh indicator and goes through the same delayed listener as a pull.
        mRefreshLayout.autoRefresh();
    }

    /**
     * 刷新
     */
    public void autoRefresh(){
        mRefreshLayout.autoRefresh();
    }

    @OnClick({R.id.layout_no_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_no_data:
                // Tapping the empty panel starts the same delayed refresh as a pull.
                this.autoRefresh();
                break;
        }
    }

    @Override
    public void getUserOrderSuccess(List<UserOrder> userOrderList) {
        // Stops the spinner first, so it ends for null and empty results too.
        mRefreshLayout.finishRefresh();
        // A null list keeps the earlier list and the adapter's rows. Only the no-data layout's
        // visibility changes here; the list view is never hidden.
        if (userOrderList!=null){
            this.userOrderList = userOrderList;
            setAdapter();
        }
        // Checks the argument, not the field, so both a null and an empty result show the panel.
        if (userOrderList!=null&&userOrderList.size()>0){
            mNoDataLayout.setVisibility(View.GONE);
        } else{
            mNoDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void failed(String failReason) {
        mRefreshLayout.finishRefresh();
        // The rows already shown stay; only the spinner stops and the reason is shown as a toast.
        showToast(failReason);
    }

    /**
     * 初始适配器
     */
    private void setAdapter(){
        // The first non-null result creates the adapter and attaches it; later results only update
        // it.
        if (userOrderChildAdapter==null){
            userOrderChildAdapter =new UserOrderChildAdapter(getActivity(), userOrderList);
            mListView.setAdapter(userOrderChildAdapter);
        }else{
            userOrderChildAdapter.update(userOrderList);
        }
    }

    @OnItemClick(R.id.listView)
    void onItemClick(int position) {
            // Sends the row's order number. Request code 10 is the one onActivityResult checks
            // for, and position indexes the last non-null list that was received.
            startActivityForResult(new Intent(getActivity(), ShopOrderDetailActivity.class)
                    .putExtra("orderNumber",userOrderList.get(position).getOrdernumber()),10);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the detail screen started with code 10 triggers the host-wide
        // refresh.
        super.onActivityResult(requestCode, resultCode, data);
        // The host must be a ShopUserOrderActivity, or the cast throws ClassCastException.
        if (requestCode==10&&resultCode==Activity.RESULT_OK){
            ((ShopUserOrderActivity)getActivity()).refreshAll();
        }
    }
}
