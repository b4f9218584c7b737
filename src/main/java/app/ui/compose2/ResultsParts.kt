package app.ui.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.compose.invokeComposable
import app.compose.restartableGroup
import app.function.ItemCallback
import app.search.SearchViewModel
import app.ui.compose.ComposableCallback
import com.example.lddc.model.Music
import com.example.lddc.model.SearchFilters
import ui.LoadMoreFooter

/**
 * The results list's parts: a row for an item, the footer, its state checks, the bar's title and the status boxes.
 *
 * An item of the list: its row, which hands the song to [onItemClick] when tapped.
 */
@Composable
internal fun ListItemContent(item: Any?, onItemClick: Function1<*, Unit>) =
    MusicRow.MusicListItem(item as Music, MusicTask(onItemClick as ItemCallback, item, 0), currentComposer, 0)

/** The list's footer: the view model's load-more state. */
@Composable
internal fun ResultsListFooter(vm: SearchViewModel, isLoading: State<*>, hasMore: State<Boolean>) =
    LoadMoreFooter(ListStateHelper.isLoading(isLoading), ListStateHelper.isShowingStatus(hasMore)) { vm.loadMore() }

internal object ListStateHelper {
    fun isLoading(state: State<*>) = state.value == true

    fun isShowingStatus(state: State<Boolean>) = state.value
}

/** The results bar's title: 搜索结果 and, below it, the keyword and how many songs are listed. */
class ResultsContentLambda(
    private val items: ArrayList<*>,
    private val sort: State<*>,
    private val query: State<*>,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.invokeComposable {
        Column {
            Text("搜索结果", fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Text("${(query.value as SearchFilters).keyword} · ${items.size} 首", fontSize = 12.sp)
        }
    }
}

/** The results area while the first page loads. */
object BoxParts {
    @JvmStatic
    fun box(modifier: Modifier, composer: Composer, changed: Int) =
        composer.restartableGroup(1493734237, ComposableCallback(modifier, changed, 2)) {
            Box(modifier, contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
}

/** The results area when a search found nothing: 重试 searches again. */
internal object EmptyResults {
    @JvmStatic
    fun content(vm: SearchViewModel, composer: Composer, changed: Int) =
        composer.restartableGroup(-1609380412, ComposableCallback(vm, changed, 0)) {
            Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
                Text("没有找到歌曲")
                TextButton(onClick = SimpleAction(vm, 0) as () -> Unit) { Text("重试") }
            }
        }
}
