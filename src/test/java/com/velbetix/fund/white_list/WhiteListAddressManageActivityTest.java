package com.velbetix.fund.white_list;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velbetix.app.StandInStart;
import com.velbetix.fund.R;
import com.velbetix.fund.assets.wallet.WalletAssetsActivity;
import com.velbetix.fund.withdraw.WithdrawActivityV2;
import com.velbetix.fund.withdraw_choose.WithdrawCoinOptionActivity;
import com.velbetix.lib.widget.TextInputView;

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
import exchange.standin.User;

import static com.velbetix.app.StandInStart.await;
import static com.velbetix.fund.FundSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The withdrawal address book from the withdraw page: an ETH address added to the
 * whitelist (coin, network, address, remark), withdrawals limited to the whitelist (the Google
 * code asked) and the address picked from it on the withdraw page, then removed and the limit switched off.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class WhiteListAddressManageActivityTest {
    private StandInServer server;

    @Before
    public void startServer() throws IOException {
        server = StandInStart.start();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** The withdraw page's whitelist chooser sheet, while shown. */
    private static View chooser(WithdrawActivityV2 withdraw) {
        Fragment f = withdraw.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag("ChooseWithdrawWhiteListDialog");
        return f == null ? null : f.getView();
    }

    /** The second-factor dialog, once it is up (the progress dialogs come and go around it). */
    private static Dialog verify() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.google_content_view) != null && d.findViewById(R.id.google_content_view).isShown()) {
                return d;
            }
        }
        return null;
    }

    /**
     * Types the Google code into the second-factor dialog that the app opens after asking the server which
     * factors to offer. The dialog holds a code field and a confirm button per factor (email, Google, SMS).
     */
    private static void googleCode(String code) {
        await(() -> verify() != null);
        View google = verify().findViewById(R.id.google_content_view);
        ((TextView) google.findViewById(R.id.inpute_view)).setText(code);
        click(google, R.id.btn_next);
    }

    @Test
    public void addAndRemoveAddress() {
        User demo = server.getExchange().getUsers().values().iterator().next();
        // Withdrawals need Google authentication bound.
        WalletAssetsActivity wallet = account(loggedInWithGoogle(demo), R.id.cl_wallet, WalletAssetsActivity.class, "ETH");
        WithdrawActivityV2 withdraw = coinPage(wallet, R.id.tv_withdraw, WithdrawActivityV2.class, "ETH");
        click(withdraw.getWindow().getDecorView(), R.id.tv_manage_white_list);
        WhiteListAddressManageActivity book = next(WhiteListAddressManageActivity.class);

        click(book.getWindow().getDecorView(), R.id.tv_add_white_list_address);
        await(() -> shown(book, AddWithdrawWhiteListDialog.class) != null);
        View add = shown(book, AddWithdrawWhiteListDialog.class);
        click(add, R.id.tv_choose_coin);
        // The chooser opens once the coins are in.
        await(() -> shadowOf(book.getApplication()).peekNextStartedActivity() != null);
        Intent pick = shadowOf(book.getApplication()).peekNextStartedActivity();
        WithdrawCoinOptionActivity option = next(WithdrawCoinOptionActivity.class);
        RecyclerView list = option.findViewById(R.id.row_coin_rv);
        await(() -> row(list, "ETH") != null);
        shot("96-coins", option.getWindow().getDecorView());
        assertNotNull(row(list, "ETH\nEthereum\n" + option.getString(R.string.bmf_available) + "\n5"));
        row(list, "ETH").performClick();
        shadowOf(book).receiveResult(pick, shadowOf(option).getResultCode(), shadowOf(option).getResultIntent());
        assertEquals("ETH", text(add, R.id.tv_choose_coin));
        click(add, R.id.tv_choose_chain);
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.recycler_chose) != null);
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_chose), "ERC20").performClick();
        ((TextInputView) add.findViewById(R.id.et_withdraw_address)).setText("0xstandinCold01");
        ((TextInputView) add.findViewById(R.id.et_withdraw_remark)).setText("cold wallet");
        shot("98-add-address", add);
        click(add, R.id.tv_confirm);
        await(() -> shown(book, AddWithdrawWhiteListDialog.class) == null);
        assertEquals("0xstandinCold01", demo.getAddrs().stream().filter(a -> a.has("addr_id")).findFirst().get().get("address").getAsString());
        RecyclerView addresses = list(book.findViewById(R.id.fl_address));
        await(() -> row(addresses, "cold wallet", "0xstandinCold01") != null);
        shot("98-address-book", book.getWindow().getDecorView());
        assertNotNull(row(addresses, "cold wallet", book.getString(R.string.bmf_network) + "\nERC20", book.getString(R.string.bmf_address) + "\n0xstandinCold01"));
        // The row's time under its word: the time the stand-in booked the address, in local time.
        String addedAt = demo.getAddrs().stream().filter(a -> a.has("addr_id")).findFirst().get().get("createdAt").getAsString();
        String at = localTime("yyyy/MM/dd HH:mm:ss", addedAt);
        assertNotNull(row(addresses, "cold wallet", book.getString(R.string.bcm_time) + "\n" + at));

        // Withdrawals to whitelisted addresses only: enabled from the withdraw page with the Google code.
        View page = withdraw.getWindow().getDecorView();
        click(page, R.id.tv_enable_white_list);
        googleCode("123456");
        await(demo::getWhitelistOnly);
        await(() -> page.findViewById(R.id.cl_address_and_network_white_list_enable).isShown());
        assertFalse(page.findViewById(R.id.cl_address_and_network_white_list_disable).isShown());
        // The address is now picked from the whitelist.
        click(page, R.id.tv_choose_address_white_list_enable);
        await(() -> chooser(withdraw) != null && chooser(withdraw).isShown());
        // Under the paused looper the stand-in's first answer can be handled after the sheet's show() but before
        // its window has attached the list (a device holds it back until then), and the list skips it as not
        // visible: as a user would, pull the empty list to refresh.
        if (row(list(chooser(withdraw)), "cold wallet") == null) {
            ((XRecyclerView) list(chooser(withdraw))).refresh();
        }
        await(() -> row(list(chooser(withdraw)), "cold wallet") != null);
        shot("98-choose", chooser(withdraw));
        assertNotNull(row(list(chooser(withdraw)), "cold wallet", book.getString(R.string.bmf_network) + "\nERC20", book.getString(R.string.bmf_address) + "\n0xstandinCold01"));
        row(list(chooser(withdraw)), "cold wallet", "ERC20").performClick();
        await(() -> chooser(withdraw) == null);
        assertEquals("0xstandinCold01", text(page, R.id.tv_choose_address_white_list_enable));
        assertEquals("ERC20", text(page, R.id.tv_chain_white_list_enable));

        // Removal asked and cancelled, then confirmed.
        click(row(addresses, "cold wallet"), R.id.tv_operate);
        shot("98-remove", ShadowDialog.getLatestDialog().getWindow().getDecorView());
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), book.getString(R.string.bcm_cancel));
        click(row(addresses, "cold wallet"), R.id.tv_operate);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), book.getString(R.string.bcm_confirm));
        await(() -> row(addresses, "cold wallet") == null);
        assertEquals(0, demo.getAddrs().stream().filter(a -> a.has("addr_id")).count());

        // Switched off on the address book with the Google code: any address again, and the book closes.
        click(book.getWindow().getDecorView(), R.id.sb_close_white_list);
        googleCode("123456");
        await(() -> !demo.getWhitelistOnly() && book.isFinishing());
    }
}
