/*
 * Lists the orders behind a turnover figure, one row per DayTurnoverOrder showing its position
 * value and its money. update replaces the list and redraws. Recycled rows are reused through a
 * ViewHolder stored as each view's tag.
 */
package com.ixrilor.shopkeeper.activity.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.shop.model.DayTurnoverOrder;

import java.util.List;

public class DayTurnoverOrderAdapter extends BaseAdapter {
    Context context;
    private List<DayTurnoverOrder> dayTurnoverOrderList;

    public DayTurnoverOrderAdapter(Context context, List<DayTurnoverOrder> dayTurnoverOrderList) {
        this.context = context;
        this.dayTurnoverOrderList = dayTurnoverOrderList;
    }

    /**
     * Stores the given list reference and asks the list view to redraw.
     */
    public void update(List<DayTurnoverOrder> dayTurnoverOrderList){
        this.dayTurnoverOrderList = dayTurnoverOrderList;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row index serves as the item id, so ids follow position rather than the order.
        return position;
    }

    @Override
    public int getCount() {
        // The list must be non-null; an empty one shows no rows.
        return dayTurnoverOrderList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a new row is inflated and has its two text views looked up; a recycled row gets its
        // holder back from the tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_day_turnover_order, null);
            viewHolder = new ViewHolder();
            viewHolder.mNumberTextView = (TextView) convertView.findViewById(R.id.textView_number);
            viewHolder.mAmountTextView = (TextView) convertView.findViewById(R.id.textView_amount);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        DayTurnoverOrder dayTurnover = dayTurnoverOrderList.get(position);
        // Shows the order's own position value, not the row index passed to getView.
        viewHolder.mNumberTextView.setText(dayTurnover.getPosition());
        viewHolder.mAmountTextView.setText(dayTurnover.getMoney());
        return convertView;
    }

    public class ViewHolder {
        TextView mNumberTextView;
        TextView mAmountTextView;
    }
}
