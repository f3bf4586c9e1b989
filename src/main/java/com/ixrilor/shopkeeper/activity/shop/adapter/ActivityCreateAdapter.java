/*
 * Edits a list of activity rule entries. Each row holds a full-price field and a second field
 * whose meaning depends on the classification's type. A watcher writes text typed into either
 * field straight back into the matching ActivityCreate entry, so activityCreateList holds what the
 * user entered. The delete button only reports its row to an OnDeleteListener and leaves the list
 * itself unchanged. update replaces both the list and the classification, then redraws.
 */
package com.ixrilor.shopkeeper.activity.shop.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.shop.model.ActivityClassification;
import com.ixrilor.shopkeeper.activity.shop.model.ActivityCreate;

import java.util.List;

public class ActivityCreateAdapter extends BaseAdapter {
    Context context;
    /**
     * Public so the owner can read the edited entries back; the watchers change these entries in
     * place.
     */
    public List<ActivityCreate> activityCreateList;
    /**
     * Its type decides which entry field the second input reads in getView and writes in
     * ReduceTextWatcher.
     */
    private ActivityClassification activityClassification;

    public ActivityCreateAdapter(Context context, List<ActivityCreate> activityCreateList, ActivityClassification activityClassification) {
        this.context = context;
        this.activityCreateList = activityCreateList;
        this.activityClassification = activityClassification;
    }

    public void update(List<ActivityCreate> activityCreateList, ActivityClassification activityClassification) {
        this.activityCreateList = activityCreateList;
        this.activityClassification = activityClassification;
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
        return activityCreateList.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_activity_create, null);
            viewHolder = new ViewHolder();
            viewHolder.mFullEditText = (EditText) convertView.findViewById(R.id.editText_full);
            viewHolder.mReduceEditText = (EditText) convertView.findViewById(R.id.editText_reduce);
            viewHolder.mReduceTextView = (TextView) convertView.findViewById(R.id.textView_reduce);
            viewHolder.mDeleteTextView = (TextView) convertView.findViewById(R.id.textView_delete);
            // One watcher per field for the row's life; each reads the field's tag at edit time.
            viewHolder.mFullEditText.addTextChangedListener(new FullTextWatcher(viewHolder));
            viewHolder.mReduceEditText.addTextChangedListener(new ReduceTextWatcher(viewHolder));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Tags are set before setText below because setText fires the watchers. The watchers then
        // write this entry's own values back to this position instead of to the row's previous
        // one.
        viewHolder.mFullEditText.setTag(position);
        viewHolder.mReduceEditText.setTag(position);

        // Type "7" labels the second field as a discount, and its text is stored as rebate. Every
        // other type treats it as a reduced price. The fields show the entry's own values.
        viewHolder.mFullEditText.setText(activityCreateList.get(position).getFullprice());
        if (activityClassification.getType().equals("7")) {
            viewHolder.mReduceTextView.setText(context.getString(R.string.activity_create_discount));
            viewHolder.mReduceEditText.setHint(context.getString(R.string.activity_create_discount_hint));
            viewHolder.mReduceEditText.setText(activityCreateList.get(position).getRebate());
        } else {
            viewHolder.mReduceTextView.setText(context.getString(R.string.activity_create_reduce));
            viewHolder.mReduceEditText.setHint(context.getString(R.string.activity_create_money_hint));
            viewHolder.mReduceEditText.setText(activityCreateList.get(position).getReduceprice());
        }

        // A new listener is set on each bind, so the captured position matches the row now shown.
        viewHolder.mDeleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, tapping delete does nothing.
                if (null != onDeleteListener) {
                    onDeleteListener.onDelete(position);
                }
            }
        });

        return convertView;
    }

    private OnDeleteListener onDeleteListener;

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    /**
     * Receives the tapped row's position; the adapter itself removes nothing.
     */
    public interface OnDeleteListener {
        void onDelete(int position);
    }

    public class ViewHolder {
        EditText mFullEditText;
        EditText mReduceEditText;
        TextView mReduceTextView;
        TextView mDeleteTextView;
    }

    class FullTextWatcher implements TextWatcher {
        private ViewHolder viewHolder;

        public FullTextWatcher(ViewHolder viewHolder) {
            super();
            this.viewHolder = viewHolder;
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        /**
         * Reads the position from the field's tag at edit time, so a recycled row updates the
         * entry it now shows. For example, a row rebound from position 0 to 3 writes into entry 3.
         */
        public void afterTextChanged(Editable s) {
            int position = (int) viewHolder.mFullEditText.getTag();
            activityCreateList.get(position).setFullprice(s.toString());
        }
    }

    class ReduceTextWatcher implements TextWatcher {
        private ViewHolder viewHolder;

        public ReduceTextWatcher(ViewHolder viewHolder) {
            super();
            this.viewHolder = viewHolder;
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        public void afterTextChanged(Editable s) {
            int position = (int) viewHolder.mReduceEditText.getTag();
            // Uses the same type test as getView, so with type "7" the text goes to rebate, and
            // with any other type to reduceprice.
            if (activityClassification.getType().equals("7")) {
                activityCreateList.get(position).setRebate(s.toString());
            }else{
                activityCreateList.get(position).setReduceprice(s.toString());
            }
        }
    }
}
