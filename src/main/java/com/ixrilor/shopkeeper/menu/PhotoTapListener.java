package com.ixrilor.shopkeeper.menu;

import android.view.View;

/**
 * A tap on the image leaves as back does.
 */
class PhotoTapListener implements ZoomImageView.OnPhotoTapListener {

    private final SpaceImageDetailActivity activity;

    PhotoTapListener(SpaceImageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoTap(View view) {
        activity.onBackPressed();
    }
}
