package com.velbetix.apibooster.data.database;

import androidx.room.Dao;

/**
 * k line data table schema.
 * <p>
 * this class's attribute is table schema. just add a new attribute if we want to add a new field in
 * k line table.
 *
 */
@Dao
public interface KLineDataDao {
    String TAG = tagValue();
    static String tagValue() {
        return "KLineDataDao";
    }

    /**
     * Column names shared by every k line table. The type notes mirror buildCreateTableSql, and
     * is_real_time is stored as an integer.
     */
    String TIME = "time";//type: integer
    String OPEN = "open";//type: text
    String HIGH = "high";//type: text
    String LOW = "low";//type: text
    String CLOSE = "close";//type: text
    String VOLUME = "volume";//type: text
    String IS_REAL_TIME = "is_real_time";//type: boolean

}
