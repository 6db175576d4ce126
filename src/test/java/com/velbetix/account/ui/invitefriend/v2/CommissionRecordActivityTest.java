package com.velbetix.account.ui.invitefriend.v2;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.velbetix.account.R;
import com.velbetix.account.StandInTest;
import com.velbetix.account.ui.news.NewsActivityTest;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

import exchange.standin.Call;
import exchange.standin.User;

import static org.junit.Assert.assertTrue;

/** Job 28: the invitation records from the dashboard list the friend who registered with the code. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class CommissionRecordActivityTest extends StandInTest {
    @Test
    public void invitedFriendIsListed() {
        MainActivity main = StandInStart.main();
        main.findViewById(R.id.main_btn_funds).performClick();
        StandInStart.logIn("demo@example.com", "Demo1234");
        User demo = server.getExchange().getUsers().values().iterator().next();
        JsonObject friend = new JsonObject();
        friend.addProperty("email", "pal@example.com");
        friend.addProperty("pwd", "Friend123");
        friend.addProperty("code", "123456");
        friend.addProperty("invite_code", "INV" + demo.getId());
        String friendId;
        synchronized (server.getExchange()) {
            friendId = server.getExchange().handle(new Call("ua/registerUserByEmail", friend, null)).getAsJsonObject().get("user_id").getAsString();
        }
        InviteFriendActivity2 invite = InviteFriendActivity2Test.open(main);
        invite.findViewById(R.id.cl_my_invite).performClick();
        CommissionRecordActivity records = StandInStart.next(CommissionRecordActivity.class).get();
        ((TabLayout) records.findViewById(R.id.include_tab)).getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        View root = records.getWindow().getDecorView();
        StandInStart.await(() -> NewsActivityTest.texts(root).contains(friendId));
        assertTrue(NewsActivityTest.texts(root).contains(records.getString(R.string.bcm_activated)));
    }
}
