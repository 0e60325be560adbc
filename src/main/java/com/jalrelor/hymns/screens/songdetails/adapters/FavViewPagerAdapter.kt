/*
 * Feeds a ViewPager2 with favourites pages, one per entry in an ordered list of page kinds that
 * callers edit through add and remove and then refresh with notifyData. Each position builds a new
 * hymns or lyrics favourites fragment. Item ids are enum ordinals, so the pager can match kept
 * fragments to page kinds after the list changes.
 */
package com.jalrelor.hymns.screens.songdetails.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jalrelor.hymns.screens.dashboard.view.fragment.favorites.FavouritesHymnsFragment
import com.jalrelor.hymns.screens.dashboard.view.fragment.favorites.FavouritesLyricsFragment
import java.util.LinkedList

class FavViewPagerAdapter(
    fragmentActivity: FragmentActivity?,
    val context: Context
) : FragmentStateAdapter(fragmentActivity!!) {

    /**
     * List order is page order, and positions index straight into it.
     */
    private val fragmentList = LinkedList<FragmentName>()

    override fun createFragment(position: Int): Fragment {
        return when (fragmentList[position]) {
            FragmentName.Hymn -> FavouritesHymnsFragment.newInstance()
            FragmentName.Lyrics -> FavouritesLyricsFragment.newInstance()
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

    fun remove(name: FragmentName) {
        fragmentList.remove(name)
    }

    override fun getItemId(position: Int): Long {
        // The ordinal gives each page kind a stable id, Hymn 0 and Lyrics 1, that stays the same
        // when pages move.
        return fragmentList[position].ordinal.toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        // Maps an id back to its page kind by ordinal and reports whether that kind is still
        // listed, so the pager can drop fragments of removed pages.
        return fragmentList.contains(FragmentName.values()[itemId.toInt()])
    }

    fun notifyData() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = 2

    enum class FragmentName {
        Hymn, Lyrics
    }
}
