/*
 * Room database that holds only the favourites table, at schema version 2, and exposes its single
 * DAO.
 */
package com.jalrelor.hymns.database.room.favorites

import androidx.room.Database
import androidx.room.RoomDatabase
import com.jalrelor.hymns.datapayload.FavItem

@Database(
    entities = [FavItem::class],
    version = 2,
    exportSchema = true
)
abstract class FavAppDatabase : RoomDatabase() {

    abstract fun favDao(): FavDao

}
