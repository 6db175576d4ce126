/*
 * Starts the app through StandInStart against a fresh server whose static answers are edited
 * before launch, then walks the main screen: the limited-region dialog, the drawer, the five tabs,
 * Funds while logged out, the notification prompt and back to exit. The server is started before
 * each test and closed after it. The test depends on the looper clock: the notification prompt
 * comes after 3 s of idling, and the second back press must fall within 2 s of the first. titled,
 * frames, click and shown are small helpers that find a dialog by title, draw a second of frames,
 * click and then idle, and return the single visible tab.
 */
package com.velbetix.app.ui.main;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.velbetix.account.ui.bixhome.HomeFragment;
import com.velbetix.account.ui.login.LoginActivity;
import com.velbetix.account.widget.dialog.OpenNotificationDialog;
import com.velbetix.app.R;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.startpage.SplashActivity;
import com.velbetix.lib.widget.FullScreenDrawerLayout;
import com.velbetix.market.ui.market.v2.MarketFragment;
import com.velbetix.trade.contract.ContractRootFragment;
import com.velbetix.trade.spot.SpotTradeFragment;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import exchange.standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.velbetix.app.StandInStart.await;

/**
 * The main shell reached from the splash, with the server limiting the region and the
 * notifications off: the region dialog, the five tabs, the drawer on Home only, Funds asking for
 * login when logged out, the notification prompt, back twice.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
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
    public void tabsDrawerLoginPromptsAndBack() {
        // The visit_limit object is edited in place under the static answer for pu/app/getConfigs
        // before StandInStart.main, so the app reads level 2 when it fetches its configs.
        JsonObject limit = server.getData().getAsJsonObject("static").getAsJsonObject("pu/app/getConfigs")
                .getAsJsonObject("setting").getAsJsonObject("visit_limit");
        limit.addProperty("level", 2);
        Context app = RuntimeEnvironment.getApplication();
        // Notifications are turned off before launch so that the open-notification prompt becomes
        // due.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainActivity main = StandInStart.main();

        // The server limits the region: the blocking dialog comes up on resume (under load, after the notification prompt).
        String limited = main.getString(R.string.bcm_stop_service_limit_area);
        // Dialogs are searched again on each poll because under load the region dialog can come
        // after the notification prompt.
        await(() -> titled(limited) != null);
        titled(limited).dismiss();

        FullScreenDrawerLayout drawer = main.findViewById(R.id.drawer_container);
        assertTrue(shown(main) instanceof HomeFragment);
        shown(main).requireView().findViewById(R.id.show_drawer_icon).performClick();
        // The drawer moves only as it is drawn, so frames() is needed before isDrawerOpen reports
        // the new state; the same holds after the back press.
        frames(main);
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        // With the drawer open, back closes the drawer and does not leave the screen.
        main.onBackPressed();
        frames(main);
        assertFalse(drawer.isDrawerOpen(Gravity.END));

        click(main, R.id.main_btn_market);
        assertTrue(shown(main) instanceof MarketFragment);
        // The drawer is locked closed on other tabs and unlocked again on Home, as the assertion
        // after the Home click shows.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(Gravity.END));
        click(main, R.id.main_btn_trade);
        assertTrue(shown(main) instanceof SpotTradeFragment);
        click(main, R.id.main_btn_contract);
        assertTrue(shown(main) instanceof ContractRootFragment);
        click(main, R.id.main_btn_home);
        assertTrue(shown(main) instanceof HomeFragment);
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(Gravity.END));
        com.velbetix.account.ui.bixhome.HomeFragmentTest.snap("MainActivity-main", main.getWindow().getDecorView());

        // Logged out, Funds opens the login page and the tab stays.
        click(main, R.id.main_btn_funds);
        // The Funds click must have started LoginActivity, while the main container still shows
        // Home.
        Intent login = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(shown(main) instanceof HomeFragment);

        // Notifications are off: the prompt shows 3 s after start.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // get() throws NoSuchElementException when no showing OpenNotificationDialog exists after
        // the 3 s wait.
        Dialog notify = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof OpenNotificationDialog && d.isShowing()).findFirst().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        com.velbetix.account.ui.bixhome.HomeFragmentTest.snap("MainActivity-notify", notify.getWindow().getDecorView());
        assertTrue(com.velbetix.account.ui.bixhome.HomeFragmentTest.texts(notify.getWindow().getDecorView()).endsWith(main.getString(R.string.bac_open_notification_confirm) + "|"));

        // The first back only warns, the second within 2 s leaves.
        main.onBackPressed();
        // 200 ms lets the toast show and keeps the next press well inside the 2 s window.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(main.getString(R.string.bac_press_again_to_exit_app),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        main.onBackPressed();
        assertTrue(shadowOf(main).isTaskMovedToBack());
    }

    /** The dialog on screen with the title, if one is. */
    private static Dialog titled(String title) {
        // Only dialogs that are still showing and have a dialog_title view count; contentEquals
        // compares the characters, so any styling on the title does not matter.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView t = d.isShowing() ? d.findViewById(R.id.dialog_title) : null;
            if (t != null && title.contentEquals(t.getText())) return d;
        }
        return null;
    }

    /** A second of frames: the drawer slides as it is drawn. */
    private static void frames(MainActivity main) {
        // A 1×1 bitmap keeps each draw cheap; 60 frames of 16 ms advance the clock by 960 ms,
        // close to a second.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            main.getWindow().getDecorView().draw(canvas);
        }
    }

    private static void click(MainActivity main, int button) {
        main.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The tab fragment the main container shows. */
    private static Fragment shown(MainActivity main) {
        // Walks every fragment in the manager; the assert fails if two visible fragments share the
        // main container, and null is returned when none does.
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_empty && f.isAdded() && !f.isHidden()) {
                assertEquals(null, shown);
                shown = f;
            }
        }
        return shown;
    }
}
