package com.ixrilor.shopkeeper.menu;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.b.a.a.g;
import com.ixrilor.shopkeeper.R;

/**
 * Slides each dish row in from the side the first time the list shows it.
 */
class MenuAnimationListener implements g.OnRowShownListener {

    private final MenuManageActivity activity;

    MenuAnimationListener(MenuManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRowShown(int position, View row) {
        row.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.push_left_in));
    }
}
