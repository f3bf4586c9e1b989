/*
 * Fills a list with one row per coupon detail record, showing a time label and a remaining
 * quantity. The owner passes in the records and a type string, and calls update to swap both and
 * redraw. getView caches each row's two text views in a ViewHolder stored as the view tag, so
 * views are looked up only when a row is first inflated, not when a recycled row is reused.
 */
package com.ixrilor.shopkeeper.activity.coupon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.coupon.model.CouponDetail;

import java.util.List;

public class CouponDetailAdapter extends BaseAdapter {

    Context context;
    private List<CouponDetail> couponDetailList;
    /**
     * Only the value "1" is checked here: it picks the consumption-time label, while any other
     * value, null included, gives the purchase-time label.
     */
    private String type;

    public CouponDetailAdapter(Context context,List<CouponDetail> couponDetailList, String type) {
        this.context = context;
        this.couponDetailList = couponDetailList;
        this.type = type;
    }

    public void update(List<CouponDetail> couponDetailList, String type) {
        this.couponDetailList = couponDetailList;
        this.type = type;
        notifyDataSetChanged();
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
        // The list must be non-null once the adapter is attached, since its size is read here on
        // every layout pass.
        return couponDetailList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_coupon_detail, null);
            viewHolder = new ViewHolder();
            viewHolder.mNameTextView = (TextView) convertView.findViewById(R.id.textView_name);
            viewHolder.mLeftTextView = (TextView) convertView.findViewById(R.id.textView_left);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        CouponDetail couponDetail = couponDetailList.get(position);
        viewHolder.mNameTextView.setText(("1".equals(type) ? "消费时间：" : "购买时间：") + couponDetail.getDatetime());
        viewHolder.mLeftTextView.setText(couponDetail.getNums() + couponDetail.getUnit());

        return convertView;
    }

    public class ViewHolder {
        TextView mNameTextView;
        TextView mLeftTextView;
    }

}
