package com.velbetix.account.ui.aboutus.checkupdate;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velbetix.account.R;
import com.velbetix.account.SecurityFlow;
import com.velbetix.account.StandInTest;
import com.velbetix.account.ui.aboutus.AboutUsActivity;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The stand-in has a newer version than the app's 1.0.0: the drawer's check at start shows
 * the optional update dialog, which closes; once the app is below the minimum version, About's
 * check shows the forced one, which stays, and its update opens the stand-in's download URL.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class CheckUpdateDialogTest extends StandInTest {
    @Test
    public void optionalThenForcedUpdate() {
        JsonObject version = server.getData().getAsJsonObject("static").getAsJsonObject("pu/app/versionInfo");
        synchronized (server.getExchange()) {
            version.addProperty("version", "1.2.0");
            version.addProperty("comment_en", "Faster charts");
            // Released to every device (the gray-release share admits all 100 buckets).
            version.addProperty("grayscale_value", 99);
        }
        MainActivity main = StandInStart.main();
        StandInStart.await(() -> update() != null);
        Dialog optional = update();
        assertEquals(main.getString(R.string.bac_find_new_version, "1.2.0"), text(optional, R.id.tv_version_code));
        assertEquals("Faster charts", text(optional, R.id.tv_version_des));
        assertEquals(View.VISIBLE, optional.findViewById(R.id.tv_bottom_cancel).getVisibility());
        optional.findViewById(R.id.tv_bottom_cancel).performClick();
        assertFalse(optional.isShowing());

        // The minimum version is now above the app's: About's check shows the forced dialog.
        synchronized (server.getExchange()) {
            version.addProperty("min_version", "1.1.0");
        }
        SecurityFlow.tapDrawerItem(main, R.id.ll_about);
        AboutUsActivity about = StandInStart.next(AboutUsActivity.class).get();
        about.findViewById(R.id.ll_check_update).performClick();
        StandInStart.await(() -> update() != null && update() != optional);
        Dialog forced = update();
        assertEquals(View.GONE, forced.findViewById(R.id.tv_bottom_cancel).getVisibility());
        forced.onBackPressed();
        assertTrue(forced.isShowing());
        forced.findViewById(R.id.tv_begin_loadapk).performClick();
        Intent browser = shadowOf(about).getNextStartedActivity();
        while (browser != null && !Intent.ACTION_VIEW.equals(browser.getAction())) browser = shadowOf(about).getNextStartedActivity();
        assertTrue(browser.getDataString(), browser.getDataString().startsWith(server.getApiUrl() + "/download/app-1.2.0.apk?ts="));
        assertTrue(forced.isShowing());
    }

    /** The update dialog on screen, if one is. */
    private static Dialog update() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tv_version_des) != null) return d;
        }
        return null;
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
