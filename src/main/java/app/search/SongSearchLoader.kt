/*
 * SongSearchLoader, with mode 0, loads the next page of song results into a SearchViewModel and
 * appends them to what it already holds. With any other mode it scrolls a LazyListSemanticState's
 * list to index. The page counter advances only when a page brings at least one song. loadingMore
 * is set before the request and cleared in every outcome.
 */
package app.search

import com.example.lddc.model.Music
import com.example.lddc.model.SearchType
import com.example.lddc.model.SongInfo
import com.example.lddc.model.Source

class SongSearchLoader(
    private val mode: Int,
    private val receiver: Any,
    private val index: Int,
) {
    suspend fun load() {
        if (mode == 0) {
            val vm          = receiver as SearchViewModel
            val page        = receiver.page
            val loadingMore = receiver.loadingMore
            val hasMore     = receiver.hasMore
            loadingMore.value = true
            try {
                // the page counter only advances once a non-empty page has arrived
                val nextPage = page.value + 1
                // With page at 3 this asks for page 4. page stays 3 if that page is empty or the
                // request fails.
                val data = vm.repository.search(
                    listOf(Source.QM, Source.NE, Source.KG), vm.filters.value.keyword.ifEmpty { "周杰伦" }, nextPage, SearchType.SONG
                )
                val newMap   = mutableMapOf<String, SongInfo>()
                val newSongs = data.mapNotNull { item ->
                    if (item is SongInfo) {
                        newMap[item.id] = item
                        Music(
                            mID = item.id, mName = item.title, mArtist = item.artist.name,
                            mDuration = (item.duration / 1000).toString(),
                            mSource = when (item.source) {
                                Source.QM -> "QQ音乐"
                                Source.KG -> "酷狗音乐"
                                Source.NE -> "网易云音乐"
                            },
                            mAlbum = item.album,
                            mCover = item.imageUrl ?: ""
                        )
                    } else null
                }
                if (newSongs.isNotEmpty()) {
                    // Map plus lets new entries replace older ones with the same id, while list
                    // plus concatenates, so a song returned again appears twice.
                    vm.songMap    = vm.songMap + newMap
                    vm.songs.value = vm.songs.value + newSongs
                    page.value     = nextPage
                    // A page of 20 or more keeps paging open, and fewer marks the end.
                    hasMore.value  = newSongs.size >= 20
                } else {
                    hasMore.value = false
                }
            } catch (e: Exception) {
                // A failed request ends paging but leaves songs, map and page unchanged.
                hasMore.value = false
            } finally {
                loadingMore.value = false
            }
        } else {
            val state = receiver as LazyListSemanticState
            // scrollToItem suspends until the scroll has been applied.
            state.state.scrollToItem(index)
        }
    }
}
