/*
 * List adapter for ticket rows: each row shows the name, the amount with its unit, and a subtotal
 * computed from amount and sell price. The list is shared by reference with callers and
 * subclasses, so changes to it show up on the next refresh.
 */
package com.ixrilor.shopkeeper.activity.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.main.model.Ticket;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 小票购物车、小票支付页的一行：名称、数量、小计
 */
public class MainShoppingCartAdapter extends BaseAdapter {
    Context context;
    /**
     * Public and non-final; subclasses read it directly in getView.
     */
    public List<Ticket> ticketList;

    public MainShoppingCartAdapter(Context c, List<Ticket> ticketList) {
        this.context = c;
        this.ticketList = ticketList;
    }

    /**
     * Replaces the reference rather than copying the list, then asks the view to redraw.
     */
    public void update(List<Ticket> ticketList) {
        this.ticketList = ticketList;
        this.notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return ticketList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return ticketList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // No view holder is kept, so the three views are looked up again on every bind.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shopping_cart_item, null);
        }
        Ticket ticket = ticketList.get(position);
        TextView titleTextView = convertView.findViewById(R.id.textView_title);
        TextView countTextView = convertView.findViewById(R.id.textView_count);
        TextView totalPriceTextView = convertView.findViewById(R.id.textView_total_price);
        titleTextView.setText(ticket.getPname());
        // The int amount is concatenated with the unit, so amount 3 and unit "kg" give "3kg".
        countTextView.setText(ticket.getAmount() + ticket.getUnit());
        // Amount 3 with sell_price "2.5" gives 7.5. A sell_price that is not a number throws
        // NumberFormatException, and a null one throws NullPointerException.
        double total = ticket.getAmount() * Double.parseDouble(ticket.getSell_price());
        // The "0.00" pattern always shows two decimals, so 7.5 appears as "￥7.50".
        totalPriceTextView.setText("￥" + new DecimalFormat("0.00").format(total));
        return convertView;
    }
}
