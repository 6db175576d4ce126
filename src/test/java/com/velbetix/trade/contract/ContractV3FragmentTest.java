package com.velbetix.trade.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.velbetix.market.ui.market.v2.MarketFragmentTest;
import com.velbetix.trade.R;
import com.velbetix.trade.contract_coin.widget.ContractPlanWidgetView;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import exchange.standin.StandInServer;
import exchange.standin.User;

/** Futures, logged in: an empty amount is refused; a limit long below the market rests among the open orders, a market long becomes a position, a trigger long rests untriggered. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class ContractV3FragmentTest {

    @Test
    public void limitMarketAndTriggerOrdersReachTheStandIn() throws Exception {
        StandInServer server = StandInStart.start();
        try {
            MainActivity main = FuturesSteps.loggedIn();
            View page = main.getWindow().getDecorView();
            User demo = server.getExchange().getUsers().values().iterator().next();
            // Isolated margin picked in the leverage pop (still 10X): the confirmation estimates the isolated liquidation price.
            page.findViewById(R.id.tv_lever).performClick();
            FuturesSteps.idle(300);
            View pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            pop.findViewById(R.id.radio_btn_left).performClick();
            FuturesSteps.shot(pop.getRootView(), "ContractV3Fragment-leverage");
            pop.findViewById(R.id.tv_contract_margin_ok_btn).performClick();
            FuturesSteps.await(() -> FuturesSteps.find(page, null, R.id.tv_margin_mode) != null
                    && main.getString(R.string.bcm_fixed_margin).equals(((TextView) FuturesSteps.find(page, null, R.id.tv_margin_mode)).getText().toString()));
            ((TextView) FuturesSteps.limitForm(page).findViewById(R.id.edit_price)).setText("10000");
            ((TextView) FuturesSteps.limitForm(page).findViewById(R.id.edit_num)).setText("");
            String before = FuturesSteps.toast();
            page.findViewById(R.id.c_trade_portrait_buy).performClick();
            // ToastUtils shows every notice in the same toast: its text changes. An empty amount counts as 0, under the pair's minimum.
            FuturesSteps.await(() -> FuturesSteps.toast() != null && !FuturesSteps.toast().equals(before));
            assertTrue(FuturesSteps.toast(), FuturesSteps.toast().startsWith(main.getString(R.string.bcm_min_investment)));
            assertTrue(orders(server).isEmpty());

            ((TextView) FuturesSteps.limitForm(page).findViewById(R.id.edit_num)).setText("1");
            Dialog confirm = FuturesSteps.confirmation(page);
            FuturesSteps.shot(confirm.getWindow().getDecorView(), "ContractV3Fragment-order-confirm");
            // Long 1 BTC at 10000, 10X isolated, nothing held: margin 10000 * (1/10 + maker fee 0.001) = 1010; maintenance
            // 10000 * base 0.005 = 50 (no funding rate added: no position, none subscribed); 10000 - (1010 - 50) / 1 = 9040.
            assertTrue(confirm.findViewById(R.id.tv_force_price).isShown());
            assertEquals("9040", FuturesSteps.text(confirm.getWindow().getDecorView(), R.id.tv_force_price));
            confirm.findViewById(R.id.tv_ok).performClick();
            FuturesSteps.await(() -> !orders(server).isEmpty());
            JsonObject order = orders(server).get(0);
            assertEquals("10000", order.get("price").getAsString());
            assertEquals("1", order.get("quantity").getAsString());
            assertEquals("buy", order.get("side").getAsString());
            assertEquals("accepted", order.get("status").getAsString());
            FuturesSteps.await(() -> FuturesSteps.texts(page).stream().anyMatch(t -> t.replace("\n", " ").contains("orders(1)")));
            FuturesSteps.shot(page, "ContractV3Fragment-open-order");
            FuturesSteps.shot(FuturesSteps.limitForm(page), "ContractV3Fragment-limit-form");
            // The order panel: each side's maximum under its word, above its own button; the available balance beside its word.
            View panel = page.findViewById(R.id.mPortraitTradeView);
            assertTrue(StandInStart.shownText(panel, main.getString(R.string.btr_can_open_long)).getParent() == panel.findViewById(R.id.c_trade_portrait_buy).getParent());
            assertTrue(StandInStart.shownText(panel, main.getString(R.string.btr_available)).getParent() == panel.findViewById(R.id.tv_account_all).getParent());
            FuturesSteps.shot(panel, "ContractV3Fragment-order-panel");
            // The mark price and the funding rate each stand beside their words.
            assertTrue(StandInStart.shownText(page, main.getString(R.string.btr_mark_price)).getParent() == page.findViewById(R.id.widget_ticker_view_portrait_value_tv).getParent());
            assertTrue(StandInStart.shownText(page, main.getString(R.string.btr_fund_rate_countdown)).getParent() == page.findViewById(R.id.tv_current_rate).getParent());

            // At 50X a market long fills at once at the stand-in's last price (65010) and becomes a position, whose card shows that price
            // (its margin 1300.2 and the trigger order's 1198 fit beside the resting order's 1000).
            FuturesSteps.lever(page, false, 50);
            FuturesSteps.orderType(page, R.string.btr_market_price_order);
            ((TextView) FuturesSteps.limitForm(page).findViewById(R.id.edit_num)).setText("1");
            FuturesSteps.buy(page);
            // The stand-in opens the position before it marks the order filled: both are awaited.
            FuturesSteps.await(() -> demo.getPositions().containsKey("BTC_USDT_SWAP") && "filled".equals(orders(server).get(0).get("status").getAsString()));
            JsonObject market = orders(server).get(0);
            assertEquals("market", market.get("type").getAsString());
            assertEquals("filled", market.get("status").getAsString());
            JsonObject position = demo.getPositions().get("BTC_USDT_SWAP");
            assertEquals("1", position.get("quantity").getAsString());
            assertEquals(0, position.get("entryPrice").getAsBigDecimal().compareTo(new BigDecimal("65010")));
            FuturesSteps.await(() -> {
                View price = FuturesSteps.find(page, null, R.id.pending_price_tv);
                return price != null && new BigDecimal("65010").compareTo(number(price)) == 0;
            });
            FuturesSteps.shot(page, "ContractV3Fragment-market-position");

            // A trigger (plan) long at 60000, to buy at 59900, rests untriggered and shows among the open orders with its trigger.
            FuturesSteps.orderType(page, R.string.btr_plan_order);
            View plan = FuturesSteps.find(page, ContractPlanWidgetView.class, 0);
            ((TextView) plan.findViewById(R.id.edit_ll_touch_off_price)).setText("60000");
            ((TextView) plan.findViewById(R.id.edit_price)).setText("59900");
            ((TextView) plan.findViewById(R.id.edit_num)).setText("1");
            FuturesSteps.shot(plan, "ContractV3Fragment-trigger-form");
            FuturesSteps.buy(page);
            FuturesSteps.await(() -> orders(server).size() == 3);
            JsonObject trigger = orders(server).get(0);
            assertEquals("trigger-limit", trigger.get("type").getAsString());
            assertEquals("untriggered", trigger.get("status").getAsString());
            assertEquals("60000", trigger.get("triggerValue").getAsString());
            assertEquals("59900", trigger.get("price").getAsString());
            TabLayout tabs = page.findViewById(R.id.includeTab);
            ((View) tabs.getParent().getParent()).scrollTo(0, tabs.getTop());
            tabs.getTabAt(1).select();
            FuturesSteps.await(() -> {
                MarketFragmentTest.frames(main, 3);
                View shown = FuturesSteps.find(page, null, R.id.tv_trigger_price);
                return shown != null && new BigDecimal("60000").compareTo(number(shown)) == 0;
            });
            assertTrue(tabs.getTabAt(1).getText().toString().endsWith("(2)"));
            assertEquals(1, demo.getPositions().size());
            FuturesSteps.shot(page, "ContractV3Fragment-trigger-open");
        } finally {
            server.close();
        }
    }

    private static BigDecimal number(View v) {
        String t = ((TextView) v).getText().toString().replace(",", "");
        return t.matches("[0-9.]+") ? new BigDecimal(t) : BigDecimal.ZERO;
    }

    private static List<JsonObject> orders(StandInServer server) {
        return server.getExchange().getUsers().values().iterator().next().getOrders();
    }
}
