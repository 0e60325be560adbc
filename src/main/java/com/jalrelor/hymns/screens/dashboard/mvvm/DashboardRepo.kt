/*
 * Gives dashboard code one injected singleton for reading hymns, lyrics and favourites from three
 * Room DAOs. Each method forwards to a single DAO call. Lists and favourites return directly or as
 * LiveData, while lookups by number are suspend functions.
 */
package com.jalrelor.hymns.screens.dashboard.mvvm

import androidx.lifecycle.LiveData

import com.jalrelor.hymns.database.room.favorites.FavDao
import com.jalrelor.hymns.database.room.hymn.HymnDao
import com.jalrelor.hymns.database.room.hymn.LyricsDao
import com.jalrelor.hymns.datapayload.FavItem
import com.jalrelor.hymns.datapayload.HymnModel
import com.jalrelor.hymns.datapayload.LyricsModel

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DashboardRepo @Inject constructor(private val hymnDAO: HymnDao, private val lyricsDAO: LyricsDao, private val favDAO: FavDao) {

    fun getSongNo(): List<Int> = hymnDAO.getSongNo()
    /**
     * Makes the same DAO call as getSongNo, so it yields numbers only.
     */
    fun getSongNoAndTitle(): List<Int> = hymnDAO.getSongNo()
    fun getAllSongs(): List<HymnModel> = hymnDAO.getSongList()
    /**
     * Uses the same favDAO query as getAllFavLyricsNo, filtered by the given type string.
     */
    fun getAllFavSongsNo(type: String) = favDAO.getAllFavSongsByType(type)
    /**
     * The result is nullable, so callers must handle a number with no stored hymn.
     */
    suspend fun getSongFromNumber(number: Int): HymnModel? = hymnDAO.getSongFromNumber(number)

    fun getLyricsNo(): List<Int> = lyricsDAO.getLyricsNo()
    /**
     * Makes the same DAO call as getLyricsNo and returns only numbers.
     */
    fun getLyricsNoAndTitle(): List<Int> = lyricsDAO.getLyricsNo()
    fun getAllLyrics(): List<LyricsModel> = lyricsDAO.getLyricsList()
    /**
     * Returns LiveData, so callers observe favourites rather than read them once.
     */
    fun getAllFavLyricsNo(type: String): LiveData<List<FavItem>> = favDAO.getAllFavSongsByType(type)
    suspend fun getLyricsFromNumber(number: Int): LyricsModel? = lyricsDAO.getLyricsFromNumber(number)
}
