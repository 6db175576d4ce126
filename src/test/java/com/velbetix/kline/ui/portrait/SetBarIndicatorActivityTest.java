/*
 * Opens the chart and uses the indicator bar's More dialog. There it picks OBV, then WR, and
 * checks what the chart draws for each. For WR it recomputes both lines from the adapter's highs,
 * lows and closes. It then opens the bar-indicator settings from the same dialog, where three
 * picks are needed and a fourth is refused. Saving stores MACD, RSI and TRIX as the bar's three
 * indicators. The helper cell finds the clickable grid item for a label.
 */
package com.velbetix.kline.ui.portrait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.app.R;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.kline.KLineView;
import com.velbetix.kline.widget.kline.flag.IndexFlag;
import com.velbetix.lib.shared.SharedStatusUtils;
import com.velbetix.trade.fragment.TradeChartsFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


import exchange.standin.StandInServer;

/**
 * The indicator bar's "More" lists the other sub-chart indicators; OBV picked there is
 * drawn, and so is WR, each line within 0-100 as its window's highs and lows give it; its settings pick the bar's three indicators (a fourth only prompts).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class SetBarIndicatorActivityTest {

    @Test
    public void moreIndicatorsAndTheBarsThreePicks() throws Exception {
        StandInServer server = StandInStart.start();
        try {
            MainActivity main = TradeChartsFragmentTest.startMain();
            KLineView chart = TradeChartsFragmentTest.openChart(main);

            TextView more = main.findViewById(R.id.moreTextView);
            more.performClick();
            ShadowLooper.idleMainLooper();
            Dialog pop = ShadowDialog.getLatestDialog();
            assertTrue(pop.isShowing());
            RecyclerView others = pop.findViewById(R.id.recyclerView);
            // The dialog lists 11 indicators, and KDJ is not among them.
            assertEquals(11, others.getAdapter().getItemCount());
            assertEquals(null, TradeChartsFragmentTest.byText(others, "KDJ"));
            TradeChartsFragmentTest.byText(others, "OBV").performClick();
            ShadowLooper.idleMainLooper();
            // Picking from the list closes the dialog and puts the picked name on the More label.
            assertFalse(pop.isShowing());
            assertEquals("OBV", more.getText().toString());
            assertTrue(TradeChartsFragmentTest.drawnTexts(chart).toString(), TradeChartsFragmentTest.first(TradeChartsFragmentTest.drawnTexts(chart), "OBV: ") != null);

            // WR from the same list: each line (10 and 6 candles) is %R over the candles up to the last, so within 0-100.
            more.performClick();
            ShadowLooper.idleMainLooper();
            TradeChartsFragmentTest.byText(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), "WR").performClick();
            ShadowLooper.idleMainLooper();
            // Returning false makes the wait try again, so candles pushed between drawing and
            // reading are picked up on a later pass.
            StandInStart.await(() -> {
                com.velbetix.kline.adapter.KLineAdapter a = chart.getAdapter();
                // line numbers the drawn labels: WR1 for the 10-candle window, then WR2 for the
                // 6-candle window.
                int last = a.getCount() - 1, line = 1;
                java.util.List<String> drawn = TradeChartsFragmentTest.drawnTexts(chart);
                for (int n : new int[] {10, 6}) {
                    // The window starts from the last candle and adds the n − 1 before it. With
                    // last = 99 and n = 10, the loop covers 90 to 98, and candle 99 is already
                    // counted, giving ten candles.
                    float high = a.getHigh(last), low = a.getLow(last);
                    for (int i = last - n + 1; i < last; i++) {
                        high = Math.max(high, a.getHigh(i));
                        low = Math.min(low, a.getLow(i));
                    }
                    // %R is (high − close) × 100 / (high − low). For example, high 110, low 100
                    // and close 104 give 6 × 100 / 10 = 60.
                    float wr = (high - a.getClose(last)) * 100 / (high - low);
                    // line++ is applied after the label is built, so the first pass checks WR1 and
                    // the second checks WR2.
                    if (wr < 0 || wr > 100 || !drawn.contains("WR" + line++ + ": " + TradeChartsFragmentTest.format(wr))) {
                        return false;
                    }
                }
                return true;
            });

            more.performClick();
            ShadowLooper.idleMainLooper();
            // The dialog's settings view opens the screen where the bar's three indicators are
            // chosen.
            ShadowDialog.getLatestDialog().findViewById(R.id.indicatorSetView).performClick();
            SetBarIndicatorActivity set = StandInStart.next(SetBarIndicatorActivity.class).get();
            RecyclerView grid = set.findViewById(R.id.recyclerView);
            TextView count = set.findViewById(R.id.countTextView);
            TradeChartsFragmentTest.shot(set.getWindow().getDecorView(), "SetBarIndicatorActivity-bar-indicators");
            View ok = set.findViewById(R.id.okButton);
            // KDJ was one of the three picks: unpicking it drops the count to 2 and disables OK,
            // and adding TRIX enables it again.
            cell(grid, "KDJ").performClick();
            assertEquals("2", count.getText().toString());
            assertFalse(ok.isEnabled());
            cell(grid, "TRIX").performClick();
            assertTrue(ok.isEnabled());
            // A fourth pick, CCI, leaves the count at 3 and shows a dialog instead.
            cell(grid, "CCI").performClick();
            ShadowLooper.idleMainLooper();
            assertEquals("3", count.getText().toString());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().dismiss();
            ok.performClick();
            assertTrue(set.isFinishing());
            // After saving, the three stored slots hold MACD, RSI and TRIX, the picks left after
            // KDJ was swapped for TRIX.
            assertEquals(IndexFlag.MACD.getIndex(), SharedStatusUtils.getBarIndicator1(-1));
            assertEquals(IndexFlag.RSI.getIndex(), SharedStatusUtils.getBarIndicator2(-1));
            assertEquals(IndexFlag.TRIX.getIndex(), SharedStatusUtils.getBarIndicator3(-1));
        } finally {
            server.close();
        }
    }

    /**
     * Climbs from the label to the grid's direct child, which is the cell that takes the click.
     */
    private static View cell(RecyclerView grid, String text) {
        View label = TradeChartsFragmentTest.byText(grid, text);
        while (label.getParent() != grid) {
            label = (View) label.getParent();
        }
        return label;
    }
}
