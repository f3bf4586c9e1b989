/*
 * The caller sets the origin fields, animationMode and transformStart; startTransform then runs
 * from onLayout or playAnimation once the view has a width. A ValueAnimator moves fill over 300
 * ms, and onDraw scales and shifts the canvas from fill, so fill is the only state shared between
 * the animation and the drawing.
 */
package com.ixrilor.shopkeeper.menu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

/**
 * An image that grows from the place it was tapped on the previous screen (origin*, without the
 * status bar) to the whole view, and shrinks back there. animationMode 1 means grow, 2 shrink,
 * 0 still; setting transformStart starts the mode's animation once the view has its size, and
 * the transform listener hears when it ends.
 */
class ZoomImageView extends ImageView {

    interface OnTransformListener {
        void onTransformComplete(int mode);
    }

    interface OnPhotoTapListener {
        void onPhotoTap(View view);
    }

    /**
     * Read only when an animation starts; reset to 0 when it ends.
     */
    public int animationMode;
    public int originWidth;
    public int originHeight;
    public int originX;
    public int originY;
    /**
     * Stays set until a start with a laid-out view consumes it.
     */
    public boolean transformStart;

    /** 0 at the origin, 1 filling the view. */
    private float fill = 1;
    /**
     * May stay null; the end of an animation checks it.
     */
    private OnTransformListener transformListener;

    ZoomImageView(Context context) {
        super(context);
    }

    /**
     * Looks up the platform's status_bar_height dimension by name; 0 when it is not found.
     */
    static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    void setOnTransformListener(OnTransformListener listener) {
        transformListener = listener;
    }

    /**
     * The whole view is the tap target; the listener receives the view.
     */
    void setOnPhotoTapListener(final OnPhotoTapListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPhotoTap(v);
            }
        });
    }

    /** Shrinks the image back to its origin. */
    void playAnimation() {
        // Mode and flag are set before startTransform so it runs now if the view has a width, or
        // later from onLayout.
        animationMode = 2;
        transformStart = true;
        startTransform();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs on each layout, but does nothing unless transformStart is set.
        startTransform();
    }

    private void startTransform() {
        // With no width yet the flag stays set, so the next layout starts the animation.
        if (!transformStart || getWidth() == 0) {
            return;
        }
        // Cleared before starting so later layouts do not restart it.
        transformStart = false;
        // Captured so the listener hears the mode even after animationMode is reset to 0.
        final int mode = animationMode;
        // Any mode but 1, 0 included, animates from 1 to 0.
        ValueAnimator animator = mode == 1 ? ValueAnimator.ofFloat(0, 1) : ValueAnimator.ofFloat(1, 0);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the value and redraws, so onDraw sees it.
                fill = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animationMode = 0;
                if (transformListener != null) {
                    transformListener.onTransformComplete(mode);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Full size draws normally; so does a view with no origin size, which then shows no
        // movement during the animation.
        if (fill >= 1 || originWidth <= 0 || originHeight <= 0) {
            super.onDraw(canvas);
            return;
        }
        // Size moves linearly from origin to view; for a 1080x1920 view, a 200x200 origin and fill
        // 0.5, this gives 640x1060.
        float width = originWidth + (getWidth() - originWidth) * fill;
        float height = originHeight + (getHeight() - originHeight) * fill;
        canvas.save();
        // The offset shrinks as fill grows: an origin at (100,300) with fill 0.5 translates by
        // (50,150), and fill 0 puts the image at the origin.
        canvas.translate(originX * (1 - fill), originY * (1 - fill));
        // Scaling by the target size over the view size, 640/1080 and 1060/1920 in the example,
        // draws the whole image in that box.
        canvas.scale(width / getWidth(), height / getHeight());
        super.onDraw(canvas);
        canvas.restore();
    }
}
