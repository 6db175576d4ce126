/*
 * Checks the floating price window end to end. Three pairs are favourited from the spot tab. The
 * floating page's switch asks for overlay permission when it lacks it, and once permission is
 * granted, a window added through WindowManager lists the favourites with live prices. A trade on
 * the server's market moves a price in the window, the settings dialog's count picker cuts the
 * rows to two, and switching off removes the window. window and rows read that overlay through
 * Robolectric's ShadowWindowManagerImpl and give null or an empty list when it is absent, so await
 * can poll them.
 */
package com.velbetix.market.ui.market;

import static com.velbetix.app.StandInStart.await;
import static com.velbetix.market.ui.market.v2.MarketFragmentTest.pairs;
import static com.velbetix.market.ui.market.v2.MarketFragmentTest.screenshot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.lib.db.FloatingCoinManager;
import com.velbetix.lib.widget.switch_button.SwitchButton;
import com.velbetix.market.R;
import com.velbetix.market.ui.market.v2.MarketFavoriteListFragmentTest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import exchange.standin.StandInServer;

/** The floating price window: switch on (overlay permission), count, live prices of the favourites. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class FloatingMarketActivityTest {

    @Test
    public void switchOnShowsTheFavouritesLiveInTheWindowAndTheCountLimitsIt() throws Exception {
        StandInServer server = StandInStart.start();
        try {
            MainActivity main = StandInStart.main();
            View market = com.velbetix.market.ui.market.v2.MarketFragmentTest.openMarket(main);
            TabLayout tabs = market.findViewById(R.id.tab_main);
            tabs.getTabAt(2).view.performClick();
            com.velbetix.market.ui.market.v2.MarketFragmentTest.frames(main, 60);
            RecyclerView spot = com.velbetix.market.ui.market.v2.MarketFragmentTest.currentList(market);
            // Waiting for all five spot rows means each of the three pairs has a bound row before
            // it is long-pressed.
            await(() -> pairs(spot).size() == 5);
            // Favourited in the order BTC, ETH, XRP. The window later lists them newest first, so
            // XRP/USDT leads.
            for (String pair : new String[]{"BTC/USDT", "ETH/USDT", "XRP/USDT"}) {
                MarketFavoriteListFragmentTest.row(spot, pair).performLongClick();
                com.velbetix.market.ui.market.v2.MarketFragmentTest.popup().getContentView().findViewById(R.id.pop_market_root_layt).performClick();
            }

            market.findViewById(R.id.iv_floating_market).performClick();
            // The controller is kept so the page can later be paused and resumed, as on returning
            // from the permission screen.
            ActivityController<FloatingMarketActivity> controller = StandInStart.next(FloatingMarketActivity.class);
            FloatingMarketActivity floating = controller.get();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            SwitchButton on = floating.findViewById(R.id.permissionSwitchButton);
            assertFalse(on.isChecked());
            screenshot(floating, "floating-market");

            // No overlay permission yet: switching on asks for it, and no window shows.
            ShadowSettings.setCanDrawOverlays(false);
            on.performClick();
            // With overlays denied, the click starts the system overlay-permission screen, read
            // back as the next started intent.
            Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
            // The stored floating flag is already on even though no window exists yet.
            assertTrue(FloatingCoinManager.getFloatingMarket());
            assertEquals(null, window());

            // Granted and back: the window shows the first three favourites with their prices.
            ShadowSettings.setCanDrawOverlays(true);
            // Pause and then resume replay a return from the settings screen with overlays now
            // allowed; the window must appear after this.
            controller.pause().resume();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertTrue(on.isChecked());
            assertNotNull(window());
            // Rows read name|price|change, and startsWith leaves the change part unchecked. XRP,
            // favourited last, is first at 0.52.
            await(() -> rows().size() == 3 && rows().get(0).startsWith("XRP/USDT|0.52"));
            // The row list is the failure message, so a wrong order shows what was there.
            assertTrue(rows().toString(), rows().get(1).startsWith("ETH/USDT|3200") && rows().get(2).startsWith("BTC/USDT|65000"));

            // A trade on the stand-in moves XRP; the window follows.
            server.getExchange().getMarket().trade("XRP_USDT", new BigDecimal("0.61"), BigDecimal.TEN, true);
            // Polls until the window's XRP row shows the 0.61 price pushed from the server.
            await(() -> rows().get(0).startsWith("XRP/USDT|0.61"));

            // Settings: two pairs a page.
            floating.findViewById(R.id.settingImageView).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // The dialog is looked up by its tag after a second of idling, once its fragment
            // transaction has run.
            DialogFragment settings = (DialogFragment) floating.getSupportFragmentManager().findFragmentByTag("FloatingMarketSettingDialog");
            TextView count = settings.requireView().findViewById(R.id.floatingCountView);
            // The label formats the current count, which is 3 at this point.
            assertEquals(floating.getString(R.string.bmk_s_count_floating, "3"), count.getText().toString());
            count.performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            DialogFragment counts = (DialogFragment) floating.getSupportFragmentManager().findFragmentByTag(FloatingMarketCountDialog.class.getName());
            screenshot(floating, "floating-market-count");
            ((ViewGroup) counts.requireView().findViewById(R.id.countLayout)).getChildAt(1).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // Clicking the countLayout's second child makes the stored count, the settings label
            // and the window all change to 2.
            assertEquals(2, FloatingCoinManager.getFloatingCount());
            assertEquals(floating.getString(R.string.bmk_s_count_floating, "2"), count.getText().toString());
            // The window drops from three rows to two.
            await(() -> rows().size() == 2);

            // Off: the window goes.
            on.performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // Switching off clears the stored flag as well as removing the window.
            assertFalse(FloatingCoinManager.getFloatingMarket());
            assertEquals(null, window());
        } finally {
            // Closed in finally so a failed assertion still frees the server.
            server.close();
        }
    }

    /** The floating window among the views added to the window manager, or null. */
    static View window() {
        // Asks Robolectric's shadow of the window manager for every view added to it. It returns
        // the first view that holds marketContainer and is still attached, so detached windows
        // count as no window.
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        ShadowWindowManagerImpl shadow = Shadow.extract(wm);
        for (View view : shadow.getViews()) {
            if (view.findViewById(R.id.marketContainer) != null && view.isAttachedToWindow()) {
                return view;
            }
        }
        return null;
    }

    /** The window's rows: "name|price|change". */
    static List<String> rows() {
        List<String> out = new ArrayList<>();
        View window = window();
        // No window gives an empty list, so size and get checks inside await keep polling instead
        // of finding a null.
        if (window == null) {
            return out;
        }
        ViewGroup container = window.findViewById(R.id.marketContainer);
        // One entry per child of marketContainer, in display order. Each child needs all three
        // text views, or the lookup fails.
        for (int i = 0; i < container.getChildCount(); i++) {
            View row = container.getChildAt(i);
            out.add(((TextView) row.findViewById(R.id.nameTextView)).getText() + "|" + ((TextView) row.findViewById(R.id.priceTextView)).getText()
                    + "|" + ((TextView) row.findViewById(R.id.changeTextView)).getText());
        }
        return out;
    }
}
