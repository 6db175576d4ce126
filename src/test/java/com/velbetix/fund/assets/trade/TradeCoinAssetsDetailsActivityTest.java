package com.velbetix.fund.assets.trade;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.app.StandInStart;
import com.velbetix.fund.R;
import com.velbetix.fund.assettransfer.AssetTransferDialog;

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
import static org.junit.Assert.assertNotNull;

/**
 * A coin of the trading account: its balance, a transfer in from its page, and the
 * ledger row that transfer leaves.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class TradeCoinAssetsDetailsActivityTest {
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
    public void balanceTransferAndLedger() {
        TradeAssetsActivity trade = account(loggedIn(), R.id.cl_trade, TradeAssetsActivity.class, "USDT", "5,000");
        // Tapping the row starts the coin page, which next(...) then returns as the started
        // activity.
        row(trade.findViewById(R.id.rv_assets), "USDT", "5,000").performClick();
        TradeCoinAssetsDetailsActivity coin = next(TradeCoinAssetsDetailsActivity.class);
        View screen = coin.getWindow().getDecorView();
        await(() -> text(screen, R.id.row_record_total_balance_tv).contains("5,000"));
        assertNotNull(row(coin.findViewById(R.id.rv_assets), coin.getString(R.string.bmf_coin_total), "5,000", coin.getString(R.string.bmf_available), coin.getString(R.string.bmf_coin_position_margin)));

        click(screen, R.id.tv_transfer);
        // Waits until the dialog is up and set to USDT, so the amount goes to that coin.
        await(() -> shown(coin, AssetTransferDialog.class) != null && text(shown(coin, AssetTransferDialog.class), R.id.tv_unit).equals("USDT"));
        ((EditText) shown(coin, AssetTransferDialog.class).findViewById(R.id.edit_num)).setText("25");
        click(shown(coin, AssetTransferDialog.class), R.id.bt_confirm);
        await(() -> shown(coin, AssetTransferDialog.class) == null);
        // balance with false reads the trading account: 5000 + 25 = 5025.
        assertEquals("5025", balance(server, false, "USDT"));
        RecyclerView ledger = coin.findViewById(R.id.rv_assets);
        // The ledger reuses rv_assets; the 25 row and the 5,025 total come after a reload, hence
        // the wait.
        await(() -> row(ledger, "25") != null && text(screen, R.id.row_record_total_balance_tv).contains("5,025"));
        shot("93-coin", screen);
        assertNotNull(row(ledger, "5,025"));
    }
}
