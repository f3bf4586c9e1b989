/*
 * Shows a single centered TextView holding the string resource passed to the constructor;
 * subclasses only choose that resource.
 */
package com.ixrilor.shopkeeper.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A page of the older main screen's tabs, showing its name.
 */
public class TabPageFragment extends Fragment {

    private final int name;

    TabPageFragment(int name) {
        this.name = name;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView page = new TextView(getActivity());
        page.setGravity(Gravity.CENTER);
        // name is a string resource id, so setText(int) looks up the text rather than showing the
        // number.
        page.setText(name);
        return page;
    }
}
