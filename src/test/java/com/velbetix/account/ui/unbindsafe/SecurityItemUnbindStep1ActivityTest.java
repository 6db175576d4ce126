package com.velbetix.account.ui.unbindsafe;

import android.app.Dialog;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velbetix.account.R;
import com.velbetix.account.SecurityFlow;
import com.velbetix.account.StandInTest;
import com.velbetix.account.ui.changepwd.ChangeLoginPwdActivity;
import com.velbetix.account.ui.safety.SafetySettingActivity;
import com.velbetix.app.StandInStart;
import com.velbetix.lib.account.AccountProxy;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.lib.widget.TextInputView;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import exchange.standin.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "lost your security method?" in the verify dialog: apply to unlink Google with a photo, then the review states from the server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class SecurityItemUnbindStep1ActivityTest extends StandInTest {
    @Test
    public void applyThenReviewStates() throws IOException {
        ActivityController<MainActivity> main = SecurityFlow.startLoggedIn();
        User demo = server.getExchange().getUsers().values().iterator().next();
        demo.setTotp(true);
        main.pause().resume();
        StandInStart.await(() -> new AccountProxy().isBindTotp());
        SecurityFlow.tapDrawerItem(main.get(), R.id.securityTextView);
        SafetySettingActivity safety = StandInStart.next(SafetySettingActivity.class).get();
        SecurityFlow.click(safety, R.id.ll_change_login_pwd);
        ChangeLoginPwdActivity change = StandInStart.next(ChangeLoginPwdActivity.class).get();
        for (int id : new int[] {R.id.login_pwd, R.id.login_pwd_new, R.id.login_pwd_new_again}) {
            ((TextInputView) change.findViewById(id)).getAppCompatEditText().setText(id == R.id.login_pwd ? "Demo1234" : "Newpass1!");
        }

        // The Google code is asked for; the user has lost the device.
        lostLink(change);
        SecurityItemUnbindStep1Activity step1 = StandInStart.next(SecurityItemUnbindStep1Activity.class).get();
        CheckBox google = step1.findViewById(R.id.cb_google);
        assertTrue(google.isShown());
        SecurityFlow.shot("SecurityItemUnbindStep1Activity-unbind-step1", step1.getWindow().getDecorView());
        assertFalse(step1.findViewById(R.id.tv_submit).isEnabled());
        google.performClick();
        SecurityFlow.click(step1, R.id.tv_submit);
        SecurityFlow.enterCode(SecurityFlow.verifyDialog(), "123456");
        SecurityItemUnbindStep2Activity step2 = StandInStart.next(SecurityItemUnbindStep2Activity.class).get();
        JsonObject application = demo.getApplications().get(0);
        assertEquals(0, application.get("status").getAsInt());
        // The application names the item ticked: Google (4).
        assertEquals(4, application.get("applyFlag").getAsInt());
        step2.findViewById(R.id.cb_agree).performClick();
        SecurityFlow.click(step2, R.id.tv_submit);
        assertEquals(step2.getString(R.string.please_upload_pic), SecurityFlow.toast());

        // A photo from the album is uploaded; submitting hands its name on and the application goes to review.
        SecurityFlow.gallery(step2, () -> {
            SecurityFlow.click(step2, R.id.iv_add_photo);
            RecyclerView choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycleView);
            StandInStart.await(() -> choices.getChildCount() == 2);
            choices.getChildAt(1).findViewById(R.id.tv_exchange).performClick();
        });
        StandInStart.await(() -> step2.getString(R.string.bac_upload_succes).equals(SecurityFlow.toast()));
        SecurityFlow.shot("SecurityItemUnbindStep1Activity-unbind-step2", step2.getWindow().getDecorView());
        SecurityFlow.click(step2, R.id.tv_submit);
        StandInStart.await(step2::isFinishing);
        StandInStart.next(SecurityItemUnbindInReviewActivity.class);
        assertEquals(1, application.get("status").getAsInt());
        assertTrue(server.getExchange().getUploads().contains(application.get("photo").getAsString()));

        // In review on the server: the link only says it was submitted.
        lostLink(change);
        assertEquals(step1.getString(R.string.security_item_prompt_submitted_hint),
                ((TextView) SecurityFlow.dialog().findViewById(R.id.tv_auth_hint)).getText().toString());
        SecurityFlow.dialog().findViewById(R.id.tv_confirm).performClick();

        // Refused: the failure page with the reason; reapplying starts again.
        application.addProperty("status", 3);
        application.addProperty("content", "The photo does not show your face");
        lostLink(change);
        SecurityItemUnbindFailActivity failed = StandInStart.next(SecurityItemUnbindFailActivity.class).get();
        assertEquals("The photo does not show your face", ((TextView) failed.findViewById(R.id.tv_reason)).getText().toString());
        SecurityFlow.shot("SecurityItemUnbindStep1Activity-unbind-failed", failed.getWindow().getDecorView());
        SecurityFlow.click(failed, R.id.tv_reapply);
        // The account is checked on the server first; the page then hands over to step 1 and closes.
        StandInStart.await(failed::isFinishing);
        StandInStart.next(SecurityItemUnbindStep1Activity.class);
    }

    /** Confirms the new password, which asks for the Google code, and taps the dialog's lost-device link. */
    private static void lostLink(ChangeLoginPwdActivity change) {
        SecurityFlow.click(change, R.id.btn_confirm);
        Dialog verify = SecurityFlow.verifyDialog();
        // Earlier starts are left behind: only what the link opens counts.
        while (shadowOf(change.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
        verify.findViewById(R.id.tv_security_item_unbind).performClick();
        // The app asks the server first; then a page opens or the "submitted" prompt shows.
        StandInStart.await(() -> shadowOf(change.getApplication()).peekNextStartedActivity() != null
                || ShadowDialog.getLatestDialog().findViewById(R.id.tv_auth_hint) != null);
    }
}
