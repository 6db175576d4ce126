/*
 * Drives the pair search screen under Robolectric against the StandInServer, from the hot list
 * through a keyword search to the chosen pair's chart and back to the search history. The main
 * activity opens the search activity. One adapter is captured, and its data list is read again
 * after each step: first the hot section, then the matching ResultBean rows for "eth", then the
 * history row once the box is cleared. Tapping a match changes state in the main activity, so the
 * test checks there that the spot trade fragment shows the chart tab. The helpers contains and
 * first scan adapter rows by type.
 */
package com.velbetix.lib.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.lib.R;
import com.velbetix.lib.db.CoinModel;
import com.velbetix.lib.model.MarketBean;
import com.velbetix.lib.shared.SharedStatusUtils;
import com.velbetix.lib.widget.CancelSearchView;
import com.velbetix.market.ui.market.v2.MarketFavoriteListFragmentTest;
import com.velbetix.trade.fragment.TradeChartsFragmentTest;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import exchange.standin.StandInServer;

/** Search the trading pairs (history, results from the local pair cache), tap one: its chart. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class SearchCoinPairActivityTest {

    @Test
    public void aPairFoundInTheLocalCacheOpensItsChartAndStaysInTheHistory() throws Exception {
        // The server starts before any activity so their requests reach it, and it is closed in
        // finally so a failed assertion does not leave it running for later tests.
        StandInServer server = StandInStart.start();
        try {
            MainActivity main = TradeChartsFragmentTest.startMain();
            SearchCoinPairActivity.Companion.start(main, false);
            // start only asks main to launch the screen, so the running instance is fetched by
            // class instead of being built here.
            SearchCoinPairActivity search = StandInStart.next(SearchCoinPairActivity.class).get();
            // The adapter is read once; every later getDatas() call relies on the screen updating
            // this same adapter rather than replacing it.
            MultiItemTypeAdapter<Object> rows = (MultiItemTypeAdapter<Object>) ((RecyclerView) search.findViewById(R.id.rv_content)).getAdapter();
            // The hot list is only there once a HotTitleBean row has been added, so the texts are
            // not read before that.
            StandInStart.await(() -> contains(rows.getDatas(), HotPresenter.HotTitleBean.class));
            // The box reads "Search" with "Cancel" beside it; "Hot pairs" heads the hot list, each row's values labelled.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // Hint, cancel text and first tab label are joined with spaces so one assertion checks
            // all three.
            assertEquals("Search Cancel Hot pairs", ((TextView) search.findViewById(R.id.edit)).getHint() + " " + ((TextView) search.findViewById(R.id.cancel_tv)).getText()
                    + " " + ((TabLayout) search.findViewById(R.id.tab_layout)).getTabAt(0).getText());
            String hot = com.velbetix.market.ui.market.v2.MarketFragmentTest.rowText(search.findViewById(R.id.rv_content), "BTC/USDT");
            // The row's cells are joined by "|": rank digits, coin, "/USDT", volume in millions,
            // price with grouping commas, and signed change, e.g. "1|BTC|/USDT|24h Vol
            // $5.2M|Price|43,210.5|24h change|+1.2%|".
            assertTrue(hot, hot.matches("[0-9]+\\|BTC\\|/USDT\\|24h Vol \\$[0-9.]+M\\|Price\\|[0-9,.]+\\|24h change\\|[-+0-9.]+%\\|"));
            TradeChartsFragmentTest.shot(search.getWindow().getDecorView(), "SearchCoinPairActivity-search-hot");

            ((CancelSearchView) search.findViewById(R.id.csv_search_pair)).setEditText("eth");
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            List<String> found = new ArrayList<>();
            // Only ResultBean rows are matches; title rows and other row types in the same list
            // are skipped.
            for (Object row : rows.getDatas()) {
                if (row instanceof MarketBean.ResultBean) {
                    found.add(((MarketBean.ResultBean) row).getSlashPair());
                }
            }
            assertTrue(found.toString(), found.contains("ETH/USDT") && found.contains("ETH/BTC"));
            // Each match must contain ETH, so a BTC/USDT row left from the hot list would fail
            // here.
            assertTrue(found.toString(), found.stream().allMatch(p -> p.contains("ETH")));

            // The data can change before the rows are bound, so this waits until the drawn list
            // itself shows ETH/USDT.
            StandInStart.await(() -> com.velbetix.market.ui.market.v2.MarketFragmentTest.pairs(search.findViewById(R.id.rv_content)).contains("ETH/USDT"));
            TabLayout types = search.findViewById(R.id.tabLayout);
            // Three type tabs, with "All" at index 0 selected.
            assertEquals("All Spot Futures 0", types.getTabAt(0).getText() + " " + types.getTabAt(1).getText() + " " + types.getTabAt(2).getText() + " " + types.getSelectedTabPosition());
            TradeChartsFragmentTest.shot(search.getWindow().getDecorView(), "SearchCoinPairActivity-search-results");
            MarketFavoriteListFragmentTest.row(search.findViewById(R.id.rv_content), "ETH/USDT").performClick();
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            // The tap stores the pair in shared status; "" is the default, so an empty result
            // would mean nothing was stored.
            assertEquals("ETH/USDT", SharedStatusUtils.getPairSelect(RuntimeEnvironment.getApplication(), ""));
            assertEquals("SpotTradeFragment", main.getSupportFragmentManager().findFragmentById(com.velbetix.app.R.id.main_empty).getClass().getSimpleName());
            // The trade screen shows its charts tab with the pair's chart.
            assertEquals(1, ((TabLayout) main.findViewById(com.velbetix.app.R.id.tab_trade_or_kline)).getSelectedTabPosition());
            StandInStart.await(() -> main.findViewById(com.velbetix.app.R.id.kLineView).isShown()
                    && "ETH/USDT".equals(((TextView) main.findViewById(com.velbetix.app.R.id.tv_coin_symbol)).getText().toString()));

            ((CancelSearchView) search.findViewById(R.id.csv_search_pair)).setEditText("");
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // The history is one row holding a List, placed right after the HistoryTitleBean row;
            // its first CoinModel must be ETH, the coin just opened.
            List<?> history = (List<?>) rows.getDatas().get(rows.getDatas().indexOf(first(rows.getDatas(), HistoryPresenter.HistoryTitleBean.class)) + 1);
            assertEquals("ETH", ((CoinModel) history.get(0)).getCoin_symbol());
        } finally {
            server.close();
        }
    }

    /**
     * True when any row is an instance of type.
     */
    private static boolean contains(List<?> rows, Class<?> type) {
        return first(rows, type) != null;
    }

    /**
     * Linear scan for the first row that is an instance of type, subclasses included; null rows
     * never match, and null is returned when nothing matches.
     */
    private static Object first(List<?> rows, Class<?> type) {
        for (Object row : rows) {
            if (type.isInstance(row)) {
                return row;
            }
        }
        return null;
    }
}
