/*
 * Binds a list of GoodsDetail records to rows of R.layout.adapter_goods_management, one row per
 * item with its image, name, stock, prices and status. getView reuses rows through a ViewHolder
 * stored in the row's tag and rebinds every field on each call. Clicks on the edit and operation
 * buttons go to the single OnButtonListener given to setOnButtonListener. update replaces the
 * whole list and asks the list view to redraw.
 */
package com.ixrilor.shopkeeper.activity.shop.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.shop.model.GoodsDetail;

import java.util.List;

public class GoodsManagementAdapter extends BaseAdapter {

    public List<GoodsDetail> goodsDetailList;
    Context context;

    /**
     * Optional receiver for button clicks; while it is null, both buttons do nothing.
     */
    private OnButtonListener onButtonListener;


    public GoodsManagementAdapter(Context context, List<GoodsDetail> goodsDetailList) {
        this.context = context;
        this.goodsDetailList = goodsDetailList;
    }

    /**
     * Takes the new list reference without copying it, then notifies observers so that visible
     * rows are rebound.
     */
    public void update(List<GoodsDetail> goodsDetailList) {
        this.goodsDetailList = goodsDetailList;
        this.notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        // Always returns null, so rows are read from goodsDetailList by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return goodsDetailList.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // A null convertView means there is no recycled row yet. The layout is inflated once and
        // its child views are cached in the tag, so later calls skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_goods_management, null);
            viewHolder = new ViewHolder();

            viewHolder.mImageView = (ImageView) convertView.findViewById(R.id.imageView);
            viewHolder.mTitleTextView = (TextView) convertView.findViewById(R.id.textView_title);
            viewHolder.mStockTextView = (TextView) convertView.findViewById(R.id.textView_stock);
            viewHolder.mSalePriceTextView = (TextView) convertView.findViewById(R.id.textView_sale_price);
            viewHolder.mOriginalPriceTextView = (TextView) convertView.findViewById(R.id.textView_original_price);
            viewHolder.mStatusTextView = (TextView) convertView.findViewById(R.id.textView_status);
            viewHolder.mEditButton = (Button) convertView.findViewById(R.id.button_edit);
            viewHolder.mOperationButton = (Button) convertView.findViewById(R.id.button_operation);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final GoodsDetail goodsDetail = goodsDetailList.get(position);

        // setFlags replaces the paint's whole flag set with strike-through plus anti-aliasing,
        // which draws a line through the original price.
        viewHolder.mOriginalPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间横线

        // Glide shows the same background drawable while the image loads and when it fails to
        // load; dontAnimate skips the fade-in.
        Glide.with(context).load(goodsDetail.getImg()).dontAnimate().placeholder(R.drawable.icon_image_background).error(R.drawable.icon_image_background).into(viewHolder.mImageView);
        viewHolder.mTitleTextView.setText(goodsDetail.getName());
        // A stock string of exactly "-1024" is shown as 无限 instead of a number. For example,
        // "-1024" gives 库存：无限 and "12" gives 库存：12. A null stock throws here.
        viewHolder.mStockTextView.setText("库存：" + (goodsDetail.getStock().equals("-1024") ? "无限" : goodsDetail.getStock()));
        viewHolder.mSalePriceTextView.setText("￥" + goodsDetail.getSale_price());
        // An empty original price hides this field; any other value shows it.
        viewHolder.mOriginalPriceTextView.setVisibility(goodsDetail.getOrg_price().equals("") ? View.GONE : View.VISIBLE);
        viewHolder.mOriginalPriceTextView.setText("￥" + goodsDetail.getOrg_price());
        viewHolder.mStatusTextView.setText(goodsDetail.getStatus_label());
        // Status id "1" selects the accent colour and the shop_lower button text. Any other id
        // selects the default menu colour and shop_upper.
        viewHolder.mStatusTextView.setTextColor(ContextCompat.getColor(context, goodsDetail.getStatus_id().equals("1") ? R.color.colorAccent : R.color.color_second_menu_default));
        viewHolder.mOperationButton.setText(context.getString(goodsDetail.getStatus_id().equals("1") ? R.string.shop_lower : R.string.shop_upper));
        // Listeners are reattached on every bind, so a recycled row reports the position and goods
        // of the item it shows now, not the item it showed before.
        viewHolder.mEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onButtonListener != null) {
                    onButtonListener.onEditButtonClick(position, goodsDetail);
                }
            }
        });

        viewHolder.mOperationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onButtonListener != null) {
                    // Passes the item's mid as goodsID and its status id as read when the row was
                    // bound.
                    onButtonListener.onOperationButtonClick(position, goodsDetail.getMid(), goodsDetail.getStatus_id());
                }
            }
        });

        return convertView;
    }

    public class ViewHolder {
        ImageView mImageView;
        TextView mTitleTextView;
        public TextView mStockTextView;
        TextView mSalePriceTextView;
        TextView mOriginalPriceTextView;
        public TextView mStatusTextView;
        public Button mEditButton;
        public Button mOperationButton;
    }

    public interface OnButtonListener {

        void onEditButtonClick(int position, GoodsDetail goodsDetail);

        void onOperationButtonClick(int position, String goodsID, String statusID);
    }

    public void setOnButtonListener(OnButtonListener onButtonListener) {
        this.onButtonListener = onButtonListener;
    }
}
