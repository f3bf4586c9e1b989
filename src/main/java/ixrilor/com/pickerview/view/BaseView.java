package ixrilor.com.pickerview.view;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * Popup base of the pick views: keeps the context and builds the content through initView().
 */
public abstract class BaseView extends PopupWindow {

    private final Context context;

    public BaseView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public abstract void initView();

    public Context getContext() {
        return context;
    }
}
