/*
 * Lists Record entries, one row per record, each showing its application time, status label and
 * money amount. Each row is inflated once, and its TextViews are kept in a ViewHolder set as the
 * view's tag for reuse when the row is recycled. update replaces the list and redraws.
 */
package com.ixrilor.shopkeeper.activity.slide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.slide.model.Record;

import java.util.List;

public class PresentRecordAdapter extends BaseAdapter {

    Context context;
    private List<Record> recordList;

    public PresentRecordAdapter(Context context, List<Record> recordList) {
        this.context = context;
        this.recordList = recordList;
    }

    /**
     * Swaps in the new list reference and triggers a requery of count and rows.
     */
    public void update(List<Record> recordList) {
        this.recordList = recordList;
        this.notifyDataSetChanged();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getCount() {
        return recordList.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Inflates and caches the holder only when no view is offered for reuse. Otherwise it
        // reads the holder back from the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_present_record, null);

            viewHolder = new ViewHolder();
            viewHolder.mDateTextView = view.findViewById(R.id.textView_date);
            viewHolder.mStatusTextView = view.findViewById(R.id.textView_status);
            viewHolder.mBalanceTextView = view.findViewById(R.id.textView_balance);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        Record record = recordList.get(position);
        // The application time is appended after a fixed label, while status and money are shown
        // as given.
        viewHolder.mDateTextView.setText("申请时间：" + record.getApplytime());
        viewHolder.mStatusTextView.setText(record.getStatus_label());
        viewHolder.mBalanceTextView.setText(record.getMoney());
        return view;
    }

    /**
     * Holds a row's three TextViews between reuses.
     */
    public class ViewHolder {

        TextView mDateTextView;
        TextView mStatusTextView;
        TextView mBalanceTextView;
    }
}
