/*
 * Walks the Google Authenticator binding path from a logged-in start: the drawer's security item,
 * then the Google auth row and a verify code. After that come the guide sheet's not-installed
 * choice, the download page's installed choice, and the bind page. The bind page must show the
 * exact secret the server holds for the user, plus a QR drawable. A refused code leaves the
 * server's TOTP flag off and the page open. The accepted code closes the page and sets the flag,
 * and the security page shows it as bound once resumed.
 */
package com.velbetix.account.ui.bindgoogle;

import android.widget.ImageView;
import android.widget.TextView;

import com.velbetix.account.R;
import com.velbetix.account.SecurityFlow;
import com.velbetix.account.StandInTest;
import com.velbetix.account.ui.safety.SafetySettingActivity;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import exchange.standin.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Bind Google Authenticator from the security centre: 2FA, guide, download page, secret and QR, wrong then right code. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class BindGoogleActivityTest extends StandInTest {
    @Test
    public void bindWithTheSecretFromTheServer() {
        MainActivity main = SecurityFlow.startLoggedIn().get();
        SecurityFlow.tapDrawerItem(main, R.id.securityTextView);
        // The controller is kept, not just the activity, so the security page can be paused and
        // resumed at the end.
        ActivityController<SafetySettingActivity> safety = StandInStart.next(SafetySettingActivity.class);
        SecurityFlow.click(safety.get(), R.id.ll_google_auth);
        // 123456 is the code the server accepts here. The guide only appears once the server has
        // taken it.
        SecurityFlow.enterCode(SecurityFlow.verifyDialog(), "123456");

        // The guide sheet, once the server took the code: not installed leads to the download page, which goes on to binding.
        StandInStart.await(() -> ShadowDialog.getLatestDialog() instanceof BindGoogleAuthGuideDialog && ShadowDialog.getLatestDialog().isShowing());
        SecurityFlow.shot("BindGoogleActivity-guide", SecurityFlow.dialog().getWindow().getDecorView());
        SecurityFlow.dialog().findViewById(R.id.tv_not_install_google_auth_app).performClick();
        DownloadGoogleAuthAppActivity download = StandInStart.next(DownloadGoogleAuthAppActivity.class).get();
        SecurityFlow.click(download, R.id.tv_installed_google_auth_app);
        BindGoogleActivity page = StandInStart.next(BindGoogleActivity.class).get();
        User demo = server.getExchange().getUsers().values().iterator().next();
        TextView secret = page.findViewById(R.id.tv_bind_google_secret);
        // The secret arrives after the page opens, so the test waits for non-empty text before
        // comparing.
        StandInStart.await(() -> secret.getText().length() > 0);
        // The shown secret must equal the server user's TOTP secret.
        assertEquals(demo.getTotpSecret(), secret.getText().toString());
        assertNotNull(((ImageView) page.findViewById(R.id.iv_qr)).getDrawable());
        SecurityFlow.shot("BindGoogleActivity-bind-google", page.getWindow().getDecorView());

        TextView code = page.findViewById(R.id.codeinputview_bind_google);
        // 654321 is refused: after idling, the server flag stays false and the page does not start
        // finishing.
        code.setText("654321");
        SecurityFlow.idle();
        assertFalse(demo.getTotp());
        assertFalse(page.isFinishing());
        code.setText("123456");
        // The page finishing is the sign that the accepted code bound the account.
        StandInStart.await(page::isFinishing);
        assertTrue(demo.getTotp());

        // The security page is paused and resumed before its status is read, as it would be when
        // returning from the bind page.
        safety.pause().resume();
        assertEquals(page.getString(R.string.bac_have_bound),
                ((TextView) safety.get().findViewById(R.id.tv_google_auth_bind_status)).getText().toString());
    }
}
