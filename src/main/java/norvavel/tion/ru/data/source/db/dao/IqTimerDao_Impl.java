/*
 * Implements IqTimerDao on a RoomDatabase for the iq_timers table, where each row holds a MAC
 * address, a set-up timestamp and an initial timer value. Inserts go through an adapter built once
 * in the constructor, and deletes through one shared statement that each call acquires, binds and
 * releases. Reads use a pooled query whose row is mapped into an IqTimerEntity by its
 * three-argument constructor. Each write runs in its own transaction and commits only if the
 * statement completes.
 */
package norvavel.tion.ru.data.source.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import norvavel.tion.ru.presentation.controlDevice.IqTimerEntity;

import java.util.Collections;
import java.util.List;

public final class IqTimerDao_Impl implements IqTimerDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<IqTimerEntity> insertionAdapter;

  /**
   * One compiled DELETE reused across calls; remove must release it after each use so the next
   * call can acquire it.
   */
  private final SharedSQLiteStatement deleteStatement;

  public IqTimerDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<IqTimerEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `iq_timers` (`mac_address`,`set_up_timestamp`,`initial_timer`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IqTimerEntity value) {
        if (value.getMacAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMacAddress());
        }
        // Timestamp and timer are primitives, so they are always bound as numbers and never as
        // NULL.
        stmt.bindLong(2, value.getSetUpTimestamp());
        stmt.bindLong(3, value.getInitialTimer());
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM iq_timers WHERE mac_address = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public IqTimerEntity get(final String macAddress) {
    // LIMIT 1 stops SQLite after the first matching row; a null address matches nothing and yields
    // null.
    final String _sql = "SELECT * FROM iq_timers WHERE mac_address = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (macAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, macAddress);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
      final int _cursorIndexOfSetUpTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "set_up_timestamp");
      final int _cursorIndexOfInitialTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_timer");
      final IqTimerEntity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        final long _tmpSetUpTimestamp;
        // The timer column is read as an int, so the stored value must fit in the int range
        // expected by the constructor.
        _tmpSetUpTimestamp = _cursor.getLong(_cursorIndexOfSetUpTimestamp);
        final int _tmpInitialTimer;
        _tmpInitialTimer = _cursor.getInt(_cursorIndexOfInitialTimer);
        _result = new IqTimerEntity(_tmpMacAddress,_tmpSetUpTimestamp,_tmpInitialTimer);
      } else {
        // No stored timer for the address gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final IqTimerEntity timer) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // OR REPLACE in the adapter's query means a row that clashes on a key is overwritten instead
      // of causing an error.
      insertionAdapter.insert(timer);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void remove(final String macAddress) {
    database.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts; a null address binds NULL and so
    // deletes nothing.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    int _argIndex = 1;
    if (macAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, macAddress);
    }
    database.beginTransaction();
    try {
      // The number of deleted rows is ignored, so removing an address with no timer is not an
      // error.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released after endTransaction in the finally block, so the shared statement is returned
      // even when the delete throws.
      deleteStatement.release(_stmt);
    }
  }
}
