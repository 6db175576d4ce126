/*
 * Drives registration from the main screen's register link through the page's checks in the order
 * the page applies them; each failing click shows one toast, read back by toast. A strong password
 * with a bad email reaches the server and is refused without a code dialog. With a good email the
 * code dialog appears: a wrong code creates no user, and the right one creates the user on the
 * server and logs it in. The first test then opens the page from a web-page jump in phone mode.
 * The second replaces Google sign-in with a shadow and feeds it a result.
 */
package com.velbetix.account.ui.register;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.velbetix.account.StandInTest;
import com.velbetix.account.manager.GoogleSignInClientStandIn;
import com.velbetix.app.R;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.shared.SharedStatusUtils;
import com.velbetix.lib.utils.ActivityRouter;
import com.velbetix.lib.widget.TextInputView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import exchange.standin.GoogleSignInStandIn;
import exchange.standin.User;

import static com.velbetix.app.StandInStart.await;
import static com.velbetix.account.ui.bixhome.HomeFragmentTest.startMain;
import static com.velbetix.account.ui.restpwd.RestPwdStep1ActivityTest.later;
import static com.velbetix.account.ui.bixhome.HomeFragmentTest.snap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Register by email from Home's header: the page's input checks (agreement, empty email,
 * repeat, mismatch, the password rules, an invalid email), the code dialog (a wrong code is refused), then a new
 * user on the stand-in, logged in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class RegisterActivityTest extends StandInTest {
    @Test
    public void registerByEmailChecksInputThenCreatesAndLogsInTheUser() {
        MainActivity main = startMain();
        main.findViewById(R.id.loginTextView).performClick();
        RegisterActivity page = StandInStart.next(RegisterActivity.class).get();
        TextInputView email = page.findViewById(R.id.ti_email);
        TextInputView pwd = page.findViewById(R.id.ti_pwd);
        TextInputView again = page.findViewById(R.id.ti_pwd_again);
        View register = page.findViewById(R.id.register_btn);
        // The email field is a text field with the email keyboard.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, email.getAppCompatEditText().getInputType());

        // With the agreement unticked, this is the first check to fail, even though every field is
        // still empty.
        register.performClick();
        assertEquals(page.getString(R.string.bac_please_agree_to_agreement), toast());
        ((CheckBox) page.findViewById(R.id.cb_i_agree_to_the_agreement)).performClick();
        register.performClick();
        // Each later click fails on the next unmet rule in turn: email, password, repeat, then a
        // mismatch between the two passwords.
        assertEquals(page.getString(R.string.bac_please_input_email_address), toast());
        email.setText("new@example.com");
        register.performClick();
        assertEquals(page.getString(R.string.bac_please_input_login_pwd), toast());
        pwd.setText("abcdefgh");
        register.performClick();
        assertEquals(page.getString(R.string.bac_please_input_login_pwd_again), toast());
        again.setText("abcdefgX");
        register.performClick();
        assertEquals(page.getString(R.string.bac_pwd_not_equals), toast());

        // Matching but weak: the rules show, the unmet ones unticked; nothing is sent.
        again.setText("abcdefgh");
        // The fields now match, so the password rules run: abcdefgh meets the length and lowercase
        // rules but has no capital, digit or special character.
        register.performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_pwd_conditions).getVisibility());
        assertTrue(((CheckBox) page.findViewById(R.id.cb_pwd_length_condition)).isChecked());
        assertTrue(((CheckBox) page.findViewById(R.id.cb_pwd_one_lowercase_letter_condition)).isChecked());
        assertFalse(((CheckBox) page.findViewById(R.id.cb_pwd_one_capital_letter_condition)).isChecked());
        assertFalse(((CheckBox) page.findViewById(R.id.cb_pwd_one_number_condition)).isChecked());
        assertFalse(((CheckBox) page.findViewById(R.id.cb_pwd_one_special_char_condition)).isChecked());
        // No dialog has been shown at all, so the weak password never reached the code step.
        assertNull(ShadowDialog.getLatestDialog());
        snap("RegisterActivity-register", page.getWindow().getDecorView());

        // A strong password, but no valid email: the stand-in refuses it, no code is asked.
        pwd.setText("Abcd1234!");
        again.setText("Abcd1234!");
        // The password now passes every rule, so new@example is sent and the server refuses it
        // with an invalid email toast.
        email.setText("new@example");
        register.performClick();
        // String.valueOf turns a missing toast into "null", so the condition cannot throw while
        // waiting.
        await(() -> String.valueOf(toast()).contains("invalid email"));
        // Fails only if the latest dialog is the code dialog; having no dialog at all also passes.
        assertNull(ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.btn_next));
        email.setText("new@example.com");
        later();
        register.performClick();
        // The code dialog is recognised by its next button; its code field reuses the edit_email
        // id, which is found just below.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_next) != null);
        Dialog code = ShadowDialog.getLatestDialog();
        snap("RegisterActivity-code", code.getWindow().getDecorView());
        EditText codeField = code.findViewById(R.id.edit_email);
        codeField.setText("000000");
        code.findViewById(R.id.btn_next).performClick();
        await(() -> page.getString(R.string.bac_verify_code_error).equals(toast()));
        // A refused code must not create the user on the server.
        assertNull(find("new@example.com"));

        later();
        codeField.setText("123456");
        code.findViewById(R.id.btn_next).performClick();
        await(() -> AccountManager.getInstance().isLogin());
        User created = find("new@example.com");
        assertNotNull(created);
        // The new user is stored on the server with the password exactly as typed, and the
        // logged-in account is that user.
        assertEquals("Abcd1234!", created.getPwd());
        assertEquals(created.getId(), String.valueOf(AccountManager.getInstance().getAccount().getUser_id()));

        // A web page's register jump in phone mode opens the page on the phone field, pre-filled, and register goes past the email check.
        ActivityRouter.onH5JumpAppPage(main, "{\"type\":\"registerJump\",\"isEmail\":false,\"phone\":\"5551234\",\"codeNum\":\"81\",\"areaCode\":\"JP\"}", null);
        RegisterActivity byPhone = StandInStart.next(RegisterActivity.class).get();
        assertEquals(View.VISIBLE, byPhone.findViewById(R.id.et_phone).getVisibility());
        assertEquals("5551234", ((EditText) byPhone.findViewById(R.id.et_phone_num)).getText().toString());
        ((CheckBox) byPhone.findViewById(R.id.cb_i_agree_to_the_agreement)).performClick();
        ((TextInputView) byPhone.findViewById(R.id.ti_pwd)).setText("Abcd1234!");
        ((TextInputView) byPhone.findViewById(R.id.ti_pwd_again)).setText("Abcd1234!");
        byPhone.findViewById(R.id.register_btn).performClick();
        // Register is clicked with no email entered; any toast other than the email prompt shows
        // the phone page skips that check.
        assertNotEquals(byPhone.getString(R.string.bac_please_input_email_address), toast());
    }

    /**
     * The shadow stands in for the Google sign-in client, and its package is instrumented so
     * Robolectric can apply the shadow.
     */
    @Test
    @Config(shadows = GoogleSignInClientStandIn.class, instrumentedPackages = "com.google.android.gms.auth.api.signin")
    public void googleSignInOnThePageStoresTheGoogleAccountAsTheLoginAccount() {
        MainActivity main = startMain();
        main.findViewById(R.id.loginTextView).performClick();
        RegisterActivity page = StandInStart.next(RegisterActivity.class).get();
        ((CheckBox) page.findViewById(R.id.cb_i_agree_to_the_agreement)).performClick();
        // Drains every start-for-result already queued, so the one peeked after the Google click
        // is the sign-in request.
        while (shadowOf(page).getNextStartedActivityForResult() != null) {
            continue;
        }
        page.findViewById(R.id.tv_login_google).performClick();
        // A one-element array carries the peeked intent out of the lambda, because a lambda can
        // only capture effectively final locals.
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        await(() -> (asked[0] = shadowOf(page).peekNextStartedActivityForResult()) != null);
        // The sign-in result is delivered back to the page as the server's answer for that email,
        // with RESULT_OK.
        shadowOf(page).receiveResult(asked[0].intent, Activity.RESULT_OK, GoogleSignInStandIn.answer(server, "gina@example.com"));
        await(() -> AccountManager.getInstance().isLogin() && page.isFinishing());
        // After the Google login, the account's email is stored as the login account.
        assertEquals("gina@example.com", SharedStatusUtils.getLoginAccount(page));
    }

    /**
     * Returns null for an email no user has; the first test relies on this to show the wrong code
     * created no user.
     */
    private User find(String email) {
        for (User u : server.getExchange().getUsers().values()) {
            if (u.getEmail().equals(email)) {
                return u;
            }
        }
        return null;
    }

    /**
     * Idles the main looper for 200 ms so a toast posted by the last click is shown, then returns
     * the latest toast's text. That toast may come from an earlier click, and the result is null
     * if none has been shown.
     */
    private static String toast() {
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }
}
