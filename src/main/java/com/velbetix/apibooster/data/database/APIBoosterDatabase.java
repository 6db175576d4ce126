/*
 * Holds one process-wide Room database over the api_booster file, with a single entity table at
 * schema version 1, and exposes its raw SQLite handles through static methods so callers can run
 * SQL directly. open must run before either getter, because both read the static instance that
 * open assigns.
 */
package com.velbetix.apibooster.data.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.velbetix.apibooster.ipc.data.MaintainKLineDataCoin;

/**
 * database manager, the implementation is provided by Room.
 */
@Database(entities = {MaintainKLineDataCoin.class}, version = 1, exportSchema = false)
public abstract class APIBoosterDatabase extends RoomDatabase {
    public static final String DB_NAME = "api_booster";
    // Stays null until open is called, and each later call replaces it.
    private static APIBoosterDatabase sAPIBoosterDatabase;

    /**
     * database query
     */
    public static SupportSQLiteDatabase getReadableDatabase() {
        return sAPIBoosterDatabase.getOpenHelper().getReadableDatabase();
    }

    /**
     * database insert or update or delete
     */
    public static SupportSQLiteDatabase getWriteableDatabase() {
        return sAPIBoosterDatabase.getOpenHelper().getWritableDatabase();
    }

    /**
     * builds the Room database instance.
     */
    public static void open(Context context) {
        sAPIBoosterDatabase = Room.databaseBuilder(context, APIBoosterDatabase.class, DB_NAME).build();
    }
}
