/*
 * Shows coupon stock in a list split into two fixed sections with pinned headers: section 0 lists
 * pick-up coupons from pfks and section 1 lists pre-order coupons from stks. Row counts, row
 * contents and header titles are each chosen by section index against the same Coupon, which
 * update replaces before asking the list to redraw.
 */
package com.ixrilor.shopkeeper.activity.coupon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.coupon.model.Coupon;
import com.ixrilor.shopkeeper.activity.coupon.model.CouponPickUp;
import com.ixrilor.shopkeeper.activity.coupon.model.CouponPurchase;
import com.ixrilor.shopkeeper.view.listview.SectionedBaseAdapter;

public class CouponListAdapter extends SectionedBaseAdapter {

    Context context;
    private Coupon coupon;

    public CouponListAdapter(Context context,Coupon coupon) {
        this.context = context;
        this.coupon = coupon;
    }

    public void update(Coupon coupon) {
        this.coupon = coupon;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int section, int position) {
        return null;
    }

    @Override
    public long getItemId(int section, int position) {
        return 0;
    }

    @Override
    public int getSectionCount() {
        // Fixed at two, so a third section would need its own case in getCountForSection, a branch
        // in getItemView and its own header title.
        return 2;
    }

    @Override
    public int getCountForSection(int section) {
        // Any section other than 0 or 1 falls through to 0 rows. For example, 3 pick-up and 2
        // pre-order coupons give rows 0 to 2 in section 0 and rows 0 to 1 in section 1.
        int size = 0;
        switch (section) {
            case 0:
                size = coupon.getPfks().size();
                break;
            case 1:
                size = coupon.getStks().size();
                break;
        }
        return size;
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.adapter_coupon_list, null);
        }

        // Views are looked up on every call, whether the row is new or recycled, since no holder
        // is cached on the row.
        TextView mNameTextView = (TextView) convertView.findViewById(R.id.textView_name);
        TextView mLeftTextView = (TextView) convertView.findViewById(R.id.textView_left);

        if (section == 0) {
            CouponPickUp couponPickUp = coupon.getPfks().get(position);
            mNameTextView.setText(couponPickUp.getPft_name());
            // Both sections show the remaining count in the same form, so a rest amount of 5 reads
            // as 余5张.
            mLeftTextView.setText("余" + couponPickUp.getRest_amount() + "张");

        } else {
            CouponPurchase couponPurchase = coupon.getStks().get(position);
            mNameTextView.setText(couponPurchase.getStk_name());
            mLeftTextView.setText("余" + couponPurchase.getRest_amount() + "张");
        }

        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.adapter_coupon_pinned_header, null);
        }
        TextView title = (TextView) convertView.findViewById(R.id.textView_title);
        title.setText(section == 0 ? "提货券" : "预购券");

        return convertView;

    }

}
