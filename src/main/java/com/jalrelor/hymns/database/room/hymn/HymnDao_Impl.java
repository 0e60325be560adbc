/*
 * Maps rows of the hymn_title table to HymnModel objects and back for a Room database,
 * implementing HymnDao. One insertion adapter, built in the constructor, binds a model's nine
 * fields to an insert statement, and insertAll runs it inside a single transaction. Each read
 * acquires a pooled RoomSQLiteQuery, binds any song number, opens a cursor on the shared database,
 * resolves column indexes by name and copies rows into new HymnModel objects, closing the cursor
 * and releasing the query in a finally block. The blocking reads first assert they are not inside
 * a suspending transaction, while getSongFromNumber runs the same lookup as getSong through
 * CoroutinesRoom with a cancellation signal.
 */
package com.jalrelor.hymns.database.room.hymn;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalrelor.hymns.datapayload.HymnModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HymnDao_Impl implements HymnDao {
  // Shared by every method here: the insertion adapter, the transaction calls and every cursor
  // query all go through this one database.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by each insertAll call, so the column list and
  // binding order live in a single place.
  private final EntityInsertionAdapter<HymnModel> __insertionAdapterOfHymnModel;

  // Takes the database instance that backs all queries; the anonymous adapter keeps a reference to
  // it for writing rows.
  public HymnDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHymnModel = new EntityInsertionAdapter<HymnModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE, as the DAO's @Insert asks: a row whose key already exists is skipped
        // and the rest of the batch is still written.
        return "INSERT OR IGNORE INTO `hymn_title` (`_id`,`title`,`fullSong`,`oriSongName`,`footNotes`,`fav`,`eng`,`musicNote`,`musics`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Binds the model's fields to the nine placeholders in the order the insert statement lists
      // its columns: _id, title, fullSong, oriSongName, footNotes, fav, eng, musicNote, musics.
      // Reordering either side without the other would put values into the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, HymnModel value) {
        // The number is a boxed Integer, so a null id is bound as SQL NULL; otherwise it is
        // unboxed and widened to a long for bindLong.
        if (value.getNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getNumber());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getFullSong() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFullSong());
        }
        if (value.getOriSongName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOriSongName());
        }
        if (value.getFootNotes() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFootNotes());
        }
        // fav is a primitive int, so it has no null branch and is always bound as a long.
        stmt.bindLong(6, value.getFav());
        // The English title goes into the column named eng, not a column named after the getter.
        if (value.getTitleEng() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitleEng());
        }
        if (value.getMusicNotes() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMusicNotes());
        }
        if (value.getMusics() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMusics());
        }
      }
    };
  }

  // Writes all given models as one batch; an empty array still opens and commits a transaction
  // that changes nothing.
  @Override
  public void insertAll(final HymnModel... song) {
    // Fails fast if this blocking call is made from inside a suspending Room transaction, where it
    // must not run on the calling thread.
    __db.assertNotSuspendingTransaction();
    // Wrapping the batch in one transaction makes the inserts succeed or fail together: if insert
    // throws, setTransactionSuccessful is skipped and endTransaction in the finally block rolls
    // the whole batch back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHymnModel.insert(song);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row as a HymnModel, sorted by _id ascending; an empty table gives an empty list,
  // never null.
  @Override
  public List<HymnModel> getSongList() {
    final String _sql = "select * FROM hymn_title ORDER BY _id";
    // Zero bind arguments, since this query has no placeholders; the acquired query object must be
    // released once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cursor copy requested and no cancellation signal, as this is a plain
    // blocking read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by column name rather than position, so the select * column order
      // does not matter, and a missing column throws instead of reading the wrong data.
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfFullSong = CursorUtil.getColumnIndexOrThrow(_cursor, "fullSong");
      final int _cursorIndexOfOriSongName = CursorUtil.getColumnIndexOrThrow(_cursor, "oriSongName");
      final int _cursorIndexOfFootNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "footNotes");
      final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "fav");
      // The English title comes from the eng column and the music notes from musicNote, matching
      // the names used by the insert statement.
      final int _cursorIndexOfTitleEng = CursorUtil.getColumnIndexOrThrow(_cursor, "eng");
      final int _cursorIndexOfMusicNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "musicNote");
      final int _cursorIndexOfMusics = CursorUtil.getColumnIndexOrThrow(_cursor, "musics");
      // Pre-sizes the list to the cursor's row count so adding every row needs no regrowth.
      final List<HymnModel> _result = new ArrayList<HymnModel>(_cursor.getCount());
      // moveToNext starts before the first row, so a cursor with zero rows skips the loop and the
      // empty list is returned.
      while(_cursor.moveToNext()) {
        final HymnModel _item;
        final Integer _tmpNumber;
        // Each nullable column is checked with isNull first, because reading it straight into a
        // primitive would lose the difference between NULL and zero or empty.
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpFullSong;
        if (_cursor.isNull(_cursorIndexOfFullSong)) {
          _tmpFullSong = null;
        } else {
          _tmpFullSong = _cursor.getString(_cursorIndexOfFullSong);
        }
        final String _tmpOriSongName;
        if (_cursor.isNull(_cursorIndexOfOriSongName)) {
          _tmpOriSongName = null;
        } else {
          _tmpOriSongName = _cursor.getString(_cursorIndexOfOriSongName);
        }
        final String _tmpFootNotes;
        if (_cursor.isNull(_cursorIndexOfFootNotes)) {
          _tmpFootNotes = null;
        } else {
          _tmpFootNotes = _cursor.getString(_cursorIndexOfFootNotes);
        }
        final int _tmpFav;
        // fav is read straight into an int with no null check, matching the primitive field it
        // fills.
        _tmpFav = _cursor.getInt(_cursorIndexOfFav);
        final String _tmpTitleEng;
        if (_cursor.isNull(_cursorIndexOfTitleEng)) {
          _tmpTitleEng = null;
        } else {
          _tmpTitleEng = _cursor.getString(_cursorIndexOfTitleEng);
        }
        final String _tmpMusicNotes;
        if (_cursor.isNull(_cursorIndexOfMusicNotes)) {
          _tmpMusicNotes = null;
        } else {
          _tmpMusicNotes = _cursor.getString(_cursorIndexOfMusicNotes);
        }
        final String _tmpMusics;
        if (_cursor.isNull(_cursorIndexOfMusics)) {
          _tmpMusics = null;
        } else {
          _tmpMusics = _cursor.getString(_cursorIndexOfMusics);
        }
        // The constructor arguments follow the same nine-field order used when binding the insert.
        _item = new HymnModel(_tmpNumber,_tmpTitle,_tmpFullSong,_tmpOriSongName,_tmpFootNotes,_tmpFav,_tmpTitleEng,_tmpMusicNotes,_tmpMusics);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to its pool, and both happen even
      // when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only the song numbers, sorted ascending; a NULL _id would appear as a null element
  // rather than being skipped.
  @Override
  public List<Integer> getSongNo() {
    final String _sql = "select _id FROM hymn_title ORDER BY _id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // The query selects just the _id column, so it is always at index 0 and no name lookup is
        // needed.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the row with the largest _id strictly below number, via the descending sort and LIMIT 1.
  // With ids 1, 2 and 5 stored, getPrevSong(5) returns song 2, and getPrevSong(1) finds no row and
  // returns null.
  @Override
  public HymnModel getPrevSong(final int number) {
    final String _sql = "select * FROM hymn_title WHERE _id < ? ORDER BY _id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholders are numbered from 1, so the single argument binds to index 1.
    _statement.bindLong(_argIndex, number);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfFullSong = CursorUtil.getColumnIndexOrThrow(_cursor, "fullSong");
      final int _cursorIndexOfOriSongName = CursorUtil.getColumnIndexOrThrow(_cursor, "oriSongName");
      final int _cursorIndexOfFootNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "footNotes");
      final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "fav");
      final int _cursorIndexOfTitleEng = CursorUtil.getColumnIndexOrThrow(_cursor, "eng");
      final int _cursorIndexOfMusicNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "musicNote");
      final int _cursorIndexOfMusics = CursorUtil.getColumnIndexOrThrow(_cursor, "musics");
      final HymnModel _result;
      // moveToFirst returns false when no row matched, which is the only path that yields a null
      // result.
      if(_cursor.moveToFirst()) {
        final Integer _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpFullSong;
        if (_cursor.isNull(_cursorIndexOfFullSong)) {
          _tmpFullSong = null;
        } else {
          _tmpFullSong = _cursor.getString(_cursorIndexOfFullSong);
        }
        final String _tmpOriSongName;
        if (_cursor.isNull(_cursorIndexOfOriSongName)) {
          _tmpOriSongName = null;
        } else {
          _tmpOriSongName = _cursor.getString(_cursorIndexOfOriSongName);
        }
        final String _tmpFootNotes;
        if (_cursor.isNull(_cursorIndexOfFootNotes)) {
          _tmpFootNotes = null;
        } else {
          _tmpFootNotes = _cursor.getString(_cursorIndexOfFootNotes);
        }
        final int _tmpFav;
        _tmpFav = _cursor.getInt(_cursorIndexOfFav);
        final String _tmpTitleEng;
        if (_cursor.isNull(_cursorIndexOfTitleEng)) {
          _tmpTitleEng = null;
        } else {
          _tmpTitleEng = _cursor.getString(_cursorIndexOfTitleEng);
        }
        final String _tmpMusicNotes;
        if (_cursor.isNull(_cursorIndexOfMusicNotes)) {
          _tmpMusicNotes = null;
        } else {
          _tmpMusicNotes = _cursor.getString(_cursorIndexOfMusicNotes);
        }
        final String _tmpMusics;
        if (_cursor.isNull(_cursorIndexOfMusics)) {
          _tmpMusics = null;
        } else {
          _tmpMusics = _cursor.getString(_cursorIndexOfMusics);
        }
        _result = new HymnModel(_tmpNumber,_tmpTitle,_tmpFullSong,_tmpOriSongName,_tmpFootNotes,_tmpFav,_tmpTitleEng,_tmpMusicNotes,_tmpMusics);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a row whose _id is strictly greater than number, or null if none is. With ids 1, 2 and
  // 5 stored, getNextSong(2) can only match 5, and getNextSong(5) returns null.
  @Override
  public HymnModel getNextSong(final int number) {
    final String _sql = "select * FROM hymn_title WHERE _id > ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is widened to a long for binding and compared against _id in the WHERE
    // clause.
    _statement.bindLong(_argIndex, number);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfFullSong = CursorUtil.getColumnIndexOrThrow(_cursor, "fullSong");
      final int _cursorIndexOfOriSongName = CursorUtil.getColumnIndexOrThrow(_cursor, "oriSongName");
      final int _cursorIndexOfFootNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "footNotes");
      final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "fav");
      final int _cursorIndexOfTitleEng = CursorUtil.getColumnIndexOrThrow(_cursor, "eng");
      final int _cursorIndexOfMusicNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "musicNote");
      final int _cursorIndexOfMusics = CursorUtil.getColumnIndexOrThrow(_cursor, "musics");
      final HymnModel _result;
      // Only the first row the query yields is mapped; LIMIT 1 keeps the cursor to at most one
      // row.
      if(_cursor.moveToFirst()) {
        final Integer _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpFullSong;
        if (_cursor.isNull(_cursorIndexOfFullSong)) {
          _tmpFullSong = null;
        } else {
          _tmpFullSong = _cursor.getString(_cursorIndexOfFullSong);
        }
        final String _tmpOriSongName;
        if (_cursor.isNull(_cursorIndexOfOriSongName)) {
          _tmpOriSongName = null;
        } else {
          _tmpOriSongName = _cursor.getString(_cursorIndexOfOriSongName);
        }
        final String _tmpFootNotes;
        if (_cursor.isNull(_cursorIndexOfFootNotes)) {
          _tmpFootNotes = null;
        } else {
          _tmpFootNotes = _cursor.getString(_cursorIndexOfFootNotes);
        }
        final int _tmpFav;
        _tmpFav = _cursor.getInt(_cursorIndexOfFav);
        final String _tmpTitleEng;
        if (_cursor.isNull(_cursorIndexOfTitleEng)) {
          _tmpTitleEng = null;
        } else {
          _tmpTitleEng = _cursor.getString(_cursorIndexOfTitleEng);
        }
        final String _tmpMusicNotes;
        if (_cursor.isNull(_cursorIndexOfMusicNotes)) {
          _tmpMusicNotes = null;
        } else {
          _tmpMusicNotes = _cursor.getString(_cursorIndexOfMusicNotes);
        }
        final String _tmpMusics;
        if (_cursor.isNull(_cursorIndexOfMusics)) {
          _tmpMusics = null;
        } else {
          _tmpMusics = _cursor.getString(_cursorIndexOfMusics);
        }
        _result = new HymnModel(_tmpNumber,_tmpTitle,_tmpFullSong,_tmpOriSongName,_tmpFootNotes,_tmpFav,_tmpTitleEng,_tmpMusicNotes,_tmpMusics);
      } else {
        // Callers must handle null here, for example when number is at or past the largest stored
        // _id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Uses >= rather than =, so an exact id is accepted and a number with no exact match can still
  // return a row. With ids 1, 2 and 5 stored, getSong(3) can only match 5, and getSong(6) returns
  // null.
  @Override
  public HymnModel getSong(final int number) {
    final String _sql = "select * FROM hymn_title WHERE _id >= ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound before the query runs; the statement is reused from a pool, so each call binds its own
    // argument.
    _statement.bindLong(_argIndex, number);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfFullSong = CursorUtil.getColumnIndexOrThrow(_cursor, "fullSong");
      final int _cursorIndexOfOriSongName = CursorUtil.getColumnIndexOrThrow(_cursor, "oriSongName");
      final int _cursorIndexOfFootNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "footNotes");
      final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "fav");
      final int _cursorIndexOfTitleEng = CursorUtil.getColumnIndexOrThrow(_cursor, "eng");
      final int _cursorIndexOfMusicNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "musicNote");
      final int _cursorIndexOfMusics = CursorUtil.getColumnIndexOrThrow(_cursor, "musics");
      final HymnModel _result;
      // Same one-row mapping as the other single-song lookups, giving null when nothing qualifies.
      if(_cursor.moveToFirst()) {
        final Integer _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpFullSong;
        if (_cursor.isNull(_cursorIndexOfFullSong)) {
          _tmpFullSong = null;
        } else {
          _tmpFullSong = _cursor.getString(_cursorIndexOfFullSong);
        }
        final String _tmpOriSongName;
        if (_cursor.isNull(_cursorIndexOfOriSongName)) {
          _tmpOriSongName = null;
        } else {
          _tmpOriSongName = _cursor.getString(_cursorIndexOfOriSongName);
        }
        final String _tmpFootNotes;
        if (_cursor.isNull(_cursorIndexOfFootNotes)) {
          _tmpFootNotes = null;
        } else {
          _tmpFootNotes = _cursor.getString(_cursorIndexOfFootNotes);
        }
        final int _tmpFav;
        _tmpFav = _cursor.getInt(_cursorIndexOfFav);
        final String _tmpTitleEng;
        if (_cursor.isNull(_cursorIndexOfTitleEng)) {
          _tmpTitleEng = null;
        } else {
          _tmpTitleEng = _cursor.getString(_cursorIndexOfTitleEng);
        }
        final String _tmpMusicNotes;
        if (_cursor.isNull(_cursorIndexOfMusicNotes)) {
          _tmpMusicNotes = null;
        } else {
          _tmpMusicNotes = _cursor.getString(_cursorIndexOfMusicNotes);
        }
        final String _tmpMusics;
        if (_cursor.isNull(_cursorIndexOfMusics)) {
          _tmpMusics = null;
        } else {
          _tmpMusics = _cursor.getString(_cursorIndexOfMusics);
        }
        _result = new HymnModel(_tmpNumber,_tmpTitle,_tmpFullSong,_tmpOriSongName,_tmpFootNotes,_tmpFav,_tmpTitleEng,_tmpMusicNotes,_tmpMusics);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same query as getSong, written in the form Java sees a Kotlin suspend function take: the
  // Object returned is either the HymnModel, possibly null, or the coroutine suspension marker,
  // with the result delivered later through the continuation.
  @Override
  public Object getSongFromNumber(final int number, final Continuation<? super HymnModel> continuation) {
    final String _sql = "select * FROM hymn_title WHERE _id >= ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, number);
    // Passed both to the executor and to the query, so cancelling the calling coroutine can cancel
    // the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument runs the callable outside a transaction; CoroutinesRoom moves the
    // blocking query off the caller's thread, which is why this path has no
    // assertNotSuspendingTransaction check.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HymnModel>() {
      @Override
      public HymnModel call() throws Exception {
        // The query opens inside the callable, on whatever thread the executor chose, and receives
        // the cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFullSong = CursorUtil.getColumnIndexOrThrow(_cursor, "fullSong");
          final int _cursorIndexOfOriSongName = CursorUtil.getColumnIndexOrThrow(_cursor, "oriSongName");
          final int _cursorIndexOfFootNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "footNotes");
          final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "fav");
          final int _cursorIndexOfTitleEng = CursorUtil.getColumnIndexOrThrow(_cursor, "eng");
          final int _cursorIndexOfMusicNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "musicNote");
          final int _cursorIndexOfMusics = CursorUtil.getColumnIndexOrThrow(_cursor, "musics");
          final HymnModel _result;
          // Mapping follows getSong exactly, so the two lookups return the same row for the same
          // number.
          if(_cursor.moveToFirst()) {
            final Integer _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpFullSong;
            if (_cursor.isNull(_cursorIndexOfFullSong)) {
              _tmpFullSong = null;
            } else {
              _tmpFullSong = _cursor.getString(_cursorIndexOfFullSong);
            }
            final String _tmpOriSongName;
            if (_cursor.isNull(_cursorIndexOfOriSongName)) {
              _tmpOriSongName = null;
            } else {
              _tmpOriSongName = _cursor.getString(_cursorIndexOfOriSongName);
            }
            final String _tmpFootNotes;
            if (_cursor.isNull(_cursorIndexOfFootNotes)) {
              _tmpFootNotes = null;
            } else {
              _tmpFootNotes = _cursor.getString(_cursorIndexOfFootNotes);
            }
            final int _tmpFav;
            _tmpFav = _cursor.getInt(_cursorIndexOfFav);
            final String _tmpTitleEng;
            if (_cursor.isNull(_cursorIndexOfTitleEng)) {
              _tmpTitleEng = null;
            } else {
              _tmpTitleEng = _cursor.getString(_cursorIndexOfTitleEng);
            }
            final String _tmpMusicNotes;
            if (_cursor.isNull(_cursorIndexOfMusicNotes)) {
              _tmpMusicNotes = null;
            } else {
              _tmpMusicNotes = _cursor.getString(_cursorIndexOfMusicNotes);
            }
            final String _tmpMusics;
            if (_cursor.isNull(_cursorIndexOfMusics)) {
              _tmpMusics = null;
            } else {
              _tmpMusics = _cursor.getString(_cursorIndexOfMusics);
            }
            _result = new HymnModel(_tmpNumber,_tmpTitle,_tmpFullSong,_tmpOriSongName,_tmpFootNotes,_tmpFav,_tmpTitleEng,_tmpMusicNotes,_tmpMusics);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Release happens inside the callable, after the cursor closes, because the statement
          // was bound on the caller's thread but is used later on the executor's.
          _statement.release();
        }
      }
    }, continuation);
  }

  // The empty list means this DAO needs no type converters, since every column maps straight to an
  // int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
