/*
 * Checks the Trade tab's Assets list against an account on a StandInServer started for the test
 * and closed in finally. An ETH balance is added straight to the account, and a limit buy of 0.04
 * BTC at 60,000 is left resting. The USDT row must then show 2,600 available out of a 5,000 total,
 * and each coin row must show its USD value. Tapping the BTC symbol opens a GotoSpotTradeDialog,
 * and its pair row stores BTC/USDT as the selected pair and closes the dialog. Opening, login,
 * ordering and switching the list to tab 0 go through SpotTradeFragmentTest's helpers.
 */
package com.velbetix.trade.spot.pend;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.lib.shared.SharedStatusUtils;
import com.velbetix.trade.R;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import exchange.standin.StandInServer;
import exchange.standin.User;

import static com.velbetix.trade.spot.SpotTradeFragmentTest.confirm;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.demo;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.list;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.openTrade;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.order;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.row;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.settle;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.shot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The Trade tab's Assets list shows the trading account's coins of the pair; a resting buy
 * lowers the USDT available there, and the coin's name leads to its pairs to trade.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpotAssetsPendPresenterTest {

    @Test
    public void assetsShowTheHeldBalanceAndTheCoinLeadsToTrade() throws IOException {
        StandInServer server = StandInStart.start();
        try {
            MainActivity main = openTrade(server);
            User demo = demo(server);
            // ETH is added to the trading balance before the list loads, so the list shows a third
            // coin row.
            demo.getTrade().put("ETH", new java.math.BigDecimal("1.5"));
            // 0.04 × 60,000 = 2,400 USDT is held by the resting buy, leaving 5,000 − 2,400 = 2,600
            // available.
            order(main, "60000", "0.04");
            confirm();
            StandInStart.await(() -> demo.getOrders().size() == 1);

            RecyclerView list = list(main, 0);
            // The wait matches the formatted text, with its thousands separator, once the list
            // shows the reduced balance.
            StandInStart.await(() -> list.findViewById(R.id.tv_currency_available) != null
                    && "2,600".equals(((TextView) list.findViewById(R.id.tv_currency_available)).getText().toString()));
            settle();
            shot("SpotAssetsPendPresenter-assets", main);
            // The total balance still counts the USDT held by the order.
            assertEquals("5,000", ((TextView) list.findViewById(R.id.tv_currency_total_balance)).getText().toString());
            // The first views found for these ids belong to the BTC row, as the symbol check
            // shows.
            assertEquals("BTC", ((TextView) list.findViewById(R.id.tv_symbol)).getText().toString());
            assertEquals("0.1", ((TextView) list.findViewById(R.id.tv_available)).getText().toString());
            // Each coin's total in USD: its amount × its price (BTC 0.1 × 65,000; USDT 5,000 × 1; ETH 1.5 × 3,200).
            assertEquals("6,500", ((TextView) list.findViewById(R.id.tv_usd_value)).getText().toString());
            assertEquals("5,000", ((TextView) list.findViewById(R.id.tv_currency_usd_value)).getText().toString());
            // The ETH row is looked up by its text, since a plain id lookup returns the first
            // row's view.
            assertEquals("4,800", ((TextView) com.velbetix.fund.FundSteps.row(list, "ETH").findViewById(R.id.tv_usd_value)).getText().toString());
            // The ratio value must sit beside its label, sharing one parent.
            assertEquals(list.findViewById(R.id.tv_ratio).getParent(), StandInStart.shownText(list, main.getString(R.string.btr_assets_ratio)).getParent());

            list.findViewById(R.id.tv_symbol).performClick();
            Dialog pairs = ShadowDialog.getLatestDialog();
            assertTrue(pairs instanceof GotoSpotTradeDialog);
            // The wait lasts until the dialog's list shows a row with a coin name.
            View pair = row(pairs.findViewById(R.id.rv_list), R.id.item_coin_option_child_coin_tv);
            com.velbetix.fund.FundSteps.shot("SpotAssetsPendPresenter-pairs", pairs.getWindow().getDecorView());
            assertEquals(pair.findViewById(R.id.item_coin_optionchild_price_tv).getParent(), StandInStart.shownText(pair, main.getString(R.string.bcm_price)).getParent());
            assertEquals("BTC", ((TextView) pair.findViewById(R.id.item_coin_option_child_coin_tv)).getText().toString());
            pair.performClick();
            settle();
            assertFalse(pairs.isShowing());
            // The pick is read back from shared status. The empty string is the default passed to
            // the lookup.
            assertEquals("BTC/USDT", SharedStatusUtils.getPairSelect(RuntimeEnvironment.getApplication(), ""));
            settle();
        } finally {
            server.close();
        }
    }
}
