/*
 * Tests the two Room databases through their clients and DAOs: the bundled hymn copy replacing an
 * older file, the favourites schema moving from version one to two, and the number and row-id
 * lookups. Each test works on real database files in the Robolectric app's database folder, so a
 * client opens whatever oldDatabase left there. Queries run through offMain, and LiveData results
 * arrive only when waitUntil runs the main looper.
 */
package com.jalrelor.hymns.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalrelor.hymns.database.room.favorites.FavAppDatabase
import com.jalrelor.hymns.database.room.favorites.FavDatabaseClient
import com.jalrelor.hymns.database.room.hymn.HymnDatabaseClient
import com.jalrelor.hymns.datapayload.FavItem
import com.jalrelor.hymns.datapayload.HymnModel
import com.jalrelor.hymns.offMain
import com.jalrelor.hymns.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class DatabaseTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Writes a plain SQLite file at the exact path the client will open, holding only the given
     * statements, so the client meets an existing older database instead of creating one.
     */
    private fun oldDatabase(name: String, version: Int, vararg sql: String) {
        val file = context.getDatabasePath(name)
        // The databases folder may not exist yet in a fresh test app, and openOrCreateDatabase
        // cannot create a file without its parent folder.
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            sql.forEach { db.execSQL(it) }
            // This sets SQLite's user_version, which is the schema number Room reads on open.
            db.version = version
        }
    }

    @Test
    fun newerBundledHymnDatabaseReplacesTheOldCopyOnce() {
        // A version 6 file with one placeholder row, and a saved dbVersionName of 6, make the
        // stored copy older than the bundled one, which the assertion below shows is 7.
        oldDatabase("tamil_hymns.db", 6,
            "CREATE TABLE hymn_title (_id INTEGER PRIMARY KEY, title TEXT)",
            "INSERT INTO hymn_title VALUES (1, 'old copy')")
        PreferenceManager.instance.putInt("dbVersionName", 6)

        val first = HymnDatabaseClient().provideYourDatabase(context)
        // Song 1 having the bundled title instead of 'old copy' shows the file was replaced.
        assertEquals("கர்த்தர் என் மேய்ப்பர் (Karthar En Meippar)", offMain { first.hymnDao().getSong(1) }!!.title)
        assertEquals(7, PreferenceManager.instance.getInt("dbVersionName"))
        // The second open must not copy the bundle again; if it did, row 100 would be gone.
        offMain { first.hymnDao().insertAll(HymnModel(100, "added after the update", "", null, null, 0, null, null, null)) }
        first.close()

        val second = HymnDatabaseClient().provideYourDatabase(context)
        assertEquals("added after the update", offMain { second.hymnDao().getSong(100) }!!.title)
        second.close()
    }

    @Test
    fun favouritesOfVersionOneOpenAsVersionTwoWithTheirRows() {
        // The version one table has no id column; the expected triples show the migration numbers
        // the old rows 1 and 2 in insert order.
        oldDatabase("fav_tamil_songs.db", 1,
            "CREATE TABLE favourites (number INTEGER NOT NULL, type TEXT NOT NULL)",
            "INSERT INTO favourites VALUES (5, 'Hymns')",
            "INSERT INTO favourites VALUES (2, 'Lyrics')")

        val db = FavDatabaseClient().provideYourDatabase(context)
        val rows = offMain { db.favDao().getAllFavSongs() }
        assertEquals(listOf(Triple(1, 5, "Hymns"), Triple(2, 2, "Lyrics")), rows.map { Triple(it.id, it.number, it.type) })
        assertEquals(2, db.openHelper.readableDatabase.version)
        db.close()
    }

    @Test
    fun songLookupsSkipGapsAndStopAtBothEnds() {
        // The bundled data has hymns 1, 2, 3, 5, 6, 7 and lyrics 1, 2, 4, 5, so 4 and 3 are the
        // gaps.
        val db = HymnDatabaseClient().provideYourDatabase(context)
        val hymns = db.hymnDao()
        val lyrics = db.lyricsDao()
        offMain {
            assertEquals(listOf(1, 2, 3, 5, 6, 7), hymns.getSongNo())
            // Asking for missing number 4 returns the next one up, 5; asking past the last number
            // returns null.
            assertEquals(5, hymns.getSong(4)!!.number)
            assertNull(hymns.getSong(8))
            // Previous of 5 skips the gap to 3, and next of 3 skips it to 5.
            assertEquals(3, hymns.getPrevSong(5)!!.number)
            assertEquals(5, hymns.getNextSong(3)!!.number)
            assertNull(hymns.getPrevSong(1))
            assertNull(hymns.getNextSong(7))

            assertEquals(listOf(1, 2, 4, 5), lyrics.getLyricsNo())
            // Missing lyric 3 resolves to 4, the same way as missing hymn 4.
            assertEquals(4, lyrics.getLyrics(3)!!.number)
            assertEquals(2, lyrics.getPrevLyrics(4)!!.number)
            assertNull(lyrics.getPrevLyrics(1))
            assertNull(lyrics.getNextLyrics(5))
        }
        db.close()
    }

    @Test
    fun favouritesAreKeptByTypeAndWalkedByRowId() {
        val db: FavAppDatabase = FavDatabaseClient().provideYourDatabase(context)
        val dao = db.favDao()
        val live = dao.getAllFavSongsByType("Hymns")
        var shown: List<FavItem>? = null
        live.observeForever { shown = it }
        // Waiting for an empty list, not just any non-null one, makes sure the first emission
        // arrived before the inserts.
        waitUntil { shown == emptyList<FavItem>() }

        // In a fresh database these rows get ids 1 to 4, so the Hymns rows are id 1 (7), id 3 (3)
        // and id 4 (5); the list follows row id, not number order.
        offMain { dao.insert(FavItem(7, "Hymns"), FavItem(2, "Lyrics"), FavItem(3, "Hymns"), FavItem(5, "Hymns")) }
        waitUntil { shown?.size == 3 }
        assertEquals(listOf(7, 3, 5), shown!!.map { it.number })

        offMain {
            // Number 3 is row id 3; number 2 is only a Lyrics favourite, so the Hymns lookup gives
            // 0.
            assertEquals(3, dao.getFavIdByType(3, "Hymns"))
            assertEquals(0, dao.getFavIdByType(2, "Hymns"))
            // Walking by row id within a type: after id 1 the next Hymns row is id 3, skipping the
            // Lyrics row id 2; before id 3 it is id 1.
            assertEquals(3, dao.getNextFavSong(1, "Hymns")!!.number)
            assertEquals(7, dao.getPrevFavSong(3, "Hymns")!!.number)
            assertNull(dao.getNextFavSong(4, "Hymns"))
            assertNull(dao.getPrevFavSong(1, "Hymns"))
            // The count covers every type, so the Lyrics row makes it 4.
            assertEquals(4, dao.getFavCount())
            dao.deleteFav(3, "Hymns")
            // This matches no row, since number 2 is stored as Lyrics, which the last check
            // confirms survives.
            dao.deleteFav(2, "Hymns")
            assertNull(dao.getCurrentFavSong(3, "Hymns"))
            assertEquals(2, dao.getCurrentFavSong(2, "Lyrics")!!.number)
        }
        waitUntil { shown?.size == 2 }
        assertEquals(listOf(7, 5), shown!!.map { it.number })
        db.close()
    }
}
