/*
 * Runs the app's start under Robolectric against a StandInServer that is opened fresh before each
 * test and closed after it. The single test launches SplashActivity three times: declining consent
 * twice, backing out of a consented splash, then agreeing and reaching MainActivity. Consent lives
 * in SPUtils under isAgreePrivacyPolicy, shared state that the test sets and removes between
 * launches, so their order matters. The dialog helper finds the consent dialog on screen, and show
 * prints a screen's visible texts and, when screenshot.dir is set, draws it to a PNG.
 */
package com.velbetix.app.ui.startpage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.velbetix.app.R;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

import exchange.standin.StandInServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): the Application and the launcher against the stand-in
 * server, privacy consent, splash, then MainActivity. Each screen reached is written as a PNG to
 * the folder named by the system property screenshot.dir, and its texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class SplashActivityTest {
    /**
     * Set per test and closed in stopServer, so no server outlives the test that opened it.
     */
    private StandInServer server;

    @Before
    public void startServer() throws IOException {
        server = StandInStart.start();
    }

    @After
    public void stopServer() {
        // Runs even when the test fails, so the next test starts its own server.
        server.close();
    }

    @Test
    public void consentThenSplashOpensMain() throws IOException {
        // Declining twice closes the app and saves nothing, so the next launch asks again.
        SplashActivity declined = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        // The first consent dialog's disagree button does not finish the activity; it brings up a
        // second dialog, checked next.
        dialog(declined).requireView().findViewById(R.id.tv_disagree).performClick();
        DialogFragment second = dialog(declined);
        assertTrue(second instanceof PrivacyPolicyDialog2);
        second.requireView().findViewById(R.id.tv_disagree).performClick();
        // Only the second decline ends the activity, and the preference is still unset, so the
        // third launch asks again.
        assertTrue(declined.isFinishing());

        // The policy agreed, back within the splash's second opens no main screen.
        SPUtils.getInstance().put("isAgreePrivacyPolicy", true);
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class, launcher()).setup();
        // 100 ms keeps the back press well inside the splash's one second.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        left.get().onBackPressed();
        left.pause().stop().destroy();
        // A full second passes, so any start the splash had delayed would have fired by now.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Null means no activity was queued to start after the back press.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Removed so the third launch shows the first consent dialog again rather than skipping
        // it.
        SPUtils.getInstance().remove("isAgreePrivacyPolicy");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        DialogFragment consent = dialog(splash);
        // The first dialog type, not PrivacyPolicyDialog2, because the preference was removed and
        // the earlier declines saved nothing.
        assertTrue(consent instanceof PrivacyPolicyDialog);
        show("1-privacy-consent", consent.requireView());
        consent.requireView().findViewById(R.id.tv_agree).performClick();
        show("2-splash", splash.getWindow().getDecorView());
        // One second after agreeing lets the splash run its delay, start MainActivity and finish.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());

        // Takes the MainActivity the splash queued and creates it through its controller.
        MainActivity main = StandInStart.next(MainActivity.class).get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        show("3-main", main.getWindow().getDecorView());
        // isShown is true only when the button and all its ancestors are visible and attached.
        assertTrue(main.findViewById(R.id.main_btn_home).isShown());
    }

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /**
     * Returns the dialog fragment added last; with two dialogs in the list, the later one wins.
     */
    private static DialogFragment dialog(SplashActivity splash) {
        // A frame passes, so that the dialog's window is laid out.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        DialogFragment shown = null;
        for (Fragment f : splash.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.isAdded()) {
                shown = (DialogFragment) f;
            }
        }
        // Fails the test when no dialog fragment is added.
        assertNotNull(shown);
        return shown;
    }

    /** Writes the screen as a PNG and prints its texts. */
    static void show(String name, View root) throws IOException {
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("[" + name + "]" + texts);
        // Without the property only the texts are printed and no file is written.
        String dir = System.getProperty("screenshot.dir");
        if (dir == null) {
            return;
        }
        // A width of 0 means the view was never laid out; it is measured at exactly the screen
        // width with an unspecified height, so it takes its content's height.
        if (root.getWidth() == 0) {
            // A dialog's content: laid out at the screen's width.
            int width = root.getResources().getDisplayMetrics().widthPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        new File(dir).mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Walks the tree depth first and skips an invisible or gone view together with its children;
     * non-empty TextView texts are appended with a separator, so texts A then B give " | A | B".
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
