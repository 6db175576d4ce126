/*
 * Drives the login page through Robolectric against the exchange reached by the inherited server
 * field. Turning on the demo user's TOTP flag before the main screen starts sends the login into
 * the verification dialog. There a refused code leaves the dialog open and the account logged out.
 * The second half depends on the first having stored the name: after logout through About, the
 * reopened login page pre-fills the name and lists it in a popup, where it can be picked or
 * deleted. Deleting it empties the stored name list.
 */
package com.velbetix.account.ui.login;

import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.account.SecurityFlow;
import com.velbetix.account.StandInTest;
import com.velbetix.account.ui.aboutus.AboutUsActivity;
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
import static com.velbetix.app.StandInStart.await;
import static com.velbetix.account.ui.bixhome.HomeFragmentTest.snap;
import static com.velbetix.account.ui.bixhome.HomeFragmentTest.startMain;
import static com.velbetix.account.ui.bixhome.HomeFragmentTest.texts;
import static com.velbetix.account.ui.restpwd.RestPwdStep1ActivityTest.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login's other paths: an account with Google Authenticator on is asked for its code at login (a
 * wrong code is refused); logged out again, the login page offers the saved account in its picker,
 * and removing it there empties the store.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class LoginAccountPopupTest extends StandInTest {
    @Test
    public void secondFactorThenSavedAccountsPicker() {
        // This is set on the server's user record before the app starts, so the correct password
        // is answered with the second-factor step instead of a direct login.
        demo().setTotp(true);
        MainActivity main = startMain();
        // Tapping funds while logged out opens LoginActivity; StandInStart.next then returns the
        // controller of the activity that click started.
        main.findViewById(R.id.main_btn_funds).performClick();
        LoginActivity login = StandInStart.next(LoginActivity.class).get();
        ((TextView) login.findViewById(R.id.edit_email)).setText("demo@example.com");
        ((TextInputView) login.findViewById(R.id.login_pwd)).setText("Demo1234");
        // The password is right, but because TOTP is on, the click ends in the verification dialog
        // rather than a login.
        login.findViewById(R.id.login_btn).performClick();
        Dialog verify = SecurityFlow.verifyDialog();
        // The Google content view being shown means the dialog opened on authenticator code entry.
        assertTrue(verify.findViewById(R.id.google_content_view).isShown());
        // A wrong code must neither close the dialog nor log the account in; the two checks below
        // pin both.
        SecurityFlow.enterCode(verify, "000000");
        assertTrue(verify.isShowing());
        assertFalse(AccountManager.getInstance().isLogin());
        // The wait needs both conditions, so it covers the session being set and the login page
        // closing itself.
        SecurityFlow.enterCode(verify, "123456");
        await(() -> AccountManager.getInstance().isLogin() && login.isFinishing());
        // The server's id is a String, so the account's numeric user id is turned into one to
        // compare them.
        assertEquals(demo().getId(), String.valueOf(AccountManager.getInstance().getAccount().getUser_id()));

        // Logged out, the login page offers the saved account; picking it fills the field, removing it empties the store.
        SecurityFlow.tapDrawerItem(main, R.id.ll_about);
        AboutUsActivity about = StandInStart.next(AboutUsActivity.class).get();
        about.findViewById(R.id.tv_logout).performClick();
        // Logout asks for confirmation first; only the confirm button in the latest dialog ends
        // the session.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_two_confirm).performClick();
        await(() -> !AccountManager.getInstance().isLogin());
        main.findViewById(R.id.main_btn_funds).performClick();
        // This is a new LoginActivity, so the pre-filled name shows it was read back from storage.
        LoginActivity again = StandInStart.next(LoginActivity.class).get();
        AutoCompleteTextView name = again.findViewById(R.id.edit_email);
        assertEquals("demo@example.com", name.getText().toString());
        // The field is emptied so that picking from the popup can be seen to put the name back.
        name.setText("");
        View chose = again.findViewById(R.id.img_chose);
        // A width above zero shows the picker icon was laid out, not only marked visible, before
        // it is clicked.
        assertTrue(chose.isShown() && chose.getWidth() > 0);
        chose.performClick();
        PopupWindow pop = shadowOf(again.getApplication()).getLatestPopupWindow();
        RecyclerView rows = pop.getContentView().findViewById(R.id.recycv_coin_option);
        // Rows are bound after the popup shows, so the test waits for one laid-out child; exactly
        // one row means only the demo name is stored.
        await(() -> rows.getChildCount() == 1 && rows.getChildAt(0).getHeight() > 0);
        assertEquals("demo@example.com|", texts(rows));
        snap("LoginAccountPopup-saved-accounts", again.getWindow().getDecorView());
        // Tapping the name row fills the field and closes the popup.
        rows.getChildAt(0).findViewById(R.id.tv_coin_name).performClick();
        assertEquals("demo@example.com", name.getText().toString());
        assertFalse(pop.isShowing());
        later();
        chose.performClick();
        // The wait reuses pop and rows captured earlier, so it expects the icon to reopen that
        // same popup with its single row.
        await(() -> pop.isShowing() && rows.getChildCount() == 1);
        // The row's close icon deletes the name: the store becomes an empty JSON array, the popup
        // closes, and with nothing left the picker icon hides.
        rows.getChildAt(0).findViewById(R.id.img_close).performClick();
        assertEquals("[]", SharedStatusUtils.getLoginNameV2(again));
        assertFalse(pop.isShowing());
        assertFalse(chose.isShown());
    }


    /**
     * Looks the seeded user up by email rather than by id; an AssertionError fails the test when
     * no user has that email.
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
