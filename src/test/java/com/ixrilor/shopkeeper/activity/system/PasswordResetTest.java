/*
 * Covers the forgotten-password flow across PhoneCheckActivity and PasswordBackActivity against
 * the server from StandIn.start. The full path requests a code, waits for the countdown, and reads
 * the code the server stored in state.codes. The intent then started opens PasswordBackActivity,
 * which sets the new password that is checked in state.accounts. Other tests check that local
 * rules stop a bad phone, a missing code, a short password or a mismatch before sending. A wrong
 * code must show the server's message and keep the screen open.
 */
package com.ixrilor.shopkeeper.activity.system;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Forgotten password: PhoneCheckActivity gets an SMS code, PasswordBackActivity sets the new
 * password with it.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {

    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * Kept so the tests can read the sent code and the stored password from server.state.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    /**
     * Sets text straight on the EditText with the given id in any activity.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void codeCountdownThenNewPasswordLogsIn() throws Exception {
        // The request extra of 0 selects the reset flow in PhoneCheckActivity.
        PhoneCheckActivity phoneCheck = Robolectric.buildActivity(PhoneCheckActivity.class,
                new Intent(application, PhoneCheckActivity.class).putExtra("request", 0)).setup().get();
        type(phoneCheck, R.id.editText_phone, "13800000001");
        StandIn.click(phoneCheck.findViewById(R.id.button_code));
        Button codeButton = phoneCheck.findViewById(R.id.button_code);
        // A countdown text with 59 seconds left shows the code was sent, and the button stays
        // disabled while the countdown runs.
        StandIn.waitFor(() -> codeButton.getText().toString().equals("59s后重新发送"));
        assertEquals(false, codeButton.isEnabled());

        // The code is read from server state for that phone number, so no SMS is needed.
        String code = server.state.getAsJsonObject("codes").get("13800000001").getAsString();
        type(phoneCheck, R.id.editText_code, code);
        StandIn.click(phoneCheck.findViewById(R.id.button_submit));
        // The submit starts PasswordBackActivity, and that same intent, with its extras, builds
        // the next screen.
        Intent next = shadowOf(application).getNextStartedActivity();
        assertEquals(PasswordBackActivity.class.getName(), next.getComponent().getClassName());

        PasswordBackActivity passwordBack = Robolectric.buildActivity(PasswordBackActivity.class, next).setup().get();
        type(passwordBack, R.id.editText_password_new, "654321");
        type(passwordBack, R.id.editText_password_confirm, "654321");
        StandIn.click(passwordBack.findViewById(R.id.button_submit));
        StandIn.waitFor(passwordBack::isFinishing);
        assertEquals(application.getString(R.string.password_reset_success), ShadowToast.getTextOfLatestToast());
        // A successful reset closes the phone check screen as well as the password screen.
        assertEquals("the phone check screen closes too", true, phoneCheck.isFinishing());
        // The first account in the server's state now has the new password.
        assertEquals("654321", server.state.getAsJsonArray("accounts").get(0).getAsJsonObject().get("password").getAsString());
    }

    @Test
    public void phoneAndPasswordRulesStopBeforeSending() {
        // Built without extras, as none of these checks reach the server.
        PhoneCheckActivity phoneCheck = Robolectric.buildActivity(PhoneCheckActivity.class).setup().get();
        type(phoneCheck, R.id.editText_phone, "1380000");
        StandIn.click(phoneCheck.findViewById(R.id.button_code));
        // A 7-digit phone number is refused before any code is requested.
        assertEquals(application.getString(R.string.login_phone_check), ShadowToast.getTextOfLatestToast());
        type(phoneCheck, R.id.editText_phone, "13800000001");
        StandIn.click(phoneCheck.findViewById(R.id.button_submit));
        // A valid phone with no code typed is refused, and nothing is started.
        assertEquals(application.getString(R.string.phone_check_code), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(application).getNextStartedActivity());

        PasswordBackActivity passwordBack = Robolectric.buildActivity(PasswordBackActivity.class).setup().get();
        type(passwordBack, R.id.editText_password_new, "12345");
        StandIn.click(passwordBack.findViewById(R.id.button_submit));
        // A 5-character password is refused by the new-password rule.
        assertEquals(application.getString(R.string.password_reset_new), ShadowToast.getTextOfLatestToast());
        type(passwordBack, R.id.editText_password_new, "123456");
        type(passwordBack, R.id.editText_password_confirm, "1234567");
        StandIn.click(passwordBack.findViewById(R.id.button_submit));
        // Passwords that differ are refused with the not-same hint.
        assertEquals(application.getString(R.string.password_reset_not_same), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() throws Exception {
        PasswordBackActivity passwordBack = Robolectric.buildActivity(PasswordBackActivity.class,
                new Intent(application, PasswordBackActivity.class).putExtra("mobile", "13800000001").putExtra("code", "000000")).setup().get();
        type(passwordBack, R.id.editText_password_new, "654321");
        type(passwordBack, R.id.editText_password_confirm, "654321");
        StandIn.click(passwordBack.findViewById(R.id.button_submit));
        StandIn.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // On that error the screen stays open.
        assertEquals(false, passwordBack.isFinishing());
    }
}
