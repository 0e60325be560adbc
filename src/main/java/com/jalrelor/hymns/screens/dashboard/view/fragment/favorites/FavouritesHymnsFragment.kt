/*
 * Shows the user's favourite hymns in a RecyclerView that switches between a grid and a list, with
 * the choice saved in PreferenceManager under FAVOURITES_VIEW_TYPE. Once the view exists, it reads
 * the saved layout, builds the adapter and then observes two view-model streams. The favourites
 * list for the hymns library is passed to getFavouritesHymnList, and the status-tagged result
 * arriving on _favSongs fills the adapter and picks which panel is visible: list, searching, empty
 * or no-results. The hosting activity is cast to DashboardActivity for scroll forwarding, the
 * toolbar grid/list state, the search icon and the text size.
 */
package com.jalrelor.hymns.screens.dashboard.view.fragment.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalrelor.hymns.R
import com.jalrelor.hymns.database.PreferenceManager
import com.jalrelor.hymns.databinding.FragmentDashboardNoTitleBinding
import com.jalrelor.hymns.datapayload.HymnModel
import com.jalrelor.hymns.screens.dashboard.adapters.HymnNoTitleAdapter
import com.jalrelor.hymns.screens.dashboard.mvvm.DashboardViewModel
import com.jalrelor.hymns.screens.dashboard.view.DashboardActivity
import com.jalrelor.hymns.utils.AppConstants
import com.jalrelor.hymns.utils.AppUtils
import com.jalrelor.hymns.utils.EnumUtils
import com.jalrelor.hymns.utils.GridSpacingItemDecoration
import com.jalrelor.hymns.utils.Status

class FavouritesHymnsFragment : Fragment() {

    /**
     * Starts as grid, but initialize replaces it with the saved preference before any layout is
     * chosen.
     */
    private var isGridView = true
    /**
     * Set to true only after a successful, non-empty load. It decides whether the search icon is
     * shown and whether a search with no match shows the no-results panel or the empty-list panel.
     */
    private var showSearchIcon = false
    private lateinit var adapter: HymnNoTitleAdapter
    private val viewModel: DashboardViewModel by activityViewModels()
    private lateinit var binding: FragmentDashboardNoTitleBinding
    private lateinit var itemDecoration: GridSpacingItemDecoration

    /**
     * Forwards every scroll of the hymn list to the activity.
     */
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            (activity as DashboardActivity).onScrolled(recyclerView, dx, dy)
        }
    }

    companion object {
        fun newInstance(): Fragment = FavouritesHymnsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDashboardNoTitleBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters. The preference must be read before setAdapter picks a layout, and the
        // lateinit adapter must exist before the observers, which can deliver a value at once.
        initialize()
        setAdapter()
        observeData()
        observeFavData()
    }

    private fun initialize() {
        isGridView = PreferenceManager.getInstance().getCustomBoolean(AppConstants.FAVOURITES_VIEW_TYPE, true)
    }

    override fun onResume() {
        super.onResume()
        // Syncs the activity's grid/list toggle only while this fragment is actually shown.
        if (isVisible) {
            if (getLayoutType()) {
                (activity as DashboardActivity).gridSelected()
            } else {
                (activity as DashboardActivity).listSelected()
            }
            // The text size defaults to 2. If it changed elsewhere (for example, saved 3 while the
            // activity holds 2), the activity is updated to 3 and every row is redrawn.
            val progress = PreferenceManager.getInstance().getInt(AppConstants.TEXT_SIZE, 2)
            if (progress != (activity as DashboardActivity).textSizeProgress ) {
                (activity as DashboardActivity).textSizeProgress = progress
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Lets the activity refresh the search icon for this tab.
     */
    fun onResumes() {
        showSearchIcon()
    }

    private fun showSearchIcon() {
        if (showSearchIcon) {
            (activity as DashboardActivity).hideSearchIcon(false)
        } else (activity as DashboardActivity).hideSearchIcon(true)
    }

    // region LOADING DATA FOR FAVOURITES FRAGMENT //
    private fun observeData() {
        // Observed with viewLifecycleOwner, so a recreated view replaces the observer of the old one.
        viewModel._favSongs.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // A null list and an empty list are both treated as no favourites.
                    if (it.data != null && it.data.isNotEmpty()) {
                        searchResult(EnumUtils.Search.NotEmpty)
                        notifyAdapter(it.data)
                        showSearchIcon = true
                    } else {
                        showSearchIcon = false
                        searchResult(EnumUtils.Search.Empty)
                        clearAdapter()
                    }
                    // Runs after the flag is set in either branch, so the icon matches the new
                    // data.
                    showSearchIcon()
                }

                Status.LOADING -> {
                    searchResult(EnumUtils.Search.Searching)
                }

                Status.ERROR -> {
                    // Shows the list panel again, so any items already loaded stay visible beneath
                    // the error toast.
                    searchResult(EnumUtils.Search.NotEmpty)
                    Toast.makeText(activity, it.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
    
    private fun observeFavData() {
        val library = resources.getString(R.string.hymns)
        viewModel.getFavList(library).observe(viewLifecycleOwner) {
            // Null emissions are skipped. Each non-null list starts a fresh load whose result
            // arrives later on _favSongs.
            if (it != null) {
                viewModel.getFavouritesHymnList(it)
            }
        }
    }
    // endregion

    // region SETTING ADAPTER NEEDED FOR RECYCLER VIEW //
    private fun setAdapter() {
        val heading = resources.getString(R.string.favourites)
        val library = resources.getString(R.string.hymns)
        adapter = HymnNoTitleAdapter(heading, library)
        val largePadding = resources.getDimension(R.dimen.grid_spacing).toInt()
        // Created once, so the same instance can be added for the grid and removed for the list.
        itemDecoration = GridSpacingItemDecoration(AppConstants.GRID_SPAN, largePadding, true)
        if (isGridView) setGridLayout() else setListLayout()
        binding.numberRv.addOnScrollListener(scrollListener)
    }

    fun setGridLayout() {
        isGridView = true
        // Saved on every switch, including the first call from setAdapter, which writes back the
        // value just read.
        PreferenceManager.getInstance().putBoolean(AppConstants.FAVOURITES_VIEW_TYPE, isGridView)
        binding.numberRv.layoutManager = GridLayoutManager(context, AppConstants.GRID_SPAN)
        adapter.layoutType(EnumUtils.ViewType.GRID_LAYOUT)
        // The grid gets spacing between cells, and setListLayout removes this same decoration.
        binding.numberRv.addItemDecoration(itemDecoration)
        // Reassigning the adapter makes the RecyclerView rebind its rows under the new layout
        // manager.
        binding.numberRv.adapter = adapter
    }

    fun setListLayout() {
        isGridView = false
        PreferenceManager.getInstance().putBoolean(AppConstants.FAVOURITES_VIEW_TYPE, isGridView)
        binding.numberRv.layoutManager = LinearLayoutManager(context)
        adapter.layoutType(EnumUtils.ViewType.LIST_LAYOUT)
        // Without this removal, list rows would keep the grid spacing.
        binding.numberRv.removeItemDecoration(itemDecoration)
        binding.numberRv.adapter = adapter
    }

    private fun notifyAdapter(nos: List<HymnModel>) {
        adapter.setList(nos)
    }

    private fun clearAdapter() {
        adapter.clearList()
    }
    // endregion

    fun setTextSize() {
        adapter.notifyDataSetChanged()
    }

    // true while the grid layout is shown //
    fun getLayoutType() = isGridView

    /**
     * searchedText is used only for SearchedText. That case shows the list, then hands the text
     * and noResultsFound to the adapter's search.
     */
    fun searchResult(search: EnumUtils.Search, searchedText: String? = null) {
        when (search) {
            EnumUtils.Search.SearchedText -> { searchText(); adapter.search(searchedText, ::noResultsFound); }
            EnumUtils.Search.Empty -> emptyFavList()
            EnumUtils.Search.NotEmpty -> recordFound()
            EnumUtils.Search.Searching -> searching()
            else -> {}
        }
    }

    private fun noResultsFound(text: String?) {
        // When favourites exist, a failed search shows the no-results message with the searched
        // text. When there are none, the empty-list panel is shown instead.
        if (showSearchIcon) {
            binding.numberRv.visibility = View.GONE
            binding.noResultsFoundLl.visibility = View.VISIBLE
            binding.textSearchedTv.visibility = View.VISIBLE
            binding.noResultFoundTv.visibility = View.VISIBLE
            binding.emptyListTv.visibility = View.GONE
            binding.searchingIv.visibility = View.GONE
            if (text != null) binding.textSearchedTv.text = text
            AppUtils.setNoRecordImage(true, binding.noDataFound, resources)
        } else emptyFavList()
    }

    private fun searchText() {
        binding.numberRv.visibility = View.VISIBLE
        binding.noResultsFoundLl.visibility = View.GONE
        binding.searchingIv.visibility = View.GONE
    }

    /**
     * Shows the empty-favourites message and hides the list, the searched-text label and the
     * no-results line.
     */
    private fun emptyFavList() {
        binding.numberRv.visibility = View.GONE
        binding.noResultsFoundLl.visibility = View.VISIBLE
        binding.textSearchedTv.visibility = View.GONE
        binding.searchingIv.visibility = View.GONE
        binding.noResultFoundTv.visibility = View.GONE
        binding.emptyListTv.visibility = View.VISIBLE
        AppUtils.setNoRecordImage(true, binding.noDataFound, resources)
    }

    /**
     * Hides the message container, so the empty-list and no-results lines inside it need no reset.
     */
    private fun recordFound() {
        binding.numberRv.visibility = View.VISIBLE
        binding.noResultsFoundLl.visibility = View.GONE
        binding.textSearchedTv.visibility = View.GONE
        binding.searchingIv.visibility = View.GONE
    }

    /**
     * Shows only the searching indicator while a load is in progress.
     */
    private fun searching() {
        binding.numberRv.visibility = View.GONE
        binding.noResultsFoundLl.visibility = View.GONE
        binding.textSearchedTv.visibility = View.GONE
        binding.searchingIv.visibility = View.VISIBLE
    }
}
