/*
 * Opens a pair that is about to be listed from Home's rank list and checks the listing date on its
 * trade page. Each test gets its own StandInServer, started in @Before and closed in @After. The
 * main activity starts, the test waits for PairsMarketManager to hold landing data for LTC_USDT,
 * then switches the rank tabs to index 3 and taps the LTC/USDT row on that page. It checks that a
 * SpotTradeFragment is shown, and that a date in yyyy.MM.dd HH:mm form sits next to the
 * listing-time label. Read in GMT+08:00, that date must lie within five minutes of one day from
 * now.
 */
package com.velbetix.lib.widget.trade;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velbetix.app.R;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager;
import com.velbetix.trade.spot.SpotTradeFragment;

import java.io.IOException;
import java.text.SimpleDateFormat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import exchange.standin.StandInServer;

import static com.velbetix.app.StandInStart.await;
import static com.velbetix.account.ui.bixhome.HomeFragmentTest.frames;
import static com.velbetix.account.ui.bixhome.HomeFragmentTest.shown;
import static com.velbetix.account.ui.bixhome.HomeFragmentTest.snap;
import static com.velbetix.account.ui.bixhome.HomeFragmentTest.startMain;
import static com.velbetix.account.ui.bixhome.HomeFragmentTest.texts;
import static org.junit.Assert.assertTrue;

/**
 * A pair about to be listed (the stand-in's landingPairs: server time plus time left), opened from
 * Home's rank list: the trade page shows its listing date a day ahead, read from system_time.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class LandingPairWidgetTest {
    private StandInServer server;

    @Before
    public void startServer() throws IOException {
        server = StandInStart.start();
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void listingPairShowsItsOpeningDate() throws Exception {
        MainActivity main = startMain();
        // The row and its date come from the landing data, so the tab is not opened before the
        // manager has it.
        StandInStart.await(() -> PairsMarketManager.getInstance().getLandingPairBean("LTC_USDT") != null);
        View home = main.getSupportFragmentManager().findFragmentById(R.id.main_empty).requireView();
        TabLayout tabs = home.findViewById(R.id.tl_rank_list);
        ViewPager pager = home.findViewById(R.id.home_rank_list_view_pager);
        // The pager page read by row() below uses the same index 3.
        tabs.getTabAt(3).select();
        frames(main);
        // A one-element array lets the lambda store the found row, which a local variable could
        // not.
        View[] row = new View[1];
        await(() -> (row[0] = row(pager, 3, "LTC/USDT")) != null);
        // One day is 86,400,000 ms; it is taken just before the click so the time the test itself
        // takes stays inside the tolerance.
        long opens = System.currentTimeMillis() + 86_400_000L;
        row[0].performClick();
        frames(main);
        assertTrue(shown(main) instanceof SpotTradeFragment);
        View page = shown(main).requireView();
        java.util.regex.Pattern when = java.util.regex.Pattern.compile("\\d{4}\\.\\d\\d\\.\\d\\d \\d\\d:\\d\\d");
        await(() -> when.matcher(texts(page)).find());
        snap("landing-pair", main.getWindow().getDecorView());
        // The parent of the listing-time label is expected to hold the date as its second child.
        android.view.ViewGroup listing = (android.view.ViewGroup) StandInStart.shownText(page, main.getString(R.string.bcm_listing_time)).getParent();
        assertTrue(when.matcher(((TextView) listing.getChildAt(1)).getText()).find());
        // A fresh matcher over all page texts; its first match is the date that is parsed.
        java.util.regex.Matcher date = when.matcher(texts(page));
        assertTrue(date.find());
        SimpleDateFormat utc8 = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        // A fixed zone makes the parsed time independent of the JVM's zone; the page is read as
        // GMT+08:00.
        utc8.setTimeZone(java.util.TimeZone.getTimeZone("GMT+08:00"));
        long shownAt = utc8.parse(date.group()).getTime();
        // A tolerance of 5 minutes (300,000 ms) covers the minutes cut from the shown date and the
        // test's running time.
        assertTrue(date.group(), Math.abs(shownAt - opens) < 5 * 60_000L);
    }

    /** The row of the rank page at the index that shows the pair. */
    private static View row(ViewPager pager, int index, String pair) {
        // The pager adapter gives the page at index; requireView below needs it to have a view
        // already.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        RecyclerView list = page.requireView().findViewById(R.id.n_home_tab_market_recy);
        // Only attached children are scanned, so an unbound row gives null and the caller's await
        // tries again.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView main = list.getChildAt(i).findViewById(R.id.item_home_child_coin_main);
            TextView vice = list.getChildAt(i).findViewById(R.id.item_home_child_coin_vice);
            // Coin and quote are joined, e.g. "LTC" + "/USDT"; + "" makes the two CharSequences
            // concatenate as text.
            if (main != null && pair.equals(main.getText() + "" + vice.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
