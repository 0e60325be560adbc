/*
 * Shows the user's favourite lyrics in a RecyclerView that switches between grid and list layouts
 * and saves that choice in preferences. On view creation it reads the saved layout, builds the
 * adapter and spacing decoration, then observes the activity-scoped view model. Each emission of
 * the lyrics favourites list triggers getLyricsFavouritesList, whose Resource result arrives
 * through _favLyrics and switches the screen between searching, empty and populated states. The
 * showSearchIcon flag, set by that observer, is later read by the search-icon toggle and by
 * noResultsFound. DashboardActivity drives layout switching, text size refresh and searching
 * through the public methods.
 */
package com.jalrelor.hymns.screens.dashboard.view.fragment.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalrelor.hymns.R
import com.jalrelor.hymns.database.PreferenceManager
import com.jalrelor.hymns.databinding.FragmentDashboardNoTitleBinding
import com.jalrelor.hymns.datapayload.LyricsModel
import com.jalrelor.hymns.screens.dashboard.adapters.LyricsNoTitleAdapter
import com.jalrelor.hymns.screens.dashboard.mvvm.DashboardViewModel
import com.jalrelor.hymns.screens.dashboard.view.DashboardActivity
import com.jalrelor.hymns.utils.AppConstants
import com.jalrelor.hymns.utils.AppUtils
import com.jalrelor.hymns.utils.EnumUtils
import com.jalrelor.hymns.utils.GridSpacingItemDecoration
import com.jalrelor.hymns.utils.Status

class FavouritesLyricsFragment: Fragment() {

    /**
     * Scoped to the activity, so this fragment shares one instance with DashboardActivity and any
     * other fragment that uses activityViewModels.
     */
    private val viewModel: DashboardViewModel by activityViewModels()
    private lateinit var adapter: LyricsNoTitleAdapter
    /**
     * One instance is kept so setListLayout can remove exactly the decoration that setGridLayout
     * added.
     */
    private lateinit var itemDecoration: GridSpacingItemDecoration
    private lateinit var binding: FragmentDashboardNoTitleBinding
    /**
     * Replaced by the saved preference in initialize before setAdapter reads it.
     */
    private var isGridView: Boolean = true

    /**
     * Set to true only after a successful, non-empty load, and back to false on a successful empty
     * one.
     */
    private var showSearchIcon = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDashboardNoTitleBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    companion object {
        fun newInstance() : Fragment {
            return FavouritesLyricsFragment()
        }
    }

    /**
     * Runs when the fragment is shown or hidden, for example as a pager page. Only when shown does
     * it post a bundle under FAV_REQUEST_KEY whose key and value are both the lyrics string, so
     * the listener can tell which favourites page is current.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible)
            setFragmentResult(
                AppConstants.FAV_REQUEST_KEY, bundleOf(
                    getString(R.string.lyrics) to getString(R.string.lyrics)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)  {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: initialize sets isGridView for setAdapter, and the adapter must exist
        // before the observers can deliver data into it.
        initialize()
        setAdapter()
        observeData()
        observeFavData()
    }

    private fun initialize() {
        // With no saved value, the fragment starts in grid mode.
        isGridView = PreferenceManager.instance.getCustomBoolean(AppConstants.FAVOURITES_LYRICS_VIEW_TYPE, true)
    }

    override fun onResume() {
        super.onResume()
        // Only the visible page updates the activity's layout toggle and text size, so hidden
        // pages do not overwrite them.
        if (isVisible) {
            if (getLayoutType()) (activity as DashboardActivity).gridSelected() else (activity as DashboardActivity).listSelected()

            // The stored text size defaults to 2. Items are redrawn only when it differs from the
            // activity's cached value, and that cache is updated first so the check passes just
            // once per change.
            val currentTextProgress = PreferenceManager.instance.getInt(AppConstants.TEXT_SIZE, 2)
            if (currentTextProgress != (activity as DashboardActivity).textSizeProgress) {
                (activity as DashboardActivity).textSizeProgress = currentTextProgress
                adapter.notifyDataSetChanged()
            }
        }
    }
    /**
     * Public entry that DashboardActivity can call to refresh the search icon for this page.
     */
    fun onResumes(){
        showSearchIcon()
    }

    private fun showSearchIcon() {
        if (showSearchIcon)
            (activity as DashboardActivity).hideSearchIcon(false)
        else
            (activity as DashboardActivity).hideSearchIcon(true)
    }

    private fun observeData() {
        viewModel._favLyrics.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // A null list and an empty list are both shown as the empty-favourites panel.
                    if (resource.data.isNullOrEmpty()) {
                        showSearchIcon = false
                        searchResult(EnumUtils.Search.Empty)
                        clearAdapter()
                    }
                    else {
                        searchResult(EnumUtils.Search.NotEmpty)
                        notifyAdapter(resource.data)
                        showSearchIcon = true
                    }
                    // Runs after showSearchIcon has been updated, so the icon matches the result
                    // just shown.
                    showSearchIcon()
                }

                Status.LOADING -> {
                    searchResult(EnumUtils.Search.Searching)
                }

                Status.ERROR -> {
                    // On error the list area is restored and the message is shown in a long toast.
                    searchResult(EnumUtils.Search.NotEmpty)
                    Toast.makeText(
                        activity,
                        resource.message,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    private fun observeFavData() {
        // Each emission of the saved favourites starts a lookup whose result comes back through
        // _favLyrics. Null emissions start nothing.
        viewModel.getFavList(resources.getString(R.string.lyrics)).observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.getLyricsFavouritesList(it)
            }
        }
    }

    private fun setAdapter() {
        adapter = LyricsNoTitleAdapter(resources.getString(R.string.favourites), resources.getString(R.string.lyrics))

        val spacingInPixelsMedium = resources.getDimension(R.dimen.grid_spacing).toInt()
        // Spacing comes from grid_spacing, converted to whole pixels. The true flag asks the
        // decoration to include edge spacing.
        itemDecoration = GridSpacingItemDecoration(AppConstants.GRID_SPAN, spacingInPixelsMedium, true)

        if (isGridView)
            setGridLayout()
        else
            setListLayout()
        // Scroll events are forwarded to the activity through scrollListener.
        binding.numberRv.addOnScrollListener(scrollListener)
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            (activity as DashboardActivity).onScrolled(recyclerView, dx, dy)
        }
    }

    fun setGridLayout() {
        isGridView = true
        // Every switch saves the choice, so initialize restores it the next time the view is
        // created.
        PreferenceManager.instance.putBoolean(AppConstants.FAVOURITES_LYRICS_VIEW_TYPE, isGridView)
        binding.numberRv.layoutManager = GridLayoutManager(context, AppConstants.GRID_SPAN)
        adapter.layoutType(EnumUtils.ViewType.GRID_LAYOUT)
        binding.numberRv.addItemDecoration(itemDecoration)
        // Setting the adapter again makes the RecyclerView rebind items with the new layout type.
        binding.numberRv.adapter = adapter
    }

    fun setListLayout() {
        isGridView = false
        PreferenceManager.instance.putBoolean(AppConstants.FAVOURITES_LYRICS_VIEW_TYPE, isGridView)
        binding.numberRv.layoutManager = LinearLayoutManager(context)
        adapter.layoutType(EnumUtils.ViewType.LIST_LAYOUT)
        // Removing the decoration does nothing if it was never added.
        binding.numberRv.removeItemDecoration(itemDecoration)
        binding.numberRv.adapter = adapter
    }

    private fun notifyAdapter(nos: List<LyricsModel>) {
        adapter.setList(nos)
    }

    private fun clearAdapter() {
        adapter.clearList()
    }

    /**
     * Rebinds every item so the adapter picks up the current text size.
     */
    fun setTextSize() {
        adapter.notifyDataSetChanged()
    }

    fun getLayoutType() = isGridView

    /**
     * searchedText is used only by SearchedText. Any other Search value is ignored.
     */
    fun searchResult(search: EnumUtils.Search, searchedText: String? = null) {
        when (search) {
            EnumUtils.Search.SearchedText -> {
                searchText()
                // The adapter filters its items with the given text, and the value passed to its
                // callback is handed to noResultsFound.
                adapter.search(searchedText) {
                    noResultsFound(it)
                }
            }

            EnumUtils.Search.Empty -> {
                emptyFavList()
            }

            EnumUtils.Search.NotEmpty -> {
                recordFound()
            }

            EnumUtils.Search.Searching -> {
                searching()
            }
            else -> {}
        }
    }

    /**
     * The no-results panel appears only when the favourites list has items. Otherwise the
     * empty-list panel is shown instead.
     */
    fun noResultsFound(text: String?) {
        if (showSearchIcon) {
            binding.numberRv.visibility = View.GONE
            binding.noResultsFoundLl.visibility = View.VISIBLE
            binding.textSearchedTv.visibility = View.VISIBLE
            binding.noResultFoundTv.visibility = View.VISIBLE
            binding.emptyListTv.visibility = View.GONE
            binding.searchingIv.visibility = View.GONE
            // A null text leaves the previous searched text in place.
            text?.let {
                binding.textSearchedTv.text = it
            }
            AppUtils.setNoRecordImage(true, binding.noDataFound, resources)
        }
        else
            emptyFavList()
    }

    /**
     * Shows the list while a filter is applied. textSearchedTv is left as it is.
     */
    private fun searchText() {
        binding.numberRv.visibility = View.VISIBLE
        binding.noResultsFoundLl.visibility = View.GONE
        binding.searchingIv.visibility = View.GONE
    }

    /**
     * Shows the empty-favourites message in place of the no-results text.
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

    private fun recordFound() {
        binding.numberRv.visibility = View.VISIBLE
        binding.noResultsFoundLl.visibility = View.GONE
        binding.textSearchedTv.visibility = View.GONE
        binding.searchingIv.visibility = View.GONE
    }

    /**
     * Hides the list and the message panel so that only the searching image shows while loading.
     */
    private fun searching() {
        binding.numberRv.visibility = View.GONE
        binding.noResultsFoundLl.visibility = View.GONE
        binding.textSearchedTv.visibility = View.GONE
        binding.searchingIv.visibility = View.VISIBLE
    }

}
