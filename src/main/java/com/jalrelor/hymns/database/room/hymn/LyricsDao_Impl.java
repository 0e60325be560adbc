/*
 * Stores and reads hymn rows of the hymn_lyrics table through Room, turning each row into a
 * LyricsModel and back. A single insertion adapter, built in the constructor, binds model fields
 * to the INSERT placeholders, and insertAll runs it inside one transaction. The read methods
 * acquire a pooled RoomSQLiteQuery, bind the number, open a cursor, look up each column index by
 * name, copy columns into constructor arguments, then close the cursor and release the statement
 * in a finally block. Every method except getLyricsFromNumber blocks the calling thread;
 * getLyricsFromNumber hands the same row mapping to Room's coroutine support and suspends.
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

import com.jalrelor.hymns.datapayload.LyricsModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Implements LyricsDao over one RoomDatabase; its only state is that database and the insertion
 * adapter, both fixed at construction.
 */
@SuppressWarnings("unchecked")
public final class LyricsDao_Impl implements LyricsDao {
  /**
   * Database that every query runs against and whose transaction insertAll opens and closes.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT statement and its bind logic, so insertAll binds each model into it instead
   * of building SQL per call.
   */
  private final EntityInsertionAdapter<LyricsModel> __insertionAdapterOfLyricsModel;

  /**
   * Builds the adapter eagerly, so the first insertAll finds it ready; nothing is queried here.
   */
  public LyricsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies only the SQL text and the field-to-placeholder mapping;
    // running the statement per entity is left to EntityInsertionAdapter.
    this.__insertionAdapterOfLyricsModel = new EntityInsertionAdapter<LyricsModel>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE, as the DAO's @Insert asks: a row whose key already exists is skipped and the
        // rest of the batch is still written.
        return "INSERT OR IGNORE INTO `hymn_lyrics` (`_id`,`title`,`fullSong`,`songType`,`tune`,`author`,`footNotes`,`fav`,`eng`,`musicNote`,`musics`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder numbers must follow the column list in createQuery exactly: 1 is _id, 8 is
      // fav, 9 is eng, 10 is musicNote and 11 is musics. Moving a column in one place without the
      // other writes values into the wrong columns without any error.
      @Override
      public void bind(SupportSQLiteStatement stmt, LyricsModel value) {
        // The number is a primitive int and is always bound, so the key is never NULL.
        stmt.bindLong(1, value.getNumber());
        // Each text field is checked first: a null goes through bindNull, so an absent title is
        // stored as SQL NULL rather than passed to bindString.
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
        if (value.getSongType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSongType());
        }
        if (value.getTune() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTune());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAuthor());
        }
        if (value.getFootNotes() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFootNotes());
        }
        // fav is a primitive int, so it needs no null branch and is always written.
        stmt.bindLong(8, value.getFav());
        // The eng column takes getTitleEng; the mapping is by position, not by matching names.
        if (value.getTitleEng() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitleEng());
        }
        // The musicNote column takes getMusicNotes; read methods map it back the same way.
        if (value.getMusicNotes() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMusicNotes());
        }
        if (value.getMusics() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMusics());
        }
      }
    };
  }

  /**
   * Writes all given models as one batch; with zero arguments the transaction opens and commits
   * with nothing written.
   */
  @Override
  public void insertAll(final LyricsModel... song) {
    // Room throws here if the thread is inside a suspending transaction, where a blocking write
    // could stall that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // setTransactionSuccessful is reached only when every row was handled. If the adapter throws
    // partway, the transaction stays unmarked and endTransaction in finally rolls back the rows
    // already written, so a batch is stored whole or not at all.
    try {
      __insertionAdapterOfLyricsModel.insert(song);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads the whole table as models in ascending _id order. An empty table gives an empty list,
   * never null.
   */
  @Override
  public List<LyricsModel> getLyricsList() {
    final String _sql = "select * FROM hymn_lyrics ORDER BY _id";
    // Zero bind arguments; the statement comes from Room's pool and goes back in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than a copied one, and the null signal means this
    // blocking read cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved by name once, before the row loop, so the code does not depend on the
      // column order of select *. A missing column throws here rather than reading the wrong
      // field.
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfFullSong = CursorUtil.getColumnIndexOrThrow(_cursor, "fullSong");
      final int _cursorIndexOfSongType = CursorUtil.getColumnIndexOrThrow(_cursor, "songType");
      final int _cursorIndexOfTune = CursorUtil.getColumnIndexOrThrow(_cursor, "tune");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfFootNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "footNotes");
      final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "fav");
      // The eng column fills the model's English title argument, matching the bind order on
      // insert.
      final int _cursorIndexOfTitleEng = CursorUtil.getColumnIndexOrThrow(_cursor, "eng");
      final int _cursorIndexOfMusicNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "musicNote");
      final int _cursorIndexOfMusics = CursorUtil.getColumnIndexOrThrow(_cursor, "musics");
      // Sized to the row count, so adding rows does not grow the list.
      final List<LyricsModel> _result = new ArrayList<LyricsModel>(_cursor.getCount());
      // moveToNext starts before the first row, so an empty cursor skips the loop entirely.
      while (_cursor.moveToNext()) {
        final LyricsModel _item;
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final String _tmpTitle;
        // Each text column is tested with isNull so that an absent value becomes a Java null,
        // symmetric with bindNull on insert.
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
        final String _tmpSongType;
        if (_cursor.isNull(_cursorIndexOfSongType)) {
          _tmpSongType = null;
        } else {
          _tmpSongType = _cursor.getString(_cursorIndexOfSongType);
        }
        final String _tmpTune;
        if (_cursor.isNull(_cursorIndexOfTune)) {
          _tmpTune = null;
        } else {
          _tmpTune = _cursor.getString(_cursorIndexOfTune);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final String _tmpFootNotes;
        if (_cursor.isNull(_cursorIndexOfFootNotes)) {
          _tmpFootNotes = null;
        } else {
          _tmpFootNotes = _cursor.getString(_cursorIndexOfFootNotes);
        }
        final int _tmpFav;
        // fav is read straight into an int, with no null branch, just as it was bound.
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
        // Argument order must match LyricsModel's constructor: number, title, fullSong, songType,
        // tune, author, footNotes, fav, English title, music notes, musics. Swapping two String
        // arguments would still compile.
        _item = new LyricsModel(_tmpNumber,_tmpTitle,_tmpFullSong,_tmpSongType,_tmpTune,_tmpAuthor,_tmpFootNotes,_tmpFav,_tmpTitleEng,_tmpMusicNotes,_tmpMusics);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool; both happen even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every stored number in ascending order.
   */
  @Override
  public List<Integer> getLyricsNo() {
    // Only the key column is selected, so the single result column is index 0 and no name lookup
    // is needed.
    final String _sql = "select _id FROM hymn_lyrics ORDER BY _id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // A NULL key becomes a null Integer in the list instead of being skipped, so list size
        // always equals row count.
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

  /**
   * Returns the row with the largest _id strictly below number, or null. With rows 1, 2 and 5:
   * number 5 finds 1 and 2, DESC puts 2 first, and LIMIT 1 returns row 2. Number 1 finds nothing
   * and gives null.
   */
  @Override
  public LyricsModel getPrevLyrics(final int number) {
    final String _sql = "select * FROM hymn_lyrics WHERE _id < ? ORDER BY _id DESC LIMIT 1";
    // One bind argument, the number, filled at index 1 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, number);
    __db.assertNotSuspendingTransaction();
    // Blocking read with no cancellation signal, like the other synchronous queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfFullSong = CursorUtil.getColumnIndexOrThrow(_cursor, "fullSong");
      final int _cursorIndexOfSongType = CursorUtil.getColumnIndexOrThrow(_cursor, "songType");
      final int _cursorIndexOfTune = CursorUtil.getColumnIndexOrThrow(_cursor, "tune");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfFootNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "footNotes");
      final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "fav");
      final int _cursorIndexOfTitleEng = CursorUtil.getColumnIndexOrThrow(_cursor, "eng");
      final int _cursorIndexOfMusicNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "musicNote");
      final int _cursorIndexOfMusics = CursorUtil.getColumnIndexOrThrow(_cursor, "musics");
      final LyricsModel _result;
      // moveToFirst is false when no row matched, which is the only path to a null result.
      if(_cursor.moveToFirst()) {
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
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
        final String _tmpSongType;
        if (_cursor.isNull(_cursorIndexOfSongType)) {
          _tmpSongType = null;
        } else {
          _tmpSongType = _cursor.getString(_cursorIndexOfSongType);
        }
        final String _tmpTune;
        if (_cursor.isNull(_cursorIndexOfTune)) {
          _tmpTune = null;
        } else {
          _tmpTune = _cursor.getString(_cursorIndexOfTune);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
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
        // Same constructor order as the list mapping; only the first row is read, and LIMIT 1
        // keeps the cursor to one row.
        _result = new LyricsModel(_tmpNumber,_tmpTitle,_tmpFullSong,_tmpSongType,_tmpTune,_tmpAuthor,_tmpFootNotes,_tmpFav,_tmpTitleEng,_tmpMusicNotes,_tmpMusics);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one row whose _id is greater than number, or null when none is. With rows 1, 2 and 5,
   * number 5 finds no row and gives null.
   */
  @Override
  public LyricsModel getNextLyrics(final int number) {
    final String _sql = "select * FROM hymn_lyrics WHERE _id > ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int number is widened to long for bindLong; any int value binds.
    _statement.bindLong(_argIndex, number);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfFullSong = CursorUtil.getColumnIndexOrThrow(_cursor, "fullSong");
      final int _cursorIndexOfSongType = CursorUtil.getColumnIndexOrThrow(_cursor, "songType");
      final int _cursorIndexOfTune = CursorUtil.getColumnIndexOrThrow(_cursor, "tune");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfFootNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "footNotes");
      final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "fav");
      final int _cursorIndexOfTitleEng = CursorUtil.getColumnIndexOrThrow(_cursor, "eng");
      final int _cursorIndexOfMusicNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "musicNote");
      final int _cursorIndexOfMusics = CursorUtil.getColumnIndexOrThrow(_cursor, "musics");
      final LyricsModel _result;
      // No row past number gives null here, so the caller must handle the end of the table.
      if(_cursor.moveToFirst()) {
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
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
        final String _tmpSongType;
        if (_cursor.isNull(_cursorIndexOfSongType)) {
          _tmpSongType = null;
        } else {
          _tmpSongType = _cursor.getString(_cursorIndexOfSongType);
        }
        final String _tmpTune;
        if (_cursor.isNull(_cursorIndexOfTune)) {
          _tmpTune = null;
        } else {
          _tmpTune = _cursor.getString(_cursorIndexOfTune);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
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
        // Row mapping is the same as in getPrevLyrics; only the WHERE clause differs.
        _result = new LyricsModel(_tmpNumber,_tmpTitle,_tmpFullSong,_tmpSongType,_tmpTune,_tmpAuthor,_tmpFootNotes,_tmpFav,_tmpTitleEng,_tmpMusicNotes,_tmpMusics);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking lookup by number: a missing number gives the next higher one, and null only past
   * the last.
   */
  @Override
  public LyricsModel getLyrics(final int number) {
    // Same SQL as getLyricsFromNumber, but run on the calling thread. A number above every stored
    // _id, such as 6 with rows 1, 2 and 5, matches nothing and returns null.
    final String _sql = "select * FROM hymn_lyrics WHERE _id >= ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, number);
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the query and released in finally, so it is never reused while
    // still bound.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfFullSong = CursorUtil.getColumnIndexOrThrow(_cursor, "fullSong");
      final int _cursorIndexOfSongType = CursorUtil.getColumnIndexOrThrow(_cursor, "songType");
      final int _cursorIndexOfTune = CursorUtil.getColumnIndexOrThrow(_cursor, "tune");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfFootNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "footNotes");
      final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "fav");
      final int _cursorIndexOfTitleEng = CursorUtil.getColumnIndexOrThrow(_cursor, "eng");
      final int _cursorIndexOfMusicNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "musicNote");
      final int _cursorIndexOfMusics = CursorUtil.getColumnIndexOrThrow(_cursor, "musics");
      final LyricsModel _result;
      // One row at most is mapped; an empty result leaves _result null.
      if(_cursor.moveToFirst()) {
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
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
        final String _tmpSongType;
        if (_cursor.isNull(_cursorIndexOfSongType)) {
          _tmpSongType = null;
        } else {
          _tmpSongType = _cursor.getString(_cursorIndexOfSongType);
        }
        final String _tmpTune;
        if (_cursor.isNull(_cursorIndexOfTune)) {
          _tmpTune = null;
        } else {
          _tmpTune = _cursor.getString(_cursorIndexOfTune);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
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
        _result = new LyricsModel(_tmpNumber,_tmpTitle,_tmpFullSong,_tmpSongType,_tmpTune,_tmpAuthor,_tmpFootNotes,_tmpFav,_tmpTitleEng,_tmpMusicNotes,_tmpMusics);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspending counterpart of getLyrics with the same query. Seen from Java, the Kotlin suspend
   * function takes the caller's Continuation and returns either the row or a marker that the call
   * has suspended.
   */
  @Override
  public Object getLyricsFromNumber(final int number, final Continuation<? super LyricsModel> continuation) {
    final String _sql = "select * FROM hymn_lyrics WHERE _id >= ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The number is bound on the caller's thread before the work is handed off; the Callable
    // captures the already bound statement.
    _statement.bindLong(_argIndex, number);
    // Cancelling the calling coroutine fires this signal, which can abort the query while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read is not wrapped in a transaction. No assertNotSuspendingTransaction is
    // needed, because this path runs under Room's coroutine handling rather than blocking the
    // caller.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LyricsModel>() {
      @Override
      public LyricsModel call() throws Exception {
        // Passing the signal here, unlike the blocking methods' null, is what lets cancellation
        // reach the cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFullSong = CursorUtil.getColumnIndexOrThrow(_cursor, "fullSong");
          final int _cursorIndexOfSongType = CursorUtil.getColumnIndexOrThrow(_cursor, "songType");
          final int _cursorIndexOfTune = CursorUtil.getColumnIndexOrThrow(_cursor, "tune");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfFootNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "footNotes");
          final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "fav");
          final int _cursorIndexOfTitleEng = CursorUtil.getColumnIndexOrThrow(_cursor, "eng");
          final int _cursorIndexOfMusicNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "musicNote");
          final int _cursorIndexOfMusics = CursorUtil.getColumnIndexOrThrow(_cursor, "musics");
          final LyricsModel _result;
          // As in the blocking lookup, no matching row resumes the caller with null.
          if(_cursor.moveToFirst()) {
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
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
            final String _tmpSongType;
            if (_cursor.isNull(_cursorIndexOfSongType)) {
              _tmpSongType = null;
            } else {
              _tmpSongType = _cursor.getString(_cursorIndexOfSongType);
            }
            final String _tmpTune;
            if (_cursor.isNull(_cursorIndexOfTune)) {
              _tmpTune = null;
            } else {
              _tmpTune = _cursor.getString(_cursorIndexOfTune);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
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
            // Mapping is the same as in getLyrics; the row is built on the worker thread and
            // handed back through the continuation.
            _result = new LyricsModel(_tmpNumber,_tmpTitle,_tmpFullSong,_tmpSongType,_tmpTune,_tmpAuthor,_tmpFootNotes,_tmpFav,_tmpTitleEng,_tmpMusicNotes,_tmpMusics);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Cleanup sits inside the Callable, so the statement is released only after the query
          // has actually run, not when execute returns a suspension marker.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns no converter classes, because every column maps directly to an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
