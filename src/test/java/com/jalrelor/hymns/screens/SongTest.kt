package com.jalrelor.hymns.screens

import android.widget.ImageView
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.jalrelor.hymns.R
import com.jalrelor.hymns.launchApp
import com.jalrelor.hymns.openSong
import com.jalrelor.hymns.openStarted
import com.jalrelor.hymns.pageList
import com.jalrelor.hymns.rows
import com.jalrelor.hymns.screens.dashboard.view.fragment.DashboardHymnNoAndTitleFragment
import com.jalrelor.hymns.screens.songdetails.view.SongActivity
import com.jalrelor.hymns.showsSong
import com.jalrelor.hymns.showsText
import com.jalrelor.hymns.tapRow
import com.jalrelor.hymns.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class SongTest {

    private fun SongActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun SongActivity.bookmarkIcon() = shadowOf(findViewById<ImageView>(R.id.bookmarkIv).drawable).createdFromResId

    private fun SongActivity.press(id: Int) = findViewById<ImageView>(id).performClick()

    @Test
    fun tappedHymnIsShownAndPreviousAndNextStepThroughTheBook() {
        val dashboard = launchApp().get()
        val list = dashboard.pageList<DashboardHymnNoAndTitleFragment>()
        waitUntil { rows(list).size == 6 }
        tapRow(list, "3")
        val song = openStarted(dashboard, SongActivity::class.java).get()

        song.showsSong("Hymn 3")
        assertEquals("Hymn No. 3", song.text(R.id.songTitleTv))
        assertEquals("அன்பின் தேவனே (Anbin Devane)", song.findViewById<CollapsingToolbarLayout>(R.id.collapsibleToolbarCtl).title.toString())
        assertEquals("1. அன்பின் தேவனே, அருகில் வாருமே\nஉம் கிருபை என்னைச் சூழட்டுமே", song.text(R.id.songTv))
        assertEquals("பாடல் 3, இரண்டாம் சரணம் இல்லை.", song.text(R.id.footNotesTv))

        song.press(R.id.nextIv)
        song.showsSong("Hymn 5")
        song.press(R.id.previousIv)
        song.showsSong("Hymn 3")
    }

    @Test
    fun previousAtTheFirstAndNextAtTheLastStayOnTheSong() {
        val song = openSong(1, "dashboard", "Lyrics").get()
        song.showsSong("Lyric 1")
        song.press(R.id.previousIv)
        song.press(R.id.nextIv)
        song.showsSong("Lyric 2")
        song.press(R.id.nextIv)
        song.showsSong("Lyric 4")
        song.press(R.id.nextIv)
        song.showsSong("Lyric 5")
        assertEquals("Lyric No. 5", song.text(R.id.songTitleTv))
        song.press(R.id.nextIv)
        Thread.sleep(200)
        song.showsSong("Lyric 5")
    }

    @Test
    fun bookmarkAddsAndRemovesTheShownSong() {
        val song = openSong(4, "dashboard", "Lyrics").get()
        song.showsSong("Lyric 4")
        waitUntil { song.bookmarkIcon() == R.drawable.ic_bookmark }

        song.press(R.id.bookmarkIv)
        waitUntil { song.showsText("Lyric 4 added to favourites") }
        assertEquals(R.drawable.ic_bookmarked, song.bookmarkIcon())

        song.press(R.id.bookmarkIv)
        waitUntil { song.showsText("Lyric 4 removed from favourites") }
        assertEquals(R.drawable.ic_bookmark, song.bookmarkIcon())
    }

    @Test
    fun eachSongShowsItsOwnBookmarkState() {
        // favourites of the other type first, so the hymns' favourite row ids are not their numbers
        val lyric = openSong(2, "dashboard", "Lyrics").get()
        lyric.showsSong("Lyric 2")
        lyric.press(R.id.bookmarkIv)
        waitUntil { lyric.showsText("Lyric 2 added to favourites") }

        val song = openSong(3, "dashboard", "Hymns").get()
        song.showsSong("Hymn 3")
        song.press(R.id.bookmarkIv)
        waitUntil { song.showsText("Hymn 3 added to favourites") }

        song.press(R.id.nextIv)
        song.showsSong("Hymn 5")
        waitUntil { song.bookmarkIcon() == R.drawable.ic_bookmark }
        song.press(R.id.previousIv)
        song.showsSong("Hymn 3")
        waitUntil { song.bookmarkIcon() == R.drawable.ic_bookmarked }
    }
}
