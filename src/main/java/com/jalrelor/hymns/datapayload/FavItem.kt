/*
 * Room row for a favourite: a song number plus a type, with an id that Room assigns when it is
 * left at 0.
 */
package com.jalrelor.hymns.datapayload

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favourites")
data class FavItem(@ColumnInfo
                   val number: Int,
                   @ColumnInfo
                   var type: String) {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
