package com.velbetix.fund.assets.trade;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.app.StandInStart;
import com.velbetix.fund.R;
import com.velbetix.fund.analysis.profit_loss.ProfitLossAnalysisActivity;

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
import org.robolectric.shadows.ShadowDialog;

import exchange.standin.StandInServer;

import static com.velbetix.app.StandInStart.await;
import static com.velbetix.fund.FundSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 92: the trading account from the Funds tab: its coins, margin balance, BTC switched on as
 * collateral (confirmed, kept by the stand-in) and off again, the P&L link.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class TradeAssetsActivityTest {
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
    public void coinsMarginCollateralAndPnlLink() {
        TradeAssetsActivity trade = account(loggedIn(), R.id.cl_trade, TradeAssetsActivity.class, "BTC", "0.1");
        RecyclerView list = trade.findViewById(R.id.rv_assets);
        View screen = trade.getWindow().getDecorView();
        shot("92-trade", screen);
        assertEquals("11,500.00", text(screen, R.id.tv_trade_usdt_money));
        assertNotNull(row(list, "USDT", trade.getString(R.string.bmf_available), "5,000", trade.getString(R.string.bmf_coin_frozen)));
        assertEquals(trade.getString(R.string.bmf_coin_pledge), ((android.widget.CompoundButton) row(list, "BTC", "0.1").findViewById(R.id.rb_support_deduct)).getText().toString());

        assertEquals("5000 USDT", text(screen, R.id.tv_margin_money_balance));
        assertNotNull(row(list, trade.getString(R.string.bmf_coin_total) + "\n11,500.00\nUSDT", trade.getString(R.string.bmf_margin_money_balance_desc_title) + "\n5000 USDT"));
        // The title row's collateral link reads its words and opens the explanation.
        click(row(list, trade.getString(R.string.bmf_hide_small_assets) + "\n" + trade.getString(R.string.bmf_coin_pledge_about)), R.id.tv_support_deduct);
        assertNotNull(StandInStart.shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), trade.getString(R.string.bmf_coin_pledge_desc)));
        ShadowDialog.getLatestDialog().dismiss();

        // Cancelled first: BTC stays out of the margin.
        row(list, "BTC", "0.1").findViewById(R.id.rb_support_deduct).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), trade.getString(R.string.bcm_cancel));
        assertFalse(((android.widget.CompoundButton) row(list, "BTC", "0.1").findViewById(R.id.rb_support_deduct)).isChecked());
        click(row(list, "BTC", "0.1"), R.id.rb_support_deduct);
        shot("92-collateral", ShadowDialog.getLatestDialog().getWindow().getDecorView());
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), trade.getString(R.string.bmf_confirm_open));
        await(() -> Boolean.TRUE.equals(server.getExchange().getUsers().values().iterator().next().getCollateral().get("BTC")));
        await(() -> ((android.widget.CompoundButton) row(list, "BTC", "0.1").findViewById(R.id.rb_support_deduct)).isChecked());
        // The margin balance counts 0.1 BTC at 65000 and its collateral ratio 0.95.
        await(() -> text(screen, R.id.tv_margin_money_balance).equals("11175 USDT"));
        // And off again, confirmed.
        row(list, "BTC", "0.1").findViewById(R.id.rb_support_deduct).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), trade.getString(R.string.bmf_confirm_close));
        await(() -> !Boolean.TRUE.equals(server.getExchange().getUsers().values().iterator().next().getCollateral().get("BTC")));
        await(() -> !((android.widget.CompoundButton) row(list, "BTC", "0.1").findViewById(R.id.rb_support_deduct)).isChecked());

        click(screen, R.id.tv_profit_loss_of_trade);
        assertEquals(ProfitLossAnalysisActivity.class.getName(), shadowOf(trade).getNextStartedActivity().getComponent().getClassName());
    }
}
