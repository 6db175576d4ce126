/*
 * Places a market buy by total and a market sell by amount through the UI, against a StandInServer
 * started for the test and closed in finally. It then checks the account's orders and trading
 * balances on the server. The order type is switched in the picker dialog by the row showing the
 * market-order label. After the switch the app fills the price field, and the test reads that
 * value as the last price to work out the expected amount. Each order waits in ready, is
 * confirmed, and waits until the server records it as filled.
 */
package com.velbetix.trade.spot.model;

import android.widget.TextView;

import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.trade.R;

import java.io.IOException;
import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import exchange.standin.StandInServer;
import exchange.standin.User;

import static com.velbetix.trade.spot.SpotTradeFragmentTest.input;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.confirm;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.demo;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.openTrade;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.ready;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.row;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.settle;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.shot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Market orders from the Trade tab's order-type picker: a buy by total fills at the
 * stand-in's last price, a sell by amount fills too, and the trading balances change.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class SpotMarketModelTest {

    @Test
    public void marketBuyByTotalAndSellByAmountFill() throws IOException {
        StandInServer server = StandInStart.start();
        try {
            MainActivity main = openTrade(server);
            User demo = demo(server);

            // This opens the order-type picker. Its row is found by its label text inside the
            // dialog's list.
            main.findViewById(R.id.widget_strategy_option_title_tv).performClick();
            settle();
            row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_chose), main.getString(R.string.btr_market_price_order)).performClick();
            settle();
            assertEquals(main.getString(R.string.btr_market_price_order),
                    ((TextView) main.findViewById(R.id.widget_strategy_option_title_tv)).getText().toString());
            // The wait lasts until the app fills the price field after the switch. That value is
            // taken as the last price.
            StandInStart.await(() -> input(main, R.id.widget_trans_portrait_strategy_limit_price_ti_wv).getText().length() > 0);
            BigDecimal last = new BigDecimal(input(main, R.id.widget_trans_portrait_strategy_limit_price_ti_wv).getText().toString());

            ready();
            TextView total = input(main, R.id.widget_trans_portrait_strategy_limit_total_ti_wv);
            // The total field takes focus before typing, so the form derives the amount from the
            // total. For example, at a last price of 65000, a total of 650 gives 0.01000.
            total.requestFocus();
            total.setText("650");
            String amount = input(main, R.id.widget_trans_portrait_strategy_limit_num_ti_wv).getText().toString();
            // Rounding down at 5 decimals matches the pair's amount precision. compareTo ignores
            // scale.
            assertEquals(0, new BigDecimal("650").divide(last, 5, BigDecimal.ROUND_DOWN).compareTo(new BigDecimal(amount)));
            main.findViewById(R.id.weight_trade_trans_portrait_trade_tv).performClick();
            confirm();
            StandInStart.await(() -> demo.getOrders().size() == 1 && "filled".equals(demo.getOrders().get(0).get("status").getAsString()));
            assertEquals("market", demo.getOrders().get(0).get("type").getAsString());
            // The fill price is the server's, so the buy is only checked to raise BTC above the
            // starting 0.1 and to lower USDT below 5,000.
            assertTrue(demo.getTrade().get("BTC").compareTo(new BigDecimal("0.1")) > 0);
            assertTrue(demo.getTrade().get("USDT").compareTo(new BigDecimal("5000")) < 0);
            shot("SpotMarketModel-bought", main);

            main.findViewById(R.id.selector_trans_trade_sell_rbt).performClick();
            settle();
            // The BTC balance is read after the buy, so the sell is checked against it rather than
            // against the starting 0.1.
            BigDecimal btc = demo.getTrade().get("BTC");
            ready();
            input(main, R.id.widget_trans_portrait_strategy_limit_num_ti_wv).setText("0.02");
            main.findViewById(R.id.weight_trade_trans_portrait_trade_tv).performClick();
            confirm();
            StandInStart.await(() -> demo.getOrders().size() == 2 && "filled".equals(demo.getOrders().get(0).get("status").getAsString()));
            // Exactly the 0.02 BTC typed leaves the balance.
            assertEquals(0, btc.subtract(new BigDecimal("0.02")).compareTo(demo.getTrade().get("BTC")));
            shot("SpotMarketModel-sold", main);
        } finally {
            server.close();
        }
    }
}
