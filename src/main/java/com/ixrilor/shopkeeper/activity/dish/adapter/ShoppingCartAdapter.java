/*
 * Lists cart contents as one row per ProductTypeProduct, each filled with a line per format
 * showing the product name, quantity with unit, and line total. Rows are recycled through a
 * ViewHolder, and their lines are rebuilt on each bind. update swaps the list and redraws. Line
 * totals are computed here from amount times sell price.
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
import com.ixrilor.shopkeeper.activity.dish.model.Formats;
import com.ixrilor.shopkeeper.activity.dish.model.ProductTypeProduct;

import java.text.DecimalFormat;
import java.util.List;

public class ShoppingCartAdapter extends BaseAdapter{
    Context context;
    /**
     * Read directly by getCount and getView, so it must not be null.
     */
    private List<ProductTypeProduct> productTypeProducts;

    public ShoppingCartAdapter(Context c, List<ProductTypeProduct> productTypeProducts){
        this.context = c;
        this.productTypeProducts = productTypeProducts;
    }

    /**
     * Replaces the backing list as given and redraws the attached list views.
     */
    public void update(List<ProductTypeProduct> productTypeProducts) {
        this.productTypeProducts = productTypeProducts;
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
        return productTypeProducts.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView==null){
            // Inflated with a null parent, so the root's XML layout params are not applied against
            // the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shopping_cart, null);
            viewHolder = new ViewHolder();
            viewHolder.mShopCartLayout = convertView.findViewById(R.id.layout_shop_cart);
            // The holder is stored as the tag so recycled rows reuse the container lookup.
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ProductTypeProduct productTypeProduct = productTypeProducts.get(position);
        // A product with null formats shows no lines.
        if(productTypeProduct.getFormats()!=null) addChildView(viewHolder.mShopCartLayout, productTypeProduct);
        else viewHolder.mShopCartLayout.removeAllViews();
        return convertView;
    }

    public class ViewHolder {
        LinearLayout mShopCartLayout;
    }

    // Adds one row per format; rows with zero amount are left out
    private void addChildView(LinearLayout layout, final ProductTypeProduct productTypeProduct) {
        // Clears lines left from the product this recycled row showed before.
        layout.removeAllViews();
        List<Formats> formatsList = productTypeProduct.getFormats();
        for(int i=0; i<formatsList.size(); i++){
            // A line view is inflated and filled for every format, including those skipped below.
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_shopping_cart_item, null);
            TextView mTitleTextView =  view.findViewById(R.id.textView_title);
            TextView mCountTextView =  view.findViewById(R.id.textView_count);
            TextView mTotalPriceTextView =  view.findViewById(R.id.textView_total_price);
            Formats formats = formatsList.get(i);
            // Every line repeats the product name, since the formats carry no title of their own
            // here.
            mTitleTextView.setText(productTypeProduct.getPname());
            mCountTextView.setText(formats.getAmount() + formats.getSell_unit());
            // sell_price is parsed as a double, so a non-numeric string throws. For example,
            // amount 3 with "2.5" gives 7.5.
            double total = formats.getAmount() * Double.parseDouble(formats.getSell_price());
            // Formatted to two decimals, so 7.5 shows as "￥7.50".
            mTotalPriceTextView.setText("￥" + new DecimalFormat("0.00").format(total));
            if(formats.getAmount()!=0){
                // Appends instead of inserting at i, because skipped zero-amount formats can leave
                // i larger than the number of lines already added.
                layout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
            }

        }
    }
}
