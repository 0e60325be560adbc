/*
 * Builds the open helper for the hymns database and hands out its two DAOs. The delegate runs at
 * schema version 7 with two tables, hymn_title and hymn_lyrics, each keyed by _id. It creates or
 * drops both tables, checks them in turn against their expected column layouts, and on open stores
 * the connection and starts the tracker on both before running the registered callbacks.
 * clearAllTables empties both tables in one transaction, and hymnDao and lyricsDao each build one
 * cached implementation per database instance.
 */
package com.jalrelor.hymns.database.room.hymn;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room's implementation of HymnAppDatabase, found by its name when the database is built. The
 * bundled asset has no room_master_table, so on first open the schema below is checked against
 * the file and the identity hash is then written.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HymnAppDatabase_Impl extends HymnAppDatabase {
  // Each DAO sits in its own volatile field; both getters lock on this.
  private volatile HymnDao _hymnDao;

  private volatile LyricsDao _lyricsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 7 and the hash after the delegate are compared with the file's stored values;
    // createAllTables writes the same hash, so the two strings must change together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // _id here has no NOT NULL and is an INTEGER PRIMARY KEY, so it is an alias for the rowid;
        // the check below expects notNull false for it, and the two must stay in step.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hymn_title` (`_id` INTEGER, `title` TEXT NOT NULL, `fullSong` TEXT NOT NULL, `oriSongName` TEXT, `footNotes` TEXT, `fav` INTEGER NOT NULL, `eng` TEXT, `musicNote` TEXT, `musics` TEXT, PRIMARY KEY(`_id`))");
        // Unlike in hymn_title, _id is declared NOT NULL here, and the check below expects notNull
        // true.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hymn_lyrics` (`_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `fullSong` TEXT NOT NULL, `songType` TEXT, `tune` TEXT, `author` TEXT, `footNotes` TEXT, `fav` INTEGER NOT NULL, `eng` TEXT, `musicNote` TEXT, `musics` TEXT, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aa4b6fff6b5427508d22553577bbe0fd')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Both tables are dropped before the callbacks are told of the destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `hymn_title`");
        _db.execSQL("DROP TABLE IF EXISTS `hymn_lyrics`");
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
        // Stores the connection before the tracker starts and before the user callbacks run, so
        // those callbacks can query through it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // hymn_title expects nine columns: _id as a nullable primary key at position 1, title,
        // fullSong and fav required, the rest nullable, with no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsHymnTitle = new HashMap<String, TableInfo.Column>(9);
        _columnsHymnTitle.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHymnTitle.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHymnTitle.put("fullSong", new TableInfo.Column("fullSong", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHymnTitle.put("oriSongName", new TableInfo.Column("oriSongName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHymnTitle.put("footNotes", new TableInfo.Column("footNotes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHymnTitle.put("fav", new TableInfo.Column("fav", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHymnTitle.put("eng", new TableInfo.Column("eng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHymnTitle.put("musicNote", new TableInfo.Column("musicNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHymnTitle.put("musics", new TableInfo.Column("musics", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHymnTitle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHymnTitle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHymnTitle = new TableInfo("hymn_title", _columnsHymnTitle, _foreignKeysHymnTitle, _indicesHymnTitle);
        final TableInfo _existingHymnTitle = TableInfo.read(_db, "hymn_title");
        // Checking stops at the first table that differs, so hymn_lyrics is checked only once
        // hymn_title matches.
        if (! _infoHymnTitle.equals(_existingHymnTitle)) {
          return new RoomOpenHelper.ValidationResult(false, "hymn_title(com.jalrelor.hymns.datapayload.HymnModel).\n"
                  + " Expected:\n" + _infoHymnTitle + "\n"
                  + " Found:\n" + _existingHymnTitle);
        }
        // hymn_lyrics expects eleven columns: _id required and the primary key, with songType,
        // tune and author in place of oriSongName.
        final HashMap<String, TableInfo.Column> _columnsHymnLyrics = new HashMap<String, TableInfo.Column>(11);
        _columnsHymnLyrics.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHymnLyrics.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHymnLyrics.put("fullSong", new TableInfo.Column("fullSong", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHymnLyrics.put("songType", new TableInfo.Column("songType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHymnLyrics.put("tune", new TableInfo.Column("tune", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHymnLyrics.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHymnLyrics.put("footNotes", new TableInfo.Column("footNotes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHymnLyrics.put("fav", new TableInfo.Column("fav", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHymnLyrics.put("eng", new TableInfo.Column("eng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHymnLyrics.put("musicNote", new TableInfo.Column("musicNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHymnLyrics.put("musics", new TableInfo.Column("musics", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHymnLyrics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHymnLyrics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHymnLyrics = new TableInfo("hymn_lyrics", _columnsHymnLyrics, _foreignKeysHymnLyrics, _indicesHymnLyrics);
        final TableInfo _existingHymnLyrics = TableInfo.read(_db, "hymn_lyrics");
        if (! _infoHymnLyrics.equals(_existingHymnLyrics)) {
          return new RoomOpenHelper.ValidationResult(false, "hymn_lyrics(com.jalrelor.hymns.datapayload.LyricsModel).\n"
                  + " Expected:\n" + _infoHymnLyrics + "\n"
                  + " Found:\n" + _existingHymnLyrics);
        }
        // Both tables match, so RoomOpenHelper lets the open go ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "aa4b6fff6b5427508d22553577bbe0fd");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both tables are tracked, so any LiveData built over either one is re-queried when that table
    // changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "hymn_title","hymn_lyrics");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables end up empty or, on failure,
      // neither changes.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `hymn_title`");
      _db.execSQL("DELETE FROM `hymn_lyrics`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // As in the favourites database, the WAL checkpoint and VACUUM run after the commit, and
      // VACUUM is skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public HymnDao hymnDao() {
    // Same double-checked locking as lyricsDao; both lock on this, so building one DAO briefly
    // blocks a thread building the other.
    if (_hymnDao != null) {
      return _hymnDao;
    } else {
      synchronized(this) {
        if(_hymnDao == null) {
          _hymnDao = new HymnDao_Impl(this);
        }
        return _hymnDao;
      }
    }
  }

  @Override
  public LyricsDao lyricsDao() {
    if (_lyricsDao != null) {
      return _lyricsDao;
    } else {
      synchronized(this) {
        if(_lyricsDao == null) {
          _lyricsDao = new LyricsDao_Impl(this);
        }
        return _lyricsDao;
      }
    }
  }
}
