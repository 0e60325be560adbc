/*
 * Supplies the dashboard's ViewPager2 pages from an ordered list of page kinds and creates a new
 * fragment for a kind when the pager asks for it. Callers build the list with add and remove, then
 * call notifyData to refresh the pager. Item ids are enum ordinals, so FragmentStateAdapter can
 * match kept fragments to kinds after the list changes.
 */
package com.jalrelor.hymns.screens.dashboard.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jalrelor.hymns.R
import com.jalrelor.hymns.screens.dashboard.view.fragment.DashboardHymnNoAndTitleFragment
import com.jalrelor.hymns.screens.dashboard.view.fragment.DashboardLyricsNoAndTitleFragment
import com.jalrelor.hymns.screens.dashboard.view.fragment.favorites.FavouritesTabFragment
import java.util.LinkedList

/**
 * The activity is forced non-null, so passing null throws at construction.
 */
class DashboardViewPagerAdapter(fragmentActivity: FragmentActivity?, val context: Context) : FragmentStateAdapter(fragmentActivity!!) {

    enum class FragmentName {
        Hymns,
        Lyrics,
        Favourites,
    }

    private val fragmentList = LinkedList<FragmentName>()

    override fun createFragment(position: Int): Fragment {
        // position indexes fragmentList, so the list must hold at least as many entries as
        // getItemCount reports.
        return when (fragmentList[position]) {
            FragmentName.Hymns -> DashboardHymnNoAndTitleFragment.newInstance()
            FragmentName.Lyrics -> DashboardLyricsNoAndTitleFragment.newInstance()
            FragmentName.Favourites -> FavouritesTabFragment.newInstance()
        }
    }

    fun add(fragment: FragmentName) {
        fragmentList.add(fragment)
    }

    fun add(index: Int, fragment: FragmentName) {
        fragmentList.add(index, fragment)
    }

    fun remove(index: Int) {
        fragmentList.removeAt(index)
    }

    /**
     * Removes only the first matching kind and does nothing if the kind is absent.
     */
    fun remove(name: FragmentName) {
        fragmentList.remove(name)
    }

    override fun getItemId(position: Int): Long {
        // For example, Lyrics gives id 1, and containsItem maps id 1 back to Lyrics; a kind added
        // twice shares one id.
        return fragmentList[position].ordinal.toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        val data = FragmentName.values()[itemId.toInt()]
        return fragmentList.contains(data)
    }

    fun notifyData() {
        notifyDataSetChanged()
    }

    /**
     * The count is the length of the dashboard_pages array and does not change with add or remove.
     */
    override fun getItemCount(): Int {
        return context.resources.getStringArray(R.array.dashboard_pages).size
    }
}
