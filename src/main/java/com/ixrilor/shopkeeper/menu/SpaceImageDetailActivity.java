package com.ixrilor.shopkeeper.menu;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.d_2;

public class SpaceImageDetailActivity extends Activity {
    private String imageUrls;
    private int position;

    // 这里加入我们动画需要的 X 轴的增量和 Y 轴的增量 ，宽度和高度
    private int locationX;
    private int locationY;
    private int width;
    private int height;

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
        photoView.originY -= ZoomImageView.getStatusBarHeight(photoView.getContext());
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

        // 加载图片：先查内存缓存，未命中时交给加载线程
        com.nostra13.universalimageloader.core.f imageLoader = com.nostra13.universalimageloader.core.f.a();
        String uri = imageUrls;
        com.nostra13.universalimageloader.core.c.a_2 imageAware = new com.nostra13.universalimageloader.core.c.b_2(photoView);
        if (imageLoader.b == null) {
            throw new IllegalStateException("ImageLoader must be init with configuration before using");
        }
        com.nostra13.universalimageloader.core.assist.b_2 listener = imageLoader.d_3;
        d_2 options = imageLoader.b.t;
        if (TextUtils.isEmpty(uri)) {
            imageLoader.c.b(imageAware);
            imageAware.d();
            if (options.e != null || options.b != 0) {
                Resources resources = imageLoader.b.a;
                imageAware.a(options.b != 0 ? resources.getDrawable(options.b) : options.e);
            } else {
                imageAware.a((Drawable) null);
            }
            imageAware.d();
        } else {
            com.nostra13.universalimageloader.core.g configuration = imageLoader.b;
            DisplayMetrics displayMetrics = configuration.a.getDisplayMetrics();
            int maxWidth = configuration.b;
            int defaultWidth = maxWidth <= 0 ? displayMetrics.widthPixels : maxWidth;
            int maxHeight = configuration.c;
            int defaultHeight = maxHeight <= 0 ? displayMetrics.heightPixels : maxHeight;
            com.nostra13.universalimageloader.core.assist.c maxSize = new com.nostra13.universalimageloader.core.assist.c(defaultWidth,
                    defaultHeight);
            int viewWidth = imageAware.a();
            int targetWidth = viewWidth <= 0 ? maxSize.a : viewWidth;
            int viewHeight = imageAware.b();
            int targetHeight = viewHeight <= 0 ? maxSize.b : viewHeight;
            com.nostra13.universalimageloader.core.assist.c targetSize = new com.nostra13.universalimageloader.core.assist.c(targetWidth,
                    targetHeight);
            String memoryCacheKey = new StringBuilder(uri).append("_").append(targetSize.a).append("x").append(targetSize.b).toString();
            imageLoader.c.e.put(imageAware.f(), memoryCacheKey);
            imageAware.d();
            Bitmap bitmap = imageLoader.b.p.a(memoryCacheKey);
            if (bitmap != null && !bitmap.isRecycled()) {
                if (imageLoader.b.u) {
                    com.nostra13.universalimageloader.b.d.a("Load image from memory cache [%s]", memoryCacheKey);
                }
                if (options.a()) {
                    com.nostra13.universalimageloader.core.k loadingInfo = new com.nostra13.universalimageloader.core.k(uri, imageAware,
                            targetSize, memoryCacheKey, options, listener, imageLoader.c.a(uri));
                    com.nostra13.universalimageloader.core.o displayTask = new com.nostra13.universalimageloader.core.o(imageLoader.c,
                            bitmap, loadingInfo, options.b());
                    if (options.s) {
                        displayTask.run();
                    } else {
                        com.nostra13.universalimageloader.core.i engine = imageLoader.c;
                        engine.a();
                        engine.c.execute(displayTask);
                    }
                } else {
                    com.nostra13.universalimageloader.core.b.a_2 displayer = options.q;
                    LoadedFrom from = LoadedFrom.MEMORY_CACHE;
                    displayer.a(bitmap, imageAware);
                    imageAware.d();
                }
            } else {
                if (options.d != null || options.a != 0) {
                    Resources resources = imageLoader.b.a;
                    imageAware.a(options.a != 0 ? resources.getDrawable(options.a) : options.d);
                } else if (options.g) {
                    imageAware.a((Drawable) null);
                }
                com.nostra13.universalimageloader.core.k loadingInfo = new com.nostra13.universalimageloader.core.k(uri, imageAware, targetSize,
                        memoryCacheKey, options, listener, imageLoader.c.a(uri));
                com.nostra13.universalimageloader.core.l loadTask = new com.nostra13.universalimageloader.core.l(imageLoader.c, loadingInfo,
                        options.b());
                if (options.s) {
                    loadTask.run();
                } else {
                    com.nostra13.universalimageloader.core.i engine = imageLoader.c;
                    engine.d.execute(new com.nostra13.universalimageloader.core.j(engine, loadTask));
                }
            }
        }
        photoView.setOnPhotoTapListener(new PhotoTapListener(this));
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) {
            overridePendingTransition(0, 0);
        }
    }
}
