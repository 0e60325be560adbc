/*
 * Shows the lyrics loaded by the dashboard view model in one RecyclerView that switches between a
 * grid and a list, storing the chosen layout in preferences. onViewCreated runs four steps in
 * order: read the stored layout flag, build the adapter and layout from that flag, attach the
 * observer, then start the fetch. The observed resource status decides whether the searching
 * image, the results list or the no-results panel is shown. Scroll events and the current layout
 * mode are passed to the hosting DashboardActivity, and the public methods let other code switch
 * layouts, filter, refresh rows or read the state.
 */
package com.jalrelor.hymns.screens.dashboard.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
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
import com.jalrelor.hymns.utils.WrapGridLayoutManager
import com.jalrelor.hymns.utils.WrapLinearLayoutManager

/**
 * Lyrics Fragment for Grid and List View and manipulation operations
 *
 */
class DashboardLyricsNoAndTitleFragment : Fragment() {

    /*******************************************
     * Variables and other declarations
     *******************************************/

    companion object {

        @JvmStatic
        fun newInstance() = DashboardLyricsNoAndTitleFragment()

    }

    private lateinit var binding : FragmentDashboardNoTitleBinding
    /**
     * Scoped to the activity through activityViewModels, so every fragment of the same activity
     * shares this instance and its lyrics data.
     */
    private val viewModel: DashboardViewModel by activityViewModels()

    private lateinit var adapter: LyricsNoTitleAdapter
    private lateinit var itemDecoration: GridSpacingItemDecoration
    /**
     * Grid is the default until initialize replaces it with the stored preference.
     */
    private var isGridView = true

    /*******************************************
     * Override methods
     *******************************************/

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDashboardNoTitleBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        setAdapter()
        observeData()
        fetchData()
    }

    /*******************************************
     * Implementation all methods in one place
     *******************************************/

    private fun initialize() {
        // This must run before setAdapter, because setAdapter picks the grid or list layout from
        // this flag.
        isGridView = PreferenceManager.getInstance().getCustomBoolean(AppConstants.LYRICS_VIEW_TYPE, true)
    }

    override fun onResume() {
        super.onResume()
        // The check means only a fragment that is added and shown updates the activity's grid or
        // list selection on resume.
        if (isVisible) {
            if (isGridView)
                (activity as DashboardActivity).gridSelected()
            else
                (activity as DashboardActivity).listSelected()
        }
    }

    private fun setAdapter() {
        val text = resources.getString(R.string.lyrics)
        adapter = LyricsNoTitleAdapter(AppConstants.DASHBOARD, text)
        val spacing = resources.getDimension(R.dimen.grid_spacing).toInt()
        // The decoration is created once and kept, so setListLayout can later remove the same
        // instance that setGridLayout added.
        itemDecoration = GridSpacingItemDecoration(AppConstants.GRID_SPAN, spacing, true)
        if (isGridView) setGridLayout() else setListLayout()
        // The listener is added once per created view and forwards every scroll to the activity.
        binding.numberRv.addOnScrollListener(scrollListener)
    }

    /**
     * This property is initialised when the fragment is constructed, so it already exists when
     * setAdapter registers it. The cast fails if the fragment is hosted by any other activity.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            (activity as DashboardActivity).onScrolled(recyclerView, dx, dy)
        }
    }

    fun setGridLayout() {
        isGridView = true
        // The preference is written on every call, including the first call from setAdapter, so
        // the stored value always matches the layout currently shown.
        PreferenceManager.getInstance().putBoolean(AppConstants.LYRICS_VIEW_TYPE, isGridView)
        binding.numberRv.layoutManager = WrapGridLayoutManager(context, AppConstants.GRID_SPAN)
        adapter.layoutType(EnumUtils.ViewType.GRID_LAYOUT)
        binding.numberRv.addItemDecoration(itemDecoration)
        // Assigning the adapter again makes the RecyclerView bind every row anew for the layout
        // type just set.
        binding.numberRv.adapter = adapter
    }

    fun setListLayout() {
        isGridView = false
        PreferenceManager.getInstance().putBoolean(AppConstants.LYRICS_VIEW_TYPE, isGridView)
        binding.numberRv.layoutManager = WrapLinearLayoutManager(context)
        adapter.layoutType(EnumUtils.ViewType.LIST_LAYOUT)
        // Removing the decoration drops the grid spacing from list rows.
        binding.numberRv.removeItemDecoration(itemDecoration)
        binding.numberRv.adapter = adapter
    }

    private fun notifyAdapter(list: List<LyricsModel>) {
        adapter.setList(list)
    }

    private fun fetchData() {
        viewModel.fetchLyrics()
    }

    private fun observeData() {
        // Observing with the view as owner ends the observer with the view it binds.
        viewModel._lyrics.observe(viewLifecycleOwner) {
            when(it.status) {
                Status.SUCCESS -> {
                    val data = it.data
                    // A success with null data changes nothing, so the searching image stays
                    // visible.
                    if (data != null) {
                        recordFound()
                        notifyAdapter(data)
                    }
                }
                Status.LOADING -> searching()
                Status.ERROR -> {
                    // On error the list is shown again, still holding any earlier items, and the
                    // message is shown as a toast.
                    recordFound()
                    Toast.makeText(activity, it.message, Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
        }
    }

    private fun searching() {
        binding.searchingIv.visibility = View.VISIBLE
        binding.noResultsFoundLl.visibility = View.GONE
        binding.numberRv.visibility = View.GONE
    }

    private fun recordFound() {
        showResults(false)
        binding.searchingIv.visibility = View.GONE
    }

    /**
     * Method used to search text
     *
     * @param searchedText the text to search for
     */
    fun searchText(searchedText: String?) {
        showResults(false)
        // The list is shown first. If the adapter calls the lambda, its string goes to
        // noResultsFound, which hides the list and shows that text in the no-results panel.
        adapter.search(searchedText) {
            noResultsFound(it)
        }
    }

    internal fun noResultsFound(text: String) {
        showResults(true, text)
    }

    private fun showResults(isResultEmpty: Boolean, text: String? = null) {
        binding.numberRv.visibility = if (isResultEmpty) View.GONE else View.VISIBLE
        binding.noResultsFoundLl.visibility = if (isResultEmpty) View.VISIBLE else View.GONE
        if (isResultEmpty) AppUtils.setNoRecordImage(true, binding.noDataFound, resources)
        // The searched text is only replaced when a value is passed, so hiding the panel keeps the
        // last text.
        if (text != null) binding.textSearchedTv.text = text
    }

    fun setTextSize() {
        // Every row is rebound without any change to the data.
        adapter.notifyDataSetChanged()
    }

    /**
     * True means the grid layout is shown, false means the list.
     */
    val layoutType: Boolean get() {
        return isGridView
    }

    /**
     * Throws if read before setAdapter has run, because the adapter is a lateinit property.
     */
    val isListCreated get() = adapter.getList().isNotEmpty()

}
