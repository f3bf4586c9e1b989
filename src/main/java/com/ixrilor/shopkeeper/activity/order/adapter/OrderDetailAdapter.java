/*
 * Feeds a ListView in which each row shows one brand name above a nested list of that brand's
 * ordered products, each product drawn as a title, a quantity and a price line. getView reuses
 * rows through a ViewHolder stored as the row tag, then rebuilds the inner LinearLayout from the
 * row's product list via addChildView, so the nested product rows are recreated each time rather
 * than recycled.
 */
package com.ixrilor.shopkeeper.activity.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.dish.model.OrderProduct;
import com.ixrilor.shopkeeper.activity.dish.model.OrderProductData;

import java.util.List;

public class OrderDetailAdapter extends BaseAdapter {
    Context context;
    /**
     * Read on every getCount and getView call, so it must not be null; an empty list gives a count
     * of 0 and no rows.
     */
    private List<OrderProductData> orderProductDataList;

    public OrderDetailAdapter(Context c, List<OrderProductData> orderProductDataList) {
        context = c;
        this.orderProductDataList = orderProductDataList;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public int getCount() {
        return orderProductDataList.size();
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A new row is inflated and its two views are looked up once, then kept in the tag;
        // recycled rows get the same holder back from the tag, which is set only here.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.adapter_order_detail_child, null);
            holder = new ViewHolder();
            holder.mTextView = (TextView) convertView.findViewById(R.id.textView);
            holder.mLayout = (LinearLayout) convertView.findViewById(R.id.layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderProductData orderProductData = orderProductDataList.get(position);
        holder.mTextView.setText(orderProductData.getBrandname());

        // A recycled row may still hold the previous brand's product rows, so both branches clear
        // the inner layout, either before refilling it or instead of filling it when there are no
        // products.
        if (orderProductData.getProducts() != null) {
            addChildView(holder.mLayout, orderProductData.getProducts());
        } else {
            holder.mLayout.removeAllViews();
        }
        return convertView;
    }

    public class ViewHolder {
        LinearLayout mLayout;
        TextView mTextView;
    }

    /**
     * Clears the layout, then inflates one row per product and inserts it at index j, so three
     * products end up as children 0, 1 and 2 in list order.
     */
    private void addChildView(LinearLayout layout, List<OrderProduct> orderProductList) {
        layout.removeAllViews();
        for (int j = 0; j < orderProductList.size(); j++) {
            //添加子布局
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_order_detail_item, null);
            TextView mTitleTextView = (TextView) view.findViewById(R.id.textView_title);
            TextView mCountTextView = (TextView) view.findViewById(R.id.textView_count);
            TextView mTotalPriceTextView = (TextView) view.findViewById(R.id.textView_total_price);
            final OrderProduct orderProduct = orderProductList.get(j);
            mTitleTextView.setText(orderProduct.getName());
            // Amount and unit are joined with no space between them, so 2 and kg show as 2kg; the
            // price line puts a currency sign in front of the money value.
            mCountTextView.setText(orderProduct.getAmount() + orderProduct.getUnit());
            mTotalPriceTextView.setText("\uffe5" + orderProduct.getMoney());
            layout.addView(view, j, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        }
    }
}
