package com.velbetix.fund.analysis;

import android.view.View;

import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.fund.R;
import com.velbetix.fund.analysis.profit_loss.ProfitLossAnalysisActivity;
import com.velbetix.fund.assets.trade.TradeAssetsActivity;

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
import static org.junit.Assert.assertTrue;

/**
 * Futures P&L analysis from the trading account: a BTC futures position of 1 BTC
 * opened at 65010 and closed at 66000 shows as today's futures profit of 990 USDT, a winning day.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class ProfitLossAnalysisActivityTest {
    private StandInServer server;

    private final java.util.TimeZone zone = java.util.TimeZone.getDefault();

    /** The reports count days from midnight in GMT+8 (DateUtils.formatToIsoDateStr2): the phone is there, so a
     *  period's days are its own whatever the hour the test runs at. */
    @Before
    public void startServer() throws IOException {
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("GMT+8"));
        server = StandInStart.start();
    }

    @After
    public void stopServer() {
        server.close();
        java.util.TimeZone.setDefault(zone);
    }

    @Test
    public void futuresProfitOfTheDay() {
        MainActivity main = loggedIn();
        // The same account trades elsewhere: long 1 at 65010 (20X), the market moves, closed at 66000.
        futuresTradeElsewhere(server);

        TradeAssetsActivity trade = account(main, R.id.cl_trade, TradeAssetsActivity.class, "USDT");
        await(() -> !text(trade.getWindow().getDecorView(), R.id.tv_trade_usdt_money).isEmpty());
        click(trade.getWindow().getDecorView(), R.id.tv_profit_loss_of_trade);
        ProfitLossAnalysisActivity pnl = next(ProfitLossAnalysisActivity.class);
        View screen = pnl.getWindow().getDecorView();
        // The close's bill carries its P&L (the fills' fees are bills of their own).
        assertEquals("990", server.getExchange().getUsers().values().iterator().next().getBills().stream().filter(b -> b.has("pnl")).findFirst().get().get("pnl").getAsString());
        await(() -> text(screen, R.id.tv_contract_trade_profit).contains("990.00"));
        shot("103-pnl", screen);
        assertTrue(text(screen, R.id.tv_profit_days).startsWith("1"));
        // One winning day of one with a P&L: its win rate in percent.
        assertEquals("100%", text(screen, R.id.tv_win_rate));
    }
}
