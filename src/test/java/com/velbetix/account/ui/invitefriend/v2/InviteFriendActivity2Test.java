/*
 * Walks the invite dashboard, opened from Main's drawer, through one long scenario whose steps
 * depend on each other. It first checks the empty dashboard and the pull-to-refresh gesture, then
 * tries the level-2 application with no friend. Next it registers a trading friend on the server
 * and reopens the page, so the totals and the granted application can be checked. It ends with the
 * QR dialog, the poster popup and the FAQ page. The static helpers open and text are shared with
 * the other invite tests, which reach the dashboard and read labels the same way.
 */
package com.velbetix.account.ui.invitefriend.v2;

import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velbetix.account.R;
import com.velbetix.account.StandInTest;
import com.velbetix.account.ui.bixhome.HomeFragment;
import com.velbetix.account.ui.bixhome.HomeFragmentTest;
import com.velbetix.account.ui.news.NewsActivityTest;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import exchange.standin.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The invite dashboard from the drawer: the default link, its code and QR, the
 * totals after a friend registered with the code and traded (their commission), the level-2 rebate
 * application (refused before any friend, granted after), the pull-to-refresh header, the QR dialog, the
 * poster share and the FAQ.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class InviteFriendActivity2Test extends StandInTest {
    @Test
    public void dashboardApplyPosterAndFaq() {
        MainActivity main = StandInStart.main();
        main.findViewById(R.id.main_btn_funds).performClick();
        StandInStart.logIn("demo@example.com", "Demo1234");
        User demo = server.getExchange().getUsers().values().iterator().next();
        InviteFriendActivity2 invite = open(main);
        // The invite code is INV followed by the user's id, and the link text embeds the same
        // code.
        assertEquals("INV" + demo.getId(), text(invite, R.id.inviteCodeTextView));
        assertTrue(text(invite, R.id.inviteLinkTextView).contains("INV" + demo.getId()));
        // Zero invites and a filled level-2 rate mark the loaded state before the gesture starts.
        StandInStart.await(() -> "0".equals(text(invite, R.id.inviteCountTextView)) && !text(invite, R.id.tv_level2_rebates_rate).isEmpty());
        assertEquals("20%", text(invite, R.id.tv_my_back_rate));

        // Pulled down past the header's height, the header's two lines show below the toolbar (whose
        // top is the status bar's), above the page; released, the page refreshes and the header closes.
        SmartRefreshLayout refresh = invite.findViewById(R.id.refreshLayout);
        View toolbar = invite.findViewById(R.id.rl_toolbar);
        View status = invite.findViewById(R.id.refresh_status_textview);
        View time = invite.findViewById(R.id.last_refresh_time);
        // Pulls twice the header's height plus 100 px, so the drag goes well past the header; with
        // a 150 px header that is 400 px.
        int pull = 2 * invite.findViewById(R.id.v_header).getHeight() + 100;
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 300, 0));
        // Ten moves 16 ms apart spread the pull evenly: with a pull of 400 the finger goes to 340,
        // 380, and so on up to 700.
        for (int i = 1; i <= 10; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, 200, 300 + pull * i / 10f, 0));
        }
        HomeFragmentTest.frames(invite);
        assertEquals(RefreshState.ReleaseToRefresh, refresh.getState());
        assertEquals("Release to refresh", text(invite, R.id.refresh_status_textview));
        assertTrue(text(invite, R.id.last_refresh_time), text(invite, R.id.last_refresh_time).startsWith("Last updated "));
        int toolbarBottom = screenTop(toolbar) + toolbar.getHeight();
        int pageTop = screenTop(invite.findViewById(R.id.nsv_root));
        assertTrue("toolbar to " + toolbarBottom + ", words " + screenTop(status) + "-" + (screenTop(time) + time.getHeight()) + ", page from " + pageTop,
                screenTop(status) >= toolbarBottom && screenTop(time) + time.getHeight() <= pageTop);
        HomeFragmentTest.snap("InviteFriendActivity2-pull-release", invite.getWindow().getDecorView());
        // Releasing at the full pull, 200 ms after the start, triggers the refresh; waiting for
        // None covers both the reload and the header closing.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 200, 300 + pull, 0));
        StandInStart.await(() -> refresh.getState() == RefreshState.None);

        // No friend yet: the level-2 rebates are refused.
        invite.findViewById(R.id.tv_apply_level2_rebates).performClick();
        StandInStart.await(() -> ShadowDialog.getLatestDialog() instanceof ApplyLevel2RebatesDialog && ShadowDialog.getLatestDialog().isShowing());
        HomeFragmentTest.snap("InviteFriendActivity2-apply-refused", ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(HomeFragmentTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Contact us to apply: Customer service|Got it|"));
        ShadowDialog.getLatestDialog().dismiss();
        // The refusal left the server's level-2 rate unchanged.
        assertEquals("0", demo.getBack2());

        // A friend registers with the code on another phone and buys 0.01 BTC at 65000: the totals count
        // them, their 650 USDT and 20 % of their 0.00001 BTC fee (0.13 USDT).
        CommissionRecordActivityTest.friendTrades(server, "INV" + demo.getId(), "friend@example.com");
        // Finishes the page and opens it again, so the totals are requested after the friend's
        // trade.
        invite.finish();
        InviteFriendActivity2 again = open(main);
        StandInStart.await(() -> "1".equals(text(again, R.id.inviteCountTextView)) && !text(again, R.id.tv_level2_rebates_rate).isEmpty());
        assertEquals("1", text(again, R.id.todayInviteCountTextView));
        // Total and today's commission are equal because the friend's single trade happened today.
        assertEquals("0.13", text(again, R.id.myCommissionTextView));
        assertEquals("0.13", text(again, R.id.todayCommissionTextView));
        assertEquals("1", text(again, R.id.tradeUserTodayCountTextView));
        assertEquals("650", text(again, R.id.tradeAmountTodayTextView));
        // With a friend now present, the same tap grants the application: 5 % is shown, the button
        // is hidden and the server stores 0.05.
        again.findViewById(R.id.tv_apply_level2_rebates).performClick();
        StandInStart.await(() -> "5%".equals(text(again, R.id.tv_level2_rebates_rate)));
        assertEquals(View.GONE, again.findViewById(R.id.tv_apply_level2_rebates).getVisibility());
        assertEquals("0.05", demo.getBack2());
        HomeFragmentTest.snap("InviteFriendActivity2-apply-granted", ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(HomeFragmentTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("rebates: 20%|Level 2 rebates: 5%|"));
        ShadowDialog.getLatestDialog().dismiss();

        // The QR dialog names the code and closes by its icon.
        again.findViewById(R.id.inviteQRImageView).performClick();
        InviteQrCodeDialog qr = (InviteQrCodeDialog) ShadowDialog.getLatestDialog();
        assertEquals("Invite code: INV" + demo.getId(), ((TextView) qr.findViewById(R.id.tv_invite_code)).getText().toString());
        View close = qr.findViewById(R.id.closeDialogImageView);
        // Waits for the close icon to be laid out before taking the snapshot and clicking it.
        StandInStart.await(() -> close.getWidth() > 0 && close.getHeight() > 0);
        HomeFragmentTest.snap("InviteFriendActivity2-invite-qr", qr.getWindow().getDecorView());
        close.performClick();
        assertFalse(qr.isShowing());

        // The poster shows whole above the icon, app name and slogan, and is shared as an image.
        again.findViewById(R.id.posterInviteTextView).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's gallery item is filled in after it opens; the wait ends once the item exists
        // and has a height.
        StandInStart.await(() -> pop.getContentView().findViewById(R.id.iv_widget_shared_gallery_item) != null
                && pop.getContentView().findViewById(R.id.iv_widget_shared_gallery_item).getHeight() > 0);
        View poster = (View) pop.getContentView().findViewById(R.id.iv_widget_shared_gallery_item).getParent();
        View frame = pop.getContentView().findViewById(R.id.fl_content);
        Rect shown = new Rect();
        // The poster's hit rect, in the frame's coordinates, must lie within the frame's width and
        // end above the top of the slogan block.
        poster.getHitRect(shown);
        assertTrue(shown + " in " + frame.getWidth() + "x" + frame.getHeight(), shown.top >= 0 && shown.left >= 0 && shown.right <= frame.getWidth()
                && shown.bottom <= pop.getContentView().findViewById(R.id.ll_content).getTop());
        int[] slogan = new int[2];
        pop.getContentView().findViewById(R.id.ll_content).getLocationOnScreen(slogan);
        // The bottom of the slogan block must fit within the display height, so it is not pushed
        // off screen.
        assertTrue(slogan[1] + " on screen", slogan[1] + pop.getContentView().findViewById(R.id.ll_content).getHeight() <= again.getResources().getDisplayMetrics().heightPixels);
        String page = HomeFragmentTest.texts((View) frame.getParent());
        assertTrue(page, page.contains("INV" + demo.getId()) && page.contains("Velbetix|") && page.contains(again.getString(R.string.bcm_share_slogan)));
        HomeFragmentTest.snap("InviteFriendActivity2-invite-poster", pop.getContentView().getRootView());
        pop.getContentView().findViewById(R.id.tv_share).performClick();
        // Sharing starts a chooser intent, which the shadow application records instead of
        // launching.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        again.findViewById(R.id.helpImageView).performClick();
        InviteFriendFaqActivity faq = StandInStart.next(InviteFriendFaqActivity.class).get();
        assertTrue(NewsActivityTest.texts(faq.getWindow().getDecorView()).contains(faq.getString(R.string.bac_inv_faq_q1)));
    }

    static InviteFriendActivity2 open(MainActivity main) {
        // Goes the way a user does: the drawer icon on the home fragment in Main's container, then
        // the invite item in the drawer.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(com.velbetix.app.R.id.main_empty);
        home.requireView().findViewById(R.id.show_drawer_icon).performClick();
        // Lets the main looper run the next 1100 ms of posted work, such as the drawer's opening,
        // before the invite item is tapped.
        ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS);
        main.findViewById(R.id.ll_account_invite).performClick();
        // Waits until an activity start is queued before taking it as the dashboard.
        StandInStart.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return StandInStart.next(InviteFriendActivity2.class).get();
    }

    private static int screenTop(View v) {
        // Returns the top edge of a view in screen pixels, so views with different parents can be
        // compared.
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at[1];
    }

    static String text(android.app.Activity a, int id) {
        // Reads a label's current text; the id must belong to a TextView, or the cast throws.
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
