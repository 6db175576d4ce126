/*
 * Opens the chart and taps its share button, then checks the popup's title and that it holds a
 * picture with a real width. Its share button must start a chooser wrapping an image send intent
 * whose stream ends in .jpg, and the popup must close.
 */
package com.velbetix.kline.widget.comparison;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velbetix.app.R;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.kline.KLineView;
import com.velbetix.trade.fragment.TradeChartsFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;


import exchange.standin.StandInServer;

/** The chart's share button shows the chart's picture under the pair's name and shares it as an image. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class KlineSharePopTest {

    @Test
    public void theChartIsSharedAsAnImage() throws Exception {
        StandInServer server = StandInStart.start();
        try {
            MainActivity main = TradeChartsFragmentTest.startMain();
            KLineView chart = TradeChartsFragmentTest.openChart(main);

            main.findViewById(R.id.tv_kline_share).performClick();
            ShadowLooper.idleMainLooper();
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(pop.isShowing());
            assertEquals("BTC/USDT", ((TextView) pop.getContentView().findViewById(R.id.tv_title)).getText().toString());
            ImageView picture = pop.getContentView().findViewById(R.id.iv_kline);
            TradeChartsFragmentTest.shot(pop.getContentView().getRootView(), "KlineSharePop-share");
            // A positive intrinsic width shows that a drawn bitmap is set, not just any drawable.
            assertTrue(picture.getDrawable() != null && picture.getDrawable().getIntrinsicWidth() > 0);

            pop.getContentView().findViewById(R.id.tv_share).performClick();
            // The share tap starts a chooser. The send intent sits inside it as EXTRA_INTENT, and
            // the image as that intent's EXTRA_STREAM.
            Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("image/*", send.getType());
            Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
            // The message carries the Uri, or "null", so a failure shows what was shared.
            assertTrue(String.valueOf(image), image != null && image.toString().endsWith(".jpg"));
            // Sharing also dismisses the popup.
            assertTrue(!pop.isShowing());
        } finally {
            server.close();
        }
    }
}
