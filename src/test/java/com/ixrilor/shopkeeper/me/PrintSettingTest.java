/*
 * Runs the printer setup end to end. StandIn registers a bonded printer, and the settings screen
 * starts DeviceListActivity for a result. The test builds that screen from the same intent, taps
 * the first paired entry and hands the result back by hand. The settings then connect, the demo
 * print goes out and StandIn.printed returns its text, and the help entry opens MyWebActivity on a
 * bundled asset page. Each tap is made by calling onComplete with the row's RippleView.
 */
package com.ixrilor.shopkeeper.me;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.ixrilor.shopkeeper.MyWebActivity;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Print settings: a printer picked from the device list is connected to, the demo receipt reaches
 * it, and the help page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintSettingTest {

    @Test
    public void aPrinterPickedFromTheListIsConnectedAndTheDemoReceiptReachesIt() throws Exception {
        StandIn.bondedPrinter();
        final PrintSettingActivity settings = Robolectric.buildActivity(PrintSettingActivity.class).setup().get();
        settings.onComplete((RippleView) settings.findViewById(R.id.ripple_bluetooth));
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        // Robolectric only records the requested screen, so it is built here from the captured
        // intent.
        DeviceListActivity devices = Robolectric.buildActivity(DeviceListActivity.class, pick.intent).setup().get();
        ListView paired = devices.findViewById(R.id.paired_devices);
        // Each entry is the device name and its address on two lines.
        assertEquals("POS-58\n00:11:22:33:44:55", paired.getAdapter().getItem(0));
        paired.performItemClick(null, 0, 0);
        assertEquals(true, devices.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(devices).getResultCode());

        // Delivers the list's result intent back to the settings screen, which triggers the
        // connection awaited below.
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(devices).getResultIntent());
        final TextView status = settings.findViewById(R.id.text_connected_status);
        // The settings connect to the device the address names; the host knows no name for it.
        StandIn.waitFor(() -> status.getText().toString().startsWith("已连接"));

        settings.onComplete((RippleView) settings.findViewById(R.id.ripple_print_demo));
        String receipt = StandIn.printed();
        assertTrue(receipt.startsWith("--------------------------------示例区示例路1号\n"));
        // Checks one fixed line of the demo receipt, spacing included.
        assertTrue(receipt.contains("\n                    14     166.0\n"));

        settings.onComplete((RippleView) settings.findViewById(R.id.ripple_print_help));
        Intent help = StandIn.next(MyWebActivity.class);
        // The help page is a local asset passed in the url extra.
        assertEquals("file:///android_asset/print_help.html", help.getStringExtra("url"));
    }
}
