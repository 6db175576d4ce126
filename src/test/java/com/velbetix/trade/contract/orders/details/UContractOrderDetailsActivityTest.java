/*
 * Opens a long with FuturesSteps.openLong. It then places and cancels a limit close order directly
 * on the server's exchange, so the history holds a filled opening order and a cancelled close
 * order. The page is scrolled to the order tabs and the tab labelled btr_history_order_pending is
 * selected; row then finds each kind of order row. The test checks the close row's zero profit and
 * its share card. It then opens the filled order's detail page and compares fee, value, fill,
 * prices and time with the server's order record. Tapping the fee must open an
 * OrderFeeDetailsDialog showing the same 65.01 USDT.
 */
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

/**
 * The filled order shows under the Futures tab's order history beside a cancelled close order (its profit 0);
 * the filled order's detail page shows its price, amounts, fee and time, and the fee opens its breakdown.
 */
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
            // The user's first order is the filled long, and its first fee entry is the 65.01 that
            // the detail page and fee dialog must show later.
            JsonObject order = demo.getOrders().get(0);
            JsonObject fee = order.getAsJsonArray("fees").get(0).getAsJsonObject();
            assertEquals("65.01", fee.get("amount").getAsString());
            // Elsewhere the same account puts 1 up for closing at 70000 (above the market, so it waits) and cancels it.
            String sid = server.getExchange().getSessions().keySet().iterator().next();
            JsonObject close = new JsonObject();
            close.addProperty("symbol", "BTC_USDT_SWAP");
            close.addProperty("type", "limit");
            close.addProperty("price", "70000");
            // A quantity of −1 with close set to true sells 1 of the long. At 70000, above the
            // market, it stays open until deleted.
            close.addProperty("quantity", "-1");
            close.addProperty("close", "true");
            // Both calls run while holding the exchange's monitor, so other code that synchronizes
            // on it cannot act between the place and the delete.
            synchronized (server.getExchange()) {
                JsonObject placed = server.getExchange().handle(new exchange.standin.Call("order", close, sid)).getAsJsonObject();
                JsonObject delete = new JsonObject();
                // The delete call uses the orderId returned by the order call.
                delete.addProperty("orderId", placed.get("orderId").getAsString());
                server.getExchange().handle(new exchange.standin.Call("order/delete", delete, sid));
            }

            TabLayout tabs = page.findViewById(R.id.includeTab);
            // Scrolled down to the order tabs, as a user does: the lists hold their rows while the pager scrolls
            // to the tab tapped, which it finishes as frames are drawn.
            ((View) tabs.getParent().getParent()).scrollTo(0, tabs.getTop());
            // Every tab whose text starts with that label is selected in turn, so the last match
            // ends up selected.
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (String.valueOf(tabs.getTabAt(i).getText()).startsWith(main.getString(R.string.btr_history_order_pending))) {
                    tabs.getTabAt(i).select();
                }
            }
            // Each poll draws three frames before searching, giving the pager and lists time to
            // lay out. The wait ends only when both an opening row and a closing row are shown.
            StandInStart.await(() -> {
                MarketFragmentTest.frames(main, 3);
                return row(page, false) != null && row(page, true) != null;
            });
            // The pattern accepts a zero profit with or without decimals, such as 0 USDT or 0.00
            // USDT.
            assertTrue(FuturesSteps.text(row(page, true), R.id.tv_profit).matches("0(\\.0+)? USDT"));
            FuturesSteps.shot(page, "UContractOrderDetailsActivity-history");
            // The close order's P&L card: its prices beside their words.
            row(page, true).findViewById(R.id.bt_share).performClick();
            // The share card opens as a popup window, so it is read from Robolectric's latest
            // popup rather than from the page.
            View card = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            // Checks that the closing-price label and the tv_contract_share_current value sit in
            // the same parent, that is, side by side.
            assertTrue(StandInStart.shownText(card, main.getString(R.string.btr_position_closing_price2)).getParent() == card.findViewById(R.id.tv_contract_share_current).getParent());
            FuturesSteps.shot(card.getRootView(), "UContractOrderDetailsActivity-share");
            org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

            row(page, false).performClick();
            UContractOrderDetailsActivity detail = FuturesSteps.next(UContractOrderDetailsActivity.class);
            View screen = detail.getWindow().getDecorView();
            FuturesSteps.idle(300);
            assertEquals("65.01 USDT", FuturesSteps.text(screen, R.id.tv_fee));
            // The deal value must equal the server's executedCost string exactly, followed by
            // USDT.
            assertEquals(order.get("executedCost").getAsString() + " USDT", FuturesSteps.text(screen, R.id.tv_deal_value));
            assertEquals("100.00%", FuturesSteps.text(screen, R.id.tv_deal_percent));
            assertEquals("70000 USDT", FuturesSteps.text(screen, R.id.btr_order_price));
            // A fill at 65010 may be shown as 65010 or 65,010, with or without trailing zeros.
            assertTrue(FuturesSteps.text(screen, R.id.tv_deal_price).matches("65,?010(\\.0+)? USDT"));
            assertTrue(FuturesSteps.text(screen, R.id.pending_detail_order_price).matches("65,?010(\\.0+)? USDT"));
            assertTrue(screen.findViewById(R.id.pending_detail_order_ammount).isShown());
            // Only the time part is fixed: the text must end in two-digit hours, minutes and
            // seconds.
            assertTrue(FuturesSteps.text(screen, R.id.tv_order_time).matches(".*[0-9]{2}:[0-9]{2}:[0-9]{2}"));
            FuturesSteps.shot(screen, "UContractOrderDetailsActivity-detail");

            FuturesSteps.tap(screen, R.string.btr_fee);
            FuturesSteps.idle(300);
            Dialog fees = ShadowDialog.getLatestDialog();
            assertTrue(fees instanceof OrderFeeDetailsDialog && fees.isShowing());
            assertEquals("65.01 USDT", FuturesSteps.text(fees.getWindow().getDecorView(), R.id.tv_fee));
            assertEquals("65.01 USDT", FuturesSteps.text(fees.getWindow().getDecorView(), R.id.tv_fee_value));
            assertTrue(StandInStart.shownText(fees.getWindow().getDecorView(), main.getString(R.string.btr_fee_in_usdt)) != null);
            FuturesSteps.shot(fees.getWindow().getDecorView(), "UContractOrderDetailsActivity-fees");
        } finally {
            server.close();
        }
    }

    /** The order history row shown of a close order or an opening one (its view carries the order). */
    private static View row(View v, boolean close) {
        // A match needs a CoinContractHistoryBean tag of the requested kind, a shown view, and a
        // lab_fee child. The search is depth-first in child order and returns null if no view
        // matches.
        if (v.getTag() instanceof CoinContractHistoryBean && ((CoinContractHistoryBean) v.getTag()).isClose() == close && v.isShown() && v.findViewById(R.id.lab_fee) != null) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = row(((ViewGroup) v).getChildAt(i), close);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
