package com.ixrilor.shopkeeper.me;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixrilor.shopkeeper.R;

/**
 * Adds each unpaired device the scan finds to the new devices list; when the scan ends, says
 * so, and that none was found when the list is empty.
 */
class DiscoveryReceiver extends BroadcastReceiver {

    private final DeviceListActivity activity;

    DiscoveryReceiver(DeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device != null && device.getBondState() != BluetoothDevice.BOND_BONDED) {
                activity.newDevicesAdapter.add(device.getName() + "\n" + device.getAddress());
            }
        } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
            activity.setProgressBarIndeterminateVisibility(false);
            activity.setTitle(R.string.select_device);
            if (activity.newDevicesAdapter.getCount() == 0) {
                activity.newDevicesAdapter.add(activity.getString(R.string.none_found));
            }
        }
    }
}
