/*
 * ListView adapter that shows one row per OrderList with its number, status label, creation time
 * and total amount. update swaps in a new list and tells the ListView to redraw.
 */
package com.ixrilor.shopkeeper.activity.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.order.model.OrderList;

import java.util.List;

/**
 * 我的订货单列表：订单号、状态、下单时间、金额
 */
public class OrderMyAdapter extends BaseAdapter {
    Context context;
    private List<OrderList> orderLists;

    public OrderMyAdapter(Context c, List<OrderList> orderLists) {
        this.context = c;
        this.orderLists = orderLists;
    }

    /**
     * Replaces the list rather than merging into it; notifyDataSetChanged makes the ListView call
     * getCount and getView again.
     */
    public void update(List<OrderList> orderLists) {
        this.orderLists = orderLists;
        this.notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return orderLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it does not follow an order when the list changes.
        return position;
    }

    @Override
    public int getCount() {
        return orderLists.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; all four texts are set below on every call, so no
        // value from an earlier order stays on screen.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_order_my, null);
        }
        OrderList orderList = orderLists.get(position);
        ((TextView) convertView.findViewById(R.id.textView_number)).setText("订单号：" + orderList.getOrdernumber());
        ((TextView) convertView.findViewById(R.id.textView_status)).setText(orderList.getStatus_label());
        ((TextView) convertView.findViewById(R.id.textView_time)).setText(orderList.getCreated());
        ((TextView) convertView.findViewById(R.id.textView_total_price)).setText("￥" + orderList.getSummoney());
        return convertView;
    }
}
