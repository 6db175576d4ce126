package com.velbetix.fund.assets.trade;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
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

import static com.velbetix.fund.FundSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Job 93: a coin of the trading account: its balance, a transfer in from its page, and the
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

    private static View sheet(TradeCoinAssetsDetailsActivity coin) {
        for (Fragment f : coin.getSupportFragmentManager().getFragments()) {
            if (f instanceof AssetTransferDialog && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    @Test
    public void balanceTransferAndLedger() {
        MainActivity main = startMain();
        logIn(main);
        click(openFunds(main).requireView(), R.id.cl_trade);
        TradeAssetsActivity trade = next(TradeAssetsActivity.class);
        RecyclerView list = trade.findViewById(R.id.rv_assets);
        await(() -> row(list, "USDT", "5,000") != null);
        row(list, "USDT", "5,000").performClick();
        TradeCoinAssetsDetailsActivity coin = next(TradeCoinAssetsDetailsActivity.class);
        View screen = coin.getWindow().getDecorView();
        await(() -> text(screen, R.id.row_record_total_balance_tv).contains("5,000"));

        click(screen, R.id.tv_transfer);
        await(() -> sheet(coin) != null && text(sheet(coin), R.id.tv_unit).equals("USDT"));
        ((EditText) sheet(coin).findViewById(R.id.edit_num)).setText("25");
        click(sheet(coin), R.id.bt_confirm);
        await(() -> sheet(coin) == null);
        assertEquals("5025", balance(server, false, "USDT"));
        RecyclerView ledger = coin.findViewById(R.id.rv_assets);
        await(() -> row(ledger, "25") != null && text(screen, R.id.row_record_total_balance_tv).contains("5,025"));
        shot("93-coin", screen);
        assertNotNull(row(ledger, "5,025"));
    }
}
