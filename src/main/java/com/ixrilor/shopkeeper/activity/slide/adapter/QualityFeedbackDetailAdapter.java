/*
 * Shows a list of image URLs in a grid: each cell is adapter_photo_grid, inflated only when no
 * recycled view is passed in, and Glide loads the URL at that position into the cell's imageView.
 */
package com.ixrilor.shopkeeper.activity.slide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixrilor.shopkeeper.R;

import java.util.List;

/**
 * 反馈详情的问题图片，一格一张
 */
public class QualityFeedbackDetailAdapter extends BaseAdapter {
    Context context;
    private List<String> imgs;

    public QualityFeedbackDetailAdapter(Context context, List<String> imgs) {
        this.context = context;
        this.imgs = imgs;
    }

    @Override
    public Object getItem(int position) {
        return imgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        // imgs must not be null, since its size is read directly; an empty list gives an empty
        // grid.
        return imgs.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_photo_grid, null);
        }
        // The load runs for recycled cells too, so Glide replaces whatever image the reused view
        // held; the same background shows while loading and when the load fails.
        Glide.with(context).load(imgs.get(position)).dontAnimate().placeholder(R.drawable.icon_image_background)
                .error(R.drawable.icon_image_background).into((ImageView) view.findViewById(R.id.imageView));
        return view;
    }
}
