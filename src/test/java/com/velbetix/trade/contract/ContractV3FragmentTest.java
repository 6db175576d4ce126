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
import org.robolectric.shadows.ShadowToast;

import exchange.standin.StandInServer;

/** Job 71: Futures, logged in: a limit long below the market is confirmed, reaches the stand-in and shows among the open orders; an empty amount is refused. */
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
            View page = main.getWindow().getDecorView();
            FuturesSteps.idle(1000);
            ((TextView) page.findViewById(R.id.edit_price)).setText("64000");
            ((TextView) page.findViewById(R.id.edit_num)).setText("");
            page.findViewById(R.id.c_trade_portrait_buy).performClick();
            FuturesSteps.idle(300);
            assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), ShadowToast.getTextOfLatestToast() != null);
            assertTrue(orders(server).isEmpty());

            ((TextView) page.findViewById(R.id.edit_num)).setText("2");
            page.findViewById(R.id.c_trade_portrait_buy).performClick();
            FuturesSteps.idle(300);
            Dialog confirm = ShadowDialog.getLatestDialog();
            FuturesSteps.shot(confirm.getWindow().getDecorView(), "job71-order-confirm");
            confirm.findViewById(R.id.tv_ok).performClick();
            FuturesSteps.await(() -> !orders(server).isEmpty());
            JsonObject order = orders(server).get(0);
            assertEquals("64000", order.get("price").getAsString());
            assertEquals("2", order.get("quantity").getAsString());
            assertEquals("buy", order.get("side").getAsString());
            assertEquals("accepted", order.get("status").getAsString());
            FuturesSteps.await(() -> FuturesSteps.texts(page).stream().anyMatch(t -> t.replace("\n", " ").contains("orders(1)")));
            FuturesSteps.shot(page, "job71-open-order");
        } finally {
            server.close();
        }
    }

    private static List<JsonObject> orders(StandInServer server) {
        return server.getExchange().getUsers().values().iterator().next().getOrders();
    }
}
