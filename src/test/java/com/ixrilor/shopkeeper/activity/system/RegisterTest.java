/*
 * Drives the shop registration screen and the application-progress screen under Robolectric
 * against a StandInServer whose JSON state the tests seed beforehand and read back afterwards.
 * setUp starts the server and grants the camera permission before any screen opens. openRegister
 * seeds a verification code, builds the register screen, waits until the city list has loaded and
 * fills every field, so the submit tests only have to add photos. pickFirst and pickPhoto work the
 * popup pickers and the photo grid, and the assertions check both the views and the server's
 * stored applications and accounts.
 */
package com.ixrilor.shopkeeper.activity.system;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.StandIn;
import com.ixrilor.shopkeeper.activity.main.MainActivity;
import com.ixrilor.shopkeeper.shared.LoginSP;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Registering a shop (RegisterActivity) and following or changing the application
 * (RegisterScheduleActivity) against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisterTest {

    /**
     * Gives pickPhoto a per-test directory to hand to StandIn.pickPhoto; the JUnit rule deletes it
     * after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * Set in setUp; its state object is the JSON that tests seed before opening a screen and
     * inspect after a submit.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Sets the text straight on the field without key events; the id must belong to an EditText or
     * the cast fails.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Opens the picker behind the view and confirms its first entry. */
    private void pickFirst(Activity activity, int id) {
        StandIn.click(activity.findViewById(id));
        // Takes the most recently shown popup, so this relies on the click having opened the
        // picker synchronously; if it did not, this is null or an earlier window.
        PopupWindow picker = shadowOf(application).getLatestPopupWindow();
        // The confirm view lives in the pickerview library's layout, hence that library's R class
        // rather than the app's.
        StandIn.click(picker.getContentView().findViewById(ixrilor.com.pickerview.R.id.textView_sure));
    }

    private void pickPhoto(Activity activity, int slot) throws Exception {
        // slot is the grid position to fill; the image files are written under the rule's
        // temporary folder.
        StandIn.pickPhoto(activity, (GridView) activity.findViewById(R.id.fullHeightGridView), slot, folder.getRoot());
    }

    private RegisterActivity openRegister() throws Exception {
        // Seeds the same mobile and code pair that the intent below carries, so the server can
        // match them when the form is submitted.
        server.state.getAsJsonObject("codes").addProperty("13800000003", "246810");
        final RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, new Intent(application, RegisterActivity.class)
                .putExtra("mobile", "13800000003").putExtra("code", "246810")).setup().get();
        // The pickers have nothing to offer until the cities arrive, so citiesLoaded is polled
        // until the city picker actually shows.
        StandIn.waitFor(() -> citiesLoaded(activity));
        type(activity, R.id.editText_password, "135790");
        type(activity, R.id.editText_name, "面点小屋");
        type(activity, R.id.editText_boss, "陈晨");
        type(activity, R.id.editText_address, "湖滨路5号");
        type(activity, R.id.editText_phone, "13900000009");
        // The city is confirmed before the area because the area list follows the chosen city; the
        // first entries give the city and district asserted in the first test.
        pickFirst(activity, R.id.textView_city);
        pickFirst(activity, R.id.textView_area);
        return activity;
    }

    /** The city picker opens once the cities have arrived. */
    private static boolean citiesLoaded(RegisterActivity activity) {
        // Probes by tapping the city field: a showing popup means the city data is ready. It is
        // dismissed at once so that the later pickFirst starts from a closed picker.
        // RuntimeEnvironment is used because this static method cannot reach the application
        // field.
        StandIn.click(activity.findViewById(R.id.textView_city));
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        boolean shown = picker != null && picker.isShowing();
        if (shown) {
            picker.dismiss();
        }
        return shown;
    }

    @Test
    public void newShopIsFiledWithNinePhotosAndItsProgressOpens() throws Exception {
        RegisterActivity activity = openRegister();
        assertEquals("杭州", ((TextView) activity.findViewById(R.id.textView_city)).getText().toString());
        assertEquals("西湖区", ((TextView) activity.findViewById(R.id.textView_area)).getText().toString());
        // Fills all nine slots, 0 through 8; the missing-photo test shows that fewer photos stop
        // the submit.
        for (int slot = 0; slot < 9; slot++) {
            pickPhoto(activity, slot);
        }
        StandIn.click(activity.findViewById(R.id.button_submit));
        // peek leaves the intent queued, so the getNextStartedActivity call below can still
        // consume it.
        StandIn.waitFor(() -> shadowOf(application).peekNextStartedActivity() != null);
        Intent next = shadowOf(application).getNextStartedActivity();
        assertEquals(RegisterScheduleActivity.class.getName(), next.getComponent().getClassName());
        // 2002 is the id the server gives this new application, and the account at index 2 must
        // point to it.
        assertEquals("2002", next.getStringExtra("shopApplyId"));

        JsonObject filed = server.state.getAsJsonObject("applications").getAsJsonObject("2002");
        assertEquals("面点小屋", filed.get("name").getAsString());
        assertEquals("西湖区", filed.get("area_name").getAsString());
        // The photo put in slot 8 ends in photo8.png and is stored as facade_img, which ties the
        // last grid slot to that field.
        assertTrue(filed.get("facade_img").getAsString().endsWith("/photo8.png"));
        assertEquals("2002", server.state.getAsJsonArray("accounts").get(2).getAsJsonObject().get("shopapply_id").getAsString());
    }

    @Test
    public void missingPhotoOrShortPasswordStopsTheSubmit() throws Exception {
        RegisterActivity activity = openRegister();
        pickPhoto(activity, 0);
        // The password from openRegister is valid here, but only one of nine photos is present, so
        // the photo message is shown.
        StandIn.click(activity.findViewById(R.id.button_submit));
        assertEquals(application.getString(R.string.register_all_picture), ShadowToast.getTextOfLatestToast());
        // Still with only one photo, the toast now names the password, so the password length is
        // checked before the photos.
        type(activity, R.id.editText_password, "12345");
        StandIn.click(activity.findViewById(R.id.button_submit));
        assertEquals(application.getString(R.string.register_login_password_hint), ShadowToast.getTextOfLatestToast());
        // Neither refused submit starts another screen.
        assertNull(shadowOf(application).getNextStartedActivity());
    }

    @Test
    public void applicationToChangeIsShownAndResubmitted() throws Exception {
        final RegisterScheduleActivity activity = Robolectric.buildActivity(RegisterScheduleActivity.class,
                new Intent(application, RegisterScheduleActivity.class).putExtra("shopApplyId", "2001")).setup().get();
        final Button button = activity.findViewById(R.id.button_submit);
        // The button shows the change label only after the application has loaded, so waiting on
        // it also waits for the fields asserted below.
        StandIn.waitFor(() -> button.getText().toString().equals(application.getString(R.string.register_schedule_change)));
        assertEquals("资料需修改", ((TextView) activity.findViewById(R.id.textView_status)).getText().toString());
        assertEquals("门头照不清晰，请重新上传", ((TextView) activity.findViewById(R.id.textView_remark)).getText().toString());
        assertEquals("好味面馆", ((EditText) activity.findViewById(R.id.editText_name)).getText().toString());
        assertEquals("上城区", ((TextView) activity.findViewById(R.id.textView_area)).getText().toString());
        // After the city is confirmed again, the area picker starts from the city's first area.
        pickFirst(activity, R.id.textView_city);
        pickFirst(activity, R.id.textView_area);
        assertEquals("西湖区", ((TextView) activity.findViewById(R.id.textView_area)).getText().toString());

        GridView grid = activity.findViewById(R.id.fullHeightGridView);
        // Deleting slot 8 first frees it for pickPhoto; the resubmitted facade_img then ends in
        // photo8.png.
        StandIn.click(grid.getChildAt(8).findViewById(R.id.textView_delete));
        pickPhoto(activity, 8);
        // Because the application needs changes, the same button now resubmits it.
        StandIn.click(button);
        StandIn.waitFor(() -> shadowOf(application).peekNextStartedActivity() != null);
        Intent next = shadowOf(application).getNextStartedActivity();
        assertEquals(RegisterScheduleActivity.class.getName(), next.getComponent().getClassName());
        // A resubmit keeps id 2001 and reopens the progress screen on that id.
        assertEquals("2001", next.getStringExtra("shopApplyId"));
        JsonObject changed = server.state.getAsJsonObject("applications").getAsJsonObject("2001");
        assertEquals("审核中", changed.get("status_label").getAsString());
        // The stored area id follows the area re-picked above, not the one the application loaded
        // with.
        assertEquals("11", changed.get("area_id").getAsString());
        assertTrue(changed.get("facade_img").getAsString().endsWith("/photo8.png"));
    }

    @Test
    public void withoutAChosenCityTheAreaPickerStaysShut() throws Exception {
        RegisterScheduleActivity activity = Robolectric.buildActivity(RegisterScheduleActivity.class,
                new Intent(application, RegisterScheduleActivity.class).putExtra("shopApplyId", "9999")).setup().get();
        // 9999 names no application, so no city gets chosen; waiting for the server's error toast
        // makes sure the load has finished before the area tap.
        StandIn.waitFor(() -> "申请不存在".equals(ShadowToast.getTextOfLatestToast()));
        StandIn.click(activity.findViewById(R.id.textView_area));
        // No popup was shown earlier in this test, so null means the area tap opened nothing.
        assertNull(shadowOf(application).getLatestPopupWindow());
    }

    @Test
    public void approvedApplicationEntersTheShop() throws Exception {
        // The status is changed before the screen opens, so the loaded application reads as
        // approved and the button shows the enter label.
        server.state.getAsJsonObject("applications").getAsJsonObject("2001").addProperty("status_id", "4");
        final RegisterScheduleActivity activity = Robolectric.buildActivity(RegisterScheduleActivity.class,
                new Intent(application, RegisterScheduleActivity.class).putExtra("shopApplyId", "2001")).setup().get();
        final Button button = activity.findViewById(R.id.button_submit);
        StandIn.waitFor(() -> button.getText().toString().equals(application.getString(R.string.register_schedule_enter)));
        StandIn.click(button);
        StandIn.next(MainActivity.class);
        // Entering from an approved application leaves the remember-shop flag false.
        assertEquals(false, LoginSP.isRememberShopId(application));
    }
}
