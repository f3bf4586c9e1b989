/*
 * A centred menu label that changes its text colour with its selection state: the accent colour
 * when selected and the default menu colour otherwise. Both colours are resolved through the
 * Context kept at construction.
 */
package com.ixrilor.shopkeeper.view.textview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import com.ixrilor.shopkeeper.R;

public class MenuTextView extends AppCompatTextView {
    private Context mContext;

    public MenuTextView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        mContext = context;
    }

    public MenuTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        mContext = context;
    }

    public MenuTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        mContext = context;
    }

    @Override
    public void setSelected(boolean selected) {
        // The colour is set only here, so until setSelected is first called the label keeps the
        // colour given by its XML or theme.
        super.setSelected(selected);
        TextPaint paint = getPaint();
        if (selected) {
            setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            // Both branches clear fake bold, so selection changes only the colour, never the
            // weight.
            paint.setFakeBoldText(false);
        } else {
            setTextColor(ContextCompat.getColor(mContext, R.color.color_menu_default));
            paint.setFakeBoldText(false);
        }
    }
}
