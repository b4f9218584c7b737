package app.search

import app.coroutines.h

import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameMillis
import androidx.lifecycle.k0_2

import app.textfield2.p_2

import c2.q_2

import com.example.lddc.model.Music
import com.example.lddc.model.SearchType
import com.example.lddc.model.SongInfo
import com.example.lddc.model.Source

import e0.k_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.mapLatest

import q.u0_2

import app.overscroll.b0_2
import app.overscroll.h0_2
import app.overscroll.m1_2
import app.overscroll.z0

import y.g0_2

class SearchStateMachine(
    private val mode: Int,
    private val receiver: Any,
    private val label: Int = 0,
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun executeOnCollect(collector: Any) {
        when (mode) {
            0 -> { // search
                val vm = receiver as SearchViewModel
                // Paging is reset before the request, so it restarts from page 1 even if this
                // search fails.
                vm.loading.value    = true
                receiver.page.value       = 1
                receiver.hasMore.value    = true
                try {
                    // An empty keyword falls back to a fixed default term, the same one
                    // SongSearchLoader uses.
                    val data = vm.repository.search(
                        listOf(Source.QM, Source.NE, Source.KG),
                        vm.filters.value.keyword.ifEmpty { "周杰伦" }, 1, SearchType.SONG
                    )
                    val newMap = mutableMapOf<String, SongInfo>()
                    val newSongs = data.mapNotNull { item ->
                        if (item is SongInfo) {
                            newMap[item.id] = item
                            Music(
                                mID = item.id, mName = item.title, mArtist = item.artist.name,
                                mDuration = (item.duration / 1000).toString(),
                                mSource = when (item.source) {
                                    Source.QM -> "QQ音乐"; Source.KG -> "酷狗音乐"; Source.NE -> "网易云音乐"
                                },
                                mAlbum = item.album, mCover = item.imageUrl ?: ""
                            )
                        } else null
                    }
                    // A new search replaces the previous results and id map instead of appending
                    // to them.
                    vm.songMap       = newMap
                    vm.songs.value   = newSongs
                    vm.hasMore.value = newSongs.size >= 20
                } catch (e: Exception) {
                    // On failure the list is cleared, unlike a failed load of more, which keeps
                    // what was already shown.
                    vm.songs.value   = emptyList()
                    vm.hasMore.value = false
                } finally {
                    vm.loading.value = false
                }
            }

            1 -> {
                val state = receiver as e0.l_2
                // the prepared lambda object runs as the scope's block
                @Suppress("UNCHECKED_CAST")
                val block = k_2(state, null, 0) as suspend CoroutineScope.() -> Unit
                coroutineScope(block)
            }

            2 -> {
                val state = receiver as q_2
                // mapLatest cancels the running transform whenever the snapshot yields a new
                // value, so only the latest value reaches the collector.
                @Suppress("UNCHECKED_CAST")
                val transform = h(state, null, 3) as suspend (Any?) -> Any?
                snapshotFlow(k0_2(state, 5)).mapLatest(transform).collect(c2.l_2(state))
            }

            3 -> {
                val channel = receiver as h5.d_2
                // This loop never exits normally. It ends only when an exception, such as
                // cancellation, escapes l().
                while (true) channel.l()
            }

            4 -> {
                val state = receiver as u0_2
                u0_2.t(state)
            }

            5 -> {
                val state = receiver as b0_2
                val firstRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                val secondRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                val thirdRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                state.b.interactions.collect(p_2(firstRef, secondRef, thirdRef, state, 2))
            }

            6 -> {
                val state = receiver as h0_2
                a.a_2.H(state)
            }

            7 -> {
                val state = receiver as z0
                // waits for the channel, then runs one frame while m is set
                while (true) {
                    state.r_3?.l()
                    if (state.m != null) {
                        withFrameMillis(r.l_2.d)
                        (state.m as m1_2?)?.d()
                    }
                }
            }

            else -> {
                val state = receiver as g0_2
                // moves the scroll position to the item at label with offset 0
                val position = state.b
                // k.d() runs only when the target index or offset differs from the current
                // position.
                if (position.b.intValue != label || position.c.intValue != 0) {
                    state.k.d()
                }
                position.a(label, 0)
                position.e = null
                state.h_2?.forceRemeasure()
            }
        }
    }
}
