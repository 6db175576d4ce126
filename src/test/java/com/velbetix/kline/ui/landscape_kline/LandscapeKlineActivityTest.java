package com.velbetix.kline.ui.landscape_kline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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


import exchange.standin.StandInServer;

/** The chart's full-screen button opens the landscape chart of the same pair, with the stand-in's candles. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class LandscapeKlineActivityTest {

    @Test
    public void theFullScreenButtonShowsThePairsCandlesInLandscape() throws Exception {
        StandInServer server = StandInStart.start();
        try {
            MainActivity main = TradeChartsFragmentTest.startMain();
            TradeChartsFragmentTest.openChart(main);
            main.findViewById(R.id.portrait_landscape_img).performClick();
            // Switches the device configuration to landscape before the new activity is taken, so
            // it is created with landscape resources.
            RuntimeEnvironment.setQualifiers("w731dp-h411dp-land");

            LandscapeKlineActivity land = StandInStart.next(LandscapeKlineActivity.class).get();
            KLineView chart = land.findViewById(R.id.kLineView);
            // The adapter is filled once candles arrive, so the wait covers both a null adapter
            // and an empty one.
            StandInStart.await(() -> chart.getAdapter() != null && chart.getAdapter().getCount() > 0);
            assertEquals("BTC", ((TextView) land.findViewById(R.id.land_token_name_tv)).getText().toString());
            String last = server.getExchange().getMarket().last("BTC_USDT").toPlainString();
            assertEquals(Float.parseFloat(last), chart.getAdapter().getClose(chart.getAdapter().getCount() - 1), 1e-3f);
            assertTrue(chart.getWidth() > chart.getHeight());
            TradeChartsFragmentTest.shot(land.getWindow().getDecorView(), "LandscapeKlineActivity-landscape");

            // 1h from the landscape period tabs: hourly candles.
            TradeChartsFragmentTest.selectTab(land.findViewById(R.id.tab_index_option), "1h");
            // Candle dates are in milliseconds, so 3,600,000 between the first two candles is one
            // hour.
            StandInStart.await(() -> chart.getAdapter().getCount() > 1 && chart.getAdapter().getDate(1) - chart.getAdapter().getDate(0) == 3_600_000L);

            // The quit button finishes the landscape activity.
            land.findViewById(R.id.landscape_quit_img).performClick();
            assertTrue(land.isFinishing());
        } finally {
            server.close();
        }
    }
}
