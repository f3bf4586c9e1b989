/*
 * Measures the list against an AT_MOST spec of a huge height, whatever the parent asks, so it
 * grows to show every row instead of scrolling. The shift keeps the size inside the bits
 * MeasureSpec keeps for a size.
 */
package com.ixrilor.shopkeeper.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 展开全部行的 ListView，可放在 ScrollView 中
 */
public class FullHeightListView extends ListView {

    public FullHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
