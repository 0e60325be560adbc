/*
 * Loads hymns and lyrics from DashboardRepo and publishes each result to screens as read-only
 * LiveData wrapped in Resource. Every load posts a loading state first and a success state once
 * the repository returns. Favourites take two steps: a caller observes getFavList for a type, then
 * passes the emitted FavItem list to getFavouritesHymnList or getLyricsFavouritesList, which look
 * up each number.
 */
package com.jalrelor.hymns.screens.dashboard.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalrelor.hymns.datapayload.FavItem
import com.jalrelor.hymns.datapayload.HymnModel
import com.jalrelor.hymns.datapayload.LyricsModel
import com.jalrelor.hymns.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val repository: DashboardRepo): ViewModel() {


    /**
     * These mutable holders are written only inside this class; the public getters below expose
     * them read-only.
     */
    private val hymns = MutableLiveData<Resource<List<HymnModel>>>()
    private val hymnNos = MutableLiveData<Resource<List<Int>>>()
    private val lyrics = MutableLiveData<Resource<List<LyricsModel>>>()
    private val lyricsNos = MutableLiveData<Resource<List<Int>>>()
    private val favHymns = MutableLiveData<Resource<List<HymnModel>>>()
    private val favLyrics = MutableLiveData<Resource<List<LyricsModel>>>()

    val _hymns: LiveData<Resource<List<HymnModel>>>
        get() = hymns

    val _songNos: LiveData<Resource<List<Int>>>
        get() = hymnNos

    val _lyrics: LiveData<Resource<List<LyricsModel>>>
        get() = lyrics

    val _lyricsNos: LiveData<Resource<List<Int>>>
        get() = lyricsNos

    val _favSongs: LiveData<Resource<List<HymnModel>>>
        get() = favHymns

    val _favLyrics: LiveData<Resource<List<LyricsModel>>>
        get() = favLyrics

    /**
     * Each call launches an independent coroutine and earlier ones are not cancelled, so two quick
     * calls post loading, loading, success, success.
     */
    fun fetchHymns(){
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs on an IO thread, and LiveData's setValue must be
            // called on the main thread.
            hymns.postValue(Resource.loading(null))

            //fake very slightly delayed result
            delay(500)
            val resultList = repository.getAllSongs()
            hymns.postValue(Resource.success(resultList))
        }
    }

    fun fetchLyrics(){
        viewModelScope.launch(Dispatchers.IO) {
            lyrics.postValue(Resource.loading(null))

            //fake very slightly delayed result
            delay(500)
            val resultList = repository.getAllLyrics()
            lyrics.postValue(Resource.success(resultList))
        }
    }

    /**
     * The repository's LiveData is returned directly; its emissions are the input expected by the
     * two favourites lookups below.
     */
    fun getFavList(type: String): LiveData<List<FavItem>> {
        return repository.getAllFavSongsNo(type)
    }

    /**
     * A null favList posts success with an empty list rather than an error; the result keeps the
     * order of favList, one entry per item whose song exists, duplicates included.
     */
    fun getFavouritesHymnList(favList: List<FavItem>?) = viewModelScope.launch(Dispatchers.IO) {
        favHymns.postValue(Resource.loading(null))

        // The launch waits on this Deferred with await, so observers keep seeing loading until
        // every number has been looked up.
        val resultDeferred = viewModelScope.async {
            val itemList = arrayListOf<HymnModel>()
            if(favList != null) {
                for (item in favList) {
                    val number = item.number
                    // Numbers with no matching song are dropped, so favourites numbered 3, 99, 3
                    // with no song 99 give two copies of song 3.
                    repository.getSongFromNumber(number)?.let { itemList.add(it) }
                }
            }
            itemList
        }

        val favList = resultDeferred.await()
        favHymns.postValue(Resource.success(favList))
    }

    /**
     * Mirrors the hymn version but looks up lyrics and posts to favLyrics.
     */
    fun getLyricsFavouritesList(favList: List<FavItem>?) = viewModelScope.launch(Dispatchers.IO) {
        favLyrics.postValue(Resource.loading(null))
        val resultDeferred = viewModelScope.async {
            val itemList = arrayListOf<LyricsModel>()
            if(favList != null) {
                for (item in favList) {
                    val number = item.number
                    repository.getLyricsFromNumber(number)?.let { itemList.add(it) }
                }
            }
            itemList
        }

        val favList = resultDeferred.await()
        favLyrics.postValue(Resource.success(favList))
    }


}
