/*
 * Manages k line tables that are created on demand by name rather than through Room entities,
 * using the raw handles from APIBoosterDatabase. Each public operation wraps its SQL in an RxJava
 * Observable that runs on a worker scheduler and delivers one result to the caller's Consumer on
 * the Android main thread. It returns the Disposable so the caller can cancel. Writes run on the
 * write-DB scheduler, and queries run on the external-request scheduler with a one-second timeout.
 * The layout built by buildCreateTableSql fixes the column order: insertRow fills columns by name,
 * and queryKLines reads them back by position.
 */
package com.velbetix.apibooster.data.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.velbetix.apibooster.data.bean.KLineData;
import com.velbetix.apibooster.util.consumer.Consumer;
import com.velbetix.apibooster.util.log.LogTime;
import com.velbetix.apibooster.util.log.MyLog;
import com.velbetix.apibooster.util.thread.ExecutorUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

/**
 * k line table manager
 * with which k line table data can be queried, inserted and updated.
 */
public final class KLineDataTables {
    private static final String TAG = KLineDataDao.TAG;

    /**
     * create a k line table if it does not exist yet
     */
    public static Disposable createTable(String tableName,
                                         final Consumer<Boolean> consumer) {
        // Timing starts when the method is called, so the logged duration includes any wait on the
        // scheduler.
        long start = LogTime.getLogTime();
        Observable<Boolean> observable = Observable.create(emitter -> {
            try {
                String sql = buildCreateTableSql(tableName);
                // IF NOT EXISTS lets repeat calls for the same name succeed without touching
                // existing rows.
                APIBoosterDatabase.getWriteableDatabase().execSQL(sql);
            } catch (SQLiteException e) {
                MyLog.printStackTrace(e);
                emitter.onNext(false);
                emitter.onComplete();
                return;
            }
            emitter.onNext(true);
            emitter.onComplete();
            long durationMS = LogTime.getElapsedMillis(start);
            MyLog.d(TAG, "createTable", "tableName", tableName, "elapsedMillis", durationMS);
        });
        // subscribeOn moves the SQL onto the write scheduler, and observeOn hands the Boolean to
        // the consumer on the main thread; a null consumer simply discards the result.
        return observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(ExecutorUtils.getWriteDBTableScheduler())
                .subscribe(aBoolean -> {
                    if (consumer != null) {
                        consumer.accept(aBoolean);
                    }
                });
    }

    public static String buildCreateTableSql(String tableName) {
        return "CREATE TABLE IF NOT EXISTS " + tableName + " (" +
                KLineDataDao.TIME + " INTEGER PRIMARY KEY ON CONFLICT REPLACE," +
                KLineDataDao.OPEN + " TEXT," +
                KLineDataDao.HIGH + " TEXT," +
                KLineDataDao.LOW + " TEXT," +
                KLineDataDao.CLOSE + " TEXT," +
                KLineDataDao.VOLUME + " TEXT," +
                KLineDataDao.IS_REAL_TIME + " BOOLEAN)";
    }

    /**
     * both insert and update in transaction
     */
    public static Disposable insertAll(String tableName,
                                       Collection<KLineData> kLineDataList,
                                       final Consumer<Boolean> consumer) {
        long start = LogTime.getLogTime();
        Observable<Boolean> observable = Observable.create(emitter -> {
            SupportSQLiteDatabase db = APIBoosterDatabase.getWriteableDatabase();
            // All rows share one transaction, and the writes are committed only if
            // setTransactionSuccessful is reached, so a failed row or an exception rolls back the
            // whole batch.
            db.beginTransaction();
            try {
                for (KLineData kLineData : kLineDataList) {
                    // The first row that fails to insert emits false and returns; the finally
                    // block still ends the transaction, but the timing log below is skipped.
                    if (!insertRow(db, tableName, kLineData)) {
                        emitter.onNext(false);
                        emitter.onComplete();
                        return;
                    }
                }
                db.setTransactionSuccessful();
                emitter.onNext(true);
                emitter.onComplete();
            } catch (Exception e) {
                MyLog.printStackTrace(e);
                emitter.onNext(false);
                emitter.onComplete();
            } finally {
                db.endTransaction();
            }
            // Reached after a full batch or a caught exception, but never after the early return
            // above.
            long durationMS = LogTime.getElapsedMillis(start);
            MyLog.d(TAG, "insertAll", "tableName", tableName, "elapsedMillis", durationMS,
                    "insert kLineDataList size", kLineDataList.size());
        });
        return observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(ExecutorUtils.getWriteDBTableScheduler())
                .subscribe(aBoolean -> {
                    if (consumer != null) {
                        consumer.accept(aBoolean);
                    }
                });
    }

    public static boolean insertRow(SupportSQLiteDatabase db,
                                    String tableName,
                                    KLineData kLineData) throws SQLiteException {
        ContentValues values = new ContentValues();
        // Values are keyed by column name, so their order here does not matter; the real-time flag
        // is stored as an int.
        values.put(KLineDataDao.TIME, kLineData.getTime());
        values.put(KLineDataDao.OPEN, kLineData.getOpen());
        values.put(KLineDataDao.HIGH, kLineData.getHigh());
        values.put(KLineDataDao.LOW, kLineData.getLow());
        values.put(KLineDataDao.CLOSE, kLineData.getClose());
        values.put(KLineDataDao.VOLUME, kLineData.getVolume());
        values.put(KLineDataDao.IS_REAL_TIME, kLineData.getIsRealTimeInt());
        // CONFLICT_REPLACE overwrites any row with the same time, so the call acts as
        // insert-or-update.
        long insertReturnValues = db.insert(tableName, SQLiteDatabase.CONFLICT_REPLACE, values);
        return insertReturnValues != -1;//insert fail when return -1
    }

    /**
     * ensure that the returned list is not null by
     * means of initializing the list.
     * <p>
     * it returns the latest rows before the given time, sorted by time ASC order
     *
     * @param tableName   k line data table
     * @param size        max returned size
     * @param time        before time: exclusive
     * @param consumer    result
     */
    public static Disposable queryKLines(String tableName,
                                         int size,
                                         long time,
                                         final Consumer<ArrayList<KLineData>> consumer) {
        long start = LogTime.getLogTime();
        Observable<ArrayList<KLineData>> observable = Observable.create(emitter -> {
            ArrayList<KLineData> result = new ArrayList<>();//init
            Cursor cursor;
            try {
                // A time of 0 or below drops the filter, and the query then returns the newest
                // rows overall.
                String whereValue = time > 0 ? " WHERE " + KLineDataDao.TIME + "<" + time : "";//before time: exclusive
                // The inner query takes the newest size rows by descending time, and the outer
                // query re-sorts them ascending; for example, with times 1 to 10, size 3 and time
                // 8, it yields 5, 6, 7.
                String sql = "SELECT * FROM" +
                        " (SELECT * FROM " + tableName + whereValue + " ORDER BY " + KLineDataDao.TIME + " DESC LIMIT " + size + ")" +
                        " ORDER BY " + KLineDataDao.TIME + " ASC";
                // A failed query, for example on a table that was never created, still emits the
                // empty list instead of an error.
                cursor = APIBoosterDatabase.getReadableDatabase().query(sql);
            } catch (Exception e) {
                MyLog.printStackTrace(e);
                emitter.onNext(result);
                emitter.onComplete();
                return;
            }
            while (cursor.moveToNext()) {
                KLineData kLineData = new KLineData();
                // Columns are read by position, which relies on SELECT * following the order set
                // in buildCreateTableSql: time, open, high, low, close, volume, is_real_time.
                kLineData.setTime(cursor.getLong(0));
                kLineData.setOpen(cursor.getString(1));
                kLineData.setHigh(cursor.getString(2));
                kLineData.setLow(cursor.getString(3));
                kLineData.setClose(cursor.getString(4));
                kLineData.setVolume(cursor.getString(5));
                kLineData.setIsRealTime(cursor.getInt(6));
                result.add(kLineData);
            }
            cursor.close();
            emitter.onNext(result);
            emitter.onComplete();
            long durationMS = LogTime.getElapsedMillis(start);
            MyLog.d(TAG, "query", "tableName", tableName, "size", size, "before", time,
                    "elapsedMillis", durationMS, "result kLineDataList size", result.size());
        });
        //subscribe timeout
        return observable.timeout(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(ExecutorUtils.getExternalRequestScheduler())
                .subscribe(consumer::accept, throwable -> {
                    long durationMS = LogTime.getElapsedMillis(start);
                    MyLog.d(TAG, "query timeout", "tableName", tableName, "size", size,
                            "before", time, "elapsedMillis", durationMS);
                    consumer.accept(new ArrayList<>());
                    MyLog.printStackTrace(throwable);
                });
    }

}
