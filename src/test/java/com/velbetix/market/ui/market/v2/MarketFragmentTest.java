package com.velbetix.market.ui.market.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.lib.model.MarketBean;
import com.velbetix.market.R;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

import exchange.standin.StandInServer;

/** The Market tab's lists from the stand-in's market tree, live prices, sorting. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class MarketFragmentTest {

    @Test
    public void spotAreaListsItsPairsLiveAndSorts() throws Exception {
        StandInServer server = StandInStart.start();
        try {
            MainActivity main = StandInStart.main();
            View market = openMarket(main);
            TabLayout tabs = market.findViewById(R.id.tab_main);
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < tabs.getTabCount(); i++) {
                titles.add(String.valueOf(tabs.getTabAt(i).getText()));
            }
            assertEquals("[" + main.getString(R.string.bmk_collections) + ", " + main.getString(R.string.bmk_hold_coin)
                    + ", spot, futures]", titles.toString());

            tabs.getTabAt(2).view.performClick();
            frames(main, 60);
            RecyclerView list = currentList(market);
            awaitPairs(main, list, "[BTC/USDT, ETH/USDT, XRP/USDT, LTC/USDT, ETH/BTC]");
            // LTC's row shows it listed, not yet trading, once the app has the listing times (its first prices come before them).
            StandInStart.await(() -> {
                frames(main, 3);
                return ((MarketBean.ResultBean) MarketFavoriteListFragmentTest.row(list, "LTC/USDT").getTag()).isNewCoin();
            });
            screenshot(main, "market-spot");

            // Price: descending, ascending, off (ETH/BTC is priced in dollars through BTC: $3,198;
            // LTC, listed but not yet trading, shows its opening time and sorts last).
            View bar = pageOf(list).findViewById(R.id.sortbar_);
            headsOnOneLine(bar, list, 2);
            bar.findViewById(R.id.price_sort_rbtn).performClick();
            awaitPairs(main, list, "[BTC/USDT, ETH/USDT, ETH/BTC, XRP/USDT, LTC/USDT]");
            // The sorted head shows its arrow in place of the icon; the change head keeps its icon.
            TextView price = bar.findViewById(R.id.price_sort_rbtn);
            assertEquals(main.getString(R.string.bcm_price) + "↓", price.getText().toString());
            assertTrue(price.isSelected());
            headsOnOneLine(bar, list, 1);
            screenshot(main, "market-spot-by-price");
            bar.findViewById(R.id.price_sort_rbtn).performClick();
            awaitPairs(main, list, "[LTC/USDT, XRP/USDT, ETH/BTC, ETH/USDT, BTC/USDT]");
            bar.findViewById(R.id.price_sort_rbtn).performClick();
            awaitPairs(main, list, "[BTC/USDT, ETH/USDT, XRP/USDT, LTC/USDT, ETH/BTC]");
            // Change, then name, each from its first click (descending); LTC stands at +0.00%.
            bar.findViewById(R.id.limit_sort_rbtn).performClick();
            awaitPairs(main, list, "[XRP/USDT, BTC/USDT, LTC/USDT, ETH/USDT, ETH/BTC]");
            bar.findViewById(R.id.name_sort_rbtn).performClick();
            awaitPairs(main, list, "[BTC/USDT, ETH/BTC, ETH/USDT, LTC/USDT, XRP/USDT]");

            // A trade on the stand-in moves the price; the websocket push reaches the row.
            server.getExchange().getMarket().trade("BTC_USDT", new BigDecimal("70000"), BigDecimal.ONE, true);
            StandInStart.await(() -> {
                frames(main, 3);
                return rowText(list, "BTC/USDT").contains("70000");
            });
            screenshot(main, "market-spot-by-name");
        } finally {
            server.close();
        }
    }

    /**
     * The sort bar's heads stand on one line, level with each other (same baseline), each icon no higher than its
     * head's text row, and the bar above the list's first row; icons: the number of heads showing the sort icon.
     */
    static void headsOnOneLine(View bar, RecyclerView list, int icons) {
        int baseline = -1;
        int shown = 0;
        for (int id : new int[] {R.id.name_sort_rbtn, R.id.amount_sort_rbtn, R.id.price_sort_rbtn, R.id.limit_sort_rbtn}) {
            TextView head = bar.findViewById(id);
            if (head.getVisibility() != View.VISIBLE) {
                continue;
            }
            assertEquals(head.getText() + " on one line", 1, head.getLineCount());
            int[] at = new int[2];
            head.getLocationOnScreen(at);
            if (baseline < 0) {
                baseline = at[1] + head.getBaseline();
            }
            assertEquals(head.getText() + " level with the other heads", baseline, at[1] + head.getBaseline());
            android.graphics.Paint.FontMetricsInt font = head.getPaint().getFontMetricsInt();
            if (head.getText() instanceof android.text.Spanned) {
                android.text.Spanned text = (android.text.Spanned) head.getText();
                for (android.text.style.ImageSpan icon : text.getSpans(0, text.length(), android.text.style.ImageSpan.class)) {
                    assertTrue(head.getText() + " icon " + icon.getDrawable().getBounds().height() + " px within its text row "
                            + (font.descent - font.ascent) + " px", icon.getDrawable().getBounds().height() <= font.descent - font.ascent);
                    shown++;
                }
            }
        }
        assertEquals(icons, shown);
        int[] barAt = new int[2];
        int[] rowAt = new int[2];
        bar.getLocationOnScreen(barAt);
        list.getChildAt(0).getLocationOnScreen(rowAt);
        assertTrue("sort bar above the first row", barAt[1] + bar.getHeight() <= rowAt[1]);
    }

    /** The Market tab, as a user opens it, once its tabs stand from the stand-in's market tree; its root view. */
    public static View openMarket(MainActivity main) {
        main.findViewById(com.velbetix.app.R.id.main_btn_market).performClick();
        ShadowLooper.idleMainLooper();
        View market = main.findViewById(R.id.market_root);
        StandInStart.await(() -> ((TabLayout) market.findViewById(R.id.tab_main)).getTabCount() == 4);
        return market;
    }

    /** The Favourites tab's list of all favourites. */
    public static RecyclerView favouriteList(View market) {
        ViewPager tabPager = market.findViewById(R.id.vp_item_main);
        Fragment all = ((androidx.fragment.app.FragmentPagerAdapter) tabPager.getAdapter()).getItem(0);
        return all.requireView().findViewById(R.id.nHomeTabMarketRecy);
    }

    /** The pop-up shown last (a row's long-press menu). */
    public static android.widget.PopupWindow popup() {
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        return popup;
    }

    /** The list of the page shown. */
    public static RecyclerView currentList(View market) {
        ViewPager pager = market.findViewById(R.id.vp_main);
        Fragment page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        if (page instanceof MarketRootTabsFragment) {
            ViewPager inner = page.requireView().findViewById(R.id.vp_item_main);
            page = ((androidx.fragment.app.FragmentPagerAdapter) inner.getAdapter()).getItem(inner.getCurrentItem());
        }
        return page.requireView().findViewById(R.id.nHomeTabMarketRecy);
    }

    /** The pager page that holds this list (each page has its own sort bar). */
    public static View pageOf(View view) {
        while (!(view.getParent() instanceof ViewPager)) {
            view = (View) view.getParent();
        }
        return view;
    }

    public static List<String> pairs(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            Object tag = list.getChildAt(i).getTag();
            if (tag instanceof MarketBean.ResultBean) {
                out.add(((MarketBean.ResultBean) tag).getSlashPair());
            }
        }
        return out;
    }

    public static String rowText(RecyclerView list, String pair) {
        for (int i = 0; i < list.getChildCount(); i++) {
            Object tag = list.getChildAt(i).getTag();
            if (tag instanceof MarketBean.ResultBean && pair.equals(((MarketBean.ResultBean) tag).getSlashPair())) {
                StringBuilder out = new StringBuilder();
                texts(list.getChildAt(i), out);
                return out.toString();
            }
        }
        return "";
    }

    public static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static void screenshot(android.app.Activity activity, String name) throws Exception {
        String dir = System.getProperty("screenshot.dir");
        if (dir == null) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        new File(dir).mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Waits for the list to show these pairs in this order, drawing frames as a device does. */
    public static void awaitPairs(android.app.Activity activity, RecyclerView list, String expected) {
        try {
            StandInStart.await(() -> {
                frames(activity, 3);
                return pairs(list).toString().equals(expected);
            });
        } catch (AssertionError e) {
            assertEquals(expected, pairs(list).toString());
        }
    }

    /** Frames drawn (a pager's scroll to a tab settles as it is drawn). */
    public static void frames(android.app.Activity activity, int count) {
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.RGB_565));
        for (int i = 0; i < count; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            activity.getWindow().getDecorView().draw(canvas);
        }
    }
}
