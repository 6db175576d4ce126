package com.velbetix.account.manager;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.velbetix.account.SecurityFlow;
import com.velbetix.account.StandInTest;
import com.velbetix.account.ui.bixhome.widget.BindSafeBottomDialog;
import com.velbetix.account.ui.changepwd.ChangeLoginPwdActivity;
import com.velbetix.account.ui.login.LoginActivity;
import com.velbetix.account.ui.safety.SafetySettingActivity;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import exchange.standin.GoogleSignInStandIn;
import exchange.standin.User;

import static com.velbetix.app.StandInStart.await;
import static com.velbetix.account.ui.bixhome.HomeFragmentTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login page's "Continue with Google" opens Google's sign-in (its client and screen are
 * stand-ins, Google Play services being absent); backing out of it shows nothing; then its stand-in answers
 * with a new Google account, which the app's thirdLogin call logs in (the server makes the account, with no
 * login password); the security centre then sets one (thirdSetPwd).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi", shadows = GoogleSignInClientStandIn.class, instrumentedPackages = "com.google.android.gms.auth.api.signin")
public class GoogleLoginTest extends StandInTest {
    @Test
    public void signInWithGoogleThenSetAPassword() {
        MainActivity main = startMain();
        main.findViewById(R.id.login_container).performClick();
        LoginActivity login = StandInStart.next(LoginActivity.class).get();
        View google = login.findViewById(R.id.tv_login_google);
        assertTrue(google.isShown() && google.getHeight() > 0);
        // Earlier starts (the login page itself) are left behind: only the sign-in request counts.
        while (shadowOf(login).getNextStartedActivityForResult() != null) {
            continue;
        }
        // The user backs out of Google's screen: no error is shown, the login page stays.
        google.performClick();
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        await(() -> (asked[0] = shadowOf(login).peekNextStartedActivityForResult()) != null);
        shadowOf(login).getNextStartedActivityForResult();
        int toasts = ShadowToast.shownToastCount();
        shadowOf(login).receiveResult(asked[0].intent, Activity.RESULT_CANCELED, GoogleSignInStandIn.cancelled());
        SecurityFlow.idle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertFalse(login.isFinishing());

        google.performClick();
        await(() -> (asked[0] = shadowOf(login).peekNextStartedActivityForResult()) != null);
        assertTrue(String.valueOf(asked[0].intent), String.valueOf(asked[0].intent.getComponent()).contains("SignInHubActivity"));
        shadowOf(login).receiveResult(asked[0].intent, Activity.RESULT_OK, GoogleSignInStandIn.answer(server, "gina@example.com"));
        await(() -> AccountManager.getInstance().isLogin() && login.isFinishing());
        User gina = user("gina@example.com");
        assertEquals(gina.getId(), String.valueOf(AccountManager.getInstance().getAccount().getUser_id()));

        // The account Google sign-in made has no login password: Security's login password item sets one (no old password asked).
        await(() -> AccountManager.getInstance().getAccount().noPwd() && ShadowDialog.getLatestDialog() instanceof BindSafeBottomDialog);
        SecurityFlow.dialog().dismiss();
        SecurityFlow.tapDrawerItem(main, R.id.securityTextView);
        SecurityFlow.click(StandInStart.next(SafetySettingActivity.class).get(), R.id.ll_change_login_pwd);
        ChangeLoginPwdActivity page = StandInStart.next(ChangeLoginPwdActivity.class).get();
        assertEquals(page.getString(R.string.bac_set_login_pwd), ((TextView) page.findViewById(R.id.tv_nav_title)).getText().toString());
        assertFalse(page.findViewById(R.id.login_pwd).isShown());
        ((TextInputView) page.findViewById(R.id.login_pwd_new)).getAppCompatEditText().setText("Ginapass1!");
        ((TextInputView) page.findViewById(R.id.login_pwd_new_again)).getAppCompatEditText().setText("Ginapass1!");
        SecurityFlow.click(page, R.id.btn_confirm);
        await(page::isFinishing);
        assertEquals(page.getString(R.string.bcm_set_successful), SecurityFlow.toast());
        assertEquals("Ginapass1!", gina.getPwd());
        assertTrue(server.getExchange().getSessions().containsValue(gina.getId()));
        assertFalse(AccountManager.getInstance().getAccount().noPwd());
    }


    private User user(String email) {
        for (User u : server.getExchange().getUsers().values()) {
            if (u.getEmail().equals(email)) {
                return u;
            }
        }
        throw new AssertionError("no user " + email);
    }
}
