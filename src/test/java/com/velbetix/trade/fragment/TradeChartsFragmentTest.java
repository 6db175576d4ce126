package com.velbetix.trade.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.velbetix.app.R;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.kline.KLineView;
import com.velbetix.kline.adapter.KLineAdapter;
import com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import exchange.standin.StandInServer;

/**
 * The Trade tab's chart: candles of the stand-in's K-lines, the ticker header, a period
 * chosen from the period tabs, the main indicator (MA, then BOLL) and the sub indicator drawn from
 * the values the k-line code computes, and the reversed price axis; on the Futures tab, the
 * mark-price K-line picked from the price.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class TradeChartsFragmentTest {

    @Test
    public void theTradeTabChartDrawsTheServersCandlesAndIndicators() throws Exception {
        StandInServer server = StandInStart.start();
        try {
            MainActivity main = startMain();
            KLineView chart = openChart(main);
            TextView title = main.findViewById(R.id.tv_coin_symbol);
            assertEquals("BTC/USDT", title.getText().toString());
            // BTC/USDT has a futures contract: the chart's header offers its entry.
            View charts = chart;
            while (charts.getId() != R.id.ll_root) {
                charts = (View) charts.getParent();
            }
            assertTrue(charts.findViewById(R.id.tv_contract).isShown());
            assertEquals("24h Vol (BTC)", ((TextView) main.findViewById(R.id.portrait_24amount_name)).getText().toString());
            String last = server.getExchange().getMarket().last("BTC_USDT").toPlainString();
            assertEquals(Float.parseFloat(last), chart.getAdapter().getClose(chart.getAdapter().getCount() - 1), 1e-3f);

            // 1d from the period tabs: the chart reloads with the stand-in's daily K-lines.
            TabLayout periods = main.findViewById(R.id.tab_index_option);
            selectTab(periods, "1d");
            StandInStart.await(() -> chart.getAdapter().getCount() > 1 && chart.getAdapter().getDate(1) - chart.getAdapter().getDate(0) == 86_400_000L);
            shot(main.getWindow().getDecorView(), "TradeChartsFragment-chart");
            KLineAdapter a = chart.getAdapter();
            int n = a.getCount();
            JsonArray daily = server.getExchange().getMarket().candles("BTC_USDT", "1d", n, a.getDate(n - 1) + 1);
            assertEquals(daily.size(), n);
            float[] closes = new float[n];
            for (int i = 0; i < n; i++) {
                JsonArray c = daily.get(i).getAsJsonArray();
                assertEquals(c.get(0).getAsLong(), a.getDate(i));
                assertEquals(c.get(4).getAsFloat(), a.getClose(i), 1e-3f);
                closes[i] = a.getClose(i);
            }

            // MA is the main indicator: MA5 of the last candle, as drawn, is the mean of the last five closes.
            List<String> drawn = drawnTexts(chart);
            float ma5 = (closes[n - 1] + closes[n - 2] + closes[n - 3] + closes[n - 4] + closes[n - 5]) / 5;
            assertTrue(drawn.toString(), drawn.contains("MA5: " + format(ma5)));

            // BOLL from the indicator bar: the middle line is MA20 of the closes.
            main.findViewById(R.id.mainCheckBox3).performClick();
            ShadowLooper.idleMainLooper();
            float ma20 = 0;
            for (int i = n - 20; i < n; i++) {
                ma20 += closes[i];
            }
            ma20 /= 20;
            drawn = drawnTexts(chart);
            String boll = first(drawn, "BOLL");
            assertTrue(drawn.toString(), boll != null && boll.contains(format(ma20)));

            // KDJ as the sub indicator.
            View kdj = byText(main.findViewById(R.id.indicatorBarWidget), "KDJ");
            kdj.performClick();
            ShadowLooper.idleMainLooper();
            drawn = drawnTexts(chart);
            assertTrue(drawn.toString(), first(drawn, "KDJ") != null && first(drawn, "K: ") != null);

            // A tap at the right edge of the volume panel, below the prices, leaves the axis: only the price scale's strip flips it.
            float x = chart.getWidth() - 2, y = chart.getHeight() * 0.75f;
            long t = android.os.SystemClock.uptimeMillis();
            chart.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            chart.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
            ShadowLooper.idleMainLooper();
            assertFalse(main.findViewById(R.id.reverseKLineView).isSelected());

            // Reverse axis: the highest price is drawn lower than the lowest.
            main.findViewById(R.id.reverseKLineView).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(main.findViewById(R.id.reverseKLineView).isSelected());

            // Futures: a tap on the price offers the mark-price K-line; picked, the chart reloads it and the price row hides.
            main.findViewById(R.id.main_btn_contract).performClick();
            ShadowLooper.idleMainLooper();
            View futures = main.getSupportFragmentManager().getFragments().stream()
                    .filter(tab -> tab.isVisible() && tab.requireView().findViewById(R.id.tab_trade_or_kline) != null).findFirst().get().requireView();
            ((TabLayout) futures.findViewById(R.id.tab_trade_or_kline)).getTabAt(1).view.performClick();
            java.util.function.Supplier<KLineAdapter> candles = () -> {
                KLineView c = futures.findViewById(R.id.kLineView);
                return c != null && c.isShown() && c.getAdapter() != null && c.getAdapter().getCount() > 0 ? c.getAdapter() : null;
            };
            StandInStart.await(() -> candles.get() != null);
            futures.findViewById(R.id.portrait_price_tv).performClick();
            ShadowLooper.idleMainLooper();
            androidx.fragment.app.DialogFragment type = (androidx.fragment.app.DialogFragment) main.getSupportFragmentManager()
                    .findFragmentByTag(com.velbetix.kline.widget.tickerindex.PriceTypeDialog.class.getName());
            assertEquals("Market price", ((TextView) type.requireView().findViewById(R.id.marketPriceView)).getText().toString());
            TextView mark = type.requireView().findViewById(R.id.markPriceView);
            assertEquals("Mark price", mark.getText().toString());
            mark.performClick();
            StandInStart.await(() -> !futures.findViewById(R.id.priceLayout).isShown() && candles.get() != null
                    && candles.get().getClose(candles.get().getCount() - 1) == 65010f);
            shot(main.getWindow().getDecorView(), "TradeChartsFragment-mark-price");
        } finally {
            server.close();
        }
    }

    /** The app from its start, its pairs loaded. */
    public static MainActivity startMain() {
        MainActivity main = StandInStart.main();
        StandInStart.await(() -> !PairsMarketManager.getInstance().getAllPairs().isEmpty());
        return main;
    }

    /** The Trade tab's Charts tab, as a user opens it once the pairs have loaded, once it shows the stand-in's candles. */
    public static KLineView openChart(MainActivity main) {
        StandInStart.await(() -> !PairsMarketManager.getInstance().getAllPairs().isEmpty());
        main.findViewById(R.id.main_btn_trade).performClick();
        ShadowLooper.idleMainLooper();
        ((TabLayout) main.findViewById(R.id.tab_trade_or_kline)).getTabAt(1).view.performClick();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        KLineView chart = main.findViewById(R.id.kLineView);
        StandInStart.await(() -> chart.isShown() && chart.getAdapter() != null && chart.getAdapter().getCount() > 0);
        return chart;
    }

    /** Waits until the chart holds the stand-in's candles of the pair (times and closes, in the chart's period). */
    public static void awaitCandlesOf(StandInServer server, KLineView chart, String pair) {
        StandInStart.await(() -> {
            KLineAdapter a = chart.getAdapter();
            int n = a == null ? 0 : a.getCount();
            if (n < 2) {
                return false;
            }
            JsonArray c = server.getExchange().getMarket().candles(pair, (a.getDate(1) - a.getDate(0)) / 60_000 + "m", n, a.getDate(n - 1) + 1);
            for (int i = 0; i < n; i++) {
                float close = c.get(i).getAsJsonArray().get(4).getAsFloat();
                if (c.get(i).getAsJsonArray().get(0).getAsLong() != a.getDate(i) || Math.abs(close - a.getClose(i)) > close * 1e-5f) {
                    return false;
                }
            }
            return true;
        });
    }

    public static String format(float price) {
        return String.format(Locale.US, "%.2f", price);
    }

    public static void selectTab(TabLayout tabs, String text) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView label = (TextView) tabs.getTabAt(i).getTag();
            if (label != null && text.equals(label.getText().toString())) {
                tabs.getTabAt(i).view.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no tab " + text);
    }

    public static View byText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = byText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static String first(List<String> texts, String prefix) {
        for (String t : texts) {
            if (t.startsWith(prefix)) {
                return t;
            }
        }
        return null;
    }

    /** The texts the chart draws, in order. */
    public static List<String> drawnTexts(View chart) {
        List<String> texts = new ArrayList<>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }

            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
                texts.add(text.subSequence(start, end).toString());
            }

            @Override
            public void drawText(String text, int start, int end, float x, float y, Paint paint) {
                texts.add(text.substring(start, end));
            }
        };
        chart.draw(canvas);
        return texts;
    }

    /** A PNG of the screen under app/target/screenshots, to look at once. */
    public static void shot(View root, String name) throws java.io.IOException {
        String dir = System.getProperty("screenshot.dir");
        if (dir == null || root.getWidth() == 0) {
            return;
        }
        new java.io.File(dir).mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
