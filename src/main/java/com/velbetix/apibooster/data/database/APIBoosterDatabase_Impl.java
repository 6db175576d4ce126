/*
 * Supplies the Room plumbing for the database. It builds the open helper that creates, validates
 * and drops the maintain_kline_data_coins table, registers that table with the invalidation
 * tracker, and empties it on request. Room calls createOpenHelper when the database is built. The
 * delegate's callbacks then run as the SQLite file is created, opened or migrated, and they pass
 * each event on to any callbacks registered on the database.
 */
package com.velbetix.apibooster.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class APIBoosterDatabase_Impl extends APIBoosterDatabase {
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate is tied to schema version 1, and the two hash strings passed after it are the
    // identity values checked against room_master_table when an existing file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // coin and currency together form the key, so each pair can appear only once, and neither
        // column may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `maintain_kline_data_coins` (`coin` TEXT NOT NULL, `currency` TEXT NOT NULL, PRIMARY KEY(`coin`, `currency`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps room_master_table at a single row under id 42 that records the
        // schema identity hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e4d48c94e7892eb3d311b1bc13313858')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // Runs on a destructive migration: only the entity table is dropped, and then the
        // registered callbacks are told.
        _db.execSQL("DROP TABLE IF EXISTS `maintain_kline_data_coins`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // Stores the open handle and starts change tracking before any registered callback runs,
        // so those callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase _db) {
        // Describes the expected table: both columns are TEXT NOT NULL, coin holds primary-key
        // position 1 and currency position 2, and there are no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsMaintainKlineDataCoins = new HashMap<String, TableInfo.Column>(2);
        _columnsMaintainKlineDataCoins.put("coin", new TableInfo.Column("coin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintainKlineDataCoins.put("currency", new TableInfo.Column("currency", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMaintainKlineDataCoins = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMaintainKlineDataCoins = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMaintainKlineDataCoins = new TableInfo("maintain_kline_data_coins", _columnsMaintainKlineDataCoins, _foreignKeysMaintainKlineDataCoins, _indicesMaintainKlineDataCoins);
        final TableInfo _existingMaintainKlineDataCoins = TableInfo.read(_db, "maintain_kline_data_coins");
        // Any difference from the table read off disk, such as a missing column or a different key
        // order, fails validation, and the message carries both descriptions.
        if (!_infoMaintainKlineDataCoins.equals(_existingMaintainKlineDataCoins)) {
          return new RoomOpenHelper.ValidationResult(false, "maintain_kline_data_coins(com.velbetix.apibooster.ipc.data.MaintainKLineDataCoin).\n"
                  + " Expected:\n" + _infoMaintainKlineDataCoins + "\n"
                  + " Found:\n" + _existingMaintainKlineDataCoins);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e4d48c94e7892eb3d311b1bc13313858", "9d9b394a7fb682f461080b04dbb64b9f");
    // The helper opens the file named in the configuration and routes its lifecycle events through
    // the callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only maintain_kline_data_coins is observed; the empty maps mean there are no shadow tables
    // or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "maintain_kline_data_coins");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, since the delete and VACUUM below block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `maintain_kline_data_coins`");
      super.setTransactionSuccessful();
    } finally {
      // This cleanup runs even if the delete throws: the transaction is closed, the write-ahead
      // log is fully checkpointed, and VACUUM then compacts the file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations, required specs or type converters are declared, so these methods return
    // empty collections.
    return new ArrayList<Migration>();
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    return _typeConvertersMap;
  }
}
