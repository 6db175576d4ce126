/*
 * Starts the app from its launcher activity and follows the notices and activities centre opened
 * from Home's icon. Home's unread dot and the server's read-notice record tie the two screens:
 * marking all read must hide the dot and store notices 1 and 2 as read for the guest. The
 * activities tab and its filter popup are checked by counting visible views with a given id. A
 * routed push intent delivered to the running main activity must open the centre on tab 1. Three
 * static helpers walk the view tree recursively, depth first: texts, count and find.
 */
package com.velbetix.account.ui.news;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.velbetix.account.R;
import com.velbetix.account.StandInTest;
import com.velbetix.account.ui.bixhome.HomeFragment;
import com.velbetix.account.ui.bixhome.HomeFragmentTest;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.app.ui.startpage.SplashActivity;
import com.velbetix.lib.component.Router;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.velbetix.app.StandInStart.await;

/**
 * The notices and activities centre from Home: the notices with Home's unread mark, mark
 * all read, the activity list and its filter; a push for the activities opens that tab.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsActivityTest extends StandInTest {
    @Test
    public void noticesMarkAllReadActivitiesFilterAndPushTab() {
        // Stores the privacy-policy agreement before launch, so the splash screen starts with it
        // already given.
        SPUtils.getInstance().put("isAgreePrivacyPolicy", true);
        // Uses the launcher intent the system would send; setup takes the splash activity through
        // create, start and resume.
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        // Advancing the main looper by one second lets the splash screen's posted work run before
        // the next started activity is taken as MainActivity.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ActivityController<MainActivity> mainController = StandInStart.next(MainActivity.class);
        MainActivity main = mainController.get();
        // The container id comes from the app module's R, not the account module's R imported
        // above.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(com.velbetix.app.R.id.main_empty);
        View dot = home.requireView().findViewById(R.id.view_warn);
        // The unread dot must be visible first, otherwise the later check that it is GONE would
        // prove nothing.
        await(() -> dot.getVisibility() == View.VISIBLE);

        home.requireView().findViewById(R.id.activityImageView).performClick();
        NewsActivity news = StandInStart.next(NewsActivity.class).get();
        // Notices load asynchronously, so the test waits for a known title to appear among the
        // visible texts.
        await(() -> texts(news.getWindow().getDecorView()).contains("Futures trading is open"));
        assertEquals(View.VISIBLE, news.findViewById(R.id.tv_mark_read).getVisibility());

        HomeFragmentTest.snap("NewsActivity-notices", news.getWindow().getDecorView());
        // Each notice: its kind and time, then its title over its text.
        List<String> shown = texts(news.getWindow().getDecorView());
        // texts walks the tree depth first, so a notice's body directly follows its title: if the
        // title is at index i, the body is at i + 1.
        assertEquals(shown.indexOf("Futures trading is open") + 1, shown.indexOf("USDT-margined futures can be traded now."));
        news.findViewById(R.id.tv_mark_read).performClick();
        await(() -> dot.getVisibility() == View.GONE);
        // The server keeps read notice ids per user key; with no login the key is guest, and it
        // must hold exactly ids 1 and 2.
        assertEquals(new HashSet<>(Arrays.asList("1", "2")), server.getExchange().getReadNotices().get("guest"));

        // The activities tab: the stand-in's three activities; the filter keeps the ended one.
        ((TabLayout) news.findViewById(R.id.tab_main)).getTabAt(1).select();
        // Idling lets the tab switch settle before the test checks that the mark-read control is
        // hidden on the activities tab.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, news.findViewById(R.id.tv_mark_read).getVisibility());
        // count sees only visible views, so three start dates means three activity rows on screen.
        await(() -> count(news.getWindow().getDecorView(), R.id.startDateTextView) == 3);
        HomeFragmentTest.snap("NewsActivity-activities", news.getWindow().getDecorView());
        news.findViewById(R.id.img_filter).performClick();
        // The filter is a PopupWindow rather than a view in the activity, so it is fetched through
        // the application's shadow.
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ShadowLooper.idleMainLooper();
        View ended = find(filter.getContentView(), news.getString(R.string.bac_ended));
        ((View) ended.getParent()).performClick();
        ShadowLooper.idleMainLooper();
        // After filtering only one row remains, and the next check shows it carries the finished
        // flag.
        await(() -> count(news.getWindow().getDecorView(), R.id.startDateTextView) == 1);
        assertEquals(1, count(news.getWindow().getDecorView(), R.id.finishedFlagTextView));

        // A push for the activities while the app runs: the receiver hands the main screen the
        // news centre's tab 1.
        Router.getAppService().startMainActivityAndOpenNewsDialog(RuntimeEnvironment.getApplication(), 1);
        // The routing call only starts an activity; the test takes that intent and delivers it to
        // the existing MainActivity through newIntent, as a push would while the app runs.
        Intent push = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        mainController.newIntent(push);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // The NewsActivity started from the push shows page 1 of its pager, the activities.
        assertEquals(1, ((ViewPager) StandInStart.next(NewsActivity.class).get().findViewById(R.id.vp_main)).getCurrentItem());
        // Home's own icon opens the notices again.
        home.requireView().findViewById(R.id.activityImageView).performClick();
        // Opening the centre from Home's icon lands on page 0, so the tab chosen by the push does
        // not carry over.
        assertEquals(0, ((ViewPager) StandInStart.next(NewsActivity.class).get().findViewById(R.id.vp_main)).getCurrentItem());
    }

    /**
     * A view that is not VISIBLE adds nothing and its children are not visited. For a visible
     * layout holding a title TextView and then a body TextView, it returns [title, body].
     */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /**
     * For example, a visible list of three visible rows, each holding one view with the id,
     * returns 3; views inside a hidden row are not counted.
     */
    public static int count(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return 0;
        int n = v.getId() == id ? 1 : 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += count(((ViewGroup) v).getChildAt(i), id);
        }
        return n;
    }

    /**
     * Unlike texts and count, it also searches hidden views. It returns the first exact match in
     * depth-first order, or null, which would make the caller's getParent throw.
     */
    public static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
