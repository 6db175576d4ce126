package com.velbetix.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import com.blankj.utilcode.util.SPUtils;
import com.velbetix.account.ui.login.LoginActivity;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.app.ui.startpage.SplashActivity;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.widget.TextInputView;

import exchange.standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a device would, against the stand-in exchange server. The test class is
 * {@code @LazyApplication(LazyLoad.ON)}, so Robolectric creates the manifest's Application only
 * after the app's own manual-server setting (SharedPreferences "status_database", the keys that
 * SelectServerActivity and SharedStatusUtils keep) points at the stand-in.
 */
public final class StandInStart {
    private static final String PACKAGE = "com.velbetix.app";
    /** The main screen main() opened, taken through its lifecycle as the login page covers and uncovers it. */
    private static ActivityController<MainActivity> main;

    private StandInStart() {
    }

    /** Starts the stand-in server, stores the setting, then creates the Application. */
    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer().start();
        main = null;
        Path prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists(PACKAGE + "-dataDir").resolve("shared_prefs");
        Files.createDirectories(prefs);
        Files.write(prefs.resolve("status_database.xml"), ("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
                + "    <boolean name=\"USE_MANUAL_SERVER2\" value=\"true\" />\n"
                + "    <string name=\"MANUAL_SERVER_URL2\">" + server.getApiUrl() + "</string>\n"
                + "    <string name=\"MANUAL_SOCKET_URL2\">" + server.getWsUrl() + "</string>\n"
                + "</map>\n").getBytes(StandardCharsets.UTF_8));
        RuntimeEnvironment.getApplication();
        return server;
    }

    /** The activity the app started last, created and shown as the system would. */
    public static <T extends Activity> ActivityController<T> next(Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + " to be started, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The launcher as a user opens it, the privacy policy already agreed: the splash hands over to the main screen. */
    public static MainActivity main() {
        SPUtils.getInstance().put("isAgreePrivacyPolicy", true);
        Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main = next(MainActivity.class);
        return main.get();
    }

    /**
     * The login page that the app opened last, filled in and sent as a user does; returns once the app
     * holds the account and the page has closed. An account with a second factor stops at its dialog. The main
     * screen under it stops and starts again, as on a device.
     */
    public static LoginActivity logIn(String account, String password) {
        LoginActivity login = next(LoginActivity.class).get();
        boolean covered = main != null && main.get().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
        if (covered) {
            main.pause().stop();
        }
        ((TextView) login.findViewById(R.id.edit_email)).setText(account);
        ((TextInputView) login.findViewById(R.id.login_pwd)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        await(() -> AccountManager.getInstance().isLogin() && login.isFinishing());
        if (covered) {
            main.restart().resume();
        }
        return login;
    }

    /** Lets the app's clock and the stand-in run until the app gets there (60 s at most of both: a loaded machine starts four app processes at once). */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("the app did not get there within 60 s");
        }
    }

    /** The shown text view under root that reads the word (a button, a label), depth first; null when none does. */
    public static View shownText(View v, String word) {
        if (v instanceof TextView) {
            return v.isShown() && ((TextView) v).getText().toString().equals(word) ? v : null;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shownText(((ViewGroup) v).getChildAt(i), word);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
