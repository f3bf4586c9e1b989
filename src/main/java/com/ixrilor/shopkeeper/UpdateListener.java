/*
 * Receives the update check's status and shows the update_found text through ToastUtil only when
 * the status is UpdateStatus.Yes; it ignores every other status.
 */
package com.ixrilor.shopkeeper;

import com.ixrilor.shopkeeper.util.ToastUtil;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateStatus;

/**
 * Tells the user when the update check finds a newer version.
 */
class UpdateListener implements UmengUpdateListener {

    private final MainActivity activity;

    UpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int updateStatus) {
        if (updateStatus == UpdateStatus.Yes) {
            ToastUtil.show(activity, activity.getString(R.string.update_found));
        }
    }
}
