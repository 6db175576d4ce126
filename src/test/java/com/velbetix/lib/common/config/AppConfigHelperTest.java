package com.velbetix.lib.common.config;

import com.velbetix.account.R;
import com.velbetix.account.ui.bixhome.HomeFragment;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.lib.common.utils.SharedUtil;
import com.velbetix.lib.config.ServerUrls;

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

/**
 * This build has the developer tools off (AppConfig.IS_ENABLE_DEV_TOOLS), so the drawer's
 * long presses (environment and websocket switches) open nothing, a stored test mode is not
 * taken, and the app stays on its production resource host.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class AppConfigHelperTest {
    /**
     * Set in startServer and closed in stopServer, so each test gets a server of its own even when
     * it fails.
     */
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
    public void developerSwitchesStayOff() {
        MainActivity main = StandInStart.main();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(com.velbetix.app.R.id.main_empty);
        home.requireView().findViewById(R.id.show_drawer_icon).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Counted before the long presses because earlier screens may already have shown dialogs,
        // so only an increase counts.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // performLongClick returns false when no long-click listener consumed the press.
        assertFalse(main.findViewById(R.id.switchTestLayout).performLongClick());
        assertFalse(main.findViewById(R.id.iv_user_icon_default).performLongClick());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // Asking for mode 2 leaves both the saved mode and AppConfig.TEST_MODE at 0.
        AppConfigHelper.switchTestMode(2);
        assertEquals(0, SharedUtil.getTestMode());
        assertEquals(0, AppConfig.TEST_MODE);
        assertEquals("https://res.exchange.example/", ServerUrls.getResourceUrl());
    }
}
