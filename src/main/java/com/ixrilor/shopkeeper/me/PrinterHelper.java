package com.ixrilor.shopkeeper.me;

import android.content.Context;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.ShopKeeperApplication;
import com.ixrilor.shopkeeper.util.ToastUtil;

import java.nio.charset.Charset;

/**
 * Prints text on the connected receipt printer, in the GBK encoding such printers read.
 */
public class PrinterHelper {

    public static void print(Context context, String text) {
        BluetoothPrinter printer = ShopKeeperApplication.printer;
        if (printer == null || printer.getState() != BluetoothPrinter.STATE_CONNECTED) {
            ToastUtil.show(context, context.getString(R.string.message_printer_disconnected));
            return;
        }
        printer.write(text.getBytes(Charset.forName("GBK")));
    }
}
