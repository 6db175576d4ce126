/*
 * Places three resting limit buys through the UI against a StandInServer started for the test and
 * closed in finally, then cancels them. Ticking cb_ignor on the first confirm dialog turns
 * confirmation off, so the next two orders go straight to the server. The open-orders tab title
 * carries a count in parentheses, which is checked after each cancel step. At the end no USDT may
 * remain frozen.
 */
package com.velbetix.trade.spot.pend;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.trade.R;
import com.velbetix.trade.contract.widget.dialog.TokenConfirmationDialog;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import exchange.standin.StandInServer;
import exchange.standin.User;

import static com.velbetix.trade.spot.SpotTradeFragmentTest.confirm;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.demo;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.list;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.openTrade;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.order;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.row;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.settle;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.shot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The Trade tab's open orders: three resting limit orders (the confirm dialog turned off
 * from its checkbox after the first), one cancelled from its row, the rest by batch cancel.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class SpotCurrentOrderPendingListPresenterTest {

    @Test
    public void cancelOneFromItsRowThenTheRestByBatch() throws IOException {
        StandInServer server = StandInStart.start();
        try {
            MainActivity main = openTrade(server);
            User demo = demo(server);

            order(main, "60000", "0.001");
            ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.cb_ignor)).setChecked(true);
            confirm();
            StandInStart.await(() -> demo.getOrders().size() == 1);
            order(main, "59000", "0.001");
            // No confirm dialog follows this tap, and the order still reaches the account.
            assertFalse(ShadowDialog.getLatestDialog() instanceof TokenConfirmationDialog);
            StandInStart.await(() -> demo.getOrders().size() == 2);
            // order() first waits in ready, which also outlasts the button's guard after the
            // previous tap.
            order(main, "58000", "0.002");
            StandInStart.await(() -> demo.getOrders().size() == 3);
            // Settling gives the list time to pick up the third order before the tab is opened.
            settle();

            RecyclerView list = list(main, 1);
            TextView openTab = (TextView) ((TabLayout) main.findViewById(R.id.includeTab)).getTabAt(1).getCustomView();
            String open = main.getString(R.string.btr_current_order_pending);
            StandInStart.await(() -> openTab.getText().toString().equals(open + "(3)"));
            settle();
            shot("SpotCurrentOrderPendingListPresenter-open_orders", main);
            // The first row with a cancel button is used. The check does not care which order it
            // is, only that exactly one becomes cancelled.
            row(list, R.id.pending_cancel_tv).findViewById(R.id.pending_cancel_tv).performClick();
            StandInStart.await(() -> demo.getOrders().stream().filter(o -> "cancelled".equals(o.get("status").getAsString())).count() == 1);
            StandInStart.await(() -> openTab.getText().toString().equals(open + "(2)"));

            View batch = main.findViewById(R.id.tv_batch_cancel);
            assertEquals(View.VISIBLE, batch.getVisibility());
            batch.performClick();
            // Batch cancel still asks for confirmation, even though order confirmation is off.
            confirm();
            StandInStart.await(() -> demo.getOrders().stream().allMatch(o -> "cancelled".equals(o.get("status").getAsString())));
            StandInStart.await(() -> openTab.getText().toString().equals(open + "(0)"));
            // getOrDefault covers an account with no USDT entry. Either way a zero means every
            // frozen USDT was released.
            assertTrue(demo.getFrozen().getOrDefault("USDT", java.math.BigDecimal.ZERO).signum() == 0);
            shot("SpotCurrentOrderPendingListPresenter-cancelled", main);
        } finally {
            server.close();
        }
    }
}
