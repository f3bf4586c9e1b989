/*
 * Stand-in for an adapter wrapper of an unidentified library (its name is obfuscated in the
 * code). It passes the wrapped adapter through, and tells its listener f about each row it hands
 * to the list for a position the first time.
 */
package com.b.a.a;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.HashSet;
import java.util.Set;

public class g extends BaseAdapter {

    public interface OnRowShownListener {
        void onRowShown(int position, View row);
    }

    public OnRowShownListener f;
    private final BaseAdapter adapter;
    private final Set<Integer> shown = new HashSet<>();

    public g(BaseAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = adapter.getView(position, convertView, parent);
        if (f != null && shown.add(position)) {
            f.onRowShown(position, row);
        }
        return row;
    }
}
