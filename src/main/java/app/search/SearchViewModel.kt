package app.search

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.lddc.model.Music
import com.example.lddc.model.SearchFilters
import com.example.lddc.model.SongInfo
import com.example.lddc.service.MusicRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// The app's one view model: search, paging, the results filter and the selected song's detail.
class SearchViewModel(val repository: MusicRepository = MusicRepository()) : ViewModel() {
    val loading = mutableStateOf(false)
    val loadingMore = mutableStateOf(false)
    val page = mutableStateOf(1)
    val hasMore = mutableStateOf(true)
    val songs = mutableStateOf(emptyList<Music>())
    val filters = mutableStateOf(SearchFilters())
    var songMap: Map<String, SongInfo> = emptyMap()

    /** The song the detail screen shows, and its lyrics ("" until they arrive or when they fail). */
    val selected = mutableStateOf<Music?>(null)
    val lyrics = mutableStateOf("")

    /** The songs the results show: those whose title, artist and album contain the non-empty filter fields. */
    val filteredSongs: List<Music>
        get() = filters.value.let { f ->
            songs.value.filter { it.title.contains(f.songName, true) && it.artist.contains(f.artist, true) && it.album.contains(f.album, true) }
        }

    fun search() = viewModelScope.launch { SearchStateMachine(0, this@SearchViewModel).executeOnCollect(Unit) }

    fun loadMore() = viewModelScope.launch { SongSearchLoader(0, this@SearchViewModel, 0).load() }

    fun refresh() = search()

    fun select(music: Music): Job {
        selected.value = music
        lyrics.value = ""
        return viewModelScope.launch {
            lyrics.value = try { repository.lyrics(songMap.getValue(music.id)) } catch (e: Exception) { "" }
        }
    }
}
