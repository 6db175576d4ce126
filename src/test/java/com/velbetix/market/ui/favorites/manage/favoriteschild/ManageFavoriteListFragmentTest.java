/*
 * Logs the demo account in and checks that favourites changed in the app reach the server's
 * per-user list, which fav reads directly. The steps run in a fixed order. First the account's
 * list shows. Then LTC is added from the spot tab's long-press pop-up, and ETH is pinned and the
 * new order is reported. Last, the manage screen selects all and deletes. Each step waits with
 * await or awaitPairs, drawing frames so that pager scrolls settle, because the results reach the
 * list and the server asynchronously.
 */
package com.velbetix.market.ui.favorites.manage.favoriteschild;

import static com.velbetix.app.StandInStart.await;
import static com.velbetix.market.ui.market.v2.MarketFragmentTest.awaitPairs;
import static com.velbetix.market.ui.market.v2.MarketFragmentTest.frames;
import static com.velbetix.market.ui.market.v2.MarketFragmentTest.pairs;
import static com.velbetix.market.ui.market.v2.MarketFragmentTest.screenshot;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.market.R;
import com.velbetix.market.ui.market.v2.MarketFavoriteListFragmentTest;
import com.velbetix.market.ui.market.v2.MarketFragmentTest;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

import exchange.standin.StandInServer;
import exchange.standin.User;

/**
 * Favourites, logged in: the stand-in keeps the favourites. The demo account's list shows after login;
 * a pair added from a market list, a pin to the top and a manage-screen delete of all reach it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class ManageFavoriteListFragmentTest {

    @Test
    public void loggedInTheServerKeepsTheFavourites() throws Exception {
        StandInServer server = StandInStart.start();
        try {
            MainActivity main = StandInStart.main();
            main.findViewById(com.velbetix.app.R.id.main_btn_funds).performClick();
            StandInStart.logIn("demo@example.com", "Demo1234");

            View market = MarketFragmentTest.openMarket(main);
            TabLayout tabs = market.findViewById(R.id.tab_main);
            frames(main, 60);
            RecyclerView favourites = MarketFragmentTest.favouriteList(market);
            // awaitPairs compares the whole list as one string, so a missing or extra pair, or a
            // different order, fails the step.
            awaitPairs(main, favourites, "[BTC/USDT, ETH/USDT, 4BTC/USDT]");

            // A spot list's long press adds LTC: the stand-in keeps it first.
            tabs.getTabAt(2).view.performClick();
            // Tab index 2 is the spot page. Sixty frames let the pager scroll to it before
            // currentList picks the page shown.
            frames(main, 60);
            RecyclerView spot = MarketFragmentTest.currentList(market);
            await(() -> pairs(spot).contains("LTC/USDT"));
            MarketFavoriteListFragmentTest.row(spot, "LTC/USDT").performLongClick();
            MarketFragmentTest.popup().getContentView().findViewById(R.id.pop_market_root_layt).performClick();
            // The server keeps pairs with an underscore (LTC_USDT), while rows show LTC/USDT. The
            // await passes only once the add request has been handled there.
            await(() -> fav(server).contains("LTC_USDT"));
            tabs.getTabAt(0).view.performClick();
            frames(main, 60);
            // Back on the favourites tab, the reloaded list must put LTC ahead of the account's
            // three pairs.
            awaitPairs(main, favourites, "[LTC/USDT, BTC/USDT, ETH/USDT, 4BTC/USDT]");

            // Pin ETH to the top; leaving the Market tab reports the order to the stand-in.
            MarketFavoriteListFragmentTest.row(favourites, "ETH/USDT").performLongClick();
            MarketFragmentTest.popup().getContentView().findViewById(R.id.iv_pop_home_top).performClick();
            // Pinning moves ETH ahead of LTC in the app at once, before anything is sent.
            awaitPairs(main, favourites, "[ETH/USDT, LTC/USDT, BTC/USDT, 4BTC/USDT]");
            main.findViewById(com.velbetix.app.R.id.main_btn_home).performClick();
            // Only the first three server entries are compared, so the futures pair's place is
            // left open.
            await(() -> fav(server).subList(0, 3).equals(java.util.Arrays.asList("ETH_USDT", "LTC_USDT", "BTC_USDT")));

            // Manage: select all and delete; the stand-in's list (the futures pair too) empties and the recommended pairs show.
            main.findViewById(com.velbetix.app.R.id.main_btn_market).performClick();
            frames(main, 60);
            // Returning to Market must show the pinned order unchanged before the manage screen is
            // opened.
            awaitPairs(main, favourites, "[ETH/USDT, LTC/USDT, BTC/USDT, 4BTC/USDT]");
            MarketFavoriteListFragmentTest.row(favourites, "ETH/USDT").performLongClick();
            // The pop-up's manage entry opens the manage screen; a second of idling lets it appear
            // before the screenshot.
            MarketFragmentTest.popup().getContentView().findViewById(R.id.tv_pop_home_ma).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            screenshot(main, "favorites-manage-logged-in");
            market.findViewById(R.id.cb_select_all).performClick();
            // Half a second lets select-all tick every row before delete is pressed.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            market.findViewById(R.id.tv_delete).performClick();
            // The check is on the server's list, not the list shown, so the deletion must have
            // been sent.
            await(() -> fav(server).isEmpty());
            frames(main, 60);
            // The null check covers the frames before the recommended view, which holds
            // tv_add_collection, is in the tree.
            await(() -> market.findViewById(R.id.tv_add_collection) != null && market.findViewById(R.id.tv_add_collection).isShown());
        } finally {
            server.close();
        }
    }

    /** The demo account's favourites as the stand-in keeps them. */
    private static List<String> fav(StandInServer server) {
        // Locks the exchange object while reading and copies the list into a new ArrayList, so the
        // caller holds a snapshot it can compare after the lock is released.
        synchronized (server.getExchange()) {
            for (User u : server.getExchange().getUsers().values()) {
                // Users are matched by email, and the first with the demo address is used.
                if ("demo@example.com".equals(u.getEmail())) {
                    return new java.util.ArrayList<>(u.getFav());
                }
            }
        }
        // Reached only when no user has the demo email, which fails the test.
        throw new AssertionError("no demo user");
    }
}
