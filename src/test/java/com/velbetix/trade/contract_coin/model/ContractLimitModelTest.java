/*
 * Places a limit long at 70000 with take-profit 90000 and stop-loss 63000 typed into the order
 * form, and checks that the confirmation dialog repeats both prices. On the server it checks the
 * position's tw and tl fields and two untriggered plan orders carrying a positionId. It then
 * scrolls the position list through its last rows until two TP/SL rows, with triggers 63000 and
 * 90000, have been collected. plans reads orders under the exchange's lock, while triggers and
 * scrolled walk the view tree recursively.
 */
package com.velbetix.trade.contract_coin.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.lib.model.BaseUStopProfitBean;
import com.velbetix.trade.R;
import com.velbetix.trade.contract.FuturesSteps;
import com.velbetix.trade.widget.adapter.MultiltemRecyclerExpandTradeBaseAdapter;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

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

/** Take-profit and stop-loss typed on a new long show in its confirmation and wait on the position it opens. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class ContractLimitModelTest {

    @Test
    public void tpSlOnTheOrderGoToThePosition() throws Exception {
        StandInServer server = StandInStart.start();
        try {
            MainActivity main = FuturesSteps.loggedIn();
            View page = main.getWindow().getDecorView();
            // The first user in the exchange's user map is the account whose positions and orders
            // are checked.
            User demo = server.getExchange().getUsers().values().iterator().next();
            FuturesSteps.lever(page, false, 20);
            View form = FuturesSteps.limitForm(page);
            ((TextView) form.findViewById(R.id.edit_price)).setText("70000");
            ((TextView) form.findViewById(R.id.edit_num)).setText("1");
            // cb_ignor is shown while the take-profit field is hidden; the fields appear only
            // after the click.
            assertTrue(form.findViewById(R.id.cb_ignor).isShown());
            assertFalse(form.findViewById(R.id.edit_stop_profit).isShown());
            form.findViewById(R.id.cb_ignor).performClick();
            assertTrue(form.findViewById(R.id.edit_stop_profit).isShown() && form.findViewById(R.id.edit_stop_loss).isShown());
            ((TextView) form.findViewById(R.id.edit_stop_profit)).setText("90000");
            ((TextView) form.findViewById(R.id.edit_stop_loss)).setText("63000");
            FuturesSteps.buy(page);
            // The order's confirmation (the sending notice shows after it).
            Dialog confirm = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.tv_stop_profit) != null).reduce((a, b) -> b).get();
            assertEquals("90000 USDT", ((TextView) confirm.findViewById(R.id.tv_stop_profit)).getText().toString());
            assertEquals("63000 USDT", ((TextView) confirm.findViewById(R.id.tv_stop_loss)).getText().toString());

            // The wait ends only when the position exists and exactly two untriggered plans point
            // at a position.
            FuturesSteps.await(() -> demo.getPositions().containsKey("BTC_USDT_SWAP") && plans(server, demo).size() == 2);
            JsonObject pos = demo.getPositions().get("BTC_USDT_SWAP");
            assertEquals("90000", pos.get("tw").getAsString());
            assertEquals("63000", pos.get("tl").getAsString());
            // Sorting makes the order fixed: "stop 63000" sorts before "take-profit 90000".
            assertEquals("[stop 63000, take-profit 90000]", plans(server, demo).stream()
                    .map(o -> o.get("type").getAsString() + " " + o.get("triggerValue").getAsString()).sorted().collect(Collectors.toList()).toString());
            // The TP/SL rows sit under the position's card: the list is scrolled down to each of its last rows in turn.
            Set<String> seen = new TreeSet<>();
            // The counter is held in an array so the lambda can change it. Its values modulo 3
            // cycle 0, 1, 2, so polls scroll to the last, second-last and third-last item in turn.
            int[] turn = {0};
            // seen persists across polls and the TreeSet drops duplicates, so rows found at
            // different scroll positions each count once.
            FuturesSteps.await(() -> scrolled(page, turn[0]++ % 3) && triggers(page, seen).size() == 2);
            assertEquals("[63000, 90000]", seen.toString());
            FuturesSteps.shot(page, "ContractLimitModel-order-tpsl");
        } finally {
            server.close();
        }
    }

    private static List<JsonObject> plans(StandInServer server, User u) {
        // The stand-in's thread adds orders under the exchange's lock.
        synchronized (server.getExchange()) {
            // The list is collected while the lock is held, so callers get a snapshot that the
            // server thread cannot change while it is being read.
            return u.getOrders().stream().filter(o -> "untriggered".equals(o.get("status").getAsString()) && o.has("positionId")).collect(Collectors.toList());
        }
    }

    /** The trigger prices of the TP/SL rows shown under the position card. */
    private static Collection<String> triggers(View v, Collection<String> out) {
        // A shown pending_cancel_tv tagged with BaseUStopProfitBean marks a TP/SL row. Parents are
        // climbed until one contains tv_trigger, the row itself.
        if (v.getId() == R.id.pending_cancel_tv && v.isShown() && v.getTag() instanceof BaseUStopProfitBean) {
            View row = v;
            while (row.findViewById(R.id.tv_trigger) == null) {
                row = (View) row.getParent();
            }
            // Commas and a trailing run of zeros after a dot are removed, so 90,000.00 is stored
            // as 90000.
            out.add(FuturesSteps.text(row, R.id.tv_trigger).replace(",", "").replaceAll("\\.0+$", ""));
        }
        // The ViewGroup check sits in the loop condition, so a view that is not a group simply has
        // no children to visit.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            triggers(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    private static boolean scrolled(View v, int fromEnd) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof MultiltemRecyclerExpandTradeBaseAdapter && v.isShown()) {
            ((RecyclerView) v).scrollToPosition(Math.max(0, ((RecyclerView) v).getAdapter().getItemCount() - 1 - fromEnd));
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            scrolled(((ViewGroup) v).getChildAt(i), fromEnd);
        }
        // Always true, so it can lead the && in the await condition purely for its scrolling.
        return true;
    }
}
