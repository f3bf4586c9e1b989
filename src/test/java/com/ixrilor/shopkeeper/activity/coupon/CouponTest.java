/*
 * Drives the coupon screens under Robolectric against the StandIn server, whose JSON state the
 * tests read after acting. The first test goes from the coupon list into one coupon's detail, then
 * switches the detail's record list from use records to purchase records. The second fills the
 * main page's ticket cart and moves to the coupon pay screen. It then checks the purchase the
 * server stored and the toast each payment outcome gives. Each screen is built from the Intent the
 * previous one started, so the steps inside a test must run in order.
 */
package com.ixrilor.shopkeeper.activity.coupon;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.StandIn;
import com.ixrilor.shopkeeper.activity.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Coupons ("小票"): the list and its records, and buying the main page's tickets, which the
 * payment stand-ins never report as paid.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    /**
     * Robolectric's application. Its shadow records started activities, which is how the tests
     * pick up each next screen's Intent.
     */
    private final Application application = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // A new server for each test, so a purchase recorded by one test never reaches the next.
        // Its state field is the JSON the assertions read.
        server = StandIn.startWithShop();
    }

    /**
     * Builds the row at position afresh (null convertView) and joins its name and remaining-count
     * texts with one space, so one assertion compares a whole row. The detail's record rows use
     * the same view ids, so this helper serves both lists.
     */
    private static String row(ListAdapter adapter, int position, ListView parent) {
        View row = adapter.getView(position, null, parent);
        return ((TextView) row.findViewById(R.id.textView_name)).getText() + " " + ((TextView) row.findViewById(R.id.textView_left)).getText();
    }

    @Test
    public void couponsListThenUseAndPurchaseRecords() throws Exception {
        CouponActivity list = Robolectric.buildActivity(CouponActivity.class).setup().get();
        final ListView listView = list.findViewById(R.id.pinnedHeaderListView);
        // The list fills after an asynchronous load, so the adapter stays null until the response
        // is bound.
        StandIn.waitFor(() -> listView.getAdapter() != null);
        // There are four positions; 1 and 3 are the coupon rows checked below, and 0 and 2 are not
        // asserted.
        assertEquals(4, listView.getAdapter().getCount());
        assertEquals("鲜肉包提货券 余18张", row(listView.getAdapter(), 1, listView));
        assertEquals("麻辣香锅预购券 余5张", row(listView.getAdapter(), 3, listView));
        // Clicking position 1 opens that coupon's detail, whose Intent carries the coupon id as
        // pft_id (here p1).
        listView.performItemClick(null, 1, 0);
        Intent toDetail = shadowOf(application).getNextStartedActivity();
        assertEquals("p1", toDetail.getStringExtra("pft_id"));

        CouponDetailActivity detail = Robolectric.buildActivity(CouponDetailActivity.class, toDetail).setup().get();
        final ListView records = detail.findViewById(R.id.listView);
        // Waiting for a count of 1, not just a non-null adapter, makes sure the use records have
        // arrived.
        StandIn.waitFor(() -> records.getAdapter() != null && records.getAdapter().getCount() == 1);
        assertEquals("消费时间：2026-12-10 09:12 2张", row(records.getAdapter(), 0, records));
        StandIn.click(detail.findViewById(R.id.textView_buy_detail));
        // The buy tab reloads the same ListView with purchase records. Polling the first row's
        // prefix waits for that reload instead of reading the old use record.
        StandIn.waitFor(() -> row(records.getAdapter(), 0, records).startsWith("购买时间"));
        assertEquals("购买时间：2026-12-01 15:30 20张", row(records.getAdapter(), 0, records));
    }

    @Test
    public void ticketsBoughtFromTheMainPageAreNeverReportedPaid() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ListView tickets = main.findViewById(R.id.listView_recommend1);
        StandIn.waitFor(() -> tickets.getAdapter() != null);
        View firstTicket = tickets.getAdapter().getView(0, null, tickets);
        // Each tap adds one of the first ticket; two at 12.50 give the 25.00 total asserted next.
        StandIn.click(firstTicket.findViewById(R.id.btnIncrease));
        StandIn.click(firstTicket.findViewById(R.id.btnIncrease));
        assertEquals("￥25.00", ((TextView) main.findViewById(R.id.textView_total_price)).getText().toString());
        StandIn.click(main.findViewById(R.id.button_balance));
        Intent toPay = shadowOf(application).getNextStartedActivity();
        assertEquals(CouponPayActivity.class.getName(), toPay.getComponent().getClassName());

        final CouponPayActivity pay = Robolectric.buildActivity(CouponPayActivity.class, toPay).setup().get();
        // The pay screen shows the total it was handed, the same 25.00.
        assertEquals("￥25.00", ((TextView) pay.findViewById(R.id.textView_total_price)).getText().toString());
        // With no app able to open alipays links, the tap ends in the toast below. Even so, the
        // server then holds the purchase: the first coupon_purchases entry has money 25.00 and
        // paytype 20.
        StandIn.click(pay.findViewById(R.id.button_pay));
        StandIn.waitFor(() -> "未安装支付宝客户端".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject purchase = server.state.getAsJsonArray("coupon_purchases").get(0).getAsJsonObject();
        assertEquals("25.00", purchase.get("money").getAsString());
        assertEquals("20", purchase.get("paytype").getAsString());

        // With an Alipay app present the SDK stand-in answers, and never "paid".
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // Registers an activity answering ACTION_VIEW for the alipays scheme in the default
        // category, so the package manager now resolves such links.
        filter.addDataScheme("alipays");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "com.alipay.PayActivity");
        shadowOf(application.getPackageManager()).addActivityIfNotPresent(alipay);
        shadowOf(application.getPackageManager()).addIntentFilterForActivity(alipay, filter);
        // With a handler present, the tap no longer ends in the first toast but in 支付失败, and the
        // pay screen does not finish.
        StandIn.click(pay.findViewById(R.id.button_pay));
        StandIn.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, pay.isFinishing());
    }
}
