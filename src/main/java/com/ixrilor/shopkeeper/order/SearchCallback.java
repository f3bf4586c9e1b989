/*
 * Listener for one order-search request. A success refills the shared orders list and shows the
 * empty view only when nothing came back. A failure shows the retry button and the message.
 */
package com.ixrilor.shopkeeper.order;

import android.view.View;

import com.ixrilor.shopkeeper.module.OrderInfo;
import com.ixrilor.shopkeeper.net.ApiRequest;
import com.ixrilor.shopkeeper.util.ToastUtil;

import java.util.List;

/**
 * The orders found replace the list; none found shows the empty view; a failure offers a retry.
 */
class SearchCallback implements ApiRequest.Listener<List<OrderInfo>> {

    private final SearchOrderActivity activity;

    SearchCallback(SearchOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<OrderInfo> result) {
        activity.progressBar.setVisibility(View.GONE);
        activity.refreshButton.setVisibility(View.GONE);
        // The list is refilled in place rather than reassigned, so an adapter holding this list
        // object sees the new rows after notifyDataSetChanged.
        activity.orders.clear();
        activity.orders.addAll(result);
        activity.adapter.notifyDataSetChanged();
        // The check uses the result just received, so an empty answer hides no old rows: they were
        // cleared above.
        activity.emptyView.setVisibility(result.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(String message) {
        activity.progressBar.setVisibility(View.GONE);
        activity.refreshButton.setVisibility(View.VISIBLE);
        ToastUtil.show(activity, message);
    }
}
