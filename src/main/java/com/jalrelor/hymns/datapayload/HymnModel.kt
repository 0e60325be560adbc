/*
 * Room row of hymn_title that maps number to the _id primary key, eng to titleEng and musicNote to
 * musicNotes. title, fullSong and fav are required, and the remaining columns may be null.
 */
package com.jalrelor.hymns.datapayload

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "hymn_title")
data class HymnModel (
    @PrimaryKey
    @ColumnInfo(name = "_id")
    var number: Int?,
    @ColumnInfo(name = "title")
    var title: String,
    @ColumnInfo(name = "fullSong")
    var fullSong: String,
    @ColumnInfo(name = "oriSongName")
    var oriSongName: String?,
    @ColumnInfo(name = "footNotes")
    var footNotes: String?,
    @ColumnInfo(name = "fav")
    var fav: Int,
    @ColumnInfo(name = "eng")
    var titleEng: String?,
    @ColumnInfo(name = "musicNote")
    var musicNotes: String?,
    @ColumnInfo(name = "musics")
    var musics: String?
)
