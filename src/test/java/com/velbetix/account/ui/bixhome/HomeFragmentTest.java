package com.velbetix.account.ui.bixhome;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.velbetix.account.StandInTest;
import com.velbetix.account.ui.login.LoginActivity;
import com.velbetix.account.ui.register.RegisterActivity;
import com.velbetix.app.R;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.app.ui.startpage.SplashActivity;
import com.velbetix.lib.shared.SharedStatusUtils;
import com.velbetix.lib.web.JSBridgeWebActivity;
import com.velbetix.trade.contract.ContractRootFragment;
import com.velbetix.trade.spot.SpotTradeFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home, logged out, from the app's start: the notices and the banner from the
 * stand-in (a notice's address routed in the app), the shortcut grid (a tile opens its page in the
 * app), the login/register header, and the rank
 * lists ordered from the stand-in's prices and volumes (a row opens the pair's chart).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class HomeFragmentTest extends StandInTest {
    @Test
    public void homeShowsNoticesBannerGridHeaderAndRankLists() {
        MainActivity main = startMain();
        View home = main.getSupportFragmentManager().findFragmentById(R.id.main_empty).requireView();

        // The notice flipper shows the stand-in's notices; the banner its type-5 item.
        StandInStart.await(() -> texts(home.findViewById(R.id.news_notices_container)).contains("Welcome to the stand-in exchange"));
        StandInStart.await(() -> first(home.findViewById(R.id.banner), ImageView.class, View::hasOnClickListeners) != null);
        ImageView page = first(home.findViewById(R.id.banner), ImageView.class, View::hasOnClickListeners);
        assertTrue(page.getWidth() > 0 && page.getHeight() > 0);
        snap("HomeFragment-home", main.getWindow().getDecorView());
        page.performClick();
        Intent web = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(JSBridgeWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(String.valueOf(web.getExtras()), String.valueOf(web.getExtras()).contains("exchange.example/events/spring"));

        // Logged out, the header offers login and register.
        home.findViewById(R.id.login_container).performClick();
        assertEquals(LoginActivity.class.getName(), next(main));
        home.findViewById(R.id.loginTextView).performClick();
        assertEquals(RegisterActivity.class.getName(), next(main));

        // The notice's address is routed in the app: its events page waits for a login.
        home.findViewById(R.id.news_notices_one).performClick();
        assertEquals(LoginActivity.class.getName(), next(main));

        // The grid holds the stand-in's shortcuts by name; a tile opens its page in the app by its address.
        RecyclerView grid = home.findViewById(R.id.bixHomeGridWidget);
        StandInStart.await(() -> texts(grid).contains("Futures|"));
        tile(grid, "Futures").performClick();
        frames(main);
        assertTrue(String.valueOf(shown(main)), shown(main) instanceof ContractRootFragment);

        // Rank lists: gainers first by the stand-in's 24h change, losers last; a row opens the chart.
        TabLayout tabs = home.findViewById(R.id.tl_rank_list);
        assertEquals(6, tabs.getTabCount());
        ViewPager pager = home.findViewById(R.id.home_rank_list_view_pager);
        // Hot (24 h volume in USD, the quote volume at its USD price): BTC/USDT, ETH/USDT, then ETH/BTC (152.52 BTC, 9.9M).
        tabs.getTabAt(3).select();
        frames(main);
        StandInStart.await(() -> rows(pager, 3).size() > 2);
        assertEquals("BTC/USDT ETH/USDT ETH/BTC", pair(rows(pager, 3).get(0)) + " " + pair(rows(pager, 3).get(1)) + " " + pair(rows(pager, 3).get(2)));
        tabs.getTabAt(5).select();
        frames(main);
        StandInStart.await(() -> rows(pager, 5).size() > 2);
        assertEquals("ETH/BTC", pair(rows(pager, 5).get(0)));
        tabs.getTabAt(4).select();
        frames(main);
        StandInStart.await(() -> rows(pager, 4).size() > 2);
        List<View> gainers = rows(pager, 4);
        snap("HomeFragment-rank-gainers", main.getWindow().getDecorView());
        assertEquals("XRP/USDT", pair(gainers.get(0)));
        gainers.get(0).performClick();
        frames(main);
        assertTrue(shown(main) instanceof SpotTradeFragment);
        assertEquals("XRP/USDT", SharedStatusUtils.getPairSelect(RuntimeEnvironment.getApplication(), ""));
    }

    public static MainActivity startMain() {
        MainActivity main = StandInStart.main();
        frames(main);
        return main;
    }

    private static String next(MainActivity main) {
        return shadowOf(main.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    private static String pair(View row) {
        return ((TextView) row.findViewById(R.id.item_home_child_coin_main)).getText() + ""
                + ((TextView) row.findViewById(R.id.item_home_child_coin_vice)).getText();
    }

    /** The rows that the rank page at the index shows. */
    private static List<View> rows(ViewPager pager, int index) {
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        RecyclerView list = page.requireView().findViewById(R.id.n_home_tab_market_recy);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.item_home_child_coin_main) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    private static View tile(RecyclerView grid, String name) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (texts(grid.getChildAt(i)).contains(name)) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not in " + texts(grid));
    }

    public static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_empty && f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /** The texts shown under the view, joined. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static <T extends View> T first(View view, Class<T> type, java.util.function.Predicate<View> test) {
        if (type.isInstance(view) && test.test(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A few frames, so that new data is laid out. */
    public static void frames(android.app.Activity main) {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    /** Writes the view as a PNG to the screenshot folder. */
    public static void snap(String name, View root) {
        String dir = System.getProperty("screenshot.dir");
        if (dir == null || root.getWidth() == 0) {
            return;
        }
        new java.io.File(dir).mkdirs();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(dir, name + ".png"))) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
