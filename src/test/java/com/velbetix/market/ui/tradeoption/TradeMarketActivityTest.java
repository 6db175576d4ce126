/*
 * Drives MainActivity against a local StandInServer and checks that three pair titles each open
 * TradeMarketActivity, on the chart, the spot Trade tab and the Futures tab, and that a tapped row
 * closes the list and becomes that area's pair. The single test visits the three entry points in
 * order on one MainActivity, so each section starts from the tab state the previous one leaves.
 * Several pages keep views with the same id. The shown() and collect() helpers walk the decor tree
 * to find the visible copy. The server is closed in finally whatever the outcome.
 */
package com.velbetix.market.ui.tradeoption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.lib.shared.SharedStatusUtils;
import com.velbetix.market.R;
import com.velbetix.market.ui.market.v2.MarketFavoriteListFragmentTest;
import com.velbetix.market.ui.market.v2.MarketFragmentTest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

import exchange.standin.StandInServer;

/** The chart's, the Trade and the Futures tabs' pair title opens the pair list; the pair tapped becomes the tab's (the chart's) pair. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class TradeMarketActivityTest {

    @Test
    public void pairTitleOpensTheListsAndTheTappedPairIsTraded() throws Exception {
        // Started before the try so the finally always has a server to close; if start itself
        // throws, nothing was opened.
        StandInServer server = StandInStart.start();
        try {
            MainActivity main = StandInStart.main();
            // Lets two seconds of queued main-looper work run so the first load from the server
            // settles before any view is clicked.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

            // The chart's own pair title: the list opens over Main, which the system pauses; ETH/USDT picked, the chart shows its candles.
            com.velbetix.kline.KLineView chart = com.velbetix.trade.fragment.TradeChartsFragmentTest.openChart(main);
            // rl_coin can exist in more than one page, so shown() picks the copy that is actually
            // visible.
            shown(main.getWindow().getDecorView(), com.velbetix.app.R.id.rl_coin).performClick();
            android.app.Instrumentation system = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
            // The pause is driven by hand through Instrumentation; callActivityOnResume further
            // down is its pair, run only after the list has finished.
            system.callActivityOnPause(main);
            TradeMarketActivity fromChart = StandInStart.next(TradeMarketActivity.class).get();
            // Advances the list activity by frames(…, 60) so its pager and adapters lay out before
            // any row is read.
            MarketFragmentTest.frames(fromChart, 60);
            // Pairs arrive asynchronously from the server, so the test polls until the ETH/USDT
            // row exists instead of reading at once.
            StandInStart.await(() -> MarketFragmentTest.pairs(list(fromChart)).contains("ETH/USDT"));
            MarketFavoriteListFragmentTest.row(list(fromChart), "ETH/USDT").performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // Tapping a row must finish the list activity rather than leave it on the stack.
            assertTrue(fromChart.isFinishing());
            system.callActivityOnResume(main);
            // The candles are awaited under ETH_USDT, the server's key for the pair, while the
            // title below shows ETH/USDT with a slash.
            com.velbetix.trade.fragment.TradeChartsFragmentTest.awaitCandlesOf(server, chart, "ETH_USDT");
            assertEquals("ETH/USDT", ((android.widget.TextView) main.findViewById(com.velbetix.app.R.id.tv_coin_symbol)).getText().toString());
            ((TabLayout) main.findViewById(com.velbetix.app.R.id.tab_trade_or_kline)).getTabAt(0).view.performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

            // Spot: the Trade tab's pair title.
            main.findViewById(com.velbetix.app.R.id.main_btn_trade).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            shown(main.getWindow().getDecorView(), com.velbetix.trade.R.id.cl_coin).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            TradeMarketActivity spot = StandInStart.next(TradeMarketActivity.class).get();
            TabLayout tabs = spot.findViewById(R.id.tab_main);
            StandInStart.await(() -> tabs.getTabCount() == 4);
            // Opened from spot, the pager starts at index 2 of the four pages; the futures entry
            // below opens at index 3.
            assertEquals(2, ((ViewPager) spot.findViewById(R.id.vp_main)).getCurrentItem());
            MarketFragmentTest.frames(spot, 60);
            RecyclerView spotList = list(spot);
            // The expected order is the list's order before any sort button is pressed.
            MarketFragmentTest.awaitPairs(spot, spotList, "[BTC/USDT, ETH/USDT, XRP/USDT, LTC/USDT, ETH/BTC]");
            // LTC's row shows it listed, not yet trading, once the app has the listing times (its first prices come before them).
            StandInStart.await(() -> {
                MarketFragmentTest.frames(spot, 3);
                return ((com.velbetix.lib.model.MarketBean.ResultBean) MarketFavoriteListFragmentTest.row(spotList, "LTC/USDT").getTag()).isNewCoin();
            });
            MarketFragmentTest.screenshot(spot, "trade-market-spot");
            // Price and change are one merged sort: by change, highest first (LTC, listed but not
            // yet trading, stands at +0.00%).
            MarketFragmentTest.pageOf(spotList).findViewById(R.id.limit_sort_rbtn).performClick();
            MarketFragmentTest.awaitPairs(spot, spotList, "[XRP/USDT, BTC/USDT, LTC/USDT, ETH/USDT, ETH/BTC]");
            MarketFavoriteListFragmentTest.row(spotList, "LTC/USDT").performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertTrue(spot.isFinishing());
            // The pick is checked where it is stored through SharedStatusUtils, not only on
            // screen.
            assertEquals("LTC/USDT", SharedStatusUtils.getPairSelect(RuntimeEnvironment.getApplication(), ""));

            // Futures: the Futures tab's pair title opens on the futures area.
            main.findViewById(com.velbetix.app.R.id.main_btn_contract).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            shown(main.getWindow().getDecorView(), com.velbetix.trade.R.id.cl_coin).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            TradeMarketActivity futures = StandInStart.next(TradeMarketActivity.class).get();
            StandInStart.await(() -> ((TabLayout) futures.findViewById(R.id.tab_main)).getTabCount() == 4);
            // Index 3 of the four pages, against index 2 for the spot entry above.
            assertEquals(3, ((ViewPager) futures.findViewById(R.id.vp_main)).getCurrentItem());
            MarketFragmentTest.frames(futures, 60);
            RecyclerView futuresList = list(futures);
            // Only the count is awaited here; the rows' names are not checked.
            StandInStart.await(() -> MarketFragmentTest.pairs(futuresList).size() == 3);
            MarketFragmentTest.screenshot(futures, "trade-market-futures");
            // Taps the second row by position, and the check below expects ETH/USDT, so the test
            // also pins that row order.
            MarketFavoriteListFragmentTest.row(futuresList, MarketFragmentTest.pairs(futuresList).get(1)).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertTrue(futures.isFinishing());
            // The futures pick is read through a different getter from the spot pick's
            // getPairSelect.
            assertEquals("ETH/USDT", SharedStatusUtils.getContractTradeTokenPairs(RuntimeEnvironment.getApplication()));
        } finally {
            server.close();
        }
    }

    private static RecyclerView list(TradeMarketActivity activity) {
        // Delegates to MarketFragmentTest.currentList, which searches the activity's decor view
        // for the list on the current page.
        return MarketFragmentTest.currentList(activity.getWindow().getDecorView());
    }

    /** The view of this id that is on screen (the hidden tabs keep theirs). */
    private static View shown(View root, int id) {
        // Every match is collected first, so the failure message can report how many copies exist
        // when none is shown.
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        for (View v : found) {
            // isShown is true only if the view and all its ancestors are visible, so copies inside
            // hidden tabs fail it.
            if (v.isShown()) {
                return v;
            }
        }
        throw new AssertionError("no shown view " + id + " of " + found.size());
    }

    private static void collect(View view, int id, List<View> out) {
        // Walks depth-first: a matching parent is added before any matching child, and the walk
        // continues after a match.
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }
}
