/*
 * Exercises the category list, a category's dish list, the add-dishes grid and the picture viewer
 * against the StandIn server's station 1001. setUp starts the server and saves shop_id 1001 in
 * PrefsUtil, matching the station whose data the tests read back. stationMenu and menus fetch that
 * station's menus array, so each change made on screen can be checked in the server state.
 * openCategory opens category 1 and waits for its rows. row builds a fresh row view from the
 * adapter each time, so it reflects the latest data.
 */
package com.ixrilor.shopkeeper.menu;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.StandIn;
import com.ixrilor.shopkeeper.util.PrefsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older version's dish management: categories, a category's dishes (sell status, stock,
 * delete), adding dishes to it, and the zoomed picture.
 */
@RunWith(RobolectricTestRunner.class)
public class StationMenuTest {

    private final Application application = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        PrefsUtil.put("shop_id", "1001");
    }

    /**
     * Linear search by menu_id. Null means the dish no longer exists on the server, which the
     * delete test relies on.
     */
    private JsonObject stationMenu(String menuId) {
        for (JsonElement menu : menus()) {
            if (menu.getAsJsonObject().get("menu_id").getAsString().equals(menuId)) {
                return menu.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray menus() {
        return server.state.getAsJsonObject("stations").getAsJsonObject("1001").getAsJsonArray("menus");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns the controller rather than the activity so a test can drive the lifecycle later; a
     * non-empty adapter shows the first load has finished.
     */
    private ActivityController<MenuManageActivity> openCategory() throws Exception {
        ActivityController<MenuManageActivity> dishes = Robolectric.buildActivity(MenuManageActivity.class, new Intent(application, MenuManageActivity.class)
                .putExtra("menu_type_id", "1").putExtra("menu_type_name", "面食")).setup();
        final ListView list = dishes.get().findViewById(R.id.listview_menu_manage);
        StandIn.waitFor(() -> list.getAdapter().getCount() > 0);
        return dishes;
    }

    private static View row(MenuManageActivity dishes, int position) {
        ListView list = dishes.findViewById(R.id.listview_menu_manage);
        // Passes no convertView, so the row is inflated and bound from the adapter's current data
        // instead of being read from the on-screen list.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void categoriesWithTheirCountsOpenACategorysDishes() throws Exception {
        MenuClassActivity categories = Robolectric.buildActivity(MenuClassActivity.class).setup().get();
        final ListView list = categories.findViewById(R.id.listview_menu_class);
        // Station 1001 has two categories, and the first holds two dishes.
        StandIn.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("2个菜品", text(list.getAdapter().getView(0, null, list), R.id.text_count));
        list.performItemClick(null, 0, 0);
        Intent open = StandIn.next(MenuManageActivity.class);
        assertEquals("1", open.getStringExtra("menu_type_id"));
        assertEquals("面食", open.getStringExtra("menu_type_name"));
    }

    @Test
    public void aDishIsSoldOffAndOnItsStockSetAndItIsDeleted() throws Exception {
        final MenuManageActivity dishes = openCategory().get();
        assertEquals("牛肉面", text(row(dishes, 0), R.id.text_menu_name));
        // The first tap takes the dish off sale, stored as status 0, and the label switches to the
        // opposite action; the second tap reverses it.
        StandIn.click(row(dishes, 0).findViewById(R.id.text_status));
        StandIn.waitFor(() -> text(row(dishes, 0), R.id.text_status).equals("开售"));
        assertEquals("0", stationMenu("101").get("status").getAsString());
        StandIn.click(row(dishes, 0).findViewById(R.id.text_status));
        StandIn.waitFor(() -> text(row(dishes, 0), R.id.text_status).equals("停售"));

        StandIn.click(row(dishes, 0).findViewById(R.id.text_stock));
        // The stock tap opens a dialog; after submitting 35, both the row's amount text and the
        // server's amount become 35.
        Dialog stock = ShadowDialog.getLatestDialog();
        ((EditText) stock.findViewById(R.id.edit_amount)).setText("35");
        StandIn.click(stock.findViewById(R.id.text_submit));
        StandIn.waitFor(() -> text(row(dishes, 0), R.id.text_menu_amount).equals("库存：35"));
        assertEquals("35", stationMenu("101").get("amount").getAsString());

        StandIn.click(row(dishes, 1).findViewById(R.id.text_delete));
        // Delete asks for confirmation first. Only the positive button removes the dish, after
        // which menuList drops from two to one and dish 102 is gone from the server.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.waitFor(() -> dishes.menuList.size() == 1);
        assertEquals(null, stationMenu("102"));
    }

    @Test
    public void dishesNotInTheCategoryArePickedAndAdded() throws Exception {
        ActivityController<MenuManageActivity> category = openCategory();
        final MenuManageActivity dishes = category.get();
        StandIn.click(dishes.findViewById(R.id.image_add));
        // Pausing and stopping here lets the restart below go through the same callbacks as coming
        // back from the add screen.
        category.pause().stop();
        AddMenuActivity add = Robolectric.buildActivity(AddMenuActivity.class, StandIn.next(AddMenuActivity.class)).setup().get();
        final GridView grid = add.findViewById(R.id.grid_view);
        // The grid offers only the station's dishes that are not yet in the category, which here
        // is one.
        StandIn.waitFor(() -> grid.getAdapter().getCount() == 1);
        View dish = grid.getAdapter().getView(0, null, grid);
        assertEquals("炸酱面", text(dish, R.id.text_menu_name));
        dish.performClick();
        StandIn.click(add.findViewById(R.id.text_submit));
        // The add screen finishes after a successful submit, and dish 103 is then stored with
        // status 1.
        StandIn.waitFor(add::isFinishing);
        assertEquals("1", stationMenu("103").get("status").getAsString());
        // Back on the category, its dishes load again with the added one.
        category.restart().start().resume();
        // The two original dishes plus the one just added.
        StandIn.waitFor(() -> dishes.menuList.size() == 3);
    }

    @Test
    public void thePictureZoomsInAndATapZoomsItOutAndCloses() throws Exception {
        // locationX, locationY, width and height give the rectangle the zoom starts from; images
        // holds the picture's URL on the server.
        final SpaceImageDetailActivity picture = Robolectric.buildActivity(SpaceImageDetailActivity.class, new Intent(application, SpaceImageDetailActivity.class)
                .putExtra("images", server.url() + "/static/dish-101.png").putExtra("locationX", 40).putExtra("locationY", 200)
                .putExtra("width", 120).putExtra("height", 90)).setup().get();
        StandIn.waitFor(() -> picture.photoView.getDrawable() != null);
        // Checked once the picture has loaded. The tap then starts the closing animation, and 400
        // ms of looper time lets it run until the activity finishes.
        assertEquals(0, picture.photoView.animationMode);
        picture.photoView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(true, picture.isFinishing());
    }
}
