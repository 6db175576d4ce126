/*
 * Drives the forgot-password flow by taps alone, from Main through the login page into step 1, the
 * code dialog, step 2 and the success page, then back to login. Each activity is picked up with
 * StandInStart.next only after the tap that starts it, so the steps must run in this order. demo()
 * reads the user's password and failed-login count from the server's exchange, which shows what
 * the app's taps really changed. later() spaces taps so the app does not drop them, and toast()
 * reads the latest toast's text.
 */
package com.velbetix.account.ui.restpwd;

import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velbetix.account.StandInTest;
import com.velbetix.account.ui.login.LoginActivity;
import com.velbetix.account.ui.restpwd.resetinput.ResetLoginPwdSucceedActivity;
import com.velbetix.account.ui.restpwd.resetinput.ResetPwdStep2Activity;
import com.velbetix.app.R;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import exchange.standin.User;

import static com.velbetix.app.StandInStart.await;
import static com.velbetix.account.ui.bixhome.HomeFragmentTest.startMain;
import static com.velbetix.account.ui.bixhome.HomeFragmentTest.texts;
import static com.velbetix.account.ui.bixhome.HomeFragmentTest.snap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Forgot password from the login page: the email check and the email/phone
 * switch, the emailed code, the new password with its rules, the success page; then the old
 * password fails and the new one logs in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class RestPwdStep1ActivityTest extends StandInTest {
    @Test
    public void resetByEmailThenOnlyTheNewPasswordLogsIn() {
        // The login row on Main opens LoginActivity, and its forgot link opens step 1; each next()
        // returns the activity that tap started.
        MainActivity main = startMain();
        main.findViewById(R.id.login_container).performClick();
        LoginActivity login = StandInStart.next(LoginActivity.class).get();
        login.findViewById(R.id.login_forget).performClick();
        RestPwdStep1Activity step1 = StandInStart.next(RestPwdStep1Activity.class).get();

        // The email/phone switch shows one field at a time.
        View emailField = step1.findViewById(R.id.rest_email);
        View phoneField = step1.findViewById(R.id.et_phone);
        assertEquals(View.VISIBLE, emailField.getVisibility());
        assertEquals(View.GONE, phoneField.getVisibility());
        ((RadioButton) step1.findViewById(R.id.phoneLoginButton)).performClick();
        assertEquals(View.GONE, emailField.getVisibility());
        assertEquals(View.VISIBLE, phoneField.getVisibility());
        // Runs the queued layout work so the snapshot shows the phone field as it now stands.
        ShadowLooper.idleMainLooper();
        snap("RestPwdStep1Activity-reset-phone", step1.getWindow().getDecorView());
        // The phone field's label must read the phone-number string after the switch.
        assertEquals(step1.getString(R.string.bac_phone_number), ((TextView) phoneField.findViewById(R.id.tv_lab_phone)).getText().toString());
        ((RadioButton) step1.findViewById(R.id.accountLoginButton)).performClick();
        assertEquals(View.VISIBLE, emailField.getVisibility());

        TextInputView email = step1.findViewById(R.id.rest_email);
        email.setText("demo@");
        step1.findViewById(R.id.rest_ok).performClick();
        // "demo@" has no domain, so the email check refuses it with a toast and no code dialog
        // opens.
        assertEquals(step1.getString(R.string.bac_email_incorrect), toast());
        email.setText("demo@example.com");
        snap("RestPwdStep1Activity-reset-step1", step1.getWindow().getDecorView());
        // Waits before the next tap on the same button, which the app would otherwise drop.
        later();
        step1.findViewById(R.id.rest_ok).performClick();
        // The code dialog appears only after the request round-trip, so the test waits for a
        // dialog that holds btn_next.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_next) != null);
        Dialog code = ShadowDialog.getLatestDialog();
        snap("RestPwdStep1Activity-code", code.getWindow().getDecorView());
        // The resend countdown stands in the code field's row.
        assertEquals(code.findViewById(R.id.edit_email).getParent(), code.findViewById(R.id.tv_send_code).getParent());
        ((EditText) code.findViewById(R.id.edit_email)).setText("123456");
        code.findViewById(R.id.btn_next).performClick();
        // A correct code finishes step 1, and the test waits for that before it takes step 2 from
        // next().
        await(step1::isFinishing);

        ResetPwdStep2Activity step2 = StandInStart.next(ResetPwdStep2Activity.class).get();
        TextInputView pwd = step2.findViewById(R.id.ti_pwd);
        TextInputView again = step2.findViewById(R.id.ti_pwd_again);
        pwd.setText("newpass1");
        // The two fields differ ("newpass1" and "newpass2"), so confirming only gives the
        // not-equal toast.
        again.setText("newpass2");
        step2.findViewById(R.id.btn_confirm).performClick();
        assertEquals(step2.getString(R.string.bac_pwd_not_equals), toast());
        again.setText("newpass1");
        later();
        // Both fields now match, but "newpass1" has no capital letter: the conditions panel shows,
        // and its capital-letter box stays unchecked.
        step2.findViewById(R.id.btn_confirm).performClick();
        assertEquals(View.VISIBLE, step2.findViewById(R.id.ll_pwd_conditions).getVisibility());
        assertFalse(((CheckBox) step2.findViewById(R.id.cb_pwd_one_capital_letter_condition)).isChecked());
        ShadowLooper.idleMainLooper();
        snap("RestPwdStep1Activity-reset-step2", step2.getWindow().getDecorView());
        // The server still holds the old password, so neither refused attempt reached it.
        assertEquals("Demo1234", demo().getPwd());
        pwd.setText("NewPass1!");
        again.setText("NewPass1!");
        later();
        step2.findViewById(R.id.btn_confirm).performClick();
        // "NewPass1!" meets the rules, and step 2 finishes once the server accepts it.
        await(step2::isFinishing);
        assertEquals("NewPass1!", demo().getPwd());

        ResetLoginPwdSucceedActivity done = StandInStart.next(ResetLoginPwdSucceedActivity.class).get();
        assertTrue(texts(done.getWindow().getDecorView()).contains(done.getString(R.string.reset_pwd_succeed)));
        snap("RestPwdStep1Activity-reset-done", done.getWindow().getDecorView());
        // The success page's button opens a fresh LoginActivity, taken here as again2.
        done.findViewById(R.id.btn_login_again).performClick();
        LoginActivity again2 = StandInStart.next(LoginActivity.class).get();
        ((AutoCompleteTextView) again2.findViewById(R.id.edit_email)).setText("demo@example.com");
        TextInputView loginPwd = again2.findViewById(R.id.login_pwd);
        loginPwd.setText("Demo1234");
        again2.findViewById(R.id.login_btn).performClick();
        // The server counts one failed login for the old password, and the app stays logged out.
        await(() -> demo().getFailed() == 1);
        assertFalse(AccountManager.getInstance().isLogin());
        // Each new tap on the login button is spaced out again, since the failed tap came less
        // than 300 ms before.
        later();
        loginPwd.setText("NewPass1!");
        later();
        again2.findViewById(R.id.login_btn).performClick();
        await(() -> AccountManager.getInstance().isLogin());
        // The logged-in account's numeric user_id, as a string, must equal the demo user's id.
        assertEquals(demo().getId(), String.valueOf(AccountManager.getInstance().getAccount().getUser_id()));
    }

    /**
     * Finds the user with the demo email among all the exchange's users and fails the test if
     * there is none.
     */
    private User demo() {
        for (User u : server.getExchange().getUsers().values()) {
            if (u.getEmail().equals("demo@example.com")) {
                return u;
            }
        }
        throw new AssertionError("no demo user");
    }

    /** A user's next tap comes later: the app's buttons drop taps within 300 ms of wall-clock time. */
    public static void later() {
        // The idle moves only the looper's clock by one second; the real 400 ms sleep is what
        // moves past the app's 300 ms window.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        try {
            Thread.sleep(400);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static String toast() {
        // Idles 200 ms so a toast posted by the tap gets shown; this returns null when no toast
        // has appeared, and otherwise reads the toast's view as a TextView.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }
}
