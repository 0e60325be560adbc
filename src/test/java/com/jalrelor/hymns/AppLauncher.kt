package com.jalrelor.hymns

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.tabs.TabLayout
import com.jalrelor.hymns.screens.dashboard.view.DashboardActivity
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The README's start command: launches the app in Robolectric from its launcher activity, through
 * the real AppBase, Hilt and the bundled database, and prints what the dashboard shows.
 */
@RunWith(AndroidJUnit4::class)
class AppLauncher {

    @Test
    fun start() {
        val activity = launchApp().get()
        // This is a lambda, so each call looks up the list again, because the page on screen and
        // its rows change while the app loads.
        val rows = { shownRows(activity) }
        waitUntil { rows().isNotEmpty() }
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        println("Dashboard tabs: " + (0 until tabs.tabCount).joinToString(" | ") { tabs.getTabAt(it)!!.text.toString() })
        println("Tab \"${tabs.getTabAt(tabs.selectedTabPosition)!!.text}\" shows:")
        rows().forEach { println("  $it") }
    }

    private fun shownRows(activity: DashboardActivity): List<String> {
        val pager = activity.findViewById<ViewGroup>(R.id.pager)
        // Every page's list has the same id, so only the one on screen counts. Returning an empty
        // list while there is none keeps waitUntil polling.
        val list = allViews(pager).filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.numberRv && it.isShown } ?: return emptyList()
        return rows(list)
    }
}
