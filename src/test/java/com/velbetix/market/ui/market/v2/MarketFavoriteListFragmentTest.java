/*
 * Runs the logged-out favourites flow, where FavoriteLocalUtils holds the list. With no
 * favourites, the two recommended pairs are offered. Pairs are then added, pinned, removed,
 * reordered and deleted through long-press pop-ups and the manage screen. After each step,
 * awaitPairs compares the favourites list with an exact string, so each expected order depends on
 * the step before. row and manageRow find an attached list item and fail with an AssertionError
 * when it is absent; row is public and used by the other favourites and floating-window tests.
 */
package com.velbetix.market.ui.market.v2;

import static com.velbetix.app.StandInStart.await;
import static com.velbetix.market.ui.market.v2.MarketFragmentTest.awaitPairs;
import static com.velbetix.market.ui.market.v2.MarketFragmentTest.frames;
import static com.velbetix.market.ui.market.v2.MarketFragmentTest.pairs;
import static com.velbetix.market.ui.market.v2.MarketFragmentTest.screenshot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.lib.model.MarketBean;
import com.velbetix.lib.utils.favorite.FavoriteLocalUtils;
import com.velbetix.market.R;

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

/**
 * Favourites (logged out, the local cache keeps them): recommended pairs while empty and their batch
 * add, add from a market list, long press pin to top and remove, manage order and delete, then delete all.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class MarketFavoriteListFragmentTest {

    @Test
    public void favouritesAddPinRemoveAndManageOrder() throws Exception {
        StandInServer server = StandInStart.start();
        try {
            MainActivity main = StandInStart.main();
            View market = MarketFragmentTest.openMarket(main);
            TabLayout tabs = market.findViewById(R.id.tab_main);
            // Two seconds of idling let the empty favourites page show its recommended pairs
            // before they are read.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

            // Empty: the recommended pairs, both checked; unchecking both disables the batch add.
            TextView add = market.findViewById(R.id.tv_add_collection);
            screenshot(main, "favorites-recommended");
            // Both recommendations start checked, so the label counts 2.
            assertEquals(main.getString(R.string.bmk_add_to_collection_with_count, "2"), add.getText().toString());
            market.findViewById(R.id.rpv_rec_pair1).performClick();
            market.findViewById(R.id.rpv_rec_pair2).performClick();
            assertFalse(add.isEnabled());
            assertEquals(main.getString(R.string.bmk_add_to_collection_with_count, "0"), add.getText().toString());
            // Clicking both again checks them back, so the batch add takes both pairs.
            market.findViewById(R.id.rpv_rec_pair1).performClick();
            market.findViewById(R.id.rpv_rec_pair2).performClick();
            add.performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            RecyclerView favourites = MarketFragmentTest.favouriteList(market);
            awaitPairs(main, favourites, "[ETH/USDT, BTC/USDT]");

            // A market list's long press adds LTC; it comes first.
            tabs.getTabAt(2).view.performClick();
            frames(main, 60);
            RecyclerView spot = MarketFragmentTest.currentList(market);
            // Five rows mean the spot page has its full pair list bound before LTC's row is looked
            // up.
            await(() -> pairs(spot).size() == 5);
            row(spot, "LTC/USDT").performLongClick();
            MarketFragmentTest.popup().getContentView().findViewById(R.id.pop_market_root_layt).performClick();
            // The local store has LTC straight after the pop-up click, before the favourites tab
            // is reopened.
            assertTrue(FavoriteLocalUtils.getInstance().isFavorite("LTC", "USDT"));
            tabs.getTabAt(0).view.performClick();
            frames(main, 60);
            awaitPairs(main, favourites, "[LTC/USDT, ETH/USDT, BTC/USDT]");

            // Long press: pin BTC to the top, then remove ETH.
            row(favourites, "BTC/USDT").performLongClick();
            screenshot(main, "favorites-long-press");
            MarketFragmentTest.popup().getContentView().findViewById(R.id.iv_pop_home_top).performClick();
            // Pinning moves BTC above LTC, and the other two keep their order.
            awaitPairs(main, favourites, "[BTC/USDT, LTC/USDT, ETH/USDT]");
            row(favourites, "ETH/USDT").performLongClick();
            // On a pair that is already a favourite, this pop-up entry removes it.
            MarketFragmentTest.popup().getContentView().findViewById(R.id.tv_pop_home_fav).performClick();
            awaitPairs(main, favourites, "[BTC/USDT, LTC/USDT]");
            // The removal reaches the local store, not only the list shown.
            assertFalse(FavoriteLocalUtils.getInstance().isFavorite("ETH", "USDT"));

            // Manage: LTC to the top, back to the list in the new order.
            row(favourites, "BTC/USDT").performLongClick();
            // The manage screen opens from any row's pop-up; BTC's row is used here.
            MarketFragmentTest.popup().getContentView().findViewById(R.id.tv_pop_home_ma).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            RecyclerView manage = market.findViewById(R.id.favorites_child_rv);
            screenshot(main, "favorites-manage");
            // The top icon on LTC's manage row moves it first in the manage list.
            manageRow(manage, "LTC").findViewById(R.id.item_favorites_top_iv).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // Exit returns to the list, which must then show LTC ahead of BTC.
            market.findViewById(R.id.tv_exit).performClick();
            awaitPairs(main, favourites, "[LTC/USDT, BTC/USDT]");

            // Manage: select all, keep LTC, delete: BTC goes.
            row(favourites, "LTC/USDT").performLongClick();
            MarketFragmentTest.popup().getContentView().findViewById(R.id.tv_pop_home_ma).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            RecyclerView manage2 = market.findViewById(R.id.favorites_child_rv);
            market.findViewById(R.id.cb_select_all).performClick();
            // Half a second lets select-all tick every row before LTC's box is clicked.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            // Select-all followed by unticking LTC leaves only BTC selected, so delete removes BTC
            // alone.
            manageRow(manage2, "LTC").findViewById(R.id.cb_select).performClick();
            market.findViewById(R.id.tv_delete).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertFalse(FavoriteLocalUtils.getInstance().isFavorite("BTC", "USDT"));
            market.findViewById(R.id.tv_exit).performClick();
            awaitPairs(main, favourites, "[LTC/USDT]");

            // Manage: select all and delete: the list empties and the recommended pairs show again.
            row(favourites, "LTC/USDT").performLongClick();
            MarketFragmentTest.popup().getContentView().findViewById(R.id.tv_pop_home_ma).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            market.findViewById(R.id.cb_select_all).performClick();
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            market.findViewById(R.id.tv_delete).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // Deleting every pair empties the local store, and the recommended view then comes
            // back.
            assertTrue(FavoriteLocalUtils.getInstance().getFavoriteList().isEmpty());
            frames(main, 60);
            // The null check covers the frames before the recommended view is in the tree.
            await(() -> market.findViewById(R.id.tv_add_collection) != null && market.findViewById(R.id.tv_add_collection).isShown());
        } finally {
            server.close();
        }
    }

    /**
     * Scans only the rows the RecyclerView has attached and matches getSlashPair on a
     * MarketBean.ResultBean tag. A row scrolled out of view is not found, and a miss fails with
     * the pairs that are shown.
     */
    public static View row(RecyclerView list, String pair) {
        for (int i = 0; i < list.getChildCount(); i++) {
            Object tag = list.getChildAt(i).getTag();
            if (tag instanceof MarketBean.ResultBean && pair.equals(((MarketBean.ResultBean) tag).getSlashPair())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row for " + pair + " in " + pairs(list));
    }

    /**
     * Returns the first attached row whose coin text begins with coin, and fails with an
     * AssertionError on a miss.
     */
    private static View manageRow(RecyclerView list, String coin) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.item_favorites_child_coin_tv);
            if (name.getText().toString().startsWith(coin)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no manage row for " + coin);
    }
}
