package com.velbetix.trade.contract.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.velbetix.account.ui.webview.WebActivity;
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

import exchange.standin.StandInServer;

/** The Futures tab shows the stand-in's unread notices in its bar; a tapped notice opens its page and leaves the bar, the close button hides the bar. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class ContractPushModelTest {

    @Test
    public void unreadNoticesShowAndAreDismissed() throws Exception {
        // The server starts before the app opens, and the finally block closes it even when an
        // assertion fails.
        StandInServer server = StandInStart.start();
        try {
            MainActivity main = FuturesSteps.futuresTab();
            View page = main.getWindow().getDecorView();
            View bar = page.findViewById(R.id.rl_push_msg);
            // The bar is polled because notices arrive later; texts skips views that are not
            // visible, so only shown titles count.
            FuturesSteps.await(() -> bar.isShown() && FuturesSteps.texts(bar).contains("Trade spot and futures against the stand-in."));
            FuturesSteps.shot(page, "ContractPushModel-notice-bar");
            // A positive height shows the bar was laid out, not only flagged visible.
            assertTrue(bar.getHeight() > 0);

            TextView first = visibleTitle(bar, "Trade spot and futures against the stand-in.");
            first.performClick();
            // The notice's page opens at its address on the app's web domain.
            WebActivity opened = StandInStart.next(WebActivity.class).get();
            // The page address travels in the intent_code extra: the server's API URL plus
            // /event-center.
            assertEquals(server.getApiUrl() + "/event-center", opened.getIntent().getStringExtra("intent_code"));
            FuturesSteps.await(() -> FuturesSteps.texts(bar).contains("USDT-margined futures can be traded now.")
                    && !FuturesSteps.texts(bar).contains("Trade spot and futures against the stand-in."));

            page.findViewById(R.id.img_msg_close).performClick();
            // Idling 200 ms lets the close step run before the visibility is read.
            FuturesSteps.idle(200);
            assertEquals(View.GONE, bar.getVisibility());
        } finally {
            server.close();
        }
    }

    /**
     * Returns the first view whose text contains the words, ignoring case; with no match, get(0)
     * throws.
     */
    private static TextView visibleTitle(View bar, String text) {
        java.util.ArrayList<View> out = new java.util.ArrayList<>();
        bar.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        return (TextView) out.get(0);
    }
}
