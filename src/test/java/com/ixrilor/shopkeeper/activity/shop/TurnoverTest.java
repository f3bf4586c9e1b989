/*
 * Checks the turnover screens against the orders and refunds seeded for the shop. First come
 * today's income line and order list, then the drill-down from a month to its days to one day's
 * orders. Each screen after the first is built from the Intent the previous one started, taken
 * from the application shadow, so the extras passed along are tested too. A pull-to-refresh at the
 * end has to pick up an order added straight into server.state.
 */
package com.ixrilor.shopkeeper.activity.shop;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.StandIn;

import com.google.gson.JsonObject;

import ixrilor.com.refreshlayout.RefreshLayout;
import standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Turnover from the customer orders and refunds: today's, then month, day and the day's orders.
 */
@RunWith(RobolectricTestRunner.class)
public class TurnoverTest {

    private final Application application = RuntimeEnvironment.getApplication();

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The seeded shop supplies the orders and refunds whose sums appear below.
        server = StandIn.startWithShop();
    }

    @Test
    public void todaysIncomeAndItsOrders() throws Exception {
        ShopManagementActivity management = Robolectric.buildActivity(ShopManagementActivity.class).setup().get();
        final TextView income = management.findViewById(R.id.textView_income);
        StandIn.waitFor(() -> income.getText().length() > 0);
        // Income and refund are both shown with two decimals, and today's refund is 0.00.
        assertEquals("今日预计收入：63.00，退款：0.00", income.getText().toString());

        ShopTodayTurnoverActivity today = Robolectric.buildActivity(ShopTodayTurnoverActivity.class).setup().get();
        final ListView orders = today.findViewById(R.id.listView);
        StandIn.waitFor(() -> orders.getAdapter() != null);
        // Today's three orders fill the list.
        assertEquals(3, orders.getAdapter().getCount());
        StandIn.click(today.findViewById(R.id.textView_expend));
        final View noData = today.findViewById(R.id.layout_no_data);
        // Switching to the expend tab shows the no-data layout, which matches the refund of 0.00
        // above.
        StandIn.waitFor(() -> noData.getVisibility() == View.VISIBLE);
    }

    @Test
    public void monthThenDayThenTheDaysOrders() throws Exception {
        MonthTurnoverActivity months = Robolectric.buildActivity(MonthTurnoverActivity.class).setup().get();
        final ListView monthList = months.findViewById(R.id.listView);
        StandIn.waitFor(() -> monthList.getAdapter() != null);
        assertEquals(2, monthList.getAdapter().getCount());
        // Clicks the second month; the view argument can be null because only the position and id
        // are used.
        monthList.performItemClick(null, 1, 1);
        // getNextStartedActivity takes the intent off the queue, so the next call returns the one
        // started after it.
        Intent toDays = shadowOf(application).getNextStartedActivity();

        final DayTurnoverActivity days = Robolectric.buildActivity(DayTurnoverActivity.class, toDays).setup().get();
        final ListView dayList = days.findViewById(R.id.listView);
        StandIn.waitFor(() -> dayList.getAdapter() != null);
        // The chosen month's totals: income 30.00 and expend 10.00, over one day.
        assertEquals("30.00", ((TextView) days.findViewById(R.id.textView_income_total)).getText().toString());
        assertEquals("10.00", ((TextView) days.findViewById(R.id.textView_expend_total)).getText().toString());
        assertEquals(1, dayList.getAdapter().getCount());
        dayList.performItemClick(null, 0, 0);

        final DayTurnoverOrderActivity dayOrders = Robolectric.buildActivity(DayTurnoverOrderActivity.class,
                shadowOf(application).getNextStartedActivity()).setup().get();
        final ListView orders = dayOrders.findViewById(R.id.listView);
        StandIn.waitFor(() -> orders.getAdapter() != null);
        assertEquals(1, orders.getAdapter().getCount());
        orders.performItemClick(null, 0, 0);
        // The order row opens the order screen with its number passed as orderNumber.
        assertEquals("M0901", shadowOf(application).getNextStartedActivity().getStringExtra("orderNumber"));

        // A pull shows a month paid since.
        JsonObject older = new JsonObject();
        // The pay time falls in a month the list does not show yet, so the refresh must add a
        // third row.
        older.addProperty("paytime", "2020-01-05 12:00");
        older.addProperty("summoney", "8.00");
        // Only paytime and summoney are set, which is all the month list needs to count the order.
        server.state.getAsJsonObject("shops").getAsJsonObject("1001").getAsJsonArray("customer_orders").add(older);
        ((RefreshLayout) months.findViewById(R.id.refreshLayout)).autoRefresh();
        StandIn.waitFor(() -> monthList.getAdapter().getCount() == 3);
    }
}
