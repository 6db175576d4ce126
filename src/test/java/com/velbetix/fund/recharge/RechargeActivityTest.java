package com.velbetix.fund.recharge;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.app.StandInStart;
import com.velbetix.fund.R;
import com.velbetix.fund.assets.wallet.WalletAssetsActivity;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Deposit from the wallet's coin sheet: the network, its minimum, the address and
 * its QR code, copied; another coin chosen by search (XRP), whose address comes with a memo, copied.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class RechargeActivityTest {
    private StandInServer server;

    @Before
    public void startServer() throws IOException {
        server = StandInStart.start();
    }

    @After
    public void stopServer() {
        server.close();
    }

    private static void chain(View page, String name) {
        click(page, R.id.tv_chain);
        // The list fills after the dialog opens, so the wait needs both the recycler and a showing
        // dialog.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.recycler_chose) != null && ShadowDialog.getLatestDialog().isShowing());
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_chose), name).performClick();
    }

    private static String clip(android.content.Context context) {
        // Returns the text of the primary clip's first item, which is what the last copy put
        // there.
        return ((android.content.ClipboardManager) context.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void addressQrAndMemoByChain() {
        WalletAssetsActivity wallet = account(loggedIn(), R.id.cl_wallet, WalletAssetsActivity.class, "USDT", "10,000");
        RechargeActivity recharge = coinPage(wallet, R.id.tv_recharge, RechargeActivity.class, "USDT", "10,000");
        View page = recharge.getWindow().getDecorView();
        assertEquals("USDT", text(page, R.id.recharge_title));

        chain(page, "ERC20");
        await(() -> !text(page, R.id.recharge_address_tv).isEmpty());
        shot("95-deposit", page);
        String address = text(page, R.id.recharge_address_tv);
        assertEquals("20USDT", text(page, R.id.tv_minimum_recharge_limit));
        // Waits for layout to give the QR view a width before checking that it holds a drawable.
        await(() -> page.findViewById(R.id.recharge_qrCode).getWidth() > 0);
        assertNotNull(((android.widget.ImageView) page.findViewById(R.id.recharge_qrCode)).getDrawable());
        // USDT on ERC20 needs no memo, so the memo widget is gone.
        assertEquals(View.GONE, page.findViewById(R.id.eosAddressWidget).getVisibility());
        chain(page, "TRC20");
        // TRC20 must give a different address, not only a non-empty one, and its minimum is
        // 10USDT.
        await(() -> !text(page, R.id.recharge_address_tv).isEmpty() && !text(page, R.id.recharge_address_tv).equals(address));
        assertEquals("10USDT", text(page, R.id.tv_minimum_recharge_limit));
        click(page, R.id.recharge_copy_tv);
        assertEquals(text(page, R.id.recharge_address_tv), clip(recharge));

        // Choose XRP by search; its deposits need a memo.
        click(page, R.id.rl_choose_coin);
        // The pending intent is kept so that the chooser's result can be fed back to it by hand
        // later.
        Intent pick = shadowOf(recharge).peekNextStartedActivityForResult().intent;
        RechargeCoinOptionActivity option = next(RechargeCoinOptionActivity.class);
        // Its hot coins, the stand-in's BTC, ETH and XRP: under their heading, one tile each on one row, the icon beside the name.
        await(() -> option.findViewById(R.id.hotCoinWidget) != null && option.findViewById(R.id.hotCoinWidget).isShown()
                && list(option.findViewById(R.id.hotCoinWidget)).getChildCount() == 3);
        // Advances the main looper by 16 ms so the tiles are laid out before the shot and the
        // position checks.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
        shot("94-coins", option.getWindow().getDecorView());
        View hot = option.findViewById(R.id.hotCoinWidget);
        assertEquals(option.getString(R.string.bcm_hot_coin) + "\nBTC\nETH\nXRP\n", texts(hot));
        RecyclerView tiles = list(hot);
        for (int i = 0; i < 3; i++) {
            View tile = tiles.getChildAt(i);
            View icon = tile.findViewById(R.id.coinImageView);
            View name = tile.findViewById(R.id.coinTextView);
            // For each tile, the icon has width, sits left of the name and overlaps it vertically;
            // every tile shares the first tile's top and starts at or after the previous tile's
            // right, so all three are on one row.
            assertTrue("tile " + i, icon.getWidth() > 0 && icon.getRight() <= name.getLeft() && icon.getTop() < name.getBottom() && name.getTop() < icon.getBottom()
                    && tile.getTop() == tiles.getChildAt(0).getTop() && (i == 0 || tile.getLeft() >= tiles.getChildAt(i - 1).getRight()));
        }
        // Typing XR into the search field brings up the XRP row in the search results.
        find(option.findViewById(R.id.cancelSearchView), EditText.class).setText("XR");
        RecyclerView found = option.findViewById(R.id.row_coin_searched_rv);
        await(() -> row(found, "XRP") != null);
        row(found, "XRP").performClick();
        // Picking a coin finishes the chooser with its result set.
        assertTrue(option.isFinishing());
        // Robolectric delivers no result on its own, so receiveResult passes the chooser's intent
        // to the deposit page with result code 200.
        shadowOf(recharge).receiveResult(pick, 200, shadowOf(option).getResultIntent());
        assertEquals("XRP", text(page, R.id.recharge_title));
        chain(page, "XRP");
        await(() -> page.findViewById(R.id.eosAddressWidget).getVisibility() == View.VISIBLE);
        String memo = server.getExchange().getUsers().values().iterator().next().getId();
        assertEquals(memo, text(page.findViewById(R.id.eosAddressWidget), R.id.memoTextView));
        shot("94-memo", page);
        assertTrue(texts(page.findViewById(R.id.eosAddressWidget)).contains(recharge.getString(R.string.bmf_memo) + "\n" + memo));
        click(page, R.id.copyMemoTextView);
        assertEquals(memo, clip(recharge));
    }
}
