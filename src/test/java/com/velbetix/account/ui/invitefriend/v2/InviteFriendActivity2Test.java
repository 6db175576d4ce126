package com.velbetix.account.ui.invitefriend.v2;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velbetix.account.R;
import com.velbetix.account.StandInTest;
import com.velbetix.account.ui.bixhome.HomeFragment;
import com.velbetix.account.ui.news.NewsActivityTest;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import exchange.standin.Call;
import exchange.standin.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 26 and 29: the invite dashboard from the drawer: the default link, its code and QR, the
 * totals after a friend registered with the code, the level-2 rebate application (refused
 * before any friend, granted after), the poster share and the FAQ.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class InviteFriendActivity2Test extends StandInTest {
    @Test
    public void dashboardApplyPosterAndFaq() {
        MainActivity main = StandInStart.main();
        main.findViewById(R.id.main_btn_funds).performClick();
        StandInStart.logIn("demo@example.com", "Demo1234");
        User demo = server.getExchange().getUsers().values().iterator().next();
        InviteFriendActivity2 invite = open(main);
        assertEquals("INV" + demo.getId(), text(invite, R.id.inviteCodeTextView));
        assertTrue(text(invite, R.id.inviteLinkTextView).contains("INV" + demo.getId()));
        StandInStart.await(() -> "0".equals(text(invite, R.id.inviteCountTextView)) && !text(invite, R.id.tv_level2_rebates_rate).isEmpty());
        assertEquals("20%", text(invite, R.id.tv_my_back_rate));

        // No friend yet: the level-2 rebates are refused.
        invite.findViewById(R.id.tv_apply_level2_rebates).performClick();
        StandInStart.await(() -> ShadowDialog.getLatestDialog() instanceof ApplyLevel2RebatesDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals("0", demo.getBack2());

        // A friend registers with the code on another phone; the totals count them.
        JsonObject friend = new JsonObject();
        friend.addProperty("email", "friend@example.com");
        friend.addProperty("pwd", "Friend123");
        friend.addProperty("code", "123456");
        friend.addProperty("invite_code", "INV" + demo.getId());
        synchronized (server.getExchange()) {
            server.getExchange().handle(new Call("ua/registerUserByEmail", friend, null));
        }
        invite.finish();
        InviteFriendActivity2 again = open(main);
        StandInStart.await(() -> "1".equals(text(again, R.id.inviteCountTextView)) && !text(again, R.id.tv_level2_rebates_rate).isEmpty());
        assertEquals("1", text(again, R.id.todayInviteCountTextView));
        again.findViewById(R.id.tv_apply_level2_rebates).performClick();
        StandInStart.await(() -> "5%".equals(text(again, R.id.tv_level2_rebates_rate)));
        assertEquals(View.GONE, again.findViewById(R.id.tv_apply_level2_rebates).getVisibility());
        assertEquals("0.05", demo.getBack2());
        ShadowDialog.getLatestDialog().dismiss();

        again.findViewById(R.id.inviteQRImageView).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof InviteQrCodeDialog);
        ShadowDialog.getLatestDialog().dismiss();
        again.findViewById(R.id.posterInviteTextView).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        again.findViewById(R.id.helpImageView).performClick();
        InviteFriendFaqActivity faq = StandInStart.next(InviteFriendFaqActivity.class).get();
        assertTrue(NewsActivityTest.texts(faq.getWindow().getDecorView()).contains(faq.getString(R.string.bac_inv_faq_q1)));
    }

    static InviteFriendActivity2 open(MainActivity main) {
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(com.velbetix.app.R.id.main_empty);
        home.requireView().findViewById(R.id.show_drawer_icon).performClick();
        ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS);
        main.findViewById(R.id.ll_account_invite).performClick();
        StandInStart.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return StandInStart.next(InviteFriendActivity2.class).get();
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
