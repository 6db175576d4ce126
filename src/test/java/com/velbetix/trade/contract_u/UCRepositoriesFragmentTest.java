package com.velbetix.trade.contract_u;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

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

/** Job 73: a filled long shows under Positions; reverse turns it into a short, flash close closes it at the market. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class UCRepositoriesFragmentTest {

    @Test
    public void positionIsReversedThenFlashClosed() throws Exception {
        StandInServer server = StandInStart.start();
        try {
            // At 20X a limit long of 1 above the market fits the balance, fills at once and opens a position.
            MainActivity main = FuturesSteps.futuresTab();
            User demo = FuturesSteps.openLong(main, server, false);
            View page = main.getWindow().getDecorView();
            FuturesSteps.await(() -> "1".equals(quantity(demo)));
            FuturesSteps.await(() -> shown(page, R.id.bt_open_reverse) && main.getString(R.string.btr_long2).equals(FuturesSteps.text(page, R.id.pending_type_tv)));
            FuturesSteps.shot(page, "job73-position-long");

            page.findViewById(R.id.bt_open_reverse).performClick();
            Dialog reverse = dialogWith(R.id.tv_real_title);
            reverse.findViewById(R.id.tv_ok).performClick();
            FuturesSteps.await(() -> "-1".equals(quantity(demo)));
            FuturesSteps.await(() -> main.getString(R.string.btr_short2).equals(FuturesSteps.text(page, R.id.pending_type_tv)));
            FuturesSteps.shot(page, "job73-position-reversed");

            page.findViewById(R.id.bt_control).performClick();
            dialogWith(R.id.tv_force_close_price).findViewById(R.id.btn_pop_ass).performClick();
            FuturesSteps.await(() -> demo.getPositions().isEmpty());
            FuturesSteps.await(() -> !shown(page, R.id.bt_control));
            assertTrue(demo.getOrders().stream().allMatch(o -> "filled".equals(o.get("status").getAsString())));
            assertEquals(4, demo.getOrders().size());
        } finally {
            server.close();
        }
    }

    private static String quantity(User u) {
        return u.getPositions().containsKey("BTC_USDT_SWAP") ? u.getPositions().get("BTC_USDT_SWAP").get("quantity").getAsString() : null;
    }

    private static boolean shown(View page, int id) {
        View v = page.findViewById(id);
        return v != null && v.isShown();
    }

    /** The dialog now showing that holds the view. */
    private static Dialog dialogWith(int id) throws InterruptedException {
        FuturesSteps.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }
}
