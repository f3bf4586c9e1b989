/*
 * Measures the grid against an AT_MOST spec of a huge height, whatever the parent asks, so it
 * grows to show every row instead of scrolling. The shift keeps the size inside the bits
 * MeasureSpec keeps for a size.
 */
package com.ixrilor.shopkeeper.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 展开全部格子的 GridView，可放在 ScrollView 中
 */
public class FullHeightGridView extends GridView {

    public FullHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
