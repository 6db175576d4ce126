package com.velbetix.kline.ui.indexset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.app.R;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.app.ui.startpage.SplashActivity;
import com.velbetix.kline.KLineView;
import com.velbetix.kline.adapter.KLineAdapter;
import com.blankj.utilcode.util.SPUtils;
import com.velbetix.trade.fragment.TradeChartsFragmentTest;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import exchange.standin.StandInServer;

/**
 * Indicator settings from the chart: MA's first period set to 7 is what the chart draws
 * when it comes back; a period outside 2..1000 is put back in range.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class IndicatorSettingsContentActivityTest {

    @Test
    public void aChangedMaPeriodIsDrawnOnTheChart() throws Exception {
        StandInServer server = StandInStart.start();
        try {
            // Stores the privacy-policy agreement flag before the splash screen is built, so the
            // launch runs with it already set.
            SPUtils.getInstance().put("isAgreePrivacyPolicy", true);
            Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
            // Advances the main looper by one simulated second, so work the splash posts with a
            // delay runs before the next started activity is taken.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            ActivityController<MainActivity> controller = StandInStart.next(MainActivity.class);
            MainActivity main = controller.get();
            KLineView chart = TradeChartsFragmentTest.openChart(main);
            // The assertion message is the full list of drawn texts, so a failure shows what the
            // chart drew instead of an MA5 label.
            assertTrue(TradeChartsFragmentTest.drawnTexts(chart).toString(), TradeChartsFragmentTest.first(TradeChartsFragmentTest.drawnTexts(chart), "MA5: ") != null);

            main.findViewById(R.id.indicatorSettingView).performClick();
            // The main activity is paused and stopped while the settings screens are on top, so
            // returning to it later goes through start and resume as it would on a device.
            controller.pause().stop();
            IndicatorSettingsListActivity list = StandInStart.next(IndicatorSettingsListActivity.class).get();
            RecyclerView names = list.findViewById(R.id.rv_indicators);
            // The click goes to the row's item view, found by climbing up from the label that
            // shows the MA name.
            row(names, TradeChartsFragmentTest.byText(names, list.getString(R.string.bkl_index_ma_name))).performClick();
            IndicatorSettingsContentActivity content = StandInStart.next(IndicatorSettingsContentActivity.class).get();
            RecyclerView rows = content.findViewById(R.id.rv_indicators);
            EditText first = rows.getChildAt(0).findViewById(R.id.et_value);
            // The first period starts at 5, which matches the MA5 label the chart drew before.
            assertEquals("5", first.getText().toString());
            TradeChartsFragmentTest.shot(content.getWindow().getDecorView(), "IndicatorSettingsContentActivity-ma-settings");
            // While typing, a value under 2 is left as typed, but 1500 is cut to 1000 at once, so
            // only the upper bound is applied during editing.
            first.setText("1");
            assertEquals("1", first.getText().toString());
            first.setText("1500");
            assertEquals("1000", first.getText().toString());
            first.setText("7");
            // Saving with 7 closes the content screen.
            content.findViewById(R.id.tv_save).performClick();
            assertTrue(content.isFinishing());
            // The list screen is finished here so that the main activity is the screen brought
            // back next.
            list.finish();

            controller.start().resume();
            ShadowLooper.idleMainLooper();
            // First waits for the label to switch from MA5 to MA7. The next check compares the
            // drawn value itself.
            StandInStart.await(() -> TradeChartsFragmentTest.first(TradeChartsFragmentTest.drawnTexts(chart), "MA7: ") != null);
            // The drawn MA7 is the mean of the last 7 closes the chart holds; a price or candle the stand-in pushes between
            // the drawing and the reading is drawn on the next look.
            StandInStart.await(() -> TradeChartsFragmentTest.drawnTexts(chart).contains("MA7: " + TradeChartsFragmentTest.format(ma7(chart.getAdapter()))));
        } finally {
            server.close();
        }
    }

    /**
     * Averages the closes of the adapter's last seven candles. For example, closes of 1 to 7 sum
     * to 28, and 28 / 7 gives 4. The adapter must hold at least seven candles, or the first index
     * is negative.
     */
    private static float ma7(KLineAdapter a) {
        int n = a.getCount();
        float ma7 = 0;
        for (int i = n - 7; i < n; i++) {
            ma7 += a.getClose(i);
        }
        return ma7 / 7;
    }

    /**
     * Climbs from a label up to the ancestor that is a direct child of the list, which is the
     * row's item view. The label must lie inside that list.
     */
    private static View row(RecyclerView list, View label) {
        while (label.getParent() != list) {
            label = (View) label.getParent();
        }
        return label;
    }
}
