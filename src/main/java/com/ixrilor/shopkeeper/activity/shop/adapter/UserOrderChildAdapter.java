/*
 * Shows a list of user orders, one row per UserOrder, with six text fields: order number, way,
 * status label, user, pay time and creation time. A row is inflated and its holder tagged only the
 * first time. Recycled rows reuse the holder and are filled again from the order at their
 * position. Calling update replaces the list and redraws.
 */
package com.ixrilor.shopkeeper.activity.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.shop.model.UserOrder;

import java.util.List;

/**
 * 类的作用：用户订单子Adapter
 */

public class UserOrderChildAdapter extends BaseAdapter {
    Context context;
    private List<UserOrder> userOrderList;

    public UserOrderChildAdapter(Context context, List<UserOrder> userOrders) {
        this.context = context;
        this.userOrderList = userOrders;
    }

    /**
     * Replaces the list reference without copying and asks the list view to redraw.
     */
    public void update(List<UserOrder> userOrders) {
        this.userOrderList = userOrders;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        // Always null, so rows are found only by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        // The list must be non-null, because its size is read for the row count.
        return userOrderList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // The six text views are looked up once per inflated row and kept in the holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_user_order_child, null);
            viewHolder = new ViewHolder();
            viewHolder.mNumberTextView = (TextView) convertView.findViewById(R.id.textView_meal_number);
            viewHolder.mWayTextView = (TextView) convertView.findViewById(R.id.textView_meal_way);
            viewHolder.mStatusTextView = (TextView) convertView.findViewById(R.id.textView_status);
            viewHolder.mUserTextView = (TextView) convertView.findViewById(R.id.textView_user_info);
            viewHolder.mPayTextView = (TextView) convertView.findViewById(R.id.textView_pay_time);
            viewHolder.mOrderTextView = (TextView) convertView.findViewById(R.id.textView_order_time);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        UserOrder userOrder = userOrderList.get(position);
        // The position is shown behind a "#", so position 12 reads "#12".
        viewHolder.mNumberTextView.setText("#" + userOrder.getPosition());
        viewHolder.mWayTextView.setText(userOrder.getWay());
        // The status shown is the order's label string from getStatus_label.
        viewHolder.mStatusTextView.setText(userOrder.getStatus_label());
        // User name and mobile are joined as name(mobile), with no space before the parenthesis.
        viewHolder.mUserTextView.setText(userOrder.getUsername() + "(" + userOrder.getMobile() + ")");
        // Pay time and creation time are shown as the strings the order holds.
        viewHolder.mPayTextView.setText(userOrder.getPaytime());
        viewHolder.mOrderTextView.setText(userOrder.getCreated());


        return convertView;
    }

    /**
     * Caches the six text views that getView fills for each row.
     */
    public class ViewHolder {
        TextView mNumberTextView;
        TextView mWayTextView;
        TextView mStatusTextView;
        TextView mUserTextView;
        TextView mPayTextView;
        TextView mOrderTextView;
    }
}
