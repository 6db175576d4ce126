/*
 * Logs in, opens the security centre from Main's drawer and checks that its Google row follows the
 * account. The first visit shows the not-bound text with its arrow, and the password row starts
 * ChangeLoginPwdActivity. The test then sets TOTP on the server's user, makes Main read the
 * account again, and reopens the page to find the bound text with no arrow.
 */
package com.velbetix.account.ui.safety;

import android.widget.TextView;

import com.velbetix.account.R;
import com.velbetix.account.SecurityFlow;
import com.velbetix.account.StandInTest;
import com.velbetix.account.ui.changepwd.ChangeLoginPwdActivity;
import com.velbetix.app.StandInStart;
import com.velbetix.lib.account.AccountProxy;
import com.velbetix.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import exchange.standin.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The security centre from the drawer shows the account's Google state and opens the password page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class SafetySettingActivityTest extends StandInTest {
    @Test
    public void rowsShowTheAccountState() {
        // startLoggedIn returns the controller rather than the activity, so Main can later be
        // paused and resumed.
        ActivityController<MainActivity> main = SecurityFlow.startLoggedIn();
        SecurityFlow.tapDrawerItem(main.get(), R.id.securityTextView);
        SafetySettingActivity safety = StandInStart.next(SafetySettingActivity.class).get();
        TextView google = safety.findViewById(R.id.tv_google_auth_bind_status);
        assertEquals(safety.getString(R.string.bac_not_bind), google.getText().toString());
        assertTrue(safety.findViewById(R.id.iv_google_auth_bind_next).isShown());
        SecurityFlow.shot("SafetySettingActivity-security-centre", safety.getWindow().getDecorView());
        SecurityFlow.click(safety, R.id.ll_change_login_pwd);
        // Only the intent for the next started activity is checked; the password page itself is
        // never run.
        assertEquals(ChangeLoginPwdActivity.class.getName(),
                shadowOf(safety).getNextStartedActivity().getComponent().getClassName());

        // Google gets bound on the server; back on Main the drawer reads the account again.
        User demo = server.getExchange().getUsers().values().iterator().next();
        demo.setTotp(true);
        safety.finish();
        // Pausing and resuming Main makes it fetch the account again; the wait then holds until
        // AccountProxy reports TOTP bound.
        main.pause().resume();
        StandInStart.await(() -> new AccountProxy().isBindTotp());
        SecurityFlow.tapDrawerItem(main.get(), R.id.securityTextView);
        safety = StandInStart.next(SafetySettingActivity.class).get();
        google = safety.findViewById(R.id.tv_google_auth_bind_status);
        assertEquals(safety.getString(R.string.bac_have_bound), google.getText().toString());
        // Once Google is bound the row's arrow is hidden, so the row no longer leads to binding.
        assertFalse(safety.findViewById(R.id.iv_google_auth_bind_next).isShown());
    }
}
