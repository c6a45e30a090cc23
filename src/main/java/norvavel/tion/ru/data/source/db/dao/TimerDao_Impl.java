/*
 * Maps TimerEntity objects to and from rows of the timers table, using the RoomDatabase passed to
 * the constructor. Writes go through three entity adapters and two shared delete statements, all
 * built once in the constructor; each binds the 23 columns, or the three matching columns, by
 * fixed position. Reads run SELECT queries and rebuild entities from the cursor by column name.
 * The start and end BreezerForTimerState values are each flattened into seven columns, and one
 * shared Converters instance turns their air intake into text and back. Insert, update, delete and
 * two of the reads return RxJava types that do nothing until subscribed; the other reads and both
 * bulk deletes run at once on the calling thread.
 */
package norvavel.tion.ru.data.source.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import norvavel.tion.ru.data.ble.model.norvavelDevice.Device;
import norvavel.tion.ru.data.source.db.Converters;
import norvavel.tion.ru.data.source.db.entity.TimerEntity;
import norvavel.tion.ru.data.source.db.model.BreezerForTimerState;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every adapter, shared statement and query below works against the single database reference
 * stored here. Entity mapping is written out by hand in each read method, so a change to the
 * timers schema must be repeated in every copy.
 */
public final class TimerDao_Impl implements TimerDao {
  /**
   * The database every statement runs against. Each write method opens its own transaction on it
   * and closes that transaction in a finally block.
   */
  private final RoomDatabase __db;

  /**
   * Writes a full row with INSERT OR REPLACE. An entity whose values collide with an existing
   * unique or primary key replaces that row instead of failing with a constraint error.
   */
  private final EntityInsertionAdapter<TimerEntity> __insertionAdapterOfTimerEntity;

  /**
   * Removes the row whose id_timer_start, id_timer_end and breezer_mac all equal the entity's
   * values. No other field of the entity takes part in the match.
   */
  private final EntityDeletionOrUpdateAdapter<TimerEntity> __deletionAdapterOfTimerEntity;

  /**
   * Rewrites all 23 columns of the row matched by the same three columns. Under the OR REPLACE
   * conflict clause, a clash with another row's unique key removes that other row instead of
   * aborting the update.
   */
  private final EntityDeletionOrUpdateAdapter<TimerEntity> __updateAdapterOfTimerEntity;

  /**
   * A reusable compiled statement that removes every timer for one breezer_mac. Each acquire must
   * be paired with a release so that later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMacAddress;

  /**
   * A reusable compiled statement with no parameters that empties the timers table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * One converter instance serves both the write side (airIntakeToString) and the read side
   * (airIntakeFromString). A change to either method must be matched in the other, or rows already
   * stored will no longer read back as the same Device.AirIntake.
   */
  private final Converters __converters = new Converters();

  /**
   * Builds every adapter and shared statement once, so all later calls reuse them. Each anonymous
   * class pairs an SQL string with a bind method, and the placeholder positions in the two must
   * stay in step.
   */
  public TimerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimerEntity = new EntityInsertionAdapter<TimerEntity>(__db) {
      @Override
      public String createQuery() {
        // This column list fixes what placeholders 1 to 23 mean in bind below. For example,
        // minutes_end is the seventh column, so it is bound at index 7, and start_air_intake is
        // the sixteenth.
        return "INSERT OR REPLACE INTO `timers` (`name`,`id_timer_start`,`id_timer_end`,`hours_start`,`minutes_start`,`hours_end`,`minutes_end`,`timer_is_on`,`breezer_mac`,`start_breezer_is_on`,`start_heater_is_on`,`start_sound_is_on`,`start_light_is_on`,`start_fan_speed`,`start_temperature`,`start_air_intake`,`end_breezer_is_on`,`end_heater_is_on`,`end_sound_is_on`,`end_light_is_on`,`end_fan_speed`,`end_temperature`,`end_air_intake`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimerEntity value) {
        // Binding NULL for a missing name leaves the column empty rather than storing some text in
        // its place.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        // The two ids are checked for null before being bound as longs, so a missing id is stored
        // as NULL instead of throwing during unboxing.
        if (value.getIdTimerStart() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdTimerStart());
        }
        if (value.getIdTimerEnd() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIdTimerEnd());
        }
        // Hours and minutes are bound with no null check and no range check, so a value such as 25
        // hours or 75 minutes is stored unchanged.
        stmt.bindLong(4, value.getHoursStart());
        stmt.bindLong(5, value.getMinutesStart());
        stmt.bindLong(6, value.getHoursEnd());
        stmt.bindLong(7, value.getMinutesEnd());
        // timer_is_on stores 1 for enabled and 0 for disabled. The readers below treat any
        // non-zero value as enabled.
        final int _tmp;
        _tmp = value.isEnabled() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getBreezerMacAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBreezerMacAddress());
        }
        // The state is read once into a local, so the null test and all seven reads see the same
        // object.
        final BreezerForTimerState _tmpStartBreezerState = value.getStartBreezerState();
        // A present state fills columns 10 to 16 in this order: breezer, heater, sound, light, fan
        // speed, temperature, air intake. The four flags are always written as 0 or 1, never NULL.
        if (_tmpStartBreezerState != null) {
          final int _tmp_1;
          _tmp_1 = _tmpStartBreezerState.getBreezerIsOn() ? 1 : 0;
          stmt.bindLong(10, _tmp_1);
          final int _tmp_2;
          _tmp_2 = _tmpStartBreezerState.getHeaterIsOn() ? 1 : 0;
          stmt.bindLong(11, _tmp_2);
          final int _tmp_3;
          _tmp_3 = _tmpStartBreezerState.getSoundIsOn() ? 1 : 0;
          stmt.bindLong(12, _tmp_3);
          final int _tmp_4;
          _tmp_4 = _tmpStartBreezerState.getLightIsOn() ? 1 : 0;
          stmt.bindLong(13, _tmp_4);
          stmt.bindLong(14, _tmpStartBreezerState.getFanSpeed());
          stmt.bindLong(15, _tmpStartBreezerState.getTemperature());
          // If the converter returns null, the column is left NULL. The block still reads back as
          // present, because the four flag columns bound just above are non-NULL.
          final String _tmp_5 = __converters.airIntakeToString(_tmpStartBreezerState.getAirIntake());
          if (_tmp_5 == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmp_5);
          }
        } else {
          // With no start state, all seven start columns are NULL. This is the exact pattern the
          // readers turn back into a null start state.
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        // The end state uses the same seven-column layout, shifted to positions 17 to 23. It is
        // tested for null on its own, independently of the start state.
        final BreezerForTimerState _tmpEndBreezerState = value.getEndBreezerState();
        if (_tmpEndBreezerState != null) {
          final int _tmp_6;
          _tmp_6 = _tmpEndBreezerState.getBreezerIsOn() ? 1 : 0;
          // As in the start block, the flags become 1 or 0, so a present end state always has
          // non-NULL end flag columns.
          stmt.bindLong(17, _tmp_6);
          final int _tmp_7;
          _tmp_7 = _tmpEndBreezerState.getHeaterIsOn() ? 1 : 0;
          stmt.bindLong(18, _tmp_7);
          final int _tmp_8;
          _tmp_8 = _tmpEndBreezerState.getSoundIsOn() ? 1 : 0;
          stmt.bindLong(19, _tmp_8);
          final int _tmp_9;
          _tmp_9 = _tmpEndBreezerState.getLightIsOn() ? 1 : 0;
          stmt.bindLong(20, _tmp_9);
          stmt.bindLong(21, _tmpEndBreezerState.getFanSpeed());
          stmt.bindLong(22, _tmpEndBreezerState.getTemperature());
          // The end air intake goes through the same converter, so both blocks store the same text
          // for the same Device.AirIntake value.
          final String _tmp_10 = __converters.airIntakeToString(_tmpEndBreezerState.getAirIntake());
          if (_tmp_10 == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmp_10);
          }
        } else {
          // An absent end state leaves every end column NULL, so reads restore it as null while
          // the start block is unaffected.
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
      }
    };
    this.__deletionAdapterOfTimerEntity = new EntityDeletionOrUpdateAdapter<TimerEntity>(__db) {
      @Override
      public String createQuery() {
        // The match uses equality on all three columns. SQL equality with NULL is never true, so
        // an entity whose ids or breezer MAC are null deletes nothing.
        return "DELETE FROM `timers` WHERE `id_timer_start` = ? AND `id_timer_end` = ? AND `breezer_mac` = ?";
      }

      // Binds only the three matching values, at positions 1 to 3, in the same order as the WHERE
      // clause. All other entity fields are ignored.
      @Override
      public void bind(SupportSQLiteStatement stmt, TimerEntity value) {
        if (value.getIdTimerStart() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getIdTimerStart());
        }
        if (value.getIdTimerEnd() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdTimerEnd());
        }
        if (value.getBreezerMacAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBreezerMacAddress());
        }
      }
    };
    this.__updateAdapterOfTimerEntity = new EntityDeletionOrUpdateAdapter<TimerEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 23 carry the new values and 24 to 26 select the row. Both parts come
        // from the same entity, so the key columns are rewritten with their own values and a timer
        // cannot move to a different key. An entity whose key matches no row updates nothing.
        return "UPDATE OR REPLACE `timers` SET `name` = ?,`id_timer_start` = ?,`id_timer_end` = ?,`hours_start` = ?,`minutes_start` = ?,`hours_end` = ?,`minutes_end` = ?,`timer_is_on` = ?,`breezer_mac` = ?,`start_breezer_is_on` = ?,`start_heater_is_on` = ?,`start_sound_is_on` = ?,`start_light_is_on` = ?,`start_fan_speed` = ?,`start_temperature` = ?,`start_air_intake` = ?,`end_breezer_is_on` = ?,`end_heater_is_on` = ?,`end_sound_is_on` = ?,`end_light_is_on` = ?,`end_fan_speed` = ?,`end_temperature` = ?,`end_air_intake` = ? WHERE `id_timer_start` = ? AND `id_timer_end` = ? AND `breezer_mac` = ?";
      }

      // Binds the same 23 values as the insertion adapter, in the same order, then repeats the
      // three matching values for the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, TimerEntity value) {
        // A null name is bound as NULL, so an update can clear a stored name.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        // The ids are checked for null here as in insert. A null id in the SET part is harmless
        // only because the WHERE part with the same null value matches no row.
        if (value.getIdTimerStart() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdTimerStart());
        }
        if (value.getIdTimerEnd() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIdTimerEnd());
        }
        // Times are bound unchecked, exactly as on insert.
        stmt.bindLong(4, value.getHoursStart());
        stmt.bindLong(5, value.getMinutesStart());
        stmt.bindLong(6, value.getHoursEnd());
        stmt.bindLong(7, value.getMinutesEnd());
        // The enabled flag is written as 1 or 0, keeping the encoding the readers expect.
        final int _tmp;
        _tmp = value.isEnabled() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getBreezerMacAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBreezerMacAddress());
        }
        // The start state is captured once. A null state clears all seven start columns of the
        // matched row instead of keeping their old values.
        final BreezerForTimerState _tmpStartBreezerState = value.getStartBreezerState();
        if (_tmpStartBreezerState != null) {
          final int _tmp_1;
          _tmp_1 = _tmpStartBreezerState.getBreezerIsOn() ? 1 : 0;
          stmt.bindLong(10, _tmp_1);
          final int _tmp_2;
          _tmp_2 = _tmpStartBreezerState.getHeaterIsOn() ? 1 : 0;
          stmt.bindLong(11, _tmp_2);
          final int _tmp_3;
          _tmp_3 = _tmpStartBreezerState.getSoundIsOn() ? 1 : 0;
          stmt.bindLong(12, _tmp_3);
          final int _tmp_4;
          _tmp_4 = _tmpStartBreezerState.getLightIsOn() ? 1 : 0;
          stmt.bindLong(13, _tmp_4);
          stmt.bindLong(14, _tmpStartBreezerState.getFanSpeed());
          stmt.bindLong(15, _tmpStartBreezerState.getTemperature());
          // A null from the converter clears the stored start air intake on update.
          final String _tmp_5 = __converters.airIntakeToString(_tmpStartBreezerState.getAirIntake());
          if (_tmp_5 == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmp_5);
          }
        } else {
          // Clearing all seven columns makes the next read return a null start state for this
          // timer.
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        // The end block mirrors the start block at positions 17 to 23.
        final BreezerForTimerState _tmpEndBreezerState = value.getEndBreezerState();
        if (_tmpEndBreezerState != null) {
          final int _tmp_6;
          _tmp_6 = _tmpEndBreezerState.getBreezerIsOn() ? 1 : 0;
          stmt.bindLong(17, _tmp_6);
          final int _tmp_7;
          _tmp_7 = _tmpEndBreezerState.getHeaterIsOn() ? 1 : 0;
          stmt.bindLong(18, _tmp_7);
          final int _tmp_8;
          _tmp_8 = _tmpEndBreezerState.getSoundIsOn() ? 1 : 0;
          stmt.bindLong(19, _tmp_8);
          final int _tmp_9;
          _tmp_9 = _tmpEndBreezerState.getLightIsOn() ? 1 : 0;
          stmt.bindLong(20, _tmp_9);
          stmt.bindLong(21, _tmpEndBreezerState.getFanSpeed());
          stmt.bindLong(22, _tmpEndBreezerState.getTemperature());
          // The end air intake is converted the same way as on insert, so a round trip through
          // update keeps the stored text format.
          final String _tmp_10 = __converters.airIntakeToString(_tmpEndBreezerState.getAirIntake());
          if (_tmp_10 == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmp_10);
          }
        } else {
          // With no end state, the matched row's end columns all become NULL.
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
        // Positions 24 to 26 take the key from the entity at bind time. If the entity's ids or
        // breezer MAC were changed before update, the statement targets the row holding the new
        // values, not the row the entity was loaded from.
        if (value.getIdTimerStart() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getIdTimerStart());
        }
        if (value.getIdTimerEnd() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getIdTimerEnd());
        }
        if (value.getBreezerMacAddress() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getBreezerMacAddress());
        }
      }
    };
    // The MAC is bound on each call. Sharing the compiled DELETE lets repeated calls skip
    // rebuilding it.
    this.__preparedStmtOfDeleteByMacAddress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM timers WHERE breezer_mac = ?";
        return _query;
      }
    };
    // The statement has no parameters, so it is acquired and run with no binding step.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM timers";
        return _query;
      }
    };
  }

  /**
   * Returns a deferred Completable. Nothing is deleted until it is subscribed, and each
   * subscription runs the delete again in its own transaction. Deleting a row that does not exist
   * still completes normally, because the affected-row count from handle is not checked.
   */
  @Override
  public Completable delete(final TimerEntity item) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If handle throws, setTransactionSuccessful is skipped, so endTransaction rolls back and
        // the error reaches the subscriber as onError.
        __db.beginTransaction();
        try {
          __deletionAdapterOfTimerEntity.handle(item);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // endTransaction runs on every path, so the transaction opened above is always closed.
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Runs immediately on the calling thread and removes every row for the given breezer_mac. A null
   * macAddress binds NULL and removes nothing, because breezer_mac = NULL is never true.
   */
  @Override
  public void deleteByMacAddress(final String macAddress) {
    // Throws if the current thread is inside a suspending transaction, where a blocking call such
    // as this one is not allowed.
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding. It must be returned by the release in the finally
    // block below even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMacAddress.acquire();
    int _argIndex = 1;
    if (macAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, macAddress);
    }
    // The delete runs inside a transaction, so it either removes all matching rows or, on failure,
    // none.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after endTransaction, so it goes back for reuse once it is
      // no longer executing.
      __preparedStmtOfDeleteByMacAddress.release(_stmt);
    }
  }

  /**
   * Synchronously removes every timer, for all breezers. Running it on an empty table is not an
   * error.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // No arguments need binding. The release in finally returns the statement even if the delete
    // fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns a Single that runs SELECT * again on each subscription and emits a list, which may be
   * empty. The query object is acquired once, when this method is called, and shared by every
   * subscription.
   */
  @Override
  public Single<List<TimerEntity>> getAll() {
    final String _sql = "SELECT * FROM timers";
    // Zero arguments. The pooled query object is returned in finalize below rather than after one
    // read, because the Single may be subscribed more than once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<TimerEntity>>() {
      @Override
      public List<TimerEntity> call() throws Exception {
        // The query runs only when the Single is subscribed. The cursor is closed in finally even
        // if building an entity throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, so the mapping does not
          // depend on the column order SELECT * returns. A missing column throws here instead of
          // producing wrong data.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIdTimerStart = CursorUtil.getColumnIndexOrThrow(_cursor, "id_timer_start");
          final int _cursorIndexOfIdTimerEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "id_timer_end");
          final int _cursorIndexOfHoursStart = CursorUtil.getColumnIndexOrThrow(_cursor, "hours_start");
          final int _cursorIndexOfMinutesStart = CursorUtil.getColumnIndexOrThrow(_cursor, "minutes_start");
          final int _cursorIndexOfHoursEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "hours_end");
          final int _cursorIndexOfMinutesEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "minutes_end");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_is_on");
          final int _cursorIndexOfBreezerMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "breezer_mac");
          final int _cursorIndexOfBreezerIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "start_breezer_is_on");
          final int _cursorIndexOfHeaterIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "start_heater_is_on");
          final int _cursorIndexOfSoundIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "start_sound_is_on");
          final int _cursorIndexOfLightIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "start_light_is_on");
          final int _cursorIndexOfFanSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "start_fan_speed");
          final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "start_temperature");
          final int _cursorIndexOfAirIntake = CursorUtil.getColumnIndexOrThrow(_cursor, "start_air_intake");
          final int _cursorIndexOfBreezerIsOn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_breezer_is_on");
          final int _cursorIndexOfHeaterIsOn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_heater_is_on");
          final int _cursorIndexOfSoundIsOn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_sound_is_on");
          final int _cursorIndexOfLightIsOn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_light_is_on");
          final int _cursorIndexOfFanSpeed_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_fan_speed");
          final int _cursorIndexOfTemperature_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_temperature");
          final int _cursorIndexOfAirIntake_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_air_intake");
          // The list is presized to the row count. With no rows the loop never runs and an empty
          // list is returned, never null.
          final List<TimerEntity> _result = new ArrayList<TimerEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BreezerForTimerState _tmpStartBreezerState;
            // The start state counts as absent only when all seven start columns are NULL. For
            // example, a row with only start_fan_speed set to 3 still builds a state, with all
            // four flags false, temperature 0 and air intake taken from the converter's result for
            // null.
            if (!(_cursor.isNull(_cursorIndexOfBreezerIsOn) && _cursor.isNull(_cursorIndexOfHeaterIsOn) && _cursor.isNull(_cursorIndexOfSoundIsOn) && _cursor.isNull(_cursorIndexOfLightIsOn) && _cursor.isNull(_cursorIndexOfFanSpeed) && _cursor.isNull(_cursorIndexOfTemperature) && _cursor.isNull(_cursorIndexOfAirIntake))) {
              final boolean _tmp;
              // A flag reads as true for any non-zero value, which matches the 1 or 0 written by
              // both adapters.
              _tmp = _cursor.getInt(_cursorIndexOfBreezerIsOn) != 0;
              final boolean _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfHeaterIsOn) != 0;
              final boolean _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfSoundIsOn) != 0;
              final boolean _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfLightIsOn) != 0;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfFanSpeed);
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfTemperature);
              final Device.AirIntake _tmp_6;
              final String _tmp_7;
              // A NULL air intake column passes null to the converter, so the resulting
              // Device.AirIntake depends entirely on airIntakeFromString.
              if (_cursor.isNull(_cursorIndexOfAirIntake)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfAirIntake);
              }
              _tmp_6 = __converters.airIntakeFromString(_tmp_7);
              // The constructor arguments must stay in this order: four flags, fan speed,
              // temperature, then air intake.
              _tmpStartBreezerState = new BreezerForTimerState(_tmp, _tmp_1, _tmp_2, _tmp_3, _tmp_4, _tmp_5, _tmp_6);
            }  else  {
              _tmpStartBreezerState = null;
            }
            final BreezerForTimerState _tmpEndBreezerState;
            // The seven end columns get the same all-NULL test. The two blocks are judged
            // separately, so a timer can come back with a start state and no end state.
            if (!(_cursor.isNull(_cursorIndexOfBreezerIsOn_1) && _cursor.isNull(_cursorIndexOfHeaterIsOn_1) && _cursor.isNull(_cursorIndexOfSoundIsOn_1) && _cursor.isNull(_cursorIndexOfLightIsOn_1) && _cursor.isNull(_cursorIndexOfFanSpeed_1) && _cursor.isNull(_cursorIndexOfTemperature_1) && _cursor.isNull(_cursorIndexOfAirIntake_1))) {
              final boolean _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfBreezerIsOn_1) != 0;
              final boolean _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfHeaterIsOn_1) != 0;
              final boolean _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfSoundIsOn_1) != 0;
              final boolean _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfLightIsOn_1) != 0;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfFanSpeed_1);
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfTemperature_1);
              final Device.AirIntake _tmp_14;
              final String _tmp_15;
              if (_cursor.isNull(_cursorIndexOfAirIntake_1)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getString(_cursorIndexOfAirIntake_1);
              }
              _tmp_14 = __converters.airIntakeFromString(_tmp_15);
              _tmpEndBreezerState = new BreezerForTimerState(_tmp_8, _tmp_9, _tmp_10, _tmp_11, _tmp_12, _tmp_13, _tmp_14);
            }  else  {
              _tmpEndBreezerState = null;
            }
            final TimerEntity _item;
            // The entity is filled through setters only after both states are known, so a failure
            // in either state leaves no half-built entity in the list.
            _item = new TimerEntity();
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            // The ids are read with getInt and no NULL check, so a NULL id stored in the row comes
            // back as 0 rather than null.
            _item.setIdTimerStart(_cursor.getInt(_cursorIndexOfIdTimerStart));
            _item.setIdTimerEnd(_cursor.getInt(_cursorIndexOfIdTimerEnd));
            _item.setHoursStart(_cursor.getInt(_cursorIndexOfHoursStart));
            _item.setMinutesStart(_cursor.getInt(_cursorIndexOfMinutesStart));
            _item.setHoursEnd(_cursor.getInt(_cursorIndexOfHoursEnd));
            _item.setMinutesEnd(_cursor.getInt(_cursorIndexOfMinutesEnd));
            final boolean _tmpEnabled;
            // Any non-zero timer_is_on value reads as enabled.
            _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled) != 0;
            _item.setEnabled(_tmpEnabled);
            final String _tmpBreezerMacAddress;
            // breezer_mac is checked for NULL, so a missing MAC stays null instead of becoming
            // some text value.
            if (_cursor.isNull(_cursorIndexOfBreezerMacAddress)) {
              _tmpBreezerMacAddress = null;
            } else {
              _tmpBreezerMacAddress = _cursor.getString(_cursorIndexOfBreezerMacAddress);
            }
            _item.setBreezerMacAddress(_tmpBreezerMacAddress);
            _item.setStartBreezerState(_tmpStartBreezerState);
            _item.setEndBreezerState(_tmpEndBreezerState);
            // Rows are added in cursor order. The query has no ORDER BY, so that order is whatever
            // SQLite returns.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the callable is garbage-collected. The statement
      // therefore stays held for as long as the Single is reachable, so it remains usable for
      // every subscription.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * A blocking lookup of at most one row matching both name and breezer_mac; it returns null when
   * nothing matches. name binds placeholder 1 and macAddress binds placeholder 2, in that order.
   */
  @Override
  public TimerEntity getTimerByMacAddressAndName(final String name, final String macAddress) {
    // With LIMIT 1, if several rows share this name and MAC, only the one SQLite returns first is
    // mapped. There is no ORDER BY to fix which one that is.
    final String _sql = "SELECT * FROM timers WHERE name = ? AND breezer_mac = ? LIMIT 1";
    // Two arguments. This query object is released in the finally block below, after the cursor
    // has closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null name binds NULL, and name = NULL is never true, so a null name always yields a null
    // result.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    // A null macAddress likewise matches no row, even if timers with a NULL breezer_mac exist.
    if (macAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, macAddress);
    }
    // Throws if the calling thread is inside a suspending transaction, before any query work
    // begins.
    __db.assertNotSuspendingTransaction();
    // The query runs immediately on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name, as in the list readers, so the mapping below does not depend
      // on table column order.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdTimerStart = CursorUtil.getColumnIndexOrThrow(_cursor, "id_timer_start");
      final int _cursorIndexOfIdTimerEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "id_timer_end");
      final int _cursorIndexOfHoursStart = CursorUtil.getColumnIndexOrThrow(_cursor, "hours_start");
      final int _cursorIndexOfMinutesStart = CursorUtil.getColumnIndexOrThrow(_cursor, "minutes_start");
      final int _cursorIndexOfHoursEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "hours_end");
      final int _cursorIndexOfMinutesEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "minutes_end");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_is_on");
      final int _cursorIndexOfBreezerMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "breezer_mac");
      final int _cursorIndexOfBreezerIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "start_breezer_is_on");
      final int _cursorIndexOfHeaterIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "start_heater_is_on");
      final int _cursorIndexOfSoundIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "start_sound_is_on");
      final int _cursorIndexOfLightIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "start_light_is_on");
      final int _cursorIndexOfFanSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "start_fan_speed");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "start_temperature");
      final int _cursorIndexOfAirIntake = CursorUtil.getColumnIndexOrThrow(_cursor, "start_air_intake");
      final int _cursorIndexOfBreezerIsOn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_breezer_is_on");
      final int _cursorIndexOfHeaterIsOn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_heater_is_on");
      final int _cursorIndexOfSoundIsOn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_sound_is_on");
      final int _cursorIndexOfLightIsOn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_light_is_on");
      final int _cursorIndexOfFanSpeed_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_fan_speed");
      final int _cursorIndexOfTemperature_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_temperature");
      final int _cursorIndexOfAirIntake_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_air_intake");
      final TimerEntity _result;
      // moveToFirst returns false on an empty result, which leads to the null return in the else
      // branch.
      if (_cursor.moveToFirst()) {
        final BreezerForTimerState _tmpStartBreezerState;
        // The start state is null only if all seven start columns are NULL. Any single non-NULL
        // column rebuilds it, with the NULL columns read as 0 or false.
        if (!(_cursor.isNull(_cursorIndexOfBreezerIsOn) && _cursor.isNull(_cursorIndexOfHeaterIsOn) && _cursor.isNull(_cursorIndexOfSoundIsOn) && _cursor.isNull(_cursorIndexOfLightIsOn) && _cursor.isNull(_cursorIndexOfFanSpeed) && _cursor.isNull(_cursorIndexOfTemperature) && _cursor.isNull(_cursorIndexOfAirIntake))) {
          final boolean _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfBreezerIsOn) != 0;
          final boolean _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfHeaterIsOn) != 0;
          final boolean _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfSoundIsOn) != 0;
          final boolean _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfLightIsOn) != 0;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfFanSpeed);
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfTemperature);
          final Device.AirIntake _tmp_6;
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfAirIntake)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfAirIntake);
          }
          // The converter receives null when start_air_intake is NULL.
          _tmp_6 = __converters.airIntakeFromString(_tmp_7);
          _tmpStartBreezerState = new BreezerForTimerState(_tmp, _tmp_1, _tmp_2, _tmp_3, _tmp_4, _tmp_5, _tmp_6);
        }  else  {
          _tmpStartBreezerState = null;
        }
        final BreezerForTimerState _tmpEndBreezerState;
        // The end columns are tested independently of the start columns.
        if (!(_cursor.isNull(_cursorIndexOfBreezerIsOn_1) && _cursor.isNull(_cursorIndexOfHeaterIsOn_1) && _cursor.isNull(_cursorIndexOfSoundIsOn_1) && _cursor.isNull(_cursorIndexOfLightIsOn_1) && _cursor.isNull(_cursorIndexOfFanSpeed_1) && _cursor.isNull(_cursorIndexOfTemperature_1) && _cursor.isNull(_cursorIndexOfAirIntake_1))) {
          final boolean _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfBreezerIsOn_1) != 0;
          final boolean _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfHeaterIsOn_1) != 0;
          final boolean _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfSoundIsOn_1) != 0;
          final boolean _tmp_11;
          _tmp_11 = _cursor.getInt(_cursorIndexOfLightIsOn_1) != 0;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfFanSpeed_1);
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfTemperature_1);
          final Device.AirIntake _tmp_14;
          final String _tmp_15;
          if (_cursor.isNull(_cursorIndexOfAirIntake_1)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _cursor.getString(_cursorIndexOfAirIntake_1);
          }
          // The end air intake is decoded with the same converter as the start one.
          _tmp_14 = __converters.airIntakeFromString(_tmp_15);
          _tmpEndBreezerState = new BreezerForTimerState(_tmp_8, _tmp_9, _tmp_10, _tmp_11, _tmp_12, _tmp_13, _tmp_14);
        }  else  {
          _tmpEndBreezerState = null;
        }
        // The entity is created only after both states exist, and only on this found-row path.
        _result = new TimerEntity();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        // A NULL id in the row arrives as 0, because getInt is used without an isNull test.
        _result.setIdTimerStart(_cursor.getInt(_cursorIndexOfIdTimerStart));
        _result.setIdTimerEnd(_cursor.getInt(_cursorIndexOfIdTimerEnd));
        _result.setHoursStart(_cursor.getInt(_cursorIndexOfHoursStart));
        _result.setMinutesStart(_cursor.getInt(_cursorIndexOfMinutesStart));
        _result.setHoursEnd(_cursor.getInt(_cursorIndexOfHoursEnd));
        _result.setMinutesEnd(_cursor.getInt(_cursorIndexOfMinutesEnd));
        final boolean _tmpEnabled;
        // timer_is_on reads as true for any non-zero stored value.
        _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled) != 0;
        _result.setEnabled(_tmpEnabled);
        final String _tmpBreezerMacAddress;
        // A NULL breezer_mac stays null on the returned entity.
        if (_cursor.isNull(_cursorIndexOfBreezerMacAddress)) {
          _tmpBreezerMacAddress = null;
        } else {
          _tmpBreezerMacAddress = _cursor.getString(_cursorIndexOfBreezerMacAddress);
        }
        _result.setBreezerMacAddress(_tmpBreezerMacAddress);
        _result.setStartBreezerState(_tmpStartBreezerState);
        _result.setEndBreezerState(_tmpEndBreezerState);
      } else {
        // No matching row gives null, not an exception, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool. Both steps run even if
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * A blocking lookup by name alone, across all breezers. When two devices have timers with the
   * same name, the one returned is whichever row SQLite yields first.
   */
  @Override
  public TimerEntity getTimerByName(final String name) {
    final String _sql = "SELECT * FROM timers WHERE name = ? LIMIT 1";
    // One argument. The query object is released in the finally block below, after the cursor has
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, which matches no row, so the method returns null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Throws if the calling thread is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The query executes immediately on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are found by name once. A renamed column throws here instead of silently
      // misreading data.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdTimerStart = CursorUtil.getColumnIndexOrThrow(_cursor, "id_timer_start");
      final int _cursorIndexOfIdTimerEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "id_timer_end");
      final int _cursorIndexOfHoursStart = CursorUtil.getColumnIndexOrThrow(_cursor, "hours_start");
      final int _cursorIndexOfMinutesStart = CursorUtil.getColumnIndexOrThrow(_cursor, "minutes_start");
      final int _cursorIndexOfHoursEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "hours_end");
      final int _cursorIndexOfMinutesEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "minutes_end");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_is_on");
      final int _cursorIndexOfBreezerMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "breezer_mac");
      final int _cursorIndexOfBreezerIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "start_breezer_is_on");
      final int _cursorIndexOfHeaterIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "start_heater_is_on");
      final int _cursorIndexOfSoundIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "start_sound_is_on");
      final int _cursorIndexOfLightIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "start_light_is_on");
      final int _cursorIndexOfFanSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "start_fan_speed");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "start_temperature");
      final int _cursorIndexOfAirIntake = CursorUtil.getColumnIndexOrThrow(_cursor, "start_air_intake");
      final int _cursorIndexOfBreezerIsOn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_breezer_is_on");
      final int _cursorIndexOfHeaterIsOn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_heater_is_on");
      final int _cursorIndexOfSoundIsOn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_sound_is_on");
      final int _cursorIndexOfLightIsOn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_light_is_on");
      final int _cursorIndexOfFanSpeed_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_fan_speed");
      final int _cursorIndexOfTemperature_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_temperature");
      final int _cursorIndexOfAirIntake_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_air_intake");
      final TimerEntity _result;
      // An empty result skips all mapping and returns null.
      if (_cursor.moveToFirst()) {
        final BreezerForTimerState _tmpStartBreezerState;
        // The start state is rebuilt if any of its seven columns is non-NULL. For example,
        // start_temperature 22 alone gives a state with temperature 22, fan speed 0 and all flags
        // false.
        if (!(_cursor.isNull(_cursorIndexOfBreezerIsOn) && _cursor.isNull(_cursorIndexOfHeaterIsOn) && _cursor.isNull(_cursorIndexOfSoundIsOn) && _cursor.isNull(_cursorIndexOfLightIsOn) && _cursor.isNull(_cursorIndexOfFanSpeed) && _cursor.isNull(_cursorIndexOfTemperature) && _cursor.isNull(_cursorIndexOfAirIntake))) {
          final boolean _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfBreezerIsOn) != 0;
          final boolean _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfHeaterIsOn) != 0;
          final boolean _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfSoundIsOn) != 0;
          final boolean _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfLightIsOn) != 0;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfFanSpeed);
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfTemperature);
          final Device.AirIntake _tmp_6;
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfAirIntake)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfAirIntake);
          }
          // airIntakeFromString gets null when the stored text is NULL.
          _tmp_6 = __converters.airIntakeFromString(_tmp_7);
          _tmpStartBreezerState = new BreezerForTimerState(_tmp, _tmp_1, _tmp_2, _tmp_3, _tmp_4, _tmp_5, _tmp_6);
        }  else  {
          _tmpStartBreezerState = null;
        }
        final BreezerForTimerState _tmpEndBreezerState;
        // The end block repeats the same test on the end columns.
        if (!(_cursor.isNull(_cursorIndexOfBreezerIsOn_1) && _cursor.isNull(_cursorIndexOfHeaterIsOn_1) && _cursor.isNull(_cursorIndexOfSoundIsOn_1) && _cursor.isNull(_cursorIndexOfLightIsOn_1) && _cursor.isNull(_cursorIndexOfFanSpeed_1) && _cursor.isNull(_cursorIndexOfTemperature_1) && _cursor.isNull(_cursorIndexOfAirIntake_1))) {
          final boolean _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfBreezerIsOn_1) != 0;
          final boolean _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfHeaterIsOn_1) != 0;
          final boolean _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfSoundIsOn_1) != 0;
          final boolean _tmp_11;
          _tmp_11 = _cursor.getInt(_cursorIndexOfLightIsOn_1) != 0;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfFanSpeed_1);
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfTemperature_1);
          final Device.AirIntake _tmp_14;
          final String _tmp_15;
          if (_cursor.isNull(_cursorIndexOfAirIntake_1)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _cursor.getString(_cursorIndexOfAirIntake_1);
          }
          // The end air intake text is converted back through the shared converter.
          _tmp_14 = __converters.airIntakeFromString(_tmp_15);
          _tmpEndBreezerState = new BreezerForTimerState(_tmp_8, _tmp_9, _tmp_10, _tmp_11, _tmp_12, _tmp_13, _tmp_14);
        }  else  {
          _tmpEndBreezerState = null;
        }
        _result = new TimerEntity();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        // The ids come from getInt, so a stored NULL becomes 0.
        _result.setIdTimerStart(_cursor.getInt(_cursorIndexOfIdTimerStart));
        _result.setIdTimerEnd(_cursor.getInt(_cursorIndexOfIdTimerEnd));
        _result.setHoursStart(_cursor.getInt(_cursorIndexOfHoursStart));
        _result.setMinutesStart(_cursor.getInt(_cursorIndexOfMinutesStart));
        _result.setHoursEnd(_cursor.getInt(_cursorIndexOfHoursEnd));
        _result.setMinutesEnd(_cursor.getInt(_cursorIndexOfMinutesEnd));
        final boolean _tmpEnabled;
        // Any non-zero timer_is_on value means enabled.
        _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled) != 0;
        _result.setEnabled(_tmpEnabled);
        final String _tmpBreezerMacAddress;
        if (_cursor.isNull(_cursorIndexOfBreezerMacAddress)) {
          _tmpBreezerMacAddress = null;
        } else {
          _tmpBreezerMacAddress = _cursor.getString(_cursorIndexOfBreezerMacAddress);
        }
        _result.setBreezerMacAddress(_tmpBreezerMacAddress);
        _result.setStartBreezerState(_tmpStartBreezerState);
        _result.setEndBreezerState(_tmpEndBreezerState);
      } else {
        // A missing timer is reported as null.
        _result = null;
      }
      return _result;
    } finally {
      // Both resources are freed even when mapping throws, with the cursor closed first.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * A blocking read of every timer for one breezer_mac. The list is empty, never null, when
   * nothing matches or when macAddress is null.
   */
  @Override
  public List<TimerEntity> getTimersByMacAddressOfDevice(final String macAddress) {
    final String _sql = "SELECT * FROM timers WHERE breezer_mac = ?";
    // One argument. This query object is released in the finally block below, after the cursor
    // closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL here yields an empty list, because breezer_mac = NULL is never true.
    if (macAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, macAddress);
    }
    // Throws if the calling thread is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before iterating, so each row costs no name lookups.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdTimerStart = CursorUtil.getColumnIndexOrThrow(_cursor, "id_timer_start");
      final int _cursorIndexOfIdTimerEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "id_timer_end");
      final int _cursorIndexOfHoursStart = CursorUtil.getColumnIndexOrThrow(_cursor, "hours_start");
      final int _cursorIndexOfMinutesStart = CursorUtil.getColumnIndexOrThrow(_cursor, "minutes_start");
      final int _cursorIndexOfHoursEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "hours_end");
      final int _cursorIndexOfMinutesEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "minutes_end");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_is_on");
      final int _cursorIndexOfBreezerMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "breezer_mac");
      final int _cursorIndexOfBreezerIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "start_breezer_is_on");
      final int _cursorIndexOfHeaterIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "start_heater_is_on");
      final int _cursorIndexOfSoundIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "start_sound_is_on");
      final int _cursorIndexOfLightIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "start_light_is_on");
      final int _cursorIndexOfFanSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "start_fan_speed");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "start_temperature");
      final int _cursorIndexOfAirIntake = CursorUtil.getColumnIndexOrThrow(_cursor, "start_air_intake");
      final int _cursorIndexOfBreezerIsOn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_breezer_is_on");
      final int _cursorIndexOfHeaterIsOn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_heater_is_on");
      final int _cursorIndexOfSoundIsOn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_sound_is_on");
      final int _cursorIndexOfLightIsOn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_light_is_on");
      final int _cursorIndexOfFanSpeed_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_fan_speed");
      final int _cursorIndexOfTemperature_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_temperature");
      final int _cursorIndexOfAirIntake_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_air_intake");
      // The list is presized to the row count, and its order follows the cursor, which has no
      // ORDER BY.
      final List<TimerEntity> _result = new ArrayList<TimerEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BreezerForTimerState _tmpStartBreezerState;
        // The start state is present when any of the seven start columns holds a value, and null
        // only when all of them are NULL.
        if (!(_cursor.isNull(_cursorIndexOfBreezerIsOn) && _cursor.isNull(_cursorIndexOfHeaterIsOn) && _cursor.isNull(_cursorIndexOfSoundIsOn) && _cursor.isNull(_cursorIndexOfLightIsOn) && _cursor.isNull(_cursorIndexOfFanSpeed) && _cursor.isNull(_cursorIndexOfTemperature) && _cursor.isNull(_cursorIndexOfAirIntake))) {
          final boolean _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfBreezerIsOn) != 0;
          final boolean _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfHeaterIsOn) != 0;
          final boolean _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfSoundIsOn) != 0;
          final boolean _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfLightIsOn) != 0;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfFanSpeed);
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfTemperature);
          final Device.AirIntake _tmp_6;
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfAirIntake)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfAirIntake);
          }
          // A NULL start air intake reaches the converter as null.
          _tmp_6 = __converters.airIntakeFromString(_tmp_7);
          _tmpStartBreezerState = new BreezerForTimerState(_tmp, _tmp_1, _tmp_2, _tmp_3, _tmp_4, _tmp_5, _tmp_6);
        }  else  {
          _tmpStartBreezerState = null;
        }
        final BreezerForTimerState _tmpEndBreezerState;
        // The end state is checked on its own, so a row may carry one state without the other.
        if (!(_cursor.isNull(_cursorIndexOfBreezerIsOn_1) && _cursor.isNull(_cursorIndexOfHeaterIsOn_1) && _cursor.isNull(_cursorIndexOfSoundIsOn_1) && _cursor.isNull(_cursorIndexOfLightIsOn_1) && _cursor.isNull(_cursorIndexOfFanSpeed_1) && _cursor.isNull(_cursorIndexOfTemperature_1) && _cursor.isNull(_cursorIndexOfAirIntake_1))) {
          final boolean _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfBreezerIsOn_1) != 0;
          final boolean _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfHeaterIsOn_1) != 0;
          final boolean _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfSoundIsOn_1) != 0;
          final boolean _tmp_11;
          _tmp_11 = _cursor.getInt(_cursorIndexOfLightIsOn_1) != 0;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfFanSpeed_1);
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfTemperature_1);
          final Device.AirIntake _tmp_14;
          final String _tmp_15;
          if (_cursor.isNull(_cursorIndexOfAirIntake_1)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _cursor.getString(_cursorIndexOfAirIntake_1);
          }
          // The end air intake is decoded the same way.
          _tmp_14 = __converters.airIntakeFromString(_tmp_15);
          _tmpEndBreezerState = new BreezerForTimerState(_tmp_8, _tmp_9, _tmp_10, _tmp_11, _tmp_12, _tmp_13, _tmp_14);
        }  else  {
          _tmpEndBreezerState = null;
        }
        final TimerEntity _item;
        _item = new TimerEntity();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        // A NULL id reads as 0 through getInt.
        _item.setIdTimerStart(_cursor.getInt(_cursorIndexOfIdTimerStart));
        _item.setIdTimerEnd(_cursor.getInt(_cursorIndexOfIdTimerEnd));
        _item.setHoursStart(_cursor.getInt(_cursorIndexOfHoursStart));
        _item.setMinutesStart(_cursor.getInt(_cursorIndexOfMinutesStart));
        _item.setHoursEnd(_cursor.getInt(_cursorIndexOfHoursEnd));
        _item.setMinutesEnd(_cursor.getInt(_cursorIndexOfMinutesEnd));
        final boolean _tmpEnabled;
        // Non-zero values read as enabled.
        _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled) != 0;
        _item.setEnabled(_tmpEnabled);
        final String _tmpBreezerMacAddress;
        if (_cursor.isNull(_cursorIndexOfBreezerMacAddress)) {
          _tmpBreezerMacAddress = null;
        } else {
          _tmpBreezerMacAddress = _cursor.getString(_cursorIndexOfBreezerMacAddress);
        }
        _item.setBreezerMacAddress(_tmpBreezerMacAddress);
        _item.setStartBreezerState(_tmpStartBreezerState);
        _item.setEndBreezerState(_tmpEndBreezerState);
        // Each row produces a new entity, so duplicate rows yield distinct objects.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes first, then the pooled query is returned, and both happen even on an
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The deferred form of getTimersByMacAddressOfDevice. The argument is bound now, at call time,
   * and the same bound query runs again on each subscription, so every subscriber reads rows for
   * that macAddress as they are at the moment it subscribes.
   */
  @Override
  public Single<List<TimerEntity>> getTimersByMacAddressOfDeviceRx(final String macAddress) {
    final String _sql = "SELECT * FROM timers WHERE breezer_mac = ?";
    // The pooled query object holding the bound MAC is released in finalize below, not after each
    // read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null macAddress binds NULL, so every subscription emits an empty list.
    if (macAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, macAddress);
    }
    // The callable runs only when the Single is subscribed.
    return RxRoom.createSingle(new Callable<List<TimerEntity>>() {
      @Override
      public List<TimerEntity> call() throws Exception {
        // The cursor for each subscription is opened here and closed in this callable's finally
        // block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so table column order does not matter.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIdTimerStart = CursorUtil.getColumnIndexOrThrow(_cursor, "id_timer_start");
          final int _cursorIndexOfIdTimerEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "id_timer_end");
          final int _cursorIndexOfHoursStart = CursorUtil.getColumnIndexOrThrow(_cursor, "hours_start");
          final int _cursorIndexOfMinutesStart = CursorUtil.getColumnIndexOrThrow(_cursor, "minutes_start");
          final int _cursorIndexOfHoursEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "hours_end");
          final int _cursorIndexOfMinutesEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "minutes_end");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_is_on");
          final int _cursorIndexOfBreezerMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "breezer_mac");
          final int _cursorIndexOfBreezerIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "start_breezer_is_on");
          final int _cursorIndexOfHeaterIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "start_heater_is_on");
          final int _cursorIndexOfSoundIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "start_sound_is_on");
          final int _cursorIndexOfLightIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "start_light_is_on");
          final int _cursorIndexOfFanSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "start_fan_speed");
          final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "start_temperature");
          final int _cursorIndexOfAirIntake = CursorUtil.getColumnIndexOrThrow(_cursor, "start_air_intake");
          final int _cursorIndexOfBreezerIsOn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_breezer_is_on");
          final int _cursorIndexOfHeaterIsOn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_heater_is_on");
          final int _cursorIndexOfSoundIsOn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_sound_is_on");
          final int _cursorIndexOfLightIsOn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_light_is_on");
          final int _cursorIndexOfFanSpeed_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_fan_speed");
          final int _cursorIndexOfTemperature_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_temperature");
          final int _cursorIndexOfAirIntake_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "end_air_intake");
          // An empty cursor produces an empty list, so the Single emits a value rather than an
          // error.
          final List<TimerEntity> _result = new ArrayList<TimerEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BreezerForTimerState _tmpStartBreezerState;
            // The start state is null only when all seven start columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfBreezerIsOn) && _cursor.isNull(_cursorIndexOfHeaterIsOn) && _cursor.isNull(_cursorIndexOfSoundIsOn) && _cursor.isNull(_cursorIndexOfLightIsOn) && _cursor.isNull(_cursorIndexOfFanSpeed) && _cursor.isNull(_cursorIndexOfTemperature) && _cursor.isNull(_cursorIndexOfAirIntake))) {
              final boolean _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfBreezerIsOn) != 0;
              final boolean _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfHeaterIsOn) != 0;
              final boolean _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfSoundIsOn) != 0;
              final boolean _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfLightIsOn) != 0;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfFanSpeed);
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfTemperature);
              final Device.AirIntake _tmp_6;
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfAirIntake)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfAirIntake);
              }
              // The converter turns the stored start air intake text, or null, back into
              // Device.AirIntake.
              _tmp_6 = __converters.airIntakeFromString(_tmp_7);
              _tmpStartBreezerState = new BreezerForTimerState(_tmp, _tmp_1, _tmp_2, _tmp_3, _tmp_4, _tmp_5, _tmp_6);
            }  else  {
              _tmpStartBreezerState = null;
            }
            final BreezerForTimerState _tmpEndBreezerState;
            // The end state gets the same all-NULL test, applied separately from the start state.
            if (!(_cursor.isNull(_cursorIndexOfBreezerIsOn_1) && _cursor.isNull(_cursorIndexOfHeaterIsOn_1) && _cursor.isNull(_cursorIndexOfSoundIsOn_1) && _cursor.isNull(_cursorIndexOfLightIsOn_1) && _cursor.isNull(_cursorIndexOfFanSpeed_1) && _cursor.isNull(_cursorIndexOfTemperature_1) && _cursor.isNull(_cursorIndexOfAirIntake_1))) {
              final boolean _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfBreezerIsOn_1) != 0;
              final boolean _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfHeaterIsOn_1) != 0;
              final boolean _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfSoundIsOn_1) != 0;
              final boolean _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfLightIsOn_1) != 0;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfFanSpeed_1);
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfTemperature_1);
              final Device.AirIntake _tmp_14;
              final String _tmp_15;
              if (_cursor.isNull(_cursorIndexOfAirIntake_1)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getString(_cursorIndexOfAirIntake_1);
              }
              // The end air intake is converted back the same way.
              _tmp_14 = __converters.airIntakeFromString(_tmp_15);
              _tmpEndBreezerState = new BreezerForTimerState(_tmp_8, _tmp_9, _tmp_10, _tmp_11, _tmp_12, _tmp_13, _tmp_14);
            }  else  {
              _tmpEndBreezerState = null;
            }
            final TimerEntity _item;
            _item = new TimerEntity();
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            // The ids are read as ints, so NULL becomes 0.
            _item.setIdTimerStart(_cursor.getInt(_cursorIndexOfIdTimerStart));
            _item.setIdTimerEnd(_cursor.getInt(_cursorIndexOfIdTimerEnd));
            _item.setHoursStart(_cursor.getInt(_cursorIndexOfHoursStart));
            _item.setMinutesStart(_cursor.getInt(_cursorIndexOfMinutesStart));
            _item.setHoursEnd(_cursor.getInt(_cursorIndexOfHoursEnd));
            _item.setMinutesEnd(_cursor.getInt(_cursorIndexOfMinutesEnd));
            final boolean _tmpEnabled;
            // Any non-zero stored value means enabled.
            _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled) != 0;
            _item.setEnabled(_tmpEnabled);
            final String _tmpBreezerMacAddress;
            // A NULL MAC is kept as null.
            if (_cursor.isNull(_cursorIndexOfBreezerMacAddress)) {
              _tmpBreezerMacAddress = null;
            } else {
              _tmpBreezerMacAddress = _cursor.getString(_cursorIndexOfBreezerMacAddress);
            }
            _item.setBreezerMacAddress(_tmpBreezerMacAddress);
            _item.setStartBreezerState(_tmpStartBreezerState);
            _item.setEndBreezerState(_tmpEndBreezerState);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is held until this callable is garbage-collected, which lets the Single be
      // subscribed more than once.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a deferred Single of the new row id. No row is written until it is subscribed, and
   * subscribing twice inserts, or replaces, twice.
   */
  @Override
  public Single<Long> insert(final TimerEntity timerEntity) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The insert runs in its own transaction. If the adapter throws, success is never marked
        // and endTransaction rolls the insert back.
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the SQLite row id of the row just written, after any row it
          // replaced under the OR REPLACE clause has been removed.
          long _result = __insertionAdapterOfTimerEntity.insertAndReturnId(timerEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // The transaction is closed on every path, including a failed insert.
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * A deferred Completable that writes only when subscribed. It completes normally even when no
   * row matches, because the affected-row count from handle is ignored.
   */
  @Override
  public Completable update(final TimerEntity timerEntity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The update runs in a transaction, so any error leaves the row unchanged.
        __db.beginTransaction();
        try {
          // The row to rewrite is chosen by the ids and breezer MAC on this entity at the moment
          // of the call.
          __updateAdapterOfTimerEntity.handle(timerEntity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // endTransaction always runs, so an update failure rolls back and the error reaches the
          // subscriber.
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Returns an empty list, so no converter instances are requested from outside. The Converters
   * used here is created directly in its field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
