package com.velbetix.trade.contract_u;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.trade.R;
import com.velbetix.trade.contract.FuturesSteps;

import java.math.BigDecimal;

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

/**
 * An isolated long of 2 under Positions: 1 is put up for a limit close, 1 closed at market; reverse turns the rest
 * into an isolated short (the resting close goes with the long), flash close closes it at the market.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class UCRepositoriesFragmentTest {

    @Test
    public void positionIsClosedInPartsReversedThenFlashClosed() throws Exception {
        StandInServer server = StandInStart.start();
        try {
            MainActivity main = FuturesSteps.futuresTab();
            User demo = FuturesSteps.openLong(main, server, true);
            View page = main.getWindow().getDecorView();
            // Margin and fee as amount × price: 65010 × 1 / 50 = 1300.2 held, 0.1 % of 65010 = 65.01 paid; the card's
            // liquidation price lies below the entry.
            FuturesSteps.await(() -> "1".equals(quantity(demo)) && new BigDecimal("1300.2").compareTo(number(page, R.id.repo_base_money_tv)) == 0);
            assertEquals("65.01", demo.getOrders().get(0).getAsJsonArray("fees").get(0).getAsJsonObject().get("amount").getAsString());
            BigDecimal liquidation = number(page, R.id.repo_over_price_tv);
            assertTrue(liquidation + "", liquidation.signum() > 0 && liquidation.compareTo(new BigDecimal("65010")) < 0);
            // Each figure stands beside its word.
            assertEquals(java.util.Arrays.asList("Entry price(USDT)", "65010"), FuturesSteps.row(card(page), R.id.pending_price_tv));
            assertEquals("Liquidation price(USDT)", FuturesSteps.row(card(page), R.id.repo_over_price_tv).get(0));
            assertEquals("Margin (USDT)", FuturesSteps.row(card(page), R.id.repo_base_money_tv).get(0));
            // With a position held, the Positions tab offers "Close all".
            FuturesSteps.await(() -> StandInStart.shownText(page, main.getString(R.string.btr_one_key_close_position)) != null);
            ((TextView) FuturesSteps.limitForm(page).findViewById(R.id.edit_price)).setText("70000");
            ((TextView) FuturesSteps.limitForm(page).findViewById(R.id.edit_num)).setText("1");
            FuturesSteps.buy(page);
            FuturesSteps.await(() -> "2".equals(quantity(demo)) && new BigDecimal(2).compareTo(number(page, R.id.pending_amoun_tv)) == 0);
            FuturesSteps.shot(page, "UCRepositoriesFragment-position-long");
            FuturesSteps.shot(card(page), "UCRepositoriesFragment-position-card");

            // More than is held is refused; 1 at 70000 (above the market) waits as a close order, its profit 0 until it fills.
            View sheet = closeSheet(page, "70000", "3");
            FuturesSteps.shot(sheet, "UCRepositoriesFragment-limit-close");
            FuturesSteps.tap(sheet, R.string.bcm_confirm);
            FuturesSteps.await(() -> main.getString(R.string.btr_insufficient_amount_to_close).equals(FuturesSteps.toast()));
            amount(sheet, "1");
            Thread.sleep(350); // the button drops a second tap within 300 ms
            FuturesSteps.tap(sheet, R.string.bcm_confirm);
            View confirm = dialogWith(R.id.tv_operate_type).getWindow().getDecorView();
            assertEquals(main.getString(R.string.btr_limit_price_close), FuturesSteps.text(confirm, R.id.tv_operate_type));
            FuturesSteps.shot(confirm, "UCRepositoriesFragment-close-confirm");
            FuturesSteps.tap(confirm, R.string.bcm_confirm);
            // The order is sent once the confirmation is tapped; the sheet closes.
            FuturesSteps.await(() -> closeOrder(demo, "accepted") != null && !sheet.isAttachedToWindow());
            JsonObject resting = closeOrder(demo, "accepted");
            assertEquals("0", resting.get("profit").getAsString());

            // 1 closed at market: 1 left on the card.
            View market = closeSheet(page, null, "1");
            FuturesSteps.tap(market, R.string.btr_market_price);
            FuturesSteps.tap(market, R.string.bcm_confirm);
            confirm = dialogWith(R.id.tv_operate_type).getWindow().getDecorView();
            assertEquals(main.getString(R.string.btr_market_price_close), FuturesSteps.text(confirm, R.id.tv_operate_type));
            FuturesSteps.tap(confirm, R.string.bcm_confirm);
            FuturesSteps.await(() -> "1".equals(quantity(demo)) && BigDecimal.ONE.compareTo(number(page, R.id.pending_amoun_tv)) == 0);

            FuturesSteps.tap(card(page), R.string.btr_reverse_open);
            View reverse = dialogWith(R.id.tv_real_title).getWindow().getDecorView();
            assertTrue(FuturesSteps.texts(reverse).contains(main.getString(R.string.btr_reverse_new_position)));
            // The one-way (merged) position mode is named beside the isolated margin mode.
            assertEquals("Isolated margin/Merged position 50X", FuturesSteps.text(reverse, R.id.tv_margin));
            FuturesSteps.shot(reverse, "UCRepositoriesFragment-reverse-confirm");
            // "Leverage" reads whole on one line, beside its value.
            TextView leverage = (TextView) StandInStart.shownText(reverse, main.getString(R.string.btr_leverage_times));
            assertEquals(reverse.findViewById(R.id.tv_margin).getParent(), leverage.getParent());
            assertEquals(1, leverage.getLineCount());
            FuturesSteps.tap(reverse, R.string.bcm_confirm);
            FuturesSteps.await(() -> "-1".equals(quantity(demo)));
            // The answer is read (no 'Server busy'); the card shows the short, still isolated at 50X.
            FuturesSteps.await(() -> main.getString(R.string.btr_commit_succeed).equals(FuturesSteps.toast()));
            FuturesSteps.await(() -> main.getString(R.string.btr_short2).equals(FuturesSteps.text(page, R.id.pending_type_tv))
                    && FuturesSteps.texts(card(page)).contains(main.getString(R.string.bcm_fixed_margin) + "50X"));
            assertEquals("cancelled", resting.get("status").getAsString());
            FuturesSteps.shot(page, "UCRepositoriesFragment-position-reversed");

            FuturesSteps.tap(card(page), R.string.btr_market_price_close);
            View flash = dialogWith(R.id.tv_force_close_price).getWindow().getDecorView();
            FuturesSteps.shot(flash, "UCRepositoriesFragment-flash-close");
            FuturesSteps.tap(flash, R.string.bcm_confirm);
            FuturesSteps.await(() -> demo.getPositions().isEmpty());
            FuturesSteps.await(() -> card(page) == null);
            assertEquals(7, demo.getOrders().size());
            assertEquals(6, demo.getOrders().stream().filter(o -> "filled".equals(o.get("status").getAsString())).count());
        } finally {
            server.close();
        }
    }

    /** The card's Close, tapped: its sheet, with the price (null: as it comes) and amount typed. */
    private static View closeSheet(View page, String price, String amount) throws InterruptedException {
        FuturesSteps.tap(card(page), R.string.bcm_close);
        View sheet = dialogWith(R.id.lminput_pop_ass_price).getWindow().getDecorView();
        if (price != null) {
            ((TextView) sheet.findViewById(R.id.et_widget_lm_input)).setText(price);
        }
        amount(sheet, amount);
        return sheet;
    }

    private static void amount(View sheet, String amount) {
        ((TextView) sheet.findViewById(R.id.civ_pop_ass_amount).findViewById(R.id.edit_num)).setText(amount);
    }

    private static JsonObject closeOrder(User u, String status) {
        return u.getOrders().stream().filter(o -> o.get("close").getAsBoolean() && status.equals(o.get("status").getAsString())).findFirst().orElse(null);
    }

    private static View card(View page) {
        return FuturesSteps.find(page, null, R.id.cl_parent);
    }

    private static BigDecimal number(View page, int id) {
        View card = card(page);
        String s = card == null ? "" : FuturesSteps.text(card, id).replace(",", "");
        return s.matches("-?[0-9.]+") ? new BigDecimal(s) : BigDecimal.ONE.negate();
    }

    private static String quantity(User u) {
        JsonObject position = u.getPositions().get("BTC_USDT_SWAP"); // read once: a reverse takes it away and puts it back
        return position == null ? null : position.get("quantity").getAsString();
    }

    /** The dialog now showing that holds the view. */
    private static Dialog dialogWith(int id) throws InterruptedException {
        FuturesSteps.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }
}
