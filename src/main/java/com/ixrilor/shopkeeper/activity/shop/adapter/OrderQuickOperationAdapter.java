/*
 * Lists UserOrder entries as compact rows of R.layout.adapter_order_quick_operation, each showing
 * a number prefixed with "#" and the order's way text. Row views are recycled through a ViewHolder
 * kept in the view tag. Each getView call rebinds the row from the list, and update replaces the
 * list and redraws.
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

public class OrderQuickOperationAdapter extends BaseAdapter {

    private List<UserOrder> userOrderList;
    Context context;

    public OrderQuickOperationAdapter(Context context, List<UserOrder> userOrderList) {
        this.context = context;
        this.userOrderList = userOrderList;
    }

    public void update(List<UserOrder> userOrderList) {
        this.userOrderList = userOrderList;
        this.notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return userOrderList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_order_quick_operation, null);
            viewHolder = new ViewHolder();

            viewHolder.mNumberTextView = (TextView) convertView.findViewById(R.id.textView_number);
            viewHolder.mWayTextView = (TextView) convertView.findViewById(R.id.textView_way);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        UserOrder userOrder = userOrderList.get(position);

        // The number is the order's own position value, not the adapter index; for example, a
        // position of "7" shows "#7".
        viewHolder.mNumberTextView.setText("#" + userOrder.getPosition());
        viewHolder.mWayTextView.setText(userOrder.getWay());
        // Way id "2" puts the way text into the selected state, which state-list colours or
        // backgrounds in the layout can react to. Any other id clears that state, so a recycled
        // row never keeps a stale selection.
        viewHolder.mWayTextView.setSelected(userOrder.getWay_id().equals("2"));

        return convertView;
    }

    public class ViewHolder {
        TextView mNumberTextView;
        TextView mWayTextView;
    }
}
