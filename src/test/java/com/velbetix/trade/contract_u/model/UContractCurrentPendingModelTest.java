package com.velbetix.trade.contract_u.model;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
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

/** Job 76: a resting limit order shows under Current orders; its cancel button cancels it at the stand-in and the list empties. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class UContractCurrentPendingModelTest {

    @Test
    public void openOrderIsCancelled() throws Exception {
        StandInServer server = StandInStart.start();
        try {
            MainActivity main = FuturesSteps.futuresTab();
            main.findViewById(R.id.main_btn_funds).performClick();
            StandInStart.logIn("demo@example.com", "Demo1234");
            main.findViewById(com.velbetix.app.R.id.main_btn_contract).performClick();
            View page = main.getWindow().getDecorView();
            FuturesSteps.idle(1000);
            User demo = server.getExchange().getUsers().values().iterator().next();

            ((TextView) FuturesSteps.limitForm(page).findViewById(R.id.edit_price)).setText("40000");
            ((TextView) FuturesSteps.limitForm(page).findViewById(R.id.edit_num)).setText("1");
            page.findViewById(R.id.c_trade_portrait_buy).performClick();
            FuturesSteps.idle(300);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
            FuturesSteps.await(() -> demo.getOrders().size() == 1);
            TabLayout tabs = page.findViewById(R.id.includeTab);
            tabs.getTabAt(1).select();
            FuturesSteps.await(() -> page.findViewById(R.id.pending_cancel_tv) != null && page.findViewById(R.id.pending_cancel_tv).isShown());
            FuturesSteps.shot(page, "job76-open-order");

            page.findViewById(R.id.pending_cancel_tv).performClick();
            JsonObject order = demo.getOrders().get(0);
            FuturesSteps.await(() -> "cancelled".equals(order.get("status").getAsString()));
            FuturesSteps.await(() -> main.getString(R.string.btr_cancel_order_success).equals(FuturesSteps.toast()));
            FuturesSteps.await(() -> page.findViewById(R.id.pending_cancel_tv) == null || !page.findViewById(R.id.pending_cancel_tv).isShown());
            assertEquals(0, demo.getFrozen().getOrDefault("USDT", java.math.BigDecimal.ZERO).signum());
        } finally {
            server.close();
        }
    }
}
