/*
 * Fills a lazy grid or lazy list scope with one entry per element of items, each drawn by
 * ListItemContent with the shared itemContent. It then appends a single footer entry when loading
 * or a status is showing. type decides which scope the untyped argument is cast to.
 */
package app.ui.compose2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import app.search.ListScrollState

/**
 * 搜索结果列表内容。
 *
 * 包含两个渲染模式:
 * - 0:LazyGridScope 版本（多列网格布局）
 * - 其他:LazyListScope 版本（普通列表布局）
 *
 * 两者都在需要时于列表底部追加一个状态项。
 */
internal class ResultsListContent(
    private val items: ArrayList<*>,
    private val itemContent: Function1<*, Unit>,
    private val isLoadingState: State<*>,
    private val showStatusState: State<Boolean>,
    private val scrollState: ListScrollState,
    private val type: Int
) : Function1<Any, Unit> {
    /**
     * scope must be a LazyGridScope when type is 0 and a LazyListScope otherwise, or the cast
     * throws ClassCastException.
     */
    override fun invoke(scope: Any) {
        when (type) {
            0 -> { // LazyGridScope 版本
                val grid = scope as LazyGridScope
                val itemCount = items.size
                grid.items(count = itemCount, contentType = ItemKeyGetter(items, 0)) { index ->
                    ListItemContent(items[index], itemContent)
                }
                // The flags are read while the scope is built, so the footer exists only if either
                // flag is true at that moment. For example, loading false with status true still
                // adds it.
                val isChecked = ListStateHelper.isLoading(isLoadingState)

                if (isChecked || ListStateHelper.isShowingStatus(showStatusState)) {
                    // 状态项占满整行
                    grid.item(span = { GridItemSpan(maxLineSpan) }) {
                        // The footer receives the State objects rather than their values, so it
                        // reads them itself.
                        ResultsListFooter(scrollState, isLoadingState, showStatusState)
                    }
                }
            }
            else -> { // LazyListScope 版本
                val column = scope as LazyListScope
                val itemCount = items.size
                column.items(count = itemCount, contentType = ItemKeyGetter(items, 1)) { index ->
                    ListItemContent(items[index], itemContent)
                }
                val isChecked = ListStateHelper.isLoading(isLoadingState)

                if (isChecked || ListStateHelper.isShowingStatus(showStatusState)) {
                    // List items already take the full width, so no span is needed.
                    column.item {
                        ResultsListFooter(scrollState, isLoadingState, showStatusState)
                    }
                }
            }
        }
    }
}
