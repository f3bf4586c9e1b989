/*
 * Row-tap listener on the search results that opens the detail screen for the tapped order.
 */
package com.ixrilor.shopkeeper.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the detail of the order tapped.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {

    private final SearchOrderActivity activity;

    ItemClickListener(SearchOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes activity.orders directly, so that list must be the one backing the
        // adapter; the id travels under the "order_id" extra.
        activity.startActivity(new Intent(activity, OrderDetailActivity.class)
                .putExtra("order_id", activity.orders.get(position).getOrder_id()));
    }
}
