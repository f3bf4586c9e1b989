/*
 * Edits the stock of one goods item in a popup with a title, a switch and a stock field.
 * setContent loads a GoodsDetail, and a stock of "-1024" turns the switch on and disables the
 * field. Submit writes the stock back into that same GoodsDetail, then hands it to the registered
 * OnSubmitListener and closes the popup. The stored value is "-1024" when the switch is on, or the
 * trimmed field text otherwise. Showing dims the host Activity window, and dismiss restores its
 * alpha.
 */
package com.ixrilor.shopkeeper.view.window;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.shop.model.GoodsDetail;
import com.ixrilor.shopkeeper.view.SwitchView;

public class GoodsManagementWindow extends PopupWindow {

    private Context context;
    private TextView titleTextView;
    private SwitchView switchView;
    private EditText goodsEditText;
    private GoodsDetail goodsDetail;

    /**
     * This is optional. When it is null, submit still updates the GoodsDetail and closes, but
     * nothing is notified.
     */
    private OnSubmitListener onSubmitListener;
    public interface OnSubmitListener {
        void onSubmit(GoodsDetail goodsDetail);
    }


    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.textView_cancel:
                    dismiss();
                    break;
                case R.id.textView_submit:
                    // This changes the object given to setContent, so setContent must run before
                    // submit. The text is not checked, so an empty field stores an empty string.
                    goodsDetail.setStock(switchView.isOpened() ? "-1024" : goodsEditText.getText().toString().trim());
                    if (onSubmitListener!=null) onSubmitListener.onSubmit(goodsDetail);
                    dismiss();
                    break;
            }
        }
    };

    public GoodsManagementWindow(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.layout_goods_management, null);
        this.setContentView(view);
        this.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        titleTextView = view.findViewById(R.id.textView_title);
        switchView = view.findViewById(R.id.switchView);
        goodsEditText = view.findViewById(R.id.editText_stock);
        view.findViewById(R.id.textView_cancel).setOnClickListener(onClickListener);
        view.findViewById(R.id.textView_submit).setOnClickListener(onClickListener);
        switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // Each toggle sets the switch state explicitly. The field is enabled only while
                // the switch is off, the same rule setContent applies.
                view.toggleSwitch(true);
                goodsEditText.setEnabled(false);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                goodsEditText.setEnabled(true);
            }
        });
    }

    public void setContent(GoodsDetail goodsDetail) {
        this.goodsDetail = goodsDetail;
        titleTextView.setText(goodsDetail.getName());
        switchView.setOpened(goodsDetail.getStock().equals("-1024"));
        goodsEditText.setEnabled(!goodsDetail.getStock().equals("-1024"));
        // With the "-1024" stock the field shows "0" instead. getStock must not be null, or equals
        // throws.
        goodsEditText.setText(goodsDetail.getStock().equals("-1024") ? "0" : goodsDetail.getStock());
        // Refreshes the popup if it is already showing.
        update();
    }


    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            // The context must be an Activity for this cast. The host window stays at 0.5 alpha
            // until dismiss sets it back to 1.
            lp.alpha = 0.5f;
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ((Activity) context).getWindow().setAttributes(lp);
            showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
    }

    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = 1f;
        ((Activity) context).getWindow().setAttributes(lp);
    }
}
