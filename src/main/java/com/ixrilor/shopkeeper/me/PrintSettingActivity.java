/*
 * Print settings screen that enables Bluetooth, picks a printer and prints a demo receipt through
 * the shared printer held in ShopKeeperApplication. onStart makes sure the printer exists and
 * routes its status messages to this screen's PrinterStatusHandler, and onResume then starts an
 * idle printer or shows the connected status. Tapping the Bluetooth row either asks to enable
 * Bluetooth (request code 2) or opens DeviceListActivity (request code 1); onActivityResult
 * handles both by creating the printer or connecting it to the chosen device. The demo print sends
 * a fixed sequence of text and raw bytes built with PrinterHelper and ReceiptFormatter.
 */
package com.ixrilor.shopkeeper.me;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.ixrilor.shopkeeper.BaseActivity;
import com.ixrilor.shopkeeper.MyWebActivity;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.ShopKeeperApplication;
import com.ixrilor.shopkeeper.module.MenuItem;
import com.ixrilor.shopkeeper.util.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PrintSettingActivity extends BaseActivity implements RippleView.OnRippleCompleteListener {
    /**
     * Created in onCreate and used to lay out the demo receipt's item lines.
     */
    private ReceiptFormatter receiptFormatter;
    private RippleView bluetoothRipple,
            secondaryRipple,
            helpRipple,
            printRipple;

    TextView statusView;

    /**
     * Only the idle and connected states are acted on: an idle printer is started, a connected one
     * shows the shared status text, and any other state or a null printer leaves the view
     * untouched.
     */
    private void refreshPrinterStatus() {
        if (ShopKeeperApplication.printer != null) {
            // state 0: idle, state 3: connected
            if (ShopKeeperApplication.printer.getState() == BluetoothPrinter.STATE_NONE) {
                ShopKeeperApplication.printer.start();
            } else if (ShopKeeperApplication.printer.getState() == BluetoothPrinter.STATE_CONNECTED) {
                statusView.setText(ShopKeeperApplication.printerStatusText);
            }
        }
    }

    @Override
    public final void onComplete(RippleView rippleView) {
        switch (rippleView.getId()) {
            case R.id.ripple_bluetooth:
                // Code 2 asks to turn Bluetooth on; code 1 opens the device picker, whose chosen
                // address comes back in onActivityResult.
                if (!ShopKeeperApplication.bluetoothAdapter.isEnabled()) {
                    startActivityForResult(new Intent(
                            BluetoothAdapter.ACTION_REQUEST_ENABLE), 2);
                } else {
                    Intent serverIntent = new Intent(
                            this,
                            DeviceListActivity.class);
                    startActivityForResult(serverIntent, 1);
                }
                break;
            case R.id.ripple_print_help:
                Intent intent = new Intent(PrintSettingActivity.this, MyWebActivity.class);
                intent.putExtra("title", getString(R.string.title_activity_print_help));
                intent.putExtra("url", "file:///android_asset/print_help.html");
                startActivity(intent);
                break;
            case R.id.ripple_print_demo:
                // Printing only proceeds on a connected printer; otherwise a toast reports that it
                // is disconnected.
                if (ShopKeeperApplication.printer != null
                        && ShopKeeperApplication.printer.getState() == BluetoothPrinter.STATE_CONNECTED) {

                    ShopKeeperApplication.printer.write(new byte[]{});
                    ShopKeeperApplication.printer.write(new byte[]{});
                    ShopKeeperApplication.printer.write(new byte[]{});

                    // str is reused for every separator line of 32 dashes: it is emptied with
                    // delete before each new line so old dashes don't accumulate.
                    StringBuilder str = new StringBuilder();
                    PrinterHelper.print(this, "");

                    ShopKeeperApplication.printer.write(new byte[]{});
                    ShopKeeperApplication.printer.write(new byte[]{});
                    ShopKeeperApplication.printer.write(new byte[]{});

                    str.delete(0, str.length());
                    for (int i = 0; i < 32; i++)
                        str.append("-");
                    PrinterHelper.print(this, str.toString());
                    ShopKeeperApplication.printer.write(new byte[]{});

                    LinkedHashMap<String, String> shop = new LinkedHashMap<String, String>();
                    shop.put("", "");
                    shop.put("", "");
                    shop.put("", "");
                    shop.put("", "示例区示例路1号\n");
                    // The shop block uses the static ReceiptFormatter.format, while the item lines
                    // use the instance created in onCreate.
                    PrinterHelper.print(this, ReceiptFormatter.format(shop));
                    ShopKeeperApplication.printer.write(new byte[]{});

                    str.delete(0, str.length());
                    for (int i = 0; i < 32; i++)
                        str.append("-");
                    str.append("\n");
                    PrinterHelper.print(this, str.toString());
                    ShopKeeperApplication.printer.write(new byte[]{});

                    // The item list is formatted as a whole by receiptFormatter and printed as one
                    // block.
                    List<MenuItem> items = new ArrayList<MenuItem>();
                    items.add(new MenuItem("", "111", "8.0"));
                    items.add(new MenuItem("", "1", ""));
                    items.add(new MenuItem("", "11", "2.0"));
                    PrinterHelper.print(this, receiptFormatter.format(items));
                    ShopKeeperApplication.printer.write(new byte[]{});

                    str.delete(0, str.length());
                    for (int i = 0; i < 32; i++)
                        str.append("-");
                    str.append("\n");
                    PrinterHelper.print(this, str.toString());
                    ShopKeeperApplication.printer.write(new byte[]{});
                    ShopKeeperApplication.printer.write(new byte[]{});

                    // Single MenuItem lines are formatted the same way and printed one after
                    // another, with raw bytes written after them.
                    PrinterHelper.print(this, receiptFormatter.format(new MenuItem("", "14", "166.0")));

                    PrinterHelper.print(this, receiptFormatter.format(new MenuItem("", "", "-6.0")));
                    ShopKeeperApplication.printer.write(new byte[]{});
                    ShopKeeperApplication.printer.write(new byte[]{});

                    str.delete(0, str.length());
                    for (int i = 0; i < 32; i++)
                        str.append("-");
                    str.append("\n");
                    PrinterHelper.print(this, str.toString());
                    ShopKeeperApplication.printer.write(new byte[]{});
                    ShopKeeperApplication.printer.write(new byte[]{});

                    PrinterHelper.print(this, receiptFormatter.format(new MenuItem("", "", "13.0")));
                    ShopKeeperApplication.printer.write(new byte[]{});
                    ShopKeeperApplication.printer.write(new byte[]{});

                    str.delete(0, str.length());
                    // Ends the demo with four blank lines after the last text.
                    PrinterHelper.print(this, str.append("\n\n\n\n").toString());
                } else {
                    ToastUtil.show(this, getString(R.string.message_printer_disconnected));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes match the ones passed to startActivityForResult in onComplete and onStart.
        switch (requestCode) {
            case 1:
                // When DeviceListActivity returns with a device to connect
                if (resultCode == Activity.RESULT_OK) {
                    // A connected printer is disconnected first, so connect targets only the newly
                    // chosen device.
                    if (ShopKeeperApplication.printer.getState() == BluetoothPrinter.STATE_CONNECTED)
                        ShopKeeperApplication.printer.disconnect();
                    // Get the device MAC address
                    String address = data.getExtras().getString(
                            DeviceListActivity.deviceAddressExtra);
                    // Get the BluetoothDevice object
                    BluetoothDevice device = ShopKeeperApplication.bluetoothAdapter
                            .getRemoteDevice(address);
                    // Attempt to connect to the device
                    ShopKeeperApplication.printer.connect(device);
                }
                break;
            case 2:
                // When the request to enable Bluetooth returns
                if (resultCode == Activity.RESULT_OK) {
                    // Bluetooth is now enabled, so set up a session
                    ShopKeeperApplication.printer = new BluetoothPrinter(
                            printerHandler);
                    // The printer just created with printerHandler replaces any earlier one; this
                    // call starts it if it is idle.
                    refreshPrinterStatus();
                } else {
                    // User did not enable Bluetooth
                    ToastUtil.show(
                            this,
                            getString(R.string.message_bluetooth_not_enabled));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_setting);

        findViewById(R.id.title_back_button).setVisibility(View.VISIBLE);

        titleText = (TextView) findViewById(R.id.title_text);
        titleText.setText(R.string.title_activity_print_setting);

        // statusView shows printerStatusText once the printer is connected.
        statusView = (TextView) findViewById(R.id.text_connected_status);

        bluetoothRipple = (RippleView) findViewById(R.id.ripple_bluetooth);
        secondaryRipple = (RippleView) findViewById(R.id.ripple_secondary_printer);
        helpRipple = (RippleView) findViewById(R.id.ripple_print_help);
        printRipple = (RippleView) findViewById(R.id.ripple_print_demo);

        // All four rows report to onComplete, which switches on the row's view id.
        bluetoothRipple.setOnRippleCompleteListener(this);
        secondaryRipple.setOnRippleCompleteListener(this);
        helpRipple.setOnRippleCompleteListener(this);
        printRipple.setOnRippleCompleteListener(this);

        receiptFormatter = new ReceiptFormatter();
    }

    @Override
    public synchronized void onResume() {
        // Runs after onStart, so the printer created or re-pointed there is the one refreshed.
        super.onResume();
        refreshPrinterStatus();
    }

    /**
     * Initialised with the field, before onCreate runs, so onStart can hand it to the printer; it
     * is built with this activity.
     */
    private final Handler printerHandler = new PrinterStatusHandler(this);

    @Override
    protected void onStart() {
        super.onStart();

        // If Bluetooth is off, ask to enable it; the printer is then
        // set up in onActivityResult
        if (ShopKeeperApplication.bluetoothAdapter == null) {
            // Without a Bluetooth adapter no printer is created, so refreshPrinterStatus does
            // nothing and the demo print only shows its disconnected toast.
            ToastUtil.show(this, getString(R.string.message_bluetooth_not_available));
        } else if (!ShopKeeperApplication.bluetoothAdapter.isEnabled()) {
            startActivityForResult(new Intent(
                    BluetoothAdapter.ACTION_REQUEST_ENABLE), 2);
            // Otherwise, setup the session
        } else {
            // An existing printer is kept, connection and all, and only its handler is switched to
            // this screen's so status messages reach the current instance.
            if (ShopKeeperApplication.printer == null) {
                ShopKeeperApplication.printer = new BluetoothPrinter(printerHandler);
            } else {
                ShopKeeperApplication.printer.handler = printerHandler;
            }
        }
    }

}
