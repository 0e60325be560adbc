/*
 * Shows songs from a list of LyricsModel in a RecyclerView, either as number-only grid cells or as
 * number-and-title rows, and opens SongActivity for the tapped song. setList fills a full copy and
 * a shown copy. search runs the Filter over the full copy and swaps the shown list, then calls the
 * stored onNothingFound callback when nothing matches. The layout is chosen from the value set by
 * layoutType at the time each holder is created.
 */
package com.jalrelor.hymns.screens.dashboard.adapters

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.jalrelor.hymns.databinding.AdapterNoTitleBinding
import com.jalrelor.hymns.databinding.AdapterNumberBinding
import com.jalrelor.hymns.datapayload.LyricsModel
import com.jalrelor.hymns.screens.songdetails.view.SongActivity
import com.jalrelor.hymns.utils.AppConstants
import com.jalrelor.hymns.utils.AppUtils
import com.jalrelor.hymns.utils.EnumUtils

import java.util.Locale

class LyricsNoTitleAdapter(private val from: String,private val songType: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * The shown rows. publishResults replaces this reference with the filter's own ArrayList, so
     * it can become a different object from the one setList filled.
     */
    private var list: MutableList<LyricsModel> = emptyList<LyricsModel>().toMutableList()
    /**
     * The full set. Only setList and clearList change it, and every search starts from it.
     */
    private var oriList: MutableList<LyricsModel> = emptyList<LyricsModel>().toMutableList()

    private var listViewType = EnumUtils.ViewType.GRID_LAYOUT

    /**
     * The choice ignores the viewType argument and uses listViewType, so every holder made after a
     * layoutType call gets the same binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when(listViewType){
            EnumUtils.ViewType.GRID_LAYOUT -> {
                val binding = AdapterNumberBinding.inflate(LayoutInflater.from(parent.context))
                NumberViewHolder(binding)
            }
            EnumUtils.ViewType.LIST_LAYOUT -> {
                val binding = AdapterNoTitleBinding.inflate(LayoutInflater.from(parent.context))
                NoTitleViewHolder(binding)
            }
        }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try{
            // The holder class picks what is filled. Grid cells show only the number and take taps
            // on the number text, while list rows show number and title and take taps on the whole
            // row.
            if(holder is NumberViewHolder) {
                holder.songNoView.apply {
                    AppUtils.setTextSizeDetails(noTv, null, holder.itemView.context)
                    list[position].let { f ->
                        noTv.text = f.number.toString()
                        noTv.setOnClickListener {
                            val intent = Intent(it.context, SongActivity::class.java)
                            // SongActivity receives the song number plus the adapter's from and
                            // songType values.
                            intent.putExtra(AppConstants.NUMBER_DATA, f.number)
                            intent.putExtra(AppConstants.NAVIGATION_FROM, from)
                            intent.putExtra(AppConstants.SONG_TYPE, songType)
                            it.context.startActivity(intent)
                        }
                    }
                }
            }else if(holder is NoTitleViewHolder){
                list[position].let { f ->
                    AppUtils.setTextSizeDetails(holder.viewItem.noTv, null, holder.itemView.context)
                    AppUtils.setTextSizeDetails(holder.viewItem.titleTv, null, holder.itemView.context)
                    holder.viewItem.noTv.text = f.number.toString()
                    holder.viewItem.titleTv.text = f.title

                    holder.viewItem.root.setOnClickListener {
                        val intent = Intent(it.context, SongActivity::class.java)
                        intent.putExtra(AppConstants.NUMBER_DATA, f.number)
                        intent.putExtra(AppConstants.NAVIGATION_FROM, from)
                        intent.putExtra(AppConstants.SONG_TYPE, songType)
                        it.context.startActivity(intent)
                    }
                }
            }
        }catch (e : Exception){}
    }

    override fun getItemCount(): Int = list.size

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<LyricsModel>){
        oriList.clear()
        oriList.addAll(list)
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }
    /**
     * Returns the full set, not the currently filtered rows.
     */
    fun getList(): List<LyricsModel> = oriList

    /**
     * Empties both lists without notifying the RecyclerView, so the rows on screen change only at
     * the next notify.
     */
    fun clearList(){
        oriList.clear()
        list.clear()
    }

    /**
     * The title and the search text are both lowercased, so letters match in any case;
     * the number matches by substring, e.g. "12" finds 12, 112 and 120.
     */
    private fun searchCriteria(searchText: String, value: LyricsModel) = value.title.lowercase(Locale.getDefault()).contains(searchText.lowercase(Locale.getDefault())) || value.number.toString().contains(searchText)

    /**
     * Holds the callback from the latest search call until publishResults runs.
     */
    private var onNothingFound : ((String) -> Unit)? = null

    fun search(searchedText: String?, onNothingFound: (String) -> Unit){
        // Filtering runs later off the caller's thread, so the callback is stored first.
        this.onNothingFound = onNothingFound
        filter.filter(searchedText)
    }

    fun layoutType(viewType: EnumUtils.ViewType){
        listViewType = viewType
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun getFilter(): Filter = object : Filter() {
        // One FilterResults object is reused for every filtering pass.
        private val filterResults = FilterResults()

        // Fills a new list on the filter's worker thread, which publishResults then shows on the UI
        // thread; a null constraint becomes the text "null", not an empty search.
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterText = constraint.toString()
            val filtered = ArrayList<LyricsModel>()
            // Empty text shows every song from the full set.
            if (filterText.isEmpty()){
                filtered.addAll(oriList)
            }else{
                val matches = oriList.filter { d -> searchCriteria(filterText, d) }
                filtered.addAll(matches)
            }
            filterResults.values = filtered
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            list = results?.values as ArrayList<LyricsModel>
            // The callback receives the searched text. For example, "999" is passed on when no
            // title or number contains it.
            if(list.isEmpty()){
                onNothingFound?.invoke(constraint.toString())
            }
            notifyDataSetChanged()
        }

    }
}
