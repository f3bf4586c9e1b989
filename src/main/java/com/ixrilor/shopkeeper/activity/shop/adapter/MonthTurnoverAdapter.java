/*
 * Shows a list of MonthTurnover entries, one row per month with its income, in rows of
 * R.layout.adapter_month_turnover. getView inflates a row only when no recycled view is passed in
 * and caches its two text views in a ViewHolder tag. It then fills them from the entry at that
 * position. update swaps the list and triggers a redraw.
 */
package com.ixrilor.shopkeeper.activity.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.shop.model.MonthTurnover;

import java.util.List;

public class MonthTurnoverAdapter extends BaseAdapter {

    private List<MonthTurnover> monthTurnoverList;
    Context context;

    public MonthTurnoverAdapter(Context context, List<MonthTurnover> monthTurnoverList) {
        this.context = context;
        this.monthTurnoverList = monthTurnoverList;
    }

    /**
     * Replaces the list reference and notifies observers; later changes to the old list no longer
     * appear.
     */
    public void update(List<MonthTurnover> monthTurnoverList) {
        this.monthTurnoverList = monthTurnoverList;
        this.notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        // The count comes straight from the list, so the list must not be null.
        return monthTurnoverList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_month_turnover, null);
            viewHolder = new ViewHolder();

            viewHolder.mDateTextView = (TextView) convertView.findViewById(R.id.textView_month);
            viewHolder.mIncomeTextView = (TextView) convertView.findViewById(R.id.textView_income);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MonthTurnover monthTurnover = monthTurnoverList.get(position);
        viewHolder.mDateTextView.setText(monthTurnover.getMonth());
        // The money value is appended as-is after the 收入： label, with no currency sign or
        // formatting.
        viewHolder.mIncomeTextView.setText("收入：" + monthTurnover.getMoney());

        return convertView;
    }

    public class ViewHolder {
        TextView mDateTextView;
        TextView mIncomeTextView;
    }
}
