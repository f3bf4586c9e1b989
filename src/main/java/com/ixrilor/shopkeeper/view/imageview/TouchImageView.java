/*
 * Adds pinch zoom, and one-finger panning while zoomed, to an image view. The gesture detector
 * scales a private matrix around the fingers' focus and keeps the running scale between 1 and
 * MAX_SCALE. onTouchEvent pans the same matrix while zoomed, and turns a touch with no drag and no
 * second finger into performClick. Setting a new drawable returns to fit-centre at scale 1.
 */
package com.ixrilor.shopkeeper.view.imageview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 可双指缩放、单指拖动的 ImageView（1 到 4 倍）
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    private boolean moved;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps each step so the running product stays in range. At scale 3, a factor of
                // 2 is cut to 4/3, giving 4. At scale 1, a factor of 0.5 is raised to 1.
                float factor = Math.max(1f / scale, Math.min(MAX_SCALE / scale, detector.getScaleFactor()));
                scale *= factor;
                // Scaling around the focus point keeps the content under the fingers in place.
                zoomMatrix().postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    /**
     * 第一次缩放时从当前的显示方式接手
     */
    private Matrix zoomMatrix() {
        if (getScaleType() != ScaleType.MATRIX) {
            // Copies the matrix that the current scale type computed, so switching to MATRIX does
            // not make the image jump.
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        return matrix;
    }

    private void resetZoom() {
        scale = 1f;
        // Switching the scale type back discards the custom matrix, so the next zoom starts again
        // from the fit-centre matrix.
        if (getScaleType() == ScaleType.MATRIX) {
            setScaleType(ScaleType.FIT_CENTER);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the scale detector first so it can track pointers, even on events
        // the switch ignores.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                downX = lastX;
                downY = lastY;
                moved = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger marks the gesture as not a tap.
                moved = true;
                break;
            case MotionEvent.ACTION_UP:
                // 单击（没有拖动或缩放）当作点击
                if (!moved) {
                    performClick();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // More than 8 px of combined horizontal and vertical distance from the down point
                // counts as a drag; 5 px right and 4 px down adds up to 9.
                if (Math.abs(event.getX() - downX) + Math.abs(event.getY() - downY) > 8) {
                    moved = true;
                }
                // Pans only when zoomed in and not in the middle of a pinch, so the image stays
                // put at scale 1. The last position updates on every move, so each pan step is the
                // delta since the previous event.
                if (scale > 1f && !scaleDetector.isInProgress()) {
                    zoomMatrix().postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(matrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
        }
        return true;
    }
}
