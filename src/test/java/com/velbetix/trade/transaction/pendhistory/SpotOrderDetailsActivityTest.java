package com.velbetix.trade.transaction.pendhistory;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.trade.R;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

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

/**
 * A limit sell priced under the market fills at the stand-in's last price; the Trade tab's
 * order history lists it, and its row opens the order's detail page with its fill.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpotOrderDetailsActivityTest {

    @Test
    public void filledSellFromHistoryOpensItsDetailWithTheFill() throws IOException {
        StandInServer server = StandInStart.start();
        try {
            MainActivity main = openTrade(server);
            User demo = demo(server);
            // Sell is chosen before the order is entered, and settle() lets the switch take effect
            // before order() fills the form.
            main.findViewById(R.id.selector_trans_trade_sell_rbt).performClick();
            settle();
            order(main, "63000", "0.02");
            confirm();
            // Polls until exactly one order exists and its status is "filled"; reading the fill
            // before this could find no fills array.
            StandInStart.await(() -> demo.getOrders().size() == 1 && "filled".equals(demo.getOrders().get(0).get("status").getAsString()));
            JsonObject fill = demo.getOrders().get(0).getAsJsonArray("fills").get(0).getAsJsonObject();

            // The history row is the one holding btr_order_price; it shows the entered limit
            // 63000, not the fill price, as the check below confirms.
            View sold = row(list(main, 2), R.id.btr_order_price);
            settle();
            shot("SpotOrderDetailsActivity-history", main);
            assertEquals("63000", ((TextView) sold.findViewById(R.id.btr_order_price)).getText().toString());
            sold.performClick();

            SpotOrderDetailsActivity detail = StandInStart.next(SpotOrderDetailsActivity.class).get();
            settle();
            assertEquals("BTC/USDT", text(detail, R.id.pending_detail_pair));
            // The whole 0.02 BTC order filled, so the dealt amount reads 0.02 BTC and the dealt
            // share below is 100.00%.
            assertEquals("0.02 BTC", text(detail, R.id.pending_history_item_deal_amount_tv));
            assertEquals("100.00%", text(detail, R.id.tv_deal_percent));
            assertEquals(fill.get("price").getAsString() + " USDT", text(detail, R.id.tv_deal_price));
            RecyclerView fills = detail.findViewById(R.id.recyclerView);
            // One fill gives one child row in the fill list; its price and fee carry the " USDT"
            // suffix, like the header price.
            assertEquals(1, fills.getChildCount());
            assertEquals(fill.get("price").getAsString() + " USDT",
                    ((TextView) fills.getChildAt(0).findViewById(R.id.pending_detail_order_price)).getText().toString());
            assertEquals(fill.get("fee").getAsString() + " USDT",
                    ((TextView) fills.getChildAt(0).findViewById(R.id.pending_detail_order_fee)).getText().toString());
            shot("SpotOrderDetailsActivity-detail", detail);
        } finally {
            server.close();
        }
    }

    /**
     * Reads a view's text by id; the view must exist in that activity and be a TextView, or the
     * cast or the call fails.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
