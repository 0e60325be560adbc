/*
 * Drives the dashboard that launchApp opens over the bundled six hymns and four lyrics: the hymn
 * and lyric tabs, the grid or list switch with its icon tints, search with its empty state, and
 * the search button hiding on scroll. Loading and filtering finish off the main thread, so each
 * check waits through waitUntil for the rows to settle. Helpers reach views only by id on the
 * activity, and rows reads each row's texts joined by spaces.
 */
package com.jalrelor.hymns.screens

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.jalrelor.hymns.R
import com.jalrelor.hymns.launchApp
import com.jalrelor.hymns.pageList
import com.jalrelor.hymns.rows
import com.jalrelor.hymns.screens.dashboard.view.DashboardActivity
import com.jalrelor.hymns.screens.dashboard.view.fragment.DashboardHymnNoAndTitleFragment
import com.jalrelor.hymns.screens.dashboard.view.fragment.DashboardLyricsNoAndTitleFragment
import com.jalrelor.hymns.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
class DashboardTest {

    /**
     * In grid mode each cell shows only the number, so these are the bundled hymn numbers with 4
     * missing.
     */
    private val hymnRows = listOf("1", "2", "3", "5", "6", "7")

    private fun DashboardActivity.click(id: Int) = findViewById<View>(id).performClick()

    private fun DashboardActivity.selectTab(position: Int) {
        findViewById<TabLayout>(R.id.tab_layout).getTabAt(position)!!.select()
    }

    private fun DashboardActivity.search(text: String) = findViewById<EditText>(R.id.searchEt).setText(text)

    private fun DashboardActivity.tint(id: Int) = findViewById<ImageView>(id).colorFilter

    /**
     * The filter an icon should carry when its mode is chosen or not, built from the same colour
     * resource with SRC_IN.
     */
    private fun DashboardActivity.chosen(color: Int) = PorterDuffColorFilter(ContextCompat.getColor(this, color), PorterDuff.Mode.SRC_IN)

    /**
     * Both checks are needed: a hidden list can still hold the expected rows.
     */
    private fun shown(list: RecyclerView, expected: List<String>) = waitUntil { list.isShown && rows(list) == expected }

    /** Types a query that matches nothing: the list is told that its rows are gone. */
    private fun DashboardActivity.searchNothing(list: RecyclerView) {
        // The observer is registered before the query so the notice sent when the filter empties
        // the list is caught; onChanged fires only for a full data-set change, not for item-range
        // notices.
        var told = false
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { told = true }
        })
        search("Psalm")
        waitUntil { list.adapter!!.itemCount == 0 }
        assertTrue(told)
    }

    @Test
    fun hymnsTabShowsEveryHymnAsNumbersOrNumberAndTitle() {
        val activity = launchApp().get()
        val list = activity.pageList<DashboardHymnNoAndTitleFragment>()
        // The page opens in grid mode, so rows are bare numbers.
        shown(list, hymnRows)

        // In list mode each row joins number and title, e.g. "1" plus the first title.
        activity.click(R.id.listFl)
        waitUntil { rows(list).size == 6 }
        assertEquals("1 கர்த்தர் என் மேய்ப்பர் (Karthar En Meippar)", rows(list)[0])
        assertEquals("7 சமாதான பிரபு (Samaadhaana Prabhu)", rows(list)[5])
    }

    @Test
    fun lyricsTabShowsEveryLyric() {
        val activity = launchApp().get()
        // Tab 1 is the lyrics page; tab 0 is hymns.
        activity.selectTab(1)
        shown(activity.pageList<DashboardLyricsNoAndTitleFragment>(), listOf("1", "2", "4", "5"))
    }

    @Test
    fun gridOrListIsChosenPerPageAndKeptAcrossLaunches() {
        val first = launchApp()
        val activity = first.get()
        activity.click(R.id.listFl)
        assertEquals(activity.chosen(R.color.focused_icon_color), activity.tint(R.id.listIv))
        assertEquals(activity.chosen(R.color.unselected_color), activity.tint(R.id.gridIv))

        activity.selectTab(1)
        val lyrics = activity.pageList<DashboardLyricsNoAndTitleFragment>()
        waitUntil { rows(lyrics).isNotEmpty() }
        assertTrue(lyrics.layoutManager is GridLayoutManager)
        assertEquals(activity.chosen(R.color.focused_icon_color), activity.tint(R.id.gridIv))
        // Destroying the first activity makes the second launch restore the mode from what was
        // saved, not from a live screen.
        first.pause().stop().destroy()

        val again = launchApp().get()
        val hymns = again.pageList<DashboardHymnNoAndTitleFragment>()
        waitUntil { rows(hymns).size == 6 }
        assertFalse(hymns.layoutManager is GridLayoutManager)
        assertEquals(again.chosen(R.color.focused_icon_color), again.tint(R.id.listIv))
    }

    @Test
    fun searchFiltersByNumberOrTitleAndClearBringsTheListBack() {
        val activity = launchApp().get()
        val list = activity.pageList<DashboardHymnNoAndTitleFragment>()
        shown(list, hymnRows)
        val searchRow = activity.findViewById<View>(R.id.searchLl)
        val fab = activity.findViewById<FloatingActionButton>(R.id.searchFab)

        // Opening search shows the search row and hides the button.
        activity.click(R.id.searchFab)
        assertEquals(View.VISIBLE, searchRow.visibility)
        assertTrue(fab.isOrWillBeHidden)

        // "5" matches a number; "Meippar" matches only hymn 1's title, and the grid still shows
        // just the number.
        activity.search("5")
        shown(list, listOf("5"))
        activity.search("Meippar")
        shown(list, listOf("1"))

        // No match hides the list and shows the empty panel echoing the query.
        activity.search("Psalm")
        val noResults = activity.findViewById<View>(R.id.noResultsFoundLl)
        waitUntil { noResults.isShown }
        assertFalse(list.isShown)
        assertEquals("Psalm", activity.findViewById<TextView>(R.id.textSearchedTv).text.toString())

        // Clearing closes the search row, brings back every row and shows the button again.
        activity.click(R.id.clearText)
        assertEquals(View.GONE, searchRow.visibility)
        shown(list, hymnRows)
        assertFalse(noResults.isShown)
        assertTrue(fab.isOrWillBeShown)
    }

    @Test
    fun switchingTabsClearsTheSearch() {
        val activity = launchApp().get()
        val hymns = activity.pageList<DashboardHymnNoAndTitleFragment>()
        shown(hymns, hymnRows)
        activity.click(R.id.searchFab)
        activity.search("5")
        shown(hymns, listOf("5"))

        // A tab switch hides the search row and empties the field; returning to hymns later shows
        // all six, so the "5" filter was dropped too.
        activity.selectTab(1)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.searchLl).visibility)
        assertEquals("", activity.findViewById<EditText>(R.id.searchEt).text.toString())
        val lyrics = activity.pageList<DashboardLyricsNoAndTitleFragment>()
        shown(lyrics, listOf("1", "2", "4", "5"))
        activity.search("4")
        shown(lyrics, listOf("4"))

        activity.selectTab(0)
        shown(hymns, hymnRows)
    }

    @Test
    fun aSearchThatMatchesNothingTellsEachListItsRowsAreGone() {
        val activity = launchApp().get()
        val hymns = activity.pageList<DashboardHymnNoAndTitleFragment>()
        shown(hymns, hymnRows)
        activity.searchNothing(hymns)

        activity.selectTab(1)
        val lyrics = activity.pageList<DashboardLyricsNoAndTitleFragment>()
        shown(lyrics, listOf("1", "2", "4", "5"))
        activity.searchNothing(lyrics)
    }

    @Test
    @Config(qualifiers = "w320dp-h300dp")
    fun scrollingDownHidesTheSearchButtonAndScrollingUpShowsIt() {
        val activity = launchApp().get()
        activity.click(R.id.listFl)
        val list = activity.pageList<DashboardHymnNoAndTitleFragment>()
        waitUntil { rows(list).isNotEmpty() }
        val fab = activity.findViewById<FloatingActionButton>(R.id.searchFab)

        // A downward scroll hides the button and scrolling back up shows it.
        list.scrollBy(0, 40)
        assertTrue(fab.isOrWillBeHidden)
        list.scrollBy(0, -40)
        assertTrue(fab.isOrWillBeShown)
    }
}
