/*
 * Opens the funding-rate history from the Futures menu on a local server and checks the BTC rows
 * that RateRecordActivity lists. It then picks ETH in ContractPairChoseDialog and checks that the
 * rows change to ETH's. The rows helper reads each laid-out child's time and rate text, so every
 * check sees only rows on screen.
 */
package com.velbetix.trade.activity.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.lib.widget.ContractPairChoseDialog;
import com.velbetix.trade.R;
import com.velbetix.trade.contract.FuturesSteps;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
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

/** Futures menu, funding rate: the pair's funding history from the stand-in's data; another pair picked from the pair sheet shows its own. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class RateRecordActivityTest {

    @Test
    public void fundingHistoryOfThePickedPair() throws Exception {
        StandInServer server = StandInStart.start();
        try {
            MainActivity main = FuturesSteps.futuresTab();
            Dialog menu = FuturesSteps.menu(main);
            menu.findViewById(R.id.pop_trade_setting_trade_rate).performClick();
            RateRecordActivity rates = FuturesSteps.next(RateRecordActivity.class);
            RecyclerView list = rates.findViewById(R.id.recyclerView);
            // At least three rows must be laid out before rows 0 to 2 are read.
            FuturesSteps.await(() -> rows(list).size() >= 3);
            FuturesSteps.shot(rates.getWindow().getDecorView(), "RateRecordActivity-funding-rate");
            // The expected time is a fixed epoch-millisecond value formatted in the default time
            // zone with the row's pattern, so the check holds in whatever zone the tests run.
            String day = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(1765929600000L);
            assertTrue(FuturesSteps.text(rates.getWindow().getDecorView(), R.id.tv_coin_symbol).startsWith("BTC"));
            assertEquals(List.of(day, "0.01%"), rows(list).get(0));
            assertEquals("0.012%", rows(list).get(1).get(1));
            assertEquals("-0.005%", rows(list).get(2).get(1));

            rates.findViewById(R.id.ll_coin_select).performClick();
            FuturesSteps.await(() -> ShadowDialog.getLatestDialog() instanceof ContractPairChoseDialog);
            RecyclerView pairs = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_chose);
            // More than one child means the pair list has loaded past a single row.
            FuturesSteps.await(() -> pairs.getChildCount() > 1);
            // Each pair's last price stands beside its word.
            assertTrue(StandInStart.shownText(pairs.getChildAt(0), main.getString(R.string.btr_last_price)).getParent() == pairs.getChildAt(0).findViewById(R.id.item_margin_tpl_price_tv).getParent());
            FuturesSteps.shot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "RateRecordActivity-pairs");
            // Clicks the first laid-out row whose coin text starts with ETH; if none exists,
            // nothing is clicked and the await below times out.
            for (int i = 0; i < pairs.getChildCount(); i++) {
                if (FuturesSteps.text(pairs.getChildAt(i), R.id.item_margin_tpl_coin_tv).startsWith("ETH")) {
                    pairs.getChildAt(i).performClick();
                    break;
                }
            }
            // Row 1 reading 0.009% marks the switch, because row 0 is the same time and 0.01% for
            // both pairs.
            FuturesSteps.await(() -> !rows(list).isEmpty() && "0.009%".equals(rows(list).get(1).get(1)));
            assertTrue(FuturesSteps.text(rates.getWindow().getDecorView(), R.id.tv_coin_symbol).startsWith("ETH"));
            assertEquals(List.of(day, "0.01%"), rows(list).get(0));
            // Index 3 requires ETH to show at least four rows; fewer would throw.
            assertEquals("-0.003%", rows(list).get(3).get(1));
        } finally {
            server.close();
        }
    }

    /** Each shown row: its time and rate. */
    private static List<List<String>> rows(RecyclerView list) {
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only children holding tv_amount count as rows, so any other kind of item is skipped.
            if (row.findViewById(R.id.tv_amount) != null) {
                out.add(List.of(FuturesSteps.text(row, R.id.tv_time_day), FuturesSteps.text(row, R.id.tv_amount)));
            }
        }
        return out;
    }
}
