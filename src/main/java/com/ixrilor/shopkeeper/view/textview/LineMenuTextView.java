/*
 * A centred menu label that, while selected, draws a bar LINE_WIDTH pixels tall across its bottom
 * edge in the current text colour, underneath the text.
 */
package com.ixrilor.shopkeeper.view.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

public class LineMenuTextView extends AppCompatTextView {
    private static int LINE_WIDTH = 5;

    public LineMenuTextView(Context context) {
        super(context);
    }

    public LineMenuTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineMenuTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //设置居中
        setGravity(Gravity.CENTER);
        Paint paint = new Paint();
        //设置下划线颜色
        paint.setColor(getCurrentTextColor());//使用TextView中字体的颜色
        // The bar covers the last 5 pixels of the height, for example from 95 to 100 on a
        // 100-pixel view. It is painted before super.onDraw, so the text is drawn over it.
        if (isSelected()) {
            //根据是否选中来决定是否绘制下划线
            canvas.drawRect(0, getHeight() - LINE_WIDTH, getWidth(), getHeight(), paint);
        }
        super.onDraw(canvas);
    }

    @Override
    public void setSelected(boolean selected) {
        // A redraw is requested so that the underline appears or disappears along with the new
        // selected state.
        invalidate();
        super.setSelected(selected);
    }
}
