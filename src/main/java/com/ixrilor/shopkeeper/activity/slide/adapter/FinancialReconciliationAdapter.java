/*
 * Shows account ledger entries as a flat list, one AccountDetail per row with its note, signed
 * amount, creation time and remaining balance. Each row is inflated once, and its four TextViews
 * are cached in a ViewHolder stored as the view's tag, so recycled rows skip the lookups. update
 * swaps in a new backing list and redraws.
 */
package com.ixrilor.shopkeeper.activity.slide.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.slide.model.AccountDetail;

import java.util.List;

public class FinancialReconciliationAdapter extends BaseAdapter {

    Context context;
    private List<AccountDetail> accountDetailList;

    public FinancialReconciliationAdapter(Context context, List<AccountDetail> accountDetailList) {
        this.context = context;
        this.accountDetailList = accountDetailList;
    }

    /**
     * Keeps the new list reference as is and asks the widget to requery getCount and getView
     * against it.
     */
    public void update(List<AccountDetail> accountDetailList) {
        this.accountDetailList = accountDetailList;
        this.notifyDataSetChanged();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The row position is used as the row id.
        return i;
    }

    @Override
    public int getCount() {
        return accountDetailList.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means there is nothing to recycle, so the layout is inflated and its holder
        // built. Otherwise the holder is read back from the tag, which relies on every recycled
        // view having come from this branch.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_financial_reconciliation, null);

            viewHolder = new ViewHolder();
            viewHolder.mMarkTextView = view.findViewById(R.id.textView_mark);
            viewHolder.mAmountTextView = view.findViewById(R.id.textView_amount);
            viewHolder.mDateTextView = view.findViewById(R.id.textView_date);
            viewHolder.mBalanceTextView = view.findViewById(R.id.textView_balance);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        AccountDetail accountDetail = accountDetailList.get(position);
        viewHolder.mMarkTextView.setText(accountDetail.getMark());
        // The amount text is shown exactly as given. The colour test looks for a "+" anywhere in
        // it: "+120.00" turns red, while "-35.50" or "120.00" turns blue. getAmount() must not be
        // null.
        viewHolder.mAmountTextView.setText(accountDetail.getAmount());
        // Incoming amounts are shown in red, outgoing ones in blue
        viewHolder.mAmountTextView.setTextColor(
                ContextCompat.getColor(context, accountDetail.getAmount().contains("+") ? R.color.red : R.color.blue));
        viewHolder.mDateTextView.setText(accountDetail.getCreated());
        // The balance is appended as text after a fixed label.
        viewHolder.mBalanceTextView.setText("剩余额：" + accountDetail.getBalance());
        return view;
    }

    /**
     * Caches one row's four TextViews so recycled rows are refilled without findViewById.
     */
    public class ViewHolder {

        TextView mMarkTextView;
        TextView mAmountTextView;
        TextView mDateTextView;
        TextView mBalanceTextView;
    }

}
