/*
 * Drives the futures calculator's three tabs (profit and loss, liquidation price and target price)
 * and checks each result against the figures worked by hand in the class comment. The calculator
 * is reached from the logged-in futures menu. On each page the test types leverage, entry, exit
 * and amount into the input widgets, taps submit, and reads the formatted results. It then clicks
 * rb_right and submits again to get the opposite side's figures. page selects a tab and returns
 * its fragment's view, while fill and input write straight into each widget's digitEditText. The
 * server is closed in finally, so a failed assertion still shuts it down.
 */
package com.velbetix.trade.contract.orders;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.trade.R;
import com.velbetix.trade.contract.FuturesSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import exchange.standin.StandInServer;

/**
 * Futures menu, calculator, logged in, on BTC/USDT (face value 1, maintenance margin 0.5%).
 * Worked by hand for leverage 10, entry 60000, 0.5 BTC:
 * margin 60000 × 0.5 ÷ 10 = 3000, position value 30000; exit 66000 gives PnL ±3000, ROE ±100%;
 * liquidation (1 − 10% + 0.5%) × 60000 = 54300 long, (1 + 10% − 0.5%) × 60000 = 65700 short;
 * a target PnL of 1500 is reached at 60000 ± 1500 ÷ 0.5 = 63000 long, 57000 short, ROE 50%.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class ContractCalculatorActivityTest {

    @Test
    public void profitLiquidationAndTargetPricesFromTheValuesEntered() throws Exception {
        // Started before any screen is opened, because every later step talks to this server.
        StandInServer server = StandInStart.start();
        try {
            MainActivity main = FuturesSteps.loggedIn();
            FuturesSteps.menu(main).findViewById(R.id.pop_trade_setting_calc).performClick();
            ContractCalculatorActivity calc = FuturesSteps.next(ContractCalculatorActivity.class);
            FuturesSteps.idle(500);
            ViewPager pager = calc.findViewById(R.id.viewPager);
            TabLayout tabs = calc.findViewById(R.id.tab_layout);

            // Tab 0 is profit and loss: margin 60000 × 0.5 ÷ 10 = 3000, PnL (66000 − 60000) × 0.5
            // = 3000, so ROE is 3000 ÷ 3000 = 100%.
            View pnl = page(calc, pager, tabs, 0);
            fill(pnl, "10", "60000", "66000", "0.5");
            pnl.findViewById(R.id.btn_submit).performClick();
            FuturesSteps.shot(calc.getWindow().getDecorView(), "ContractCalculatorActivity-calculator-pnl");
            assertEquals("3000.00", FuturesSteps.text(pnl, R.id.tv_occupy_bond));
            assertEquals("30000.00", FuturesSteps.text(pnl, R.id.tv_warehouse_value));
            assertEquals("3000.00", FuturesSteps.text(pnl, R.id.tv_profit_loss_mount));
            assertEquals("100.00%", FuturesSteps.text(pnl, R.id.tv_rate_of_return));
            // After rb_right the same inputs give −3000 and −100%, the short-side result for an
            // exit above the entry.
            pnl.findViewById(R.id.rb_right).performClick();
            pnl.findViewById(R.id.btn_submit).performClick();
            assertEquals("-3000.00", FuturesSteps.text(pnl, R.id.tv_profit_loss_mount));
            assertEquals("-100.00%", FuturesSteps.text(pnl, R.id.tv_rate_of_return));
            // An empty exit price is refused with its notice and leaves the results.
            fill(pnl, "10", "60000", "", "0.5");
            pnl.findViewById(R.id.btn_submit).performClick();
            // The expected notice is the empty-field format string filled with the closing-price
            // label, so it holds in any locale; await keeps polling until the toast matches.
            String notice = calc.getString(R.string.btr_field_empty_notice, calc.getString(R.string.btr_position_closing_price));
            FuturesSteps.await(() -> notice.equals(FuturesSteps.toast()));
            // Still −3000 proves the refused submit kept the previous results rather than clearing
            // them.
            assertEquals("-3000.00", FuturesSteps.text(pnl, R.id.tv_profit_loss_mount));

            // Tab 1 needs no exit price, so fill is passed null: long liquidation is 60000 × (1 −
            // 0.10 + 0.005) = 54300.
            View out = page(calc, pager, tabs, 1);
            fill(out, "10", "60000", null, "0.5");
            out.findViewById(R.id.btn_submit).performClick();
            FuturesSteps.shot(calc.getWindow().getDecorView(), "ContractCalculatorActivity-calculator-liquidation");
            assertEquals("10.00", FuturesSteps.text(out, R.id.tv_actual_start_rate));
            assertEquals("0.5", FuturesSteps.text(out, R.id.tv_actual_stable_rate));
            assertEquals("54300.00", FuturesSteps.text(out, R.id.tv_force_price));
            assertEquals("30000.00", FuturesSteps.text(out, R.id.tv_warehouse_value));
            out.findViewById(R.id.rb_right).performClick();
            out.findViewById(R.id.btn_submit).performClick();
            // Short liquidation is 60000 × (1 + 0.10 − 0.005) = 65700.
            assertEquals("65700.00", FuturesSteps.text(out, R.id.tv_force_price));

            View target = page(calc, pager, tabs, 2);
            fill(target, "10", "60000", null, "0.5");
            // A target PnL of 1500 on 0.5 BTC is 3000 per BTC, giving 63000 for a long. ROE is
            // 1500 ÷ 3000 margin = 50%.
            input(target, R.id.profit_calculatorInputWidget, "1500");
            target.findViewById(R.id.btn_submit).performClick();
            FuturesSteps.shot(calc.getWindow().getDecorView(), "ContractCalculatorActivity-calculator-target");
            assertEquals("3000.00", FuturesSteps.text(target, R.id.tv_occupy_bond));
            assertEquals("63000.00", FuturesSteps.text(target, R.id.tv_target_out_price));
            assertEquals("50.00%", FuturesSteps.text(target, R.id.tv_profit_rate));
            target.findViewById(R.id.rb_right).performClick();
            target.findViewById(R.id.btn_submit).performClick();
            assertEquals("57000.00", FuturesSteps.text(target, R.id.tv_target_out_price));
        } finally {
            server.close();
        }
    }

    /** The tab's page, selected as a user taps its tab. */
    private static View page(ContractCalculatorActivity calc, ViewPager pager, TabLayout tabs, int i) throws InterruptedException {
        // The tab is selected first so the pager moves to it; the pause lets that settle before
        // the fragment's view is read.
        tabs.getTabAt(i).select();
        FuturesSteps.idle(300);
        // instantiateItem is asked for position i after the switch, and the fragment it returns
        // supplies the page's view; requireView throws if that fragment has no view yet.
        Fragment shown = (Fragment) pager.getAdapter().instantiateItem(pager, i);
        return shown.requireView();
    }

    private static void fill(View page, String lever, String open, String close, String amount) {
        input(page, R.id.lever_calculatorInputWidget, lever);
        input(page, R.id.open_calculatorInputWidget, open);
        // A null exit price leaves that widget untouched, whereas an empty string clears it, which
        // is how the refusal check above empties the field.
        if (close != null) {
            input(page, R.id.close_calculatorInputWidget, close);
        }
        input(page, R.id.amount_calculatorInputWidget, amount);
    }

    /**
     * Text is set directly on the digitEditText inside each calculator widget, without typing key
     * events.
     */
    private static void input(View page, int widget, String value) {
        ((TextView) page.findViewById(widget).findViewById(R.id.digitEditText)).setText(value);
    }
}
