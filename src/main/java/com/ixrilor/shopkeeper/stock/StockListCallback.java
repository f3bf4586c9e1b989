package com.ixrilor.shopkeeper.stock;

import android.view.View;

import com.ixrilor.shopkeeper.module.StockInfo;
import com.ixrilor.shopkeeper.net.ApiRequest;
import com.ixrilor.shopkeeper.util.ToastUtil;

import java.util.List;

/**
 * The stock list replaces the old rows, or its empty note shows; either way the loading ends and
 * the button to take stock again comes back.
 */
class StockListCallback implements ApiRequest.Listener<List<StockInfo>> {

    private final StockTakeActivity activity;

    StockListCallback(StockTakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<StockInfo> result) {
        activity.stockInfos.clear();
        activity.stockInfos.addAll(result);
        activity.adapter.notifyDataSetChanged();
        ended();
        boolean empty = activity.stockInfos.isEmpty();
        activity.refreshLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
        activity.secondRefreshLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(String message) {
        ended();
        ToastUtil.show(activity, message);
    }

    private void ended() {
        activity.refreshLayout.setRefreshing(false);
        activity.secondRefreshLayout.setRefreshing(false);
        activity.progressBar.setVisibility(View.GONE);
        activity.takeStockButton.setVisibility(View.VISIBLE);
    }
}
