/*
 * Lists activity classifications, one row per entry with its name and a marker that shows only
 * when the entry's available value is "1". update swaps in a new list and redraws. Rows reuse
 * recycled views through a ViewHolder stored as each view's tag.
 */
package com.ixrilor.shopkeeper.activity.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.shop.model.ActivityClassification;

import java.util.List;

public class ActivityClassificationAdapter extends BaseAdapter {
    Context context;
    private List<ActivityClassification> activityClassificationList;

    public ActivityClassificationAdapter(Context context,List<ActivityClassification> activityClassificationList) {
        this.context = context;
        this.activityClassificationList = activityClassificationList;
    }

    /**
     * Stores the caller's list reference itself, then asks the list view to redraw every row.
     */
    public void update(List<ActivityClassification> activityClassificationList){
        this.activityClassificationList = activityClassificationList;
        notifyDataSetChanged();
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
        // The list must be non-null; an empty list shows no rows.
        return activityClassificationList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated and its views looked up only when there is no recycled view; otherwise
        // its holder is read back from the tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_activity_classification, null);
            viewHolder = new ViewHolder();
            viewHolder.mTextView = (TextView) convertView.findViewById(R.id.textView);
            viewHolder.mNewTextView = (TextView) convertView.findViewById(R.id.textView_new);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ActivityClassification activityClassification = activityClassificationList.get(position);
        viewHolder.mTextView.setText(activityClassification.getName());
        // Compared as a string, so "1" shows the marker and any other value, such as "0", hides
        // it. getAvailable must not return null here.
        viewHolder.mNewTextView.setVisibility((activityClassification.getAvailable()).equals("1") ? View.VISIBLE:View.GONE);
        return convertView;
    }

    public class ViewHolder {
        TextView mTextView;
        TextView mNewTextView;
    }
}
