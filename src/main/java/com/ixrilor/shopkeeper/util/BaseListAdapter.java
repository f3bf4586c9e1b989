/*
 * Base adapter that counts and returns items from the list it was given; subclasses supply
 * getView.
 */
package com.ixrilor.shopkeeper.util;

import android.app.Activity;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over the list it is given; subclasses make the rows.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected final Activity activity;
    /**
     * The list is held by reference, so changes made elsewhere show once notifyDataSetChanged is
     * called.
     */
    protected final List<T> list;

    public BaseListAdapter(Activity activity, List<T> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it does not follow an item when the list changes.
        return position;
    }
}
