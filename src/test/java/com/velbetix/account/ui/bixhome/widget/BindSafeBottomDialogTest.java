/*
 * Checks the sheet shown after login. SecurityFlow logs in and hands back the shown dialog, whose
 * row container must hold exactly one row naming the Google authenticator. Tapping that row opens
 * the verify dialog, where the code 123456 is entered. The test then waits for the Google guide
 * dialog to show and taps its "installed" link, which must start BindGoogleActivity.
 */
package com.velbetix.account.ui.bixhome.widget;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbetix.account.R;
import com.velbetix.account.SecurityFlow;
import com.velbetix.account.StandInTest;
import com.velbetix.account.ui.bindgoogle.BindGoogleActivity;
import com.velbetix.account.ui.bindgoogle.BindGoogleAuthGuideDialog;
import com.velbetix.app.StandInStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** After login the "secure your account" sheet lists what is unbound; its Google item leads, after 2FA, to binding. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class BindSafeBottomDialogTest extends StandInTest {
    @Test
    public void sheetAfterLoginOpensGoogleBinding() {
        SecurityFlow.logIn();
        Dialog sheet = SecurityFlow.dialog();
        SecurityFlow.shot("BindSafeBottomDialog-sheet", sheet.getWindow().getDecorView());
        // Each unbound item is one child of this container, so the child count equals the number
        // of unbound items.
        ViewGroup rows = sheet.findViewById(R.id.ll_container);
        // The demo account has an email and no Google authenticator: one row.
        assertEquals(1, rows.getChildCount());
        assertEquals(sheet.getContext().getString(R.string.bac_google_auth),
                ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        rows.getChildAt(0).performClick();
        // The guide appears only after the server accepts this code, which is why the next step
        // waits.
        SecurityFlow.enterCode(SecurityFlow.verifyDialog(), "123456");

        // The server checks the code; then the guide sheet shows.
        StandInStart.await(() -> ShadowDialog.getLatestDialog() instanceof BindGoogleAuthGuideDialog && ShadowDialog.getLatestDialog().isShowing());
        // Read again after the wait, which has already proved that the latest dialog is the shown
        // guide.
        Dialog guide = ShadowDialog.getLatestDialog();
        guide.findViewById(R.id.tv_installed_google_auth_app).performClick();
        StandInStart.next(BindGoogleActivity.class);
    }
}
