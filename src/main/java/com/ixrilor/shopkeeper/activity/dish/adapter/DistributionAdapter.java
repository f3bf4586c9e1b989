/*
 * Shows one row per DeliverType with the store name and the first delivery option's type, date,
 * start time, end time and remark. Rows are recycled through a ViewHolder tag. Taps on the type,
 * date, start time and end time fields are not handled here. Each tap passes the row position to
 * the matching OnDistributionListener method, so the handler has to map that position to the list
 * it gave this adapter.
 */
package com.ixrilor.shopkeeper.activity.dish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.dish.model.DeliverType;

import java.util.List;

public class DistributionAdapter extends BaseAdapter{
    Context context;
    /**
     * Read directly by getCount and getView, so it must not be null; update swaps it.
     */
    private List<DeliverType> deliverTypeList;
    private OnDistributionListener onDistributionListener;

    public DistributionAdapter(Context c, List<DeliverType> deliverTypeList){
        this.context = c;
        this.deliverTypeList = deliverTypeList;
    }

    public void update(List<DeliverType> deliverTypeList) {
        this.deliverTypeList = deliverTypeList;
        // Redraws so the rows reflect the new list.
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions.
        return position;
    }

    @Override
    public int getCount() {
        return deliverTypeList.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView==null){
            // Inflated with a null parent, so the root's XML layout params are not applied against
            // the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_distribution, null);
            viewHolder = new ViewHolder();
            viewHolder.mWareHouseTextView = convertView.findViewById(R.id.textView_warehouse);
            viewHolder.mDistributionTextView = convertView.findViewById(R.id.textView_distribution);
            viewHolder.mDateTextView = convertView.findViewById(R.id.textView_date);
            viewHolder.mStartTimeTextView = convertView.findViewById(R.id.textView_start_time);
            viewHolder.mEndTimeTextView = convertView.findViewById(R.id.textView_end_time);
            viewHolder.mExplainTextView = convertView.findViewById(R.id.textView_explain);
            viewHolder.mLayout = convertView.findViewById(R.id.layout);
            // The holder is stored as the tag so a recycled row skips the view lookups.
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Looked up by position on every bind, so after update it follows the new list.
        DeliverType deliverType = deliverTypeList.get(position);
        viewHolder.mWareHouseTextView.setText(deliverType.getStorename());
        // Each field is guarded by getDeliver() being non-empty, yet the date, start-time and end-time lists
        // are indexed at 0 under that same check. They must hold at least one entry whenever
        // getDeliver() does.
        if(deliverType.getDeliver().size()>0) viewHolder.mDistributionTextView.setText(deliverType.getDeliver().get(0).getType());
        if(deliverType.getDeliver().size()>0) viewHolder.mDateTextView.setText(deliverType.getDeliverdate().get(0));
        if(deliverType.getDeliver().size()>0) viewHolder.mStartTimeTextView.setText(deliverType.getDeliverstarttime().get(0));
        if(deliverType.getDeliver().size()>0) viewHolder.mEndTimeTextView.setText(deliverType.getDeliverendtime().get(0));
        // An empty remark shows a fixed placeholder text instead of a blank. A null remark would
        // make equals throw.
        if(deliverType.getDeliver().size()>0) viewHolder.mExplainTextView.setText(deliverType.getDeliver().get(0).getRemark().equals("")? "无" : deliverType.getDeliver().get(0).getRemark());

        // Handlers are set again on each bind so they report this row's position, not the position
        // the recycled view had before.
        viewHolder.mDistributionTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onDistributionListener!=null) onDistributionListener.onWayClick(position);
            }
        });
        viewHolder.mDateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onDistributionListener!=null) onDistributionListener.onDateClick(position);
            }
        });
        viewHolder.mStartTimeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onDistributionListener!=null) onDistributionListener.onStartTimeClick(position);
            }
        });
        viewHolder.mEndTimeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onDistributionListener!=null) onDistributionListener.onEndTimeClick(position);
            }
        });
        return convertView;
    }



    public class ViewHolder {
        TextView mWareHouseTextView;
        TextView mDistributionTextView;
        TextView mDateTextView;
        TextView mStartTimeTextView;
        TextView mEndTimeTextView;
        TextView mExplainTextView;
        LinearLayout mLayout;
    }




    /*OnDistributionListener*/
    public interface OnDistributionListener {
        /**
         * Each method receives the row position as its index.
         */
        void onWayClick(int index);
        void onDateClick(int index);
        void onStartTimeClick(int index);
        void onEndTimeClick(int index);
    }

    /**
     * Optional. While it is unset, taps on the fields do nothing.
     */
    public void setOnDistributionListener(OnDistributionListener onDistributionListener) {
        this.onDistributionListener = onDistributionListener;
    }
}
