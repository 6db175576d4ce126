package com.velbetix.trade.widget.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.trade.R;
import com.velbetix.trade.contract.FuturesSteps;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import exchange.standin.StandInServer;
import exchange.standin.User;

/** The margin of an isolated long is raised and lowered from its card's "Adjust margin"; a removal above what may be taken out is refused. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class UCoinDepositAdjustPopTest {

    @Test
    public void isolatedMarginIsAddedAndAnOverlargeRemovalRefused() throws Exception {
        StandInServer server = StandInStart.start();
        try {
            MainActivity main = FuturesSteps.futuresTab();
            User demo = FuturesSteps.openLong(main, server, true);
            View page = main.getWindow().getDecorView();
            assertEquals("isolate", demo.getPositions().get("BTC_USDT_SWAP").get("marginMethod").getAsString());
            BigDecimal before = margin(demo);
            StandInStart.await(() -> before.compareTo(shownMargin(page)) == 0);

            View pop = open(page);
            pop.findViewById(R.id.rb_pop_deposit_adjust_add).performClick();
            ((TextView) pop.findViewById(R.id.et_widget_civ)).setText("100");
            // The margin after the change, rounded up at the pair's price digits (1).
            assertEquals(before.add(new BigDecimal(100)).setScale(1, java.math.RoundingMode.UP).toPlainString(), FuturesSteps.text(pop, R.id.tv_pop_deposit_adjust_after_margin));
            // The button beside the amount field reads the "all" string.
            assertEquals(main.getString(R.string.bcm_all), FuturesSteps.text(pop, R.id.tv_widget_civ_btn));
            // Each figure beside its word: the margin after adding, the liquidation price now and after.
            assertEquals(pop.findViewById(R.id.tv_pop_deposit_adjust_after_margin).getParent(), StandInStart.shownText(pop, main.getString(R.string.btr_margin_after_add)).getParent());
            assertEquals(pop.findViewById(R.id.tv_pop_deposit_adjust_current_leverage).getParent(), StandInStart.shownText(pop, main.getString(R.string.btr_force_close_price)).getParent());
            assertEquals(pop.findViewById(R.id.tv_pop_deposit_adjust_after_leverage).getParent(), StandInStart.shownText(pop, main.getString(R.string.btr_force_close_price_after)).getParent());
            FuturesSteps.idle(100); // a frame lays the new figures out before the picture
            FuturesSteps.shot(pop.getRootView(), "UCoinDepositAdjustPop-add-margin");
            pop.findViewById(R.id.btn_pop_deposit_adjust).performClick();
            BigDecimal after = before.add(new BigDecimal(100));
            StandInStart.await(() -> after.compareTo(margin(demo)) == 0);
            StandInStart.await(() -> after.compareTo(shownMargin(page)) == 0);

            remove(page, "40");
            BigDecimal removed = after.subtract(new BigDecimal(40));
            StandInStart.await(() -> removed.compareTo(margin(demo)) == 0);
            StandInStart.await(() -> removed.compareTo(shownMargin(page)) == 0);

            // This removal is larger than what may be taken out, so a toast with the insufficient
            // notice appears and posMargin stays at removed.
            remove(page, "1000");
            StandInStart.await(() -> main.getString(R.string.btr_adjustable_margin_insufficient_notice).equals(FuturesSteps.toast()));
            assertEquals(0, removed.compareTo(margin(demo)));
        } finally {
            server.close();
        }
    }

    /** From the card's "Adjust margin": remove AMOUNT and confirm. */
    private static void remove(View page, String amount) throws InterruptedException {
        View pop = open(page);
        // The remove option is picked before the amount is typed, as in the add step.
        pop.findViewById(R.id.rb_pop_deposit_adjust_sub).performClick();
        ((TextView) pop.findViewById(R.id.et_widget_civ)).setText(amount);
        Thread.sleep(350); // the button ignores a second tap within 300 ms
        pop.findViewById(R.id.btn_pop_deposit_adjust).performClick();
    }

    private static View open(View page) throws InterruptedException {
        // The card's "Adjust margin" button.
        page.findViewById(R.id.bt_margin).performClick();
        // Waits 300 ms for the popup to show, then takes Robolectric's latest PopupWindow; the
        // assertion fails if it is not showing or is not the adjust popup.
        FuturesSteps.idle(300);
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing() && pop.getContentView().findViewById(R.id.btn_pop_deposit_adjust) != null);
        return pop.getContentView();
    }

    private static BigDecimal margin(User u) {
        return new BigDecimal(u.getPositions().get("BTC_USDT_SWAP").get("posMargin").getAsString());
    }

    private static BigDecimal shownMargin(View page) {
        // Commas are stripped, so "1,234.5" becomes 1234.5; any text that is not a plain number
        // gives -1 instead of throwing, so a wait simply polls again.
        String s = FuturesSteps.text(page, R.id.repo_base_money_tv).replace(",", "");
        return s.matches("-?[0-9.]+") ? new BigDecimal(s) : BigDecimal.ZERO.subtract(BigDecimal.ONE);
    }
}
