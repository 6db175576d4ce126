package com.velbetix.kline.widget.depth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.velbetix.app.R;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.lib.shared.SharedStatusUtils;
import com.velbetix.trade.fragment.TradeChartsFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import exchange.standin.StandInServer;

/**
 * Under the chart: the order book of the stand-in's depth under its headers; the ticker header's price (whole on one line) and 24h turnover, the
 * latest trades and the depth chart from their websocket pushes after a trade moves the stand-in's
 * price; the Buy shortcut opens the trade screen on that pair; the coin information of XRP and BTCUSDT's contract information.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class DepthListViewTest {

    @Test
    public void orderBookTradesDepthAndTheBuyShortcut() throws Exception {
        StandInServer server = StandInStart.start();
        try {
            MainActivity main = TradeChartsFragmentTest.startMain();
            TradeChartsFragmentTest.openChart(main);
            TabLayout tradeOrCharts = main.findViewById(R.id.tab_trade_or_kline);

            // Order book: the first rows are the stand-in's best bid and ask.
            JsonObject depth = server.getExchange().getMarket().depth("BTC_USDT", 20);
            StandInStart.await(() -> number(row(main, 0, R.id.item_portrait_depth_sell_price)) > 0);
            assertBookTop(main, depth);
            assertEquals("1", row(main, 0, R.id.item_portrait_depth_buy_serial).getText().toString());
            assertEquals("Buy(BTC) Price(USDT) Sell(BTC)", ((TextView) main.findViewById(R.id.depth_buy_amount)).getText() + " "
                    + ((TextView) main.findViewById(R.id.depth_price_tv)).getText() + " " + ((TextView) main.findViewById(R.id.depth_sell_amount)).getText());
            TradeChartsFragmentTest.shot((android.view.View) main.findViewById(R.id.depth_rv).getParent(), "DepthListView-order-book");

            // A trade at a new price on the stand-in: the header's price follows from the ticker push.
            java.math.BigDecimal price = new java.math.BigDecimal("65432.10");
            synchronized (server.getExchange()) {
                server.getExchange().getMarket().trade("BTC_USDT", price, new java.math.BigDecimal("0.25"), true);
            }
            TextView header = main.findViewById(R.id.portrait_price_tv);
            drawnUntil(main, () -> number(header) == price.doubleValue());
            assertTrue("price whole on one line", header.getLineCount() == 1 && header.getWidth() >= header.getPaint().measureText(header.getText().toString()));
            // Its 24h turnover grows by the trade's amount × price: 98,832,500 + 0.25 × 65,432.10 = 98,848,858.
            assertEquals("98.84M", ((TextView) main.findViewById(R.id.portrait_24amount_u)).getText().toString());
            TradeChartsFragmentTest.shot(main.findViewById(R.id.portrait_ticker_view), "DepthListView-ticker");

            // Latest trades: that trade comes first. The page is scrolled down to the panels' tabs first, as a user does to tap them
            // (drawn natively, a pager off screen is never drawn, so its page change never settles).
            TabLayout pages = main.findViewById(R.id.portrait_tab);
            android.view.View panel = pages;
            int top = 0;
            for (; !(panel.getParent() instanceof android.widget.ScrollView); panel = (android.view.View) panel.getParent()) {
                top += panel.getTop();
            }
            ((android.widget.ScrollView) panel.getParent()).scrollTo(0, top + panel.getTop());
            pages.getTabAt(1).view.performClick();
            RecyclerView deals = main.findViewById(R.id.rv_widget_deals);
            drawnUntil(main, () -> deals.getChildCount() > 0
                    && number(deals.getChildAt(0).findViewById(R.id.tv_deals_price)) == price.doubleValue());
            assertEquals("0.25", ((TextView) deals.getChildAt(0).findViewById(R.id.tv_deals_amount)).getText().toString());
            assertEquals("Price(USDT) Amount(BTC)", ((TextView) main.findViewById(R.id.tv_widget_deals_price)).getText() + " "
                    + ((TextView) main.findViewById(R.id.tv_widget_deals_amount)).getText());
            // A second trade: it comes first, the first one below it, each shown once.
            java.math.BigDecimal second = new java.math.BigDecimal("65440.50");
            synchronized (server.getExchange()) {
                server.getExchange().getMarket().trade("BTC_USDT", second, new java.math.BigDecimal("0.5"), false);
            }
            drawnUntil(main, () -> deals.getChildCount() > 1 && number(deals.getChildAt(0).findViewById(R.id.tv_deals_price)) == second.doubleValue());
            assertEquals(price.doubleValue(), number(deals.getChildAt(1).findViewById(R.id.tv_deals_price)), 1e-6);
            int shown = 0;
            for (int i = 0; i < deals.getChildCount(); i++) {
                double p = number(deals.getChildAt(i).findViewById(R.id.tv_deals_price));
                shown += p == price.doubleValue() || p == second.doubleValue() ? 1 : 0;
            }
            assertEquals(2, shown);

            // Depth chart: prices along the axis from the lowest bid to the highest ask; each ask point
            // stands at the volume of the asks below it.
            pages.getTabAt(2).view.performClick();
            com.github.mikephil.charting.charts.LineChart chart = main.findViewById(R.id.depth_line);
            JsonObject book = server.getExchange().getMarket().depth("BTC_USDT", 20);
            com.google.gson.JsonArray asks = book.getAsJsonArray("a");
            drawnUntil(main, () -> chart.getData_2() != null && chart.getData_2().getDataSetCount() == 3
                    && String.valueOf(((com.github.mikephil.charting.data.LineData) chart.getData_2()).getXVals().get(20))
                    .equals(new java.math.BigDecimal(asks.get(0).getAsJsonArray().get(0).getAsString()).stripTrailingZeros().toPlainString()));
            com.github.mikephil.charting.data.LineDataSet askSet =
                    (com.github.mikephil.charting.data.LineDataSet) chart.getData_2().getDataSetByIndex(1);
            double below = asks.get(0).getAsJsonArray().get(1).getAsDouble() + asks.get(1).getAsJsonArray().get(1).getAsDouble();
            assertEquals(below, askSet.getYVals().get(2).getVal(), 1e-4);
            // A point held on the chart: the marker over it names its price and its amount.
            chart.highlightValues(new com.github.mikephil.charting.highlight.Highlight[] {new com.github.mikephil.charting.highlight.Highlight(22, 1)});
            ShadowLooper.idleMainLooper();
            TradeChartsFragmentTest.shot(main.getWindow().getDecorView(), "DepthListView-depth-chart");

            // Buy: back to the trade tab on the same pair.
            main.findViewById(R.id.go_buy).performClick();
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            assertEquals(0, tradeOrCharts.getSelectedTabPosition());
            assertEquals("BTC/USDT", SharedStatusUtils.getPairSelect(RuntimeEnvironment.getApplication(), ""));

            // Coin information of XRP/USDT's chart (opened from the search): XRP's own figures, its market value its supply at the stand-in's price.
            com.velbetix.lib.search.SearchCoinPairActivity.Companion.start(main, false);
            com.velbetix.lib.search.SearchCoinPairActivity search = StandInStart.next(com.velbetix.lib.search.SearchCoinPairActivity.class).get();
            ((com.velbetix.lib.widget.CancelSearchView) search.findViewById(R.id.csv_search_pair)).setEditText("xrp");
            StandInStart.await(() -> com.velbetix.market.ui.market.v2.MarketFragmentTest.pairs(search.findViewById(R.id.rv_content)).contains("XRP/USDT"));
            com.velbetix.market.ui.market.v2.MarketFavoriteListFragmentTest.row(search.findViewById(R.id.rv_content), "XRP/USDT").performClick();
            search.finish();
            ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
            pages.getTabAt(0).view.performClick();
            JsonObject xrpBook = server.getExchange().getMarket().depth("XRP_USDT", 20);
            drawnUntil(main, () -> number(row(main, 0, R.id.item_portrait_depth_sell_price)) == xrpBook.getAsJsonArray("a").get(0).getAsJsonArray().get(0).getAsDouble());
            assertBookTop(main, xrpBook);
            TradeChartsFragmentTest.shot((android.view.View) main.findViewById(R.id.depth_rv).getParent(), "DepthListView-xrp-order-book");
            pages.getTabAt(3).view.performClick();
            JsonObject xrp = server.getData().getAsJsonObject("coin_about").getAsJsonObject("XRP");
            String value = xrp.get("supply_amount").getAsBigDecimal().multiply(server.getExchange().getMarket().price("XRP")).stripTrailingZeros().toPlainString() + " USD";
            drawnUntil(main, () -> value.equals(((TextView) main.findViewById(R.id.tv_market_value)).getText().toString()));
            assertEquals("XRP", ((TextView) main.findViewById(R.id.info_token_name_tv)).getText().toString());
            assertEquals(xrp.get("website").getAsString(), ((TextView) main.findViewById(R.id.tv_official_website)).getText().toString());
            assertEquals("Market value", ((TextView) main.findViewById(R.id.tv_market_value_title)).getText().toString());
            TradeChartsFragmentTest.shot((android.view.View) main.findViewById(R.id.tv_market_value).getParent(), "DepthListView-coin-info");

            // Contract information on the Futures tab's chart: BTCUSDT's limits as the stand-in holds them, and the insurance fund.
            main.findViewById(R.id.main_btn_contract).performClick();
            ShadowLooper.idleMainLooper();
            android.view.View futures = main.getSupportFragmentManager().getFragments().stream()
                    .filter(tab -> tab.isVisible() && tab.requireView().findViewById(R.id.tab_trade_or_kline) != null).findFirst().get().requireView();
            ((TabLayout) futures.findViewById(R.id.tab_trade_or_kline)).getTabAt(1).view.performClick();
            ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
            ((TabLayout) futures.findViewById(R.id.portrait_tab)).getTabAt(3).view.performClick();
            JsonObject swap = server.getExchange().getMarket().pair("BTC_USDT_SWAP");
            TextView leverage = futures.findViewById(R.id.tv_leverage_scope);
            drawnUntil(main, () -> ("1~" + swap.get("leverage").getAsString() + "X").equals(leverage.getText().toString()));
            assertEquals(swap.get("min_order_size").getAsString() + " BTC", ((TextView) futures.findViewById(R.id.tv_min_trade_amount)).getText().toString());
            assertEquals(swap.get("price_increment").getAsString(), ((TextView) futures.findViewById(R.id.tv_min_price_digits)).getText().toString());
            assertEquals(swap.get("limit_order_number").getAsString(), ((TextView) futures.findViewById(R.id.tv_max_order_number_of_pair)).getText().toString());
            assertEquals("1250400.5 USDT", ((TextView) futures.findViewById(R.id.tv_safe_margin)).getText().toString());
            assertEquals("Leverage range", ((TextView) futures.findViewById(R.id.tv_leverage_scope_label)).getText().toString());
            TradeChartsFragmentTest.shot((android.view.View) leverage.getParent(), "DepthListView-contract-info");
        } finally {
            server.close();
        }
    }

    /** Waits, drawing frames as a device does (a page's scroll settles as it is drawn; pushes are shown once it has). */
    private static void drawnUntil(MainActivity main, java.util.function.BooleanSupplier done) {
        StandInStart.await(() -> {
            com.velbetix.market.ui.market.v2.MarketFragmentTest.frames(main, 6);
            return done.getAsBoolean();
        });
    }

    /** The book's first row: the stand-in's best ask and bid, price and amount, each drawn whole in its column. */
    private static void assertBookTop(MainActivity main, JsonObject depth) {
        int[][] cells = {{R.id.item_portrait_depth_sell_price, R.id.item_portrait_depth_sell_amount}, {R.id.item_portrait_depth_buy_price, R.id.item_portrait_depth_buy_amount}};
        for (int side = 0; side < 2; side++) {
            com.google.gson.JsonArray best = depth.getAsJsonArray(side == 0 ? "a" : "b").get(0).getAsJsonArray();
            for (int i = 0; i < 2; i++) {
                TextView cell = row(main, 0, cells[side][i]);
                // Amounts from 1000 up are shown in K (14700 as "14.7K"), to two decimals.
                String text = cell.getText().toString();
                double shown = text.endsWith("K") ? Double.parseDouble(text.substring(0, text.length() - 1)) * 1000 : number(cell);
                assertEquals(text, best.get(i).getAsDouble(), shown, i == 0 ? 1e-9 : 10);
                assertTrue(cell.getText() + " in " + cell.getWidth() + " px", cell.getWidth() >= cell.getPaint().measureText(cell.getText().toString()));
            }
        }
    }

    private static TextView row(MainActivity main, int position, int id) {
        RecyclerView rows = main.findViewById(R.id.depth_rv);
        if (rows.getChildCount() <= position) {
            return new TextView(main);
        }
        return rows.getChildAt(position).findViewById(id);
    }

    private static double number(TextView view) {
        try {
            return Double.parseDouble(view.getText().toString().replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
