/*
 * Covers the shop's purchase orders under Robolectric against the StandIn server. The order list's
 * tabs, an order's detail with its pay, cancel, complete, feedback and out-of-stock actions, and
 * the pay screen's choice of methods are each checked against server.state. Some tests change an
 * order's status_id in that state before opening its detail, which decides which action buttons
 * the detail shows. The last two tests build the pay screen first and then feed a payment response
 * to WXPayEntryActivity. The response leads to the success screen only while that pay screen is
 * alive.
 */
package com.ixrilor.shopkeeper.activity.order;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.StandIn;
import com.ixrilor.shopkeeper.activity.dish.OrderPayActivity;
import com.ixrilor.shopkeeper.activity.dish.PaySuccessActivity;
import com.ixrilor.shopkeeper.activity.slide.QualityFeedbackApplyActivity;
import com.ixrilor.shopkeeper.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop's purchase orders: the list by status, an order's detail and what can be done with it,
 * and paying one.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseOrderTest {

    private final Application application = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // A new server for each test, so the status changes made by one test start from the same
        // data in the next.
        server = StandIn.startWithShop();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens the detail of the given order_id and waits until its number is shown, that is until
     * the order has loaded.
     */
    private OrderDetailActivity openDetail(String orderId) throws Exception {
        final OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(application, OrderDetailActivity.class).putExtra("order_id", orderId)).setup().get();
        StandIn.waitFor(() -> text(detail, R.id.textView_number).length() > 0);
        return detail;
    }

    @Test
    public void unpaidTabListsUnpaidOrdersAndARowOpensItsDetail() throws Exception {
        OrderMyActivity orders = Robolectric.buildActivity(OrderMyActivity.class).setup().get();
        final ListView all = orders.findViewById(R.id.viewPager).findViewById(R.id.listView);
        StandIn.waitFor(() -> all.getAdapter() != null);
        // The first tab's list shows all three orders.
        assertEquals(3, all.getAdapter().getCount());
        StandIn.click(((android.view.ViewGroup) orders.findViewById(R.id.layout_menu)).getChildAt(1));
        // The unpaid tab's fragment and its list come into being only after the tab is tapped, so
        // the helper returns null until then and the wait polls it.
        StandIn.waitFor(() -> unpaidList(orders) != null && unpaidList(orders).getAdapter() != null);
        ListView unpaid = unpaidList(orders);
        assertEquals(2, unpaid.getAdapter().getCount());
        // The first unpaid row opens the detail of order 5001.
        unpaid.performItemClick(null, 0, 0);
        Intent toDetail = shadowOf(application).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        assertEquals("5001", toDetail.getStringExtra("order_id"));
    }

    private static ListView unpaidList(OrderMyActivity orders) {
        // Assumes the manager's fragments are in tab order, taking index 1 as the unpaid tab. It
        // returns null while fewer than two fragments exist or the second has no view yet.
        android.support.v4.app.Fragment fragment = orders.getSupportFragmentManager().getFragments().size() > 1
                ? orders.getSupportFragmentManager().getFragments().get(1) : null;
        return fragment == null || fragment.getView() == null ? null : (ListView) fragment.getView().findViewById(R.id.listView);
    }

    @Test
    public void unpaidOrderIsCancelledOrPaidAndAReceivedOneCompleted() throws Exception {
        OrderDetailActivity detail = openDetail("5001");
        assertEquals("待支付", text(detail, R.id.textView_status));
        ListView lines = detail.findViewById(R.id.fullHeightListView);
        View brand = lines.getAdapter().getView(0, null, lines);
        // The detail groups lines by brand; the first group holds the brand name and its first
        // product line.
        assertEquals("川味小馆", ((TextView) brand.findViewById(R.id.textView)).getText().toString());
        View line = ((ViewGroup) brand.findViewById(R.id.layout)).getChildAt(0);
        assertEquals("牛肉面（大份）", ((TextView) line.findViewById(R.id.textView_title)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.button_pay).getVisibility());
        // Pay is shown for an unpaid order. It passes the order number and OrderDetail as
        // orderEnter, which tells the pay screen where it was opened from.
        StandIn.click(detail.findViewById(R.id.button_pay));
        Intent toPay = shadowOf(application).getNextStartedActivity();
        assertEquals("PO202612010001", toPay.getStringExtra("order_number"));
        assertEquals("OrderDetail", toPay.getStringExtra("orderEnter"));

        StandIn.click(detail.findViewById(R.id.button_cancel));
        final OrderDetailActivity cancelled = detail;
        // Cancelling reloads the status. The detail then sets RESULT_OK for the screen that opened
        // it and hides the cancel button.
        StandIn.waitFor(() -> text(cancelled, R.id.textView_status).equals("已取消"));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals(View.GONE, detail.findViewById(R.id.button_cancel).getVisibility());

        // Setting the second order to status 2 gives it the complete button this part of the test
        // taps.
        server.state.getAsJsonArray("orders").get(1).getAsJsonObject().addProperty("status_id", "2");
        final OrderDetailActivity received = openDetail("5002");
        StandIn.click(received.findViewById(R.id.button_complete));
        // Once the order is complete, the feedback button leads to the quality feedback form.
        StandIn.waitFor(() -> text(received, R.id.textView_status).equals("已完成"));
        StandIn.click(received.findViewById(R.id.button_feedback));
        Intent toFeedback = shadowOf(application).getNextStartedActivity();
        assertEquals(QualityFeedbackApplyActivity.class.getName(), toFeedback.getComponent().getClassName());
    }

    @Test
    public void anOrderAwaitingReceiptReportsItsOutOfStockProducts() throws Exception {
        JsonObject order = server.state.getAsJsonArray("orders").get(1).getAsJsonObject();
        // Status 2 makes the detail offer the out-of-stock report for order 5002.
        order.addProperty("status_id", "2");
        OrderDetailActivity detail = openDetail("5002");
        StandIn.click(detail.findViewById(R.id.button_out_stock));
        final OrderOutStockActivity report = Robolectric.buildActivity(OrderOutStockActivity.class, StandIn.next(OrderOutStockActivity.class)).setup().get();
        final ViewGroup products = report.findViewById(R.id.layout_product);
        // The report lists the order's products after a load; this order has one.
        StandIn.waitFor(() -> products.getChildCount() == 1);
        assertEquals("牛肉面（小份）", text(report, R.id.textView_name));
        StandIn.click(report.findViewById(R.id.button_submit));
        // Submitting with no amount entered is refused with a toast, and nothing is sent.
        assertEquals(application.getString(R.string.order_out_stock_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) products.getChildAt(0).findViewById(R.id.editText_amount)).setText("1");
        ((EditText) report.findViewById(R.id.editText_remark)).setText("少到一份");
        StandIn.click(report.findViewById(R.id.button_submit));
        // With an amount and a remark, the submit succeeds and the report finishes.
        StandIn.waitFor(report::isFinishing);
        // order is the live object in server.state, so the stored out-of-stock record is read from
        // it directly.
        JsonObject outorder = order.getAsJsonObject("outorder");
        assertEquals("少到一份", outorder.get("remark").getAsString());
        assertEquals("1", outorder.getAsJsonArray("products").get(0).getAsJsonObject().get("amount").getAsString());
    }

    @Test
    public void shortBalanceAddsAlipayAndAWeChatResultCompletesThePayment() throws Exception {
        // A balance of 10.00 is too little for this order, so the pay screen selects Alipay as
        // well as the balance.
        server.state.getAsJsonObject("shops").getAsJsonObject("1001").addProperty("balance", "10.00");
        final OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, new Intent(application, OrderPayActivity.class)
                .putExtra("order_id", "5001").putExtra("order_number", "PO202612010001").putExtra("orderEnter", "OrderDetail")).setup().get();
        StandIn.waitFor(() -> text(pay, R.id.textView_account).length() > 0);
        assertEquals(true, pay.findViewById(R.id.imageView_account_radio).isSelected());
        assertEquals(true, pay.findViewById(R.id.imageView_alipay_radio).isSelected());

        PayResp paid = new PayResp();
        paid.errCode = 0;
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // An errCode of 0 is a successful payment. The entry activity finishes and the still-open
        // pay screen goes on to the success screen.
        entry.onResp(paid);
        assertEquals(true, entry.isFinishing());
        StandIn.next(PaySuccessActivity.class);
    }

    @Test
    public void aClosedPayScreenTakesNoWeChatResult() {
        Robolectric.buildActivity(OrderPayActivity.class, new Intent(application, OrderPayActivity.class)
                .putExtra("order_id", "5001").putExtra("order_number", "PO202612010001").putExtra("orderEnter", "OrderDetail")).setup().destroy();
        PayResp paid = new PayResp();
        paid.errCode = 0;
        // With no pay screen alive, the same successful response starts no activity.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        assertNull(shadowOf(application).getNextStartedActivity());
    }
}
