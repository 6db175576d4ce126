package com.velbetix.lib.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.shared.SharedPreferenceUtils;
import com.velbetix.lib.shared.SharedStatusUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import exchange.standin.StandInServer;

/** Price and amount precision and order minimums per pair, from the saved cache and the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PairsInfoManagerTest {

    @Test
    public void savedSettingsServeAtOnceUnknownPairsUseDefaultsUntilTheServerAnswers() throws Exception {
        StandInServer server = new StandInServer().start();
        try {
            SharedStatusUtils.useManualServer(true);
            SharedStatusUtils.setManualServer(server.getApiUrl());
            Utils.init(RuntimeEnvironment.getApplication());
            // Written before getInstance is called here, so the manager finds the entry on its
            // first read.
            SharedPreferenceUtils.putString(PairsInfoManager.PAIRS_INFO_KEY,
                    "{\"LTC_USDT\":{\"symbol\":\"LTC_USDT\",\"price_scale\":3,\"quantity_scale\":2,\"min_order_size\":\"0.05\"}}");
            PairsInfoManager pairs = PairsInfoManager.getInstance();
            assertEquals(3, pairs.getPriceDigit("LTC_USDT"));
            assertEquals("0.05", pairs.getMinOrderSize("LTC_USDT"));

            // not known yet: spot and contract defaults, while the settings are fetched
            assertEquals(PairsInfoManager.DEFAULT_SPOT_PRICE_DIGIT, pairs.getPriceDigit("BTC_USDT"));
            assertEquals(PairsInfoManager.DEFAULT_CONTRACT_AMOUNT_DIGIT, pairs.getAmountDigit("4XRP_USDT"));
            // Polls for up to 30 seconds. Idling the main looper runs callbacks posted by the
            // fetch, and the short sleep gives the network thread time to progress.
            long end = System.currentTimeMillis() + 30_000;
            while (pairs.getPairInfo("BTC_USDT") == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            assertEquals(2, pairs.getPriceDigit("BTC_USDT"));
            assertEquals(5, pairs.getAmountDigit("BTC_USDT"));
            assertEquals(4, pairs.getPriceDigit("4XRP_USDT"));
            // The fetched settings, contract pairs included, are saved back under the same cache
            // key.
            assertTrue(SharedPreferenceUtils.getString(PairsInfoManager.PAIRS_INFO_KEY, "").contains("4XRP_USDT"));

            // opening needs at least the app's 10 USDT, closing one face value; no price, the pair minimum
            Boolean[] usedAppMinimum = {false};
            // Ten USDT at a price of 0.52 is about 19.23, which is taken up to 19.3; the app
            // minimum decides here, so the flag is set.
            assertEquals("19.3", pairs.getContractMinOrderSizeWithAtLeast("XRP_USDT", true, "0.52", usedAppMinimum));
            assertTrue(usedAppMinimum[0]);
            // At 65010, ten USDT is about 0.00015, so the returned 1 comes from the pair and the
            // flag is cleared.
            assertEquals("1", pairs.getContractMinOrderSizeWithAtLeast("4BTC_USDT", true, "65010", usedAppMinimum));
            assertFalse(usedAppMinimum[0]);
            assertEquals("1", pairs.getContractMinOrderSizeWithAtLeast("XRP_USDT", true, "0", usedAppMinimum));
            // On the closing side (false) the price of 82.5 plays no part in the result.
            assertEquals("0.001", pairs.getContractMinOrderSizeWithAtLeast("LTC_USDT", false, "82.5", usedAppMinimum));
        } finally {
            server.close();
        }
    }
}
