/*
 * Shows hymn numbers and titles in one RecyclerView that switches between a grid and a list and
 * keeps that choice in preferences. On view creation it reads the saved layout, sets up the
 * adapter, observes the activity-scoped view model and asks it to fetch hymns. The loading,
 * success and error states then toggle the searching image, the list and the no-results panel. Its
 * public methods switch the layout, filter by search text and rebind after a text size change. The
 * host must be a DashboardActivity, because scroll events and the active layout are passed to it
 * through a cast.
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
import com.jalrelor.hymns.screens.dashboard.adapters.HymnNoTitleAdapter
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
 * Hymns Fragment for Grid and List View, the hymns twin of DashboardLyricsNoAndTitleFragment
 */
class DashboardHymnNoAndTitleFragment : Fragment() {

    companion object {

        @JvmStatic
        fun newInstance() = DashboardHymnNoAndTitleFragment()

    }

    private lateinit var binding: FragmentDashboardNoTitleBinding
    /**
     * Scoped to the activity, so this fragment shares one DashboardViewModel with the activity and
     * with any other fragment that takes it the same way.
     */
    private val viewModel: DashboardViewModel by activityViewModels()

    private lateinit var adapter: HymnNoTitleAdapter
    /**
     * Kept as a single instance so that the decoration added in grid mode can be removed again in
     * list mode.
     */
    private lateinit var itemDecoration: GridSpacingItemDecoration
    /**
     * Used only until onViewCreated reads the saved value, and matches that preference's default.
     */
    private var isGridView = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDashboardNoTitleBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before setAdapter so the first layout is the saved one; setGridLayout and
        // setListLayout then store the choice again.
        isGridView = PreferenceManager.instance.getCustomBoolean(AppConstants.HYMNS_VIEW_TYPE, true)
        setAdapter()
        observeData()
        viewModel.fetchHymns()
    }

    override fun onResume() {
        super.onResume()
        // isVisible stops a fragment that is added but hidden from setting the activity's grid or
        // list state.
        if (isVisible) {
            if (isGridView)
                (activity as DashboardActivity).gridSelected()
            else
                (activity as DashboardActivity).listSelected()
        }
    }

    private fun setAdapter() {
        // The adapter is built once; the two layout methods only change its layout type and attach
        // it again.
        adapter = HymnNoTitleAdapter(AppConstants.DASHBOARD, resources.getString(R.string.hymns))
        val spacing = resources.getDimension(R.dimen.grid_spacing).toInt()
        // Spans GRID_SPAN columns with edge spacing, and is attached only while the grid layout is
        // active.
        itemDecoration = GridSpacingItemDecoration(AppConstants.GRID_SPAN, spacing, true)
        if (isGridView) setGridLayout() else setListLayout()
        // The listener is added only here, not in the layout methods, so switching layouts does
        // not stack listeners.
        binding.numberRv.addOnScrollListener(scrollListener)
    }

    /**
     * Passes every scroll on to the hosting activity, which must be a DashboardActivity for the
     * cast to succeed.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            (activity as DashboardActivity).onScrolled(recyclerView, dx, dy)
        }
    }

    fun setGridLayout() {
        isGridView = true
        PreferenceManager.instance.putBoolean(AppConstants.HYMNS_VIEW_TYPE, isGridView)
        // Each switch installs a new layout manager and attaches the adapter again, so every
        // visible item is rebound in the new layout type.
        binding.numberRv.layoutManager = WrapGridLayoutManager(context, AppConstants.GRID_SPAN)
        adapter.layoutType(EnumUtils.ViewType.GRID_LAYOUT)
        binding.numberRv.addItemDecoration(itemDecoration)
        binding.numberRv.adapter = adapter
    }

    fun setListLayout() {
        isGridView = false
        PreferenceManager.instance.putBoolean(AppConstants.HYMNS_VIEW_TYPE, isGridView)
        binding.numberRv.layoutManager = WrapLinearLayoutManager(context)
        adapter.layoutType(EnumUtils.ViewType.LIST_LAYOUT)
        // Removing a decoration that is not attached, as on a first list setup, leaves the
        // RecyclerView unchanged.
        binding.numberRv.removeItemDecoration(itemDecoration)
        binding.numberRv.adapter = adapter
    }

    private fun observeData() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and never reach a
        // stale binding.
        viewModel._hymns.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    val data = it.data
                    // A SUCCESS with null data changes nothing, so the views stay as the previous
                    // state left them.
                    if (data != null) {
                        showResults(false)
                        binding.searchingIv.visibility = View.GONE
                        adapter.setList(data)
                    }
                }
                Status.LOADING -> {
                    binding.searchingIv.visibility = View.VISIBLE
                    binding.noResultsFoundLl.visibility = View.GONE
                    binding.numberRv.visibility = View.GONE
                }
                Status.ERROR -> {
                    showResults(false)
                    binding.searchingIv.visibility = View.GONE
                    // On error the list is shown again with whatever it last held, and the message
                    // appears as a toast.
                    Toast.makeText(activity, it.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    fun searchText(searchedText: String?) {
        // Resets to the list view first; each callback from the adapter switches to the no-results
        // panel with the text it passes.
        showResults(false)
        adapter.search(searchedText) {
            showResults(true, it)
        }
    }

    private fun showResults(isResultEmpty: Boolean, text: String? = null) {
        binding.numberRv.visibility = if (isResultEmpty) View.GONE else View.VISIBLE
        binding.noResultsFoundLl.visibility = if (isResultEmpty) View.VISIBLE else View.GONE
        // The no-record image is set only when the panel is shown, and the text is replaced only
        // when it is non-null, so showResults(false) keeps the last searched text.
        if (isResultEmpty) AppUtils.setNoRecordImage(true, binding.noDataFound, resources)
        if (text != null) binding.textSearchedTv.text = text
    }

    fun setTextSize() {
        // A text size change affects every item, so the whole list is rebound.
        adapter.notifyDataSetChanged()
    }

    /**
     * True means grid, which lets a caller see the current mode before choosing a layout to switch
     * to.
     */
    val layoutType: Boolean get() = isGridView
}
