/*
 * Writes three kline rows into one table of the app's cache database through KLineDataTables and
 * reads two back. Each KLineDataTables call answers through a callback, so the results land in
 * AtomicReferences that await polls while draining the main looper. The calls must run in order:
 * open the database, create the table, insert, then query.
 */
package com.velbetix.apibooster.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.velbetix.apibooster.data.bean.KLineData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A plain Application replaces the manifest's, so the app's own startup does not run and only the
 * database code is exercised.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class APIBoosterDatabaseTest {

    @Test
    public void klinesStoredInTheCacheDatabaseComeBackNewestLast() throws Exception {
        APIBoosterDatabase.open(RuntimeEnvironment.getApplication());
        String table = "'kline_btc_usdt_1min'";

        AtomicReference<Boolean> created = new AtomicReference<>();
        KLineDataTables.createTable(table, created::set);
        assertTrue(await(created));

        AtomicReference<Boolean> inserted = new AtomicReference<>();
        KLineDataTables.insertAll(table, Arrays.asList(kline(60000, "1.5"), kline(120000, "2.5"), kline(180000, "3.5")), inserted::set);
        assertTrue(await(inserted));

        AtomicReference<ArrayList<KLineData>> rows = new AtomicReference<>();
        // From the times 60000, 120000 and 180000, two rows come back: 120000 then 180000, the two
        // newest in ascending time order.
        KLineDataTables.queryKLines(table, 2, 0, rows::set);
        ArrayList<KLineData> result = await(rows);
        assertEquals(2, result.size());
        assertEquals(120000, result.get(0).getTime());
        assertEquals("2.5", result.get(0).getClose());
        assertEquals(180000, result.get(1).getTime());
        assertEquals("3.5", result.get(1).getClose());
    }

    /**
     * Open, high, low and volume are fixed; only the time and close vary, so each row can be told
     * apart by them.
     */
    private static KLineData kline(long time, String close) {
        KLineData kLineData = new KLineData(time);
        kLineData.setOpen("1");
        kLineData.setHigh("4");
        kLineData.setLow("0.5");
        kLineData.setClose(close);
        kLineData.setVolume("10");
        return kLineData;
    }

    /**
     * Polls for up to 30 s, running due main-looper tasks every 10 ms so callbacks posted to the
     * main thread can fire; on timeout it returns null and the callers' assertions fail.
     */
    private static <T> T await(AtomicReference<T> value) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (value.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return value.get();
    }
}
