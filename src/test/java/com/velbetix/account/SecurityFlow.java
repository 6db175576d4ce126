package com.velbetix.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;
import static com.velbetix.app.StandInStart.await;

/** The steps the account-security tests share: start, log in, open a drawer item, answer the verify dialog. */
public final class SecurityFlow {
    private SecurityFlow() {
    }

    /** Splash, Main, then the app's own login screen (from the Funds tab) with the demo account; Main is shown again with its "secure your account" sheet. */
    public static ActivityController<MainActivity> logIn() {
        SPUtils.getInstance().put("isAgreePrivacyPolicy", true);
        Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ActivityController<MainActivity> main = StandInStart.next(MainActivity.class);
        main.get().findViewById(com.velbetix.app.R.id.main_btn_funds).performClick();
        StandInStart.logIn("demo@example.com", "Demo1234");
        await(() -> ShadowDialog.getLatestDialog() instanceof BindSafeBottomDialog && ShadowDialog.getLatestDialog().isShowing());
        return main;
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

    /** The user allows the gallery to be read, opens it (OPEN taps the page's choice) and the system gallery (a host service) hands back a small photo. */
    public static void gallery(Activity page, Runnable open) throws IOException {
        File photo = new File(page.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF4A90D9);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(page.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED", "android.permission.CAMERA");
        open.run();
        idle();
        for (ShadowActivity.IntentForResult next; (next = shadowOf(page).getNextStartedActivityForResult()) != null; ) {
            if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.intent.getAction())) {
                shadowOf(page).receiveResult(next.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(photo.getAbsolutePath())));
                return;
            }
        }
        throw new AssertionError("no gallery opened");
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

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
