/*
 * Lists daily turnover, one row per DayTurnoverDetail showing its day, income and expend values.
 * update swaps in a new list and redraws. Rows reuse recycled views through a ViewHolder kept in
 * each view's tag.
 */
package com.ixrilor.shopkeeper.activity.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.shop.model.DayTurnoverDetail;

import java.util.List;

public class DayTurnoverAdapter extends BaseAdapter {
    Context context;
    private List<DayTurnoverDetail> dayTurnoverList;

    public DayTurnoverAdapter(Context context, List<DayTurnoverDetail> dayTurnoverList) {
        this.context = context;
        this.dayTurnoverList = dayTurnoverList;
    }

    /**
     * Stores the given list reference and redraws every visible row from it.
     */
    public void update(List<DayTurnoverDetail> dayTurnoverList){
        this.dayTurnoverList = dayTurnoverList;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the item id, so ids follow position, not the entry.
        return position;
    }

    @Override
    public int getCount() {
        // The list must be non-null; an empty one shows no rows.
        return dayTurnoverList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates a row and caches its three text views only when no recycled view is passed in;
        // otherwise the cached holder is reused.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_day_turnover, null);
            viewHolder = new ViewHolder();
            viewHolder.mDateTextView = (TextView) convertView.findViewById(R.id.textView_date);
            viewHolder.mIncomeTextView = (TextView) convertView.findViewById(R.id.textView_income);
            viewHolder.mBackTextView = (TextView) convertView.findViewById(R.id.textView_back);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each bind overwrites all three fields, so a recycled row shows none of its previous
        // entry's text.
        DayTurnoverDetail dayTurnover = dayTurnoverList.get(position);
        viewHolder.mDateTextView.setText(dayTurnover.getDay());
        viewHolder.mIncomeTextView.setText(dayTurnover.getIncome());
        viewHolder.mBackTextView.setText(dayTurnover.getExpend());
        return convertView;
    }

    public class ViewHolder {
        TextView mDateTextView;
        TextView mIncomeTextView;
        TextView mBackTextView;
    }
}
