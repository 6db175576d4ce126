package com.velbetix.fund.assets.trade;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.app.StandInStart;
import com.velbetix.fund.R;
import com.velbetix.fund.analysis.profit_loss.ProfitLossAnalysisActivity;
import com.velbetix.fund.assets.trade.collateral.CoinCollateralRateDialog;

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
 * The trading account from the Funds tab: its coins, margin balance, BTC switched on as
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
        // A fresh server for each test keeps a collateral change made here out of any later test.
        server = StandInStart.start();
    }

    @After
    public void stopServer() {
        // Runs after every test, pass or fail, so the next start always gets a new server.
        server.close();
    }

    @Test
    public void coinsMarginCollateralAndPnlLink() {
        TradeAssetsActivity trade = account(loggedIn(), R.id.cl_trade, TradeAssetsActivity.class, "BTC", "0.1");
        RecyclerView list = trade.findViewById(R.id.rv_assets);
        View screen = trade.getWindow().getDecorView();
        shot("92-trade", screen);
        // The total is 5000 USDT plus 0.1 BTC at 65000 (6500), which gives 11,500.00.
        assertEquals("11,500.00", text(screen, R.id.tv_trade_usdt_money));
        assertNotNull(row(list, "USDT", trade.getString(R.string.bmf_available), "5,000", trade.getString(R.string.bmf_coin_frozen)));
        // The BTC row carries the collateral switch, labelled with the pledge word.
        assertEquals(trade.getString(R.string.bmf_coin_pledge), ((android.widget.CompoundButton) row(list, "BTC", "0.1").findViewById(R.id.rb_support_deduct)).getText().toString());

        // With no coin counted as collateral yet, the margin balance is the 5000 USDT alone.
        assertEquals("5000 USDT", text(screen, R.id.tv_margin_money_balance));
        // The head row pairs each figure with its heading, and row(...) matches the texts joined
        // by newlines.
        assertNotNull(row(list, trade.getString(R.string.bmf_coin_total) + "\n11,500.00\nUSDT", trade.getString(R.string.bmf_margin_money_balance_desc_title) + "\n5000 USDT"));
        // The title row's collateral link reads its words and opens the explanation.
        click(row(list, trade.getString(R.string.bmf_hide_small_assets) + "\n" + trade.getString(R.string.bmf_coin_pledge_about)), R.id.tv_support_deduct);
        // The explanation is the latest dialog Robolectric recorded; its decor view holds all of
        // its texts.
        View about = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(StandInStart.shownText(about, trade.getString(R.string.bmf_coin_pledge_desc)));
        // Title, text, the ratios link, then the button with its word, which closes it.
        assertEquals(trade.getString(R.string.bmf_coin_pledge) + "\n" + trade.getString(R.string.bmf_coin_pledge_desc) + "\n"
                + trade.getString(R.string.bmf_coin_convert_rate) + "\n" + trade.getString(R.string.bcm_got_it) + "\n", texts(about));
        shot("92-about-collateral", about);
        tap(about, trade.getString(R.string.bcm_got_it));
        // The button dismisses the dialog, so the latest dialog is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Cancelled first: BTC stays out of the margin.
        row(list, "BTC", "0.1").findViewById(R.id.rb_support_deduct).performClick();
        // Cancel in the confirmation leaves the switch unchecked even though it was tapped.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), trade.getString(R.string.bcm_cancel));
        assertFalse(((android.widget.CompoundButton) row(list, "BTC", "0.1").findViewById(R.id.rb_support_deduct)).isChecked());
        // Second attempt, this time to be confirmed.
        click(row(list, "BTC", "0.1"), R.id.rb_support_deduct);
        View pledge = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        shot("92-collateral", pledge);
        // Its collateral ratio link opens the ratios: BTC at its price 65000 counts 65000 × 0.95.
        TextView link = pledge.findViewById(R.id.tv_dialog_two_content2);
        ((Spanned) link.getText()).getSpans(0, link.getText().length(), ClickableSpan.class)[0].onClick(link);
        // The ratios open in their own dialog after loading, so the test waits until that dialog
        // is the latest one and is showing.
        await(() -> ShadowDialog.getLatestDialog() instanceof CoinCollateralRateDialog && ShadowDialog.getLatestDialog().isShowing());
        View rates = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // 61750 is 65000 × 0.95; the row only appears once the ratios have arrived.
        await(() -> row(rates.findViewById(R.id.rv_list), "1 BTC=61750 USDT") != null);
        assertEquals(trade.getString(R.string.bmf_coin_convert_rate), texts(rates).split("\n")[0]);
        // The row's texts in order: coin, ratio heading, ratio, price heading, price.
        assertEquals("BTC\n" + trade.getString(R.string.bmf_coin_convert_rate) + "\n1 BTC=61750 USDT\n" + trade.getString(R.string.bmf_collateral_price_usdt) + "\n65000\n",
                texts(row(rates.findViewById(R.id.rv_list), "1 BTC=61750 USDT")));
        shot("92-ratios", rates);
        tap(rates, trade.getString(R.string.bcm_got_it));
        tap(pledge, trade.getString(R.string.bmf_confirm_open));
        await(() -> Boolean.TRUE.equals(server.getExchange().getUsers().values().iterator().next().getCollateral().get("BTC")));
        await(() -> ((android.widget.CompoundButton) row(list, "BTC", "0.1").findViewById(R.id.rb_support_deduct)).isChecked());
        // The margin balance counts 0.1 BTC at 65000 and its collateral ratio 0.95.
        await(() -> text(screen, R.id.tv_margin_money_balance).equals("11175 USDT"));
        // And off again, confirmed.
        row(list, "BTC", "0.1").findViewById(R.id.rb_support_deduct).performClick();
        // Turning collateral off also asks first; confirm_close is the button that applies it.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), trade.getString(R.string.bmf_confirm_close));
        // Off means the map holds anything but TRUE, so a removed key or false both pass.
        await(() -> !Boolean.TRUE.equals(server.getExchange().getUsers().values().iterator().next().getCollateral().get("BTC")));
        await(() -> !((android.widget.CompoundButton) row(list, "BTC", "0.1").findViewById(R.id.rb_support_deduct)).isChecked());

        click(screen, R.id.tv_profit_loss_of_trade);
        // The link only starts ProfitLossAnalysisActivity, so the check reads the started intent's
        // component, not a page.
        assertEquals(ProfitLossAnalysisActivity.class.getName(), shadowOf(trade).getNextStartedActivity().getComponent().getClassName());
    }
}
