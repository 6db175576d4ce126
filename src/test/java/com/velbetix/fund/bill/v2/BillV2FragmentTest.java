package com.velbetix.fund.bill.v2;

import android.view.View;
import android.app.Dialog;
import android.widget.DatePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.fund.R;
import com.velbetix.lib.dialog.ChooseTokenDialog;
import com.velbetix.trade.activity.pend.v2.PendindBillActivity;

import java.io.IOException;
import java.util.Calendar;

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

import exchange.standin.Call;
import exchange.standin.StandInServer;

import static com.velbetix.app.StandInStart.await;
import static com.velbetix.fund.FundSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The wallet account's bills from the Funds tab (transfers and a red packet made
 * elsewhere by the same account), filtered by bill type, coin and date.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class BillV2FragmentTest {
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
     * kv holds keys and values alternately; an odd count leaves the last key without a value, and
     * kv[i + 1] then throws.
     */
    private void call(String route, String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        // Runs while holding the exchange's monitor and acts as the first key of its session map.
        synchronized (server.getExchange()) {
            server.getExchange().handle(new Call(route, o, server.getExchange().getSessions().keySet().iterator().next()));
        }
    }

    private static View bills(PendindBillActivity page) {
        return shown(page, BillV2Fragment.class);
    }

    /** A bill row showing the amount, in the pages of the account's bill lists. */
    private static View bill(View v, String amount) {
        // Depth-first: a coin_recycler answers with its matching row or null, and a null lets the
        // search go on to later lists.
        if (v instanceof RecyclerView && v.getId() == R.id.coin_recycler) {
            return row((RecyclerView) v, amount);
        }
        // For a view that is not a group, the loop condition fails at once and the method returns
        // null.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View r = bill(((android.view.ViewGroup) v).getChildAt(i), amount);
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    /** Opens the bills' filter sheet (on the applied filter) and returns its content. */
    private static View filter(PendindBillActivity page) {
        click(bills(page), R.id.img_filter);
        // The filter sheet is a popup window rather than a dialog, so it is read as the
        // application's latest popup.
        return org.robolectric.Shadows.shadowOf(page.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void walletBillsByTypeCoinAndDate() {
        MainActivity main = loggedIn();
        call("tf/transfer", "symbol", "USDT", "amount", "100");
        call("tf/transfer", "symbol", "BTC", "amount", "0.01");
        // The red packet is the only bill that is not a transfer, so it shows whether the type
        // filter works.
        call("tt/redPacket/add", "coin_symbol", "USDT", "amount", "7", "number", "1", "totp_code", "123456");
        // The day before the bills' day, taken now: a test running past midnight still filters that day out.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        click(openFunds(main).requireView(), R.id.tv_asset_bill);
        await(() -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
        PendindBillActivity page = next(PendindBillActivity.class);
        // The first type of the wallet's tree, transfers, shows first.
        await(() -> bills(page) != null && bill(bills(page), "-100") != null && bill(bills(page), "-0.01") != null);
        shot("101-bills", page.getWindow().getDecorView());
        // -7 is a red packet, which is not listed under the transfers type.
        assertNull(bill(bills(page), "-7"));
        // The row's time under its word: the time the stand-in booked the 100 USDT transfer, in local time.
        String bookedAt = server.getExchange().getUsers().values().iterator().next().getBills().stream()
                .filter(b -> "USDT".equals(b.get("symbol").getAsString()) && "-100".equals(b.get("change_amount").getAsString())).findFirst().get().get("createdAt").getAsString();
        String at = localTime("yyyy-MM-dd HH:mm:ss", bookedAt);
        assertTrue(texts(bill(bills(page), "-100")), texts(bill(bills(page), "-100")).contains(page.getString(R.string.bcm_time) + "\n" + at));

        View menu = filter(page);
        // Only the type changes here: Red packet replaces transfers.
        row(menu.findViewById(R.id.rv_order_side), "Red packet").performClick();
        shot("101-bill-filter", menu);
        click(menu, R.id.tv_confirm);
        await(() -> bill(bills(page), "-7") != null);
        assertNull(bill(bills(page), "-100"));

        // Coin filter: the transfers of BTC only.
        menu = filter(page);
        // The sheet reopens on Red packet, so transfers is chosen again.
        row(menu.findViewById(R.id.rv_order_side), "transfers").performClick();
        click(menu, R.id.tv_coin_name);
        // The coin picker loads its list after it opens, so the test waits for its BTC row.
        await(() -> ShadowDialog.getLatestDialog() instanceof ChooseTokenDialog && ShadowDialog.getLatestDialog().isShowing()
                && row(ShadowDialog.getLatestDialog().findViewById(R.id.row_coin_rv), "BTC") != null);
        row(ShadowDialog.getLatestDialog().findViewById(R.id.row_coin_rv), "BTC").performClick();
        assertEquals("BTC", text(menu, R.id.tv_coin_name));
        click(menu, R.id.tv_confirm);
        // With BTC only, the 0.01 transfer stays and the USDT 100 transfer goes.
        await(() -> bill(bills(page), "-0.01") != null && bill(bills(page), "-100") == null);
        assertNull(bill(bills(page), "-7"));

        // Date filter: a period ending yesterday leaves out today's transfers.
        menu = filter(page);
        click(menu, R.id.tv_time_end);
        // DatePicker counts months from 0 just as Calendar.MONTH does, so the values pass straight
        // through.
        Dialog end = ShadowDialog.getLatestDialog();
        ((DatePicker) end.findViewById(R.id.date_picker)).updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        click(end.getWindow().getDecorView(), R.id.tv_confirm);
        // Confirming the picker only sets the end date; the filter applies on the sheet's own
        // confirm.
        click(menu, R.id.tv_confirm);
        // All three bills were booked today, so an end of yesterday removes the BTC transfer.
        await(() -> bill(bills(page), "-0.01") == null);
        assertNull(bill(bills(page), "-100"));
    }
}
