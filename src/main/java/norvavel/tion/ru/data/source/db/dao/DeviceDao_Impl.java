/*
 * Implements DeviceDao on a RoomDatabase for the devices table, whose rows hold a name, address,
 * breezer type, avatar file path and a night-mode flag. The constructor builds four statement
 * adapters once and keeps them in fields. Each write method runs one adapter inside its own
 * transaction and marks it successful only after the statement finishes. Each read method acquires
 * a pooled query, binds its argument, copies cursor rows into DeviceEntity objects through their
 * setters, and closes the cursor and releases the query in a finally block. Deletes and both
 * updates find the row by its address.
 */
package norvavel.tion.ru.data.source.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import norvavel.tion.ru.data.source.db.entity.DeviceEntity;
import norvavel.tion.ru.data.source.db.entity.DeviceNightModeStateUpdate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DeviceDao_Impl implements DeviceDao {
  /**
   * Every method runs through this one database, so all reads and writes share its connection and
   * transaction state.
   */
  private final RoomDatabase database;

  /**
   * Writes all five columns of a DeviceEntity; the insert method uses it.
   */
  private final EntityInsertionAdapter<DeviceEntity> insertionAdapter;

  /**
   * Binds only the address, so the other fields of the entity passed in play no part in which row
   * is deleted.
   */
  private final EntityDeletionOrUpdateAdapter<DeviceEntity> deletionAdapter;

  /**
   * Rewrites every column of the row whose address matches the entity's own address.
   */
  private final EntityDeletionOrUpdateAdapter<DeviceEntity> updateAdapter;

  /**
   * Changes only the night-mode column, leaving name, breezer type and avatar path as they were.
   */
  private final EntityDeletionOrUpdateAdapter<DeviceNightModeStateUpdate> nightModeUpdateAdapter;

  public DeviceDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<DeviceEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes on a unique or primary key is deleted before the new
        // one is written, so inserting the same device again overwrites all its columns instead of
        // failing.
        return "INSERT OR REPLACE INTO `devices` (`name`,`address`,`breezer_type`,`avatar_file_path`,`is_night_mode_on`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceEntity value) {
        // Placeholders are numbered from 1 in the order of the column list, and a null field is
        // bound as SQL NULL because bindString cannot take null.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress());
        }
        if (value.getBreezerType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBreezerType());
        }
        if (value.getAvatarFilePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatarFilePath());
        }
        final int _tmp;
        // The flag is stored as an integer, true as 1 and false as 0; the readers below turn any
        // nonzero value back into true.
        _tmp = value.isNightModeOn() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DeviceEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `devices` WHERE `address` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceEntity value) {
        // A null address binds NULL, and address = NULL matches no row in SQL, so nothing is
        // deleted.
        if (value.getAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAddress());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DeviceEntity>(__db) {
      @Override
      public String createQuery() {
        // The address is bound twice, as the new value and as the WHERE key, so this statement
        // never changes a row's address. With OR REPLACE, if the update breaks a uniqueness
        // constraint, SQLite removes the conflicting row instead of failing.
        return "UPDATE OR REPLACE `devices` SET `name` = ?,`address` = ?,`breezer_type` = ?,`avatar_file_path` = ?,`is_night_mode_on` = ? WHERE `address` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceEntity value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress());
        }
        if (value.getBreezerType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBreezerType());
        }
        if (value.getAvatarFilePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatarFilePath());
        }
        final int _tmp;
        _tmp = value.isNightModeOn() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // Placeholder 6 is the WHERE key; for an entity with address A the statement sets address
        // = A where address = A.
        if (value.getAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress());
        }
      }
    };
    this.nightModeUpdateAdapter = new EntityDeletionOrUpdateAdapter<DeviceNightModeStateUpdate>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation throws, and the caller's transaction is then
        // rolled back because it is never marked successful. The address is written back unchanged
        // as in the full update.
        return "UPDATE OR ABORT `devices` SET `address` = ?,`is_night_mode_on` = ? WHERE `address` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceNightModeStateUpdate value) {
        if (value.getAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAddress());
        }
        final int _tmp;
        _tmp = value.isNightModeOn() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddress());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because every column maps straight to a string or an integer, with the
    // boolean converted inline.
    return Collections.emptyList();
  }

  @Override
  public void delete(final DeviceEntity deviceEntity) {
    // Room's guard that rejects this blocking call when it is made inside a suspending
    // transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle returns the number of rows affected, which is ignored, so deleting a device that is
      // not stored is not an error.
      deletionAdapter.handle(deviceEntity);
      database.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when setTransactionSuccessful was reached; if handle threw,
      // the change is rolled back.
      database.endTransaction();
    }
  }

  @Override
  public List<DeviceEntity> getAll() {
    // No ORDER BY, so the list order is whatever SQLite returns.
    final String _sql = "SELECT * FROM devices";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, so the column order of SELECT
      // * does not matter; a missing column throws here.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBreezerType = CursorUtil.getColumnIndexOrThrow(_cursor, "breezer_type");
      final int _cursorIndexOfAvatarFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_file_path");
      final int _cursorIndexOfIsNightModeOn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_night_mode_on");
      // Sized from the row count; an empty table gives an empty list, never null.
      final List<DeviceEntity> _result = new ArrayList<DeviceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceEntity _item;
        _item = new DeviceEntity();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpBreezerType;
        if (_cursor.isNull(_cursorIndexOfBreezerType)) {
          _tmpBreezerType = null;
        } else {
          _tmpBreezerType = _cursor.getString(_cursorIndexOfBreezerType);
        }
        _item.setBreezerType(_tmpBreezerType);
        final String _tmpAvatarFilePath;
        if (_cursor.isNull(_cursorIndexOfAvatarFilePath)) {
          _tmpAvatarFilePath = null;
        } else {
          _tmpAvatarFilePath = _cursor.getString(_cursorIndexOfAvatarFilePath);
        }
        _item.setAvatarFilePath(_tmpAvatarFilePath);
        final boolean _tmpIsNightModeOn;
        final int _tmp;
        // Any nonzero stored value reads as true, for example 1 gives true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfIsNightModeOn);
        _tmpIsNightModeOn = _tmp != 0;
        _item.setNightModeOn(_tmpIsNightModeOn);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, closing the cursor before the query is returned to Room's
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DeviceEntity getDeviceByAddress(final String macAddress) {
    final String _sql = "SELECT * FROM devices WHERE address = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null address binds NULL, which no row's address equals, so the method then returns null.
    if (macAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, macAddress);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBreezerType = CursorUtil.getColumnIndexOrThrow(_cursor, "breezer_type");
      final int _cursorIndexOfAvatarFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_file_path");
      final int _cursorIndexOfIsNightModeOn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_night_mode_on");
      final DeviceEntity _result;
      // Only the first matching row is read; any further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new DeviceEntity();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.setAddress(_tmpAddress);
        final String _tmpBreezerType;
        if (_cursor.isNull(_cursorIndexOfBreezerType)) {
          _tmpBreezerType = null;
        } else {
          _tmpBreezerType = _cursor.getString(_cursorIndexOfBreezerType);
        }
        _result.setBreezerType(_tmpBreezerType);
        final String _tmpAvatarFilePath;
        if (_cursor.isNull(_cursorIndexOfAvatarFilePath)) {
          _tmpAvatarFilePath = null;
        } else {
          _tmpAvatarFilePath = _cursor.getString(_cursorIndexOfAvatarFilePath);
        }
        _result.setAvatarFilePath(_tmpAvatarFilePath);
        final boolean _tmpIsNightModeOn;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNightModeOn);
        _tmpIsNightModeOn = _tmp != 0;
        _result.setNightModeOn(_tmpIsNightModeOn);
      } else {
        // No matching row yields null rather than an exception, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DeviceEntity getDeviceByName(final String name) {
    // The query does not require names to be unique; when several devices share a name, the first
    // row SQLite returns wins.
    final String _sql = "SELECT * FROM devices WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBreezerType = CursorUtil.getColumnIndexOrThrow(_cursor, "breezer_type");
      final int _cursorIndexOfAvatarFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_file_path");
      final int _cursorIndexOfIsNightModeOn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_night_mode_on");
      final DeviceEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new DeviceEntity();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.setAddress(_tmpAddress);
        final String _tmpBreezerType;
        if (_cursor.isNull(_cursorIndexOfBreezerType)) {
          _tmpBreezerType = null;
        } else {
          _tmpBreezerType = _cursor.getString(_cursorIndexOfBreezerType);
        }
        _result.setBreezerType(_tmpBreezerType);
        final String _tmpAvatarFilePath;
        if (_cursor.isNull(_cursorIndexOfAvatarFilePath)) {
          _tmpAvatarFilePath = null;
        } else {
          _tmpAvatarFilePath = _cursor.getString(_cursorIndexOfAvatarFilePath);
        }
        _result.setAvatarFilePath(_tmpAvatarFilePath);
        final boolean _tmpIsNightModeOn;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNightModeOn);
        _tmpIsNightModeOn = _tmp != 0;
        _result.setNightModeOn(_tmpIsNightModeOn);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DeviceEntity getDeviceByType(final String type) {
    // Like the name lookup, this returns only the first device of the given breezer type, or null
    // if there is none.
    final String _sql = "SELECT * FROM devices WHERE breezer_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBreezerType = CursorUtil.getColumnIndexOrThrow(_cursor, "breezer_type");
      final int _cursorIndexOfAvatarFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_file_path");
      final int _cursorIndexOfIsNightModeOn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_night_mode_on");
      final DeviceEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new DeviceEntity();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.setAddress(_tmpAddress);
        final String _tmpBreezerType;
        if (_cursor.isNull(_cursorIndexOfBreezerType)) {
          _tmpBreezerType = null;
        } else {
          _tmpBreezerType = _cursor.getString(_cursorIndexOfBreezerType);
        }
        _result.setBreezerType(_tmpBreezerType);
        final String _tmpAvatarFilePath;
        if (_cursor.isNull(_cursorIndexOfAvatarFilePath)) {
          _tmpAvatarFilePath = null;
        } else {
          _tmpAvatarFilePath = _cursor.getString(_cursorIndexOfAvatarFilePath);
        }
        _result.setAvatarFilePath(_tmpAvatarFilePath);
        final boolean _tmpIsNightModeOn;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNightModeOn);
        _tmpIsNightModeOn = _tmp != 0;
        _result.setNightModeOn(_tmpIsNightModeOn);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insert(final DeviceEntity deviceEntity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the row id SQLite reports for the inserted row; because of OR REPLACE, a clashing
      // row is replaced first.
      long _result = insertionAdapter.insertAndReturnId(deviceEntity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final DeviceEntity deviceEntity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Affects no row when no stored device has the entity's address; the call still commits.
      updateAdapter.handle(deviceEntity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final DeviceNightModeStateUpdate stateUpdate) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Only the address and night-mode flag of the update object are used.
      nightModeUpdateAdapter.handle(stateUpdate);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
