/*
 * Mirrors the hymn title queries over hymn_lyrics, so lyrics are looked up and stepped through by
 * the same _id as their title.
 */
package com.jalrelor.hymns.database.room.hymn

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalrelor.hymns.datapayload.LyricsModel

@Dao
interface LyricsDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(vararg song: LyricsModel)

    /**
     * Returns the row at number or at a higher _id, and null only beyond the last one.
     */
    @Query("select * FROM hymn_lyrics WHERE _id >= :number LIMIT 1")
    fun getLyrics(number: Int): LyricsModel?

    @Query("select * FROM hymn_lyrics WHERE _id < :number ORDER BY _id DESC LIMIT 1")
    fun getPrevLyrics(number: Int): LyricsModel?

    @Query("select * FROM hymn_lyrics WHERE _id > :number LIMIT 1")
    fun getNextLyrics(number: Int): LyricsModel?

    @Query("select * FROM hymn_lyrics ORDER BY _id")
    fun getLyricsList(): MutableList<LyricsModel>

    /**
     * Returns every _id in ascending order, which serves as the list of valid numbers.
     */
    @Query("select _id FROM hymn_lyrics ORDER BY _id")
    fun getLyricsNo(): MutableList<Int>

    /**
     * Suspend form of getLyrics with the identical query.
     */
    @Query("select * FROM hymn_lyrics WHERE _id >= :number LIMIT 1")
    suspend fun getLyricsFromNumber(number: Int): LyricsModel?

}
