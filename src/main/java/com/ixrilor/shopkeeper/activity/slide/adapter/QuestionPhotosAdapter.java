/*
 * Pages through a list of image strings, one zoomable TouchImageView per page. instantiateItem
 * inflates a page, fills its image and adds it to the container. It then returns the page view
 * itself as the key, which isViewFromObject compares by identity and destroyItem casts back to
 * remove. The list is set only in the constructor, and getCount reads its size.
 */
package com.ixrilor.shopkeeper.activity.slide.adapter;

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
import com.ixrilor.shopkeeper.view.imageview.TouchImageView;

import java.util.List;

public class QuestionPhotosAdapter extends PagerAdapter {

    Context context;
    private List<String> imageList;

    public QuestionPhotosAdapter(Context context, List<String> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key from instantiateItem is the page view, so an identity check is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        // Removes the page view added in instantiateItem, since the key is that view.
        view.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View image_item = LayoutInflater.from(context).inflate(R.layout.adapter_photos, null);

        TouchImageView touchImageView = image_item.findViewById(R.id.touchImageView);
        touchImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A null entry shows the background drawable directly without going through Glide. Any
        // non-null string, whether it starts with "http" or not, is handed to Glide with the same
        // placeholder and error drawable.
        if (imageList.get(position) == null) {
            touchImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_image_background));
        } else if (imageList.get(position).startsWith("http")) {
            Glide.with(context).load(imageList.get(position)).dontAnimate()
                    .placeholder(R.drawable.icon_image_background)
                    .error(R.drawable.icon_image_background).into(touchImageView);
        } else {
            Glide.with(context).load(imageList.get(position)).dontAnimate()
                    .placeholder(R.drawable.icon_image_background)
                    .error(R.drawable.icon_image_background).into(touchImageView);
        }

        // The page is added filling the container in both directions before it is returned as the
        // key.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(image_item, param);
        return image_item;
    }


}
