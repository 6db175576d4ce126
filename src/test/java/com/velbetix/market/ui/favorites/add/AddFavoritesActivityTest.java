/*
 * Drives the app under Robolectric from the Market tab to the floating-market page, then into the
 * add-favourites page and its pair search. It stars two pairs there and checks that the floating
 * page's list picks them up. The server from StandInStart.start() is closed in finally. Each
 * StandInStart.next call takes the activity that the previous click started, so the clicks must
 * come in this order. Idling the main looper after each step lets posted and delayed work run
 * before the next check reads the screen.
 */
package com.velbetix.market.ui.favorites.add;

import static com.velbetix.app.StandInStart.await;
import static com.velbetix.market.ui.market.v2.MarketFragmentTest.pairs;
import static com.velbetix.market.ui.market.v2.MarketFragmentTest.screenshot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.lib.search.SearchCoinPairActivity;
import com.velbetix.lib.utils.favorite.FavoriteLocalUtils;
import com.velbetix.lib.widget.CancelSearchView;
import com.velbetix.market.R;
import com.velbetix.market.ui.market.FloatingMarketActivity;
import com.velbetix.market.ui.market.v2.MarketFavoriteListFragmentTest;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

import exchange.standin.StandInServer;

/** From the floating window's page, add pairs through the search; the page's list shows them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class AddFavoritesActivityTest {

    @Test
    public void pairsStarredInTheSearchJoinTheList() throws Exception {
        StandInServer server = StandInStart.start();
        try {
            MainActivity main = StandInStart.main();
            View market = com.velbetix.market.ui.market.v2.MarketFragmentTest.openMarket(main);
            market.findViewById(R.id.iv_floating_market).performClick();
            FloatingMarketActivity floating = StandInStart.next(FloatingMarketActivity.class).get();
            // A full second of idling lets work the floating page posted on start run before its
            // add button is pressed.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

            floating.findViewById(R.id.addPairButton).performClick();
            // The controller is kept, not just the activity, so the add page can later be taken
            // through pause, stop and destroy.
            ActivityController<AddFavoritesActivity> addController = StandInStart.next(AddFavoritesActivity.class);
            AddFavoritesActivity add = addController.get();
            screenshot(add, "add-favorites");
            add.findViewById(R.id.search).performClick();
            SearchCoinPairActivity search = StandInStart.next(SearchCoinPairActivity.class).get();
            CancelSearchView field = search.findViewById(com.velbetix.lib.R.id.csv_search_pair);
            RecyclerView results = search.findViewById(com.velbetix.lib.R.id.rv_content);

            // A name no pair has finds nothing.
            field.setEditText("zzz");
            // Each text change is followed by 300 ms of idling so that deferred work on the main
            // looper has run before the results are read; the empty-result check depends on that.
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            assertTrue(pairs(results).isEmpty());
            // Each entry pairs a query with the row label it must produce. The loop waits for that
            // row and clicks its favourite icon, so LTC is starred before XRP.
            for (String[] find : new String[][]{{"ltc", "LTC/USDT"}, {"xrp", "XRP/USDT"}}) {
                field.setEditText(find[0]);
                ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
                await(() -> pairs(results).contains(find[1]));
                MarketFavoriteListFragmentTest.row(results, find[1]).findViewById(com.velbetix.lib.R.id.item_coin_option_child_favorites_img).performClick();
                ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            }
            // Both stars are already in the FavoriteLocalUtils singleton before either page is
            // closed.
            assertTrue(FavoriteLocalUtils.getInstance().isFavorite("LTC", "USDT"));
            assertTrue(FavoriteLocalUtils.getInstance().isFavorite("XRP", "USDT"));
            search.finish();
            // Finishing the search and running the add page through its lifecycle returns to the
            // floating page, whose list is read next.
            addController.pause().stop().destroy();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

            RecyclerView list = floating.findViewById(R.id.nHomeTabMarketRecy);
            // The exact string fixes the order: XRP, starred last, stands above LTC, and no other
            // pair is listed.
            await(() -> pairs(list).toString().equals("[XRP/USDT, LTC/USDT]"));
            screenshot(floating, "floating-market-list");
            // Exactly two entries, so the search added nothing beyond the two starred pairs.
            assertEquals(2, FavoriteLocalUtils.getInstance().getFavoriteList().size());
        } finally {
            // Closing in finally frees the server even when an assertion fails.
            server.close();
        }
    }
}
