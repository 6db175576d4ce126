package com.velbetix.lib.websocketnew.pushmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.velbetix.apibooster.data.bean.DepthDataWrapper;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.model.DeepChartBean;
import com.velbetix.lib.model.DepthBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * Rule tests: how the order book's levels merge to the chosen price digits and how the
 * depth chart's points are built from a snapshot.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DeepDataManagerTest {

    @Test
    public void levelsMergeToTheDigitsAndTheChartAccumulatesVolumes() throws Exception {
        DeepDataManager depth = DeepDataManager.getInstance();
        // First snapshot: three asks, two bids; each side keeps all its levels.
        DeepChartBean first = put(depth, "T_USDT",
                "[[\"100.04\",\"1\"],[\"100.05\",\"2\"],[\"100.16\",\"3\"]]", "[[\"99.96\",\"1\"],[\"99.94\",\"2\"]]");
        assertEquals("[99.94, 99.96, 100.04, 100.05, 100.16]", first.getTotal().toString());

        // A later snapshot keeps every level.
        DeepChartBean chart = put(depth, "T_USDT",
                "[[\"100.04\",\"1\"],[\"100.05\",\"2\"],[\"100.16\",\"3\"]]", "[[\"99.96\",\"1\"],[\"99.94\",\"2\"],[\"99.85\",\"4\"]]");
        assertEquals("[99.85, 99.94, 99.96, 100.04, 100.05, 100.16]", chart.getTotal().toString());
        // Each point stands at the volume of the levels nearer the middle: bids from the best (x 3..0 left of the asks).
        assertEquals("[0.0@2, 1.0@1, 3.0@0]", points(chart.getBids()));
        assertEquals("[0.0@3, 1.0@4, 3.0@5]", points(chart.getAsks()));

        // One digit: asks round up, bids down, volumes of a merged level add; the list is padded to its size.
        List<DepthBean> asks = depth.getAskListNew("T_USDT", 1, 3, false, false, null);
        List<DepthBean> bids = depth.getAskListNew("T_USDT", 1, 3, false, true, null);
        assertEquals("[100.1 x 3 (1.0), 100.2 x 3 (1.0), null]", levels(asks));
        assertEquals("[99.9 x 3 (0.75), 99.8 x 4 (1.0), null]", levels(bids));
        // Reversed for a list drawn from the bottom: the padding comes first.
        List<DepthBean> up = depth.getAskListNew("T_USDT", 2, 4, true, false, null);
        assertNull(up.get(0));
        assertEquals("100.04", up.get(3).getPrice());
        // An unknown pair has no levels.
        assertTrue(depth.getAskListNew("NONE_USDT", 2, 4, false, false, null).isEmpty());
    }

    private static DeepChartBean put(DeepDataManager depth, String pair, String asks, String bids) throws Exception {
        DepthDataWrapper wrapper = new DepthDataWrapper();
        wrapper.setAsks(DepthDataWrapper.DepthData.jsonArrayToSet(JsonParser.parseString(asks).getAsJsonArray()));
        wrapper.setBids(DepthDataWrapper.DepthData.jsonArrayToSet(JsonParser.parseString(bids).getAsJsonArray()));
        depth.putAllDeepDataInBackground(pair, wrapper, () -> { });
        AtomicReference<DeepChartBean> chart = new AtomicReference<>();
        depth.getDeepChartDataInBackground(pair, chart::set);
        for (int i = 0; i < 3000 && chart.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
        }
        return chart.get();
    }

    private static String points(List<com.github.mikephil.charting.data.Entry> entries) {
        List<String> out = new ArrayList<>();
        for (com.github.mikephil.charting.data.Entry e : entries) {
            out.add(e.getVal() + "@" + e.getXIndex());
        }
        return out.toString();
    }

    private static String levels(List<DepthBean> list) {
        List<String> out = new ArrayList<>();
        for (DepthBean b : list) {
            out.add(b == null ? "null" : b.getPrice() + " x " + b.getVolume() + " (" + b.getPercent() + ")");
        }
        return out.toString();
    }
}
