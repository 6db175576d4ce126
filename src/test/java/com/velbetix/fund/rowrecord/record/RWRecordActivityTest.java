package com.velbetix.fund.rowrecord.record;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.app.StandInStart;
import com.velbetix.fund.R;
import com.velbetix.fund.assets.wallet.WalletAssetsActivity;
import com.velbetix.fund.recharge.RechargeActivity;
import com.velbetix.fund.recharge_choose.RechargeCoinOptionActivity;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Deposit and withdrawal records from the deposit page's record icon: the demo
 * account's deposits, the coin and status filters, the withdrawals tab.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class RWRecordActivityTest {
    private StandInServer server;

    @Before
    public void startServer() throws IOException {
        server = StandInStart.start();
    }

    @After
    public void stopServer() {
        server.close();
    }

    private static RecyclerView page(RWRecordActivity records, int index) {
        // Takes fragments in the manager's order, so the test relies on index 0 being the deposits
        // page.
        return list(records.getSupportFragmentManager().getFragments().get(index).requireView());
    }

    @Test
    public void depositsFiltersAndWithdrawals() {
        WalletAssetsActivity wallet = account(loggedIn(), R.id.cl_wallet, WalletAssetsActivity.class, "BTC");
        RechargeActivity recharge = coinPage(wallet, R.id.tv_recharge, RechargeActivity.class, "BTC");
        click(recharge.getWindow().getDecorView(), R.id.iv_recharge_record);
        RWRecordActivity records = next(RWRecordActivity.class);
        View screen = records.getWindow().getDecorView();
        // Entered from BTC, the records start on that coin and on all statuses.
        assertEquals("BTC", text(screen, R.id.tv_select_coin));
        assertEquals(records.getString(R.string.bmf_all_status), text(screen, R.id.tv_select_type));
        await(() -> row(page(records, 0), records.getString(R.string.btr_amount) + "\n+ 0.5") != null);
        shot("99-records", screen);
        // The BTC filter keeps USDT deposits out of the list.
        assertNull(row(page(records, 0), "USDT"));
        // The row's time under its word: the stand-in's BTC deposit time (15 days back) in local time.
        String depositedAt = server.getExchange().getUsers().values().iterator().next().getDeposits().stream()
                .filter(d -> "BTC".equals(d.get("coin_symbol").getAsString())).findFirst().get().get("createdAt").getAsString();
        // This row formats its time with slashes, unlike the bills' dashes.
        String at = localTime("yyyy/MM/dd HH:mm:ss", depositedAt);
        assertNotNull(row(page(records, 0), "+ 0.5", records.getString(R.string.bcm_time) + "\n" + at));

        // All coins: the three deposits of the demo account.
        click(screen, R.id.tv_select_coin);
        // The chooser is started for a result, and its intent is kept so the answer can be
        // delivered.
        Intent pick = shadowOf(records).peekNextStartedActivityForResult().intent;
        RechargeCoinOptionActivity option = next(RechargeCoinOptionActivity.class);
        RecyclerView coins = option.findViewById(R.id.row_coin_rv);
        await(() -> row(coins, records.getString(R.string.bmf_all)) != null);
        shot("99-coins", option.getWindow().getDecorView());
        assertNotNull(row(coins, "BTC\nBitcoin"));
        // The bmf_all row selects every coin.
        row(coins, records.getString(R.string.bmf_all)).performClick();
        shadowOf(records).receiveResult(pick, 200, shadowOf(option).getResultIntent());
        // With all coins, the +10000 and +5 deposits appear alongside the 0.5 BTC one.
        await(() -> row(page(records, 0), "+ 10000") != null);
        assertNotNull(row(page(records, 0), "+ 5"));

        // Status "In progress": none of the finished deposits.
        click(screen, R.id.tv_select_type);
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_chose), records.getString(R.string.bmf_in_progress)).performClick();
        // In progress excludes finished deposits, so the +10000 row disappears.
        await(() -> row(page(records, 0), "+ 10000") == null);

        click(screen, R.id.radio_btn_right);
        // radio_btn_right moves the pager to its second page, index 1, the withdrawals.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) records.findViewById(R.id.vp_add_reduce)).getCurrentItem());
        click(screen, R.id.iv_nav_back);
        // The back arrow finishes the records screen.
        assertTrue(records.isFinishing());
    }
}
