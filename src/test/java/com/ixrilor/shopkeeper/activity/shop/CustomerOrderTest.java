/*
 * Exercises the shop's customer orders under Robolectric against the StandIn server. It covers the
 * new-order list and an order's detail, the quick operation grid with its call, print and serve
 * actions, and refunds from request to the processing list. Each action is checked through the
 * toast it shows and the change the server made to shop 1001's customer_orders or refunds in
 * server.state. The refund test edits a dish's price and amount in that state before opening the
 * order, so the refund screen works from those values.
 */
package com.ixrilor.shopkeeper.activity.shop;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Customer orders: the lists, serving an order's meal, the quick operation grid, and refunds.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerOrderTest {

    private final Application application = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // A new server for each test, so the statuses and printed flags changed by one test do not
        // carry over.
        server = StandIn.startWithShop();
    }

    /**
     * Returns the live JSON of shop 1001's customer order at index, so changes made through it
     * reach the server and the server's updates show in it.
     */
    private JsonObject customerOrder(int index) {
        return server.state.getAsJsonObject("shops").getAsJsonObject("1001").getAsJsonArray("customer_orders").get(index).getAsJsonObject();
    }

    /**
     * Opens an order's detail by orderNumber and waits until its number is shown, that is until it
     * has loaded.
     */
    private ShopOrderDetailActivity openDetail(String orderNumber) throws Exception {
        final ShopOrderDetailActivity detail = Robolectric.buildActivity(ShopOrderDetailActivity.class,
                new Intent(application, ShopOrderDetailActivity.class).putExtra("orderNumber", orderNumber)).setup().get();
        StandIn.waitFor(() -> ((TextView) detail.findViewById(R.id.textView_number)).getText().length() > 0);
        return detail;
    }

    @Test
    public void newOrderOpensFromTheListAndItsMealGoesOut() throws Exception {
        ShopUserOrderActivity orders = Robolectric.buildActivity(ShopUserOrderActivity.class).setup().get();
        final ListView newOrders = orders.findViewById(R.id.listView);
        StandIn.waitFor(() -> newOrders.getAdapter() != null);
        assertEquals(2, newOrders.getAdapter().getCount());
        // Row 1 of the two new orders opens the detail of M1001.
        newOrders.performItemClick(null, 1, 1);
        Intent toDetail = shadowOf(application).getNextStartedActivity();
        assertEquals("M1001", toDetail.getStringExtra("orderNumber"));

        ShopOrderDetailActivity detail = openDetail("M1001");
        final ViewGroup dishes = ((ListView) detail.findViewById(R.id.listView)).getChildAt(0).findViewById(R.id.layout_menu);
        assertEquals(2, dishes.getChildCount());
        // Checks that the second dish row is laid out below the first with a width, not collapsed
        // at the top.
        assertEquals(true, dishes.getChildAt(1).getWidth() > 0 && dishes.getChildAt(1).getTop() > 0);
        Button button = detail.findViewById(R.id.button);
        assertEquals(application.getString(R.string.order_window_out), button.getText().toString());
        StandIn.click(button);
        // Serving the meal finishes the detail with RESULT_OK and a toast, and the order's
        // status_id on the server becomes 30.
        StandIn.waitFor(detail::isFinishing);
        assertEquals("出餐成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals("30", customerOrder(1).get("status_id").getAsString());
    }

    @Test
    public void quickOperationCallsPrintsAndServes() throws Exception {
        ShopOrderQuickOperationActivity quick = Robolectric.buildActivity(ShopOrderQuickOperationActivity.class).setup().get();
        final GridView grid = quick.findViewById(R.id.gridView);
        StandIn.waitFor(() -> grid.getAdapter() != null);
        // Tapping the first grid item opens a popup for that order, showing pickup number 13.
        grid.performItemClick(null, 0, 0);
        PopupWindow window = shadowOf(application).getLatestPopupWindow();
        assertEquals("取餐号：#13", ((TextView) window.getContentView().findViewById(R.id.textView_number)).getText().toString());
        StandIn.click(window.getContentView().findViewById(R.id.textView_loud));
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The call button reads the pickup number aloud through TextToSpeech.
        assertEquals("13号，请取餐", shadowOf(speech).getLastSpokenText());

        StandIn.click(window.getContentView().findViewById(R.id.textView_print));
        StandIn.waitFor(() -> "打印成功".equals(ShadowToast.getTextOfLatestToast()));
        // Printing sets the order's printed count on the server to 1.
        assertEquals(1, customerOrder(0).get("printed").getAsInt());

        grid.performItemClick(null, 0, 0);
        StandIn.click(shadowOf(application).getLatestPopupWindow().getContentView().findViewById(R.id.textView_out));
        // Serving from the popup removes the order from the grid, leaving one of the two, and sets
        // its status_id to 30.
        StandIn.waitFor(() -> grid.getAdapter().getCount() == 1);
        assertEquals("30", customerOrder(0).get("status_id").getAsString());
    }

    @Test
    public void completedOrderIsRefundedAndTheRefundIsProcessing() throws Exception {
        JsonObject dumplings = customerOrder(3).getAsJsonArray("packages").get(0).getAsJsonObject().getAsJsonArray("menus").get(0).getAsJsonObject();
        // Sets the first dish of order M1003 to 3 portions at 1.10 before the detail loads, so the
        // refund screen works from these values.
        dumplings.addProperty("price", "1.10");
        dumplings.addProperty("amount", "3");
        ShopOrderDetailActivity detail = openDetail("M1003");
        Button button = detail.findViewById(R.id.button);
        // A completed order's button leads to the refund screen.
        assertEquals(application.getString(R.string.turnover_day_expend), button.getText().toString());
        StandIn.click(button);
        final ShopOrderRefundActivity refund = Robolectric.buildActivity(ShopOrderRefundActivity.class, shadowOf(application).getNextStartedActivity()).setup().get();
        StandIn.click(refund.findViewById(R.id.button));
        // Submitting before anything is entered is refused with the hint toast.
        assertEquals(application.getString(R.string.order_refund_hint), ShadowToast.getTextOfLatestToast());
        ((EditText) refund.findViewById(R.id.editText_count)).setText("5");
        // Typing 5 is held at the 3 portions the order has.
        assertEquals("3", ((EditText) refund.findViewById(R.id.editText_count)).getText().toString());
        // 3 × 1.10 is refunded as 3.30, and the dish's row, bound again, keeps its count.
        assertEquals("3.30", ((EditText) refund.findViewById(R.id.editText_refund_money)).getText().toString());
        ListView dishes = refund.findViewById(R.id.listView);
        View rebound = dishes.getAdapter().getView(0, null, dishes);
        assertEquals("3", ((EditText) rebound.findViewById(R.id.editText_count)).getText().toString());
        // A freshly built row still shows the count of 3 and the 3.30 amount, so the values live
        // in the data and not only in the old view.
        assertEquals("金额：￥3.30", ((TextView) rebound.findViewById(R.id.textView_refund_money)).getText().toString());
        ((EditText) refund.findViewById(R.id.editText_refund_money)).setText("20.0");
        ((EditText) refund.findViewById(R.id.editText_remark)).setText("不新鲜");
        StandIn.click(refund.findViewById(R.id.button));
        StandIn.waitFor(() -> application.getString(R.string.app_submit_success).equals(ShadowToast.getTextOfLatestToast()));

        ShopRefundListActivity refunds = Robolectric.buildActivity(ShopRefundListActivity.class).setup().get();
        final ListView processing = refunds.findViewById(R.id.listView);
        StandIn.waitFor(() -> processing.getAdapter() != null);
        // The processing list shows one refund.
        assertEquals(1, processing.getAdapter().getCount());
        final ShopRefundDetailActivity refundDetail = Robolectric.buildActivity(ShopRefundDetailActivity.class,
                new Intent(application, ShopRefundDetailActivity.class).putExtra("orderNumber", "R1002")).setup().get();
        StandIn.waitFor(() -> ((TextView) refundDetail.findViewById(R.id.textView_status)).getText().length() > 0);
        // Refund R1002 shows the in-progress status, and refunds index 1 holds the 20.00 that was
        // typed as 20.0.
        assertEquals("退款中", ((TextView) refundDetail.findViewById(R.id.textView_status)).getText().toString());
        assertEquals("20.00", server.state.getAsJsonObject("shops").getAsJsonObject("1001").getAsJsonArray("refunds").get(1)
                .getAsJsonObject().get("mustmoney").getAsString());
    }
}
