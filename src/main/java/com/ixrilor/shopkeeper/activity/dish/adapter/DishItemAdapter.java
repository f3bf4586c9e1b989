/*
 * Binds a list of ProductTypeProduct entries to list rows. Each row shows an image loaded with
 * Glide, a title, a description, and one sub-row per format with stock status, prices and an
 * AmountView quantity picker. getView reuses row views through a ViewHolder tag and rebuilds the
 * format sub-rows on every bind. When an OnChangeListener is set, a quantity change writes the new
 * amount into the bound product's format and then passes that product to the listener. Picture
 * taps go to the OnPictureClickListener, and update swaps the whole list and refreshes.
 */
package com.ixrilor.shopkeeper.activity.dish.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.dish.model.Formats;
import com.ixrilor.shopkeeper.activity.dish.model.ProductTypeProduct;
import com.ixrilor.shopkeeper.view.layout.AmountView;

import java.util.List;

public class DishItemAdapter extends BaseAdapter{
    Context context;
    /**
     * Held by reference and read directly by getCount and getView, so it must not be null; update
     * replaces it.
     */
    private List<ProductTypeProduct> productTypeProducts;
    private OnPictureClickListener onPictureClickListener;
    private OnChangeListener onChangeListener;

    public DishItemAdapter(Context c, List<ProductTypeProduct> productTypeProducts){
        this.context = c;
        this.productTypeProducts = productTypeProducts;
    }

    /**
     * Replaces the backing list as given and tells attached list views to redraw from it.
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
        // Ids are the positions themselves, so an id changes whenever the list changes.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_dish_item, null);
            viewHolder= new ViewHolder();
            viewHolder.mImageView = convertView.findViewById(R.id.imageView);
            viewHolder.mTitleTextView = convertView.findViewById(R.id.textView_title);
            viewHolder.mDescriptionTextView = convertView.findViewById(R.id.textView_description);
            viewHolder.mAmountLayout = convertView.findViewById(R.id.layout_amount);
            // The holder is kept as the tag so a recycled row skips the findViewById lookups.
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ProductTypeProduct productTypeProduct = productTypeProducts.get(position);
        // The same background drawable serves as both placeholder and error image, and dontAnimate
        // turns off Glide's transition.
        Glide.with(context).load(productTypeProduct.getImg()).dontAnimate().placeholder(R.drawable.icon_image_background).error(R.drawable.icon_image_background).into(viewHolder.mImageView);
        viewHolder.mTitleTextView.setText(productTypeProduct.getPname());
        viewHolder.mDescriptionTextView.setText(productTypeProduct.getDetail());
        // Recycled rows still hold the earlier product's sub-rows, so they are cleared when this
        // product has no formats.
        if(productTypeProduct.getFormats()!=null) addChildView(viewHolder.mAmountLayout, productTypeProduct);
        else viewHolder.mAmountLayout.removeAllViews();
        // A new listener is set on each bind so the click reports the product at this position,
        // not the one the recycled view showed before.
        viewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onPictureClickListener!=null) onPictureClickListener.onClick(productTypeProduct);
            }
        });
        return convertView;
    }

    public void setOnPictureClickListener(OnPictureClickListener onPictureClickListener) {
        this.onPictureClickListener = onPictureClickListener;
    }

    public class ViewHolder {
        ImageView mImageView;
        TextView mTitleTextView;
        TextView mDescriptionTextView;
        LinearLayout mAmountLayout;
    }

    /**
     * Clears the container first because a recycled row still holds the previous product's format
     * sub-rows, then inflates one sub-row per format in list order.
     */
    private void addChildView(LinearLayout layout, final ProductTypeProduct productTypeProduct) {
        layout.removeAllViews();
        List<Formats> formatsList = productTypeProduct.getFormats();
        for(int i=0; i<formatsList.size(); i++){
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_dish_item_child, null);
            TextView mSizeTextView =  view.findViewById(R.id.textView_size);
            TextView mLeftTextView =  view.findViewById(R.id.textView_left);
            TextView mUnitPriceTextView =  view.findViewById(R.id.textView_unit_price);
            TextView mOriginalPriceTextView =  view.findViewById(R.id.textView_original_price);
            TextView mNoneTextView =  view.findViewById(R.id.textView_none);
            AmountView mAmountView = view.findViewById(R.id.amountView);
            Formats formats = formatsList.get(i);
            mSizeTextView.setText(formats.getFormat());
            // buy_amount is parsed as an int here and twice more below, so a non-numeric string
            // makes parseInt throw. Stock of zero or less hides the stock text and the picker and
            // shows the status label instead.
            if(Integer.parseInt(formats.getBuy_amount())<=0) {
                mLeftTextView.setVisibility(View.GONE);
                mAmountView.setVisibility(View.GONE);
                mNoneTextView.setVisibility(View.VISIBLE);
                mNoneTextView.setText(formats.getStatus_label());
            } else if(Integer.parseInt(formats.getBuy_amount())<=5) {
                mLeftTextView.setVisibility(View.VISIBLE);
                mAmountView.setVisibility(View.VISIBLE);
                mNoneTextView.setVisibility(View.GONE);
                mLeftTextView.setText("剩余" + formats.getBuy_amount() + formats.getSell_unit());
            } else {
                mLeftTextView.setVisibility(View.GONE);
                mAmountView.setVisibility(View.VISIBLE);
                mNoneTextView.setVisibility(View.GONE);
            }
            // For example, sell_price "4.5" with unit "kg" gives "￥4.5/kg".
            mUnitPriceTextView.setText("￥" + formats.getSell_price() + "/"+ formats.getSell_unit());
            mOriginalPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 中划线
            // An empty original price leaves the view's layout text in place. equals is called on
            // the value, so it must not be null.
            if(!formats.getOriginal_price().equals("")) mOriginalPriceTextView.setText("￥" + formats.getOriginal_price());
            // The format's index is stored as the tag and read back in the callback to pick which
            // format to update.
            mAmountView.setTag(i);
            mAmountView.setAmount(formats.getAmount());
            // The parsed stock count is passed to the picker as its goods storage.
            mAmountView.setGoodsStorage(Integer.parseInt(formats.getBuy_amount()));
            mAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                @Override
                public void onAmountChange(View view, int amount) {
                    if(onChangeListener!=null) {
                        // The amount is written into the shared product object only when a
                        // listener is set, so without one the model keeps the old amount.
                        productTypeProduct.getFormats().get((Integer)view.getTag()).setAmount(amount);
                        onChangeListener.onAmountChange(productTypeProduct);
                    }
                }
            });
            // Inserting at index i matches the loop order because the container was emptied first.
            layout.addView(view,i, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /*OnChangeListener*/
    public interface OnChangeListener {
        void onAmountChange(ProductTypeProduct productTypeProduct);
    }
    /**
     * Optional. While it is unset, quantity changes are neither stored in the model nor reported.
     */
    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener =onChangeListener;
    }

    /*OnPictureClickListener*/
    public interface OnPictureClickListener {
        /**
         * Receives the product whose image was tapped.
         */
        void onClick(ProductTypeProduct productTypeProduct);
    }




}
