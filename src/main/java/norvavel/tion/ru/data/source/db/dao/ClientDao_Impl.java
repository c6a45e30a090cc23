/*
 * Implements ClientDao on top of a RoomDatabase. Writes use two prepared pieces built once in the
 * constructor: an insertion adapter that binds a ClientEntity into an INSERT OR REPLACE, and a
 * shared DELETE statement. Each write runs in a transaction that commits only if the statement
 * returns without throwing. Reads go through RxRoom, which re-runs the SELECT whenever the client
 * table is invalidated. The read side looks columns up by the same names the insert writes, so a
 * column renamed in one place must be renamed in the other.
 */
package norvavel.tion.ru.data.source.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import norvavel.tion.ru.domain.entity.ClientEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to the client table. Writes run at once in their own transaction; getClient is an
 * observable query.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClientDao_Impl implements ClientDao {
  // Database handle used by all three operations; it supplies the transactions, the query
  // execution and the invalidation tracking that drives getClient.
  private final RoomDatabase __db;

  // Compiles the INSERT OR REPLACE below and binds one ClientEntity into it on each insert call.
  private final EntityInsertionAdapter<ClientEntity> __insertionAdapterOfClientEntity;

  // DELETE statement that clearTable acquires and releases around each run.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public ClientDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClientEntity = new EntityInsertionAdapter<ClientEntity>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders in the same order as the column list; bind fills them from 1 to 9. OR
        // REPLACE deletes the row that holds the same primary key and then inserts the new one.
        return "INSERT OR REPLACE INTO `client` (`id`,`firstName`,`lastName`,`nickame`,`avatar`,`email`,`bonuses`,`newStocksCount`,`additionalInfoRequired`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClientEntity value) {
        // SQLite placeholders start at 1. Each nullable String is bound with bindNull when it is
        // null, so it never reaches bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNickname());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAvatarUrl());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        // The three counters have no null branch and are widened to long for binding.
        stmt.bindLong(7, value.getBonuses());
        stmt.bindLong(8, value.getNewStocksCount());
        stmt.bindLong(9, value.getAdditionalInfoRequired());
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row of the client table is removed.
        final String _query = "DELETE FROM client";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ClientEntity clientEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls the row back.
      __insertionAdapterOfClientEntity.insert(clientEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally block after it
    // ends, so it returns to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  /**
   * RxRoom runs the query on subscription and again each time the invalidation tracker reports a
   * write to the client table. The bound query is reused by every run, so it is released only when
   * the callable is finalized.
   */
  @Override
  public Flowable<List<ClientEntity>> getClient() {
    final String _sql = "SELECT * FROM client";
    // No placeholders in this query, so zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what RxRoom watches: only writes to client trigger a re-query. The
    // false means the query is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"client"}, new Callable<List<ClientEntity>>() {
      @Override
      public List<ClientEntity> call() throws Exception {
        // Each run opens a new cursor and closes it in the finally block, even if mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once per run. getColumnIndexOrThrow throws
          // IllegalArgumentException if the schema lacks a column, and the error then reaches the
          // Flowable.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickame");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfBonuses = CursorUtil.getColumnIndexOrThrow(_cursor, "bonuses");
          final int _cursorIndexOfNewStocksCount = CursorUtil.getColumnIndexOrThrow(_cursor, "newStocksCount");
          final int _cursorIndexOfAdditionalInfoRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInfoRequired");
          // The list is pre-sized to the row count. An empty table yields an empty list, not null.
          final List<ClientEntity> _result = new ArrayList<ClientEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClientEntity _item;
            _item = new ClientEntity();
            final String _tmpId;
            // A NULL text column becomes a null field on the entity.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            _item.setFirstName(_tmpFirstName);
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            _item.setLastName(_tmpLastName);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            _item.setNickname(_tmpNickname);
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            _item.setAvatarUrl(_tmpAvatarUrl);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _item.setEmail(_tmpEmail);
            final int _tmpBonuses;
            // The int columns are read without the NULL check used for the text columns.
            _tmpBonuses = _cursor.getInt(_cursorIndexOfBonuses);
            _item.setBonuses(_tmpBonuses);
            final int _tmpNewStocksCount;
            _tmpNewStocksCount = _cursor.getInt(_cursorIndexOfNewStocksCount);
            _item.setNewStocksCount(_tmpNewStocksCount);
            final int _tmpAdditionalInfoRequired;
            _tmpAdditionalInfoRequired = _cursor.getInt(_cursorIndexOfAdditionalInfoRequired);
            _item.setAdditionalInfoRequired(_tmpAdditionalInfoRequired);
            _result.add(_item);
          }
          // Each run builds a fresh list, so every emission is a new object.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Every column maps straight to a String or an int, so no type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
