/*
 * Shows refund records as rows of R.layout.adapter_refund_child, each with meal number, user,
 * status, paid amount, refund amount and application time. getView either inflates a row and
 * caches its six text views in a ViewHolder tag, or reuses the cached holder. It then overwrites
 * every field from the Refund at that position, so nothing from an earlier record survives
 * recycling. update swaps the list reference and notifies observers.
 */
package com.ixrilor.shopkeeper.activity.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.shop.model.Refund;

import java.util.List;

public class RefundChildAdapter extends BaseAdapter {

    private List<Refund> refundList;
    Context context;

    public RefundChildAdapter(Context context, List<Refund> refundList) {
        this.context = context;
        this.refundList = refundList;
    }

    public void update(List<Refund> refundList) {
        this.refundList = refundList;
        this.notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        // Always returns null, so rows come from refundList by index.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        // Returns the size of the current list; a null list passed to the constructor or to update
        // fails here.
        return refundList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_refund_child, null);
            viewHolder = new ViewHolder();
            viewHolder.mNumberTextView = (TextView) convertView.findViewById(R.id.textView_refund_meal_number);
            viewHolder.mUserTextView = (TextView) convertView.findViewById(R.id.textView_refund_user_info);
            viewHolder.mStatusTextView = (TextView) convertView.findViewById(R.id.textView_refund_status);
            viewHolder.mPayTextView = (TextView) convertView.findViewById(R.id.textView_refund_pay_money);
            viewHolder.mRefundTextView = (TextView) convertView.findViewById(R.id.textView_refund_money);
            viewHolder.mApplyTextView = (TextView) convertView.findViewById(R.id.textView_refund_apply_time);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Values are set exactly as returned, with no prefixes; the amounts carry no currency
        // sign.
        Refund refund = refundList.get(position);
        viewHolder.mNumberTextView.setText(refund.getPosition());
        viewHolder.mUserTextView.setText(refund.getUsername());
        viewHolder.mStatusTextView.setText(refund.getStatus_label());
        // The paid amount comes from paymoney and the refund amount from mustmoney.
        viewHolder.mPayTextView.setText(refund.getPaymoney());
        viewHolder.mRefundTextView.setText(refund.getMustmoney());
        viewHolder.mApplyTextView.setText(refund.getCreated());

        return convertView;
    }

    public class ViewHolder {
        TextView mNumberTextView;
        TextView mUserTextView;
        TextView mPayTextView;
        TextView mRefundTextView;
        TextView mApplyTextView;
        TextView mStatusTextView;
    }
}
