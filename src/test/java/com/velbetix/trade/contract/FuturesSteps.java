package com.velbetix.trade.contract;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps the futures tests share: the app's start to the Futures tab, waiting, reading the screen. */
public final class FuturesSteps {
    private FuturesSteps() {
    }

    /** Splash, then Main; the Futures tab is tapped and its page has loaded. */
    public static MainActivity futuresTab() throws InterruptedException {
        MainActivity main = StandInStart.main();
        idle(1000);
        main.findViewById(com.velbetix.app.R.id.main_btn_contract).performClick();
        idle(2000);
        return main;
    }

    /** The Futures tab, logged in with the demo account through the login page the Funds tab opens. */
    public static MainActivity loggedIn() throws InterruptedException {
        MainActivity main = futuresTab();
        logIn(main);
        return main;
    }

    private static void logIn(MainActivity main) throws InterruptedException {
        main.findViewById(com.velbetix.app.R.id.main_btn_funds).performClick();
        StandInStart.logIn("demo@example.com", "Demo1234");
        main.findViewById(com.velbetix.app.R.id.main_btn_contract).performClick();
        idle(1000);
        // The mark price has come, as a user sees it above the order book before ordering (the confirmation shows it).
        await(() -> !text(main.getWindow().getDecorView(), com.velbetix.trade.R.id.widget_ticker_view_portrait_value_tv).isEmpty());
    }

    /** The buy button tapped past its 300 ms guard, and the order's confirmation accepted once it shows. */
    public static void buy(View page) throws InterruptedException {
        confirmation(page).findViewById(com.velbetix.trade.R.id.tv_ok).performClick();
    }

    /** The buy button tapped past its 300 ms guard (a tap within 300 ms of the last is dropped); the order's confirmation once it shows. */
    public static Dialog confirmation(View page) throws InterruptedException {
        Thread.sleep(350);
        Dialog before = ShadowDialog.getLatestDialog();
        boolean wasShowing = before != null && before.isShowing();
        page.findViewById(com.velbetix.trade.R.id.c_trade_portrait_buy).performClick();
        idle(300);
        try {
            // The confirmation shows anew (a sheet left open from before doesn't count).
            StandInStart.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && (ShadowDialog.getLatestDialog() != before || !wasShowing)
                    && ShadowDialog.getLatestDialog().findViewById(com.velbetix.trade.R.id.tv_ok) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no confirmation; last notice: " + toast(), e);
        }
        return ShadowDialog.getLatestDialog();
    }

    /** The Futures menu, opened from its icon. */
    public static Dialog menu(MainActivity main) throws InterruptedException {
        main.findViewById(com.velbetix.trade.R.id.iv_coin_menu).performClick();
        idle(300);
        return ShadowDialog.getLatestDialog();
    }

    /** Lets the app's clock (and the stand-in) run on by that many ms, in StandInStart.await's 50 ms steps. */
    public static void idle(long ms) throws InterruptedException {
        int[] steps = {0};
        StandInStart.await(() -> steps[0]++ * 50L >= ms);
    }

    /** StandInStart.await, naming the app's last notice when the app doesn't get there. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        try {
            StandInStart.await(done);
        } catch (AssertionError e) {
            throw new AssertionError("last notice: " + toast(), e);
        }
    }

    /** The texts shown under a view, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The activity the app started last, shown. */
    public static <T extends Activity> T next(Class<T> type) {
        return StandInStart.next(type).get();
    }

    /** The words of the row that holds the view: its label, then its value. */
    public static List<String> row(View root, int id) {
        return texts((View) root.findViewById(id).getParent());
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A PNG of the screen under the folder the build names (screenshot.dir), when it names one. */
    public static void shot(View root, String name) throws Exception {
        String dir = System.getProperty("screenshot.dir");
        if (dir == null) {
            return;
        }
        if (root.getWidth() == 0) {
            int width = root.getResources().getDisplayMetrics().widthPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        new File(dir).mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The text of the app's last toast (ToastUtils shows it 100 ms later, in its own view). */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        return t == null || !(t.getView() instanceof TextView) ? null : ((TextView) t.getView()).getText().toString();
    }

    /** The limit order form now shown (the plan and trace forms hold fields with the same ids). */
    public static View limitForm(View page) {
        View form = find(page, com.velbetix.trade.contract_coin.widget.ContractLimitWidgetView.class, 0);
        return form == null ? page : form;
    }

    /** The order type picked from the form's type list (limit, market, plan), as a user taps it. */
    public static void orderType(View page, int name) {
        page.findViewById(com.velbetix.trade.R.id.tv_pend_type_select).performClick();
        String word = page.getContext().getString(name);
        StandInStart.await(() -> ShadowDialog.getLatestDialog().isShowing() && rowWith(word) != null);
        rowWith(word).performClick();
        StandInStart.await(() -> word.equals(text(page, com.velbetix.trade.R.id.tv_pend_type_select)));
    }

    private static View rowWith(String word) {
        androidx.recyclerview.widget.RecyclerView list = ShadowDialog.getLatestDialog().findViewById(com.velbetix.trade.R.id.recycler_chose);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (word.equals(text(row, com.velbetix.trade.R.id.tv_menu_name)) && list.getChildAdapterPosition(row) != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                return row;
            }
        }
        return null;
    }

    /** Taps the shown, enabled view under root that reads that word, as a user finds a button; fails when none shows it. */
    public static void tap(View root, int word) {
        String w = root.getContext().getString(word);
        View v = StandInStart.shownText(root, w);
        if (v == null || !v.isEnabled()) {
            throw new AssertionError("no enabled '" + w + "' shown among " + texts(root));
        }
        v.performClick();
    }

    /** The shown view of that type, or with that id (type null), under root. */
    public static View find(View v, Class<?> type, int id) {
        if ((type == null ? v.getId() == id : type.isInstance(v)) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), type, id);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** That leverage (from 10X, by its plus button) and the margin mode chosen in the leverage pop; returns once the page shows the mark price. */
    public static void lever(View page, boolean isolated, int leverage) throws InterruptedException {
        page.findViewById(com.velbetix.trade.R.id.tv_lever).performClick();
        idle(300);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(isolated ? com.velbetix.trade.R.id.radio_btn_left : com.velbetix.trade.R.id.radio_btn_right).performClick();
        for (int i = 10; i < leverage; i++) {
            pop.findViewById(com.velbetix.trade.R.id.fl_plus).performClick();
        }
        pop.findViewById(com.velbetix.trade.R.id.tv_contract_margin_ok_btn).performClick();
        StandInStart.await(() -> (leverage + "X").equals(text(page, com.velbetix.trade.R.id.tv_lever)));
        // The order's confirmation shows the mark price, which the page shows once its K-line push came.
        StandInStart.await(() -> text(page, com.velbetix.trade.R.id.widget_ticker_view_portrait_value_tv).length() > 0);
    }

    /**
     * Logged in on the Futures tab, a long of 1 BTC_USDT_SWAP opened at 50X (isolated or cross, chosen in the
     * leverage pop) by a limit buy above the market, which fills at once (margin 65010 / 50 = 1300.2 of the 5000 USDT,
     * so a second one fits); returns once its card shows.
     */
    public static exchange.standin.User openLong(MainActivity main, exchange.standin.StandInServer server, boolean isolated) throws InterruptedException {
        logIn(main);
        View page = main.getWindow().getDecorView();
        exchange.standin.User demo = server.getExchange().getUsers().values().iterator().next();
        lever(page, isolated, 50);
        ((TextView) limitForm(page).findViewById(com.velbetix.trade.R.id.edit_price)).setText("70000");
        ((TextView) limitForm(page).findViewById(com.velbetix.trade.R.id.edit_num)).setText("1");
        buy(page);
        StandInStart.await(() -> demo.getPositions().containsKey("BTC_USDT_SWAP"));
        StandInStart.await(() -> page.findViewById(com.velbetix.trade.R.id.bt_open_reverse) != null && page.findViewById(com.velbetix.trade.R.id.bt_open_reverse).isShown());
        return demo;
    }
}
