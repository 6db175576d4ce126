package com.velbetix.fund;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.velbetix.app.R;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.app.ui.startpage.SplashActivity;
import com.velbetix.fund.assets.AssetsFragment;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertTrue;

/** Steps the fund job tests share: the app's start, the Funds tab, waiting for the stand-in's answers. */
public final class FundSteps {
    private static org.robolectric.android.controller.ActivityController<MainActivity> main;

    private FundSteps() {
    }

    /** Launcher -> splash (privacy already accepted) -> main, as a device starts the app. */
    public static MainActivity startMain() {
        SPUtils.getInstance().put("isAgreePrivacyPolicy", true);
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main = StandInStart.next(MainActivity.class);
        return main.get();
    }

    /** Back on the main screen: it reads the account again (a second factor bound on the server meanwhile). */
    public static void resumeMain() {
        main.pause().resume();
        await(() -> com.velbetix.lib.manager.AccountManager.getInstance().getAccount().isBindGoogle());
    }

    /** Logs in with the demo account through the login screen that the Funds tab opens when logged out. */
    public static void logIn(MainActivity main) {
        main.findViewById(R.id.main_btn_funds).performClick();
        StandInStart.logIn("demo@example.com", "Demo1234");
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

    /** The activity the app started last, created and shown. */
    public static <T extends Activity> T next(Class<T> type) {
        ShadowLooper.idleMainLooper();
        return StandInStart.next(type).get();
    }

    /** Idles the main looper until the stand-in's answer has arrived (10 s of waiting at most). */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            // A frame's time, so layouts and list rebinds run too.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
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

    /** The first row of the list whose texts contain all the given words, laid out as shown. */
    public static View row(RecyclerView list, String... words) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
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
    public static String balance(exchange.standin.StandInServer server, boolean wallet, String coin) {
        exchange.standin.User u = server.getExchange().getUsers().values().iterator().next();
        return (wallet ? u.getWallet() : u.getTrade()).get(coin).stripTrailingZeros().toPlainString();
    }

    /** The first list inside a view. */
    public static RecyclerView list(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = list(((ViewGroup) v).getChildAt(i));
            if (r != null) {
                return r;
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
}
