package com.velbetix.account.ui.aboutus.checkupdate;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velbetix.account.R;
import com.velbetix.account.ui.aboutus.AboutUsActivity;
import com.velbetix.account.ui.bixhome.HomeFragment;
import com.velbetix.account.ui.news.NewsActivityTest;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import exchange.standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 39: the stand-in has a newer version: About's check shows the optional update dialog; once
 * the app's version is below the minimum, the forced one;
 * the update is downloaded from the stand-in's URL by the device's browser.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class CheckUpdateDialogTest {
    private StandInServer server;

    @Before
    public void startServer() throws IOException {
        server = StandInStart.start();
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void optionalThenForcedUpdate() {
        JsonObject version = server.getData().getAsJsonObject("static").getAsJsonObject("pu/app/versionInfo");
        version.addProperty("version", "1.2.0");
        version.addProperty("comment_en", "Faster charts");
        MainActivity main = NewsActivityTest.startMain();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(com.velbetix.app.R.id.main_empty);
        home.requireView().findViewById(R.id.show_drawer_icon).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.ll_about).performClick();
        AboutUsActivity about = StandInStart.next(AboutUsActivity.class).get();

        about.findViewById(R.id.ll_check_update).performClick();
        for (int i = 0; i < 400 && update() == null; i++) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertTrue("toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " version " + com.blankj.utilcode.util.AppUtils.getAppVersionName()
                + " dialogs " + ShadowDialog.getShownDialogs(), update() != null);
        Dialog optional = update();
        assertEquals(main.getString(R.string.bac_find_new_version, "1.2.0"), text(optional, R.id.tv_version_code));
        assertEquals("Faster charts", text(optional, R.id.tv_version_des));
        assertEquals(View.VISIBLE, optional.findViewById(R.id.tv_bottom_cancel).getVisibility());
        optional.findViewById(R.id.tv_bottom_cancel).performClick();
        assertFalse(optional.isShowing());

        // The minimum version is now above the app's: the check shows the forced dialog.
        version.addProperty("min_version", "1.1.0");
        about.findViewById(R.id.ll_check_update).performClick();
        NewsActivityTest.await(() -> update() != null);
        Dialog forced = update();
        assertEquals(View.GONE, forced.findViewById(R.id.tv_bottom_cancel).getVisibility());
        forced.onBackPressed();
        assertTrue(forced.isShowing());

        forced.findViewById(R.id.tv_begin_loadapk).performClick();
        Intent browser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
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
