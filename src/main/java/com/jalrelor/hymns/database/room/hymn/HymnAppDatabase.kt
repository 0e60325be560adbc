/*
 * Room database at schema version 7 that holds the hymn title and lyrics tables, each reached
 * through its own DAO.
 */
package com.jalrelor.hymns.database.room.hymn

import androidx.room.Database
import androidx.room.RoomDatabase
import com.jalrelor.hymns.datapayload.HymnModel
import com.jalrelor.hymns.datapayload.LyricsModel

@Database(
    entities = [HymnModel::class, LyricsModel::class],
    version = 7,
    exportSchema = true
)
abstract class HymnAppDatabase : RoomDatabase() {

    abstract fun hymnDao(): HymnDao
    abstract fun lyricsDao(): LyricsDao
}
