/*
 * Opens the chart, picks 30m from the More period tab's popup, and checks that the tab shows it
 * and the candles are 30 minutes apart. It then opens the time-frame screen from the same popup
 * and swaps 4h for 5m. A sixth pick is refused with a dialog. Saving stores the order whose first
 * five entries are the tabs. The helper tapForPopup sends a raw touch, because the More tab opens
 * its popup from touch events. The helper cell finds the clickable grid item for a label.
 */
package com.velbetix.kline.ui.portrait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velbetix.app.R;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.kline.KLineView;
import com.velbetix.lib.shared.SharedStatusUtils;
import com.velbetix.trade.fragment.TradeChartsFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import exchange.standin.StandInServer;

/**
 * The chart's "More" period tab: a period from its list is charted, and its "Time frames"
 * button opens the period choice, whose five picks become the chart's tabs.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class SelectKLinePeriodActivityTest {

    @Test
    public void moreListsThePeriodsAndFivePicksBecomeTheTabs() throws Exception {
        StandInServer server = StandInStart.start();
        try {
            MainActivity main = TradeChartsFragmentTest.startMain();
            KLineView chart = TradeChartsFragmentTest.openChart(main);

            // More: the periods past the five tabs; 30m is charted.
            TabLayout periods = main.findViewById(R.id.tab_index_option);
            // Tabs 0 to 4 are the five period tabs and index 5 is More.
            View more = periods.getTabAt(5).view;
            PopupWindow pop = tapForPopup(main, more);
            RecyclerView list = pop.getContentView().findViewById(R.id.rv_content_1);
            View thirty = TradeChartsFragmentTest.byText(list, "30m");
            ((View) thirty.getParent() == list ? thirty : (View) thirty.getParent()).performClick();
            ShadowLooper.idleMainLooper();
            // The More tab's custom view, kept in its tag, now shows the chosen period.
            assertEquals("30m", ((TextView) periods.getTabAt(5).getTag()).getText().toString());
            // 1,800,000 ms between the first two candles is 30 minutes.
            StandInStart.await(() -> chart.getAdapter().getCount() > 1 && chart.getAdapter().getDate(1) - chart.getAdapter().getDate(0) == 1_800_000L);

            // Time frames: swap 4h for 5m; a sixth pick only prompts.
            pop = tapForPopup(main, periods.getTabAt(5).view);
            // The bottom button of the same popup opens the period choice screen.
            pop.getContentView().findViewById(R.id.rl_bottom_button).performClick();
            SelectKLinePeriodActivity select = StandInStart.next(SelectKLinePeriodActivity.class).get();
            RecyclerView grid = select.findViewById(R.id.recyclerView);
            TextView count = select.findViewById(R.id.countTextView);
            TradeChartsFragmentTest.shot(select.getWindow().getDecorView(), "SelectKLinePeriodActivity-periods");
            View ok = select.findViewById(R.id.okButton);
            // Unpicking 4h drops the count from 5 to 4 and disables OK, so OK needs exactly five
            // picks.
            cell(grid, "4h").performClick();
            assertEquals("4", count.getText().toString());
            assertFalse(ok.isEnabled());
            cell(grid, "5m").performClick();
            assertEquals("5", count.getText().toString());
            assertTrue(ok.isEnabled());
            // A sixth pick leaves the count at 5 and shows a dialog instead.
            cell(grid, "2h").performClick();
            ShadowLooper.idleMainLooper();
            assertEquals("5", count.getText().toString());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().dismiss();
            ok.performClick();
            assertTrue(select.isFinishing());
            // The first five stored periods are the tabs: 4h has left and 5m has come in, in this
            // order.
            assertEquals(Arrays.asList("Minute", "5m", "15m", "1h", "1d"), SharedStatusUtils.getSortedTimesOfPortraitKline().subList(0, 5));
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

    /** A tap on a view that listens to touches and answers with a popup. */
    private static PopupWindow tapForPopup(MainActivity main, View view) {
        // Down and up share one down time and hit the same point, 50 ms apart, so the view's touch
        // handling sees a complete tap.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // Idling lets the popup the tap posts be shown before it is looked up.
        ShadowLooper.idleMainLooper();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop != null && pop.isShowing());
        return pop;
    }
}
