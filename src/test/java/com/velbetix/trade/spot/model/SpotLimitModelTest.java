/*
 * Drives the spot limit order form through the UI against a StandInServer that is started for the
 * test and closed in finally. Typed prices and amounts are cut to the pair's decimals, and
 * undersized, zero-priced or overdrawn orders are answered by toasts without reaching the account.
 * The percent bar fills the amount from the balance, and the confirm dialog holds an order until
 * OK. Helpers from SpotTradeFragmentTest open the tab, log in, wait and tap. The steps share one
 * activity and one account, so the buy or sell side chosen in one step carries into the next.
 */
package com.velbetix.trade.spot.model;

import android.app.Dialog;
import android.widget.TextView;

import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.trade.R;
import com.velbetix.trade.contract.widget.dialog.TokenConfirmationDialog;
import com.velbetix.trade.spot.SpotTradeFragmentTest;

import java.io.IOException;
import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import exchange.standin.StandInServer;
import exchange.standin.User;

import static com.velbetix.trade.spot.SpotTradeFragmentTest.input;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.confirm;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.demo;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.openTrade;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.ready;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.settle;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.touchAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Rules of the spot limit order form (the demo holds 5,000 USDT and 0.1 BTC; BTC/USDT takes 2
 * price and 5 amount decimals, at least 0.0001 BTC, and the app asks at least 10 USDT an order).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class SpotLimitModelTest {

    @Test
    public void precisionMinimumsBalancePercentAndConfirm() throws IOException {
        StandInServer server = StandInStart.start();
        try {
            MainActivity main = openTrade(server);
            User demo = demo(server);
            // The price keeps 2 decimals and is cut, not rounded: "60000.129" becomes "60000.12",
            // where rounding would give "60000.13".
            input(main, R.id.widget_trans_portrait_strategy_limit_price_ti_wv).setText("60000.129");
            assertEquals("60000.12", input(main, R.id.widget_trans_portrait_strategy_limit_price_ti_wv).getText().toString());
            // The amount keeps 5 decimals, also by cutting: "0.0123456" becomes "0.01234", where
            // rounding would give "0.01235".
            input(main, R.id.widget_trans_portrait_strategy_limit_num_ti_wv).setText("0.0123456");
            assertEquals("0.01234", input(main, R.id.widget_trans_portrait_strategy_limit_num_ti_wv).getText().toString());

            // The toast reads as this prefix, a space, then the minimum amount and its coin with
            // no space between them.
            String min = main.getString(R.string.bcm_min_investment);
            // 10 USDT at 60000 is 0.00017 BTC (rounded up), more than the pair's 0.0001.
            assertEquals(min + " 0.00017BTC", order(main, "60000", "0.00015"));
            // At 200000 the pair's own minimum is the larger.
            assertEquals(min + " 0.0001BTC", order(main, "200000", "0.00009"));
            // A price of zero gets its own notice rather than a minimum-amount one.
            assertEquals(main.getString(R.string.btr_price_0_notice), order(main, "0", "0.01"));
            // A buy of 0.09 at 60000 needs 5,400 USDT, more than the 5,000 held, so the form
            // refuses it.
            assertEquals(main.getString(R.string.btr_lack_of_balance), order(main, "60000", "0.09"));
            main.findViewById(R.id.selector_trans_trade_sell_rbt).performClick();
            settle();
            // On the sell side the ceiling is the 0.1 BTC held, so 0.11 is refused.
            assertEquals(main.getString(R.string.btr_lack_of_balance), order(main, "60000", "0.11"));
            // The side goes back to buy because the first percent checks below work from the USDT
            // balance.
            main.findViewById(R.id.selector_trans_trade_buy_rbt).performClick();
            settle();
            // None of the refused orders reached the account on the server.
            assertTrue(demo.getOrders().isEmpty());

            // Percent of the balance. Buy: the USDT balance over the price, cut to 5 decimals, times the share.
            input(main, R.id.widget_trans_portrait_strategy_limit_price_ti_wv).setText("60000");
            // A quarter of the bar works out as 5,000 / 60,000 = 0.083333…, cut to 0.08333, times
            // 0.25 = 0.0208325, and is shown as 0.02083. The full bar gives 0.08333.
            touchAt(main.findViewById(R.id.widget_trans_portrait_strategy_limit_pwv), 0.25f);
            assertAmount(main, "0.02083");
            touchAt(main.findViewById(R.id.widget_trans_portrait_strategy_limit_pwv), 1f);
            assertAmount(main, "0.08333");
            // Sell: the BTC balance times the share.
            main.findViewById(R.id.selector_trans_trade_sell_rbt).performClick();
            settle();
            input(main, R.id.widget_trans_portrait_strategy_limit_price_ti_wv).setText("70000");
            touchAt(main.findViewById(R.id.widget_trans_portrait_strategy_limit_pwv), 0.75f);
            // Sell side: 0.1 BTC × 0.75 = 0.075.
            assertAmount(main, "0.075");

            // Confirmation on (the default): the dialog lists the order and nothing is sent until OK.
            ready();
            // With confirmation on, this tap opens the dialog instead of sending the order.
            main.findViewById(R.id.weight_trade_trans_portrait_trade_tv).performClick();
            Dialog confirm = ShadowDialog.getLatestDialog();
            assertTrue(confirm instanceof TokenConfirmationDialog && confirm.isShowing());
            // The order is dismissed without OK, so the account must still hold no orders.
            confirm.dismiss();
            settle();
            assertTrue(demo.getOrders().isEmpty());
            // Waiting again is needed here because the button ignores a second tap within its 300
            // ms guard.
            ready();
            main.findViewById(R.id.weight_trade_trans_portrait_trade_tv).performClick();
            confirm();
            StandInStart.await(() -> demo.getOrders().size() == 1);
            assertEquals("sell", demo.getOrders().get(0).get("side").getAsString());
            // The quantity is compared by value, so "0.075" and "0.07500" are equal.
            assertEquals(0, new BigDecimal("0.075").compareTo(new BigDecimal(demo.getOrders().get(0).get("quantity").getAsString())));
            // The dialog kept from the first tap stays closed after the second order goes through.
            assertFalse(confirm.isShowing());
        } finally {
            server.close();
        }
    }

    private static void assertAmount(MainActivity main, String expected) {
        String amount = input(main, R.id.widget_trans_portrait_strategy_limit_num_ti_wv).getText().toString();
        // The comparison is numeric, so trailing zeros in the shown text still match. The shown
        // text becomes the failure message.
        assertEquals(amount, 0, new BigDecimal(expected).compareTo(new BigDecimal(amount)));
    }

    /** Fills the form and taps the order button; returns the toast the form answered with. */
    private static String order(MainActivity main, String price, String amount) {
        // The toast record is cleared so the wait below sees only the answer to this tap, not a
        // toast left from an earlier order.
        ShadowToast.reset();
        SpotTradeFragmentTest.order(main, price, amount);
        StandInStart.await(() -> ShadowToast.getLatestToast() != null);
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }
}
