/*
 * Provides swipeable pages of zoomable photos, one per BrandImage. instantiateItem inflates a new
 * page each time, adds it to the container and returns the view itself as the page key.
 * isViewFromObject matches that key by identity, and destroyItem removes it. A null URL shows the
 * background drawable, a value starting with "http" loads through Glide, and any other value is
 * read as a local file through BitmapUtils.getNormalScaleBitmap.
 */
package com.ixrilor.shopkeeper.activity.brand.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.brand.model.BrandImage;
import com.ixrilor.shopkeeper.util.BitmapUtils;
import com.ixrilor.shopkeeper.view.imageview.TouchImageView;

import java.util.List;

public class PhotosAdapter extends PagerAdapter {

    Context context;

    /**
     * The page count and each page's image come from this list, indexed by page position.
     */
    private List<BrandImage> brandImageList;

    public PhotosAdapter (Context context, List<BrandImage> brandImageList){
        this.context = context;
        this.brandImageList = brandImageList;
    }

    @Override
    public int getCount() {
        return brandImageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object instantiateItem) {
        // The key returned by instantiateItem is the page view itself, so identity comparison is
        // enough.
        return view == instantiateItem;
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        // Removes the page view that instantiateItem added for this position.
        view.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = LayoutInflater.from(context).inflate(R.layout.adapter_photos,null);
        TouchImageView touchImageView = (TouchImageView)view.findViewById(R.id.touchImageView);
        // FIT_CENTER makes the whole photo fit inside the page before any zooming.
        touchImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Only null is checked here, so an empty string goes to the local-file branch.
        if (brandImageList.get(position).getImg_url() == null){
            touchImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_image_background));
        } else if (brandImageList.get(position).getImg_url().startsWith("http")) {
            Glide.with(context)
                    .load(brandImageList.get(position).getImg_url())
                    .dontAnimate()
                    .placeholder(R.drawable.icon_image_background)
                    .error(R.drawable.icon_image_background)
                    .into(touchImageView);
        } else {
            touchImageView.setImageBitmap(BitmapUtils.getNormalScaleBitmap(context, brandImageList.get(position).getImg_url()));
        }

        // The page is sized to fill the pager in both directions.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        container.addView(view, param);
        return view;
    }
}
