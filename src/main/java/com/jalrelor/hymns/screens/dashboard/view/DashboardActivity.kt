/*
 * Hosts a three-page dashboard of tabs over a view pager, whose pages are hymns, lyrics and
 * favourites, along with grid/list toggle icons, a settings button and a search bar. Clicks, tab
 * changes, scroll events and search-text edits all go through this activity. It asks the adapter
 * for the fragment at the pager's current position and forwards the action only when that fragment
 * is of the expected type. The grid and list icon tints are kept in step with the shown fragment's
 * layout flag, so the highlighted icon reflects the current page's layout.
 */
package com.jalrelor.hymns.screens.dashboard.view

import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalrelor.hymns.R
import com.jalrelor.hymns.database.PreferenceManager
import com.jalrelor.hymns.databinding.ActivityDashboardBinding
import com.jalrelor.hymns.screens.dashboard.adapters.DashboardViewPagerAdapter
import com.jalrelor.hymns.screens.dashboard.view.fragment.DashboardHymnNoAndTitleFragment
import com.jalrelor.hymns.screens.dashboard.view.fragment.DashboardLyricsNoAndTitleFragment
import com.jalrelor.hymns.screens.dashboard.view.fragment.favorites.FavouritesTabFragment
import com.jalrelor.hymns.utils.AppConstants
import com.jalrelor.hymns.utils.AppUtils
import com.jalrelor.hymns.utils.Bridge
import com.jalrelor.hymns.utils.getItem
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class DashboardActivity : Hilt_DashboardActivity(), View.OnClickListener, TabLayout.OnTabSelectedListener,
    Bridge.TextSizeChangeListener, TextWatcher {

    private lateinit var binding: ActivityDashboardBinding
    /**
     * Kept as a field so that click, tab, text and text-size handlers can look up the fragment on
     * the current page; it is assigned in createCardAdapter, so any use before setAdapter runs
     * throws for an uninitialized lateinit.
     */
    private lateinit var dashboardViewPager: DashboardViewPagerAdapter
    /**
     * Read once when the activity instance is constructed, passing 2 as the default for a missing
     * value.
     */
    var textSizeProgress = PreferenceManager.getInstance().getInt(AppConstants.TEXT_SIZE, 2)

    /**
     * Order matters: the binding must be inflated and set as content before initialize and
     * setListeners touch its views, and the adapter must exist before any tab callback looks up
     * fragments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initialize()
        setListeners()
        setAdapter()
        binding.searchFab.show()
    }

    private fun initialize() {
        // Only the toolbar icons are tinted here; with no stored value the grid icon is
        // highlighted.
        if (PreferenceManager.getInstance().getCustomBoolean(AppConstants.HYMNS_VIEW_TYPE, true)) {
            gridSelected()
        } else {
            listSelected()
        }
    }

    private fun setListeners() {
        binding.gridFl.setOnClickListener(this)
        binding.listFl.setOnClickListener(this)
        binding.settingFl.setOnClickListener(this)
        binding.searchFab.setOnClickListener(this)
        binding.searchEt.addTextChangedListener(this)
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.clearText.setOnClickListener(this)
    }

    private fun setAdapter() {
        // Tab titles are taken by position from the dashboard_pages string array, so it needs an
        // entry for each of the three pages or the lookup goes out of bounds.
        binding.pager.adapter = createCardAdapter()
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = resources.getStringArray(R.array.dashboard_pages)[position]
        }.attach()

        AppUtils.wrapTabIndicatorToTitle(binding.tabLayout, 50, 50)
    }

    private fun createCardAdapter(): DashboardViewPagerAdapter {
        // The order of the add calls fixes the page positions that onClick relies on: 0 is Hymns,
        // 1 is Lyrics and 2 is Favourites.
        dashboardViewPager = DashboardViewPagerAdapter(this, applicationContext)
        dashboardViewPager.add(DashboardViewPagerAdapter.FragmentName.Hymns)
        dashboardViewPager.add(DashboardViewPagerAdapter.FragmentName.Lyrics)
        dashboardViewPager.add(DashboardViewPagerAdapter.FragmentName.Favourites)
        return dashboardViewPager
    }

    /**
     * Each branch compares against a binding view id; a null view gives a null id, so nothing
     * happens.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            binding.gridFl.id -> {
                gridSelected()
                when {
                    // Positions 0 and 1 share a branch, and the type check picks the right
                    // fragment; layoutType true means the grid layout is shown.
                    binding.pager.currentItem == 0 || binding.pager.currentItem == 1 -> {
                        when (val fragment =
                            dashboardViewPager.getItem(binding.pager.currentItem)) {
                            is DashboardHymnNoAndTitleFragment -> {
                                // The switch happens only when the page is currently in list mode,
                                // so tapping grid again does not rebuild an existing grid.
                                if (!fragment.layoutType) {
                                    fragment.setGridLayout()
                                }
                            }
                            is DashboardLyricsNoAndTitleFragment -> {
                                if (!fragment.layoutType) {
                                    fragment.setGridLayout()
                                }
                            }
                        }
                    }
                    binding.pager.currentItem == 2 -> {
                        when (val fragment =
                            dashboardViewPager.getItem(binding.pager.currentItem)) {
                            is FavouritesTabFragment -> {
                                // On favourites the flag is viewType, where true again means grid,
                                // and it is changed through setLayoutType instead of a dedicated
                                // method.
                                if (!fragment.viewType) {
                                    fragment.setLayoutType(true)
                                    gridSelected()
                                }
                            }

                        }
                    }
                }

                // The indicator is re-wrapped after each layout change, using the same 50/50
                // insets as in setAdapter.
                AppUtils.wrapTabIndicatorToTitle(binding.tabLayout, 50, 50)
            }

            binding.listFl.id -> {
                listSelected()
                when {
                    binding.pager.currentItem == 0 || binding.pager.currentItem == 1 -> {
                        when (val fragment =
                            dashboardViewPager.getItem(binding.pager.currentItem)) {
                            is DashboardHymnNoAndTitleFragment -> {
                                // This mirrors the grid branch: a page already in list mode
                                // (layoutType false) is left as it is.
                                if (fragment.layoutType) {
                                    fragment.setListLayout()
                                }
                            }
                            is DashboardLyricsNoAndTitleFragment -> {
                                if (fragment.layoutType) {
                                    fragment.setListLayout()
                                }
                            }
                        }
                    }
                    binding.pager.currentItem == 2 -> {
                        when (val fragment =
                            dashboardViewPager.getItem(binding.pager.currentItem)) {
                            is FavouritesTabFragment -> {
                                if (fragment.viewType) {
                                    fragment.setLayoutType(false)
                                    listSelected()
                                }
                            }

                        }
                    }
                }

                AppUtils.wrapTabIndicatorToTitle(binding.tabLayout, 50, 50)
            }

            binding.settingFl.id -> {
                AppUtils.openSettings(supportFragmentManager)
            }

            binding.searchFab.id -> {
                // Opening search shows the keyboard on the search field and expands the app bar,
                // then hides the FAB while the search bar is open.
                scrollTop()
                binding.searchLl.visibility = View.VISIBLE
                binding.searchFab.hide()
            }

            binding.clearText.id -> {
                // clearSearch hides and empties the search bar, and the FAB comes back so that
                // search can be reopened.
                clearSearch()
                binding.searchFab.show()
            }
        }
    }

    private fun scrollTop() {
        AppUtils.showKeyboard(applicationContext, binding.searchEt)
        binding.appBarLayout.setExpanded(true, true)
    }

    /**
     * Switching tabs always closes and clears search first, then syncs the icons to the newly
     * shown page's layout flag.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        clearSearch()

        when (val fragment = dashboardViewPager.getItem(binding.pager.currentItem)) {
            is DashboardHymnNoAndTitleFragment -> {
                binding.searchFab.show()
                if (fragment.layoutType) {
                    gridSelected()
                } else {
                    listSelected()
                }
            }
            is DashboardLyricsNoAndTitleFragment -> {
                binding.searchFab.show()
                if (fragment.layoutType) {
                    gridSelected()
                } else {
                    listSelected()
                }
            }
            else -> {
                // Only the two number-and-title pages offer the search FAB; on any other page it
                // is hidden and the icons follow the favourites view type.
                binding.searchFab.hide()
                setViewTypeIconFromTabFragment()
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * Setting the text to empty fires afterTextChanged, so the current page's searchText receives
     * an empty query as well.
     */
    fun clearSearch() {
        val currentFocus = currentFocus
        if (currentFocus != null) {
            AppUtils.hideKeyboard(applicationContext, currentFocus)
        }
        binding.searchLl.visibility = View.GONE
        binding.searchEt.setText("")
    }

    private fun setViewTypeIconFromTabFragment() {
        when (val fragment = dashboardViewPager.getItem(binding.pager.currentItem)) {
            is FavouritesTabFragment -> {
                if (fragment.viewType) {
                    gridSelected()
                } else {
                    listSelected()
                }
            }
        }
    }

    /**
     * The two tint helpers only recolour the icons with SRC_IN; they never change a fragment's
     * layout.
     */
    fun listSelected() {
        binding.gridIv.setColorFilter(
            ContextCompat.getColor(this, R.color.unselected_color),
            PorterDuff.Mode.SRC_IN
        )
        binding.listIv.setColorFilter(
            ContextCompat.getColor(this, R.color.focused_icon_color),
            PorterDuff.Mode.SRC_IN
        )
    }

    fun gridSelected() {
        binding.gridIv.setColorFilter(
            ContextCompat.getColor(this, R.color.focused_icon_color),
            PorterDuff.Mode.SRC_IN
        )
        binding.listIv.setColorFilter(
            ContextCompat.getColor(this, R.color.unselected_color),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * The size argument is not read; each matching fragment is only told to apply its text size.
     */
    override fun onTextSizeChange(size: Float) {
        when (val fragment = dashboardViewPager.getItem(binding.pager.currentItem)) {
            is DashboardHymnNoAndTitleFragment -> {
                fragment.setTextSize()
            }

            is FavouritesTabFragment -> {
                fragment.setTextSize()
            }
        }
    }

    /**
     * The open search bar takes precedence: while it is visible the FAB stays hidden whatever the
     * direction. Otherwise dy 12 (scrolling down) hides it, dy -5 shows it, and dy 0 leaves it
     * unchanged.
     */
    fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        when {
            binding.searchLl.visibility == View.VISIBLE -> {
                binding.searchFab.hide()
            }
            dy > 0 -> {
                binding.searchFab.hide()
            }
            dy < 0 -> {
                binding.searchFab.show()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * The query is trimmed before it is forwarded, so "  23 " is sent as "23" to whichever
     * searchable fragment is on screen.
     */
    override fun afterTextChanged(s: Editable?) {
        when (val fragment = dashboardViewPager.getItem(binding.pager.currentItem)) {
            is DashboardHymnNoAndTitleFragment -> {
                fragment.searchText(s.toString().trim())
            }

            is DashboardLyricsNoAndTitleFragment -> {
                // The lyrics page is searched only after its list has been built; edits made
                // before that are dropped, not queued.
                if (fragment.isListCreated) {
                    fragment.searchText(s.toString().trim())
                }
            }

            is FavouritesTabFragment -> {
                fragment.searchText(s.toString().trim())
            }
        }
    }

    /**
     * Lets other code show or hide the search FAB directly, outside the scroll and tab rules
     * above.
     */
    fun hideSearchIcon(hide: Boolean) {
        if (hide) {
            binding.searchFab.hide()
        } else {
            binding.searchFab.show()
        }

    }
}
