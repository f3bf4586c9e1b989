/*
 * Tests MainActivity under Robolectric against the StandIn server for shop 1001: the loaded shop
 * header, brands, tickets and unpaid badge, and the ticket cart and its clearing. Other tests
 * cover the no-internet state when the backend refuses connections, and logout. The backend URL
 * from setUp is kept so that a test which points MyOkHttp.BACKEND at a closed port can point it
 * back. tearDown clears that property after each test.
 */
package com.ixrilor.shopkeeper.activity.main;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.StandIn;
import com.ixrilor.shopkeeper.activity.coupon.CouponPayActivity;
import com.ixrilor.shopkeeper.activity.dish.PaySuccessActivity;
import com.ixrilor.shopkeeper.activity.main.model.Ticket;
import com.ixrilor.shopkeeper.activity.system.LoginActivity;
import com.ixrilor.shopkeeper.shared.LoginSP;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.List;

import ixrilor.com.okhttp.MyOkHttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * URL of the server started in setUp, used to restore the backend property after it has been
     * redirected.
     */
    private String backend;

    @Before
    public void setUp() throws Exception {
        backend = StandIn.start().url();
        // Stores shop id 1001 for MainActivity to read; it matches the shops entry the server's
        // data is keyed by.
        LoginSP.saveShopId(application, "1001");
    }

    @After
    public void tearDown() {
        // Clears the property that refusedConnectionShowsNoInternetAndATapReloads sets, so its
        // value does not outlive that test.
        System.clearProperty(MyOkHttp.BACKEND);
    }

    private String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void loadsShopBrandsTicketsAndUnpaidBadge() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both the shop header and the unpaid badge come from responses, so the wait covers both
        // before asserting.
        StandIn.waitFor(() -> text(activity, R.id.textView_name).length() > 0 && text(activity, R.id.textView_order).length() > 0);
        assertEquals("幸福小厨（人民路店）", text(activity, R.id.textView_name));
        assertEquals("人民路88号", text(activity, R.id.textView_address));
        assertEquals("业务员：王磊(13900000009)", text(activity, R.id.textView_salesman));
        // Three brands give three children in the brand row.
        assertEquals(3, ((LinearLayout) activity.findViewById(R.id.layout_brand_food)).getChildCount());
        assertEquals("提货券", text(activity, R.id.textView_recommend1));
        // The first recommendation list holds two tickets and the second holds one.
        assertEquals(2, ((ListView) activity.findViewById(R.id.listView_recommend1)).getAdapter().getCount());
        assertEquals(1, ((ListView) activity.findViewById(R.id.listView_recommend2)).getAdapter().getCount());
        // The badge counts the shop's two unpaid orders and is shown because the count is not
        // zero.
        assertEquals("2笔未支付", text(activity, R.id.textView_order));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textView_order).getVisibility());
    }

    @Test
    public void clearingTheCartSetsTheTicketsBackToNone() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ListView tickets = activity.findViewById(R.id.listView_recommend1);
        StandIn.waitFor(() -> tickets.getAdapter() != null);
        View first = tickets.getAdapter().getView(0, null, tickets);
        StandIn.click(first.findViewById(R.id.btnIncrease));
        StandIn.click(first.findViewById(R.id.btnIncrease));
        // Clearing resets the tickets themselves, so a freshly built first row shows a count of 0,
        // not the 2 set before.
        StandIn.click(activity.findViewById(R.id.textView_clear));
        assertEquals("￥0.00", text(activity, R.id.textView_total_price));
        first = tickets.getAdapter().getView(0, null, tickets);
        assertEquals("0", ((TextView) first.findViewById(R.id.textView_count)).getText().toString());
        StandIn.click(first.findViewById(R.id.btnIncrease));
        // One tap after clearing gives one ticket at 12.50.
        assertEquals("￥12.50", text(activity, R.id.textView_total_price));
        StandIn.click(activity.findViewById(R.id.button_balance));
        // The pay Intent carries the picked tickets as a Serializable list, cast here without a
        // check. It holds only the one ticket, with an amount of 1.
        List<Ticket> picked = (List<Ticket>) StandIn.next(CouponPayActivity.class).getSerializableExtra("pickUpTickets");
        assertEquals(1, picked.size());
        assertEquals(1, picked.get(0).getAmount());

        // Once paid, the tickets leave the cart.
        StandIn.click(Robolectric.buildActivity(PaySuccessActivity.class).setup().get().findViewById(R.id.button_sure));
        StandIn.click(activity.findViewById(R.id.button_balance));
        assertEquals(application.getString(R.string.all_dish_shopping_cart_none), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedConnectionShowsNoInternetAndATapReloads() throws Exception {
        // Binding port 0 picks a free port. Closing the socket at the end of the try leaves
        // nothing listening there, so requests to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty(MyOkHttp.BACKEND, "http://127.0.0.1:" + socket.getLocalPort());
        }
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The refused load shows the no-internet layout in place of the content.
        StandIn.waitFor(() -> activity.findViewById(R.id.layout_no_internet).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.layout_content).getVisibility());
        // The drawer's question page and salesman call wait for the shop's data.
        StandIn.click(activity.findViewById(R.id.layout_left_question));
        StandIn.click(activity.findViewById(R.id.layout_left_telephone));
        // With no shop data loaded, neither drawer item starts an activity or opens a dialog.
        assertNull(shadowOf(application).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());

        // Points the backend back at the running server so that the tap below reloads with
        // success.
        System.setProperty(MyOkHttp.BACKEND, backend);
        // The no-internet layout doubles as a retry button; a successful reload hides it and shows
        // the content.
        StandIn.click(activity.findViewById(R.id.layout_no_internet));
        StandIn.waitFor(() -> activity.findViewById(R.id.layout_content).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.layout_no_internet).getVisibility());
        assertEquals("幸福小厨（人民路店）", text(activity, R.id.textView_name));
    }

    @Test
    public void logoutClearsTheShopAndOpensLogin() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Logout asks for confirmation first, and only the positive button acts.
        StandIn.click(activity.findViewById(R.id.button_login_out));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the dialog's click posted to the main looper before the effects are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The stored shop id is empty after logout, and the login screen is started while this
        // activity finishes.
        assertEquals("", LoginSP.loadShopId(application));
        StandIn.next(LoginActivity.class);
        assertEquals(true, activity.isFinishing());
    }
}
