/*
 * Tests the login screen against the server from StandIn.start, with one helper that types an
 * account and password and taps login. A blank password must be stopped before sending, and a
 * wrong password must show the server's message. An approved shop saves its id and opens the main
 * screen. A shop under review opens its schedule with the application id and does not remember the
 * shop. Where a login must not go anywhere, the absence of a started activity is the check.
 */
package com.ixrilor.shopkeeper.activity.system;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.StandIn;
import com.ixrilor.shopkeeper.activity.main.MainActivity;
import com.ixrilor.shopkeeper.shared.LoginSP;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final Application application = RuntimeEnvironment.getApplication();
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        // Each test starts from a freshly built login screen.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Filling both fields before the click matters, because the screen reads them when login is
     * tapped.
     */
    private void login(String account, String password) {
        ((EditText) activity.findViewById(R.id.editText_phone)).setText(account);
        ((EditText) activity.findViewById(R.id.editText_password)).setText(password);
        StandIn.click(activity.findViewById(R.id.button_login));
    }

    @Test
    public void emptyPasswordShowsHintAndSendsNothing() {
        // A password of a single space counts as empty.
        login("13800000001", " ");
        // Runs the main looper's pending work so that the toast has been posted before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(application.getString(R.string.login_hint), ShadowToast.getTextOfLatestToast());
        // No next activity means the login went nowhere.
        assertNull(shadowOf(application).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        login("13800000001", "000000");
        // The toast text comes from the server's reply for the wrong password.
        StandIn.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(application).getNextStartedActivity());
    }

    @Test
    public void approvedShopIsSavedAndMainOpens() throws Exception {
        login("13800000001", "123456");
        StandIn.waitFor(() -> activity.isFinishing());
        // The approved account's shop id 1001 is saved through LoginSP.
        assertEquals("1001", LoginSP.loadShopId(application));
        StandIn.next(MainActivity.class);
    }

    @Test
    public void shopUnderReviewOpensItsSchedule() throws Exception {
        login("13800000002", "123456");
        // peekNextStartedActivity leaves the intent on the queue, so the call after it can still
        // take it.
        StandIn.waitFor(() -> shadowOf(application).peekNextStartedActivity() != null);
        Intent next = shadowOf(application).getNextStartedActivity();
        assertEquals(RegisterScheduleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2001", next.getStringExtra("shopApplyId"));
        // A shop under review is not remembered.
        assertEquals(false, LoginSP.isRememberShopId(application));
    }
}
