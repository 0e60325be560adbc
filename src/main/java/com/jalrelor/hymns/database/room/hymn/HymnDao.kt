/*
 * Read queries over hymn_title, keyed by _id, which HymnModel exposes as number.
 */
package com.jalrelor.hymns.database.room.hymn

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalrelor.hymns.datapayload.HymnModel

@Dao
interface HymnDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(vararg song: HymnModel)

    /**
     * Matches the requested number or a higher _id, so a gap in numbering gives a later hymn, and
     * null comes back only when no _id is that high.
     */
    @Query("select * FROM hymn_title WHERE _id >= :number LIMIT 1")
    fun getSong(number: Int): HymnModel?

    @Query("select * FROM hymn_title WHERE _id < :number ORDER BY _id DESC LIMIT 1")
    fun getPrevSong(number: Int): HymnModel?

    @Query("select * FROM hymn_title WHERE _id > :number LIMIT 1")
    fun getNextSong(number: Int): HymnModel?

    @Query("select * FROM hymn_title ORDER BY _id")
    fun getSongList(): MutableList<HymnModel>

    @Query("select _id FROM hymn_title ORDER BY _id")
    fun getSongNo(): MutableList<Int>

    /**
     * Suspend form of getSong with the same query, for callers running in coroutines.
     */
    @Query("select * FROM hymn_title WHERE _id >= :number LIMIT 1")
    suspend fun getSongFromNumber(number: Int): HymnModel?
}
