package com.ixrilor.shopkeeper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixrilor.shopkeeper.me.BluetoothPrinter;
import com.ixrilor.shopkeeper.util.ToastUtil;

/**
 * The printer's state changes on the older main screen: the status text the print settings show,
 * and a word when the printer connects.
 */
class BluetoothHandler extends Handler {

    private final MainActivity activity;

    BluetoothHandler(MainActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != BluetoothPrinter.MESSAGE_STATE_CHANGE) {
            return;
        }
        ShopKeeperApplication.printerStatusText = BluetoothPrinter.statusText(activity, msg);
        if (msg.arg1 == BluetoothPrinter.STATE_CONNECTED) {
            ToastUtil.show(activity, ShopKeeperApplication.printerStatusText);
        }
    }
}
