/*
 * Deletes the logged-in account through the security centre. The test confirms the dialog, agrees
 * to the sheet and reaches the verify dialog, which also asks for the login password. An email
 * code sent without the password is refused locally; with the password the server removes the
 * user, the app logs out and the page finishes. A later login attempt with the old credentials
 * leaves the app logged out and the login page open.
 */
package com.velbetix.account.ui.cancelaccount;

import android.app.Dialog;

import com.velbetix.account.R;
import com.velbetix.account.SecurityFlow;
import com.velbetix.account.StandInTest;
import com.velbetix.account.ui.login.LoginActivity;
import com.velbetix.account.ui.safety.SafetySettingActivity;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.widget.TextInputView;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Delete the account from the security centre: confirm, agree, login password and email code. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class CancelAccountAgreementFragmentTest extends StandInTest {
    @Test
    public void deleteTheAccount() {
        MainActivity main = SecurityFlow.startLoggedIn().get();
        SecurityFlow.tapDrawerItem(main, R.id.securityTextView);
        SafetySettingActivity safety = StandInStart.next(SafetySettingActivity.class).get();
        SecurityFlow.click(safety, R.id.ll_cancel_account);
        // The first dialog's confirm button leads to the agreement sheet.
        SecurityFlow.dialog().findViewById(R.id.tv_dialog_two_confirm).performClick();
        // idle lets the sheet show before it is captured and its agree button tapped.
        SecurityFlow.idle();
        SecurityFlow.shot("CancelAccountAgreementFragment-delete-sheet", SecurityFlow.dialog().getWindow().getDecorView());
        SecurityFlow.dialog().findViewById(R.id.tv_agree).performClick();
        SecurityFlow.idle();

        // The verify dialog asks for the login password as well as the email code.
        Dialog verify = SecurityFlow.verifyDialog();
        TextInputView pwd = verify.findViewById(R.id.login_pwd);
        assertTrue(pwd.isShown());
        // The field says what it takes and stands above the code's Confirm.
        TextInputLayout label = pwd.findViewById(R.id.text_input_layout);
        assertEquals(safety.getString(R.string.bac_input_login_pwd), String.valueOf(label.getHint()));
        // getLocationInWindow writes x at index 0 and y at index 1.
        int[] field = new int[2];
        int[] confirm = new int[2];
        pwd.getLocationInWindow(field);
        verify.findViewById(R.id.email_content_view).findViewById(R.id.btn_next).getLocationInWindow(confirm);
        // The field's bottom edge (top y plus height) must sit at or above the top of the email
        // section's Confirm button.
        assertTrue(field[1] + pwd.getHeight() <= confirm[1]);
        SecurityFlow.shot("CancelAccountAgreementFragment-verify-password", verify.getWindow().getDecorView());
        // The password is still empty, so the submit is refused with a toast asking for it and the
        // dialog stays open.
        SecurityFlow.enterCode(verify, "123456");
        assertEquals(safety.getString(R.string.bac_input_login_pwd), SecurityFlow.toast());
        assertTrue(verify.isShowing());

        pwd.getAppCompatEditText().setText("Demo1234");
        SecurityFlow.enterCode(verify, "123456");
        // Both waits are needed: the page finishing and the success toast come from the same
        // server reply.
        StandInStart.await(() -> safety.isFinishing() && safety.getString(R.string.bac_cancel_account_success).equals(SecurityFlow.toast()));
        assertFalse(AccountManager.getInstance().isLogin());
        // The map was left empty, so the demo account was its only user.
        assertTrue(server.getExchange().getUsers().isEmpty());

        // The login page (from the Funds tab) refuses the deleted account.
        main.findViewById(com.velbetix.app.R.id.main_btn_funds).performClick();
        SecurityFlow.idle();
        android.content.Intent next;
        // Drains started activities until LoginActivity's intent turns up and skips any others the
        // Funds tap started; the loop has no other exit, so that intent must be among them.
        do {
            next = shadowOf(main.getApplication()).getNextStartedActivity();
        } while (!LoginActivity.class.getName().equals(next.getComponent().getClassName()));
        // setup takes the activity through create, start and resume so its views can be filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ((android.widget.TextView) login.findViewById(R.id.edit_email)).setText("demo@example.com");
        ((TextInputView) login.findViewById(R.id.login_pwd)).getAppCompatEditText().setText("Demo1234");
        SecurityFlow.click(login, R.id.login_btn);
        SecurityFlow.idle();
        assertFalse(AccountManager.getInstance().isLogin());
        // The refused login keeps the page open instead of finishing it.
        assertFalse(login.isFinishing());
    }
}
