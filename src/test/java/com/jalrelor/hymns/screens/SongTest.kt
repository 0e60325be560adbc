/*
 * Robolectric tests that open the song screen at a fixed phone size and check what it shows as the
 * user taps through it. Each test reaches a song from the dashboard list or through openSong, then
 * presses the bottom bar controls with real touch events and checks the title, lyrics, footnote
 * and bookmark icon. press idles the main looper after each tap, so results can be checked
 * straight after it returns.
 */
package com.jalrelor.hymns.screens

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.jalrelor.hymns.R
import com.jalrelor.hymns.bookmarkIcon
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SongTest {

    private fun SongActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Uses the position in the window rather than on screen, so the rect matches the coordinates
     * press sends to the decor view; a 40×40 view at (10, 500) gives Rect(10, 500, 50, 540).
     */
    private fun SongActivity.bounds(id: Int) = findViewById<View>(id).let { view ->
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    /** Taps the control's centre through the window, as a finger does: whatever is drawn on top there gets it. */
    private fun SongActivity.press(id: Int) {
        val spot = bounds(id)
        val time = SystemClock.uptimeMillis()
        // Down then up at the same spot and time make a complete tap, so the view under the point
        // receives a click.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, spot.exactCenterX(), spot.exactCenterY(), 0))
        // Runs the click handler and anything it posts before the test goes on to check the
        // screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tappedHymnIsShownAndPreviousAndNextStepThroughTheBook() {
        val dashboard = launchApp().get()
        val list = dashboard.pageList<DashboardHymnNoAndTitleFragment>()
        // Waits for all six rows to load, so the tap lands on a filled list.
        waitUntil { rows(list).size == 6 }
        tapRow(list, "3")
        val song = openStarted(dashboard, SongActivity::class.java).get()

        song.showsSong("Hymn 3")
        assertEquals("Hymn No. 3", song.text(R.id.songTitleTv))
        assertEquals("அன்பின் தேவனே (Anbin Devane)", song.findViewById<CollapsingToolbarLayout>(R.id.collapsibleToolbarCtl).title.toString())
        assertEquals("1. அன்பின் தேவனே, அருகில் வாருமே\nஉம் கிருபை என்னைச் சூழட்டுமே", song.text(R.id.songTv))
        assertEquals("பாடல் 3, இரண்டாம் சரணம் இல்லை.", song.text(R.id.footNotesTv))

        // Next from Hymn 3 is expected to open Hymn 5, so stepping moves to the next song in the
        // book rather than to number plus one.
        song.press(R.id.nextIv)
        song.showsSong("Hymn 5")
        assertEquals("", song.text(R.id.footNotesTv))
        song.press(R.id.previousIv)
        song.showsSong("Hymn 3")
    }

    @Test
    fun theBottomBarsControlsStandSideBySideOnAPhone() {
        val song = openSong(3, "dashboard", "Hymns").get()
        song.showsSong("Hymn 3")
        val bar = listOf(R.id.previousIv, R.id.bookmarkIv, R.id.hymnDetailTv, R.id.settingsIv, R.id.nextIv).map { song.bounds(it) }
        // Checks each neighbouring pair in bar order; edges may touch but not overlap.
        bar.zipWithNext().forEach { (left, right) -> assertTrue("$left overlaps $right", left.right <= right.left) }
        // The whole bar must also fit inside the window width.
        assertTrue(bar.first().left >= 0 && bar.last().right <= song.window.decorView.width)
    }

    @Test
    fun previousAtTheFirstAndNextAtTheLastStayOnTheSong() {
        val song = openSong(1, "dashboard", "Lyrics").get()
        song.showsSong("Lyric 1")
        // Previous on the first lyric must leave it shown, so the next press leads to Lyric 2.
        song.press(R.id.previousIv)
        song.press(R.id.nextIv)
        song.showsSong("Lyric 2")
        assertEquals("", song.text(R.id.footNotesTv))
        song.press(R.id.nextIv)
        song.showsSong("Lyric 4")
        song.press(R.id.nextIv)
        song.showsSong("Lyric 5")
        assertEquals("Lyric No. 5", song.text(R.id.songTitleTv))
        song.press(R.id.nextIv)
        // Gives any late navigation time to happen before checking that the last lyric is still
        // shown.
        Thread.sleep(200)
        song.showsSong("Lyric 5")
    }

    @Test
    fun bookmarkAddsAndRemovesTheShownSong() {
        val song = openSong(4, "dashboard", "Lyrics").get()
        song.showsSong("Lyric 4")
        // Waits for the unbookmarked icon, so the first press adds the song rather than removing
        // it.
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
        // The icon must follow the shown song: Hymn 5 was never bookmarked, so it shows
        // unbookmarked.
        waitUntil { song.bookmarkIcon() == R.drawable.ic_bookmark }
        song.press(R.id.previousIv)
        song.showsSong("Hymn 3")
        // Returning to Hymn 3 must bring its bookmarked state back.
        waitUntil { song.bookmarkIcon() == R.drawable.ic_bookmarked }
    }
}
