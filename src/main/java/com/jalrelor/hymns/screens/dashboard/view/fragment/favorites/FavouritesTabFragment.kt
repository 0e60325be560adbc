/*
 * Shows the user's favourites as two pager pages, hymns and lyrics, switched by a custom tab bar,
 * and passes layout, text size and search requests from the hosting DashboardActivity to whichever
 * page is current. onViewCreated reads the saved layout preference, registers the result listener,
 * builds the adapter and then wires the tab clicks. The adapter must exist before onResume or any
 * public method runs, because each one finds the current page through it. A tab change marks the
 * tab active and asks the activity to clear its search.
 */
package com.jalrelor.hymns.screens.dashboard.view.fragment.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.jalrelor.hymns.R
import com.jalrelor.hymns.database.PreferenceManager
import com.jalrelor.hymns.databinding.FragmentTabFavouritesBinding
import com.jalrelor.hymns.screens.dashboard.view.DashboardActivity
import com.jalrelor.hymns.screens.songdetails.adapters.FavViewPagerAdapter
import com.jalrelor.hymns.utils.AppConstants
import com.jalrelor.hymns.utils.EnumUtils
import com.jalrelor.hymns.utils.getItem

class FavouritesTabFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentTabFavouritesBinding
    private lateinit var favViewPager: FavViewPagerAdapter
    private var isHymnSelected = true
    /**
     * Starts as grid and is overwritten from preferences in initialize, then by setLayoutType.
     */
    private var isGridView = true

    companion object {
        fun newInstance(): Fragment = FavouritesTabFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTabFavouritesBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        setAdapter()
        setClickListeners()
    }

    private fun initialize() {
        // With no saved value the screen defaults to grid (true).
        isGridView = PreferenceManager.getInstance().getCustomBoolean(AppConstants.FAVOURITES_VIEW_TYPE, true)
        setFragmentListener()
    }

    override fun onResume() {
        super.onResume()
        // Only the page at the pager's current index is refreshed, and then text size is reapplied
        // to that same page.
        val fragment = favViewPager.getItem(binding.pager.currentItem)
        if (fragment is FavouritesHymnsFragment) fragment.onResumes()
        else if (fragment is FavouritesLyricsFragment) fragment.onResumes()
        setTextSize()
    }

    private fun setClickListeners() {
        binding.tabLayout.getTab1().setOnClickListener(this)
        binding.tabLayout.getTab2().setOnClickListener(this)
    }

    private fun setAdapter() {
        binding.pager.adapter = createCardAdapter()

    }

    private fun createCardAdapter(): FavViewPagerAdapter {
        // The non-null assertion throws if the fragment is not attached; it is safe to call only
        // from onViewCreated onward.
        favViewPager = FavViewPagerAdapter(activity, context!!)
        // Insertion order sets the page indices: hymns is 0 and lyrics is 1, which match the tab
        // indices used in onClick and in the result listener.
        favViewPager.add(FavViewPagerAdapter.FragmentName.Hymn)
        favViewPager.add(FavViewPagerAdapter.FragmentName.Lyrics)
        return favViewPager
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Tab 1 opens page 0 with the hymn flag set, and tab 2 opens page 1 with it cleared.
            binding.tabLayout.getTab1().id -> setFragmentPage(0, true)
            binding.tabLayout.getTab2().id -> setFragmentPage(1, false)
        }
    }

    private fun setFragmentPage(activeTab: Int, isHymnSelected: Boolean) {
        // The true argument animates the scroll to the page.
        binding.pager.setCurrentItem(activeTab, true)
        handleTabClick(activeTab, isHymnSelected)
    }

    /**
     * This is shared by tab clicks and the result listener. The casts throw ClassCastException if
     * the host activity is not a DashboardActivity.
     */
    private fun handleTabClick(activeTab: Int, isHymnSelected: Boolean) {
        this.isHymnSelected = isHymnSelected
        binding.tabLayout.setActiveTab(activeTab)
        (activity as DashboardActivity).clearSearch()
        (activity as DashboardActivity).hideSearchIcon(false)
    }

    /**
     * Falls back to true (grid) when the current page is neither favourites type.
     */
    val viewType: Boolean get() {
        val fragment = favViewPager.getItem(binding.pager.currentItem)
        return when (fragment) {
            is FavouritesHymnsFragment -> fragment.getLayoutType()
            is FavouritesLyricsFragment -> fragment.getLayoutType()
            else -> true
        }
    }

    fun setTextSize() {
        val fragment = favViewPager.getItem(binding.pager.currentItem)
        if (fragment is FavouritesHymnsFragment) fragment.setTextSize()
        else if (fragment is FavouritesLyricsFragment) fragment.setTextSize()
    }

    /**
     * The field is updated even when the current page matches neither type, so it is kept for
     * later use.
     */
    fun setLayoutType(isGridSelected: Boolean) {
        isGridView = isGridSelected
        val fragment = favViewPager.getItem(binding.pager.currentItem)
        if (fragment is FavouritesHymnsFragment) {
            if (isGridSelected) fragment.setGridLayout()
            else fragment.setListLayout()
        } else if (fragment is FavouritesLyricsFragment) {
            if (isGridSelected) fragment.setGridLayout()
            else fragment.setListLayout()
        }
    }

    /**
     * The text is sent in the SearchedText mode, so the current page's results are filtered by it.
     */
    fun searchText(searchedText: String) {
        val fragment = favViewPager.getItem(binding.pager.currentItem)
        if (fragment is FavouritesHymnsFragment) fragment.searchResult(EnumUtils.Search.SearchedText, searchedText)
        else if (fragment is FavouritesLyricsFragment) fragment.searchResult(EnumUtils.Search.SearchedText, searchedText)
    }

    // Switches to the lyrics tab when another screen reports a lyrics result
    private fun setFragmentListener() {
        setFragmentResultListener(AppConstants.FAV_REQUEST_KEY) { requestKey, bundle ->
            if (bundle.getString(getString(R.string.lyrics)) == getString(R.string.lyrics)) {
                // Nothing is done if tab 1 is already selected, so a repeated result does not
                // clear the search again.
                if (binding.tabLayout.getSelectTab() == 0) {
                    handleTabClick(1, false)
                }
            }
        }
    }

}
