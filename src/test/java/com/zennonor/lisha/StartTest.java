/*
 * Drives SplashActivity on Robolectric along its two start paths. One is a first launch that must
 * show and accept the privacy agreement. The other is a launch with the agreement already given
 * and a login already stored. Both wait until the splash starts MainActivity.
 */
package com.zennonor.lisha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.zennonor.lisha.ui.SplashActivity;
import com.zennonor.lisha.ui.main.MainActivity;
import com.zennonor.lisha.utils.MMKVTools;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends AppTestBase {
    @Test
    public void privacyAgreementLeadsToMainScreen() {
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = c.get();
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("PrivacyAgreementDialogF");
        dialog.requireView().findViewById(R.id.tvOk).performClick();
        // This is the same flag that the second test sets in advance to skip the dialog.
        assertTrue(MMKVTools.getInstance().getBoolean("user_privacy_agreement"));
        Intent[] started = new Intent[1];
        // The splash starts MainActivity asynchronously, so the next started intent is polled. The
        // one-element array lets the lambda pass back the intent it found.
        waitFor(() -> (started[0] = nextStarted(splash)) != null);
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        // Building MainActivity from that intent checks that it can start with what the splash
        // passed it.
        Robolectric.buildActivity(MainActivity.class, started[0]).setup();
    }

    @Test
    public void savedUserIsRefreshedBeforeMainScreen() {
        MMKVTools.getInstance().putBoolean("user_privacy_agreement", true);
        // The login goes through the app's net layer and stores the user, so the splash finds a
        // saved user.
        String token = login("13800000001", "lisha123").getToken();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted(splash)) != null);
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        // The stored token is still the one from login after the splash has run.
        assertEquals(token, MMKVTools.getInstance().getToken());
    }
}
