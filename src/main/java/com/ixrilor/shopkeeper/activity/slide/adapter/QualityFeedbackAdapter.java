/*
 * Lists QualityFeedback entries, one row per entry, each showing its application date, status
 * label, order number and product. Rows are inflated only when no recycled view is offered. Their
 * four TextViews are then cached in a ViewHolder stored in the view's tag and read back on reuse.
 * update replaces the backing list and asks the widget to redraw.
 */
package com.ixrilor.shopkeeper.activity.slide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.slide.model.QualityFeedback;

import java.util.List;

public class QualityFeedbackAdapter extends BaseAdapter {

    Context context;
    private List<QualityFeedback> qualityFeedbackList;

    public QualityFeedbackAdapter(Context context, List<QualityFeedback> qualityFeedbackList) {
        this.context = context;
        this.qualityFeedbackList = qualityFeedbackList;
    }

    /**
     * Keeps the new reference and calls notifyDataSetChanged so the count and every visible row
     * come from it.
     */
    public void update(List<QualityFeedback> qualityFeedbackList) {
        this.qualityFeedbackList = qualityFeedbackList;
        this.notifyDataSetChanged();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the row id.
        return i;
    }

    @Override
    public int getCount() {
        return qualityFeedbackList.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // On first use the layout is inflated and the four views are looked up once. Recycled
        // views skip this and take their holder from the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_quality_feedback, null);

            viewHolder = new ViewHolder();
            viewHolder.mDateTextView = view.findViewById(R.id.textView_apply_date);
            viewHolder.mStatusTextView = view.findViewById(R.id.textView_status);
            viewHolder.mOrderTextView = view.findViewById(R.id.textView_order);
            viewHolder.mProductTextView = view.findViewById(R.id.textView_product);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        QualityFeedback qualityFeedback = qualityFeedbackList.get(position);
        // The back date follows a fixed label, while the status, order number and product strings
        // are set as they are.
        viewHolder.mDateTextView.setText("申请时间：" + qualityFeedback.getBack_date());
        viewHolder.mStatusTextView.setText(qualityFeedback.getStatus_label());
        viewHolder.mOrderTextView.setText(qualityFeedback.getOrdernumber());
        viewHolder.mProductTextView.setText(qualityFeedback.getProduct());
        return view;
    }

    /**
     * Caches a row's four TextViews for reuse.
     */
    public class ViewHolder {

        TextView mDateTextView;
        TextView mStatusTextView;
        TextView mOrderTextView;
        TextView mProductTextView;
    }
}
