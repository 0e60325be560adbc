/*
 * Holds compile-time constants shared across the app. They cover database file names, path and
 * versions, preference and navigation keys, view-type tags and grid sizes.
 */
package com.jalrelor.hymns.utils

class AppConstants {
    companion object {
        const val DB_NAME = "tamil_hymns.db"
        const val DB_NAME_FAV = "fav_tamil_songs.db"
        const val DB_PATH = "/data/data/com.jalrelor.hymns/databases/"

        /**
         * AppUtils.setTextSizeDetails computes MIN + level × STEP sp, so level 0 gives 12 and
         * level 4 gives 20, equal to MAX.
         */
        const val MAX = 20
        const val MIN = 12
        const val STEP = 2

        const val SONG_DB_VERSION = 1
        const val FAV_DB_VERSION = 2
        const val SONG_TYPE = "songType"
        const val FAV_REQUEST_KEY = "lyricsRequestKey"
        const val HYMNS = "Hymns"
        const val FAVOURITES = "Favourites"
        const val TEXT_SIZE = "textSize"
        const val IS_DARK_THEME_ENABLED = "isDarkThemeEnabled"
        const val DB_VERSION_NAME = "dbVersionName"
        const val DB_VERSION_NUMBER = 7

        const val DASHBOARD = "dashboard"
        /**
         * SYSTEM_SETTINGS is read by AppUtils.isSystemSettingsChecked as a boolean preference that
         * defaults to true.
         */
        const val SYSTEM_SETTINGS = "systemSettings"

        const val NAVIGATION_FROM = "intentFrom"
        const val NUMBER_DATA = "numberData"
        const val HYMNS_VIEW_TYPE = "hymnsViewType"
        const val LYRICS_VIEW_TYPE = "lyricsViewType"
        const val FAVOURITES_VIEW_TYPE = "favouritesViewType"
        const val FAVOURITES_LYRICS_VIEW_TYPE = "favouritesLyricsViewType"
        const val GRID_SPAN = 5
        const val GRID_SPACING = 30
    }
}
