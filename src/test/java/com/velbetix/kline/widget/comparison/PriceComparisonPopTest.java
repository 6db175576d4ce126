package com.velbetix.kline.widget.comparison;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.app.R;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.kline.KLineView;
import com.velbetix.lib.search.SearchCoinPairActivity;
import com.velbetix.lib.widget.CancelSearchView;
import com.velbetix.market.ui.market.v2.MarketFavoriteListFragmentTest;
import com.velbetix.trade.fragment.TradeChartsFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import exchange.standin.StandInServer;

/** Price comparison lists the coin's pairs with their last prices; a tapped pair is charted. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class PriceComparisonPopTest {

    @Test
    public void theCoinsPairsAreComparedAndOneIsCharted() throws Exception {
        StandInServer server = StandInStart.start();
        try {
            MainActivity main = TradeChartsFragmentTest.startMain();
            // ETH/USDT's chart, as the search opens it.
            SearchCoinPairActivity.Companion.start(main, false);
            SearchCoinPairActivity search = StandInStart.next(SearchCoinPairActivity.class).get();
            ((CancelSearchView) search.findViewById(R.id.csv_search_pair)).setEditText("eth");
            // Advances the looper 100 ms so the typed query is acted on before the results are
            // polled.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            StandInStart.await(() -> com.velbetix.market.ui.market.v2.MarketFragmentTest.pairs(search.findViewById(R.id.rv_content)).contains("ETH/USDT"));
            MarketFavoriteListFragmentTest.row(search.findViewById(R.id.rv_content), "ETH/USDT").performClick();
            // The search screen is finished after the row tap, and 1.5 s of looper time lets the
            // main activity bring up the chart.
            search.finish();
            ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
            KLineView chart = main.findViewById(R.id.kLineView);
            StandInStart.await(() -> chart.isShown() && chart.getAdapter() != null && chart.getAdapter().getCount() > 0);
            assertEquals("ETH/USDT", ((TextView) main.findViewById(R.id.tv_coin_symbol)).getText().toString());

            main.findViewById(R.id.tv_kline_price_comparison).performClick();
            // Waits for the popup with exactly two rows, since both pairs must be listed before
            // they are read.
            StandInStart.await(() -> {
                PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return p != null && p.isShowing() && ((RecyclerView) p.getContentView().findViewById(R.id.rv_market)).getChildCount() == 2;
            });
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertEquals("ETH " + main.getString(R.string.portrait_price_comparison), ((TextView) pop.getContentView().findViewById(R.id.tv_title)).getText().toString());
            RecyclerView rows = pop.getContentView().findViewById(R.id.rv_market);
            TradeChartsFragmentTest.shot(pop.getContentView().getRootView(), "PriceComparisonPop-comparison");
            Map<String, String> prices = new HashMap<>();
            View toBtc = null;
            // Keys the prices by the row's quote label, and keeps the clickable parent of the row
            // whose label contains BTC.
            for (int i = 0; i < rows.getChildCount(); i++) {
                View row = rows.getChildAt(i);
                String vice = ((TextView) row.findViewById(R.id.tv_coin_vice)).getText().toString();
                prices.put(vice, ((TextView) row.findViewById(R.id.tv_last_price)).getText().toString());
                if (vice.contains("BTC")) {
                    toBtc = row.findViewById(R.id.cl_parent);
                }
            }
            assertEquals(prices.toString(), 2, prices.size());
            assertTrue(prices.toString(), prices.containsValue(server.getExchange().getMarket().last("ETH_USDT").stripTrailingZeros().toPlainString()));
            assertTrue(prices.toString(), prices.containsValue(server.getExchange().getMarket().last("ETH_BTC").stripTrailingZeros().toPlainString()));

            toBtc.performClick();
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            // Picking a pair closes the popup.
            assertTrue(!pop.isShowing());
            StandInStart.await(() -> "ETH/BTC".equals(((TextView) main.findViewById(R.id.tv_coin_symbol)).getText().toString()));
            // The chart loads ETH/BTC: the stand-in's candles, its last price in the header, its best ask atop the book.
            TradeChartsFragmentTest.awaitCandlesOf(server, chart, "ETH_BTC");
            java.math.BigDecimal last = server.getExchange().getMarket().last("ETH_BTC");
            // The regex check comes first, so text that is not yet a number does not make the
            // BigDecimal parse throw. compareTo treats 0.050 and 0.05 as equal.
            StandInStart.await(() -> ((TextView) main.findViewById(R.id.portrait_price_tv)).getText().toString().matches("[0-9.]+")
                    && last.compareTo(new java.math.BigDecimal(((TextView) main.findViewById(R.id.portrait_price_tv)).getText().toString())) == 0);
            String ask = server.getExchange().getMarket().depth("ETH_BTC", 20).getAsJsonArray("a").get(0).getAsJsonArray().get(0).getAsString();
            StandInStart.await(() -> {
                RecyclerView book = main.findViewById(R.id.depth_rv);
                // With no rows, top is empty, fails the regex and the wait goes on.
                String top = book.getChildCount() > 0 ? ((TextView) book.getChildAt(0).findViewById(R.id.item_portrait_depth_sell_price)).getText().toString() : "";
                return top.matches("[0-9.]+") && new java.math.BigDecimal(ask).compareTo(new java.math.BigDecimal(top)) == 0;
            });
            TradeChartsFragmentTest.shot(main.getWindow().getDecorView(), "PriceComparisonPop-eth-btc-chart");
        } finally {
            server.close();
        }
    }
}
