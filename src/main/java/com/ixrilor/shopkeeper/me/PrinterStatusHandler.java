/*
 * Receives BluetoothPrinter state messages on the main thread, turns each into status text, stores
 * it in ShopKeeperApplication.printerStatusText and shows it in the screen's statusView.
 */
package com.ixrilor.shopkeeper.me;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixrilor.shopkeeper.ShopKeeperApplication;

/**
 * Shows the printer's state changes on the print settings screen.
 */
class PrinterStatusHandler extends Handler {

    private final PrintSettingActivity activity;

    PrinterStatusHandler(PrintSettingActivity activity) {
        // Bound to the main looper so statusView is changed on the UI thread, even though the
        // printer's connect thread sends the messages.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == BluetoothPrinter.MESSAGE_STATE_CHANGE) {
            ShopKeeperApplication.printerStatusText = BluetoothPrinter.statusText(activity, msg);
            activity.statusView.setText(ShopKeeperApplication.printerStatusText);
        }
    }
}
