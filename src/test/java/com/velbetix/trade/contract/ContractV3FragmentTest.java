package com.velbetix.trade.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.trade.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import exchange.standin.StandInServer;

/** Job 71: Futures, logged in: a limit long below the market is confirmed, reaches the stand-in and shows among the open orders, then a trigger order picked from the order types; an empty amount is refused. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class ContractV3FragmentTest {

    @Test
    public void limitOrderIsConfirmedAndListedAsOpen() throws Exception {
        StandInServer server = StandInStart.start();
        try {
            MainActivity main = FuturesSteps.futuresTab();
            main.findViewById(R.id.main_btn_funds).performClick();
            StandInStart.logIn("demo@example.com", "Demo1234");
            main.findViewById(com.velbetix.app.R.id.main_btn_contract).performClick();
            View page = main.getWindow().getDecorView();
            FuturesSteps.idle(1000);
            ((TextView) FuturesSteps.limitForm(page).findViewById(R.id.edit_price)).setText("40000");
            ((TextView) FuturesSteps.limitForm(page).findViewById(R.id.edit_num)).setText("");
            String before = FuturesSteps.toast();
            page.findViewById(R.id.c_trade_portrait_buy).performClick();
            // ToastUtils shows every notice in the same toast: its text changes. An empty amount counts as 0, under the pair's minimum.
            StandInStart.await(() -> FuturesSteps.toast() != null && !FuturesSteps.toast().equals(before));
            assertTrue(FuturesSteps.toast(), FuturesSteps.toast().startsWith(main.getString(R.string.bcm_min_investment)));
            assertTrue(orders(server).isEmpty());

            ((TextView) FuturesSteps.limitForm(page).findViewById(R.id.edit_num)).setText("1");
            page.findViewById(R.id.c_trade_portrait_buy).performClick();
            FuturesSteps.idle(300);
            Dialog confirm = ShadowDialog.getLatestDialog();
            FuturesSteps.shot(confirm.getWindow().getDecorView(), "job71-order-confirm");
            confirm.findViewById(R.id.tv_ok).performClick();
            StandInStart.await(() -> !orders(server).isEmpty());
            JsonObject order = orders(server).get(0);
            assertEquals("40000", order.get("price").getAsString());
            assertEquals("1", order.get("quantity").getAsString());
            assertEquals("buy", order.get("side").getAsString());
            assertEquals("accepted", order.get("status").getAsString());
            // A list off screen keeps its old rows and count: the user opens the Open orders tab.
            ((com.google.android.material.tabs.TabLayout) page.findViewById(R.id.includeTab)).getTabAt(1).select();
            StandInStart.await(() -> FuturesSteps.texts(page).stream().anyMatch(t -> t.replace("\n", " ").contains("orders(1)")));
            FuturesSteps.shot(page, "job71-open-order");

            // A trigger (plan) order, picked from the order types: it rests untriggered at the stand-in and joins the open orders.
            page.findViewById(R.id.tv_pend_type_select).performClick();
            FuturesSteps.idle(300);
            View types = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            types.findViewsWithText(found, main.getString(R.string.btr_plan_order), View.FIND_VIEWS_WITH_TEXT);
            View row = found.get(0);
            while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
                row = (View) row.getParent();
            }
            row.performClick();
            FuturesSteps.idle(500);
            View plan = shown(page, com.velbetix.trade.contract_coin.widget.ContractPlanWidgetView.class);
            ((TextView) plan.findViewById(R.id.edit_ll_touch_off_price)).setText("60000");
            ((TextView) plan.findViewById(R.id.edit_price)).setText("59000");
            ((TextView) plan.findViewById(R.id.edit_num)).setText("2");
            Thread.sleep(350); // the order button ignores a second tap within 300 ms
            page.findViewById(R.id.c_trade_portrait_buy).performClick();
            FuturesSteps.idle(300);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
            StandInStart.await(() -> orders(server).size() == 2);
            JsonObject trigger = orders(server).get(0);
            assertEquals("trigger-limit", trigger.get("type").getAsString());
            assertEquals("60000", trigger.get("triggerValue").getAsString());
            assertEquals("59000", trigger.get("price").getAsString());
            assertEquals("untriggered", trigger.get("status").getAsString());
            StandInStart.await(() -> FuturesSteps.texts(page).stream().anyMatch(t -> t.replace("\n", " ").contains("orders(2)")));
        } finally {
            server.close();
        }
    }

    /** The first view of the type shown under v. */
    private static View shown(View v, Class<?> type) {
        if (type.isInstance(v) && v.isShown()) {
            return v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View f = shown(((android.view.ViewGroup) v).getChildAt(i), type);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    private static List<JsonObject> orders(StandInServer server) {
        return server.getExchange().getUsers().values().iterator().next().getOrders();
    }
}
