package com.ixrilor.shopkeeper.me;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.ixrilor.shopkeeper.R;

import java.util.Set;

/**
 * Lists paired devices and devices found by Bluetooth discovery.
 */
public class DeviceListActivity extends Activity {

    BluetoothAdapter bluetoothAdapter;

    public static String deviceAddressExtra = "device_address";

    private ArrayAdapter<String> pairedDevicesAdapter;
    ArrayAdapter<String> newDevicesAdapter;

    private AdapterView.OnItemClickListener deviceClickListener;

    private final BroadcastReceiver discoveryReceiver;

    public DeviceListActivity() {
        super();
        deviceClickListener = new DeviceClickListener(this);
        discoveryReceiver = new DiscoveryReceiver(this);
    }

    static void doDiscovery(DeviceListActivity activity) {
        activity.setProgressBarIndeterminateVisibility(true);
        activity.setTitle(R.string.scanning);
        activity.findViewById(R.id.title_new_devices).setVisibility(View.VISIBLE);

        // Restart discovery, cancelling any running one
        if (activity.bluetoothAdapter.isDiscovering()) {
            activity.bluetoothAdapter.cancelDiscovery();
        }
        activity.bluetoothAdapter.startDiscovery();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setup the window
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.activity_device_list);

        // Set result CANCELED by default
        setResult(Activity.RESULT_CANCELED);

        // Initialize the scan button
        Button scanButton = (Button) findViewById(R.id.button_scan);
        scanButton.setOnClickListener(new ScanClickListener(this));

        pairedDevicesAdapter = new ArrayAdapter<String>(this,
                R.layout.device_name);
        newDevicesAdapter = new ArrayAdapter<String>(this,
                R.layout.device_name);

        // Find and set up the ListView for paired devices
        ListView pairedListView = (ListView) findViewById(R.id.paired_devices);
        pairedListView.setAdapter(pairedDevicesAdapter);
        pairedListView.setOnItemClickListener(deviceClickListener);

        // Find and set up the ListView for newly discovered devices
        ListView newDevicesListView = (ListView) findViewById(R.id.new_devices);
        newDevicesListView.setAdapter(newDevicesAdapter);
        newDevicesListView.setOnItemClickListener(deviceClickListener);

        // Register for broadcasts when a device is discovered
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        this.registerReceiver(discoveryReceiver, filter);

        // Register for broadcasts when discovery has finished
        filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        this.registerReceiver(discoveryReceiver, filter);

        // Get the local Bluetooth adapter
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // Get a set of currently paired devices
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter
                .getBondedDevices();

        // If there are paired devices, add each one to the ArrayAdapter
        if (pairedDevices.size() > 0) {
            findViewById(R.id.title_paired_devices).setVisibility(View.VISIBLE);
            for (BluetoothDevice device : pairedDevices) {
                pairedDevicesAdapter.add(device.getName() + "\n"
                        + device.getAddress());
            }
        } else {
            String noDevices = getResources().getText(
                    R.string.none_paired).toString();
            pairedDevicesAdapter.add(noDevices);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Make sure we're not doing discovery anymore
        if (bluetoothAdapter != null) {
            bluetoothAdapter.cancelDiscovery();
        }

        // Unregister broadcast listeners
        this.unregisterReceiver(discoveryReceiver);
    }

}
