/*
 * Opens the logged-out Futures tab's menu dialog and checks the deposit and collection labels. It
 * then clicks menu items one by one, reading the activity intent each click starts. The trade-rate
 * item opens RateRecordActivity, and the perpetual item opens WebActivity with an article path and
 * a title in its extras. The calculator and deposit items open LoginActivity instead. The menu is
 * fetched again before each further click, and next pops the started intent from Robolectric's
 * shadow application.
 */
package com.velbetix.trade.contract.widget.popwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.velbetix.account.ui.login.LoginActivity;
import com.velbetix.account.ui.webview.WebActivity;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.trade.R;
import com.velbetix.trade.activity.rate.RateRecordActivity;
import com.velbetix.trade.contract.FuturesSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import exchange.standin.StandInServer;

/** The Futures menu's items open their pages; those that need an account ask for login first. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class ContractMenuPopupTest {

    @Test
    public void itemsOpenTheirPages() throws Exception {
        StandInServer server = StandInStart.start();
        try {
            MainActivity main = FuturesSteps.futuresTab();
            Dialog menu = FuturesSteps.menu(main);
            FuturesSteps.shot(menu.getWindow().getDecorView(), "ContractMenuPopup-futures-menu");
            // The deposit label is the literal USDT followed by the btr_recharge string.
            assertEquals("USDT" + main.getString(R.string.btr_recharge), FuturesSteps.text(menu.getWindow().getDecorView(), R.id.tv_deposit));
            assertEquals(main.getString(R.string.btr_add_collection), FuturesSteps.text(menu.getWindow().getDecorView(), R.id.tv_collector));

            menu.findViewById(R.id.pop_trade_setting_trade_rate).performClick();
            assertEquals(RateRecordActivity.class.getName(), next().getComponent().getClassName());

            // The menu is fetched afresh before each click rather than reusing the dialog from the
            // previous step.
            menu = FuturesSteps.menu(main);
            menu.findViewById(R.id.pop_trade_setting_prep).performClick();
            Intent web = next();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            // The message argument shows the actual intent_code if the path does not match.
            assertTrue(web.getStringExtra("intent_code"), web.getStringExtra("intent_code").endsWith("/articles/4662643994270"));
            assertEquals(main.getString(R.string.btr_about_perpetual), web.getStringExtra("intent_title"));

            // Logged out, the calculator and the deposit ask for login.
            menu = FuturesSteps.menu(main);
            menu.findViewById(R.id.pop_trade_setting_calc).performClick();
            assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
            menu = FuturesSteps.menu(main);
            menu.findViewById(R.id.pop_trade_setting_deposit).performClick();
            assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        } finally {
            server.close();
        }
    }

    private static Intent next() throws InterruptedException {
        FuturesSteps.idle(200);
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call sees only
        // the start caused by the latest click. If nothing started, the assertion fails with
        // nothing started.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("nothing started", started != null);
        return started;
    }
}
