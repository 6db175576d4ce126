package com.velbetix.trade.contract_u.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.market.ui.market.v2.MarketFragmentTest;
import com.velbetix.trade.R;
import com.velbetix.trade.contract.FuturesSteps;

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

/** Three resting limit orders show under Open orders (the list shows two at a time, its tab counts three); one row's cancel button cancels it at the stand-in and frees its margin, and the list and its count keep the other two; a row's Modify changes its order's price and amount (and margin); "Cancel all" cancels those two. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class UContractCurrentPendingModelTest {

    @Test
    public void openOrdersAreCancelledByRowThenAll() throws Exception {
        StandInServer server = StandInStart.start();
        try {
            MainActivity main = FuturesSteps.loggedIn();
            View page = main.getWindow().getDecorView();
            User demo = server.getExchange().getUsers().values().iterator().next();
            for (String price : new String[] {"4000", "4100", "4200"}) {
                int before = demo.getOrders().size();
                ((TextView) FuturesSteps.limitForm(page).findViewById(R.id.edit_price)).setText(price);
                ((TextView) FuturesSteps.limitForm(page).findViewById(R.id.edit_num)).setText("1");
                FuturesSteps.buy(page);
                FuturesSteps.await(() -> demo.getOrders().size() == before + 1);
            }
            TabLayout tabs = page.findViewById(R.id.includeTab);
            // Scrolled down to the order tabs, as a user does, and the tab tapped: the lists hold their rows while
            // the pager scrolls to it, which it finishes as frames are drawn.
            ((View) tabs.getParent().getParent()).scrollTo(0, tabs.getTop());
            tabs.getTabAt(1).select();
            // The list's height shows two rows at a time; its tab counts all three.
            StandInStart.await(() -> {
                MarketFragmentTest.frames(main, 3);
                return cancelButtons(page).size() >= 2 && tabs.getTabAt(1).getText().toString().endsWith("(3)");
            });
            FuturesSteps.shot(page, "UContractCurrentPendingModel-open-orders");

            JsonObject newest = demo.getOrders().get(0);
            Thread.sleep(350);
            cancelButtons(page).get(0).performClick();
            StandInStart.await(() -> "cancelled".equals(newest.get("status").getAsString()));
            StandInStart.await(() -> main.getString(R.string.btr_cancel_order_success).equals(FuturesSteps.toast()));
            StandInStart.await(() -> cancelButtons(page).size() == 2 && tabs.getTabAt(1).getText().toString().endsWith("(2)"));
            assertEquals("accepted", demo.getOrders().get(1).get("status").getAsString());
            // The two left still hold their margin, the cancelled one's is freed.
            java.math.BigDecimal held = new java.math.BigDecimal(demo.getOrders().get(1).get("fz").getAsString())
                    .add(new java.math.BigDecimal(demo.getOrders().get(2).get("fz").getAsString()));
            assertEquals(0, held.compareTo(demo.getFrozen().get("USDT")));

            // A row's Modify opens its order; a new price and amount sent and confirmed, the stand-in's order rests
            // at them with the margin they take (at 10X: 3950 × 2 / 10 = 790), and the row shows them.
            View modifyButton = modifyButtons(page).get(0);
            JsonObject changed = demo.getOrders().stream().filter(o -> number(row(modifyButton), R.id.pending_price_tv).compareTo(o.get("price").getAsBigDecimal()) == 0).findFirst().get();
            modifyButton.performClick();
            com.velbetix.trade.contract.orders.ModifyFutureOrderActivity modify = FuturesSteps.next(com.velbetix.trade.contract.orders.ModifyFutureOrderActivity.class);
            View form = modify.getWindow().getDecorView();
            // The page shows the order, and the mark price that its confirmation reads.
            FuturesSteps.await(() -> FuturesSteps.text(form, R.id.orderPriceView).length() > 0 && FuturesSteps.texts(form.findViewById(R.id.markPriceView)).size() == 2);
            assertEquals(0, changed.get("price").getAsBigDecimal().compareTo(new java.math.BigDecimal(FuturesSteps.text(form, R.id.orderPriceView))));
            assertTrue(StandInStart.shownText(form, main.getString(R.string.btr_order_price)).getParent() == form.findViewById(R.id.orderPriceView).getParent());
            ((TextView) form.findViewById(R.id.orderPriceView)).setText("3950");
            ((TextView) form.findViewById(R.id.orderAmountView)).setText("2");
            FuturesSteps.shot(form, "UContractCurrentPendingModel-modify-order");
            android.app.Dialog before = ShadowDialog.getLatestDialog();
            form.findViewById(R.id.modifyButton).performClick();
            FuturesSteps.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
            FuturesSteps.await(() -> "3950".equals(changed.get("price").getAsString()) && modify.isFinishing());
            assertEquals("2", changed.get("quantity").getAsString());
            assertEquals("accepted", changed.get("status").getAsString());
            assertEquals(0, new java.math.BigDecimal("790").compareTo(changed.get("fz").getAsBigDecimal()));
            java.math.BigDecimal frozen = new java.math.BigDecimal(demo.getOrders().get(1).get("fz").getAsString())
                    .add(new java.math.BigDecimal(demo.getOrders().get(2).get("fz").getAsString()));
            assertEquals(0, frozen.compareTo(demo.getFrozen().get("USDT")));
            StandInStart.await(() -> modifyButtons(page).stream().map(b -> row(b)).anyMatch(r ->
                    new java.math.BigDecimal("3950").compareTo(number(r, R.id.pending_price_tv)) == 0 && new java.math.BigDecimal("2").compareTo(number(r, R.id.pending_amoun_tv)) == 0));
            FuturesSteps.shot(page, "UContractCurrentPendingModel-modified-order");

            // "Cancel all" shows with two open orders on the all-orders view; confirmed, the stand-in holds none.
            View cancelAll = page.findViewById(R.id.tv_batch_cancel_order);
            StandInStart.await(cancelAll::isShown);
            cancelAll.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
            StandInStart.await(() -> demo.getOrders().stream().allMatch(o -> "cancelled".equals(o.get("status").getAsString())));
            StandInStart.await(() -> cancelButtons(page).isEmpty() && !cancelAll.isShown());
            assertTrue(tabs.getTabAt(1).getText().toString().endsWith("(0)"));
            assertEquals(0, java.math.BigDecimal.ZERO.compareTo(demo.getFrozen().getOrDefault("USDT", java.math.BigDecimal.ZERO)));
        } finally {
            server.close();
        }
    }

    /** The modify buttons of the order rows on screen. */
    private static java.util.List<View> modifyButtons(View page) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        page.findViewsWithText(found, page.getContext().getString(R.string.btr_modify), View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> v.getId() != R.id.pending_modify_tv || !v.isShown());
        return found;
    }

    /** The order row that holds the view. */
    private static View row(View v) {
        while (v.findViewById(R.id.pending_price_tv) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** A number the row shows (grouped by commas). */
    private static java.math.BigDecimal number(View row, int id) {
        return new java.math.BigDecimal(FuturesSteps.text(row, id).replace(",", ""));
    }

    /** The cancel buttons of the order rows on screen. */
    private static java.util.List<View> cancelButtons(View page) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        page.findViewsWithText(found, page.getContext().getString(R.string.btr_cancel_order), View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> v.getId() != R.id.pending_cancel_tv || !v.isShown());
        return found;
    }
}
