/*
 * Offers actions on one order in a popup, with loud, out and print buttons plus cancel. setContent
 * stores the UserOrder and shows its position in a label. Each action button hands the order's
 * position or order number to the registered OnWindowClickListener and then closes the popup.
 * Cancel only closes it. Showing dims the host Activity window to 0.5 alpha, and dismiss restores
 * 1.
 */
package com.ixrilor.shopkeeper.view.window;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.shop.model.UserOrder;

public class OrderOperationWindow extends PopupWindow {

    private Context context;
    private UserOrder userOrder;
    /**
     * Only numberTextView is written after setup. The button clicks are routed through
     * onClickListener by view id.
     */
    private TextView numberTextView, loudTextView, outTextView, printTextView, cancelTextView;

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.textView_cancel:
                    dismiss();
                    break;
                case R.id.textView_loud:
                    // Loud passes the order's position, while out and print pass its order number.
                    // userOrder must have been set by setContent before any click.
                    if (onWindowClickListener!=null) onWindowClickListener.onLoudClick(userOrder.getPosition());
                    dismiss();
                    break;
                case R.id.textView_out:
                    if (onWindowClickListener!=null) onWindowClickListener.onOutClick(userOrder.getOrdernumber());
                    dismiss();
                    break;
                case R.id.textView_print:
                    if (onWindowClickListener!=null) onWindowClickListener.onPrintClick(userOrder.getOrdernumber());
                    dismiss();
                    break;
            }
        }
    };

    public OrderOperationWindow(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.layout_order_operation, null);
        this.setContentView(view);
        this.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        numberTextView = view.findViewById(R.id.textView_number);
        loudTextView = view.findViewById(R.id.textView_loud);
        outTextView = view.findViewById(R.id.textView_out);
        printTextView = view.findViewById(R.id.textView_print);
        cancelTextView = view.findViewById(R.id.textView_cancel);
        view.findViewById(R.id.textView_loud).setOnClickListener(onClickListener);
        view.findViewById(R.id.textView_out).setOnClickListener(onClickListener);
        view.findViewById(R.id.textView_print).setOnClickListener(onClickListener);
        view.findViewById(R.id.textView_cancel).setOnClickListener(onClickListener);
    }

    public void setContent(UserOrder userOrder) {
        this.userOrder = userOrder;
        // A position of "12" is shown as the fixed label prefix followed by "#12".
        numberTextView.setText("取餐号：#" + userOrder.getPosition());
        // Refreshes the popup if it is already showing.
        update();
    }


    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            // The context must be an Activity for this cast. The isShowing check keeps a repeated
            // call from showing the popup a second time.
            lp.alpha = 0.5f;
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ((Activity) context).getWindow().setAttributes(lp);
            showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = 1f;
        ((Activity) context).getWindow().setAttributes(lp);
    }


    /**
     * This is optional. When it is null, the action buttons only close the popup.
     */
    private OnWindowClickListener onWindowClickListener;

    /**
     * Each method receives the string its button sends, taken straight from the UserOrder getters.
     */
    public interface OnWindowClickListener {
        void onLoudClick(String position);
        void onOutClick(String orderNumber);
        void onPrintClick(String orderNumber);
    }

    public void setOnWindowClickListener(OnWindowClickListener onWindowClickListener) {
        this.onWindowClickListener = onWindowClickListener;
    }
}
