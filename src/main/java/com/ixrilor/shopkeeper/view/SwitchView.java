/*
 * Draws an on/off toggle as a rounded track with a white knob, and holds its whole state in
 * opened. setOpened and toggleSwitch both store the state and redraw, and onDraw reads it for both
 * the track colour and the knob position. Every ACTION_UP passes through performClick, which
 * decides whether the view flips itself or only asks the listener. The default size is 52 by 32
 * dp.
 */
package com.ixrilor.shopkeeper.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixrilor.shopkeeper.R;

/**
 * 开关。设置了监听时，点击只通知监听，由监听调用 toggleSwitch 改变状态；没有监听时点击直接切换。
 */
public class SwitchView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    public void toggleSwitch(boolean opened) {
        setOpened(opened);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any ACTION_UP counts as a click, even if the finger slid off the view. Returning true
        // for every event keeps the rest of the gesture coming to this view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        // super.performClick plays the click sound and runs any OnClickListener before the state
        // logic.
        super.performClick();
        if (listener == null) {
            toggleSwitch(!opened);
        } else if (opened) {
            listener.toggleToOff(this);
        } else {
            listener.toggleToOn(this);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize fits the default to the parent's spec. At density 2 the view asks for 104 by
        // 64 px, which is cut to the spec's size under a smaller AT_MOST and replaced under
        // EXACTLY.
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec), resolveSize((int) (32 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        rect.set(0, 0, getWidth(), h);
        paint.setColor(opened ? ContextCompat.getColor(getContext(), R.color.colorAccent) : Color.LTGRAY);
        // A corner radius of half the height makes both ends of the track semicircles.
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // Places the knob centre h/2 from the chosen end. With h = 64 and a width of 104, the
        // centre is at x = 32 when off and x = 72 when on. The radius h/2 - 3 leaves a 3 px ring
        // of track around the knob.
        float cx = opened ? getWidth() - h / 2 : h / 2;
        canvas.drawCircle(cx, h / 2, h / 2 - 3, paint);
    }
}
