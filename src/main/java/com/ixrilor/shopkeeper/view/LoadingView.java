/*
 * Draws a spinner as a 270-degree arc in the accent colour and rotates it by redrawing at a new
 * start angle. startAnim drives startAngle from 0 to 360 once per second, repeating without end,
 * and each frame invalidates the view so onDraw uses the new angle. The animation keeps running
 * until stopAnim cancels the animator and drops it.
 */
package com.ixrilor.shopkeeper.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ixrilor.shopkeeper.R;

/**
 * 加载动画：旋转的圆弧
 */
public class LoadingView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ValueAnimator animator;
    private float startAngle;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Sets a 4 dp stroke: density turns dp into pixels, giving 12 px on a density of 3.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        paint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    public void startAnim() {
        // Cancelling first keeps a second call from leaving the older endless animator running
        // beside the new one.
        stopAnim();
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                startAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the oval by a whole stroke width so the round-capped stroke, which extends half a
        // width on each side of the path, stays inside the view. On a 48 px view with a 12 px
        // stroke, the oval spans 12 to 36.
        float inset = paint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, startAngle, 270, false, paint);
    }
}
