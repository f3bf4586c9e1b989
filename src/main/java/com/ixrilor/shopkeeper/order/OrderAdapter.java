/*
 * Adapter for the search results that fills each row from an OrderInfo: its position number, name
 * and mobile, address, and total with an unpaid note.
 */
package com.ixrilor.shopkeeper.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.module.OrderInfo;
import com.ixrilor.shopkeeper.util.BaseListAdapter;

import java.util.List;

/**
 * A customer order found: its number in the day, customer, address and total, and whether it is
 * paid.
 */
class OrderAdapter extends BaseListAdapter<OrderInfo> {

    OrderAdapter(SearchOrderActivity activity, SearchOrderActivity owner, List<OrderInfo> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and every text field is set again below, so no value
        // from a previous order is left showing.
        View view = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.item_search_order, parent, false);
        // For example, position 3, summoney 25.5 and paystatus "0" give "#3" and "￥25.5" followed
        // by the unpaid note. Any other paystatus, including null, adds nothing, because the
        // comparison is called on the literal.
        OrderInfo order = getItem(position);
        ((TextView) view.findViewById(R.id.text_position)).setText("#" + order.getPosition());
        ((TextView) view.findViewById(R.id.text_name)).setText(order.getName() + "  " + order.getMobile());
        ((TextView) view.findViewById(R.id.text_address)).setText(order.getAddress());
        ((TextView) view.findViewById(R.id.text_summoney)).setText("￥" + order.getSummoney()
                + ("0".equals(order.getPaystatus()) ? "（未支付）" : ""));
        return view;
    }
}
