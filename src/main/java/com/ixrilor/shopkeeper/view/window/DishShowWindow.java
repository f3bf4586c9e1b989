/*
 * Shows a full-screen popup that pages through dish images, with a counter such as "2/5". The
 * caller creates it with an Activity, passes the URLs to setContent and then calls
 * showPopupWindow. setContent builds the pager adapter, a page listener that rewrites the counter,
 * and an image-click listener that closes the popup. Showing lowers the host window's alpha, and
 * dismiss sets it back to 1.
 */
package com.ixrilor.shopkeeper.view.window;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.dish.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DishShowWindow extends PopupWindow {

    private Context context;
    /**
     * setContent replaces this list, and the page listener reads its size on each selection, so
     * the counter follows the list passed in most recently.
     */
    private List<String> imageUrls = new ArrayList<>();
    private ViewPager mViewPager;
    private TextView mTextView;

    public DishShowWindow(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.layout_dish_show, null);
        this.setContentView(view);
        this.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take key events such as Back. Outside touches do not close it,
        // so tapping an image is the in-window way out.
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        mTextView = view.findViewById(R.id.textView_count);
        mViewPager = view.findViewById(R.id.viewPager);
    }


    public void setContent(List<String> imageUrls) {
        this.imageUrls = imageUrls;
        setAdapter();
        // The counter starts on page one, so an empty list shows "1/0".
        mTextView.setText("1/" + imageUrls.size());
    }

    private void setAdapter() {
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(context, imageUrls);
        mViewPager.setAdapter(viewPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages are numbered from zero, so with five URLs, selecting position 2 shows
                // "3/5".
                mTextView.setText((position+1) + "/" + imageUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewPagerAdapter.setOnImageClickListener(new ViewPagerAdapter.OnImageClickListener(){
            @Override
            public void onImageClick(int position) {
                // Any image tap goes through the overridden dismiss, which also restores the host
                // window's alpha.
                dismiss();
            }
        });
    }

    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            // The context must be an Activity or this cast throws ClassCastException. The host
            // window stays at 0.2 alpha while the popup shows.
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = 0.2f;
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ((Activity) context).getWindow().setAttributes(lp);
            showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = 1f;
        ((Activity) context).getWindow().setAttributes(lp);
    }
}
