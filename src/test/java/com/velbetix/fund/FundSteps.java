package com.velbetix.fund;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.velbetix.app.R;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.app.ui.startpage.SplashActivity;
import com.velbetix.fund.assets.AssetsFragment;
import com.velbetix.fund.assets.wallet.WalletAssetsActivity;
import com.velbetix.lib.manager.AccountManager;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import exchange.standin.Call;
import exchange.standin.StandInServer;
import exchange.standin.User;

import static com.velbetix.app.StandInStart.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the fund tests share: the app's start and login, the Funds tab and its accounts' pages, finding what they show. */
public final class FundSteps {
    private FundSteps() {
    }

    /** The app started as a device starts it, logged in with the demo account through the login screen that the Funds tab opens. */
    public static MainActivity loggedIn() {
        return logIn(StandInStart.main());
    }

    private static MainActivity logIn(MainActivity main) {
        main.findViewById(R.id.main_btn_funds).performClick();
        StandInStart.logIn("demo@example.com", "Demo1234");
        return main;
    }

    /**
     * Logged in, then Google authentication bound on the server (as from another device); the main screen,
     * left and resumed, reads the account anew (the withdraw page asks for it). Started from the launcher
     * here rather than by StandInStart.main(), which hands back no controller to pause and resume the screen.
     */
    public static MainActivity loggedInWithGoogle(User demo) {
        SPUtils.getInstance().put("isAgreePrivacyPolicy", true);
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ActivityController<MainActivity> main = StandInStart.next(MainActivity.class);
        logIn(main.get());
        demo.setTotp(true);
        main.pause().resume();
        await(() -> AccountManager.getInstance().getAccount().isBindGoogle());
        return main.get();
    }

    /** Taps the Funds tab and returns the overview it shows once the stand-in's totals are in. */
    public static AssetsFragment openFunds(MainActivity main) {
        main.findViewById(R.id.main_btn_funds).performClick();
        await(() -> funds(main) != null && !text(funds(main).requireView(), R.id.tv_usdt_money).isEmpty());
        return funds(main);
    }

    private static AssetsFragment funds(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AssetsFragment && f.isAdded() && !f.isHidden() && f.getView() != null) {
                return (AssetsFragment) f;
            }
        }
        return null;
    }

    /** Funds tab ▸ an account's card (wallet or trading): its page, once its coin list shows a row with the words. */
    public static <T extends Activity> T account(MainActivity main, int card, Class<T> type, String... words) {
        click(openFunds(main).requireView(), card);
        T page = next(type);
        RecyclerView coins = page.findViewById(R.id.rv_assets);
        await(() -> row(coins, words) != null);
        return page;
    }

    /** On the wallet's page: taps the coin row with the words, then the action of the sheet it opens (deposit, withdraw, transfer). */
    public static void coinAction(WalletAssetsActivity wallet, int action, String... words) {
        row(wallet.findViewById(R.id.rv_assets), words).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), action);
    }

    /** As coinAction, for an action that opens a page: that page. */
    public static <T extends Activity> T coinPage(WalletAssetsActivity wallet, int action, Class<T> type, String... words) {
        coinAction(wallet, action, words);
        await(() -> shadowOf(wallet).peekNextStartedActivity() != null);
        return next(type);
    }

    /** The activity the app started last, created and shown. */
    public static <T extends Activity> T next(Class<T> type) {
        ShadowLooper.idleMainLooper();
        return StandInStart.next(type).get();
    }

    public static String text(View root, int id) {
        View v = root.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    public static void click(View root, int id) {
        // A frame first: a dialog or sheet just opened is laid out on the next one.
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        View v = root.findViewById(id);
        assertTrue("not shown: " + v, v != null && v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        v.performClick();
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }

    /** Taps what reads the word (a dialog's button), as a user finds it. */
    public static void tap(View root, String word) {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        View v = StandInStart.shownText(root, word);
        assertTrue("no shown '" + word + "' in:\n" + texts(root), v != null && v.getWidth() > 0 && v.getHeight() > 0);
        v.performClick();
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }

    /** The first row of the list whose texts contain all the given words, laid out as shown. */
    public static View row(RecyclerView list, String... words) {
        // All rows laid out where the list stands (at 0, 0 it lay over the page's title bar), so rows below the screen are found too.
        int width = list.getWidth() > 0 ? list.getWidth() : 1080;
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            String all = texts(list.getChildAt(i));
            boolean ok = true;
            for (String w : words) {
                ok &= all.contains(w);
            }
            if (ok) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Writes the view as a PNG to the folder named by screenshot.dir (when set). */
    public static void shot(String name, View root) {
        String dir = System.getProperty("screenshot.dir");
        if (dir == null || root.getWidth() == 0) {
            return;
        }
        new java.io.File(dir).mkdirs();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(dir, name + ".png"))) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the last toast shown. */
    public static String toast() {
        // The lib's toasts show 100 ms after they are asked for.
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) {
            return "";
        }
        return t.getView() != null ? texts(t.getView()).trim() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The demo user's balance of a coin in the stand-in (wallet or trading book). */
    public static String balance(StandInServer server, boolean wallet, String coin) {
        User u = server.getExchange().getUsers().values().iterator().next();
        return (wallet ? u.getWallet() : u.getTrade()).get(coin).stripTrailingZeros().toPlainString();
    }

    /** The first list inside a view. */
    public static RecyclerView list(View v) {
        return find(v, RecyclerView.class);
    }

    /** The first view of the type inside a view (the view itself included). */
    public static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view of the activity's fragment of the type (a sheet, a page), while it has one. */
    public static View shown(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /** All texts of a view and its children, one per line. */
    public static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "\n";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (((ViewGroup) v).getChildAt(i).getVisibility() == View.VISIBLE) {
                    b.append(texts(((ViewGroup) v).getChildAt(i)));
                }
            }
        }
        return b.toString();
    }

    /** A time the stand-in booked (ISO), as the app shows it in local time with PATTERN. */
    public static String localTime(String pattern, String iso) {
        return java.time.format.DateTimeFormatter.ofPattern(pattern).withZone(java.util.TimeZone.getDefault().toZoneId()).format(java.time.Instant.parse(iso));
    }

    /** The logged-in account trades futures elsewhere: long 1 BTC at 65010 (20X), the market trades at 66000, closed (P&L 990). */
    public static void futuresTradeElsewhere(StandInServer server) {
        String sid = server.getExchange().getSessions().keySet().iterator().next();
        futuresOrder(server, sid, "1", "1");
        synchronized (server.getExchange()) {
            server.getExchange().getMarket().trade("BTC_USDT_SWAP", new BigDecimal("66000"), BigDecimal.ONE, true);
        }
        futuresOrder(server, sid, "-1", "3");
    }

    private static void futuresOrder(StandInServer server, String sid, String quantity, String side) {
        JsonObject o = new JsonObject();
        o.addProperty("symbol", "BTC_USDT_SWAP");
        o.addProperty("type", "market");
        o.addProperty("quantity", quantity);
        o.addProperty("order_side", side);
        o.addProperty("leverage", "20");
        synchronized (server.getExchange()) {
            server.getExchange().handle(new Call("order", o, sid));
        }
    }
}
