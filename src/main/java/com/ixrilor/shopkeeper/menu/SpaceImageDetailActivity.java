/*
 * Shows one image full screen in a ZoomImageView that animates out of the rectangle the image held
 * on the previous screen; that rectangle arrives as intent extras. onCreate gives the rectangle to
 * the view, shifts it for the status bar, sets the animation mode and start flag, and then loads
 * the image URL into the view. onBackPressed installs a TransformListener holding this activity
 * and plays the animation when animationMode is 0. onPause turns off the system transition when
 * the activity is finishing, so only the view's own animation shows.
 */
package com.ixrilor.shopkeeper.menu;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class SpaceImageDetailActivity extends Activity {
    private String imageUrls;
    private int position;

    // 这里加入我们动画需要的 X 轴的增量和 Y 轴的增量 ，宽度和高度
    private int locationX;
    private int locationY;
    private int width;
    private int height;

    /**
     * Created in onCreate; onBackPressed relies on it being set.
     */
    ZoomImageView photoView = null;

    @Override
    public void onBackPressed() {
        photoView.setOnTransformListener(new TransformListener(this));

        if (photoView.animationMode == 0) {
            //Call to TransformToOrigin which will take
            //Image back to original position on screen before activity is left
            photoView.playAnimation();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        imageUrls = getIntent().getStringExtra("images");
        // Each extra falls back to 0 when absent, which gives a zero-sized origin rectangle.
        position = getIntent().getIntExtra("position", 0);

        // 获取图片的坐标信息。这些信息是要从上一个 Activity 获取
        locationX = getIntent().getIntExtra("locationX", 0);
        locationY = getIntent().getIntExtra("locationY", 0);
        width = getIntent().getIntExtra("width", 0);
        height = getIntent().getIntExtra("height", 0);

        // 设置我们的图片详情界面
        photoView = new ZoomImageView(this);
        // 将坐标信息传给视图（Y 坐标减去状态栏高度），并开始进入动画
        photoView.originWidth = width;
        photoView.originHeight = height;
        photoView.originX = locationX;
        photoView.originY = locationY;
        // For example, an origin Y of 300 with a 75-pixel status bar becomes 225.
        photoView.originY -= ZoomImageView.getStatusBarHeight(photoView.getContext());
        // The mode and start flag are set before the first draw, and invalidate requests that
        // draw.
        photoView.animationMode = 1;
        photoView.transformStart = true;
        photoView.invalidate();
        // 拉伸 ImageView 以充满我们的 View。这是一个布局属性。
        photoView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // 在 Activity 中设置我们的 View
        setContentView(photoView);

        // 加载图片
        ImageLoader.getInstance().displayImage(imageUrls, photoView);
        // Taps are handed to PhotoTapListener, which holds this activity.
        photoView.setOnPhotoTapListener(new PhotoTapListener(this));
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The system transition is turned off only when the activity is closing, not when it is
        // merely paused.
        if (isFinishing()) {
            overridePendingTransition(0, 0);
        }
    }
}
