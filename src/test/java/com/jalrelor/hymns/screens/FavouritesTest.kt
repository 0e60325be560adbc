/*
 * Tests the favourites tab against the song screen: bookmarks toggled on songs opened with
 * openSong show up in the favourites hymns list, and a song opened from favourites steps through
 * favourites only. Each test first waits for the empty state, so it starts with no favourites.
 * toggleBookmark ties both screens together: it waits until the song shows its label and saved
 * bookmark state, taps, then waits for the confirmation text.
 */
package com.jalrelor.hymns.screens

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.jalrelor.hymns.R
import com.jalrelor.hymns.bookmarkIcon
import com.jalrelor.hymns.launchApp
import com.jalrelor.hymns.openSong
import com.jalrelor.hymns.openStarted
import com.jalrelor.hymns.pageList
import com.jalrelor.hymns.rows
import com.jalrelor.hymns.screens.dashboard.view.DashboardActivity
import com.jalrelor.hymns.screens.dashboard.view.fragment.favorites.FavouritesHymnsFragment
import com.jalrelor.hymns.screens.dashboard.view.fragment.favorites.FavouritesLyricsFragment
import com.jalrelor.hymns.screens.dashboard.view.fragment.favorites.FavouritesTabFragment
import com.jalrelor.hymns.screens.songdetails.view.SongActivity
import com.jalrelor.hymns.showsSong
import com.jalrelor.hymns.showsText
import com.jalrelor.hymns.tapRow
import com.jalrelor.hymns.utils.CustomTabLayout
import com.jalrelor.hymns.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class FavouritesTest {

    /**
     * Tab 2 of the dashboard strip is favourites.
     */
    private fun favouritesTab(): DashboardActivity {
        val dashboard = launchApp().get()
        dashboard.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        return dashboard
    }

    /**
     * A missing fragment or view yields null, which is not true, so the wait keeps going until the
     * page exists and shows its empty text.
     */
    private inline fun <reified F : Fragment> emptyStateShown(dashboard: DashboardActivity) = waitUntil {
        dashboard.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()
            ?.view?.findViewById<TextView>(R.id.emptyListTv)?.isShown == true
    }

    private fun toggleBookmark(song: SongActivity, label: String, done: String) {
        song.showsSong(label)
        // The bookmark click acts on the saved state, so it waits for the icon to show it.
        val saved = if (done == "added to favourites") R.drawable.ic_bookmark else R.drawable.ic_bookmarked
        waitUntil { song.bookmarkIcon() == saved }
        song.findViewById<View>(R.id.bookmarkIv).performClick()
        // The confirmation joins label and action, e.g. "Hymn 6 added to favourites".
        waitUntil { song.showsText("$label $done") }
    }

    private fun SongActivity.stepTo(button: Int, label: String) {
        findViewById<View>(button).performClick()
        showsSong(label)
    }

    @Test
    fun favouriteHymnsAreListedAsTheyChangeAndOpenToWalkTheFavourites() {
        val dashboard = favouritesTab()
        emptyStateShown<FavouritesHymnsFragment>(dashboard)

        // Hymn 6 is added before 2, and the list below keeps that order rather than number order.
        toggleBookmark(openSong(6, "dashboard", "Hymns").get(), "Hymn 6", "added to favourites")
        toggleBookmark(openSong(2, "dashboard", "Hymns").get(), "Hymn 2", "added to favourites")
        val list = dashboard.pageList<FavouritesHymnsFragment>()
        waitUntil { list.isShown && rows(list) == listOf("6", "2") }

        // A tapped favourite opens the song; next from 6 goes to 2, the next favourite, skipping
        // hymns 3 to 5.
        tapRow(list, "6")
        val song = openStarted(dashboard, SongActivity::class.java).get()
        song.showsSong("Hymn 6")
        song.stepTo(R.id.nextIv, "Hymn 2")
        song.stepTo(R.id.previousIv, "Hymn 6")

        // Removing 6 from its song screen leaves only 2 in the list.
        toggleBookmark(song, "Hymn 6", "removed from favourites")
        waitUntil { rows(list) == listOf("2") }
    }

    @Test
    fun nextPastTheLastFavouriteStaysAndRemovingTheLastShowsTheEmptyState() {
        val dashboard = favouritesTab()
        emptyStateShown<FavouritesHymnsFragment>(dashboard)
        toggleBookmark(openSong(7, "dashboard", "Hymns").get(), "Hymn 7", "added to favourites")
        val list = dashboard.pageList<FavouritesHymnsFragment>()
        waitUntil { list.isShown && rows(list) == listOf("7") }

        // Opened with "Favourites" as its source, so next and previous walk favourites; with one
        // favourite both taps hit an end.
        val song = openSong(7, "Favourites", "Hymns").get()
        song.showsSong("Hymn 7")
        song.findViewById<View>(R.id.nextIv).performClick()
        song.findViewById<View>(R.id.previousIv).performClick()
        // Gives any work from the two taps time to run; toggleBookmark then checks the screen
        // still shows Hymn 7.
        Thread.sleep(200)
        toggleBookmark(song, "Hymn 7", "removed from favourites")
        // Removing the last favourite shows the empty state and hides the list.
        emptyStateShown<FavouritesHymnsFragment>(dashboard)
        assertFalse(list.isShown)
    }

    @Test
    fun swipingToFavouriteLyricsMovesTheStripToItsTab() {
        val dashboard = favouritesTab()
        emptyStateShown<FavouritesHymnsFragment>(dashboard)
        // The favourites page holds its own pager and strip; getSelectTab reports the strip's
        // selected position.
        val tab = dashboard.supportFragmentManager.fragments.filterIsInstance<FavouritesTabFragment>().first().requireView()
        assertEquals(0, tab.findViewById<CustomTabLayout>(R.id.tabLayout).getSelectTab())

        // Setting the pager page stands for a swipe; the strip must follow it to position 1.
        tab.findViewById<ViewPager2>(R.id.pager).currentItem = 1
        waitUntil { tab.findViewById<CustomTabLayout>(R.id.tabLayout).getSelectTab() == 1 }
        emptyStateShown<FavouritesLyricsFragment>(dashboard)
    }

    @Test
    fun gridOrListSwitchesTheFavouritesPageInFront() {
        val dashboard = favouritesTab()
        emptyStateShown<FavouritesHymnsFragment>(dashboard)
        val list = dashboard.pageList<FavouritesHymnsFragment>()
        // The favourites page starts in grid, and the dashboard's list button switches it right
        // away, with no wait.
        assertTrue(list.layoutManager is GridLayoutManager)

        dashboard.findViewById<View>(R.id.listFl).performClick()
        assertFalse(list.layoutManager is GridLayoutManager)
    }
}
