package com.velbetix.trade.spot.pend;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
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

import static com.velbetix.trade.spot.SpotTradeFragmentTest.input;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.logIn;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.settle;
import static com.velbetix.trade.spot.SpotTradeFragmentTest.shot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 66: the Trade tab's open orders: three resting limit orders (the confirm dialog turned off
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
            MainActivity main = StandInStart.main();
            main.findViewById(com.velbetix.app.R.id.main_btn_trade).performClick();
            settle();
            User demo = logIn(main, server);

            order(main, "60000", "0.001");
            Dialog confirm = ShadowDialog.getLatestDialog();
            ((CheckBox) confirm.findViewById(R.id.cb_ignor)).setChecked(true);
            confirm.findViewById(R.id.tv_ok).performClick();
            StandInStart.await(() -> demo.getOrders().size() == 1);
            order(main, "59000", "0.001");
            assertFalse(ShadowDialog.getLatestDialog() instanceof TokenConfirmationDialog);
            StandInStart.await(() -> demo.getOrders().size() == 2);
            order(main, "58000", "0.002");
            StandInStart.await(() -> demo.getOrders().size() == 3);
            settle();

            TabLayout tabs = main.findViewById(R.id.includeTab);
            tabs.getTabAt(1).select();
            ((AppBarLayout) main.findViewById(R.id.app_bar_layout_)).setExpanded(false, false);
            TextView openTab = (TextView) tabs.getTabAt(1).getCustomView();
            String open = main.getString(R.string.btr_current_order_pending);
            StandInStart.await(() -> openTab.getText().toString().equals(open + "(3)"));
            RecyclerView list = main.findViewById(R.id.spot_pend_list);
            settle();
            shot("job66_open_orders", main);
            View cancel = null;
            for (int i = 0; i < list.getChildCount() && cancel == null; i++) {
                cancel = list.getChildAt(i).findViewById(R.id.pending_cancel_tv);
            }
            cancel.performClick();
            StandInStart.await(() -> demo.getOrders().stream().filter(o -> "cancelled".equals(o.get("status").getAsString())).count() == 1);
            StandInStart.await(() -> openTab.getText().toString().equals(open + "(2)"));

            View batch = main.findViewById(R.id.tv_batch_cancel);
            assertEquals(View.VISIBLE, batch.getVisibility());
            batch.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
            StandInStart.await(() -> demo.getOrders().stream().allMatch(o -> "cancelled".equals(o.get("status").getAsString())));
            StandInStart.await(() -> openTab.getText().toString().equals(open + "(0)"));
            assertTrue(demo.getFrozen().getOrDefault("USDT", java.math.BigDecimal.ZERO).signum() == 0);
            shot("job66_cancelled", main);
        } finally {
            server.close();
        }
    }

    /** Fills and sends the form once the app has its answer to the order before (its progress dialog closed). */
    private static void order(MainActivity main, String price, String amount) {
        StandInStart.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        try {
            Thread.sleep(350); // the order button drops a second tap within 300 ms
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        input(main, R.id.widget_trans_portrait_strategy_limit_price_ti_wv).setText(price);
        input(main, R.id.widget_trans_portrait_strategy_limit_num_ti_wv).setText(amount);
        main.findViewById(R.id.weight_trade_trans_portrait_trade_tv).performClick();
    }
}
