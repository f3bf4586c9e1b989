/*
 * Covers order search, the order detail's accept and deliver steps, and receipt printing against
 * the StandIn server's station 1001, whose shop id setUp saves in PrefsUtil. customerOrder reads
 * an order back from the server state by position. openDetail builds the detail screen for an
 * order id and waits until its orderDetail field is filled, so every test starts from a loaded
 * order. Printing goes through the static ShopKeeperApplication.printer, which the receipt test
 * replaces with a connected BluetoothPrinter.
 */
package com.ixrilor.shopkeeper.order;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.ShopKeeperApplication;
import com.ixrilor.shopkeeper.StandIn;
import com.ixrilor.shopkeeper.me.BluetoothPrinter;
import com.ixrilor.shopkeeper.util.PrefsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older version's customer orders: searching them, accepting and delivering one, and
 * printing its receipt.
 */
@RunWith(RobolectricTestRunner.class)
public class StationCustomerOrderTest {

    private final Application application = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        PrefsUtil.put("shop_id", "1001");
    }

    /**
     * Looks orders up by position in customer_orders, not by id; the tests treat order 7001 as
     * index 0.
     */
    private JsonObject customerOrder(int index) {
        return server.state.getAsJsonObject("stations").getAsJsonObject("1001").getAsJsonArray("customer_orders").get(index).getAsJsonObject();
    }

    private OrderDetailActivity openDetail(String orderId) throws Exception {
        final OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(application, OrderDetailActivity.class).putExtra("order_id", orderId)).setup().get();
        // orderDetail is set once the detail request has answered, so reading the views before
        // this would see unfilled text.
        StandIn.waitFor(() -> detail.orderDetail != null);
        return detail;
    }

    private static String text(OrderDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void aKeywordFindsTheOrdersAndARowOpensItsDetail() throws Exception {
        SearchOrderActivity search = Robolectric.buildActivity(SearchOrderActivity.class).setup().get();
        TextView keyword = search.findViewById(R.id.activity_searchorder_keyword_input);
        final ListView results = search.findViewById(R.id.activity_searchorder_listview);
        // Setting the text alone runs the search; no button is pressed.
        keyword.setText("王芳");
        StandIn.waitFor(() -> results.getAdapter().getCount() == 2);
        // Position 1 is the second match, order 7003.
        results.performItemClick(null, 1, 1);
        assertEquals("7003", StandIn.next(OrderDetailActivity.class).getStringExtra("order_id"));
        // A keyword with no match empties the list and shows the empty view.
        keyword.setText("无此人");
        final View empty = search.findViewById(R.id.activity_searchorderlist_empty);
        StandIn.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, results.getAdapter().getCount());
    }

    @Test
    public void aNewOrderIsAcceptedThenDeliveredAfterTheConfirmDialog() throws Exception {
        final OrderDetailActivity detail = openDetail("7001");
        assertEquals("1号 待接单", text(detail, R.id.activity_orderlist_title));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.orderdetail_paid_badge).getVisibility());
        assertEquals("接单", text(detail, R.id.orderdetail_actionbtn));
        // The tap only opens a confirmation: the status stays 10 until the positive button is
        // pressed, and then it becomes 20.
        StandIn.click(detail.findViewById(R.id.orderdetail_dialogbtn));
        assertEquals("10", customerOrder(0).get("status").getAsString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.waitFor(() -> text(detail, R.id.activity_orderlist_title).equals("1号 待配送"));
        assertEquals("20", customerOrder(0).get("status").getAsString());
        assertEquals("配送", text(detail, R.id.orderdetail_actionbtn));
        StandIn.click(detail.findViewById(R.id.orderdetail_dialogbtn));
        // Confirming the second step sets the order out for delivery and hides the action layout,
        // leaving no further step on this screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.waitFor(() -> text(detail, R.id.activity_orderlist_title).equals("1号 配送中"));
        assertEquals(View.GONE, detail.findViewById(R.id.activity_orderdetail_actionlayout).getVisibility());
    }

    @Test
    public void theReceiptGoesToTheConnectedPrinter() throws Exception {
        OrderDetailActivity detail = openDetail("7001");
        // With no printer connected, the print tap shows only the nosupport toast.
        StandIn.click(detail.findViewById(R.id.activity_orderlist_printbtnlayout));
        assertEquals(application.getString(R.string.nosupport), ShadowToast.getTextOfLatestToast());

        BluetoothDevice device = StandIn.bondedPrinter();
        // A new printer is installed as the shared one and connected to the bonded device; the
        // wait below covers the connect finishing in the background.
        ShopKeeperApplication.printer = new BluetoothPrinter(null);
        ShopKeeperApplication.printer.connect(device);
        StandIn.waitFor(() -> ShopKeeperApplication.printer.getState() == BluetoothPrinter.STATE_CONNECTED);
        StandIn.click(detail.findViewById(R.id.activity_orderlist_printbtnlayout));
        String receipt = StandIn.printed();
        // The blanked labels leave the last line of the customer's block, the address.
        assertTrue(receipt.startsWith("--------------------------------湖滨路5号\n"));
        // Dish lines on this receipt show prices with two decimals.
        assertTrue(receipt.contains("牛肉面               2     36.00\n红油抄手             1     15.00\n"));
        // A negative amount line is printed right-aligned in the price column.
        assertTrue(receipt.contains("                           -3.00\n"));
    }
}
