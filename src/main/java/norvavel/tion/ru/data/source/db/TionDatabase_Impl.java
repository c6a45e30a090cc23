/*
 * Implements TionDatabase on top of Room's RoomOpenHelper and the SupportSQLite API.
 * createOpenHelper hands Room a delegate that creates, drops and checks five tables and records
 * the schema hash. createInvalidationTracker names those same five tables for change tracking.
 * clearAllTables empties them in one transaction. The five DAO getters each build their
 * implementation once, bound to this database, and reuse it on later calls.
 */
package norvavel.tion.ru.data.source.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import norvavel.tion.ru.data.source.db.dao.ArticleDao;
import norvavel.tion.ru.data.source.db.dao.ArticleDao_Impl;
import norvavel.tion.ru.data.source.db.dao.ClientDao;
import norvavel.tion.ru.data.source.db.dao.ClientDao_Impl;
import norvavel.tion.ru.data.source.db.dao.DeviceDao;
import norvavel.tion.ru.data.source.db.dao.DeviceDao_Impl;
import norvavel.tion.ru.data.source.db.dao.IqTimerDao;
import norvavel.tion.ru.data.source.db.dao.IqTimerDao_Impl;
import norvavel.tion.ru.data.source.db.dao.TimerDao;
import norvavel.tion.ru.data.source.db.dao.TimerDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of TionDatabase, schema version 1: the devices, timers, iq_timers,
 * read_articles and client tables. The identity hash written to room_master_table is checked on
 * every open, so any change to an entity needs a new version and a migration. Each DAO is created
 * on first use and then shared.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TionDatabase_Impl extends TionDatabase {
  // Each DAO field is volatile because it is read without the lock in its getter; the lock is
  // taken only until the field is set.
  private volatile ClientDao _clientDao;

  private volatile DeviceDao _deviceDao;

  private volatile TimerDao _timerDao;

  private volatile IqTimerDao _iqTimerDao;

  private volatile ArticleDao _articleDao;

  /**
   * The column order of each CREATE TABLE follows the INSERT statements of the DAO
   * implementations. onValidateSchema compares every table found on disk with these definitions.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 must match TionDatabase's @Database version. The first hash string must match the
    // one inserted into room_master_table below, since RoomOpenHelper compares it with the stored
    // row on open. The second is the legacy hash it also accepts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // address is the only key, so inserting a device with an existing address meets the
        // primary key constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `devices` (`name` TEXT, `address` TEXT NOT NULL, `breezer_type` TEXT, `avatar_file_path` TEXT, `is_night_mode_on` INTEGER NOT NULL, PRIMARY KEY(`address`))");
        // The key spans id_timer_start, id_timer_end and breezer_mac, so the same pair of timer
        // ids can exist once per breezer. The start_ and end_ settings are nullable, and the air
        // intake columns are TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `timers` (`name` TEXT NOT NULL, `id_timer_start` INTEGER NOT NULL, `id_timer_end` INTEGER NOT NULL, `hours_start` INTEGER NOT NULL, `minutes_start` INTEGER NOT NULL, `hours_end` INTEGER NOT NULL, `minutes_end` INTEGER NOT NULL, `timer_is_on` INTEGER NOT NULL, `breezer_mac` TEXT NOT NULL, `start_breezer_is_on` INTEGER, `start_heater_is_on` INTEGER, `start_sound_is_on` INTEGER, `start_light_is_on` INTEGER, `start_fan_speed` INTEGER, `start_temperature` INTEGER, `start_air_intake` TEXT, `end_breezer_is_on` INTEGER, `end_heater_is_on` INTEGER, `end_sound_is_on` INTEGER, `end_light_is_on` INTEGER, `end_fan_speed` INTEGER, `end_temperature` INTEGER, `end_air_intake` TEXT, PRIMARY KEY(`id_timer_start`, `id_timer_end`, `breezer_mac`))");
        // Keyed by mac_address alone: one row per device.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `iq_timers` (`mac_address` TEXT NOT NULL, `set_up_timestamp` INTEGER NOT NULL, `initial_timer` INTEGER NOT NULL, PRIMARY KEY(`mac_address`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `read_articles` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `client` (`id` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `nickame` TEXT, `avatar` TEXT, `email` TEXT, `bonuses` INTEGER NOT NULL, `newStocksCount` INTEGER NOT NULL, `additionalInfoRequired` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is the single row that holds the identity hash; INSERT OR REPLACE overwrites it
        // rather than adding a second.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2467d91b8cc144531e8d2e35657709eb')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the five entity tables are dropped, not room_master_table; registered callbacks are
        // told afterwards through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `devices`");
        _db.execSQL("DROP TABLE IF EXISTS `timers`");
        _db.execSQL("DROP TABLE IF EXISTS `iq_timers`");
        _db.execSQL("DROP TABLE IF EXISTS `read_articles`");
        _db.execSQL("DROP TABLE IF EXISTS `client`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised on the same connection,
        // and the callbacks run last, so they see a database ready for queries and tracking.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before a migration; this schema declares no FTS table,
        // and onPostMigrate below has nothing to restore.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments: name, SQL type, NOT NULL, position in the primary key (1-based, 0 when
        // outside it), default value. E.g. address is TEXT, NOT NULL, key position 1.
        final HashMap<String, TableInfo.Column> _columnsDevices = new HashMap<String, TableInfo.Column>(5);
        _columnsDevices.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("address", new TableInfo.Column("address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("breezer_type", new TableInfo.Column("breezer_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("avatar_file_path", new TableInfo.Column("avatar_file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("is_night_mode_on", new TableInfo.Column("is_night_mode_on", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDevices = new TableInfo("devices", _columnsDevices, _foreignKeysDevices, _indicesDevices);
        // TableInfo.read inspects the table as it exists on disk. The first table whose columns,
        // foreign keys or indices differ ends the check with both descriptions, and RoomOpenHelper
        // throws with that message.
        final TableInfo _existingDevices = TableInfo.read(_db, "devices");
        if (! _infoDevices.equals(_existingDevices)) {
          return new RoomOpenHelper.ValidationResult(false, "devices(norvavel.tion.ru.data.source.db.entity.DeviceEntity).\n"
                  + " Expected:\n" + _infoDevices + "\n"
                  + " Found:\n" + _existingDevices);
        }
        // Capacity 23 equals the number of columns in timers.
        final HashMap<String, TableInfo.Column> _columnsTimers = new HashMap<String, TableInfo.Column>(23);
        _columnsTimers.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key positions 1, 2 and 3 must follow the PRIMARY KEY order in the CREATE TABLE for
        // timers, or validation fails.
        _columnsTimers.put("id_timer_start", new TableInfo.Column("id_timer_start", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimers.put("id_timer_end", new TableInfo.Column("id_timer_end", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimers.put("hours_start", new TableInfo.Column("hours_start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimers.put("minutes_start", new TableInfo.Column("minutes_start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimers.put("hours_end", new TableInfo.Column("hours_end", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimers.put("minutes_end", new TableInfo.Column("minutes_end", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimers.put("timer_is_on", new TableInfo.Column("timer_is_on", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimers.put("breezer_mac", new TableInfo.Column("breezer_mac", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimers.put("start_breezer_is_on", new TableInfo.Column("start_breezer_is_on", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimers.put("start_heater_is_on", new TableInfo.Column("start_heater_is_on", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimers.put("start_sound_is_on", new TableInfo.Column("start_sound_is_on", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimers.put("start_light_is_on", new TableInfo.Column("start_light_is_on", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimers.put("start_fan_speed", new TableInfo.Column("start_fan_speed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimers.put("start_temperature", new TableInfo.Column("start_temperature", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimers.put("start_air_intake", new TableInfo.Column("start_air_intake", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimers.put("end_breezer_is_on", new TableInfo.Column("end_breezer_is_on", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimers.put("end_heater_is_on", new TableInfo.Column("end_heater_is_on", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimers.put("end_sound_is_on", new TableInfo.Column("end_sound_is_on", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimers.put("end_light_is_on", new TableInfo.Column("end_light_is_on", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimers.put("end_fan_speed", new TableInfo.Column("end_fan_speed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimers.put("end_temperature", new TableInfo.Column("end_temperature", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimers.put("end_air_intake", new TableInfo.Column("end_air_intake", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimers = new TableInfo("timers", _columnsTimers, _foreignKeysTimers, _indicesTimers);
        final TableInfo _existingTimers = TableInfo.read(_db, "timers");
        if (! _infoTimers.equals(_existingTimers)) {
          return new RoomOpenHelper.ValidationResult(false, "timers(norvavel.tion.ru.data.source.db.entity.TimerEntity).\n"
                  + " Expected:\n" + _infoTimers + "\n"
                  + " Found:\n" + _existingTimers);
        }
        final HashMap<String, TableInfo.Column> _columnsIqTimers = new HashMap<String, TableInfo.Column>(3);
        _columnsIqTimers.put("mac_address", new TableInfo.Column("mac_address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIqTimers.put("set_up_timestamp", new TableInfo.Column("set_up_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIqTimers.put("initial_timer", new TableInfo.Column("initial_timer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIqTimers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIqTimers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIqTimers = new TableInfo("iq_timers", _columnsIqTimers, _foreignKeysIqTimers, _indicesIqTimers);
        final TableInfo _existingIqTimers = TableInfo.read(_db, "iq_timers");
        if (! _infoIqTimers.equals(_existingIqTimers)) {
          // The message names IqTimerEntity in the presentation package, the class @Database lists
          // for iq_timers.
          return new RoomOpenHelper.ValidationResult(false, "iq_timers(norvavel.tion.ru.presentation.controlDevice.IqTimerEntity).\n"
                  + " Expected:\n" + _infoIqTimers + "\n"
                  + " Found:\n" + _existingIqTimers);
        }
        final HashMap<String, TableInfo.Column> _columnsReadArticles = new HashMap<String, TableInfo.Column>(1);
        _columnsReadArticles.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadArticles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadArticles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadArticles = new TableInfo("read_articles", _columnsReadArticles, _foreignKeysReadArticles, _indicesReadArticles);
        final TableInfo _existingReadArticles = TableInfo.read(_db, "read_articles");
        if (! _infoReadArticles.equals(_existingReadArticles)) {
          return new RoomOpenHelper.ValidationResult(false, "read_articles(norvavel.tion.ru.data.source.db.entity.ArticleEntity).\n"
                  + " Expected:\n" + _infoReadArticles + "\n"
                  + " Found:\n" + _existingReadArticles);
        }
        // Nine columns; every name, including nickame, must match the CREATE TABLE for client
        // exactly.
        final HashMap<String, TableInfo.Column> _columnsClient = new HashMap<String, TableInfo.Column>(9);
        _columnsClient.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClient.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClient.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClient.put("nickame", new TableInfo.Column("nickame", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClient.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClient.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClient.put("bonuses", new TableInfo.Column("bonuses", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClient.put("newStocksCount", new TableInfo.Column("newStocksCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClient.put("additionalInfoRequired", new TableInfo.Column("additionalInfoRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClient = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClient = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClient = new TableInfo("client", _columnsClient, _foreignKeysClient, _indicesClient);
        final TableInfo _existingClient = TableInfo.read(_db, "client");
        if (! _infoClient.equals(_existingClient)) {
          return new RoomOpenHelper.ValidationResult(false, "client(norvavel.tion.ru.domain.entity.ClientEntity).\n"
                  + " Expected:\n" + _infoClient + "\n"
                  + " Found:\n" + _existingClient);
        }
        // Reached only when all five tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2467d91b8cc144531e8d2e35657709eb", "a904affa10a45e031c73dc624f3c984b");
    // The file name is configuration.name, which TionDatabase passes as tion_database, and the
    // callback is the RoomOpenHelper built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration; TionDatabase's builder sets none.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Every table is observed, so RxRoom Flowables (ClientDao.getClient) re-query after a write to
   * their table.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables and no views. The names listed here are the table names used in
    // CREATE TABLE; a name that differs would leave writes to that table unobserved.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "devices","timers","iq_timers","read_articles","client");
  }

  @Override
  public void clearAllTables() {
    // RoomDatabase skips this check when main-thread queries are allowed, as TionDatabase's
    // builder sets, so the call can also run on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction: if any fails, setTransactionSuccessful is not
      // reached and endTransaction rolls all of them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `devices`");
      _db.execSQL("DELETE FROM `timers`");
      _db.execSQL("DELETE FROM `iq_timers`");
      _db.execSQL("DELETE FROM `read_articles`");
      _db.execSQL("DELETE FROM `client`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction has ended, whether or not it succeeded: the checkpoint moves
      // WAL pages into the main file, and VACUUM runs only outside a transaction, because SQLite
      // refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * No DAO needs a provided converter instance: TimerDao_Impl builds its own Converters.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ClientDao.class, ClientDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceDao.class, DeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TimerDao.class, TimerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IqTimerDao.class, IqTimerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ArticleDao.class, ArticleDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ClientDao clientDao() {
    // Double-checked creation: the field is read without the lock, then checked again under the
    // database's monitor, so concurrent first calls build one ClientDao_Impl.
    if (_clientDao != null) {
      return _clientDao;
    } else {
      synchronized(this) {
        if(_clientDao == null) {
          _clientDao = new ClientDao_Impl(this);
        }
        return _clientDao;
      }
    }
  }

  @Override
  public DeviceDao deviceDao() {
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      synchronized(this) {
        if(_deviceDao == null) {
          _deviceDao = new DeviceDao_Impl(this);
        }
        return _deviceDao;
      }
    }
  }

  @Override
  public TimerDao timerDao() {
    if (_timerDao != null) {
      return _timerDao;
    } else {
      synchronized(this) {
        if(_timerDao == null) {
          _timerDao = new TimerDao_Impl(this);
        }
        return _timerDao;
      }
    }
  }

  @Override
  public IqTimerDao iqTimerDao() {
    if (_iqTimerDao != null) {
      return _iqTimerDao;
    } else {
      synchronized(this) {
        if(_iqTimerDao == null) {
          _iqTimerDao = new IqTimerDao_Impl(this);
        }
        return _iqTimerDao;
      }
    }
  }

  @Override
  public ArticleDao articleDao() {
    if (_articleDao != null) {
      return _articleDao;
    } else {
      synchronized(this) {
        if(_articleDao == null) {
          // Like the other DAOs, ArticleDao_Impl receives this database and runs its statements
          // and transactions through it.
          _articleDao = new ArticleDao_Impl(this);
        }
        return _articleDao;
      }
    }
  }
}
