/*
 * Starts the app logged out, logs in as the demo account and opens the drawer, then toggles its
 * eye twice. The test checks the masked or full email on screen and, each time, the visible flag
 * that the server's own user object holds. Masking needs no code. Unmasking opens the verify
 * dialog, and only an accepted code changes the text, the checkbox and the server flag together.
 */
package com.velbetix.account.ui.accountdrawer;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.velbetix.account.SecurityFlow;
import com.velbetix.account.StandInTest;
import com.velbetix.app.R;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import exchange.standin.User;

import static com.velbetix.app.StandInStart.await;
import static com.velbetix.account.ui.bixhome.HomeFragmentTest.snap;
import static com.velbetix.account.ui.bixhome.HomeFragmentTest.startMain;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The drawer's eye hides the account's email (the stand-in keeps the choice); showing it again asks for a code. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class AccountDrawerFragmentTest extends StandInTest {
    @Test
    public void eyeHidesThenShowsWithCode() {
        // The server's first user. Its visible flag is read directly, so the asserts check what
        // the server stored and not only what the drawer shows.
        User demo = server.getExchange().getUsers().values().iterator().next();
        MainActivity main = startMain();
        main.findViewById(R.id.login_container).performClick();
        StandInStart.logIn("demo@example.com", "Demo1234");
        // Any dialog left up after logging in is dismissed so it does not sit over the drawer.
        // getLatestDialog returns null when none was shown, hence the check.
        Dialog sheet = ShadowDialog.getLatestDialog();
        if (sheet != null) {
            sheet.dismiss();
        }
        main.findViewById(R.id.show_drawer_icon).performClick();
        // The drawer slides as it is drawn: a second of frames.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // 60 idles of 16 ms each, about 0.96 s. Each frame draws the decor view onto a 1x1 bitmap,
        // so the drawer's animation steps forward even though the pixels are thrown away.
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            main.getWindow().getDecorView().draw(canvas);
        }
        TextView name = main.findViewById(R.id.account_username_tv);
        View eye = main.findViewById(R.id.sensitiveCheckbox);
        await(() -> eye.isShown() && name.getText().toString().equals("demo@example.com"));
        tap(eye);
        await(() -> name.getText().toString().equals("de***@example.com") && !demo.getVisible());
        snap("AccountDrawerFragment-eye-hidden", main.getWindow().getDecorView());

        // Showing it again: a wrong code is refused (the dialog closes, the email stays hidden), the right one shows it.
        tap(eye);
        SecurityFlow.enterCode(SecurityFlow.verifyDialog(), "000000");
        // A refused code only shows as the dialog closing, so the test waits for that before
        // checking that nothing else changed.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(demo.getVisible());
        // The box stays unchecked after a refused code, matching the still-hidden email.
        assertFalse(((android.widget.CheckBox) eye).isChecked());
        assertTrue(name.getText().toString().startsWith("de***"));
        tap(eye);
        SecurityFlow.enterCode(SecurityFlow.verifyDialog(), "123456");
        await(() -> name.getText().toString().equals("demo@example.com") && demo.getVisible());
        assertTrue(((android.widget.CheckBox) eye).isChecked());
    }

    /** A finger's tap: the box is pressed while it is clicked. */
    private static void tap(View view) {
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
    }
}
