/*
 * Listener for one stock-amount update that writes the returned amount onto the row's StockInfo,
 * marks it taken with "1", and redraws the list.
 */
package com.ixrilor.shopkeeper.stock;

import com.ixrilor.shopkeeper.module.StockInfo;
import com.ixrilor.shopkeeper.module.StockUpdateResult;
import com.ixrilor.shopkeeper.net.ApiRequest;
import com.ixrilor.shopkeeper.util.ToastUtil;

/**
 * The taken amount shows in the item's row, marked as taken.
 */
class StockUpdateCallback implements ApiRequest.Listener<StockUpdateResult> {

    private final StockTakeActivity activity;
    private final StockInfo info;

    StockUpdateCallback(StockTakeActivity activity, StockInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onSuccess(StockUpdateResult result) {
        // This changes the same StockInfo object the list holds, so notifyDataSetChanged is enough
        // to show it.
        info.setAmount(result.getAmount());
        // "1" is the value StockListAdapter reads to show the row as taken.
        info.setCheck_tag("1");
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.show(activity, message);
    }
}
