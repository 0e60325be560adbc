package com.jalrelor.hymns.database.room.favorites

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalrelor.hymns.datapayload.FavItem

@Dao
interface FavDao {

    /**
     * Items still carrying id 0 get a new generated id, so IGNORE only skips rows whose explicit
     * id already exists.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(vararg favItem: FavItem)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(favItem: MutableList<FavItem>)

    @Delete
    fun removeFav(vararg favItem: FavItem)

    /**
     * Deletes every row that matches both number and type, whereas removeFav matches by primary
     * key only.
     */
    @Query("DELETE FROM favourites WHERE number = :number AND type =:songType")
    fun deleteFav(number: Int, songType: String)

    @Query("SELECT * FROM favourites WHERE type =:type")
    fun getAllFavSongsByType(type: String): LiveData<List<FavItem>>

    @Query("SELECT * FROM favourites")
    fun getAllFavSongs(): MutableList<FavItem>

    /**
     * Navigation steps by id, not by song number: previous takes the largest id below the given
     * one within the type, next the smallest above, and both return null at the ends.
     */
    @Query("SELECT * FROM favourites WHERE id < :number AND type =:type ORDER BY id DESC LIMIT 1")
    fun getPrevFavSong(number: Int, type: String): FavItem?

    @Query("SELECT * FROM favourites WHERE id > :number AND type=:type ORDER BY id LIMIT 1")
    fun getNextFavSong(number: Int, type: String): FavItem?

    @Query("SELECT * FROM favourites WHERE id = :number AND type=:type LIMIT 1")
    fun getCurrentFavSong(number: Int, type: String): FavItem?

    @Query("SELECT id FROM favourites WHERE number = :number AND type =:type LIMIT 1")
    fun getFavIdByType(number: Int, type: String): Int

    /**
     * Counts favourites of every type, since number is never null.
     */
    @Query("SELECT COUNT(number) FROM favourites")
    fun getFavCount() : Int
}
