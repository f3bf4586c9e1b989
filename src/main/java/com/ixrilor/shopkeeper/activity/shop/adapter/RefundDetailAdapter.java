/*
 * Shows the menus of a refund: each row is a package title with its price and a nested list of
 * dish lines. getView recycles rows through a ViewHolder and sets the package text. addChildView
 * then rebuilds the inner LinearLayout from the menu's detail list, inflating one item view per
 * dish. The inner dish views are not recycled; new ones are created each time a row is bound.
 */
package com.ixrilor.shopkeeper.activity.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.shop.model.RefundMenu;
import com.ixrilor.shopkeeper.activity.shop.model.RefundMenuDetail;

import java.util.List;

public class RefundDetailAdapter extends BaseAdapter {

    private List<RefundMenu> refundMenuList;
    Context context;

    public RefundDetailAdapter(Context context, List<RefundMenu> refundMenuList) {
        this.context = context;
        this.refundMenuList = refundMenuList;
    }

    public void update(List<RefundMenu> refundMenuList) {
        this.refundMenuList = refundMenuList;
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
        return refundMenuList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_refund_child_detail, null);
            viewHolder = new ViewHolder();
            viewHolder.mLayout = (LinearLayout) convertView.findViewById(R.id.layout_menu);
            viewHolder.mTitleTextView = (TextView) convertView.findViewById(R.id.textView_title);
            viewHolder.mPlanTextView = (TextView) convertView.findViewById(R.id.textView_small_plan);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        RefundMenu refundMenu = refundMenuList.get(position);
        viewHolder.mTitleTextView.setText(refundMenu.get_package());
        // A space follows the currency sign here, unlike the dish prices built in addChildView.
        viewHolder.mPlanTextView.setText("￥ " + refundMenu.getMixmoney());

        List<RefundMenuDetail> refundMenuDetailList = refundMenu.getMenus();
        // When a menu has no detail list, the inner layout is left as it was.
        if (refundMenuDetailList != null) {
            addChildView(viewHolder.mLayout, refundMenuDetailList);
        }

        return convertView;
    }

    private void addChildView(final LinearLayout layout, List<RefundMenuDetail> refundMenuDetailList) {

        // Clears the dish views left from the previous binding of this recycled row. Without this,
        // a row that showed 3 dishes and is rebound to a menu with 2 would show all 5.
        layout.removeAllViews();

        for (int i = 0; i < refundMenuDetailList.size(); i++) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_refund_child_detail_item, null);
            // Tags each dish view with its index in the detail list.
            itemView.setTag(i);

            TextView mTitleTextView = (TextView) itemView.findViewById(R.id.textView_title);
            TextView mCountTextView = (TextView) itemView.findViewById(R.id.textView_count);
            TextView mTotalPriceTextView = (TextView) itemView.findViewById(R.id.textView_total_price);

            RefundMenuDetail refundMenuDetail = refundMenuDetailList.get(i);
            mTitleTextView.setText(refundMenuDetail.getName());
            // The amount follows "x" and the money follows "￥" with no space; for example, amount
            // 2 shows "x2".
            mCountTextView.setText("x" + refundMenuDetail.getAmount());
            mTotalPriceTextView.setText("￥" + refundMenuDetail.getMoney());

            // Each dish view spans the layout's width and wraps its height. Inserting at index i
            // keeps the dishes in list order, because the layout was just emptied.
            layout.addView(itemView, i, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    public class ViewHolder {
        LinearLayout mLayout;
        TextView mTitleTextView;
        TextView mPlanTextView;
    }
}
