/*
 * A quantity stepper made of a count label and decrease and increase buttons, inflated into this
 * LinearLayout. The count lives in amount. Clicks move it within the stock limit and a minimum
 * purchase size, and each click reports the resulting value to the registered listener. setAmount
 * only updates the display and does not notify the listener. While the count is zero, the label
 * and the decrease button are hidden, so only the increase button shows.
 */
package com.ixrilor.shopkeeper.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;

/**
 * 功能   ：数量增删控件
 */

public class AmountView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "AmountView";
    private OnAmountChangeListener mListener;
    private TextView textAmount;
    private Button btnDecrease, btnIncrease;
    /**
     * Current count. 0 means nothing is chosen, which hides the label and the decrease button.
     */
    private int amount = 0;
    //货品库存
    private int goodsStorage = 1;
    //最小单位：
    private int minAmount = 1;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_amount, this);
        textAmount = (TextView) findViewById(R.id.textView_count);
        btnDecrease = (Button) findViewById(R.id.btnDecrease);
        btnIncrease = (Button) findViewById(R.id.btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        //设置布局参数
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 设置数量
     *
     * @param amount
     */
    public void setAmount(int amount) {
        // The value is stored as given, without checking it against stock or the minimum.
        this.amount = amount;
        // Appending "" turns the int into its decimal text, because an int passed to setText would
        // be read as a string resource id.
        textAmount.setText(amount + "");
        //数量等于0，不显示数量和减少的按钮
        textAmount.setVisibility(amount <= 0 ? INVISIBLE : VISIBLE);
        btnDecrease.setVisibility(amount <= 0 ? INVISIBLE : VISIBLE);
    }

    /**
     * 设置库存
     *
     * @param goodsStorage
     */
    public void setGoodsStorage(int goodsStorage) {
        this.goodsStorage = goodsStorage;
    }

    /**
     * 设置最小的、或者必须加购的数量
     *
     * @param minAmount
     */
    public void setMinAmount(int minAmount) {
        this.minAmount = minAmount;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDecrease:
                if (amount > 0) {
                    // At the minimum, a decrease drops straight to zero rather than going lower:
                    // with minAmount 3, a count of 4 becomes 3 and a count of 3 becomes 0.
                    if (amount > minAmount) {
                        amount--;
                    } else {
                        amount = 0;
                    }
                    textAmount.setText(amount + "");
                    if (amount <= 0) {
                        textAmount.setVisibility(INVISIBLE);
                        btnDecrease.setVisibility(INVISIBLE);
                    }
                }
                break;
            case R.id.btnIncrease:
                // The first add jumps from below the minimum to the minimum, capped by stock:
                // minAmount 3 with storage 2 gives 2, and minAmount 3 with storage 10 gives 3.
                // After that, each click adds one until storage is reached.
                if (amount < minAmount) {
                    if (minAmount > goodsStorage) {
                        //库存不足最小数量
                        amount = goodsStorage;
                    } else {
                        amount = minAmount;
                    }
                } else if (amount < goodsStorage) {
                    amount++;
                }
                textAmount.setText(amount + "");
                if (amount > 0) {
                    textAmount.setVisibility(VISIBLE);
                    btnDecrease.setVisibility(VISIBLE);
                }
                break;
        }
        // The listener fires on every click, even when the count did not change, for example
        // increase at full stock or decrease at zero.
        if (mListener != null) mListener.onAmountChange(this, amount);
    }

    /**
     * 监听数量的增减
     */
    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    /**
     * 增加数量改变监听
     *
     * @param onAmountChangeListener
     */
    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        mListener = onAmountChangeListener;
    }
}
