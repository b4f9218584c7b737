package app.ui.compose2

import androidx.compose.runtime.MutableState
import com.example.lddc.model.SearchFilters

/**
 * 搜索过滤器更新回调。
 *
 * 通过 presetId 决定用输入文字更新哪个过滤字段。
 */
class SearchFilterUpdater(
    private val state: MutableState<SearchFilters>,
    private val presetId: Int
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        // 0 sets songName and 1 sets artist. Any other presetId sets album. Each branch
        // assigns a fresh copy.
        when (presetId) {
            0 -> state.value = state.value.copy(songName = p1)
            1 -> state.value = state.value.copy(artist = p1)
            else -> state.value = state.value.copy(album = p1)
        }
    }
}
