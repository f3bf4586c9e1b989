/*
 * A modal loading dialog that shows a message beside an animated LoadingView. Callers must call
 * builder() to inflate the layout before setTitle, updateText, showDialog or dismiss, because
 * those methods use the views that builder assigns. showDialog restarts the dialog together with
 * its animation, and dismiss stops the animation after closing.
 */
package com.ixrilor.shopkeeper.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.view.LoadingView;

/**
 * 功能   ：加载等待条
 */
public class KLoadingDialog extends Dialog {
    TextView textView;
    LoadingView loadingView;
    Context context;

    public KLoadingDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        initAttrs();
    }

    private void initAttrs() {
        // A touch outside the dialog does not close it, so the loading state can only be ended by
        // code or by the back key.
        setCanceledOnTouchOutside(false);
    }

    public KLoadingDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_loading_dialog, null);
        textView = (TextView) view.findViewById(R.id.textView);
        loadingView = (LoadingView) view.findViewById(R.id.loadingView);
        setContentView(view);
        return this;
    }

    public KLoadingDialog setTitle(String title) {
        textView.setText(title);
        return this;
    }

    public void updateText(String text) {
        textView.setText(text);
    }

    public void showDialog() {
        // Dismissing first also stops the running animation, so a repeated call starts again from
        // a closed dialog before show() and startAnim().
        if (isShowing()) dismiss();
        show();
        loadingView.startAnim();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        loadingView.stopAnim();
    }
}
