/*
 * Logs two accounts in one after the other and switches between them through the drawer's account
 * popup. User 900 is put in the server's user map before the app starts, so the second login
 * through the popup's add-account row finds it. Each popup is read through popup(), which takes
 * the latest PopupWindow the application opened. After switching back, the test checks the account
 * manager, the drawer's UID line and the server's sessions. It then deletes rows and checks the
 * user list in SpManager and the raw stored session list.
 */
package com.velbetix.account.ui.accountdrawer.switching;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.account.SecurityFlow;
import com.velbetix.account.StandInTest;
import com.velbetix.app.R;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.shared.SpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Two accounts logged in one after the other (the second through the switch list's "add account"), then a switch back to the first; the store keeps the current account and removes the other. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class SwitchAccountPopTest extends StandInTest {
    @Test
    public void logInTwoAccountsThenSwitchBack() {
        // Read before user 900 is added to the map, so the first value taken is the demo user the
        // server already held.
        String demoId = server.getExchange().getUsers().values().iterator().next().getId();
        // Its email and password are the ones the second login types.
        User two = new User("900", "two@example.com", "", "US", "Two12345");
        server.getExchange().getUsers().put(two.getId(), two);
        MainActivity main = startMain();
        main.findViewById(R.id.login_container).performClick();
        StandInStart.logIn("demo@example.com", "Demo1234");
        Dialog sheet = ShadowDialog.getLatestDialog();
        if (sheet != null) {
            sheet.dismiss();
        }

        SecurityFlow.tapDrawerItem(main, R.id.iv_switch_account);
        View pop = popup();
        RecyclerView rows = pop.findViewById(R.id.recycle);
        // Only demo has logged in so far, so the list holds a single row.
        await(() -> rows.getChildCount() == 1);
        assertEquals("demo@example.com", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_user_name)).getText().toString());
        pop.findViewById(R.id.tv_add_account).performClick();
        StandInStart.logIn("two@example.com", "Two12345");
        // The account's id is turned into a string so it can be compared with "900".
        assertEquals("900", String.valueOf(AccountManager.getInstance().getAccount().getUser_id()));

        SecurityFlow.tapDrawerItem(main, R.id.iv_switch_account);
        View pop2 = popup();
        RecyclerView rows2 = pop2.findViewById(R.id.recycle);
        // Waiting for a height on the second row makes sure it is laid out before the text check,
        // the snapshot and the click.
        await(() -> rows2.getChildCount() == 2 && rows2.getChildAt(1).getHeight() > 0);
        // The account in use first, marked as current.
        assertTrue(texts(rows2), texts(rows2).matches("t\\|two@example\\.com\\|Current\\|.*d\\|demo@example\\.com\\|.*"));
        snap("SwitchAccountPop-switch-accounts", pop2.getRootView());
        // Clicking demo's row, the second one, switches to demo.
        rows2.getChildAt(1).findViewById(R.id.lyt_root).performClick();
        // The account manager changes first; the drawer's UID line is awaited separately because
        // it updates from that change.
        await(() -> String.valueOf(AccountManager.getInstance().getAccount().getUser_id()).equals(demoId));
        await(() -> ((TextView) main.findViewById(R.id.account_uid_tv)).getText().toString().equals("UID: " + demoId));
        // The stand-in still holds both sessions: a switch logs in again with the stored one.
        assertTrue(server.getExchange().getSessions().values().containsAll(java.util.Arrays.asList(demoId, "900")));

        // The store: the current account can't be removed; removing the other leaves demo alone.
        SecurityFlow.tapDrawerItem(main, R.id.iv_switch_account);
        RecyclerView rows3 = popup().findViewById(R.id.recycle);
        await(() -> rows3.getChildCount() == 2 && rows3.getChildAt(1).getHeight() > 0);
        assertTrue(texts(rows3), texts(rows3).matches("d\\|demo@example\\.com\\|Current\\|.*"));
        // Deleting the current account's row has no effect: the stored list still holds both
        // accounts.
        rows3.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        assertEquals(2, SpManager.INSTANCE.getSpUserList().size());
        rows3.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        // Deleting the other account asks for confirmation in a dialog, and only the confirm
        // button removes it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_two_confirm).performClick();
        await(() -> rows3.getChildCount() == 1);
        assertEquals(1, SpManager.INSTANCE.getSpUserList().size());
        assertEquals("demo@example.com", SpManager.INSTANCE.getSpUserList().get(0).getUserName());
        // The raw session list is read from the global_user_setting preferences under
        // SESSION_ID_LIST, with "[]" if nothing is stored. A substring check shows demo kept and
        // two gone.
        String stored = com.velbetix.lib.shared.SPUtils.INSTANCE.getString(SpManager.SESSION_ID_LIST, "[]", "global_user_setting", main.getApplication());
        assertTrue(stored, stored.contains("demo@example.com") && !stored.contains("two@example.com"));
    }

    /**
     * Fails the test if the latest popup has already closed; otherwise returns its content view
     * for row lookups.
     */
    private static View popup() {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        return pop.getContentView();
    }
}
