/*
 * Shows today's turnover orders in a list, one row per order, with two text fields taken from each
 * order. Views follow the holder pattern: a row is inflated and its holder tagged on first use,
 * and recycled rows reuse the holder. Calling update swaps in a new list and redraws.
 */
package com.ixrilor.shopkeeper.activity.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.shop.model.TodayTurnoverOrder;

import java.util.List;

/**
 * 类的作用：营业额Adapter
 */

public class TodayTurnoverAdapter extends BaseAdapter {
    Context context;
    private List<TodayTurnoverOrder> todayTurnoverOrderList;

    public TodayTurnoverAdapter(Context context, List<TodayTurnoverOrder> todayTurnoverOrders) {
        this.context = context;
        this.todayTurnoverOrderList = todayTurnoverOrders;
    }

    /**
     * Only the reference is replaced, so later changes to the passed list show after the next
     * redraw.
     */
    public void update(List<TodayTurnoverOrder> todayTurnoverOrders) {
        this.todayTurnoverOrderList = todayTurnoverOrders;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        // Always null, so rows are identified only by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        // The list must be non-null before the adapter is attached, because its size is read here.
        return todayTurnoverOrderList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only a fresh row inflates the layout and looks up its views. A recycled row takes them
        // from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_day_turnover_order, null);
            viewHolder = new ViewHolder();
            viewHolder.mNumberTextView = (TextView) convertView.findViewById(R.id.textView_number);
            viewHolder.mAmountTextView = (TextView) convertView.findViewById(R.id.textView_amount);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        TodayTurnoverOrder todayTurnoverOrder = todayTurnoverOrderList.get(position);
        // The number text comes from getPositions and the amount text from getPaymoney, both set
        // without formatting.
        viewHolder.mNumberTextView.setText(todayTurnoverOrder.getPositions());
        viewHolder.mAmountTextView.setText(todayTurnoverOrder.getPaymoney());

        return convertView;
    }

    /**
     * Holds the two text views so recycled rows skip findViewById.
     */
    public class ViewHolder {
        TextView mNumberTextView;
        TextView mAmountTextView;
    }
}
