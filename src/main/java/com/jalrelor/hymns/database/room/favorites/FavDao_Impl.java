/*
 * Runs FavDao against the favourites table: inserts and deletes of FavItem rows, a LiveData list
 * per type, lookups of single rows by id or song number, and a count. The constructor builds three
 * reusable write statements: an insert that ignores conflicts, a delete by id, and a shared delete
 * by number and type. Each write runs between beginTransaction and endTransaction on the shared
 * RoomDatabase. Each blocking read acquires a pooled RoomSQLiteQuery and releases it in finally.
 * Rows are mapped by column name into FavItem, whose id is set after construction.
 */
package com.jalrelor.hymns.database.room.favorites;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalrelor.hymns.datapayload.FavItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room's implementation of FavDao. Every write runs in a Room transaction, so the invalidation
 * tracker sees it and the LiveData of getAllFavSongsByType queries again.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavDao_Impl implements FavDao {
  // The one database that every statement and query below runs on.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavItem> __insertionAdapterOfFavItem;

  private final EntityDeletionOrUpdateAdapter<FavItem> __deletionAdapterOfFavItem;

  // Compiled once and lent out through acquire and release, so each acquire in deleteFav must be
  // paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFav;

  public FavDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavItem = new EntityInsertionAdapter<FavItem>(__db) {
      // OR IGNORE skips a row whose id already exists instead of failing the batch; the table has
      // no unique index on number and type, so adding the same song twice creates a second row
      // with a new id.
      @Override
      public String createQuery() {
        // nullif turns the unsaved id 0 into NULL, so SQLite assigns the next row id.
        return "INSERT OR IGNORE INTO `favourites` (`number`,`type`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavItem value) {
        stmt.bindLong(1, value.getNumber());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        // Example: a FavItem with id 0 gets the next id from SQLite, while one with id 5 is
        // skipped if row 5 already exists.
        stmt.bindLong(3, value.getId());
      }
    };
    this.__deletionAdapterOfFavItem = new EntityDeletionOrUpdateAdapter<FavItem>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches only on id, so the FavItem must carry the id read back from the table;
        // one still holding the unsaved id 0 matches no row.
        return "DELETE FROM `favourites` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavItem value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteFav = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with this number and type, including duplicates that a delete by a
        // single id would leave behind.
        final String _query = "DELETE FROM favourites WHERE number = ? AND type =?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final FavItem... favItem) {
    // Rejects the call while a suspending transaction is active on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole batch shares one transaction, so an exception rolls back all of it, while rows
      // skipped by OR IGNORE do not abort it.
      __insertionAdapterOfFavItem.insert(favItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<FavItem> favItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavItem.insert(favItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeFav(final FavItem... favItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the delete once per item; an id with no matching row changes
      // nothing.
      __deletionAdapterOfFavItem.handleMultiple(favItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFav(final int number, final String songType) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction starts; the finally block releases the shared
    // statement even if the delete throws, so it can be acquired again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFav.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, number);
    _argIndex = 2;
    // A null songType binds NULL, and type = NULL is never true in SQL, so such a call deletes
    // nothing.
    if (songType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, songType);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFav.release(_stmt);
    }
  }

  @Override
  public LiveData<List<FavItem>> getAllFavSongsByType(final String type) {
    final String _sql = "SELECT * FROM favourites WHERE type =?";
    // This query is bound once and reused by every re-run of the Callable, so it is released in
    // finalize rather than after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in deleteFav, a null type matches no row, so the LiveData holds an empty list.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // While the LiveData is observed, it re-runs the Callable each time the tracker reports a
    // change to favourites; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"favourites"}, false, new Callable<List<FavItem>>() {
      @Override
      public List<FavItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Sized from the row count; an empty result gives an empty list, not null.
          final List<FavItem> _result = new ArrayList<FavItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavItem _item;
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            // id is not a constructor argument, so it is copied in afterwards; removeFav deletes
            // by id and relies on this value.
            _item = new FavItem(_tmpNumber,_tmpType);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when the Callable is collected, since it stays bound for the
        // whole life of the LiveData.
        _statement.release();
      }
    });
  }

  @Override
  public List<FavItem> getAllFavSongs() {
    final String _sql = "SELECT * FROM favourites";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<FavItem> _result = new ArrayList<FavItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavItem _item;
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item = new FavItem(_tmpNumber,_tmpType);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FavItem getPrevFavSong(final int number, final String type) {
    // The argument named number is compared with id, not with the number column. Example: with
    // rows of type T at ids 3, 7 and 12, passing 7 returns row 3 and passing 3 returns null.
    final String _sql = "SELECT * FROM favourites WHERE id < ? AND type =? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, number);
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final FavItem _result;
      // An empty cursor means there is no earlier row, and the method returns null, so callers
      // must check for it.
      if(_cursor.moveToFirst()) {
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result = new FavItem(_tmpNumber,_tmpType);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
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
  public FavItem getNextFavSong(final int number, final String type) {
    // Mirror of getPrevFavSong, giving the smallest id above the argument: with ids 3, 7 and 12,
    // passing 7 returns row 12 and passing 12 returns null.
    final String _sql = "SELECT * FROM favourites WHERE id > ? AND type=? ORDER BY id LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, number);
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final FavItem _result;
      if(_cursor.moveToFirst()) {
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result = new FavItem(_tmpNumber,_tmpType);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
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
  public FavItem getCurrentFavSong(final int number, final String type) {
    // Matches on id and type, not on the song number; the result is null when the id is absent or
    // belongs to another type.
    final String _sql = "SELECT * FROM favourites WHERE id = ? AND type=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, number);
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final FavItem _result;
      if(_cursor.moveToFirst()) {
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result = new FavItem(_tmpNumber,_tmpType);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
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
  public int getFavIdByType(final int number, final String type) {
    // Unlike the three lookups above, this one searches by song number and turns a song into the
    // id those lookups take. If duplicates exist, LIMIT 1 without ORDER BY leaves SQLite to choose
    // which id comes back.
    final String _sql = "SELECT id FROM favourites WHERE number = ? AND type =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, number);
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // No match gives 0, the same value an unsaved FavItem carries as its id.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getFavCount() {
    // COUNT(number) skips NULLs, and number is NOT NULL, so this is the total row count across all
    // types.
    final String _sql = "SELECT COUNT(number) FROM favourites";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every column maps to an int or a String, so no type converters are listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
