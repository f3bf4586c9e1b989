/*
 * Lists an order's packages for a partial refund, one row per ShopOrderMenu, with a nested child
 * row per dish that holds an editable refund count. Each child's text watcher caps the typed count
 * at the ordered amount, shows count times unit price, and records the dish's count and money
 * under its dish id in amountMaps and maps. Zero counts are removed from both maps. The maps are
 * public and outlive the rows, so rebuilt rows restore their values from them. After every edit
 * the optional OnAmountChangeListener is told, and the caller can then read the maps.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.shop.model.ShopOrderMenu;
import com.ixrilor.shopkeeper.activity.shop.model.ShopOrderMenuDetail;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类的作用：部分退款Adapter
 */

public class ShopOrderRefundAdapter extends BaseAdapter {
    Context context;
    private List<ShopOrderMenu> shopOrderMenuList;

    /**
     * Only dishes with a nonzero count have an entry, so the sum of the values is the whole refund
     * requested so far.
     */
    public Map<String, Double> maps = new HashMap<>(); //菜ID-元，每个餐品菜ID对应的退款元
    /**
     * Keeps the same keys as maps; both are added to and removed from together in
     * afterTextChanged.
     */
    public Map<String, Integer> amountMaps = new HashMap<>(); //菜ID-数量，每个餐品菜ID对应的退款个数

    public ShopOrderRefundAdapter(Context context, List<ShopOrderMenu> shopOrderMenus) {
        this.context = context;
        this.shopOrderMenuList = shopOrderMenus;
    }

    /**
     * Only the list reference is replaced. The two maps are kept, so counts already entered stay
     * attached to any dish id that is still present.
     */
    public void update(List<ShopOrderMenu> shopOrderMenus) {
        this.shopOrderMenuList = shopOrderMenus;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        // Always null, so rows are reached only by position into shopOrderMenuList.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor or to update must be non-null, because its size is
        // read here.
        return shopOrderMenuList.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shop_order_refund, null);
            viewHolder = new ViewHolder();
            viewHolder.mLayout = (LinearLayout) convertView.findViewById(R.id.layout_menu);
            viewHolder.mTitleTextView = (TextView) convertView.findViewById(R.id.textView_title);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final ShopOrderMenu shopOrderMenu = shopOrderMenuList.get(position);

        viewHolder.mTitleTextView.setText(shopOrderMenu.get_package());

        // The dishes of this package become the child rows built by addChildView.
        final List<ShopOrderMenuDetail> shopOrderMenuDetailList = shopOrderMenu.getMenus();

        if (shopOrderMenuDetailList != null) {
            addChildView(viewHolder.mLayout, shopOrderMenuDetailList);
        }

        return convertView;
    }

    private void addChildView(LinearLayout layout, final List<ShopOrderMenuDetail> shopOrderMenuDetailList) {

        // A recycled convertView still holds the child rows of another position. Clearing them
        // first stops rows from stacking up.
        layout.removeAllViews();

        for (int i = 0; i < shopOrderMenuDetailList.size(); i++) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shop_order_refund_item, null);
            convertView.setTag(i);
            TextView titleTextView = (TextView) convertView.findViewById(R.id.textView_title);
            final TextView countTextView = (TextView) convertView.findViewById(R.id.textView_count);
            TextView totalPriceTextView = (TextView) convertView.findViewById(R.id.textView_total_price);

            final EditText countEditText = (EditText) convertView.findViewById(R.id.editText_count);
            TextView simplePriceTextView = (TextView) convertView.findViewById(R.id.textView_refund_simple_price);
            final TextView refundMoneyTextView = (TextView) convertView.findViewById(R.id.textView_refund_money);

            final ShopOrderMenuDetail shopOrderMenuDetail = shopOrderMenuDetailList.get(i);

            titleTextView.setText(shopOrderMenuDetail.getName());
            // Amount, total money and unit price are shown exactly as the model's strings hold
            // them.
            countTextView.setText("x" + shopOrderMenuDetail.getAmount());
            totalPriceTextView.setText("￥" + shopOrderMenuDetail.getMoney());
            simplePriceTextView.setText("单价：￥" + shopOrderMenuDetail.getPrice());
            // Starts at zero and is replaced just below when a count is already kept for this
            // dish.
            refundMoneyTextView.setText("金额：￥0.00");
            // A rebuilt row shows the count already kept for its dish, before its watcher is added.
            if (amountMaps.containsKey(shopOrderMenuDetail.getOmenuid())) {
                countEditText.setText(String.valueOf(amountMaps.get(shopOrderMenuDetail.getOmenuid())));
                refundMoneyTextView.setText("金额：￥" + new DecimalFormat("0.00").format(maps.get(shopOrderMenuDetail.getOmenuid())));
            }

            layout.addView(convertView, i, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // Each rebuild gives every fresh EditText its own watcher, closed over that row's dish
            // and views.
            countEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text counts as zero, so clearing the field takes the dish out of both
                    // maps.
                    int amount = 0;
                    if (!s.toString().equals("")) {
                        amount = Integer.parseInt(s.toString());
                    }

                    // With an ordered amount of "3", typing 5 gives amount 3 and rewrites the
                    // field to "3". That setText runs this watcher again with 3, which passes the
                    // check and is recorded.
                    if (amount > Integer.parseInt(shopOrderMenuDetail.getAmount())) {
                        amount = Integer.parseInt(shopOrderMenuDetail.getAmount());
                        countEditText.setText(String.valueOf(amount));
                    }

                    // Refund is count times unit price, shown rounded to the cent. For example,
                    // 2 × 12.5 shows "金额：￥25.00".
                    refundMoneyTextView.setText("金额：￥" + new DecimalFormat("0.00").format(amount * Double.parseDouble(shopOrderMenuDetail.getPrice())));
                    // This runs after the capping setText, which replaces the field's text.
                    countEditText.setSelection(countEditText.getText().toString().length()); //将光标移至文字末尾

                    // A zero count is kept as a missing key rather than a zero entry.
                    if (amount != 0){
                        maps.put(shopOrderMenuDetail.getOmenuid(), amount * Double.parseDouble(shopOrderMenuDetail.getPrice()));
                        amountMaps.put(shopOrderMenuDetail.getOmenuid(), amount);

                    }else {
                        maps.remove(shopOrderMenuDetail.getOmenuid());
                        amountMaps.remove(shopOrderMenuDetail.getOmenuid());
                    }

                    // This fires on every edit, and so fires twice when the count was capped, once
                    // for each pass of the watcher.
                    if (onAmountChangeListener != null) {
                        onAmountChangeListener.onChange();
                    }
                }
            });


        }
    }

    /**
     * Caches the package title and the container that addChildView fills.
     */
    public class ViewHolder {
        TextView mTitleTextView;
        LinearLayout mLayout;
    }

    private OnAmountChangeListener onAmountChangeListener;

    /**
     * Carries no data. The listener reads the adapter's public maps for the current counts and
     * money.
     */
    public interface OnAmountChangeListener {
        void onChange();
    }

    /**
     * Passing null stops the notifications.
     */
    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.onAmountChangeListener = onAmountChangeListener;
    }
}
