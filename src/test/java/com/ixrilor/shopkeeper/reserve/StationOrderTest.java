/*
 * Drives the station-order screens through Robolectric against a StandInServer whose JSON state
 * the tests read and edit directly. Each test builds its activities, waits with StandIn.waitFor
 * for answers that arrive after the UI call, and checks views, toasts and the intents that
 * StandIn.next takes. The detail tests first rewrite order 0 in the server state through
 * unpaidOrder, and the confirm test reads the saved order back from the same state. Two tests take
 * a lock on server.state while they build a screen, so that the screen is stopped before its
 * answer can come.
 */
package com.ixrilor.shopkeeper.reserve;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.StandIn;
import com.ixrilor.shopkeeper.module.PayInfo;
import com.ixrilor.shopkeeper.module.ProductInfo;
import com.ixrilor.shopkeeper.util.PrefsUtil;
import com.ixrilor.shopkeeper.util.wheel.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older version's station orders: the lists per status, confirming a new order with its
 * delivery date, its detail, and paying it, which the payment SDKs leave unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class StationOrderTest {

    /**
     * Robolectric's application, used to build intents and to read the display density for the
     * wheel drag.
     */
    private final Application application = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // setUp runs before each test, so every test starts its own server and stores the shop id
        // before any activity is built.
        server = StandIn.start();
        PrefsUtil.put("shop_id", "1001");
    }

    /**
     * Gson hands back the array held inside server.state, not a copy, so edits made through it
     * change the server's state.
     */
    private JsonArray stationOrders() {
        return server.state.getAsJsonArray("station_orders");
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Returns null until the fragment has made its view, which is why the first test's wait checks
     * for null before it reads the adapter.
     */
    private static ListView page(ReserveMenuActivity menu, int index) {
        Fragment fragment = menu.fragments.get(index);
        return fragment.getView() == null ? null : (ListView) fragment.getView().findViewById(R.id.lv_orders);
    }

    @Test
    public void eachTabListsTheOrdersOfItsStatusAndTabsAndPagesStayInStep() throws Exception {
        final ReserveMenuActivity menu = Robolectric.buildActivity(ReserveMenuActivity.class).setup().get();
        // The wait checks only page 2 for one row; the next two lines then read row 0 of pages 0
        // and 2 by building it with getView.
        StandIn.waitFor(() -> page(menu, 2) != null && page(menu, 2).getAdapter().getCount() == 1);
        assertEquals("R202612150001", text(page(menu, 0).getAdapter().getView(0, null, page(menu, 0)), R.id.tv_order_number));
        assertEquals("R202612100003", text(page(menu, 2).getAdapter().getView(0, null, page(menu, 2)), R.id.tv_order_number));
        // Both directions of syncing are checked: a tab click moves the pager to index 2, and
        // moving the pager to index 1 checks the second tab and unchecks the third.
        StandIn.click(menu.thirdTab);
        assertEquals(2, menu.viewPager.getCurrentItem());
        menu.viewPager.setCurrentItem(1);
        StandIn.waitFor(() -> menu.secondTab.isChecked() && !menu.thirdTab.isChecked());
        // Clicks row 0 of the second page; the expected detail id is "9002".
        page(menu, 1).performItemClick(null, 0, 0);
        assertEquals("9002", StandIn.next(ReserveDetailActivity.class).getStringExtra("reserve_id"));
    }

    /**
     * Only the fields the confirm screen reads get values; format is always empty and the unit is
     * always "kg".
     */
    private static ProductInfo product(String pid, String name, float price, String prebox, float boxPrice, int number) {
        ProductInfo product = new ProductInfo();
        product.setPid(pid);
        product.setName(name);
        product.setPrice(price);
        product.setPrebox(prebox);
        product.setPreboxmoney(boxPrice);
        product.setNumber(number);
        product.setFormat("");
        product.setUnit("kg");
        return product;
    }

    @Test
    public void anOrderIsConfirmedWithADeliveryDateAndContact() throws Exception {
        ArrayList<ProductInfo> infos = new ArrayList<>();
        infos.add(product("p1", "牛肉", 30f, "5", 140f, 1));
        infos.add(product("p2", "面条", 8f, "0", 0f, 3));
        ActivityController<ReserveConfirmActivity> controller;
        // Leaving before the prices arrive (the stand-in holds its answer) asks for them again on return.
        synchronized (server.state) {
            controller = Robolectric.buildActivity(ReserveConfirmActivity.class,
                    new Intent(application, ReserveConfirmActivity.class).putExtra("infos", infos)).setup().pause().stop();
        }
        controller.restart().start().resume();
        final ReserveConfirmActivity confirm = controller.get();
        // An enabled submit button is taken as the sign that the prices have loaded. The totals
        // checked next come from that answer, so they are not simply the prices set in the list
        // above.
        StandIn.waitFor(() -> confirm.submitButton.isEnabled());
        assertEquals("￥174.00", text(confirm.getWindow().getDecorView(), R.id.tv_goods_total));
        assertEquals("￥140.0", text(confirm.productContainer.getChildAt(0), R.id.tv_item_total));
        assertEquals("人民路88号", confirm.addressEdit.getText().toString());

        StandIn.click(confirm.submitButton);
        // Submitting before a delivery time is picked only raises a toast.
        assertEquals("请选择送货时间", ShadowToast.getTextOfLatestToast());

        StandIn.click(confirm.findViewById(R.id.layout_deliver_time));
        AlertDialog dates = ShadowAlertDialog.getLatestAlertDialog();
        WheelView wheel = dates.findViewById(R.id.wv_date);
        // One step is 36dp in pixels, for example 36 px at density 1.0 and 72 px at density 2.0.
        // The drag below moves by exactly that amount.
        float step = 36 * application.getResources().getDisplayMetrics().density;
        long time = SystemClock.uptimeMillis();
        // Down at y 100, then a move and an up at 100 − step: an upward drag of one step, which
        // the assertion below expects to select deliverDates index 1.
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 100, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 10, 100 - step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 10, 100 - step, 0));
        StandIn.click(dates.findViewById(R.id.tv_date_select_confirm));
        String secondDate = confirm.deliverDates.get(1);
        assertEquals(secondDate, text(confirm.getWindow().getDecorView(), R.id.tv_deliver_time));

        confirm.linkmanEdit.setText("");
        StandIn.click(confirm.submitButton);
        // The empty contact toast is awaited rather than read at once, unlike the delivery time
        // toast above.
        StandIn.waitFor(() -> "请填写联系人".equals(ShadowToast.getTextOfLatestToast()));
        confirm.linkmanEdit.setText("李明");
        StandIn.click(confirm.submitButton);
        StandIn.waitFor(confirm::isFinishing);
        PayInfo payInfo = (PayInfo) StandIn.next(ReservePayActivity.class).getSerializableExtra("payInfo");
        // The new order is expected at index 3 of station_orders, the fourth entry. Its order
        // number must match the one passed to the pay screen.
        JsonObject saved = stationOrders().get(3).getAsJsonObject();
        assertEquals(saved.get("ordernumber").getAsString(), payInfo.getOrdernumber());
        // The paid amount is the goods total "￥174.00" without the sign. Status "5" is the same
        // value unpaidOrder writes.
        assertEquals("174.00", payInfo.getMoney());
        assertEquals(secondDate, saved.get("delivertime").getAsString());
        assertEquals("5", saved.get("status").getAsString());
    }

    /**
     * Edits order 0 in place and returns that same object, so the test can later read back what
     * the server writes into it, such as paytype.
     */
    private JsonObject unpaidOrder() {
        JsonObject order = stationOrders().get(0).getAsJsonObject();
        order.addProperty("status", "5");
        order.addProperty("paystatus", "0");
        return order;
    }

    @Test
    public void anUnpaidOrdersDetailOffersToPay() throws Exception {
        unpaidOrder();
        ActivityController<ReserveDetailActivity> controller;
        // Leaving while the detail loads (the stand-in holds its answer) asks for it again on return.
        synchronized (server.state) {
            controller = Robolectric.buildActivity(ReserveDetailActivity.class,
                    new Intent(application, ReserveDetailActivity.class).putExtra("reserve_id", "9001")).setup().pause().stop();
        }
        controller.restart().start().resume();
        final ReserveDetailActivity detail = controller.get();
        // A visible content layout marks the end of the reload that follows the restart.
        StandIn.waitFor(() -> detail.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("R202612150001", detail.orderNumberView.getText().toString());
        assertEquals("×1箱", text(detail.findViewById(R.id.layout_product), R.id.tv_product_amount));
        // Both the pending label and the pay bar must show for status "5" with paystatus "0".
        assertEquals(View.VISIBLE, detail.pendingView.getVisibility());
        assertEquals(View.VISIBLE, detail.payBarLayout.getVisibility());
        StandIn.click(detail.findViewById(R.id.btn_to_pay));
        // The pay screen is started only after the click's request returns, so the test waits for
        // a started intent before taking it.
        StandIn.waitFor(() -> shadowOf(application).peekNextStartedActivity() != null);
        PayInfo payInfo = (PayInfo) StandIn.next(ReservePayActivity.class).getSerializableExtra("payInfo");
        assertEquals("9001", payInfo.getOrder_id());
    }

    @Test
    public void theSuccessScreenLeadsToTheOrdersDetail() {
        ReserveSuccessActivity success = Robolectric.buildActivity(ReserveSuccessActivity.class,
                new Intent(application, ReserveSuccessActivity.class).putExtra("reserve_id", "9001")).setup().get();
        StandIn.click(success.findViewById(R.id.details_button));
        // Opening the detail also finishes the success screen.
        assertEquals(true, success.isFinishing());
        assertEquals("9001", StandIn.next(ReserveDetailActivity.class).getStringExtra("reserve_id"));
    }

    @Test
    public void payingByEitherWayLeavesTheOrderUnpaid() throws Exception {
        JsonObject order = unpaidOrder();
        final ReserveDetailActivity detail = Robolectric.buildActivity(ReserveDetailActivity.class,
                new Intent(application, ReserveDetailActivity.class).putExtra("reserve_id", "9001")).setup().get();
        // Here a non-null orderNumber marks the loaded detail, because the pay button needs it.
        StandIn.waitFor(() -> detail.orderNumber != null);
        StandIn.click(detail.findViewById(R.id.btn_to_pay));
        StandIn.waitFor(() -> shadowOf(application).peekNextStartedActivity() != null);
        // The pay screen is built from the exact intent the detail started, so it gets the same
        // PayInfo.
        ReservePayActivity pay = Robolectric.buildActivity(ReservePayActivity.class, StandIn.next(ReservePayActivity.class)).setup().get();
        assertEquals("￥150.00", text(pay.getWindow().getDecorView(), R.id.tv_total_price));

        // No payment method is chosen first, so this is the default one, recorded as "wx". The
        // payment does not go through, and the failure toast shows.
        StandIn.click(pay.findViewById(R.id.btn_confirm));
        StandIn.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("wx", order.get("paytype").getAsString());

        // The toast is cleared, so the next wait cannot pass on the first "支付失败".
        ShadowToast.reset();
        StandIn.click(pay.findViewById(R.id.layout_alipay_pay));
        StandIn.click(pay.findViewById(R.id.btn_confirm));
        StandIn.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("alipay", order.get("paytype").getAsString());
        // After two failed tries the order stays unpaid and the pay screen stays open for another
        // try.
        assertEquals("0", order.get("paystatus").getAsString());
        assertEquals(false, pay.isFinishing());
    }
}
