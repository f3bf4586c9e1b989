package com.ixrilor.shopkeeper.menu;

/**
 * Once the image has shrunk back to its origin, the screen closes.
 */
class TransformListener implements ZoomImageView.OnTransformListener {

    private final SpaceImageDetailActivity activity;

    TransformListener(SpaceImageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTransformComplete(int mode) {
        if (mode == 2) {
            activity.finish();
        }
    }
}
