/*
 * Marks BTC and ETH as collateral for a user on a local server and opens the Futures page's
 * collateral sheet. It checks that the sheet lists only BTC, with its held amount and USD worth.
 * It then follows the manage link to TradeAssetsActivity, opens the collateral notice and invokes
 * the link in its text. CoinCollateralRateDialog is then checked row by row for USDT, BTC and ETH,
 * with each ratio equal to price times discount, and closed with the got-it button. Each dialog is
 * awaited through ShadowDialog.getLatestDialog until it has the expected type and is showing.
 */
package com.velbetix.trade.collateral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.fund.FundSteps;
import com.velbetix.fund.assets.trade.TradeAssetsActivity;
import com.velbetix.fund.assets.trade.collateral.CoinCollateralRateDialog;
import com.velbetix.trade.R;
import com.velbetix.trade.contract.FuturesSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import exchange.standin.StandInServer;

/**
 * The Futures page's collateral lists the trading account's coins pledged as collateral (BTC, held; not USDT);
 * its manage link leads to the trading account, whose collateral notice opens the ratios the stand-in serves.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class CoinCollateralDialogTest {

    @Test
    public void collateralCoinsAndRatiosShow() throws Exception {
        StandInServer server = StandInStart.start();
        try {
            // BTC (0.1 in the trading account) is pledged, ETH too but not held there.
            server.getExchange().getUsers().values().iterator().next().getCollateral().put("BTC", true);
            server.getExchange().getUsers().values().iterator().next().getCollateral().put("ETH", true);
            MainActivity main = FuturesSteps.loggedIn();
            View page = main.getWindow().getDecorView();

            page.findViewById(R.id.tv_assets_pledge).performClick();
            StandInStart.await(() -> ShadowDialog.getLatestDialog() instanceof CoinCollateralDialog && ShadowDialog.getLatestDialog().isShowing());
            View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            RecyclerView list = sheet.findViewById(R.id.rv_list);
            // Waits for the row with both coin and amount, since the list fills after the sheet
            // opens.
            StandInStart.await(() -> FundSteps.row(list, "BTC", "0.1") != null);
            // Its worth in USD: 0.1 × 65,000 (the stand-in's BTC price).
            assertEquals("≈6,500 USD", FuturesSteps.text(FundSteps.row(list, "BTC"), R.id.tv_rmb_money));
            // Exactly one row: ETH, with no balance in the trading account, gets none.
            assertEquals(1, list.getChildCount());
            assertNull(FundSteps.row(list, "USDT"));
            FuturesSteps.shot(sheet, "CoinCollateralDialog-collateral");

            FundSteps.click(sheet, R.id.tv_manage);
            TradeAssetsActivity trade = FuturesSteps.next(TradeAssetsActivity.class);
            View screen = trade.getWindow().getDecorView();
            // The notice trigger must be both inflated and visible before it is clicked.
            StandInStart.await(() -> screen.findViewById(R.id.tv_support_deduct) != null && screen.findViewById(R.id.tv_support_deduct).isShown());
            screen.findViewById(R.id.tv_support_deduct).performClick();
            FuturesSteps.idle(100);
            TextView notice = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_one_content2);
            // Calling the first ClickableSpan's onClick does what a tap on the link would; link[0]
            // throws if the notice text has no link.
            ClickableSpan[] link = ((Spanned) notice.getText()).getSpans(0, notice.getText().length(), ClickableSpan.class);
            link[0].onClick(notice);
            StandInStart.await(() -> ShadowDialog.getLatestDialog() instanceof CoinCollateralRateDialog && ShadowDialog.getLatestDialog().isShowing());
            Dialog rates = ShadowDialog.getLatestDialog();
            RecyclerView ratios = rates.findViewById(R.id.rv_list);
            StandInStart.await(() -> FundSteps.row(ratios, "BTC") != null);
            // 65,000 × 0.95 and 3,200 × 0.9 (the stand-in's prices and discounts).
            assertNotNull(FundSteps.row(ratios, "1 BTC=61750 USDT"));
            assertNotNull(FundSteps.row(ratios, "1 ETH=2880 USDT"));
            // Only that some last-update time is shown is checked, not its value.
            assertTrue(FuturesSteps.text(rates.getWindow().getDecorView(), R.id.tv_last_update_time).length() > 0);
            // Its title comes first; each row names its figures: the collateral ratio (price × discount), then the price.
            String ratio = rates.getContext().getString(R.string.bmf_coin_convert_rate);
            String price = rates.getContext().getString(R.string.bmf_collateral_price_usdt);
            String shown = FundSteps.texts(rates.getWindow().getDecorView());
            // The whole dialog text must start with the ratio heading and the last-update label
            // formatted with an empty argument, so the time follows right after that label.
            assertTrue(shown, shown.startsWith(ratio + "\n" + rates.getContext().getString(R.string.bmf_last_update_time_s, "")));
            // Each row's texts in order are coin, ratio label, ratio, price label and price; USDT
            // converts one to one at price 1.
            assertEquals("USDT\n" + ratio + "\n1 USDT=1 USDT\n" + price + "\n1\n", FundSteps.texts(FundSteps.row(ratios, "1 USDT=1 USDT")));
            assertEquals("BTC\n" + ratio + "\n1 BTC=61750 USDT\n" + price + "\n65000\n", FundSteps.texts(FundSteps.row(ratios, "1 BTC=61750 USDT")));
            assertEquals("ETH\n" + ratio + "\n1 ETH=2880 USDT\n" + price + "\n3200\n", FundSteps.texts(FundSteps.row(ratios, "1 ETH=2880 USDT")));
            FuturesSteps.shot(rates.getWindow().getDecorView(), "CoinCollateralDialog-ratios");
            // The button is found by its text.
            FundSteps.tap(rates.getWindow().getDecorView(), rates.getContext().getString(R.string.bcm_got_it));
            // The got-it button must dismiss the dialog.
            assertTrue(!rates.isShowing());
        } finally {
            server.close();
        }
    }
}
