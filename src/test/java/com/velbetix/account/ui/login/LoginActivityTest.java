/*
 * Logs the demo user in from the login area at the top of the main screen, checks what the
 * logged-in state shows, and ends by logging out. A wrong password must leave the account logged
 * out and raise the user's failed count on the server to one. The right password must reset it to
 * zero, which is why demo reads the count from the server's user record. Order matters: Home's
 * totals, the drawer profile and About all need the session from the login, and the final logout
 * brings Home's login area back.
 */
package com.velbetix.account.ui.login;

import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.velbetix.account.StandInTest;
import com.velbetix.account.ui.aboutus.AboutUsActivity;
import com.velbetix.app.R;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.widget.TextInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import exchange.standin.User;

import static com.velbetix.app.StandInStart.await;
import static com.velbetix.account.ui.bixhome.HomeFragmentTest.frames;
import static com.velbetix.account.ui.bixhome.HomeFragmentTest.snap;
import static com.velbetix.account.ui.bixhome.HomeFragmentTest.startMain;
import static com.velbetix.account.ui.bixhome.HomeFragmentTest.texts;
import static com.velbetix.account.ui.restpwd.RestPwdStep1ActivityTest.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Log in from Home's header (the button
 * waits for both fields; a wrong password is refused), Home's total assets, the drawer's profile
 * (UID, KYC and Google badges), About shows the version and logs out.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class LoginActivityTest extends StandInTest {
    @Test
    public void logInThenDrawerAndAboutLogOut() {
        MainActivity main = startMain();
        main.findViewById(R.id.login_container).performClick();
        LoginActivity login = StandInStart.next(LoginActivity.class).get();
        View button = login.findViewById(R.id.login_btn);
        AutoCompleteTextView name = login.findViewById(R.id.edit_email);
        TextInputView pwd = login.findViewById(R.id.login_pwd);
        name.setText("demo@example.com");
        // With only the name filled the button stays disabled; it turns on once the password is
        // entered as well.
        assertFalse(button.isEnabled());
        pwd.setText("Wrong1234");
        assertTrue(button.isEnabled());
        snap("LoginActivity-login", login.getWindow().getDecorView());
        button.performClick();
        // The count is read on the server, so this wait proves the wrong password reached the
        // server and was counted, not just refused by the page.
        await(() -> demo().getFailed() == 1);
        // The refusal says how many attempts are left.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_toast_mgs) != null
                && "Incorrect password or code. Attempts left: 4".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_toast_mgs)).getText().toString()));
        // After one failure the dialog reports four attempts left, and the account stays logged
        // out.
        assertFalse(AccountManager.getInstance().isLogin());
        later();
        pwd.setText("Demo1234");
        later();
        button.performClick();
        await(() -> AccountManager.getInstance().isLogin());
        // A successful login must clear the failure counted above back to zero.
        assertEquals(0, demo().getFailed());

        // Home shows the account's total assets.
        TextView total = main.findViewById(R.id.usdtTextView);
        // Totals arrive after login, so the wait holds until the text has a digit from 1 to 9
        // rather than only zeros or nothing.
        await(() -> total != null && total.getText().toString().matches(".*[1-9].*"));
        // Beside it, its worth in the chosen currency (USD by default; up to 2 places, no trailing zeros): the seed's 70,000 USDT at 1 USDT = 1 USD.
        assertEquals("70,000.00", total.getText().toString());
        // The converted figure drops trailing zeros, so 70,000.00 USDT at a rate of 1 shows as
        // 70,000 with no decimal places.
        assertEquals("≈70,000 USD", ((TextView) main.findViewById(R.id.cnyTextView)).getText().toString());
        snap("LoginActivity-home-logged-in", main.getWindow().getDecorView());

        // The drawer: UID, KYC status and the Google badge.
        main.findViewById(R.id.show_drawer_icon).performClick();
        frames(main);
        // The UID label is filled from the logged-in account, so it must match the server user's
        // id behind the "UID: " prefix.
        await(() -> ((TextView) main.findViewById(R.id.account_uid_tv)).getText().toString().equals("UID: " + demo().getId()));
        // No KYC has been done for this user, so the status shows the not-verified string. TOTP
        // was never turned on here, so the not-bound Google badge is visible.
        assertEquals(main.getString(R.string.bcm_not_verify), ((TextView) main.findViewById(R.id.tv_verify_status)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_google_auth_not_bind).getVisibility());
        snap("LoginActivity-drawer", main.getWindow().getDecorView());

        // About: the version, then log out.
        main.findViewById(R.id.ll_about).performClick();
        AboutUsActivity about = StandInStart.next(AboutUsActivity.class).get();
        // The version text must hold more than one character, so an empty or single-character
        // label fails.
        assertTrue(texts(about.findViewById(R.id.tv_version_name)).length() > 1);
        snap("LoginActivity-about", about.getWindow().getDecorView());
        about.findViewById(R.id.tv_logout).performClick();
        // Logout shows a confirm dialog; the session ends only when its confirm button is pressed.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_dialog_two_confirm).performClick();
        // Both conditions must hold: the account is logged out and About closes itself.
        await(() -> !AccountManager.getInstance().isLogin() && about.isFinishing());
        // Back on Home, the login area the test began by clicking must be found and shown again.
        await(() -> main.findViewById(R.id.login_container) != null && main.findViewById(R.id.login_container).isShown());
    }

    /**
     * Same lookup as in the popup test: finds the user by email and throws AssertionError when
     * none matches.
     */
    private User demo() {
        for (User u : server.getExchange().getUsers().values()) {
            if (u.getEmail().equals("demo@example.com")) {
                return u;
            }
        }
        throw new AssertionError("no demo user");
    }
}
