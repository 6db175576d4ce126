package com.velbetix.trade.widget.popup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.trade.R;
import com.velbetix.trade.contract.FuturesSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import exchange.standin.StandInServer;

/** Futures, the leverage button: a new leverage is kept by the stand-in and shown; it stays within 1 and the pair's maximum (100 for BTC). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class ULeverageAdjustPopTest {

    @Test
    public void newLeverageIsKeptAndShownWithinThePairsLimits() throws Exception {
        StandInServer server = StandInStart.start();
        try {
            MainActivity main = FuturesSteps.loggedIn();
            View page = main.getWindow().getDecorView();
            FuturesSteps.await(() -> "10X".equals(FuturesSteps.text(page, R.id.tv_lever)));

            View pop = open(page);
            FuturesSteps.shot(pop.getRootView(), "ULeverageAdjustPop-leverage");
            assertEquals("10X", FuturesSteps.text(pop, R.id.tv_pop_contract_margin_multiple));
            // Twenty taps from 10 would reach -10 without a floor; the popup stops at 1.
            for (int i = 0; i < 20; i++) {
                pop.findViewById(R.id.fl_minus).performClick();
            }
            assertEquals("1X", FuturesSteps.text(pop, R.id.tv_pop_contract_margin_multiple));
            // From 1, eleven taps give 12.
            for (int i = 0; i < 11; i++) {
                pop.findViewById(R.id.fl_plus).performClick();
            }
            assertEquals("12X", FuturesSteps.text(pop, R.id.tv_pop_contract_margin_multiple));
            pop.findViewById(R.id.tv_contract_margin_ok_btn).performClick();
            FuturesSteps.await(() -> "12X".equals(FuturesSteps.text(page, R.id.tv_lever)));
            assertEquals("12", kept(server));

            pop = open(page);
            // From 12, a hundred taps would give 112; the maximum holds it at 100.
            for (int i = 0; i < 100; i++) {
                pop.findViewById(R.id.fl_plus).performClick();
            }
            assertEquals("100X", FuturesSteps.text(pop, R.id.tv_pop_contract_margin_multiple));
            pop.findViewById(R.id.tv_contract_margin_ok_btn).performClick();
            FuturesSteps.await(() -> "100X".equals(FuturesSteps.text(page, R.id.tv_lever)));
            assertEquals("100", kept(server));
        } finally {
            server.close();
        }
    }

    /**
     * Taps the leverage label, idles 300 ms so the popup can appear, and returns the content view
     * of Robolectric's most recent PopupWindow.
     */
    private static View open(View page) throws InterruptedException {
        page.findViewById(R.id.tv_lever).performClick();
        FuturesSteps.idle(300);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return pop.getContentView();
    }

    private static String kept(StandInServer server) {
        return server.getExchange().getUsers().values().iterator().next().getLeverage().get("BTC_USDT_SWAP").get("current").getAsString();
    }
}
