/*
 * Fills a grid of brand image slots, one cell per BrandImage. A slot whose URL is null or empty
 * shows only an add label. A filled slot shows the image and a delete label: URLs starting with
 * "http" load through Glide, and any other value is read as a local path and scaled by
 * BitmapUtils. The caller replaces the whole list through update. Delete taps report the cell
 * position to the listener set with setOnDeleteListener, which can then pass a new list to update.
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
import com.ixrilor.shopkeeper.util.BitmapUtils;

import java.util.List;

public class BrandGridSubmitAdapter extends BaseAdapter {

    Context context;

    /**
     * Backs the grid directly, because getCount and getView read it with no null check, so it must
     * be non-null before the grid first draws.
     */
    List<BrandImage> brandImageList;

    /**
     * Optional; while it is null, taps on a delete label do nothing.
     */
    private OnDeleteListener onDeleteListener;

    public BrandGridSubmitAdapter(Context context, List<BrandImage> brandImageList){
        this.context = context;
        this.brandImageList = brandImageList;
    }

    /**
     * Stores the given list reference and asks the grid to rebind every visible cell from it.
     */
    public void update (List<BrandImage> brandImageList){
        this.brandImageList = brandImageList;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, so code that needs the item must index its own list
        // instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position, so ids shift when items are removed.
        return i;
    }

    @Override
    public int getCount() {
        return brandImageList.size();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        // The cell view is reused when the grid passes one in, and its child views then come from
        // the ViewHolder stored in its tag instead of fresh lookups.
        final ViewHolder viewHolder;
        if (view == null){
            view = LayoutInflater.from(context).inflate(R.layout.adapter_brand_grid_submit, null);
            viewHolder = new ViewHolder();
            viewHolder.mTextView = (TextView)view.findViewById(R.id.textView);
            viewHolder.mAddTextView = (TextView)view.findViewById(R.id.textView_add);
            viewHolder.mDeleteTextView = (TextView)view.findViewById(R.id.textView_delete);
            viewHolder.mImageView = (ImageView)view.findViewById(R.id.imageView);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)view.getTag();
        }

        // mutate gives each view its own background state, so setting alpha 150 out of 255 (about
        // 59% opaque) does not change other views that share the same drawable resource.
        viewHolder.mTextView.getBackground().mutate().setAlpha(150);
        viewHolder.mDeleteTextView.getBackground().mutate().setAlpha(150);

        BrandImage brandImage = brandImageList.get(position);
        viewHolder.mTextView.setText(brandImage.getImg_mark());
        // Null and "" are both treated as an empty slot that only offers the add label.
        if (brandImage.getImg_url() != null && !brandImage.getImg_url().equals("")) {
            viewHolder.mImageView.setVisibility(View.VISIBLE);
            viewHolder.mDeleteTextView.setVisibility(View.VISIBLE);
            viewHolder.mAddTextView.setVisibility(View.GONE);
            // The prefix test also matches "https" URLs.
            if (brandImage.getImg_url().startsWith("http")) {
                Glide.with(context)
                        .load(brandImage.getImg_url())
                        .dontAnimate()
                        .placeholder(R.drawable.icon_image_background)
                        .error(R.drawable.icon_image_background)
                        .into(viewHolder.mImageView);
            } else {
                // Clearing cancels any Glide load still pending on a recycled ImageView, so a late
                // remote image cannot replace the local bitmap set on the next line.
                Glide.clear(viewHolder.mImageView);
                viewHolder.mImageView.setImageBitmap(BitmapUtils.getScaleBitmap(context, brandImage.getImg_url()));
            }

        } else {
            viewHolder.mAddTextView.setVisibility(View.VISIBLE);
            viewHolder.mDeleteTextView.setVisibility(View.GONE);
            viewHolder.mImageView.setVisibility(View.GONE);
        }

        // The listener is set again on every bind so the captured position matches the row now
        // shown, even in a recycled view. For empty slots the delete label is hidden, so only
        // filled slots can fire it.
        viewHolder.mDeleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDeleteListener != null){
                    onDeleteListener.onDelete(position);
                }
            }
        });

        return view;
    }

    /**
     * Caches the four child views found once at inflation; it is kept as the cell view's tag.
     */
    public class ViewHolder{
       TextView mTextView;
        TextView mAddTextView;
        TextView mDeleteTextView;
       ImageView mImageView;
   }

    public interface OnDeleteListener{
        /**
         * which is the adapter position of the tapped cell.
         */
        void onDelete (int which);
    }

   public void setOnDeleteListener(OnDeleteListener onDeleteListener){
       this.onDeleteListener = onDeleteListener;
   }
}
