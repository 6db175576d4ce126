package com.velbetix.account.ui.login;

import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.velbetix.account.SecurityFlow;
import com.velbetix.account.StandInTest;
import com.velbetix.app.R;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.shared.SharedStatusUtils;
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

import static com.velbetix.account.ui.bixhome.HomeFragmentTest.snap;
import static com.velbetix.account.ui.bixhome.HomeFragmentTest.startMain;
import static com.velbetix.account.ui.bixhome.HomeFragmentTest.texts;
import static com.velbetix.account.ui.restpwd.RestPwdStep1ActivityTest.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Login's rules: the login button waits for both fields; a name that is no account is refused and
 * the password cleared; logged out, an account with Google on is asked for the Google code alone,
 * with a phone bound or not (logging in by the phone number); the page stores the names that passed
 * the password, newest first.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class LoginActivityRulesTest extends StandInTest {
    @Test
    public void inputChecksSecondFactorBranchesAndStoredNames() {
        User two = new User("900", "two@example.com", "", "US", "Two12345");
        two.setTotp(true);
        server.getExchange().getUsers().put(two.getId(), two);
        User demo = server.getExchange().getUsers().values().iterator().next();
        demo.setTotp(true);
        demo.setPhone("5550123");
        MainActivity main = startMain();
        main.findViewById(R.id.main_btn_funds).performClick();
        LoginActivity login = StandInStart.next(LoginActivity.class).get();
        AutoCompleteTextView name = login.findViewById(R.id.edit_email);
        TextInputView pwd = login.findViewById(R.id.login_pwd);
        View button = login.findViewById(R.id.login_btn);
        name.setText("");
        pwd.setText("Demo1234");
        assertFalse(button.isEnabled());
        name.setText("demo@example");
        pwd.setText("");
        assertFalse(button.isEnabled());

        // Not an email and no one's phone: refused in a dialog, the password cleared, nothing stored.
        pwd.setText("Demo1234");
        assertTrue(button.isEnabled());
        button.performClick();
        StandInStart.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("not found"));
        assertEquals("", pwd.getText().toString());
        assertFalse(AccountManager.getInstance().isLogin());
        ShadowDialog.getLatestDialog().dismiss();

        // Google on: logged out, the dialog asks for the Google code alone (no tabs), a phone or not.
        later();
        name.setText("two@example.com");
        pwd.setText("Two12345");
        button.performClick();
        Dialog verify = SecurityFlow.verifyDialog();
        assertEquals("100", tabsShown(verify));
        assertFalse(verify.findViewById(R.id.bt_title_container).isShown());
        assertTrue(verify.findViewById(R.id.google_content_view).isShown());
        verify.findViewById(R.id.iv_nav_back).performClick();
        assertFalse(verify.isShowing());
        assertFalse(AccountManager.getInstance().isLogin());

        // Demo by its phone number: Google alone again, SMS is not offered before login; the code logs in.
        later();
        name.setText("5550123");
        pwd.setText("Demo1234");
        button.performClick();
        StandInStart.await(() -> ShadowDialog.getLatestDialog() != verify && ShadowDialog.getLatestDialog().isShowing());
        Dialog both = SecurityFlow.verifyDialog();
        assertEquals("100", tabsShown(both));
        snap("LoginActivityRules-second-factor", both.getWindow().getDecorView());
        SecurityFlow.enterCode(both, "123456");
        StandInStart.await(() -> AccountManager.getInstance().isLogin() && login.isFinishing());
        assertEquals(demo.getId(), String.valueOf(AccountManager.getInstance().getAccount().getUser_id()));
        assertEquals("[\"5550123\",\"two@example.com\"]", SharedStatusUtils.getLoginNameV2(login));
    }

    /** Which of the Google, SMS and email tabs the dialog shows, as 1 or 0 each. */
    private static String tabsShown(Dialog verify) {
        TabLayout tabs = verify.findViewById(R.id.bt_title_container);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            out.append(tabs.getTabAt(i).view.getVisibility() == View.VISIBLE ? '1' : '0');
        }
        return out.toString();
    }
}
