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

/** Job 76: three resting limit orders show under Open orders; one row's cancel button cancels it at the stand-in and frees its margin, and the list and its count keep the other two; "Cancel all" cancels those two. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class UContractCurrentPendingModelTest {

    @Test
    public void openOrdersAreCancelledByRowThenAll() throws Exception {
        StandInServer server = StandInStart.start();
        try {
            MainActivity main = FuturesSteps.futuresTab();
            main.findViewById(R.id.main_btn_funds).performClick();
            StandInStart.logIn("demo@example.com", "Demo1234");
            main.findViewById(com.velbetix.app.R.id.main_btn_contract).performClick();
            View page = main.getWindow().getDecorView();
            FuturesSteps.idle(1000);
            User demo = server.getExchange().getUsers().values().iterator().next();
            for (String price : new String[] {"40000", "41000", "42000"}) {
                int before = demo.getOrders().size();
                ((TextView) FuturesSteps.limitForm(page).findViewById(R.id.edit_price)).setText(price);
                ((TextView) FuturesSteps.limitForm(page).findViewById(R.id.edit_num)).setText("1");
                Thread.sleep(350); // the order button ignores a second tap within 300 ms
                page.findViewById(R.id.c_trade_portrait_buy).performClick();
                FuturesSteps.idle(300);
                ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
                StandInStart.await(() -> demo.getOrders().size() == before + 1);
            }
            TabLayout tabs = page.findViewById(R.id.includeTab);
            // Scrolled down to the order tabs, as a user does, and the tab tapped: the lists hold their rows while
            // the pager scrolls to it, which it finishes as frames are drawn.
            ((View) tabs.getParent().getParent()).scrollTo(0, tabs.getTop());
            tabs.getTabAt(1).select();
            StandInStart.await(() -> {
                MarketFragmentTest.frames(main, 3);
                return cancelButtons(page).size() == 3;
            });
            assertTrue(tabs.getTabAt(1).getText().toString().endsWith("(3)"));
            FuturesSteps.shot(page, "job76-open-orders");

            JsonObject newest = demo.getOrders().get(0);
            Thread.sleep(350);
            cancelButtons(page).get(0).performClick();
            StandInStart.await(() -> "cancelled".equals(newest.get("status").getAsString()));
            StandInStart.await(() -> main.getString(R.string.btr_cancel_order_success).equals(FuturesSteps.toast()));
            StandInStart.await(() -> cancelButtons(page).size() == 2);
            assertEquals("accepted", demo.getOrders().get(1).get("status").getAsString());
            assertTrue(tabs.getTabAt(1).getText().toString().endsWith("(2)"));
            // The two left still hold their margin, the cancelled one's is freed.
            java.math.BigDecimal held = new java.math.BigDecimal(demo.getOrders().get(1).get("fz").getAsString())
                    .add(new java.math.BigDecimal(demo.getOrders().get(2).get("fz").getAsString()));
            assertEquals(0, held.compareTo(demo.getFrozen().get("USDT")));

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

    /** The cancel buttons of the order rows on screen. */
    private static java.util.List<View> cancelButtons(View page) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        page.findViewsWithText(found, page.getContext().getString(R.string.btr_cancel_order), View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> v.getId() != R.id.pending_cancel_tv || !v.isShown());
        return found;
    }
}
