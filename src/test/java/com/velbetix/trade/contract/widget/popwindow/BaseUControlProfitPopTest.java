package com.velbetix.trade.contract.widget.popwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.lib.model.BaseUStopProfitBean;
import com.velbetix.trade.R;
import com.velbetix.trade.contract.FuturesSteps;
import com.velbetix.trade.widget.adapter.MultiltemRecyclerExpandTradeBaseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import exchange.standin.StandInServer;
import exchange.standin.User;

/** A take-profit set on a long shows under its card, is modified (its amount) and cancelled there; a stop-loss above the market is refused. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class BaseUControlProfitPopTest {

    @Test
    public void takeProfitIsSetShownModifiedAndCancelled() throws Exception {
        StandInServer server = StandInStart.start();
        try {
            MainActivity main = FuturesSteps.futuresTab();
            User demo = FuturesSteps.openLong(main, server, false);
            View page = main.getWindow().getDecorView();
            // A second long of 1 adds to the position: 2 to take profit on, once its card shows them (the pop's 100% is the card's size).
            FuturesSteps.await(() -> !size(page).isEmpty());
            String one = size(page);
            ((TextView) FuturesSteps.limitForm(page).findViewById(R.id.edit_price)).setText("70000");
            ((TextView) FuturesSteps.limitForm(page).findViewById(R.id.edit_num)).setText("1");
            FuturesSteps.buy(page);
            FuturesSteps.await(() -> "2".equals(demo.getPositions().get("BTC_USDT_SWAP").get("quantity").getAsString()) && !size(page).isEmpty() && !one.equals(size(page)));

            View pop = open(page);
            FuturesSteps.tap(pop, R.string.btr_stop_loss);
            trigger(pop, "90000");
            // A long's stop-loss must lie below the price: the notice says so, and Confirm can't be tapped.
            assertFalse(pop.findViewById(R.id.bt_trade).isEnabled());
            assertEquals("The stop-loss trigger price must be lower than the current price", FuturesSteps.text(pop, R.id.tv_expect_rate));

            FuturesSteps.tap(pop, R.string.btr_stop_profit);
            // A rate typed in rate mode and then cleared leaves no trigger: Confirm asks for one and sends nothing.
            android.widget.CompoundButton rate = pop.findViewById(R.id.cview_trigger_price).findViewById(R.id.cb_rate);
            rate.setChecked(true);
            trigger(pop, "10");
            FuturesSteps.tap(pop, R.string.btr_percent_100);
            trigger(pop, "");
            FuturesSteps.tap(pop, R.string.bcm_confirm);
            FuturesSteps.await(() -> main.getString(R.string.btr_input_trigger_price).equals(FuturesSteps.toast()));
            assertTrue(plan(demo) == null);
            rate.setChecked(false);
            trigger(pop, "90000");
            FuturesSteps.tap(pop, R.string.btr_percent_100);
            FuturesSteps.shot(pop.getRootView(), "BaseUControlProfitPop-take-profit");
            FuturesSteps.tap(pop, R.string.bcm_confirm);
            StandInStart.await(() -> plan(demo) != null);
            JsonObject tp = plan(demo);
            assertEquals("take-profit", tp.get("type").getAsString());
            assertEquals("sell", tp.get("side").getAsString());
            assertEquals("2", tp.get("quantity").getAsString());
            assertEquals(demo.getPositions().get("BTC_USDT_SWAP").get("id").getAsString(), tp.get("positionId").getAsString());
            // The TP/SL row sits under the position's card, shown at once by the stand-in's push: the list is scrolled down to it.
            FuturesSteps.idle(1500);
            scrolled(page);
            FuturesSteps.idle(200);
            assertNotNull(cancelButton(page));
            View tpRow = row(cancelButton(page));
            assertEquals("90000", FuturesSteps.text(tpRow, R.id.tv_trigger).replace(",", "").replaceAll("\\.0+$", ""));
            // The row reads trigger, amount and expected P&L beside their words, Modify beside Cancel order.
            assertEquals("Trigger price(USDT)", FuturesSteps.row(tpRow, R.id.tv_trigger).get(0));
            assertTrue(FuturesSteps.row(tpRow, R.id.tv_contract).get(0).startsWith("Order amount("));
            assertEquals("Estimated PnL(USDT)", FuturesSteps.row(tpRow, R.id.tv_expected_profit).get(0));
            assertEquals(java.util.Arrays.asList("Modify", "Cancel order"), FuturesSteps.row(tpRow, R.id.pending_cancel_tv));
            FuturesSteps.shot(page, "BaseUControlProfitPop-position-tpsl");
            FuturesSteps.shot(row(cancelButton(page)), "BaseUControlProfitPop-tpsl-row");

            // The row's Modify opens the take-profit with its trigger; an amount of 1 sent, the stand-in's
            // take-profit closes half the position and the row shows it.
            FuturesSteps.tap(row(cancelButton(page)), R.string.btr_modify);
            FuturesSteps.idle(300);
            View change = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            assertEquals("90000", ((TextView) change.findViewById(R.id.cview_trigger_price).findViewById(R.id.edit_price)).getText().toString().replace(",", "").replaceAll("\\.0+$", ""));
            // With no amount typed it expects the profit of the take-profit's own 2: (90000 - 65010) x 2.
            assertTrue(FuturesSteps.text(change, R.id.tv_expect_profit), FuturesSteps.text(change, R.id.tv_expect_profit).startsWith("49980.0000USDT"));
            ((TextView) change.findViewById(R.id.edit_stop_num).findViewById(R.id.edit_num)).setText("1");
            FuturesSteps.shot(change.getRootView(), "BaseUControlProfitPop-take-profit-modify");
            FuturesSteps.tap(change, R.string.bcm_confirm);
            FuturesSteps.await(() -> "1".equals(tp.get("quantity").getAsString()) && !change.isAttachedToWindow());
            assertEquals("untriggered", tp.get("status").getAsString());
            // The stand-in's push shows the new amount at once, well before the list's own 10 s refresh.
            FuturesSteps.idle(1500);
            View modified = row(cancelButton(page));
            assertEquals(0, java.math.BigDecimal.ONE.compareTo(new java.math.BigDecimal(FuturesSteps.text(modified, R.id.tv_contract).replace(",", ""))));
            FuturesSteps.shot(modified, "BaseUControlProfitPop-tpsl-row-modified");

            FuturesSteps.tap(row(cancelButton(page)), R.string.btr_cancel_order);
            StandInStart.await(() -> "cancelled".equals(tp.get("status").getAsString()));
            StandInStart.await(() -> cancelButton(page) == null);
        } finally {
            server.close();
        }
    }

    private static View open(View page) throws InterruptedException {
        FuturesSteps.tap(FuturesSteps.find(page, null, R.id.cl_parent), R.string.btr_stop_profit_loss);
        FuturesSteps.idle(300);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void trigger(View pop, String price) throws InterruptedException {
        ((TextView) pop.findViewById(R.id.cview_trigger_price).findViewById(R.id.edit_price)).setText(price);
        FuturesSteps.idle(100);
    }

    private static JsonObject plan(User u) {
        return u.getOrders().stream().filter(o -> "untriggered".equals(o.get("status").getAsString()) || "cancelled".equals(o.get("status").getAsString()))
                .filter(o -> o.has("triggerValue")).findFirst().orElse(null);
    }

    private static View row(View v) {
        while (v.findViewById(R.id.tv_trigger) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The position size its card shows. */
    private static String size(View page) {
        View v = FuturesSteps.find(page, null, R.id.pending_amoun_tv);
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    /** The cancel button of the TP/SL row shown under the position card. */
    private static View cancelButton(View v) {
        if (v.getId() == R.id.pending_cancel_tv && v.isShown() && v.getTag() instanceof BaseUStopProfitBean) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = cancelButton(((ViewGroup) v).getChildAt(i));
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static boolean scrolled(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof MultiltemRecyclerExpandTradeBaseAdapter && v.isShown()) {
            ((RecyclerView) v).scrollToPosition(((RecyclerView) v).getAdapter().getItemCount() - 1);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                scrolled(((ViewGroup) v).getChildAt(i));
            }
        }
        return true;
    }
}
