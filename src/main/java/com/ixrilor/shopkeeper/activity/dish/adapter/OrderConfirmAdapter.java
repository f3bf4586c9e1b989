/*
 * Builds a read-only order summary in three nested levels. Each OrderProductDataNew row shows the
 * store name, delivery type label and delivery time. Inside it is one block per brand from
 * getStoreproductdata, and inside each brand is one line per product with name, amount with unit,
 * and money. getView recycles the outer row through a ViewHolder, while addChildView and
 * addSecondChildView inflate fresh brand and product views on every bind. There are no listeners
 * and no update method, so the list passed to the constructor is the one shown.
 */
package com.ixrilor.shopkeeper.activity.dish.adapter;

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
import com.ixrilor.shopkeeper.activity.dish.model.OrderProductDataNew;

import java.util.List;

public class OrderConfirmAdapter extends BaseAdapter{
    Context context;
    /**
     * Read directly by getCount and getView, so it must not be null.
     */
    private List<OrderProductDataNew> orderProductDataList;

    public OrderConfirmAdapter(Context c, List<OrderProductDataNew> orderProductDataList){
        this.context = c;
        this.orderProductDataList = orderProductDataList;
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
        return orderProductDataList.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView==null){
            // Inflated with a null parent, so the root's XML layout params are not applied against
            // the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_order_detail, null);
            viewHolder = new ViewHolder();
            viewHolder.mWareHouseTextView = convertView.findViewById(R.id.textView_distribution_warehouse);
            viewHolder.mWayTextView = convertView.findViewById(R.id.textView_distribution_way);
            viewHolder.mDateTimeTextView = convertView.findViewById(R.id.textView_distribution_datetime);
            viewHolder.mLayout = convertView.findViewById(R.id.layout);
            // The holder is kept as the tag so recycled rows skip the lookups.
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Looked up by position on each bind, so the recycled view gets this entry's text.
        OrderProductDataNew orderProductData = orderProductDataList.get(position);
        viewHolder.mWareHouseTextView.setText(orderProductData.getStorename());
        viewHolder.mWayTextView.setText(orderProductData.getDelivertype_label());
        viewHolder.mDateTimeTextView.setText(orderProductData.getDelivertime());
        // Without product data the brand area is empty.
        if(orderProductData.getStoreproductdata()!=null) addChildView(viewHolder.mLayout, orderProductData.getStoreproductdata());
        else viewHolder.mLayout.removeAllViews();

        return convertView;
    }

    public class ViewHolder {
        TextView mWareHouseTextView;
        TextView mWayTextView;
        TextView mDateTimeTextView;
        LinearLayout mLayout;
    }

    /**
     * Empties the recycled container, then adds one brand block per entry at index i, each with a
     * brand heading and its own product lines.
     */
    private void addChildView(LinearLayout layout, final List<OrderProductData> orderProductDataList) {
        layout.removeAllViews();
        for(int i=0; i<orderProductDataList.size(); i++){
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_order_detail_child, null);
            TextView mTitleTextView =  view.findViewById(R.id.textView);
            LinearLayout mLayout =  view.findViewById(R.id.layout);
            OrderProductData mdata = orderProductDataList.get(i);
            mTitleTextView.setText(mdata.getBrandname());
            // Brand blocks are freshly inflated, so with a null product list the block's inner
            // layout keeps only what the XML defines.
            if(mdata.getProducts()!=null) addSecondChildView(mLayout, mdata.getProducts());
            layout.addView(view,i, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    private void addSecondChildView(LinearLayout layout, final List<OrderProduct> orderProductList) {
        layout.removeAllViews();
        // Adds one line per product in list order; an empty list adds none.
        for(int i=0; i<orderProductList.size(); i++){
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_order_detail_item, null);
            TextView mTitleTextView =  view.findViewById(R.id.textView_title);
            TextView mCountTextView =  view.findViewById(R.id.textView_count);
            TextView mTotalPriceTextView =  view.findViewById(R.id.textView_total_price);
            OrderProduct orderProduct = orderProductList.get(i);
            mTitleTextView.setText(orderProduct.getName());
            // Amount and unit are joined with no space, so 2 and "kg" give "2kg".
            mCountTextView.setText(orderProduct.getAmount() + orderProduct.getUnit());
            // Money is shown as the model returns it after a currency sign, with no number
            // formatting.
            mTotalPriceTextView.setText("￥" + orderProduct.getMoney());
            layout.addView(view,i, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}
