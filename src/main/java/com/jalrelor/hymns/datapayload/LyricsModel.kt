/*
 * Room entity for one row of the hymn_lyrics table, keyed by the song number stored in the _id
 * column. Several property names differ from their columns (titleEng is eng, musicNotes is
 * musicNote), so queries must use the ColumnInfo names.
 */
package com.jalrelor.hymns.datapayload

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room must find non-null values for number, title, fullSong and fav when it reads a row, while
 * every String? field accepts NULL.
 */
@Entity(tableName = "hymn_lyrics")
data class LyricsModel(
        @PrimaryKey
        @ColumnInfo(name = "_id")
        var number: Int,
        @ColumnInfo(name = "title")
        var title: String,
        @ColumnInfo(name = "fullSong")
        var fullSong: String,
        @ColumnInfo(name = "songType")
        var songType: String?,
        @ColumnInfo(name = "tune")
        var tune: String?,
        @ColumnInfo(name = "author")
        var author: String?,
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
