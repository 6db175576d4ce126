/*
 * Checks the Funds tab after logging in through FundSteps, against a fresh StandInServer for each
 * test. It reads the total, the wallet and trading amounts and their shares, and today's P&L. It
 * then toggles hiding the amounts on and off, and checks that the wallet card, the trading card
 * and the P&L line each queue their own activity.
 */
package com.velbetix.fund.assets;

import android.view.View;

import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.fund.R;
import com.velbetix.fund.analysis.assets_report.AssetsReportActivity;
import com.velbetix.fund.assets.trade.TradeAssetsActivity;
import com.velbetix.fund.assets.wallet.WalletAssetsActivity;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import exchange.standin.StandInServer;

import static com.velbetix.app.StandInStart.await;
import static com.velbetix.fund.FundSteps.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Funds tab, logged in: total, wallet vs trading split and their shares, today's
 * P&L, hiding the amounts, and the links to both accounts and the report.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class AssetsFragmentTest {
    private StandInServer server;

    @Before
    public void startServer() throws IOException {
        server = StandInStart.start();
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void totalsSplitHideAndLinks() {
        // loggedIn signs in through the login screen that the Funds tab opens; openFunds returns
        // once the total is filled in.
        MainActivity main = loggedIn();
        View view = openFunds(main).requireView();
        shot("90-funds", view);
        // Demo balances at the stand-in's prices (BTC 65000, ETH 3200): wallet 10000 USDT,
        // 0.5 BTC, 5 ETH = 58500; trading 5000 USDT, 0.1 BTC = 11500.
        assertEquals("70,000.00", text(view, R.id.tv_usdt_money));
        assertEquals("58,500.00", text(view, R.id.tv_wallet_usdt_money));
        assertEquals("11,500.00", text(view, R.id.tv_trade_usdt_money));
        // Shares of the total: 58500 / 70000 = 0.835714, shown as 83.57%, and 11500 / 70000 =
        // 0.164286, shown as 16.43%.
        assertEquals("83.57%", text(view, R.id.tv_wallet_ratio));
        assertEquals("16.43%", text(view, R.id.tv_trade_ratio));
        assertEquals("0.00 USDT", text(view, R.id.tv_profit_loss_today));

        // The first tap masks the amounts; await waits because the text may change a frame later.
        click(view, R.id.hideAssetsImageView);
        String hidden = "****";
        await(() -> text(view, R.id.tv_usdt_money).equals(hidden));
        // The shares are masked as well, not only the totals.
        assertEquals(hidden, text(view, R.id.tv_trade_ratio));
        // A second tap restores the figures.
        click(view, R.id.hideAssetsImageView);
        await(() -> text(view, R.id.tv_usdt_money).equals("70,000.00"));

        click(view, R.id.cl_wallet);
        // getNextStartedActivity removes the intent it returns, so each check reads only the start
        // caused by the click just before it.
        assertEquals(WalletAssetsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(view, R.id.cl_trade);
        assertEquals(TradeAssetsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(view, R.id.tv_profit_loss_today);
        assertEquals(AssetsReportActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
