/*
 * A dialog styled by AlertToastStyle that shows a short text notice. Its text view exists only
 * after builder() inflates the layout, so builder() must run before setText.
 */
package com.ixrilor.shopkeeper.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;

/**
 * 功能   ：弹出文本提示
 */
public class KToast extends Dialog {
    TextView textView;
    Context context;

    public KToast(Context context) {
        super(context, R.style.AlertToastStyle);
        this.context = context;
        initAttrs();
    }

    private void initAttrs() {
        setCanceledOnTouchOutside(false);
    }

    public KToast builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
        textView = (TextView) view.findViewById(R.id.textView);
        setContentView(view);
        return this;
    }

    public KToast setText(String title) {
        textView.setText(title);
        return this;
    }

    public void showToast() {
        // A notice that is already shown is dismissed first, so its window is opened again with
        // the current text.
        if (isShowing()) dismiss();
        show();
    }
}
