package com.jalrelor.hymns.datapayload

/**
 * Only number, title, fullSong and fav are non-null; every other field may be null.
 */
data class LyricsModel(
        var number: Int,
        var title: String,
        var fullSong: String,
        var songType: String?,
        var tune: String?,
        var author: String?,
        var footNotes: String?,
        var fav: Int,
        var titleEng: String?,
        var musicNotes: String?,
        var musics: String?
)
