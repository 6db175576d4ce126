/*
 * Places four spot orders through the Trade tab on a local server: a buy at 60000, a sell at 63000
 * that fills, and resting sells at 70000 and 71000. It then opens PendindBillActivity from the
 * history icon and checks each page against the server's record of the orders and bills. The one
 * test runs in order: current orders with the side filter and batch cancel, order history after a
 * refresh, fills, and then the Bills tab with its account and coin filters. The helpers find a
 * page's view by fragment type, the server's bill for a coin, the row shown for that bill, and the
 * XRecyclerView inside a page.
 */
package com.velbetix.trade.activity.pend.v2;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.fund.FundSteps;
import com.velbetix.fund.bill.v2.BillV2Fragment;
import com.velbetix.lib.dialog.ChooseTokenDialog;
import com.velbetix.lib.utils.DataUtils;
import com.velbetix.trade.R;
import com.velbetix.trade.activity.pend.PendindBatchFragment;
import com.velbetix.trade.activity.pend.PendindHistoryFragmentNew;
import com.velbetix.trade.transaction.pending.OrderHistoryListFragment;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import exchange.standin.StandInServer;
import exchange.standin.User;

import static com.velbetix.trade.spot.SpotTradeFragmentTest.confirm;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.demo;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.openTrade;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.order;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.row;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.settle;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.shot;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The orders centre from the Trade tab's history icon: a resting buy and two sells under current
 * orders (the side filter set to sells keeps the sells only, and its batch cancel cancels them alone), a filled sell and the cancelled ones (at their cancel time) under the order history,
 * its fill under the fills, and the Bills tab beside them.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PendindBillActivityTest {

    @Test
    public void currentHistoryAndFillsOfTheOrdersPlaced() throws IOException {
        StandInServer server = StandInStart.start();
        try {
            // openTrade and demo come from SpotTradeFragmentTest; demo is the server-side user
            // whose orders and bills are checked throughout.
            MainActivity main = openTrade(server);
            User demo = demo(server);
            order(main, "60000", "0.001");
            // Each order is confirmed and then awaited on the server before the next one, so order
            // counts and positions stay predictable.
            confirm();
            StandInStart.await(() -> demo.getOrders().size() == 1);
            // Switches the form to sell; the three orders after this are all sells.
            main.findViewById(R.id.selector_trans_trade_sell_rbt).performClick();
            settle();
            order(main, "63000", "0.02");
            confirm();
            // getOrders() lists newest first: get(0) here is the 63000 sell, and get(3) further
            // down is the first order, the buy.
            StandInStart.await(() -> demo.getOrders().size() == 2 && "filled".equals(demo.getOrders().get(0).get("status").getAsString()));
            // The fill price is taken as the server recorded it, to find the fill on the fills
            // page later.
            String fillPrice = demo.getOrders().get(0).getAsJsonArray("fills").get(0).getAsJsonObject().get("price").getAsString();
            order(main, "70000", "0.001");
            confirm();
            StandInStart.await(() -> demo.getOrders().size() == 3);
            order(main, "71000", "0.001");
            confirm();
            StandInStart.await(() -> demo.getOrders().size() == 4);

            main.findViewById(R.id.widget_trade_filter_history_layt).performClick();
            // Waits for the start request that the history icon issues before the activity is
            // taken from StandInStart.next.
            StandInStart.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            PendindBillActivity centre = StandInStart.next(PendindBillActivity.class).get();
            settle();
            Fragment pend = centre.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof PendRecordFragment).findFirst().get();
            // The activity also has an include_tab view, so the lookup is scoped to the
            // PendRecordFragment's own view.
            TabLayout tabs = pend.requireView().findViewById(R.id.include_tab);
            assertEquals(3, tabs.getTabCount());
            View current = page(pend, PendindBatchFragment.class);
            // Both the resting buy (60000) and a resting sell (70000) must be listed before the
            // filter is used.
            StandInStart.await(() -> texts(current).contains("60000") && texts(current).contains("70000"));
            shot("PendindBillActivity-current", centre);
            // The filter: sells only.
            pend.requireView().findViewById(R.id.img_filter).performClick();
            // The filter opens as a PopupWindow, so its content view is taken from the application
            // shadow's latest popup.
            View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            row(filter.findViewById(R.id.rv_order_side), centre.getString(R.string.btr_sell)).performClick();
            FundSteps.shot("PendindBillActivity-filter", filter);
            filter.findViewById(R.id.tv_confirm).performClick();
            // The filter is proven by 60000 leaving the list while both sells stay.
            StandInStart.await(() -> texts(current).contains("70000") && texts(current).contains("71000") && !texts(current).contains("60000"));
            // Batch cancel under it (offered from two orders on) cancels the sells only: the resting sells go, the buy stays.
            StandInStart.await(() -> current.findViewById(R.id.tv_batch_cancel).isShown());
            FundSteps.click(current, R.id.tv_batch_cancel);
            confirm();
            // Exactly two cancelled orders means both sells and nothing else; the text check also
            // waits for the list to drop them.
            StandInStart.await(() -> demo.getOrders().stream().filter(o -> "cancelled".equals(o.get("status").getAsString())).count() == 2 && !texts(current).contains("70000"));
            // Index 3 is the oldest order, the buy, which must still be resting.
            assertEquals("accepted", demo.getOrders().get(3).get("status").getAsString());

            // Tab 1 of the fragment's tabs is the order history; tab 2 further down holds the
            // fills.
            tabs.getTabAt(1).select();
            View history = page(pend, PendindHistoryFragmentNew.class);
            StandInStart.await(() -> texts(history).contains("63000"));
            settle();
            shot("PendindBillActivity-history", centre);
            // Pulled to refresh (the page was loaded before the cancel), it lists the cancelled sells at the time they were cancelled.
            long cancelledAt = demo.getOrders().stream().filter(o -> "cancelled".equals(o.get("status").getAsString())).findFirst().get().get("updatedAt").getAsLong();
            // The refresh goes through the XRecyclerView found inside the page, which makes it
            // load again.
            xList(history).refresh();
            StandInStart.await(() -> texts(history).contains(org.apache.commons.lang.time.DateFormatUtils.format(cancelledAt, "MM-dd HH:mm:ss")));
            // The shown texts are passed as the assertion message, so a failure prints what the
            // page holds.
            assertFalse(texts(history), texts(history).contains(history.getContext().getString(R.string.btr_fee) + "()"));

            tabs.getTabAt(2).select();
            View fills = page(pend, OrderHistoryListFragment.class);
            StandInStart.await(() -> texts(fills).contains(fillPrice));
            settle();
            shot("PendindBillActivity-fills", centre);

            ((ViewPager) centre.findViewById(R.id.vp_content)).setCurrentItem(1);
            settle();
            assertEquals(centre.getString(R.string.btr_bills), ((TabLayout) centre.findViewById(R.id.include_tab)).getTabAt(1).getText().toString());
            // The Bills tab, on the trading account: the sell's fill as the stand-in booked it (BTC out, USDT in).
            View bills = centre.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof BillV2Fragment).findFirst().get().requireView();
            // The account picker opens as a dialog; the trade account is chosen because the spot
            // sell's bills are booked there.
            FundSteps.click(bills, R.id.tv_account_type);
            FundSteps.row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_chose), centre.getString(R.string.bmf_trade_account)).performClick();
            // Each expected row comes from the server's bill with the comment "spot sell" for that
            // coin.
            JsonObject btc = booked(demo, "BTC"), usdt = booked(demo, "USDT");
            // -0.02 is the whole 0.02 BTC of the 63000 sell.
            assertEquals("-0.02", btc.get("change_amount").getAsString());
            StandInStart.await(() -> bill(bills, btc) != null && bill(bills, usdt) != null);
            shot("PendindBillActivity-bills", centre);
            // The BTC bill's time under its word: the time the stand-in booked the fill, in local time.
            String at = FundSteps.localTime("yyyy-MM-dd HH:mm:ss", btc.get("createdAt").getAsString());
            assertTrue(texts(bill(bills, btc)), texts(bill(bills, btc)).contains(centre.getString(R.string.bcm_time) + " | " + at));
            // Its filter: the coin BTC keeps the BTC bill only.
            FundSteps.click(bills, R.id.img_filter);
            View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            FundSteps.click(menu, R.id.tv_coin_name);
            // Waits for both the coin chooser and its BTC row, since the coins may load after the
            // dialog shows.
            StandInStart.await(() -> ShadowDialog.getLatestDialog() instanceof ChooseTokenDialog
                    && FundSteps.row(ShadowDialog.getLatestDialog().findViewById(R.id.row_coin_rv), "BTC") != null);
            FundSteps.row(ShadowDialog.getLatestDialog().findViewById(R.id.row_coin_rv), "BTC").performClick();
            FundSteps.click(menu, R.id.tv_confirm);
            // The USDT bill leaving while the BTC bill stays proves the coin filter.
            StandInStart.await(() -> bill(bills, usdt) == null && bill(bills, btc) != null);
        } finally {
            server.close();
        }
    }

    /** The spot sell's bill of the coin in the stand-in's books. */
    private static JsonObject booked(User demo, String coin) {
        // findFirst().get() throws when the server holds no such bill, failing the test at once.
        return demo.getBills().stream().filter(b -> "spot sell".equals(b.get("comment").getAsString()) && coin.equals(b.get("symbol").getAsString())).findFirst().get();
    }

    /** The bill row showing the bill's coin and amount, as the app writes amounts. */
    private static View bill(View bills, JsonObject b) {
        RecyclerView list = bills.findViewById(R.id.coin_recycler);
        // Returns null while the list is not inflated, so await callers keep polling; the amount
        // is matched in the form DataUtils.formatThousand gives.
        return list == null ? null : FundSteps.row(list, b.get("symbol").getAsString(), DataUtils.formatThousand(b.get("change_amount").getAsString()));
    }

    private static com.jcodecraeer.xrecyclerview.XRecyclerView xList(View view) {
        // Depth-first search that returns the first XRecyclerView it meets, the view itself
        // included, or null when there is none.
        if (view instanceof com.jcodecraeer.xrecyclerview.XRecyclerView) {
            return (com.jcodecraeer.xrecyclerview.XRecyclerView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            com.jcodecraeer.xrecyclerview.XRecyclerView found = xList(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View page(Fragment pend, Class<?> type) {
        // The page may not be created or inflated yet when its tab is picked, so the test waits
        // for a fragment of that type with a view.
        StandInStart.await(() -> pend.getChildFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        // If several fragments match, the first in the child manager's list is used.
        return pend.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().requireView();
    }
}
