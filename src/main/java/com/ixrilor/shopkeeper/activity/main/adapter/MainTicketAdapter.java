/*
 * Recommended-ticket rows with an image, a name, a unit price and an amount stepper. Each stepper
 * change is written back into the Ticket object in the shared list and then reported to an
 * optional listener. Only getView is overridden; the list, its count and update come from
 * MainShoppingCartAdapter. The parent's subtotal rows can therefore see the same mutated Ticket
 * objects.
 */
package com.ixrilor.shopkeeper.activity.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.main.model.Ticket;
import com.ixrilor.shopkeeper.view.layout.AmountView;

import java.util.List;

/**
 * 首页推荐小票：每行一个小票和数量加减，数量写回 Ticket 后通知监听
 */
public class MainTicketAdapter extends MainShoppingCartAdapter {
    /**
     * May stay null; changes are then still written to the Ticket but reported to no one.
     */
    private OnChangeListener onChangeListener;

    public MainTicketAdapter(Context c, List<Ticket> ticketList) {
        super(c, ticketList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Views are looked up once per inflated row and kept in the tag for recycled rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_main_ticket, null);
            viewHolder = new ViewHolder();
            viewHolder.mImageView = convertView.findViewById(R.id.imageView);
            viewHolder.mTitleTextView = convertView.findViewById(R.id.textView_title);
            viewHolder.mUnitPriceTextView = convertView.findViewById(R.id.textView_unit_price);
            viewHolder.mAmountView = convertView.findViewById(R.id.amountView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Final so that the stepper's callback writes to the ticket in this row at the time of
        // binding.
        final Ticket ticket = ticketList.get(position);
        Glide.with(context).load(ticket.getImg()).dontAnimate().placeholder(R.drawable.icon_image_background)
                .error(R.drawable.icon_image_background).into(viewHolder.mImageView);
        viewHolder.mTitleTextView.setText(ticket.getPname());
        // The price is shown as the raw sell_price string, so "2.5" and "kg" give "￥2.5/kg",
        // unlike the cart's two-decimal subtotal.
        viewHolder.mUnitPriceTextView.setText("￥" + ticket.getSell_price() + "/" + ticket.getUnit());
        // The stock limit passed is Integer.MAX_VALUE, not any value taken from the ticket.
        viewHolder.mAmountView.setGoodsStorage(Integer.MAX_VALUE);
        viewHolder.mAmountView.setAmount(ticket.getAmount());
        // A new listener replaces the old one on each bind, so a recycled row never writes into
        // the ticket it showed before.
        viewHolder.mAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                // The shared Ticket is mutated in place, so every holder of the same list sees the
                // new amount.
                ticket.setAmount(amount);
                if (onChangeListener != null) onChangeListener.onAmountChange(ticket);
            }
        });
        return convertView;
    }

    /**
     * Caches one row's views in the row's tag.
     */
    public class ViewHolder {
        ImageView mImageView;
        TextView mTitleTextView;
        TextView mUnitPriceTextView;
        AmountView mAmountView;
    }

    public interface OnChangeListener {
        void onAmountChange(Ticket ticket);
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }
}
