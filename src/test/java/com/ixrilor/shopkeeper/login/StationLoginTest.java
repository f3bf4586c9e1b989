/*
 * Works LoginActivity through its account and password fields and its CircularProgressButton while
 * the StandIn server answers. setUp starts the server and builds the screen before each test. The
 * first test walks the checks in order: empty account, empty password, wrong password, then an
 * unreachable server. It reads each outcome from the latest toast and the button's progress. The
 * other tests check the sign-up route and that a good login stores the shop in PrefsUtil and opens
 * the main screen.
 */
package com.ixrilor.shopkeeper.login;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.system.PhoneCheckActivity;
import com.ixrilor.shopkeeper.StandIn;
import com.ixrilor.shopkeeper.util.CircularProgressButton;
import com.ixrilor.shopkeeper.util.PrefsUtil;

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
 * The older version's station login, through its request layer on the application's Volley queue.
 */
@RunWith(RobolectricTestRunner.class)
public class StationLoginTest {

    private final Application application = RuntimeEnvironment.getApplication();
    private LoginActivity login;
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Looks up the field on the activity built in setUp, so it is only usable after setUp has run.
     */
    private void type(int id, String text) {
        ((TextView) login.findViewById(id)).setText(text);
    }

    @Test
    public void emptyAccountOrPasswordIsRefusedAndAWrongPasswordGetsTheServersMessage() throws Exception {
        // With both fields empty the account message comes first, so the account is checked before
        // the password.
        StandIn.click(login.findViewById(R.id.button_login));
        assertEquals(application.getString(R.string.hint_input_username), ShadowToast.getTextOfLatestToast());
        type(R.id.input_username, "13800000001");
        StandIn.click(login.findViewById(R.id.button_login));
        assertEquals(application.getString(R.string.hint_input_password), ShadowToast.getTextOfLatestToast());

        type(R.id.input_password, "654321");
        final CircularProgressButton button = login.findViewById(R.id.button_login);
        StandIn.click(button);
        StandIn.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a refused login the button is left at progress -1 and the password field is
        // enabled again.
        assertEquals(-1, button.getProgress());
        assertEquals(true, login.findViewById(R.id.input_password).isEnabled());
        // Editing the account makes the button ready to log in again.
        type(R.id.input_username, "13800000002");
        // Editing the account brings the progress back to 0.
        assertEquals(0, button.getProgress());

        // With the server stopped, the next request fails at the network level. That shows the
        // generic network error and leaves the button at -1 again.
        server.stop();
        StandIn.click(button);
        StandIn.waitFor(() -> application.getString(R.string.app_net_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(-1, button.getProgress());
    }

    @Test
    public void signUpOpensTheShopRegistration() {
        StandIn.click(login.findViewById(R.id.button_sign_up));
        // The registration path carries request 1 in its intent; getting the default 0 would mean
        // the extra is missing.
        assertEquals(1, StandIn.next(PhoneCheckActivity.class).getIntExtra("request", 0));
    }

    @Test
    public void theStationIsSavedAndTheMainScreenOpens() throws Exception {
        type(R.id.input_username, "13800000001");
        type(R.id.input_password, "123456");
        StandIn.click(login.findViewById(R.id.button_login));
        StandIn.waitFor(login::isFinishing);
        Intent next = shadowOf(application).getNextStartedActivity();
        // Checked by name string; this MainActivity is in the root package, not in the
        // activity.main package the register tests use.
        assertEquals("com.ixrilor.shopkeeper.MainActivity", next.getComponent().getClassName());
        // A good login stores shop_id, shop_name and shop_logo; the logo is kept as a full URL
        // ending in the server's static path.
        assertEquals("1001", PrefsUtil.getString("shop_id"));
        assertEquals("幸福小厨（人民路店）", PrefsUtil.getString("shop_name"));
        assertEquals(true, PrefsUtil.getString("shop_logo").endsWith("/static/shop-1001.png"));
    }
}
