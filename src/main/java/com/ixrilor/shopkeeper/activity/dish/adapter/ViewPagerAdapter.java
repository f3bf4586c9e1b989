/*
 * Image pager for product photos: the base adapter builds each page, and this adapter adds a click
 * handler on the page's touchImageView. The handler reports the tapped page's position to an
 * optional listener.
 */
package com.ixrilor.shopkeeper.activity.dish.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.slide.adapter.QuestionPhotosAdapter;

import java.util.List;

/**
 * 商品图片翻页，点击图片通知监听
 */
public class ViewPagerAdapter extends QuestionPhotosAdapter {
    private OnImageClickListener onImageClickListener;

    public ViewPagerAdapter(Context context, List<String> imageUrls) {
        super(context, imageUrls);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Only the touchImageView inside the page receives clicks, not the page as a whole.
        View page = (View) super.instantiateItem(container, position);
        page.findViewById(R.id.touchImageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, so setting it after the pages are
                // built still takes effect. While it is null, taps are ignored.
                if (onImageClickListener != null) onImageClickListener.onImageClick(position);
            }
        });
        return page;
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public interface OnImageClickListener {
        void onImageClick(int position);
    }
}
