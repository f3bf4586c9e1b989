/*
 * Walks the franchise ordering flow under Robolectric against the StandIn server. The flow runs
 * from the menu through the delivery screen and the confirmation to the order pay screen, each
 * built from the Intent the previous screen started. The tests read and edit server.state
 * directly. Its JSON objects are the ones the server itself updates, so a reference taken before
 * an action shows the server's later changes. Other tests cover a brand with no products, screens
 * opened with the server stopped, and the picture pager that opens from a product image.
 */
package com.ixrilor.shopkeeper.activity.dish;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.StandIn;
import com.ixrilor.shopkeeper.activity.dish.model.ProductTypeProduct;
import com.ixrilor.shopkeeper.activity.order.OrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ordering goods from the franchise: menu and cart, delivery, confirmation, and paying from the
 * shop balance.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderingTest {

    /**
     * The application whose shadow yields started activities and the latest popup window.
     */
    private final Application application = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // A new server for each test, so an order added by one test does not shift the indices
        // another test reads.
        server = StandIn.startWithShop();
    }


    /**
     * Reads a TextView's text as a String so it can be compared with assertEquals.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The format rows of the product row, each with its own stepper. */
    private static ViewGroup formats(ListView list, int row) {
        // Each call builds a new row view (null convertView). Taps on a returned stepper still
        // change the menu's total, as the assertions show.
        return list.getAdapter().getView(row, null, list).findViewById(R.id.layout_amount);
    }

    @Test
    public void orderFromTheBrandTabIsConfirmedAndPaidFromTheBalance() throws Exception {
        // The position extra of 1 picks the menu's second tab, which is the tab asserted as
        // selected below.
        final AllOfDishActivity menu = Robolectric.buildActivity(AllOfDishActivity.class,
                new Intent(application, AllOfDishActivity.class).putExtra("position", 1)).setup().get();
        final ListView products = menu.findViewById(R.id.listView_content);
        StandIn.waitFor(() -> products.getAdapter() != null);
        ViewGroup row = (ViewGroup) menu.findViewById(R.id.layout_menu);
        assertEquals(4, row.getChildCount());
        assertEquals(true, row.getChildAt(1).isSelected());
        ViewGroup beefNoodles = formats(products, 0);
        // The second format row of the first product shows 3 portions left.
        assertEquals("剩余3份", ((TextView) beefNoodles.getChildAt(1).findViewById(R.id.textView_left)).getText().toString());
        View more = beefNoodles.getChildAt(0).findViewById(R.id.btnIncrease);
        // Two taps on the first format's stepper give 36.00, so that format costs 18.00 a portion.
        StandIn.click(more);
        StandIn.click(more);
        assertEquals("￥36.00", text(menu, R.id.textView_total_price));
        StandIn.click(menu.findViewById(R.id.button_balance));

        final DistributionActivity delivery = Robolectric.buildActivity(DistributionActivity.class, StandIn.next(DistributionActivity.class)).setup().get();
        StandIn.waitFor(() -> text(delivery, R.id.textView_name).length() > 0);
        final ListView stores = delivery.findViewById(R.id.listView);
        // The store list fills only after its own load, so this waits for its single row before
        // tapping into it.
        StandIn.waitFor(() -> stores.getChildCount() == 1);
        StandIn.click(stores.getChildAt(0).findViewById(R.id.textView_distribution));
        PopupWindow picker = shadowOf(application).getLatestPopupWindow();
        // Confirms the time picker with its preselected choice. After that, the store row shows
        // the 10 yuan delivery fee and a 09:00 start.
        StandIn.click(picker.getContentView().findViewById(ixrilor.com.pickerview.R.id.textView_sure));
        assertEquals("配送费10元", ((TextView) stores.getChildAt(0).findViewById(R.id.textView_explain)).getText().toString());
        assertEquals("09:00", ((TextView) stores.getChildAt(0).findViewById(R.id.textView_start_time)).getText().toString());
        StandIn.click(delivery.findViewById(R.id.button_balance));
        // The balance button moves on only after a request returns. peekNextStartedActivity waits
        // without consuming the Intent that StandIn.next then takes.
        StandIn.waitFor(() -> shadowOf(application).peekNextStartedActivity() != null);

        final OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, StandIn.next(OrderConfirmActivity.class)).setup().get();
        // The confirmation total is 36.00 for the goods plus the 10.00 delivery fee, giving 46.00.
        assertEquals(true, text(confirm, R.id.textView_total_price).contains("46.00"));
        StandIn.click(confirm.findViewById(R.id.button_pay));
        StandIn.waitFor(() -> shadowOf(application).peekNextStartedActivity() != null);
        Intent toPay = StandIn.next(OrderPayActivity.class);
        // Submitting finishes all three earlier screens, so going back from the pay screen cannot
        // return to the cart.
        assertEquals(true, confirm.isFinishing() && delivery.isFinishing() && menu.isFinishing());
        // get(3) reads the fourth orders entry, where this submission is found. Its ordernumber
        // must match the Intent's order_number.
        JsonObject order = server.state.getAsJsonArray("orders").get(3).getAsJsonObject();
        assertEquals(order.get("ordernumber").getAsString(), toPay.getStringExtra("order_number"));
        assertEquals("46.00", order.get("summoney").getAsString());
        // The delivery time sent for the product ends in the 09:00-12:00 slot that begins at the
        // start time picked above.
        assertEquals(true, order.getAsJsonArray("productdata").get(0).getAsJsonObject().get("delivertime").getAsString().endsWith(" 09:00-12:00"));

        final OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, toPay).setup().get();
        StandIn.waitFor(() -> text(pay, R.id.textView_account).length() > 0);
        assertEquals("账户余额：￥500.00", text(pay, R.id.textView_account));
        // The 500.00 balance covers the 46.00 order, so only the balance radio is selected and
        // Alipay is not.
        assertEquals(true, pay.findViewById(R.id.imageView_account_radio).isSelected());
        assertEquals(false, pay.findViewById(R.id.imageView_alipay_radio).isSelected());
        StandIn.click(pay.findViewById(R.id.button_pay));
        StandIn.waitFor(() -> shadowOf(application).peekNextStartedActivity() != null);
        StandIn.next(PaySuccessActivity.class);
        // order is the live object in server.state, so the paid status 2 shows without reading it
        // again. The balance drops from 500.00 by 46.00 to 454.00.
        assertEquals("2", order.get("status_id").getAsString());
        assertEquals("454.00", server.state.getAsJsonObject("shops").getAsJsonObject("1001").get("balance").getAsString());
    }

    @Test
    public void clearingTheCartOnABrandWithoutProducts() throws Exception {
        // Appends a fifth brand with no products, so the menu gains a fifth tab.
        server.state.getAsJsonArray("brands").add(JsonParser.parseString("{'brand_id':'b4','brand_name':'烧烤'}"));
        final AllOfDishActivity menu = Robolectric.buildActivity(AllOfDishActivity.class).setup().get();
        final ListView products = menu.findViewById(R.id.listView_content);
        StandIn.waitFor(() -> products.getAdapter() != null);
        // Puts one item in the cart before switching tabs, so clearing has something to remove.
        StandIn.click(formats(products, 0).getChildAt(0).findViewById(R.id.btnIncrease));
        // Child 4 is the added brand's tab, and its empty product list shows the no-data layout.
        StandIn.click(((ViewGroup) menu.findViewById(R.id.layout_menu)).getChildAt(4));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.layout_no_data).getVisibility());
        StandIn.click(menu.findViewById(R.id.textView_clear));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's click handler runs its work through the main looper, so idling it lets the
        // total update before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("￥0.00", text(menu, R.id.textView_total_price));
    }

    @Test
    public void withoutTheirDataTheOrderScreensStillAnswerTaps() throws Exception {
        // Stopping the server makes every request fail, so each screen below shows the net-error
        // toast instead of data.
        server.stop();
        DistributionActivity delivery = Robolectric.buildActivity(DistributionActivity.class,
                new Intent(application, DistributionActivity.class).putExtra("shoppingCartList", new ArrayList<ProductTypeProduct>())).setup().get();
        StandIn.waitFor(() -> application.getString(R.string.app_net_error).equals(ShadowToast.getTextOfLatestToast()));
        // Tapping balance with no loaded data must not crash the test.
        StandIn.click(delivery.findViewById(R.id.button_balance));

        // Clears the earlier toast so the next wait can only pass on the toast from the
        // confirmation screen.
        ShadowToast.reset();
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class).setup().get();
        StandIn.click(confirm.findViewById(R.id.button_pay));
        StandIn.waitFor(() -> application.getString(R.string.app_net_error).equals(ShadowToast.getTextOfLatestToast()));

        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class,
                new Intent(application, OrderPayActivity.class).putExtra("order_id", "5001")).setup().get();
        StandIn.click(pay.findViewById(R.id.layout_alipay));
        // Without loaded order data, tapping the Alipay row leaves its radio unselected.
        assertEquals(false, pay.findViewById(R.id.imageView_alipay_radio).isSelected());
        StandIn.click(pay.findViewById(R.id.layout_left));
        // The left layout opens the order's detail with the same order_id, 5001.
        assertEquals("5001", StandIn.next(OrderDetailActivity.class).getStringExtra("order_id"));
    }

    @Test
    public void productPicturesOpenInAPagerThatATapCloses() throws Exception {
        AllOfDishActivity menu = Robolectric.buildActivity(AllOfDishActivity.class).setup().get();
        final ListView products = menu.findViewById(R.id.listView_content);
        StandIn.waitFor(() -> products.getAdapter() != null);
        // Tapping the first product's image opens the picture popup at picture 1 of 3.
        StandIn.click(products.getAdapter().getView(0, null, products).findViewById(R.id.imageView));
        PopupWindow pictures = shadowOf(application).getLatestPopupWindow();
        assertEquals(true, pictures.isShowing());
        assertEquals("1/3", ((TextView) pictures.getContentView().findViewById(R.id.textView_count)).getText().toString());
        ViewPager pager = pictures.getContentView().findViewById(R.id.viewPager);
        // The pager adds its pages after the popup shows, so this waits before reaching the first
        // page's image.
        StandIn.waitFor(() -> pager.getChildCount() > 0);
        View picture = pager.getChildAt(0).findViewById(R.id.touchImageView);
        long time = SystemClock.uptimeMillis();
        // A DOWN then an UP at the same point 80 ms apart is a single tap, and the assertion shows
        // that a tap on the picture closes the popup.
        picture.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, 50, 0));
        picture.dispatchTouchEvent(MotionEvent.obtain(time, time + 80, MotionEvent.ACTION_UP, 50, 50, 0));
        assertEquals(false, pictures.isShowing());
    }
}
