/*
 * Shows one hymn or lyric picked by intent extras and lets the user bookmark it and step to the
 * previous or next song. onCreate inflates the binding, registers LiveData observers on
 * SongViewModel and then requests the first song. Each loaded song goes through initializeView,
 * which updates the shared number and then asks for the bookmark state; that state is kept in
 * isFavSong and decides whether a bookmark tap inserts or deletes. Paging follows navFrom: from
 * the dashboard it walks hymns or lyrics directly, otherwise it walks favorites, whose resulting
 * item number triggers a normal song fetch.
 */
package com.jalrelor.hymns.screens.songdetails.view

import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.jalrelor.hymns.R
import com.jalrelor.hymns.databinding.ActivitySongBinding
import com.jalrelor.hymns.datapayload.FavItem
import com.jalrelor.hymns.datapayload.HymnModel
import com.jalrelor.hymns.datapayload.LyricsModel
import com.jalrelor.hymns.screens.songdetails.mvvm.SongViewModel
import com.jalrelor.hymns.utils.AppConstants
import com.jalrelor.hymns.utils.AppUtils
import com.jalrelor.hymns.utils.Bridge
import com.jalrelor.hymns.utils.Status
import com.google.android.material.appbar.CollapsingToolbarLayout
import dagger.hilt.android.AndroidEntryPoint

/**
 * Display hymn/lyric song Details in detail with bookmarking ability
 */
@AndroidEntryPoint(AppCompatActivity::class)
class SongActivity : Hilt_SongActivity(), View.OnClickListener, Bridge.TextSizeChangeListener {

    /**
     * Obtained through the activity-scoped viewModels delegate, so the same SongViewModel instance
     * and its LiveData outlive configuration changes of this activity.
     */
    private val viewModel: SongViewModel by viewModels()
    private lateinit var binding: ActivitySongBinding

    /**
     * Switching between hymn and lyrics depends on the songs type
     */
    private var hymnData: HymnModel? = null
    private var lyricsData: LyricsModel? = null
    /**
     * Set only by the current-favorite, insert and delete observers; addDeleteFav reads it to
     * choose between delete and insert, so it mirrors the last bookmark result for the displayed
     * number.
     */
    private var isFavSong = false

    /**
     *  To hold current hymn/lyrics number
     */
    private var number: Int = 0


    /**
     * To manage state from which activity user has opened song details
     */

    private var navFrom = ""

    /**
     * To handle state for pagination inside favorites
     */

    private var songType = ""


    /**
     * Inflates layout and initializes click listeners, observers and toolbar
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySongBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setClickListeners()
        initializeObjects()
        appBarScrollListener()
        setupToolbar()
    }

    /**
     * Sets up toolbar navigation and title appearance
     */

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationIcon(R.drawable.ic_left_arrow)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.toolbar.navigationIcon?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            ContextCompat.getColor(
                this, R.color.inverse_black_white
            ), BlendModeCompat.SRC_ATOP
        )
        binding.collapsibleToolbarCtl.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        binding.collapsibleToolbarCtl.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar)
    }

    /**
     * To handle the view when scrolling
     */
    private fun appBarScrollListener() {
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val offsetAlpha =
                ((-verticalOffset.toFloat() / appBarLayout.totalScrollRange))
            val reverseAlpha = 1f - offsetAlpha
            binding.collapsibleToolbarCl.alpha = reverseAlpha
            // The header layout stays visible only when fully expanded; at any other offset it is
            // made invisible whatever alpha was just set.
            if (offsetAlpha == 0f) {
                binding.collapsibleToolbarCl.visibility = View.VISIBLE
            } else {
                // Removes the gap between the navigation icon and the title while the bar is
                // collapsing.
                binding.toolbar.contentInsetStartWithNavigation = 0
                binding.collapsibleToolbarCl.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * pass view reference as `this` in order to get overriden methods inside SongActivity class
     */

    private fun setClickListeners() {
        binding.bookmarkIv.setOnClickListener(this)
        binding.previousIv.setOnClickListener(this)
        binding.nextIv.setOnClickListener(this)
        binding.settingsIv.setOnClickListener(this)
    }


    /**
     * Read intent extras, set callbacks for various events and fetch data
     */
    private fun initializeObjects() {
        // Defaults to 0 when the extra is absent; initializeView later replaces it with the number
        // of the song actually loaded.
        number = intent.getIntExtra(AppConstants.NUMBER_DATA, 0)
        navFrom = intent.getStringExtra(AppConstants.NAVIGATION_FROM) ?: ""
        // An empty songType makes checkSongType false, so the activity falls back to the lyrics
        // calls.
        songType = intent.getStringExtra(AppConstants.SONG_TYPE) ?: ""
        AppUtils.setTextSizeDetails(binding.songTv, null, applicationContext)
        observeHymnalSong()
        observeLyricsSong()
        observeInsertedFavSong()
        observeCurrentFavSong()
        observeFavSong()
        observeFavDelete()
        // The fetch is issued last, after every observer above is attached.
        fetchData(number)
    }

    /**
     * Based on song type adjust the hymn layout to set title, footnote, etc.
     */
    private fun initializeView(songs: HymnModel) {
        hymnData = songs
        // Overwrites the requested number with the loaded one so paging and bookmarking act on the
        // song on screen; the !! throws if the model carries no number.
        number = hymnData?.number!!
        binding.songTitleTv.text = "${resources.getString(R.string.hymn_no)} ${hymnData?.number}"
        // A missing footnote becomes an empty string, clearing any previous song's footnotes,
        // whereas a null fullSong or title leaves the earlier text in place.
        setHtmlText(binding.footNotesTv, hymnData?.footNotes?.trim() ?: "")
        hymnData?.fullSong?.let { setHtmlText(binding.songTv, it) }
        hymnData?.title?.let { setHtmlText(binding.collapsibleToolbarCtl, it) }
        binding.hymnDetailTv.text = "${resources.getString(R.string.hymn)} ${hymnData?.number}"
        // Runs after number is updated, so the bookmark lookup targets the song just shown.
        checkBookmark()
    }

    /**
     * Based on song type adjust the lyrics layout to set title, footnotes, etc.
     */
    private fun initializeView(songs: LyricsModel) {
        lyricsData = songs
        number = lyricsData!!.number
        binding.songTitleTv.text = "${resources.getString(R.string.lyrics_no)} ${lyricsData?.number}"
        setHtmlText(binding.footNotesTv, lyricsData?.footNotes?.trim() ?: "")
        lyricsData?.fullSong?.let { setHtmlText(binding.songTv, it) }
        lyricsData?.title?.let { setHtmlText(binding.collapsibleToolbarCtl, it) }
        binding.hymnDetailTv.text = "${resources.getString(R.string.lyric)} ${lyricsData?.number}"
        checkBookmark()
    }

    /**
     * Process click events for bookmark, next, previous and settings buttons
     */
    override fun onClick(v: View?) {
        // A null view yields a null id that matches no branch, so the click is ignored.
        when (v?.id) {
            binding.bookmarkIv.id -> addDeleteFav()
            binding.previousIv.id -> {
                // Scrolls back to the top before the neighbouring song replaces the text.
                binding.scrollView.smoothScrollTo(0, 0)
                // Compared case-insensitively; any other navFrom, including the empty default,
                // pages through favorites instead.
                if (AppConstants.DASHBOARD.equals(navFrom, ignoreCase = true)) {
                    fetchPrevData(number)
                }
                else {
                    fetchPrevFavData(number)
                }
            }
            binding.nextIv.id -> {
                binding.scrollView.smoothScrollTo(0, 0)
                if (AppConstants.DASHBOARD.equals(navFrom, ignoreCase = true)) {
                    fetchNextData(number)
                }
                else {
                    fetchNextFavData(number)
                }
            }
            binding.settingsIv.id -> {
                AppUtils.openSettings(supportFragmentManager)
            }
        }
    }

    /**
     * Hymn or lyric is chosen from songType alone; results reach observeHymnalSong or
     * observeLyricsSong respectively.
     */
    private fun fetchData(number: Int) {
        if (checkSongType()) viewModel.fetchHymnalSong(number)
        else
            viewModel.fetchLyricSong(number)
    }

    private fun fetchPrevData(number: Int) {
        if (checkSongType()) viewModel.fetchPrevHymnalSong(number)
        else
            viewModel.fetchPrevLyricsSong(number)
    }

    private fun fetchNextData(number: Int) {
        if (checkSongType()) viewModel.fetchNextHymnalSong(number)
        else
            viewModel.fetchNextLyricsSong(number)
    }

    /**
     * Passes songType along with the number; observeFavSong is the observer here that turns a
     * favorite item back into a song fetch.
     */
    private fun fetchPrevFavData(number: Int) {
        viewModel.fetchPrevFavorites(number, songType)
    }

    private fun fetchNextFavData(number: Int) {
        viewModel.fetchNextFavorites(number, songType)
    }


    /**
     * Pairs the current number with songType, the same two values deleteFav receives.
     */
    private fun getFavItem(): FavItem {
        return FavItem(number, songType)
    }

    private fun addDeleteFav() {
        // With isFavSong true, e.g. after a bookmarked lookup, a tap calls deleteFav(number,
        // songType); otherwise it inserts getFavItem().
        if (isFavSong) viewModel.deleteFav(number, songType)
        else
            viewModel.insertFavorites(getFavItem())
    }

    /**
     * Observe callback events on favorites removal operation
     */
    private fun observeFavDelete() {
        viewModel._deleteFav.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Clearing the flag here makes the next bookmark tap insert again.
                    isFavSong = false
                    removeBookMarkView()
                    showSnackBar("${getSongTypeTitle()} $number ${resources.getString(R.string.favourites_removed)}")
                }

                Status.LOADING -> {
                    println("Loading")
                }

                Status.ERROR -> {
                    Toast.makeText(applicationContext, it.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }


    private fun checkBookmark() {
        // observeCurrentFavSong reads _currentFavItem to turn a found or absent favorite into the
        // bookmark icon and flag.
        viewModel.fetchCurrentFavorite(number, songType)
    }

    /**
     * @get_songs react observable bridge for hymn watching song fetch callback events
     */
    private fun observeHymnalSong() {
        viewModel._songs.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // A SUCCESS with null data is ignored, leaving the previous song displayed.
                    it.data?.let { it1 -> initializeView(it1) }
                }

                Status.LOADING -> {
                    println("Loading")
                }

                Status.ERROR -> {
                    Toast.makeText(applicationContext, it.message, Toast.LENGTH_LONG).show()
                }


            }
        }
    }


    /**
     * @get_lyrics react observable bridge for lyrics watching song fetch callback events
     */
    private fun observeLyricsSong() {
        viewModel._lyrics.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { it1 -> initializeView(it1) }
                }

                Status.LOADING -> {
                    println("Loading")
                }

                Status.ERROR -> {
                    Toast.makeText(applicationContext, it.message, Toast.LENGTH_LONG).show()
                }


            }
        }
    }

    /**
     * @get_currentFavItem observer callback to fetch the current favorites song detail
     */
    private fun observeCurrentFavSong() {
        viewModel._currentFavItem.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // No stored favorite means the song is not bookmarked: outline icon and
                    // cleared flag.
                    if (it.data == null) {
                        isFavSong = false
                        removeBookMarkView()
                    }
                    else {
                        isFavSong = true
                        setBookMarkView()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * @get_favItem observer callback to fetch the completed favorites song detail and
     * fetch the number
     */
    private fun observeFavSong() {
        viewModel._favItem.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // number is updated at once so it matches the favorite before the fetched song
                    // arrives; initializeView then sets it again from the loaded model.
                    it.data?.let { it1 -> number = it1.number }
                    it.data?.let { it2 ->
                        fetchData(it2.number)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * @get_insertFav observer inserted callback to check if action was successful
     * and change bookmark image respectively
     */
    private fun observeInsertedFavSong() {
        viewModel._insertFav.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Only an explicit true changes state; a false or null result on SUCCESS
                    // leaves the icon and flag untouched.
                    if (it.data == true) {
                        isFavSong = true
                        setBookMarkView()
                        showSnackBar("${getSongTypeTitle()} $number ${resources.getString(R.string.favourites_added)}")
                    }
                }

                Status.LOADING -> {
                    println("Loading")
                }

                Status.ERROR -> {
                    Toast.makeText(applicationContext, it.message, Toast.LENGTH_LONG).show()
                }


            }
        }
    }

    private fun getSongTypeTitle(): String {
        return if (checkSongType()) getString(R.string.hymn)
        else
            getString(R.string.lyric)
    }

    /**
     * check song belongs to hymnal
     */
    private fun checkSongType(): Boolean {
        // Case-insensitive match against the hymns string resource; every other value, empty
        // included, counts as lyrics.
        return getString(R.string.hymns).equals(songType, ignoreCase = true)
    }

    private fun showSnackBar(msg: String) {
        AppUtils.showSnackBar(binding.root, msg)
    }

    private fun setHtmlText(toolbar: CollapsingToolbarLayout, text: String) {
        // API 24 and later use the overload with FROM_HTML_MODE_LEGACY; older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            toolbar.title = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        else
            toolbar.title = Html.fromHtml(text)

    }

    /**
     * Same version split as the toolbar variant, writing the parsed HTML into a TextView instead
     * of the collapsing title.
     */
    private fun setHtmlText(textView: TextView, text: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            textView.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        else
            textView.text = Html.fromHtml(text)

    }

    private fun removeBookMarkView() {
        // The outline icon is tinted with SRC_IN to the theme colour; setBookMarkView clears this
        // filter so the bookmarked drawable keeps its own colours.
        binding.bookmarkIv.setImageResource(R.drawable.ic_bookmark)
        binding.bookmarkIv.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.inverse_black_white
            ), PorterDuff.Mode.SRC_IN
        )
    }

    private fun setBookMarkView() {
        binding.bookmarkIv.setImageResource(R.drawable.ic_bookmarked)
        binding.bookmarkIv.colorFilter = null
    }

    /**
     * Callback when text size changed from bottom sheet, we set text in song view
     */
    override fun onTextSizeChange(size: Float) {
        // The textSize setter takes the value in scaled pixels, so size is applied as sp to the
        // song body only.
        binding.songTv.textSize = size
    }

    /**
     * Not in use: Observe removed favorite song
     */

    private fun observeRemovedFavSong() {
        // A true result shows the bookmarked icon with the added message, false shows the outline
        // icon with the removed message, both using the current number and type title.
        viewModel._removeFav.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data == true) {
                        isFavSong = true
                        setBookMarkView()
                        showSnackBar("${getSongTypeTitle()} $number ${resources.getString(R.string.favourites_added)}")
                    }
                    else {
                        isFavSong = false
                        removeBookMarkView()
                        showSnackBar("${getSongTypeTitle()} $number ${resources.getString(R.string.favourites_removed)}")
                    }

                }

                Status.LOADING -> {
                    println("Loading")
                }

                Status.ERROR -> {
                    Toast.makeText(applicationContext, it.message, Toast.LENGTH_LONG).show()
                }


            }
        }
    }


}
