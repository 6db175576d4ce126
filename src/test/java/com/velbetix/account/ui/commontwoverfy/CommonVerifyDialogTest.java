package com.velbetix.account.ui.commontwoverfy;

import android.app.Dialog;
import android.widget.TextView;

import com.velbetix.account.R;
import com.velbetix.account.SecurityFlow;
import com.velbetix.account.StandInTest;
import com.velbetix.account.ui.bindgoogle.BindGoogleAuthGuideDialog;
import com.velbetix.account.ui.changepwd.ChangeLoginPwdActivity;
import com.velbetix.account.ui.safety.SafetySettingActivity;
import com.velbetix.account.ui.unbindsafe.SecurityItemUnbindStep1Activity;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.lib.account.AccountProxy;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.widget.TextInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowToast;

import exchange.standin.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The second-factor dialog: the code types it asks for, sending an email code, a wrong and a right code, the lost-device link. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class CommonVerifyDialogTest extends StandInTest {
    @Test
    public void codeTypesWrongAndRightCodeLostDeviceLink() {
        ActivityController<MainActivity> main = SecurityFlow.startLoggedIn();
        SecurityFlow.tapDrawerItem(main.get(), R.id.securityTextView);
        SafetySettingActivity safety = StandInStart.next(SafetySettingActivity.class).get();
        SecurityFlow.click(safety, R.id.ll_google_auth);
        Dialog verify = SecurityFlow.verifyDialog();
        // Only email is bound: the email code alone, no tabs.
        assertTrue(verify.findViewById(R.id.email_content_view).isShown());
        assertFalse(verify.findViewById(R.id.google_content_view).isShown());
        assertFalse(verify.findViewById(R.id.bt_title_container).isShown());
        SecurityFlow.shot("CommonVerifyDialog-verify-email", verify.getWindow().getDecorView());

        SecurityFlow.enterCode(verify, "000000");
        String sent = safety.getString(R.string.bac_verify_code_send_success);
        StandInStart.await(() -> !sent.equals(SecurityFlow.toast()));
        assertTrue(SecurityFlow.toast(), SecurityFlow.toast().startsWith("Wrong verification code"));
        // The code was sent (the countdown runs); the wrong one is refused and the dialog stays.
        assertTrue(verify.findViewById(R.id.tv_email_verify_code_has_been_send).isShown());
        // They name the address the code went to, and where else to look for it.
        assertEquals("A verification code has been sent to demo@example.com", ((TextView) verify.findViewById(R.id.tv_email_verify_code_has_been_send)).getText().toString());
        assertEquals("Didn't get the code? " + safety.getString(R.string.bac_junk_inbox), ((TextView) verify.findViewById(R.id.tv_not_receive_verify_code_notify)).getText().toString());
        assertFalse(((TextView) verify.findViewById(R.id.tv_send_code)).isEnabled());
        assertTrue(verify.isShowing());
        SecurityFlow.enterCode(verify, "123456");
        SecurityFlow.dialog().dismiss();
        safety.finish();

        // Once Google is bound, the Google code is asked for instead.
        server.getExchange().getUsers().values().iterator().next().setTotp(true);
        main.pause().resume();
        StandInStart.await(() -> new AccountProxy().isBindTotp());
        SecurityFlow.tapDrawerItem(main.get(), R.id.securityTextView);
        safety = StandInStart.next(SafetySettingActivity.class).get();
        SecurityFlow.click(safety, R.id.ll_change_login_pwd);
        ChangeLoginPwdActivity change = StandInStart.next(ChangeLoginPwdActivity.class).get();
        ((TextInputView) change.findViewById(R.id.login_pwd)).getAppCompatEditText().setText("Demo1234");
        ((TextInputView) change.findViewById(R.id.login_pwd_new)).getAppCompatEditText().setText("Newpass1!");
        ((TextInputView) change.findViewById(R.id.login_pwd_new_again)).getAppCompatEditText().setText("Newpass1!");
        SecurityFlow.click(change, R.id.btn_confirm);
        verify = SecurityFlow.verifyDialog();
        assertTrue(verify.findViewById(R.id.google_content_view).isShown());
        assertFalse(verify.findViewById(R.id.email_content_view).isShown());

        verify.findViewById(R.id.tv_security_item_unbind).performClick();
        // The app asks the server for earlier applications and the account's state first.
        StandInStart.await(() -> shadowOf(change.getApplication()).peekNextStartedActivity() != null);
        assertEquals(SecurityItemUnbindStep1Activity.class.getName(),
                shadowOf(change.getApplication()).getNextStartedActivity().getComponent().getClassName());
        verify.dismiss();
        change.finish();
        safety.finish();

        // Where the caller hands on the account's bindings (delete account): phone, Google and email bound ask
        // for the Google code alone (email only when neither SMS nor Google shows).
        User demo = server.getExchange().getUsers().values().iterator().next();
        demo.setPhone("2025550100");
        verify = openDeleteVerify(main, true);
        assertTrue(verify.findViewById(R.id.google_content_view).isShown());
        assertFalse(verify.findViewById(R.id.email_content_view).isShown());
        assertFalse(verify.findViewById(R.id.sms_content_view).isShown());
        assertFalse(verify.findViewById(R.id.bt_title_container).isShown());
        // A wrong Google code: the server refuses the deletion and the account stays.
        ((TextInputView) verify.findViewById(R.id.login_pwd)).getAppCompatEditText().setText("Demo1234");
        int toasts = ShadowToast.shownToastCount();
        SecurityFlow.enterCode(verify, "000000");
        StandInStart.await(() -> ShadowToast.shownToastCount() > toasts);
        assertTrue(SecurityFlow.toast(), SecurityFlow.toast().startsWith(main.get().getString(R.string.bcm_verify_failed)));
        assertTrue(server.getExchange().getUsers().containsValue(demo));
        assertTrue(AccountManager.getInstance().isLogin());

        // Phone and email without Google: the email code (SMS is offered only where the app's SMS switch is on, which it never sets while logged in).
        demo.setTotp(false);
        Dialog email = openDeleteVerify(main, false);
        assertTrue(email.findViewById(R.id.email_content_view).isShown());
        assertFalse(email.findViewById(R.id.google_content_view).isShown());
        assertFalse(email.findViewById(R.id.sms_content_view).isShown());
    }

    /** Back on Main (the account read again), security centre, delete account, agree: the verify dialog. */
    private static Dialog openDeleteVerify(ActivityController<MainActivity> main, boolean totp) {
        main.pause().resume();
        StandInStart.await(() -> new AccountProxy().isBindPhone() && new AccountProxy().isBindTotp() == totp);
        SecurityFlow.tapDrawerItem(main.get(), R.id.securityTextView);
        SafetySettingActivity safety = StandInStart.next(SafetySettingActivity.class).get();
        SecurityFlow.click(safety, R.id.ll_cancel_account);
        SecurityFlow.dialog().findViewById(R.id.tv_dialog_two_confirm).performClick();
        SecurityFlow.idle();
        SecurityFlow.dialog().findViewById(R.id.tv_agree).performClick();
        SecurityFlow.idle();
        Dialog verify = SecurityFlow.verifyDialog();
        safety.finish();
        return verify;
    }
}
