/*
 * Grid adapter for the images chosen for a feedback request: one cell per local image path, plus a
 * trailing "add" cell. With two images, getCount is 3; positions 0 and 1 show the scaled images,
 * and position 2 shows the add placeholder, for which getItem returns null.
 */
package com.ixrilor.shopkeeper.activity.slide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.util.BitmapUtils;

import java.util.List;

/**
 * 反馈申请的本地图片，最后多一格"添加"
 */
public class QualityFeedbackApplyAdapter extends BaseAdapter {
    Context context;
    private List<String> imageList;

    public QualityFeedbackApplyAdapter(Context context, List<String> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for the trailing add cell, so a caller can tell it apart from an image.
        return position < imageList.size() ? imageList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        // One more than the number of images, for the add cell; with no images, the grid shows
        // only the add cell.
        return imageList.size() + 1;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_photo_grid, null);
        }
        ImageView imageView = view.findViewById(R.id.imageView);
        TextView textView = view.findViewById(R.id.textView);
        // Both branches set the image and the text, so a recycled cell never keeps the content of
        // the cell it showed before.
        if (position < imageList.size()) {
            // The bitmap is decoded and scaled from the path each time the cell is bound; this
            // adapter keeps no cache.
            imageView.setImageBitmap(BitmapUtils.getScaleBitmap(context, imageList.get(position)));
            textView.setText("");
        } else {
            imageView.setImageResource(R.drawable.icon_image_background);
            textView.setText("＋ 添加图片");
        }
        return view;
    }
}
