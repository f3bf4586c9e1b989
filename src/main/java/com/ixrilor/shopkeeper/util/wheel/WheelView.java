package com.ixrilor.shopkeeper.util.wheel;

import android.content.Context;
import android.util.AttributeSet;

import java.util.LinkedList;
import java.util.List;

import ixrilor.com.pickerview.adapter.WheelAdapter;
import ixrilor.com.pickerview.listener.OnItemSelectedListener;

/**
 * The pickers' wheel under the older screens' names: an adapter set as the view adapter, and the
 * listeners in changingListeners told each change of the current item.
 */
public class WheelView extends ixrilor.com.pickerview.core.WheelView {

    public final List<OnWheelChangedListener> changingListeners = new LinkedList<>();
    private int item;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int old = item;
                item = index;
                for (OnWheelChangedListener listener : changingListeners) {
                    listener.onChanged(WheelView.this, old, index);
                }
            }
        });
    }

    /** The pickers' wheel always shows its own fixed number of rows. */
    public void setVisibleItems(int count) {
    }

    public void setViewAdapter(WheelAdapter adapter) {
        setAdapter(adapter);
    }

    @Override
    public void setCurrentItem(int currentItem) {
        super.setCurrentItem(currentItem);
        item = getCurrentItem();
    }
}
