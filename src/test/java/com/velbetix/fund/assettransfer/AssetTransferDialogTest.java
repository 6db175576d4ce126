package com.velbetix.fund.assettransfer;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.app.StandInStart;
import com.velbetix.fund.R;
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

/**
 * A transfer between the wallet and the trading account from the wallet's coin sheet,
 * both ways; the amount checks (empty, zero, more than the balance).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class AssetTransferDialogTest {
    private StandInServer server;

    @Before
    public void startServer() throws IOException {
        server = StandInStart.start();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * Null while no transfer dialog is shown, which the waits after a valid transfer rely on.
     */
    private static View sheet(WalletAssetsActivity wallet) {
        return shown(wallet, AssetTransferDialog.class);
    }

    /**
     * setText replaces whatever a previous call typed, so each case starts from its own amount.
     */
    private static void transfer(View sheet, String amount) {
        ((EditText) sheet.findViewById(R.id.edit_num)).setText(amount);
        click(sheet, R.id.bt_confirm);
    }

    @Test
    public void bothWaysAndAmountChecks() {
        WalletAssetsActivity wallet = account(loggedIn(), R.id.cl_wallet, WalletAssetsActivity.class, "USDT", "10,000");
        RecyclerView list = wallet.findViewById(R.id.rv_assets);
        coinAction(wallet, R.id.tv_transfer, "USDT", "10,000");
        await(() -> sheet(wallet) != null && text(sheet(wallet), R.id.tv_unit).equals("USDT"));
        View sheet = sheet(wallet);
        shot("100-transfer", sheet);
        assertEquals(wallet.getString(R.string.bmf_wallet_account), text(sheet, R.id.tv_account_wallet));

        // Empty and zero amounts each get their own toast message.
        transfer(sheet, "");
        assertEquals(String.format(wallet.getString(R.string.bcm_cannot_empty), wallet.getString(R.string.bmf_transfer_amount)), toast());
        transfer(sheet, "0");
        assertEquals(wallet.getString(R.string.bmf_amount_0_notice), toast());
        // 20000 is more than the 10000 USDT in the wallet; the refusal comes back as a toast and
        // the wallet balance is unchanged.
        transfer(sheet, "20000");
        await(() -> toast().equalsIgnoreCase("Insufficient balance"));
        assertEquals("10000", balance(server, true, "USDT"));

        // A valid 100 closes the dialog and moves the money: wallet 10000 → 9900, trading 5000 →
        // 5100.
        transfer(sheet, "100");
        await(() -> sheet(wallet) == null);
        assertEquals("9900", balance(server, true, "USDT"));
        assertEquals("5100", balance(server, false, "USDT"));
        await(() -> row(list, "USDT", "9,900") != null);

        // The other way: trading account to wallet.
        coinAction(wallet, R.id.tv_transfer, "USDT", "9,900");
        await(() -> sheet(wallet) != null && text(sheet(wallet), R.id.tv_unit).equals("USDT"));
        View back = sheet(wallet);
        // iv_switch reverses the direction, after which the from/to label reads the "to" word.
        click(back, R.id.iv_switch);
        assertEquals(wallet.getString(R.string.bmf_to), text(back, R.id.tv_wallet_account_from_to));
        // 40 back: wallet 9900 → 9940, trading 5100 → 5060.
        transfer(back, "40");
        await(() -> sheet(wallet) == null);
        assertEquals("9940", balance(server, true, "USDT"));
        assertEquals("5060", balance(server, false, "USDT"));
        await(() -> row(list, "USDT", "9,940") != null);
        // The wallet's recent bills follow.
        await(() -> row(list, "-100") != null && row(list, "40", "USDT") != null);
    }
}
