/*
 * Lists activities, one row per ActivityDetail. Each row shows the type label, the rule names
 * joined into multi-line text, the start, end and creation times, and a remaining-days line.
 * update swaps in the list and redraws. Rows reuse recycled views through a ViewHolder kept in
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
import com.ixrilor.shopkeeper.activity.shop.model.ActivityDetail;
import com.ixrilor.shopkeeper.activity.shop.model.ActivityRule;

import java.util.List;

public class ActivityListAdapter extends BaseAdapter {
    Context context;
    private List<ActivityDetail> activityDetailList;
    private boolean isNow = false;

    public ActivityListAdapter(Context context, List<ActivityDetail> activityDetailList, boolean isNow) {
        this.context = context;
        this.activityDetailList = activityDetailList;
        this.isNow = isNow;
    }

    /**
     * Replaces the list reference and the isNow flag, then asks the list view to redraw.
     */
    public void update(List<ActivityDetail> activityDetailList, boolean isNow){
        this.activityDetailList = activityDetailList;
        this.isNow = isNow;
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
        // The list must be non-null; an empty one shows no rows.
        return activityDetailList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Looks up the six text views only for a newly inflated row; a recycled row gets its
        // holder back from the tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_activity_list, null);
            viewHolder = new ViewHolder();
            viewHolder.mTypeTextView = (TextView) convertView.findViewById(R.id.textView_activity_type);
            viewHolder.mRuleTextView = (TextView) convertView.findViewById(R.id.textView_activity_rule);
            viewHolder.mStartDateTextView = (TextView) convertView.findViewById(R.id.textView_start_date);
            viewHolder.mEndDateTextView = (TextView) convertView.findViewById(R.id.textView_end_date);
            viewHolder.mCreateDateTextView = (TextView) convertView.findViewById(R.id.textView_create_date);
            viewHolder.mLeftDateTextView = (TextView) convertView.findViewById(R.id.textView_left);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ActivityDetail activityDetail = activityDetailList.get(position);
        // Builds one line per rule name, with newlines only between names. For example, rules A, B
        // and C give A, newline, B, newline, C, and an empty rule list gives empty text.
        StringBuffer ruleBuffer = new StringBuffer();
        for(int i = 0 ;i < activityDetail.getRules().size();i++){
            ActivityRule rule = activityDetail.getRules().get(i);
            // Leaving out the newline after the last name keeps the text from ending in a blank
            // line.
            if(i == activityDetail.getRules().size() - 1){
                ruleBuffer.append(rule.getName());
            }else{
                ruleBuffer.append(rule.getName() + "\n");
            }
        }
        viewHolder.mTypeTextView.setText(activityDetail.getType_label());
        viewHolder.mRuleTextView.setText(ruleBuffer.toString());
        viewHolder.mStartDateTextView.setText(activityDetail.getStartdatetime());
        viewHolder.mEndDateTextView.setText(activityDetail.getEnddatetime());
        viewHolder.mCreateDateTextView.setText(activityDetail.getCreatedtime());
        // Places getSyday's value between a fixed prefix and suffix, concatenated as is without
        // formatting.
        viewHolder.mLeftDateTextView.setText("剩余" + activityDetail.getSyday() + "天");
        return convertView;
    }

    public class ViewHolder {
        TextView mTypeTextView;
        TextView mRuleTextView;
        TextView mStartDateTextView;
        TextView mEndDateTextView;
        TextView mCreateDateTextView;
        TextView mLeftDateTextView;
    }
}
