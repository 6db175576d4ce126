package com.velbetix.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.velbetix.account.ui.bixhome.widget.BindSafeBottomDialog;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.app.ui.startpage.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;

/** The steps the account-security job tests share: start, log in, open a drawer item, answer the verify dialog. */
public final class SecurityFlow {
    private SecurityFlow() {
    }

    /** Splash, Main, then the app's own login screen with the demo account; Main is shown again with its "secure your account" sheet. */
    public static ActivityController<MainActivity> logIn() {
        SPUtils.getInstance().put("isAgreePrivacyPolicy", true);
        Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ActivityController<MainActivity> main = StandInStart.next(MainActivity.class);
        logInFromFunds(main.get());
        for (int i = 0; i < 10 && !(ShadowDialog.getLatestDialog() instanceof BindSafeBottomDialog && ShadowDialog.getLatestDialog().isShowing()); i++) {
            idleThroughPush();
        }
        return main;
    }

    /**
     * The login screen as the Funds tab opens it, with the demo account. Stands in for the shared
     * StandInStart.logIn(...) the lead is adding to main; once that is there this becomes one call to it.
     * The push service is asked to start first, as the app does when push is on: logging in tags the device.
     */
    private static void logInFromFunds(MainActivity main) {
        com.velbetix.push.ali.AliPushManager.Companion.getInstance().initPush(org.robolectric.RuntimeEnvironment.getApplication());
        main.findViewById(com.velbetix.app.R.id.main_btn_funds).performClick();
        idle();
        com.velbetix.account.ui.login.LoginActivity login = StandInStart.next(com.velbetix.account.ui.login.LoginActivity.class).get();
        ((TextView) login.findViewById(R.id.edit_email)).setText("demo@example.com");
        ((com.velbetix.lib.widget.TextInputView) login.findViewById(R.id.login_pwd)).getAppCompatEditText().setText("Demo1234");
        login.findViewById(R.id.login_btn).performClick();
        // The login path's push tagging can still throw here (PushServiceFactory not initialised); the login itself goes on.
        for (int i = 0; i < 100 && !com.velbetix.lib.manager.AccountManager.getInstance().isLogin(); i++) {
            idleThroughPush();
        }
        for (int i = 0; i < 6; i++) {
            idleThroughPush();
        }
        login.finish();
    }

    private static void idleThroughPush() {
        try {
            idle();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /** Logged in as {@link #logIn()}, the sheet closed. */
    public static ActivityController<MainActivity> startLoggedIn() {
        ActivityController<MainActivity> main = logIn();
        if (ShadowDialog.getLatestDialog() != null) {
            ShadowDialog.getLatestDialog().dismiss();
        }
        idle();
        return main;
    }

    /** Opens the drawer from Home's avatar icon and taps one of its items. */
    public static void tapDrawerItem(MainActivity main, int item) {
        main.findViewById(R.id.show_drawer_icon).performClick();
        // A second of frames: the drawer slides as it is drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            main.getWindow().getDecorView().draw(canvas);
        }
        await(() -> main.findViewById(item).isShown());
        main.findViewById(item).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The dialog shown last, once it is up. */
    public static Dialog dialog() {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The second-factor dialog, once it is up. */
    public static Dialog verifyDialog() {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.email_content_view) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Types a code into the verify dialog's shown content (email or Google) and confirms it. */
    public static void enterCode(Dialog verify, String code) {
        View email = verify.findViewById(R.id.email_content_view);
        View content = email.isShown() ? email : verify.findViewById(R.id.google_content_view);
        if (content == email) {
            content.findViewById(R.id.tv_send_code).performClick();
            idle();
            ((TextView) content.findViewById(R.id.edit_email)).setText(code);
        } else {
            ((TextView) content.findViewById(R.id.inpute_view)).setText(code);
        }
        content.findViewById(R.id.btn_next).performClick();
        idle();
    }

    /** Writes the view as app/target/screenshots/NAME.png, laid out at the screen's width if it has no size yet. */
    public static void shot(String name, View root) {
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Lets the stand-in's answers arrive (half a second). */
    public static void idle() {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            sleep();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Idles the main looper, its clock going on as the wall clock does, until the stand-in's answer has arrived (10 s at most). */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            sleep();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
