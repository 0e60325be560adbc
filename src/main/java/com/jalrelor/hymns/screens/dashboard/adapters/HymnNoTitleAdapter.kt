/*
 * Shows hymns either as a grid of numbers or as a list of number and title, and opens SongActivity
 * for the tapped hymn with the from and songType values given at construction. setList keeps an
 * unfiltered copy in oriList and a shown copy in list. search runs a Filter over oriList, swaps in
 * the matches and calls the given callback when none match. layoutType must be set before holders
 * are created, because onCreateViewHolder picks the holder kind from it rather than from viewType.
 */
package com.jalrelor.hymns.screens.dashboard.adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.jalrelor.hymns.databinding.AdapterNoTitleBinding
import com.jalrelor.hymns.databinding.AdapterNumberBinding
import com.jalrelor.hymns.datapayload.HymnModel
import com.jalrelor.hymns.screens.songdetails.view.SongActivity
import com.jalrelor.hymns.utils.AppConstants
import com.jalrelor.hymns.utils.AppUtils
import com.jalrelor.hymns.utils.EnumUtils
import java.util.Locale

class HymnNoTitleAdapter(private val from: String, private val songType: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * The rows on screen, replaced as a whole by publishResults after each search.
     */
    private var list: MutableList<HymnModel> = mutableListOf()

    /**
     * The unfiltered source, so an empty query brings back every hymn.
     */
    private var oriList: MutableList<HymnModel> = mutableListOf()

    private var listViewType = EnumUtils.ViewType.GRID_LAYOUT

    /**
     * Set by search and read later in publishResults; only the latest callback is kept.
     */
    private var onNothingFound: ((searchText: String) -> Unit)? = null


    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        // Holders that already exist keep their kind after a layoutType change, since
        // onBindViewHolder binds by holder type.
        return when (listViewType) {
            EnumUtils.ViewType.GRID_LAYOUT -> {
                val viewItem = AdapterNumberBinding.inflate(LayoutInflater.from(parent.context))
                NumberViewHolder(viewItem)
            }
            EnumUtils.ViewType.LIST_LAYOUT -> {
                val viewItem = AdapterNoTitleBinding.inflate(LayoutInflater.from(parent.context))
                NoTitleViewHolder(viewItem)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any exception during binding is swallowed, and the row keeps whatever it showed before.
        try {
            when (holder) {
                is NumberViewHolder -> {
                    val number = list[position].number
                    with(holder.songNoView) {
                        AppUtils.setTextSizeDetails(noTv, null, holder.itemView.context)
                        noTv.text = number.toString()
                        // In grid mode only the number text is clickable.
                        noTv.setOnClickListener { view ->
                            Intent(view.context, SongActivity::class.java).apply {
                                // The number bound here is the one opened, whatever the list holds
                                // at click time.
                                putExtra(AppConstants.NUMBER_DATA, number)
                                putExtra(AppConstants.NAVIGATION_FROM, from)
                                putExtra(AppConstants.SONG_TYPE, songType)
                            }.also { view.context.startActivity(it) }
                        }
                    }
                }
                is NoTitleViewHolder -> {
                    // The whole item is captured, so the click opens the hymn bound here.
                    val pItem = list[position]
                    with(holder.viewItem) {
                        AppUtils.setTextSizeDetails(noTv, null, holder.itemView.context)
                        AppUtils.setTextSizeDetails(titleTv, null, holder.itemView.context)
                        noTv.text = "${pItem.number}"
                        titleTv.text = pItem.title
                        // In list mode the whole row is clickable.
                        root.setOnClickListener { view ->
                            Intent(view.context, SongActivity::class.java).apply {
                                putExtra(AppConstants.NUMBER_DATA, pItem.number)
                                putExtra(AppConstants.NAVIGATION_FROM, from)
                                putExtra(AppConstants.SONG_TYPE, songType)
                            }.also { view.context.startActivity(it) }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Both lists get their own copies of the elements, so any active filter is dropped and later
     * changes to the caller's list are not seen.
     */
    fun setList(list: List<HymnModel>) {
        this.oriList.clear()
        oriList.addAll(list)
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * No notify is sent here, so the view changes only at the next refresh.
     */
    fun clearList() {
        this.oriList.clear()
        list.clear()
    }

    fun layoutType(viewType: EnumUtils.ViewType) {
        listViewType = viewType
    }

    /**
     * Both the title and searchText are lowercased, so a query matches a title in any case, or
     * digits in the number.
     */
    private fun searchCriteria(searchText: String, value: HymnModel): Boolean {
        // For example, the query "12" matches hymns 12, 112 and 120, and any title that contains
        // "12".
        return value.title.lowercase(
                Locale.getDefault()
        ).contains(searchText.lowercase(Locale.getDefault())) || value.number.toString().contains(searchText)
    }

    fun search(searchedText: String?, onNothingFound: (searchText: String) -> Unit) {
        // The callback is stored first because publishResults runs later and reads it from the
        // field.
        this.onNothingFound = onNothingFound
        filter.filter(searchedText)
    }

    override fun getFilter(): Filter {
        return object : Filter() {

            /**
             * One FilterResults object is reused, and each run overwrites its values.
             */
            private val filterResults = FilterResults()

            /**
             * This runs on the filter's worker thread, so it fills a new list and leaves the shown
             * list to publishResults on the UI thread.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null constraint becomes the text "null" here rather than an empty string, so
                // it is matched like any other query.
                val searchText = constraint.toString()
                val filtered = ArrayList<HymnModel>()
                // An empty query copies the full list back.
                if (searchText.isEmpty()) {
                    filtered.addAll(oriList)
                } else {
                    filtered.addAll(oriList.filter { searchCriteria(searchText, it) })
                }
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                @Suppress("UNCHECKED_CAST")
                list = results?.values as ArrayList<HymnModel>

                // The callback runs on any empty result, including an empty query over an empty
                // oriList, and receives the query text.
                if (list.isEmpty()) {
                    onNothingFound?.let {
                        it(constraint.toString())
                    }
                }
                // The whole list is redrawn because the matches can differ from the old rows at
                // any position.
                notifyDataSetChanged()
            }

        }
    }

}
