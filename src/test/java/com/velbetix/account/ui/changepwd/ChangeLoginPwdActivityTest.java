/*
 * Changes the login password from the security centre through a single submit helper that fills
 * the old, new and repeated fields and taps Confirm. A weak password shows the rule list with only
 * the rules it meets ticked. Five passwords, each breaking exactly one rule, must untick only that
 * rule. Empty or mismatched fields give local toasts, and a wrong old password is refused by the
 * server with the stored password unchanged. The right one succeeds, logs out after a delay, and
 * the new password then logs in.
 */
package com.velbetix.account.ui.changepwd;

import android.widget.CheckBox;

import com.velbetix.account.R;
import com.velbetix.account.SecurityFlow;
import com.velbetix.account.StandInTest;
import com.velbetix.account.ui.safety.SafetySettingActivity;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.widget.TextInputView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import exchange.standin.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Change the login password from the security centre; the rules on the new one; a wrong old one. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class ChangeLoginPwdActivityTest extends StandInTest {
    @Test
    public void changePasswordThenLogInWithTheNewOne() {
        MainActivity main = SecurityFlow.startLoggedIn().get();
        SecurityFlow.tapDrawerItem(main, R.id.securityTextView);
        SafetySettingActivity safety = StandInStart.next(SafetySettingActivity.class).get();
        SecurityFlow.click(safety, R.id.ll_change_login_pwd);
        ChangeLoginPwdActivity page = StandInStart.next(ChangeLoginPwdActivity.class).get();
        // The first user in the server's map is the account whose stored password is checked after
        // each server call.
        User demo = server.getExchange().getUsers().values().iterator().next();

        // Rules: a weak new password shows the rule list with only the rules it meets ticked.
        fill(page, "Demo1234", "abc", "abc");
        assertTrue(page.findViewById(R.id.ll_pwd_conditions).isShown());
        assertFalse(((CheckBox) page.findViewById(R.id.cb_pwd_length_condition)).isChecked());
        assertTrue(((CheckBox) page.findViewById(R.id.cb_pwd_one_lowercase_letter_condition)).isChecked());
        assertFalse(((CheckBox) page.findViewById(R.id.cb_pwd_one_special_char_condition)).isChecked());
        SecurityFlow.shot("ChangeLoginPwdActivity-change-password-rules", page.getWindow().getDecorView());
        // Each rule alone refuses a new password that breaks only it: the list shows again with that rule unticked.
        int[] rules = {R.id.cb_pwd_length_condition, R.id.cb_pwd_one_lowercase_letter_condition, R.id.cb_pwd_one_capital_letter_condition,
                R.id.cb_pwd_one_number_condition, R.id.cb_pwd_one_special_char_condition};
        // Each string breaks only the rule at the same index: 22 characters breaks the length rule
        // despite having every character type, then no lowercase, no capital, no digit and no
        // special character in turn.
        String[] breaking = {"Newpass1!Newpass1!Newp", "NEWPASS1!", "newpass1!", "Newpass!!", "Newpass12"};
        for (int i = 0; i < rules.length; i++) {
            ((TextInputView) page.findViewById(R.id.login_pwd_new)).getAppCompatEditText().setText("");
            // Clearing the new password must hide the list, so every round starts from hidden.
            assertFalse(page.findViewById(R.id.ll_pwd_conditions).isShown());
            fill(page, "Demo1234", breaking[i], breaking[i]);
            assertTrue(breaking[i], page.findViewById(R.id.ll_pwd_conditions).isShown());
            for (int rule : rules) {
                // A box is ticked exactly when it is not the broken rule; the password is the
                // message, so a failure names the case.
                assertEquals(breaking[i], rule != rules[i], ((CheckBox) page.findViewById(rule)).isChecked());
            }
        }
        // Each of these four submits leaves only one field wrong, so each toast names that field.
        fill(page, "Demo1234", "", "");
        assertEquals(page.getString(R.string.bac_please_input_new_login_pwd), SecurityFlow.toast());
        fill(page, "Demo1234", "Newpass1!", "");
        assertEquals(page.getString(R.string.bac_please_input_new_login_pwd_again), SecurityFlow.toast());
        fill(page, "Demo1234", "Newpass1!", "Newpass2!");
        assertEquals(page.getString(R.string.bac_new_pwd_not_equals), SecurityFlow.toast());
        fill(page, "", "Newpass1!", "Newpass1!");
        assertEquals(page.getString(R.string.bac_please_input_old_pwd), SecurityFlow.toast());
        // A wrong old password is refused by the server and nothing changes.
        int toasts = ShadowToast.shownToastCount();
        fill(page, "Wrong1234", "Newpass1!", "Newpass1!");
        StandInStart.await(() -> ShadowToast.shownToastCount() > toasts);
        assertTrue(SecurityFlow.toast(), SecurityFlow.toast().startsWith("Wrong password"));
        // The refused change leaves the stored password as it was.
        assertEquals("Demo1234", demo.getPwd());
        assertFalse(page.isFinishing());

        fill(page, "Demo1234", "Newpass1!", "Newpass1!");
        StandInStart.await(() -> page.getString(R.string.bac_change_login_pwd_succeed).equals(SecurityFlow.toast()));
        assertEquals("Newpass1!", demo.getPwd());
        // Advancing the main looper's clock by two seconds lets the delayed finish and logout run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(page.isFinishing());
        assertFalse(AccountManager.getInstance().isLogin());
        // The login page the app opened takes the new password.
        StandInStart.logIn("demo@example.com", "Newpass1!");
        // The login page the app opened accepts the new password.
        assertTrue(AccountManager.getInstance().isLogin());
    }

    /**
     * Every check goes through this path: all three fields are set, even to empty, and then
     * Confirm is tapped.
     */
    private static void fill(ChangeLoginPwdActivity page, String old, String pwd, String again) {
        ((TextInputView) page.findViewById(R.id.login_pwd)).getAppCompatEditText().setText(old);
        ((TextInputView) page.findViewById(R.id.login_pwd_new)).getAppCompatEditText().setText(pwd);
        ((TextInputView) page.findViewById(R.id.login_pwd_new_again)).getAppCompatEditText().setText(again);
        SecurityFlow.click(page, R.id.btn_confirm);
    }
}
