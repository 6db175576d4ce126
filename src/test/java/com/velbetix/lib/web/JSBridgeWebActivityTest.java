package com.velbetix.lib.web;

import static com.velbetix.app.StandInStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.velbetix.account.ui.bixhome.HomeFragment;
import com.velbetix.account.ui.login.LoginActivity;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.lib.R;
import com.velbetix.lib.network.domain.DynamicDomain;
import com.velbetix.lib.shared.SharedStatusUtils;
import com.velbetix.lib.utils.ShenCeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import exchange.standin.StandInServer;

/** An in-app web page with the JS bridge; the page's jumps and links open app screens. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class JSBridgeWebActivityTest {

    @Test
    public void aPageOpensWithTheAppParametersAndItsJumpsAndLinksOpenAppScreens() throws Exception {
        StandInServer server = StandInStart.start();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            String page = server.getApiUrl() + "/events/spring";
            HomeFragment.startJSBridgeWebActivity(main, ShenCeUtils.TrackPage.HOME_PAGE, "banner", page, "Spring");
            JSBridgeWebActivity web = StandInStart.next(JSBridgeWebActivity.class).get();
            WebView view = web.findViewById(R.id.web);
            String loaded = shadowOf(view).getLastLoadedUrl();
            assertTrue(loaded, loaded.startsWith(page + "?isLogin=0&lang="));
            assertTrue(loaded, loaded.contains("&isApp=1") && loaded.contains("&tpTheme="));

            // the page asks for the login screen through the bridge handler the caller registered
            Object bridge = shadowOf(view).getJavascriptInterface("AndroidJsBridge");
            Method call = bridge.getClass().getMethod("call", String.class, String.class, String.class);
            call.setAccessible(true);
            call.invoke(bridge, "appPushPersonalPostAction", "{\"type\":\"loginJump\"}", "");
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

            // a link to the spot market of a pair opens it in the app instead of the page
            assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, server.getApiUrl() + "/exchange/basic/ETH_USDT"));
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            assertEquals("ETH/USDT", SharedStatusUtils.getPairSelect(RuntimeEnvironment.getApplication(), ""));
            assertEquals("SpotTradeFragment", main.getSupportFragmentManager().findFragmentById(com.velbetix.app.R.id.main_empty).getClass().getSimpleName());

            // so does a link to the USDT futures of a pair
            assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, server.getApiUrl() + "/futures/4/ETH_USDT"));
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            assertEquals("ETH/USDT", SharedStatusUtils.getContractTradeTokenPairs(RuntimeEnvironment.getApplication()));
            assertTrue(!web.isFinishing());

            // once the app knows its web domain, its own page gets the session cookie (set on the page's host from the
            // first dot on), and another site's page gets none
            await(() -> Uri.parse(page).getHost().equals(DynamicDomain.getDynamicDomainHost()));
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
                continue; // the links' hand-overs to the main screen, not followed here
            }
            CookieManager cookies = CookieManager.getInstance();
            HomeFragment.startJSBridgeWebActivity(main, ShenCeUtils.TrackPage.HOME_PAGE, "banner", page, "Spring");
            StandInStart.next(JSBridgeWebActivity.class).get();
            assertTrue(cookies.getCookie(".0.0.1").contains("session_id="));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            HomeFragment.startJSBridgeWebActivity(main, ShenCeUtils.TrackPage.HOME_PAGE, "banner", "https://events.partner.example/spring", "Partner");
            StandInStart.next(JSBridgeWebActivity.class).get();
            assertNull(cookies.getCookie(".partner.example"));
        } finally {
            server.close();
        }
    }
}
