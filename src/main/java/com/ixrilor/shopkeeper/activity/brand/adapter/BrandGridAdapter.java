/*
 * Read-only grid of submitted images: each cell shows a BrandImage's caption and loads its image
 * URL into the image view. Row count and ids come straight from the list, so the list must be
 * non-null.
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
import com.ixrilor.shopkeeper.activity.brand.model.BrandImage;

import java.util.List;

/**
 * 已提交的加盟资料图片，只读：图片和说明
 */
public class BrandGridAdapter extends BaseAdapter {
    /**
     * Used for inflating cells and for Glide requests tied to this context.
     */
    Context context;
    private List<BrandImage> brandImageList;

    public BrandGridAdapter(Context context, List<BrandImage> brandImageList) {
        this.context = context;
        this.brandImageList = brandImageList;
    }

    @Override
    public Object getItem(int position) {
        return brandImageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return brandImageList.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled cell is reused as it is; both of its views are overwritten below, so no state
        // from the old position remains.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_photo_grid, null);
        }
        BrandImage brandImage = brandImageList.get(position);
        ((TextView) view.findViewById(R.id.textView)).setText(brandImage.getImg_mark());
        // The same background drawable is shown while loading and when loading fails. dontAnimate
        // swaps the image in without a transition, so a recycled cell does not fade from the
        // previous picture.
        Glide.with(context).load(brandImage.getImg_url()).dontAnimate().placeholder(R.drawable.icon_image_background)
                .error(R.drawable.icon_image_background).into((ImageView) view.findViewById(R.id.imageView));
        return view;
    }
}
