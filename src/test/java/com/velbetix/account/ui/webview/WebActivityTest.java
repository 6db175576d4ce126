/*
 * Opens two web pages from the account drawer and checks, for each, the URL the web view loaded,
 * the title handed over in the "intent_title" extra, and that the back arrow finishes the page.
 * The help page is checked against a fixed URL pattern straight away. The fee page is opened only
 * after the app's web domain equals the server's API URL, because the test expects its URL to
 * start with that domain. StandInStart.next takes the oldest unread start intent, so each click
 * must come before the matching next() call.
 */
package com.velbetix.account.ui.webview;

import android.view.View;
import android.webkit.WebView;

import com.velbetix.account.R;
import com.velbetix.account.StandInTest;
import com.velbetix.account.ui.bixhome.HomeFragment;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.lib.web.JSBridgeWebActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The help centre and the fee-level page from the account drawer open at their
 * URLs (the fee page on the web domain the stand-in hands out), with a back arrow and a web view
 * of a size.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class WebActivityTest extends StandInTest {
    @Test
    public void helpCentreAndFeeLevelPages() {
        MainActivity main = StandInStart.main();
        // The cast assumes Home is the tab shown after start; any other fragment in the main
        // container would throw ClassCastException here.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(com.velbetix.app.R.id.main_empty);
        home.requireView().findViewById(R.id.show_drawer_icon).performClick();
        // Runs the main-looper tasks that are due, so the drawer has handled the icon click before
        // its items are clicked.
        ShadowLooper.idleMainLooper();

        main.findViewById(R.id.ll_help).performClick();
        WebActivity help = StandInStart.next(WebActivity.class).get();
        String url = shadowOf((WebView) help.findViewById(R.id.web)).getLastLoadedUrl();
        // The URL is passed as the message so a failure shows what was loaded; the pattern accepts
        // any segment of letters, digits and hyphens after hc/ and anything after the category
        // number.
        assertTrue(url, url.matches("https://support\\.exchange\\.example/hc/[a-zA-Z0-9-]+/categories/4662266924574.*"));
        assertEquals(help.getString(R.string.bac_help_center), help.getIntent().getStringExtra("intent_title"));
        help.findViewById(R.id.iv_nav_back).performClick();
        // finish() sets isFinishing at once, so the arrow is checked without driving the page's
        // lifecycle further.
        assertTrue(help.isFinishing());

        // Advances the main-looper clock by a second, running tasks posted with delays up to then,
        // before the domain is polled.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The app takes its web domain from the stand-in's line answer once its speed test reaches it.
        StandInStart.await(() -> com.velbetix.lib.config.ServerUrls.getDomain().equals(server.getApiUrl()));
        main.findViewById(R.id.cl_rate_level).performClick();
        JSBridgeWebActivity fee = StandInStart.next(JSBridgeWebActivity.class).get();
        WebView web = fee.findViewById(R.id.web);
        String feeUrl = shadowOf(web).getLastLoadedUrl();
        // Both conditions must hold: the URL begins with the API URL plus a slash and has
        // "/rate-list" somewhere after it, whatever else the app adds.
        assertTrue(feeUrl, feeUrl.startsWith(server.getApiUrl() + "/") && feeUrl.contains("/rate-list"));
        assertEquals(fee.getString(R.string.bac_rate_level), fee.getIntent().getStringExtra("intent_title"));
        // A view that was never laid out reports a width and height of 0, so the size check below
        // fails unless this layout work has run.
        ShadowLooper.idleMainLooper();
        View back = fee.findViewById(R.id.iv_nav_back);
        assertTrue(back.getWidth() > 0 && back.getHeight() > 0);
        assertEquals(View.VISIBLE, web.getVisibility());
        back.performClick();
        assertTrue(fee.isFinishing());
    }
}
