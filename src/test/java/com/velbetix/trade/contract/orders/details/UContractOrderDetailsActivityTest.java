package com.velbetix.trade.contract.orders.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.market.ui.market.v2.MarketFragmentTest;
import com.velbetix.trade.R;
import com.velbetix.trade.contract.FuturesSteps;
import com.velbetix.trade.contract.orders.bean.CoinContractHistoryBean;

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

/** Job 77: the filled order shows under the Futures tab's order history; its detail page shows the fill and the fee, and the fee opens its breakdown. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class UContractOrderDetailsActivityTest {

    @Test
    public void filledOrderShowsItsFillAndFeeBreakdown() throws Exception {
        StandInServer server = StandInStart.start();
        try {
            MainActivity main = FuturesSteps.futuresTab();
            User demo = FuturesSteps.openLong(main, server, false);
            View page = main.getWindow().getDecorView();
            JsonObject order = demo.getOrders().get(0);
            JsonObject fee = order.getAsJsonArray("fees").get(0).getAsJsonObject();
            assertEquals("0.06501", fee.get("amount").getAsString());

            TabLayout tabs = page.findViewById(R.id.includeTab);
            // Scrolled down to the order tabs, as a user does: the lists hold their rows while the pager scrolls
            // to the tab tapped, which it finishes as frames are drawn.
            ((View) tabs.getParent().getParent()).scrollTo(0, tabs.getTop());
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (String.valueOf(tabs.getTabAt(i).getText()).startsWith(main.getString(R.string.btr_history_order_pending))) {
                    tabs.getTabAt(i).select();
                }
            }
            StandInStart.await(() -> {
                MarketFragmentTest.frames(main, 3);
                return row(page) != null;
            });
            FuturesSteps.shot(page, "job77-history");

            row(page).performClick();
            UContractOrderDetailsActivity detail = FuturesSteps.next(UContractOrderDetailsActivity.class);
            View screen = detail.getWindow().getDecorView();
            FuturesSteps.idle(300);
            assertEquals("0.06501 USDT", FuturesSteps.text(screen, R.id.tv_fee));
            assertEquals(order.get("executedCost").getAsString() + " USDT", FuturesSteps.text(screen, R.id.tv_deal_value));
            assertEquals("100.00%", FuturesSteps.text(screen, R.id.tv_deal_percent));
            assertTrue(screen.findViewById(R.id.pending_detail_order_ammount).isShown());
            FuturesSteps.shot(screen, "job77-detail");

            screen.findViewById(R.id.lab_fee).performClick();
            FuturesSteps.idle(300);
            Dialog fees = ShadowDialog.getLatestDialog();
            assertTrue(fees instanceof OrderFeeDetailsDialog && fees.isShowing());
            assertEquals("0.06501 USDT", FuturesSteps.text(fees.getWindow().getDecorView(), R.id.tv_fee));
            assertEquals("0.06501 USDT", FuturesSteps.text(fees.getWindow().getDecorView(), R.id.tv_fee_value));
            FuturesSteps.shot(fees.getWindow().getDecorView(), "job77-fees");
        } finally {
            server.close();
        }
    }

    /** The order history row shown (its view carries the order). */
    private static View row(View v) {
        if (v.getTag() instanceof CoinContractHistoryBean && v.isShown() && v.findViewById(R.id.lab_fee) != null) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = row(((ViewGroup) v).getChildAt(i));
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
