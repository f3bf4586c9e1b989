/*
 * Drives the shop-management screens under Robolectric against the server from
 * StandIn.startWithShop, whose JSON state the tests both change and inspect. A test builds an
 * activity, waits with StandIn.waitFor for its load or for a toast, acts on views through
 * StandIn.click, and in most tests then reads shop 1001 in server.state. A change the screen shows
 * but never sends therefore fails. shop() and goods() are the only ways into that state and depend
 * on setUp having set server first. Two kinds of case are covered: a screen whose load failed must
 * refuse to act, and a shop with no goods shows the empty layout.
 */
package com.ixrilor.shopkeeper.activity.shop;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.StandIn;
import com.ixrilor.shopkeeper.activity.shop.model.ActivityClassification;
import com.ixrilor.shopkeeper.activity.shop.model.ActivityDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop's own goods (on or off sale, stock), its configuration, and its promotions.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopManageTest {

    /**
     * Used both to resolve string resources for expected toasts and as the target of shadowOf when
     * reading popups.
     */
    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * Set again in setUp before every test, so shop() and goods() always read the state of the
     * current test's server.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The tests expect this state to already hold shop 1001 with goods, a config and one
        // promotion.
        server = StandIn.startWithShop();
    }

    /**
     * Gson's getAsJsonObject hands back the element held in the tree, so writes through it, as in
     * the empty-goods test, are seen by the server. Reads also see what requests have changed.
     */
    private JsonObject shop() {
        return server.state.getAsJsonObject("shops").getAsJsonObject("1001");
    }

    /**
     * Walks goods, then pmenu, then tmenu by index; an index the seed lacks makes JsonArray.get
     * throw. goods(0, 0, 0) is the first item of the first sub-menu of the first category.
     */
    private JsonObject goods(int category, int sub, int item) {
        return shop().getAsJsonArray("goods").get(category).getAsJsonObject().getAsJsonArray("pmenu").get(sub).getAsJsonObject()
                .getAsJsonArray("tmenu").get(item).getAsJsonObject();
    }

    /**
     * Three round trips on the first goods row: take it off sale, change its stock from 20 to 8,
     * then flip the switch that disables the stock field and saves -1024.
     */
    @Test
    public void goodsGoOffSaleAndTheirStockIsEdited() throws Exception {
        GoodsManagementActivity activity = Robolectric.buildActivity(GoodsManagementActivity.class).setup().get();
        final ListView list = activity.findViewById(R.id.listView_content);
        // The adapter is set only once the goods list has loaded, so its presence is the signal to
        // go on.
        StandIn.waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // Before the click, the first row's operation button reads as the shop_lower string.
        assertEquals(application.getString(R.string.shop_lower), ((TextView) row.findViewById(R.id.button_operation)).getText().toString());
        StandIn.click(row.findViewById(R.id.button_operation));
        StandIn.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The click must reach the server and set that item's status_id to "2".
        assertEquals("2", goods(0, 0, 0).get("status_id").getAsString());

        // The next wait expects the same toast text, so without this reset it would pass at once
        // on the earlier toast.
        ShadowToast.reset();
        StandIn.click(list.getAdapter().getView(0, null, list).findViewById(R.id.button_edit));
        // The edit button opens a popup rather than a new activity, so it is read from the
        // application shadow.
        PopupWindow window = shadowOf(application).getLatestPopupWindow();
        EditText stock = window.getContentView().findViewById(R.id.editText_stock);
        // The stock field is prefilled with the item's current stock of 20.
        assertEquals("20", stock.getText().toString());
        stock.setText("8");
        StandIn.click(window.getContentView().findViewById(R.id.textView_submit));
        StandIn.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("8", goods(0, 0, 0).get("stock").getAsString());

        // The reset is needed again because the third round trip waits for the same toast text.
        ShadowToast.reset();
        StandIn.click(list.getAdapter().getView(0, null, list).findViewById(R.id.button_edit));
        window = shadowOf(application).getLatestPopupWindow();
        // Toggling the switch turns the stock field off, and the saved stock then becomes -1024
        // instead of the 8 left in the field.
        StandIn.click(window.getContentView().findViewById(R.id.switchView));
        assertEquals(false, window.getContentView().findViewById(R.id.editText_stock).isEnabled());
        StandIn.click(window.getContentView().findViewById(R.id.textView_submit));
        StandIn.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("-1024", goods(0, 0, 0).get("stock").getAsString());
    }

    @Test
    public void aShopWithoutGoodsShowsTheEmptyView() throws Exception {
        // Replaces the seeded goods with an empty array before the activity exists, so its first
        // load finds none.
        shop().add("goods", new JsonArray());
        final GoodsManagementActivity activity = Robolectric.buildActivity(GoodsManagementActivity.class).setup().get();
        // The empty layout is shown and the content layout is hidden.
        StandIn.waitFor(() -> activity.findViewById(R.id.layout_none).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.layout_content).getVisibility());
    }

    /**
     * The server is stopped before the screen loads, so the load fails with the net-error toast.
     * Neither the submit button nor the start-time field may then act, and the missing popup
     * proves that the time picker stayed closed.
     */
    @Test
    public void configurationThatFailedToLoadIsNotSaved() throws Exception {
        server.stop();
        ShopConfigurationActivity activity = Robolectric.buildActivity(ShopConfigurationActivity.class).setup().get();
        StandIn.waitFor(() -> application.getString(R.string.app_net_error).equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) activity.findViewById(R.id.editText_start_price)).setText("20");
        StandIn.click(activity.findViewById(R.id.button_submit));
        StandIn.click(activity.findViewById(R.id.textView_start_time));
        assertNull(shadowOf(application).getLatestPopupWindow());
    }

    /**
     * The loaded config is shown, the business state is changed through the wheel picker, and the
     * start price is changed. After submit, both values must be in the stored config.
     */
    @Test
    public void configurationIsShownChangedAndSaved() throws Exception {
        final ShopConfigurationActivity activity = Robolectric.buildActivity(ShopConfigurationActivity.class).setup().get();
        final EditText startPrice = activity.findViewById(R.id.editText_start_price);
        // Text appearing in the start price field is the sign that the config has loaded.
        StandIn.waitFor(() -> startPrice.getText().length() > 0);
        assertEquals("营业中", ((TextView) activity.findViewById(R.id.textView_business_state)).getText().toString());
        assertEquals("09:00", ((TextView) activity.findViewById(R.id.textView_start_time)).getText().toString());
        StandIn.click(activity.findViewById(R.id.textView_business_state));
        PopupWindow picker = shadowOf(application).getLatestPopupWindow();
        View wheel = picker.getContentView().findViewById(ixrilor.com.pickerview.R.id.wheelView);
        // One shared down time for all three events makes them a single gesture.
        long time = SystemClock.uptimeMillis();
        // The touch starts at the wheel's vertical middle.
        float y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, y, 0));
        // The finger moves down by a seventh of the wheel's height; the assertion after confirm
        // expects this to select the other business state.
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 10, y + wheel.getHeight() / 7f, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 10, y + wheel.getHeight() / 7f, 0));
        StandIn.click(picker.getContentView().findViewById(ixrilor.com.pickerview.R.id.textView_sure));
        assertEquals("休息中", ((TextView) activity.findViewById(R.id.textView_business_state)).getText().toString());
        startPrice.setText("30");
        StandIn.click(activity.findViewById(R.id.button_submit));
        StandIn.waitFor(() -> application.getString(R.string.app_save_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("30", shop().getAsJsonObject("config").get("up_price").getAsString());
        // Choosing the other state is saved as business 0, and the start price of 30 is saved as
        // up_price.
        assertEquals(0, shop().getAsJsonObject("config").get("business").getAsInt());
    }

    /**
     * Creates a promotion of an available type: submitting with no rule gives a hint, then one
     * rule is filled in. The stored promotion is then ended from its detail screen.
     */
    @Test
    public void promotionIsCreatedForAnAvailableTypeThenEnded() throws Exception {
        // The type is built from JSON and passed as the ActivityClassification extra, as the
        // create screen would receive it.
        ActivityClassification type = new Gson().fromJson("{\"name\":\"满减\",\"type\":\"1\",\"available\":\"1\"}", ActivityClassification.class);
        final ActivityCreateActivity create = Robolectric.buildActivity(ActivityCreateActivity.class,
                new Intent(application, ActivityCreateActivity.class).putExtra("ActivityClassification", type)).setup().get();
        StandIn.click(create.findViewById(R.id.textView_start_time));
        // Confirms the picker's default value, which fills the start time field.
        StandIn.click(shadowOf(application).getLatestPopupWindow().getContentView().findViewById(ixrilor.com.pickerview.R.id.textView_sure));
        String start = ((TextView) create.findViewById(R.id.textView_start_time)).getText().toString();
        ((TextView) create.findViewById(R.id.textView_end_time)).setText((Calendar.getInstance().get(Calendar.YEAR) + 1) + start.substring(4));
        StandIn.click(create.findViewById(R.id.button));
        // A submit with the rule left empty only shows the rule hint and does not close the
        // screen.
        assertEquals(application.getString(R.string.activity_create_rule_hint), ShadowToast.getTextOfLatestToast());
        ListView rules = create.findViewById(R.id.listView);
        // The row is taken straight from the adapter, and the numbers are typed into its fields.
        View rule = rules.getAdapter().getView(0, null, rules);
        ((EditText) rule.findViewById(R.id.editText_full)).setText("30");
        ((EditText) rule.findViewById(R.id.editText_reduce)).setText("5");
        // The rule's row, bound again, shows what was typed.
        rule = rules.getAdapter().getView(0, null, rules);
        assertEquals("30", ((EditText) rule.findViewById(R.id.editText_full)).getText().toString());
        StandIn.click(create.findViewById(R.id.button));
        // Creation finishing the activity is the signal that the request succeeded.
        StandIn.waitFor(create::isFinishing);

        // The new promotion comes after the seeded one, at index 1.
        JsonObject promotion = shop().getAsJsonArray("promotions").get(1).getAsJsonObject();
        // The rule's name is built from the typed full amount 30 and reduce amount 5.
        assertEquals("满30减5", promotion.getAsJsonArray("rules").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("2", promotion.get("status_id").getAsString());

        // The detail screen gets the promotion as converted from the stored JSON, so it shows what
        // the server holds.
        ActivityDetail detail = new Gson().fromJson(promotion, ActivityDetail.class);
        final ActivityDetailActivity detailActivity = Robolectric.buildActivity(ActivityDetailActivity.class,
                new Intent(application, ActivityDetailActivity.class).putExtra("ActivityDetail", detail)).setup().get();
        StandIn.click(detailActivity.findViewById(R.id.button));
        StandIn.waitFor(detailActivity::isFinishing);
        // This reads the object fetched before ending, so it only passes if the server updates
        // that object in place to status "3".
        assertEquals("3", promotion.get("status_id").getAsString());
    }
}
