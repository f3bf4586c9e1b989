/*
 * Shows one row per Brand, with its logo, name and status label, taken from the list given at
 * construction. Rows are recycled through a ViewHolder kept in the view tag. Glide loads each logo
 * and shows the same background drawable while it loads and when it fails.
 */
package com.ixrilor.shopkeeper.activity.brand.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.main.model.Brand;

import java.util.List;

public class BrandJoinAdapter extends BaseAdapter {

    Context context;

    /**
     * Read on every getCount and getView call, so it must not be null.
     */
    private List<Brand> brandList;

    public BrandJoinAdapter (Context context, List<Brand> brandList){
        this.context = context;
        this.brandList = brandList;
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, so callers must look up brands in their own list by
        // index.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The id is the row position.
        return i;
    }

    @Override
    public int getCount() {
        return brandList.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is passed in; otherwise its tag
        // supplies the cached child views.
        if (view == null){
            view = LayoutInflater.from(context).inflate(R.layout.adapter_brand_join, null);
            viewHolder = new ViewHolder();
            viewHolder.mImageView = (ImageView) view.findViewById(R.id.imageView);
            viewHolder.mTitleTextView = (TextView)view.findViewById(R.id.textView_title);
            viewHolder.mStatusTextView = (TextView) view.findViewById(R.id.textView_status);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)view.getTag();
        }

        Brand brand = brandList.get(position);
        // Loading into the ImageView replaces any earlier Glide request on that view, so a
        // recycled row shows the logo of its current brand.
        Glide.with(context)
                .load(brand.getBrand_logo())
                .dontAnimate()
                .placeholder(R.drawable.icon_image_background)
                .error(R.drawable.icon_image_background)
                .into(viewHolder.mImageView);
        viewHolder.mTitleTextView.setText(brand.getBrand_name());
        viewHolder.mStatusTextView.setText(brand.getStatus_label());

        return view;
    }

   /**
    * Holds the logo, title and status views found once per inflated row.
    */
   public class ViewHolder{
       ImageView mImageView;
       TextView mTitleTextView;
       TextView mStatusTextView;
   }
}
