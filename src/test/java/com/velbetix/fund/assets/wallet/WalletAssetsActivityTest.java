package com.velbetix.fund.assets.wallet;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.app.StandInStart;
import com.velbetix.fund.R;
import com.velbetix.fund.recharge.RechargeActivity;
import com.velbetix.trade.activity.pend.v2.PendindBillActivity;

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
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet account from the Funds tab: its coins with amounts and shares, small
 * assets hidden or shown, a coin's deposit/withdraw/transfer sheet, the account's bills.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class WalletAssetsActivityTest {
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
    public void coinsSharesSmallAssetsAndCoinActions() {
        WalletAssetsActivity wallet = account(loggedIn(), R.id.cl_wallet, WalletAssetsActivity.class, "BTC");
        RecyclerView list = wallet.findViewById(R.id.rv_assets);
        shot("91-wallet", wallet.getWindow().getDecorView());
        assertEquals("58,500.00", text(wallet.getWindow().getDecorView(), R.id.tv_wallet_usdt_money));
        // The head reads each figure beside its word: the USDT total, then its value in the fiat currency.
        assertNotNull(row(list, wallet.getString(R.string.bmf_total_in_usdt) + "\n58,500.00\n" + wallet.getString(R.string.bmf_coin_value) + "\n≈58,500"));
        // Shares of the wallet's 58500 USDT: 10000 USDT, 0.5 BTC = 32500, 5 ETH = 16000.
        assertNotNull(row(list, "USDT", "10,000", "17.09%"));
        assertNotNull(row(list, "BTC", wallet.getString(R.string.bmf_coin_total), "0.5", wallet.getString(R.string.bmf_coin_ratio), "55.56%"));
        assertNotNull(row(list, "ETH", "5", "27.35%"));
        // Each coin valued in the chosen fiat currency through the USDT rate: 0.5 BTC ≈ 32,500 USD.
        assertNotNull(row(list, "BTC", "≈32,500 USD"));

        // LTC is worth nothing here: it shows only while small assets are shown.
        View hide = row(list, wallet.getString(R.string.bmf_hide_small_assets)).findViewById(R.id.cb_hide_small_assets);
        boolean shown = row(list, "LTC") != null;
        hide.performClick();
        await(() -> (row(list, "LTC") != null) != shown);

        row(list, "USDT", "10,000").performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(wallet.getString(R.string.bmf_recharge), text(sheet.getWindow().getDecorView(), R.id.tv_recharge));
        click(sheet.getWindow().getDecorView(), R.id.tv_recharge);
        await(() -> shadowOf(wallet).peekNextStartedActivity() != null);
        assertEquals(RechargeActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());

        click(row(list, wallet.getString(R.string.bmf_account_changes)), R.id.tv_account_change_record);
        await(() -> shadowOf(wallet).peekNextStartedActivity() != null);
        assertEquals(PendindBillActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }
}
