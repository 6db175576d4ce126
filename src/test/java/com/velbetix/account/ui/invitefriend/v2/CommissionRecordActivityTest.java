/*
 * Checks that a friend's trade produces commission and cash-back records for the inviter. The test
 * creates a link directly on the server with a 5 % friend share. friendTrades then registers a
 * second account with that link's code and buys BTC. Only after that are the dashboard and the
 * records page opened, so the records exist when the page first loads. Each tab is checked for its
 * own figure: the friend and commission on the first, the activated state on the second, the cash
 * back on the third. friendTrades is also used by the dashboard test.
 */
package com.velbetix.account.ui.invitefriend.v2;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.velbetix.account.R;
import com.velbetix.account.StandInTest;
import com.velbetix.account.ui.news.NewsActivityTest;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

import exchange.standin.Call;
import exchange.standin.Exchange;
import exchange.standin.StandInServer;
import exchange.standin.User;

import static org.junit.Assert.assertTrue;

/**
 * Commission records and the commission rule: a friend registers with a link that hands 5 % of the 20 % rebate
 * back and buys 0.01 BTC (fee 0.00001 BTC); the records list the friend, the inviter's 15 % of the
 * fee as commission and the friend's 5 % as cash back.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class CommissionRecordActivityTest extends StandInTest {
    @Test
    public void invitedFriendAndTheirFeesRebatesAreListed() {
        MainActivity main = StandInStart.main();
        main.findViewById(R.id.main_btn_funds).performClick();
        StandInStart.logIn("demo@example.com", "Demo1234");
        JsonObject link = new JsonObject();
        link.addProperty("desc", "shared");
        link.addProperty("lv1_other_part", "0.05");
        String code;
        // Calls the exchange directly while holding its monitor, as friendTrades does; the first
        // session key is the demo login's, and the reply is the new link's code.
        synchronized (server.getExchange()) {
            code = server.getExchange().handle(new Call("tt/inv/genUrl", link, server.getExchange().getSessions().keySet().iterator().next())).getAsString();
        }
        String friendId = friendTrades(server, code, "pal@example.com");
        InviteFriendActivity2 invite = InviteFriendActivity2Test.open(main);
        invite.findViewById(R.id.cl_my_invite).performClick();
        CommissionRecordActivity records = StandInStart.next(CommissionRecordActivity.class).get();
        View root = records.getWindow().getDecorView();
        // 0.0000015 BTC is 15 % of the 0.00001 BTC fee: the inviter's 20 % less the 5 % handed to
        // the friend, 0.00001 × 0.15.
        StandInStart.await(() -> NewsActivityTest.texts(root).contains("0.0000015 BTC") && NewsActivityTest.texts(root).contains(friendId));
        tab(records, 1);
        StandInStart.await(() -> NewsActivityTest.texts(root).contains(records.getString(R.string.bcm_activated)));
        tab(records, 2);
        // The third tab lists the friend's 5 % share: 0.00001 × 0.05 = 0.0000005 BTC.
        StandInStart.await(() -> NewsActivityTest.texts(root).contains("0.0000005 BTC"));
        assertTrue(NewsActivityTest.texts(root).contains("BTC_USDT trading fee"));
    }

    /**
     * Selects the tab, then runs pending main-looper tasks so the tab's content has switched
     * before the caller starts waiting.
     */
    private static void tab(CommissionRecordActivity records, int index) {
        ((TabLayout) records.findViewById(R.id.include_tab)).getTabAt(index).select();
        ShadowLooper.idleMainLooper();
    }

    /** A friend registers with the code on another phone, has 1000 USDT and buys 0.01 BTC at market; the friend's id. */
    static String friendTrades(StandInServer server, String code, String email) {
        // Registration takes no session; its reply gives both the new user's id and the session
        // used for the order.
        Exchange exchange = server.getExchange();
        JsonObject friend = new JsonObject();
        friend.addProperty("email", email);
        friend.addProperty("pwd", "Friend123");
        friend.addProperty("code", "123456");
        friend.addProperty("invite_code", code);
        JsonObject buy = new JsonObject();
        buy.addProperty("symbol", "BTC_USDT");
        buy.addProperty("type", "market");
        buy.addProperty("quantity", "0.01");
        // All three calls run under the exchange's monitor, so no other code synchronizing on it
        // runs between them.
        synchronized (exchange) {
            JsonObject in = exchange.handle(new Call("ua/registerUserByEmail", friend, null)).getAsJsonObject();
            User user = exchange.getUsers().get(in.get("user_id").getAsString());
            // Credits the trading balance directly rather than through a deposit; at 65000 the
            // 0.01 BTC buy costs 650 USDT, within the 1000 given.
            user.getTrade().put("USDT", new BigDecimal("1000"));
            exchange.handle(new Call("order", buy, in.get("session_id").getAsString()));
            return user.getId();
        }
    }
}
