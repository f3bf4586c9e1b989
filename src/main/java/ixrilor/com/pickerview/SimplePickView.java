/*
 * Shows a single-wheel picker over a caller-supplied list of strings. setWheelViewData fills the
 * wheel and selects the first item, and setItemIndex can then move the selection. Confirm hands
 * the selected item's text and its index to whichever of the two listeners are set, then
 * dismisses.
 */
package ixrilor.com.pickerview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import ixrilor.com.pickerview.adapter.ArrayWheelAdapter;
import ixrilor.com.pickerview.core.WheelView;
import ixrilor.com.pickerview.view.BaseView;

public class SimplePickView extends BaseView {
    WheelView wheelView;
    TextView sureTextView;
    TextView cancelTextView;
    OnDialogDisMissListener mOnDialogDisMissListener;
    OnPickViewDisMissListener mOnPickViewDisMissListener;

    public SimplePickView(Context context) {
        super(context);
        initAttrs();
    }

    private void initAttrs() {
        setWidth(-1);
        setHeight(-2);
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        setAnimationStyle(R.style.popwindow_anim_style);
        setBackgroundDrawable(new BitmapDrawable());
    }

    @Override
    public void initView() {
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException.
        View view = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.layout_simple_pickview, null);
        setContentView(view);
        wheelView = (WheelView) view.findViewById(R.id.wheelView);
        sureTextView = (TextView) view.findViewById(R.id.textView_sure);
        cancelTextView = (TextView) view.findViewById(R.id.textView_cancel);

        wheelView.setCyclic(false);

        setListener();
    }

    private void setListener() {
        sureTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both listeners may be set at once; the text listener is called first, then the
                // index listener.
                if (mOnDialogDisMissListener != null) {
                    mOnDialogDisMissListener.onDisMiss(String.valueOf(wheelView.getAdapter().getItem(wheelView.getCurrentItem())));
                }
                if (mOnPickViewDisMissListener != null) {
                    mOnPickViewDisMissListener.onDisMiss(wheelView.getCurrentItem());
                }
                dismiss();
            }
        });

        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Resets the selection to index 0, so setItemIndex must be called after this, not before. Both
     * methods use wheelView, which is assigned only in initView.
     */
    public void setWheelViewData(ArrayList<String> items) {
        wheelView.setAdapter(new ArrayWheelAdapter<>(items));
        wheelView.setCurrentItem(0);
    }

    public void setItemIndex(int index) {
        wheelView.setCurrentItem(index);
    }

    public void setOnDialogDisMissListener(OnDialogDisMissListener onDialogDisMissListener) {
        this.mOnDialogDisMissListener = onDialogDisMissListener;
    }

    public void setOnPickViewDisMissListener(OnPickViewDisMissListener onPickViewDisMissListener) {
        this.mOnPickViewDisMissListener = onPickViewDisMissListener;
    }

    public interface OnDialogDisMissListener {
        void onDisMiss(String date);
    }

    public interface OnPickViewDisMissListener {
        void onDisMiss(int index);
    }
}
