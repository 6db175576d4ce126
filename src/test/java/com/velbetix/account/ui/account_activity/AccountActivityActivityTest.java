package com.velbetix.account.ui.account_activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velbetix.account.R;
import com.velbetix.account.SecurityFlow;
import com.velbetix.account.StandInTest;
import com.velbetix.account.ui.bixhome.scan.ScanLoginActivityTest;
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
import org.robolectric.shadows.ShadowToast;

import exchange.standin.Call;
import exchange.standin.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The login devices from the drawer: the list, log out another device (2FA), trust this one. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class AccountActivityActivityTest extends StandInTest {
    @Test
    public void listLogOutOtherDeviceAndTrustThisOne() {
        ActivityController<MainActivity> main = SecurityFlow.startLoggedIn();
        // A second device logs in; the account has Google bound, which logging out another device asks for.
        JsonObject other = new JsonObject();
        other.addProperty("name", "demo@example.com");
        other.addProperty("pwd", "Demo1234");
        other.addProperty("device_id", "tablet-1");
        other.addProperty("device_name", "Tablet");
        User demo = server.getExchange().getUsers().values().iterator().next();
        synchronized (server.getExchange()) {
            server.getExchange().handle(new Call("ua/userLogin", other, null));
            other.addProperty("device_id", "phone-2");
            other.addProperty("device_name", "Phone");
            server.getExchange().handle(new Call("ua/userLogin", other, null));
        }

        // Without Google bound, logging out another device prompts to bind it: title, then content, then Cancel and the button.
        SecurityFlow.tapDrawerItem(main.get(), R.id.ll_account_activity);
        AccountActivityActivity first = StandInStart.next(AccountActivityActivity.class).get();
        StandInStart.await(() -> row(first, R.id.name, "Tablet") != null);
        row(first, R.id.name, "Tablet").findViewById(R.id.tv_logout).performClick();
        SecurityFlow.dialog().findViewById(R.id.tv_dialog_two_confirm).performClick();
        android.app.Dialog prompt = SecurityFlow.dialog();
        SecurityFlow.shot("AccountActivityActivity-bind-google-prompt", prompt.getWindow().getDecorView());
        TextView title = prompt.findViewById(R.id.dialog_title), content = prompt.findViewById(R.id.dialog_content);
        TextView cancel = prompt.findViewById(R.id.dialog_bt_cancel), ok = prompt.findViewById(R.id.dialog_bt_ok);
        assertEquals("Prompt / Enable Google Authenticator first / Cancel / Link now", title.getText() + " / " + content.getText() + " / " + cancel.getText() + " / " + ok.getText());
        assertTrue(title.getBottom() <= content.getTop() && content.getBottom() <= ((View) cancel.getParent()).getTop() && cancel.getRight() <= ok.getLeft() && ok.getLeft() > 0);
        cancel.performClick();
        first.finish();
        demo.setTotp(true);
        main.pause().resume();
        StandInStart.await(() -> new AccountProxy().isBindTotp());

        SecurityFlow.tapDrawerItem(main.get(), R.id.ll_account_activity);
        AccountActivityActivity page = StandInStart.next(AccountActivityActivity.class).get();
        StandInStart.await(() -> row(page, R.id.name, "Tablet") != null);
        View tablet = row(page, R.id.name, "Tablet");
        SecurityFlow.shot("AccountActivityActivity-devices", page.getWindow().getDecorView());
        assertEquals(page.getString(R.string.bac_has_logined), text(tablet, R.id.login_status));

        // A wrong code leaves the device and tells the attempts left, one fewer each time; the right one logs it out.
        for (int left = 4; left >= 3; left--) {
            logOut(page, "Tablet", "000000", left);
        }
        row(page, R.id.name, "Tablet").findViewById(R.id.tv_logout).performClick();
        SecurityFlow.dialog().findViewById(R.id.tv_dialog_two_confirm).performClick();
        SecurityFlow.enterCode(SecurityFlow.verifyDialog(), "123456");
        StandInStart.await(() -> row(page, R.id.name, "Tablet") == null);
        assertEquals(2, demo.getDevices().size());

        // Trusting this device asks for 2FA too.
        SecurityFlow.idle();
        View self = row(page, R.id.login_status, page.getString(R.string.bac_current_device));
        android.widget.CompoundButton trust = self.findViewById(R.id.trustedDeviceSwitch);
        trust.performClick();
        SecurityFlow.enterCode(SecurityFlow.verifyDialog(), "123456");
        StandInStart.await(() -> page.getString(R.string.bcm_operate_suc).equals(ScanLoginActivityTest.toast()));
        assertEquals(1, demo.getDevices().get(0).get("trusted").getAsInt());

        // Opened again, the page shows this device trusted, as the server keeps it.
        page.finish();
        SecurityFlow.tapDrawerItem(main.get(), R.id.ll_account_activity);
        AccountActivityActivity again = StandInStart.next(AccountActivityActivity.class).get();
        String current = page.getString(R.string.bac_current_device);
        StandInStart.await(() -> row(again, R.id.login_status, current) != null);
        assertTrue(((android.widget.CompoundButton) row(again, R.id.login_status, current).findViewById(R.id.trustedDeviceSwitch)).isChecked());

        // Five wrong codes use up the attempts: a sixth wrong code is refused, and the right one after it too.
        StandInStart.await(() -> row(again, R.id.name, "Phone") != null);
        for (int i = 0; i < 7; i++) {
            logOut(again, "Phone", i < 6 ? "000000" : "123456", Math.max(0, 4 - i));
        }
    }

    /** Logs a device out with a code the server refuses: the toast tells the attempts left, the device stays. */
    private void logOut(AccountActivityActivity page, String device, String code, int left) {
        int toasts = ShadowToast.shownToastCount(), devices = server.getExchange().getUsers().values().iterator().next().getDevices().size();
        row(page, R.id.name, device).findViewById(R.id.tv_logout).performClick();
        SecurityFlow.dialog().findViewById(R.id.tv_dialog_two_confirm).performClick();
        SecurityFlow.enterCode(SecurityFlow.verifyDialog(), code);
        StandInStart.await(() -> ShadowToast.shownToastCount() > toasts && ("Verification failed. Attempts left: " + left).equals(SecurityFlow.toast()));
        assertEquals(devices, server.getExchange().getUsers().values().iterator().next().getDevices().size());
    }

    /** The row whose view {@code id} shows {@code shown}, or null. */
    private static View row(AccountActivityActivity page, int id, String shown) {
        ViewGroup list = page.findViewById(R.id.x_recycler);
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view != null && shown.equals(((TextView) view).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
