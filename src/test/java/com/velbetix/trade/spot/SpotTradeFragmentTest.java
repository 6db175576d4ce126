package com.velbetix.trade.spot;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.velbetix.account.ui.bixhome.widget.BindSafeBottomDialog;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.lib.utils.TradeUtils;
import com.velbetix.trade.R;
import com.velbetix.trade.widget.TradeInputWidgetView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import exchange.standin.StandInServer;
import exchange.standin.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A spot limit order from the Trade tab, logged in through the login page the order button
 * opens: a buy at half the balance (the 50% step) rests in the open orders and holds its USDT, a
 * sell at the market fills and the balances change; the book beside the form shows the stand-in's best ask and
 * bid and follows a trade.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpotTradeFragmentTest {

    @Test
    public void limitBuyRestsInOpenOrdersAndALimitSellFills() throws IOException {
        StandInServer server = StandInStart.start();
        try {
            MainActivity main = StandInStart.main();
            main.findViewById(com.velbetix.app.R.id.main_btn_trade).performClick();
            settle();
            shot("SpotTradeFragment-logged_out", main);
            User demo = logIn(main, server);
            TextView available = main.findViewById(R.id.weight_trade_trans_portrait_useble_tv);
            shot("SpotTradeFragment-trade", main);
            View price = main.findViewById(R.id.widget_trans_portrait_strategy_limit_price_ti_wv);
            assertEquals(input(main, R.id.widget_trans_portrait_strategy_limit_price_ti_wv).getParent(), StandInStart.shownText(price, main.getString(R.string.btr_price)).getParent());

            input(main, R.id.widget_trans_portrait_strategy_limit_price_ti_wv).setText("60000");
            touchAt(main.findViewById(R.id.widget_trans_portrait_strategy_limit_pwv), 0.5f);
            assertEquals("0.04166", input(main, R.id.widget_trans_portrait_strategy_limit_num_ti_wv).getText().toString());
            ready();
            main.findViewById(R.id.weight_trade_trans_portrait_trade_tv).performClick();
            Dialog confirm = ShadowDialog.getLatestDialog();
            String rows = texts(confirm.getWindow().getDecorView());
            ShadowLooper.idleMainLooper();
            com.velbetix.fund.FundSteps.shot("SpotTradeFragment-confirm", confirm.getWindow().getDecorView());
            assertEquals(StandInStart.shownText(confirm.getWindow().getDecorView(), "Order price").getParent(),
                    StandInStart.shownText(confirm.getWindow().getDecorView(), "60000 USDT").getParent());
            assertTrue(rows, rows.contains("60000 USDT") && rows.contains("0.04166 BTC"));
            confirm.findViewById(R.id.tv_ok).performClick();
            StandInStart.await(() -> demo.getOrders().size() == 1);
            JsonObject order = demo.getOrders().get(0);
            assertEquals("accepted", order.get("status").getAsString());
            assertEquals("buy", order.get("side").getAsString());
            assertEquals(0, new BigDecimal("2499.6").compareTo(demo.getFrozen().get("USDT")));
            StandInStart.await(() -> ShadowToast.getLatestToast() != null
                    && ((TextView) ShadowToast.getLatestToast().getView()).getText().toString().equals(main.getString(R.string.btr_place_order_success)));
            TextView openTab = (TextView) ((TabLayout) main.findViewById(R.id.includeTab)).getTabAt(1).getCustomView();
            StandInStart.await(() -> openTab.getText().toString().equals(main.getString(R.string.btr_current_order_pending) + "(1)"));
            shot("SpotTradeFragment-open_order", main);

            main.findViewById(R.id.selector_trans_trade_sell_rbt).performClick();
            settle();
            order(main, "64000", "0.01");
            confirm();
            StandInStart.await(() -> demo.getOrders().size() == 2 && "filled".equals(demo.getOrders().get(0).get("status").getAsString()));
            assertEquals(0, new BigDecimal("0.09").compareTo(demo.getTrade().get("BTC")));
            StandInStart.await(() -> available.getText().toString().startsWith("0.09"));
            shot("SpotTradeFragment-sold", main);

            // The book beside the form: the stand-in's best ask (the lowest ask row) and best bid (the top bid row),
            // and after a trade at a new price on the stand-in, its new ones.
            StandInStart.await(() -> book(main).equals(best(server)));
            String before = book(main);
            synchronized (server.getExchange()) {
                server.getExchange().getMarket().trade("BTC_USDT", new BigDecimal("65432.1"), new BigDecimal("0.25"), true);
            }
            StandInStart.await(() -> book(main).equals(best(server)) && !book(main).equals(before));
            shot("SpotTradeFragment-book", main);

            // A link to the margin trade page opens the Trade tab, which holds only the spot page.
            TradeUtils.toTrade(main, TradeEnumType.AccountType.MARGIN, "BTC/USDT", true);
            settle();
            assertTrue(main.findViewById(R.id.weight_trade_trans_portrait_trade_tv).isShown());
        } finally {
            server.close();
        }
    }

    /** The app from its start on the Trade tab, logged in from its order button (see logIn). */
    public static MainActivity openTrade(StandInServer server) {
        MainActivity main = StandInStart.main();
        main.findViewById(com.velbetix.app.R.id.main_btn_trade).performClick();
        settle();
        logIn(main, server);
        return main;
    }

    /** The stand-in's demo user (the only account it holds). */
    public static User demo(StandInServer server) {
        return server.getExchange().getUsers().values().iterator().next();
    }

    /** Fills the limit form and taps the order button, once the form is ready for it (see ready). */
    public static void order(MainActivity main, String price, String amount) {
        ready();
        input(main, R.id.widget_trans_portrait_strategy_limit_price_ti_wv).setText(price);
        input(main, R.id.widget_trans_portrait_strategy_limit_num_ti_wv).setText(amount);
        main.findViewById(R.id.weight_trade_trans_portrait_trade_tv).performClick();
    }

    /**
     * Waits as a user does before the next order: the app has answered the order before (no dialog
     * showing) and the order button's 300 ms guard against a second tap (wall-clock time) has passed.
     */
    public static void ready() {
        StandInStart.await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        long since = System.currentTimeMillis();
        StandInStart.await(() -> System.currentTimeMillis() - since > 350);
    }

    /** OK on the confirm dialog, once it shows. */
    public static void confirm() {
        StandInStart.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
    }

    /** The book's best ask and best bid as shown, "ask / bid". */
    private static String book(MainActivity main) {
        RecyclerView asks = main.findViewById(R.id.widget_deep_view_recy_ask);
        RecyclerView bids = main.findViewById(R.id.widget_deep_view_recy_bid);
        return asks.getChildCount() == 0 || bids.getChildCount() == 0 ? "" : bookPrice(asks.getChildAt(asks.getChildCount() - 1)) + " / " + bookPrice(bids.getChildAt(0));
    }

    private static String bookPrice(View row) {
        String text = ((TextView) row.findViewById(R.id.widget_deep_view_item_coloum_one_tv)).getText().toString().replace(",", "");
        return text.matches("[0-9.]+") ? new BigDecimal(text).stripTrailingZeros().toPlainString() : text;
    }

    /** The stand-in's best ask and best bid of BTC/USDT now, "ask / bid". */
    private static String best(StandInServer server) {
        JsonObject depth = server.getExchange().getMarket().depth("BTC_USDT", 1);
        return depth.getAsJsonArray("a").get(0).getAsJsonArray().get(0).getAsBigDecimal().stripTrailingZeros().toPlainString() + " / "
                + depth.getAsJsonArray("b").get(0).getAsJsonArray().get(0).getAsBigDecimal().stripTrailingZeros().toPlainString();
    }

    /** The Trade tab's list under the tab (0 assets, 1 open orders, 2 history), scrolled up into view. */
    public static RecyclerView list(MainActivity main, int tab) {
        ((TabLayout) main.findViewById(R.id.includeTab)).getTabAt(tab).select();
        ((AppBarLayout) main.findViewById(R.id.app_bar_layout_)).setExpanded(false, false);
        return main.findViewById(R.id.spot_pend_list);
    }

    /** The first row of the list that holds a view of the id, once the list shows one. */
    public static View row(RecyclerView list, int id) {
        StandInStart.await(() -> find(list, r -> r.findViewById(id) != null) != null);
        return find(list, r -> r.findViewById(id) != null);
    }

    /** The first row of the list whose texts hold the text, once the list shows one. */
    public static View row(RecyclerView list, String text) {
        StandInStart.await(() -> find(list, r -> texts(r).contains(text)) != null);
        return find(list, r -> texts(r).contains(text));
    }

    private static View find(RecyclerView list, Predicate<View> p) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (p.test(list.getChildAt(i))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Logs in from the order button, then closes the "secure your account" sheet that the app shows
     * after a login, as a user does; returns the stand-in's demo user once its balance shows.
     */
    public static User logIn(MainActivity main, StandInServer server) {
        main.findViewById(R.id.weight_trade_trans_portrait_trade_tv).performClick();
        StandInStart.logIn("demo@example.com", "Demo1234");
        TextView available = main.findViewById(R.id.weight_trade_trans_portrait_useble_tv);
        StandInStart.await(() -> available.getText().toString().startsWith("5,000")
                && ShadowDialog.getLatestDialog() instanceof BindSafeBottomDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        settle();
        return server.getExchange().getUsers().values().iterator().next();
    }

    public static TextView input(MainActivity main, int id) {
        return ((TradeInputWidgetView) main.findViewById(id)).getInput();
    }

    /** A finger down and up at a fraction of the bar's track, as a tap on it. */
    public static void touchAt(View bar, float fraction) {
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * fraction;
        float y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    public static void settle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    public static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v.getVisibility() == View.VISIBLE) {
            if (v instanceof TextView) {
                b.append(((TextView) v).getText()).append(" | ");
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    b.append(texts(((ViewGroup) v).getChildAt(i)));
                }
            }
        }
        return b.toString();
    }

    /** Writes the screen as a PNG to the folder named by screenshot.dir, and prints its texts. */
    public static void shot(String name, android.app.Activity main) throws IOException {
        View root = main.getWindow().getDecorView();
        System.out.println("[" + name + "] " + texts(root));
        String dir = System.getProperty("screenshot.dir");
        if (dir == null) {
            return;
        }
        new File(dir).mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
