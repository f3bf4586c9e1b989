package com.ixrilor.shopkeeper.me;

import android.view.View;

/**
 * Starts a scan for devices and hides the scan button meanwhile.
 */
class ScanClickListener implements View.OnClickListener {

    private final DeviceListActivity activity;

    ScanClickListener(DeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DeviceListActivity.doDiscovery(activity);
        v.setVisibility(View.GONE);
    }
}
