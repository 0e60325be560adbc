package com.jalrelor.hymns.screens.songdetails.mvvm

import androidx.lifecycle.LiveData
import com.jalrelor.hymns.database.room.favorites.FavDao
import com.jalrelor.hymns.database.room.hymn.HymnDao
import com.jalrelor.hymns.database.room.hymn.LyricsDao
import com.jalrelor.hymns.datapayload.FavItem
import com.jalrelor.hymns.datapayload.HymnModel
import com.jalrelor.hymns.datapayload.LyricsModel
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single instance wraps the hymn, lyrics and favourite DAOs, and every call goes straight
 * through to them.
 */
@Singleton
class SongRepo @Inject constructor(
    private val hymnDAO: HymnDao,
    private val lyricsDAO: LyricsDao,
    private val favDAO: FavDao
) {

    /**
     * Prev and next lookups are keyed by the current number and left to the DAO queries. A
     * missing row, such as the one before the first song, comes back as null.
     */
    fun getPrevSong(number: Int): HymnModel? {
        return hymnDAO.getPrevSong(number)
    }

    fun getNextSong(number: Int): HymnModel? {
        return hymnDAO.getNextSong(number)
    }

    fun getSong(number: Int): HymnModel? {
        return hymnDAO.getSong(number)
    }

    fun insertFav(favItem: FavItem) {
        return favDAO.insert(favItem)
    }

    /**
     * Favourite navigation is filtered by type, so hymn and lyrics favourites are stepped through
     * separately. The DAO walks by row id, so the song number is first mapped to its row's id.
     */
    fun getNextFavSong(number: Int, type: String): FavItem? {
        return favDAO.getNextFavSong(favDAO.getFavIdByType(number, type), type)
    }

    fun getPrevFavSong(number: Int, type: String): FavItem? {
        return favDAO.getPrevFavSong(favDAO.getFavIdByType(number, type), type)
    }

    fun getCurrentFavSong(number: Int, type: String): FavItem? {
        return favDAO.getCurrentFavSong(favDAO.getFavIdByType(number, type), type)
    }

    /**
     * Only this method returns LiveData, so it can be observed. The other methods return plain
     * values directly from the DAO calls.
     */
    fun getAllFavSongs(type: String): LiveData<List<FavItem>> = favDAO.getAllFavSongsByType(type)

    fun getFavCount(): Int {
        return favDAO.getFavCount()
    }

    fun getFavId(number: Int, type: String): Int {
        return favDAO.getFavIdByType(number, type)
    }

    fun deleteFav(number: Int, type: String) {
        return favDAO.deleteFav(number, type)
    }

    fun removeFav(favItem: FavItem) {
        return favDAO.removeFav(favItem)
    }

    fun getPrevLyrics(number: Int): LyricsModel? {
        return lyricsDAO.getPrevLyrics(number)
    }

    fun getNextLyrics(number: Int): LyricsModel? {
        return lyricsDAO.getNextLyrics(number)
    }

    fun getLyrics(number: Int): LyricsModel? {
        return lyricsDAO.getLyrics(number)
    }
}
