/*
 * Shows the menus of a shop order: each row is a package title with its price plus a nested list
 * of dishes, using the same layouts as RefundDetailAdapter. getView reuses rows through a
 * ViewHolder and fills the package fields. If the menu carries a detail list, it calls
 * addChildView, which empties the inner LinearLayout and inflates a new item view for each
 * ShopOrderMenuDetail. update replaces the list reference and rebinds the visible rows.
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
import com.ixrilor.shopkeeper.activity.shop.model.ShopOrderMenu;
import com.ixrilor.shopkeeper.activity.shop.model.ShopOrderMenuDetail;

import java.util.List;

public class ShopOrderDetailAdapter extends BaseAdapter {

    private List<ShopOrderMenu> shopOrderMenuList;
    Context context;

    public ShopOrderDetailAdapter(Context context, List<ShopOrderMenu> shopOrderMenuList) {
        this.context = context;
        this.shopOrderMenuList = shopOrderMenuList;
    }

    public void update(List<ShopOrderMenu> shopOrderMenuList) {
        this.shopOrderMenuList = shopOrderMenuList;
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
        return shopOrderMenuList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            // Uses the refund-detail row layout, so the ids layout_menu, textView_title and
            // textView_small_plan must stay in that layout for both adapters.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_refund_child_detail, null);
            viewHolder = new ViewHolder();
            viewHolder.mLayout = (LinearLayout) convertView.findViewById(R.id.layout_menu);
            viewHolder.mTitleTextView = (TextView) convertView.findViewById(R.id.textView_title);
            viewHolder.mPlanTextView = (TextView) convertView.findViewById(R.id.textView_small_plan);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ShopOrderMenu shopOrderMenu = shopOrderMenuList.get(position);
        viewHolder.mTitleTextView.setText(shopOrderMenu.get_package());
        // The package price follows "￥ " with a space; for example, a mixmoney of "30" shows "￥
        // 30".
        viewHolder.mPlanTextView.setText("￥ " + shopOrderMenu.getMixmoney());

        List<ShopOrderMenuDetail> shopOrderMenuDetailList = shopOrderMenu.getMenus();
        // A null menus list skips addChildView and leaves the inner layout as it was.
        if (shopOrderMenuDetailList != null) {
            addChildView(viewHolder.mLayout, shopOrderMenuDetailList);
        }

        return convertView;
    }

    private void addChildView(final LinearLayout layout, List<ShopOrderMenuDetail> shopOrderMenuDetailList) {

        // Removing earlier children first stops dish views from piling up when a recycled row is
        // rebound. For example, a row that held 4 dishes and is rebound to a 1-dish menu shows
        // just 1.
        layout.removeAllViews();

        for (int i = 0; i < shopOrderMenuDetailList.size(); i++) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_refund_child_detail_item, null);
            // The tag holds the dish's index in the list.
            itemView.setTag(i);

            TextView mTitleTextView = (TextView) itemView.findViewById(R.id.textView_title);
            TextView mCountTextView = (TextView) itemView.findViewById(R.id.textView_count);
            TextView mTotalPriceTextView = (TextView) itemView.findViewById(R.id.textView_total_price);

            ShopOrderMenuDetail shopOrderMenuDetail = shopOrderMenuDetailList.get(i);
            mTitleTextView.setText(shopOrderMenuDetail.getName());
            mCountTextView.setText("x" + shopOrderMenuDetail.getAmount());
            // The dish price follows "￥" with no space; for example, a money value of "12" shows
            // "￥12". The count is "x" plus the amount.
            mTotalPriceTextView.setText("￥" + shopOrderMenuDetail.getMoney());

            // Each dish view fills the layout's width and wraps its height. Index i keeps the
            // dishes in list order, because the children were just cleared.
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
