/*
 * Gives the song details screen its hymn, lyrics and favourite data. Each public method starts a
 * coroutine on the IO dispatcher, calls one repository method and posts the outcome into a private
 * MutableLiveData. The screen observes that value through a matching read-only LiveData getter.
 * Most methods post a loading state before the call and a success wrapping the result after it.
 * Several methods share one stream, so an observer sees whichever call posted last and cannot tell
 * which method produced a value.
 */
package com.jalrelor.hymns.screens.songdetails.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalrelor.hymns.datapayload.FavItem
import com.jalrelor.hymns.datapayload.FavItemDetails
import com.jalrelor.hymns.datapayload.HymnModel
import com.jalrelor.hymns.datapayload.LyricsModel
import com.jalrelor.hymns.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class SongViewModel @Inject constructor(
    private val repository: SongRepo
): ViewModel() {

    /**
     * Shared by fetchHymnalSong, fetchPrevHymnalSong and fetchNextHymnalSong, so the three
     * navigation paths feed one observer.
     */
    private val songs = MutableLiveData<Resource<HymnModel>>()
    /**
     * Shared by fetchLyricSong, fetchPrevLyricsSong and fetchNextLyricsSong in the same way as
     * songs.
     */
    private val lyrics = MutableLiveData<Resource<LyricsModel>>()
    /**
     * On success, insertFav carries true and removeFav carries false, so an observer can read the
     * posted flag as the song's new favourite state.
     */
    private val insertFav = MutableLiveData<Resource<Boolean>>()
    private val removeFav = MutableLiveData<Resource<Boolean>>()
    private val currentFavItem = MutableLiveData<Resource<FavItem>>()
    private val favItem = MutableLiveData<Resource<FavItem>>()
    private val favCount = MutableLiveData<Resource<FavItemDetails>>()
    /**
     * Carries 1 after a successful delete and 0 with an error.
     */
    private val deleteFav = MutableLiveData<Resource<Int>>()

    /**
     * These underscore-prefixed getters are the public read-only side of the private streams
     * above, so the screen cannot post values itself.
     */
    val _songs: LiveData<Resource<HymnModel>>
        get() = songs

    val _lyrics: LiveData<Resource<LyricsModel>>
        get() = lyrics

    val _insertFav: LiveData<Resource<Boolean>>
        get() = insertFav

    val _removeFav: LiveData<Resource<Boolean>>
        get() = removeFav

    val _currentFavItem: LiveData<Resource<FavItem>>
        get() = currentFavItem

    val _favItem: LiveData<Resource<FavItem>>
        get() = favItem

    val _favCount: LiveData<Resource<FavItemDetails>>
        get() = favCount

    val _deleteFav: LiveData<Resource<Int>>
        get() = deleteFav

    fun fetchHymnalSong(number: Int) {
        // postValue is used instead of setValue because this block runs off the main thread.
        // postValue hands the value to the main thread, and a quick second post may replace the
        // first before observers see it.
        viewModelScope.launch(Dispatchers.IO) {
            songs.postValue(Resource.loading(null))
            val song = repository.getSong(number)
            songs.postValue(Resource.success(song))
        }
    }

    fun fetchLyricSong(number: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Qualified with this@SongViewModel because the local val lyrics declared next shadows
            // the property. Without the qualifier, the success post would target the LyricsModel
            // instead of the stream.
            this@SongViewModel.lyrics.postValue(Resource.loading(null))
            val lyrics = repository.getLyrics(number)
            this@SongViewModel.lyrics.postValue(Resource.success(lyrics))
        }
    }

    /**
     * number is the song currently shown, and the repository picks which song counts as previous.
     */
    fun fetchPrevHymnalSong(number: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            songs.postValue(Resource.loading(null))
            val prevSong = repository.getPrevSong(number)
            songs.postValue(Resource.success(prevSong))
        }
    }

    fun fetchPrevLyricsSong(number: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            lyrics.postValue(Resource.loading(null))
            val prevLyrics = repository.getPrevLyrics(number)
            lyrics.postValue(Resource.success(prevLyrics))
        }
    }

    fun fetchNextHymnalSong(number: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            songs.postValue(Resource.loading(null))
            val nextSong = repository.getNextSong(number)
            songs.postValue(Resource.success(nextSong))
        }
    }

    fun fetchNextLyricsSong(number: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            lyrics.postValue(Resource.loading(null))
            val nextLyrics = repository.getNextLyrics(number)
            lyrics.postValue(Resource.success(nextLyrics))
        }
    }

    fun insertFavorites(favItem: FavItem) {
        viewModelScope.launch(Dispatchers.IO) {
            insertFav.postValue(Resource.loading(null))
            repository.insertFav(favItem)
            insertFav.postValue(Resource.success(true))
        }
    }

    /**
     * This shares favItem with fetchPrevFavorites. The song number and type passed in select the
     * neighbouring favourite of that type, in the order they were added.
     */
    fun fetchNextFavorites(number: Int, type: String) {
        viewModelScope.launch(Dispatchers.IO) {
            favItem.postValue(Resource.loading(null))
            val nextFavSong = repository.getNextFavSong(number, type)
            favItem.postValue(Resource.success(nextFavSong))
        }
    }

    fun fetchPrevFavorites(number: Int, type: String) {
        viewModelScope.launch(Dispatchers.IO) {
            favItem.postValue(Resource.loading(null))
            val prevFavSong = repository.getPrevFavSong(number, type)
            favItem.postValue(Resource.success(prevFavSong))
        }
    }

    fun fetchFavoritesCount(number: Int, type: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Unlike the other fetches, no loading state is posted here, so observers receive only
            // the final success.
            val favCount = repository.getFavCount()
            repository.getFavId(number, type)

            // The FavItem is built from the arguments, not read back from storage. For example,
            // number 12 with the given type yields FavItem(number = 12, type = type), paired with
            // the repository's count.
            val favItem = FavItem(number = number, type = type)
            val favItemDetails = FavItemDetails(count = favCount, favItem = favItem)
            // Qualified because the local val favCount shadows the property of the same name.
            this@SongViewModel.favCount.postValue(Resource.success(favItemDetails))
        }
    }

    /**
     * This is the only operation that catches failures. On success it posts 1. On any Exception it
     * posts an error with the exception's message and 0.
     */
    fun deleteFav(number: Int, type: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.deleteFav(number, type)
                deleteFav.postValue(Resource.success(1))
            } catch (exception: Exception) {
                deleteFav.postValue(Resource.error(exception.message ?: "", 0))
            }
        }
    }

    /**
     * Posts to currentFavItem, not favItem, so looking up the shown song's favourite does not
     * collide with next and previous favourite navigation.
     */
    fun fetchCurrentFavorite(number: Int, type: String) {
        viewModelScope.launch(Dispatchers.IO) {
            currentFavItem.postValue(Resource.loading(null))
            val currentFavSong = repository.getCurrentFavSong(number, type)
            currentFavItem.postValue(Resource.success(currentFavSong))
        }
    }

    /**
     * Takes a whole FavItem, while deleteFav selects by number and type. On success it reports
     * through removeFav, not deleteFav.
     */
    fun removeFavorite(favItem: FavItem) {
        viewModelScope.launch(Dispatchers.IO) {
            removeFav.postValue(Resource.loading(null))
            repository.removeFav(favItem)
            removeFav.postValue(Resource.success(false))
        }
    }
}
