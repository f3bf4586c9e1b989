package com.ixrilor.shopkeeper.me;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * A device picked from the list: discovery stops and the screen returns the device's address,
 * the last 17 characters of its row.
 */
class DeviceClickListener implements AdapterView.OnItemClickListener {

    private final DeviceListActivity activity;

    DeviceClickListener(DeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String row = String.valueOf(parent.getItemAtPosition(position));
        if (row.length() < 17) {
            return;
        }
        if (activity.bluetoothAdapter != null) {
            activity.bluetoothAdapter.cancelDiscovery();
        }
        Intent result = new Intent().putExtra(DeviceListActivity.deviceAddressExtra, row.substring(row.length() - 17));
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
