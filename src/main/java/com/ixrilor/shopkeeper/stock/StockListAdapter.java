/*
 * Adapter for stock rows that shows each item's name, format, amount and taken state, and opens
 * the amount dialog for the tapped item.
 */
package com.ixrilor.shopkeeper.stock;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.module.StockInfo;
import com.ixrilor.shopkeeper.util.BaseListAdapter;

import java.util.List;

/**
 * A stock item with its amount and whether it was taken ("1"); a tap opens its amount dialog.
 */
class StockListAdapter extends BaseListAdapter<StockInfo> {

    /**
     * The dialog is opened on owner, which is stored apart from the base class's activity field.
     */
    private final StockTakeActivity owner;

    StockListAdapter(StockTakeActivity activity, StockTakeActivity owner, List<StockInfo> list) {
        super(activity, list);
        this.owner = owner;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, and all its fields and its listener are set again below.
        View view = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.item_stock, parent, false);
        // The item is final so the click listener can capture it.
        final StockInfo info = getItem(position);
        ((TextView) view.findViewById(R.id.text_product_name)).setText(info.getProduct_name());
        ((TextView) view.findViewById(R.id.text_product_format)).setText(info.getProduct_format());
        ((TextView) view.findViewById(R.id.text_amount)).setText(info.getAmount());
        ((TextView) view.findViewById(R.id.text_check)).setText("1".equals(info.getCheck_tag()) ? "已盘点" : "盘点");
        // The listener is replaced on every bind; on a recycled row, the old one would open the
        // dialog for the item it showed before. The check label switches on check_tag "1", which
        // StockUpdateCallback sets.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StockTakeActivity.showTakeStockDialog(owner, info);
            }
        });
        return view;
    }
}
