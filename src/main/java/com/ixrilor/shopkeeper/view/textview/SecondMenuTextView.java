/*
 * A centred second-level menu label that colours its text by selection state: accent when selected
 * and the second-menu default otherwise. The colours are looked up through the ShopApplication
 * instance rather than the view's own context, so they resolve against the application's resources
 * and theme.
 */
package com.ixrilor.shopkeeper.view.textview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.ShopApplication;

public class SecondMenuTextView extends AppCompatTextView {
    public SecondMenuTextView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public SecondMenuTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public SecondMenuTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void setSelected(boolean selected) {
        // The superclass updates the selected state before the colour is changed to match it.
        super.setSelected(selected);
        TextPaint paint = getPaint();
        if (selected) {
            setTextColor(ContextCompat.getColor(ShopApplication.getInstance(), R.color.colorAccent));
            // Fake bold stays off in either state, so only the colour marks the selection.
            paint.setFakeBoldText(false);
        } else {
            setTextColor(ContextCompat.getColor(ShopApplication.getInstance(), R.color.color_second_menu_default));
            paint.setFakeBoldText(false);
        }
    }
}
