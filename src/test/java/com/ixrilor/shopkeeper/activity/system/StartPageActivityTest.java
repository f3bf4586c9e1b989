/*
 * Checks where the start page sends the user. With the storage and audio permissions granted it
 * opens login, or opens the main screen when a shop id is saved. When a permission is denied, the
 * settings dialog appears instead. startAndWait builds the activity and advances the main looper
 * by two seconds, so any delayed navigation has run before the assertions.
 */
package com.ixrilor.shopkeeper.activity.system;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.StandIn;
import com.ixrilor.shopkeeper.activity.main.MainActivity;
import com.ixrilor.shopkeeper.shared.LoginSP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartPageActivityTest {

    private final Application application = RuntimeEnvironment.getApplication();

    private StartPageActivity startAndWait() {
        StartPageActivity activity = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        // If the start page waited longer than these two seconds, StandIn.next would find no
        // started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        return activity;
    }

    private void grant() {
        // Grants the same two permissions that the refusal test reports back; without them the
        // start page asks for permissions instead of navigating.
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.MODIFY_AUDIO_SETTINGS);
    }

    @Test
    public void withoutSavedShopGoesToLogin() {
        grant();
        startAndWait();
        StandIn.next(LoginActivity.class);
    }

    @Test
    public void withSavedShopGoesToMain() {
        grant();
        // A saved shop id is what switches the route from login to the main screen.
        LoginSP.saveShopId(application, "1001");
        StartPageActivity activity = startAndWait();
        StandIn.next(MainActivity.class);
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void refusedPermissionShowsTheSettingsDialog() {
        StartPageActivity activity = startAndWait();
        // With nothing granted, the first started intent is the permission request. Consuming it
        // here means the final null check only sees intents started afterwards.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(application).getNextStartedActivity().getAction());
        // Request code 10, with one permission denied and one granted; that single denial is
        // enough to bring up the dialog.
        activity.onRequestPermissionsResult(10, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.MODIFY_AUDIO_SETTINGS},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(application.getString(R.string.app_permissions), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(application).getNextStartedActivity());
    }
}
