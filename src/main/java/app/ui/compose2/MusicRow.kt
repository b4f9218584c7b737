/*
 * Shows search results and the filter dialog. ResultsScreen copies the view model's filtered
 * songs. It hands that copy to both the top bar and the body, then picks one of four body states
 * by loading, emptiness and orientation. Each song is drawn with MusicListItem. A remembered
 * showFilter flag opens FilterDialog, which edits its own copy of the filters and writes them back
 * to the view model only on confirm.
 */
package app.ui.compose2

import android.content.res.Configuration
import app.compose.composableAs
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.restartableGroup
import app.function.FactoryBlock
import app.function.ItemCallback
import app.search.SearchViewModel
import app.util.Utils
import com.example.lddc.model.Music
import com.example.lddc.model.SearchFilters

// The results screen in compiled form: the bar, the list (a two-column grid in landscape) with its load-more footer, a song's row
// and the filter dialog.
@Suppress("UNCHECKED_CAST")
object MusicRow {
    /**
     * The parameters are the view model, the back action, a callback for a tapped item, and the
     * composer with its change flags.
     */
    @JvmStatic
    fun ResultsScreen(vm: SearchViewModel, onBack: FactoryBlock, onItemClick: ItemCallback, composer: Composer, changed: Int) =
        composer.restartableGroup(-1907321640, FilterRecompose(vm, onBack, onItemClick, changed)) {
            // The flag is remembered across recompositions; the top bar gets this same state so it
            // can open the dialog.
            val showFilter = remember { mutableStateOf(false) }
            // The copy is made on each recomposition, so the bar's count and the list see the same
            // items in this pass.
            val songs = ArrayList(vm.filteredSongs)
            Scaffold(topBar = ResultsScreenContent(songs, vm.page, vm.filters, onBack, showFilter) as @Composable () -> Unit) { padding ->
                val modifier = Modifier.padding(padding).fillMaxSize()
                // The branches are checked in order. Loading wins even when songs exist. The empty
                // message needs both no songs and no more pages; with no songs but hasMore true,
                // the list is drawn.
                when {
                    vm.loading.value -> BoxParts.box(modifier, currentComposer, 0)
                    songs.isEmpty() && !vm.hasMore.value -> Column(modifier) { Utils.scrollStateContent(vm, currentComposer, 0) }
                    // Landscape uses a fixed two-column grid and portrait a single column; both
                    // get loadingMore and hasMore, with ResultsListContent kind 0 and kind 1.
                    LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE ->
                        LazyVerticalGrid(GridCells.Fixed(2), modifier, content = ResultsListContent(songs, onItemClick as (Any?) -> Unit, vm.loadingMore, vm.hasMore, vm, 0))
                    else -> LazyColumn(modifier, content = ResultsListContent(songs, onItemClick as (Any?) -> Unit, vm.loadingMore, vm.hasMore, vm, 1))
                }
            }
            if (showFilter.value) {
                // The confirmed item is cast to SearchFilters and replaces vm.filters as a whole.
                val onConfirm = ItemCallback { vm.filters.value = it as SearchFilters }
                FilterDialog(vm.filters.value, onConfirm, SetFlagAction(showFilter, 0), currentComposer, 0)
            }
        }

    /** A song's row: title, artist and album, its platform and duration. */
    @JvmStatic
    fun MusicListItem(music: Music, onClick: FactoryBlock, composer: Composer, changed: Int) =
        composer.restartableGroup(-375405283, RecomposeWrapper(music, onClick, changed, 2)) {
            // The whole card is the tap target and calls onClick.
            Card(onClick = onClick as () -> Unit, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
                Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    // With weight 1f the text column takes the space that is left, so the duration
                    // stays at the right edge. Long titles are cut to one line with an ellipsis.
                    Column(Modifier.weight(1f)) {
                        Text(music.title, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        Text("${music.artist} · ${music.album}", style = MaterialTheme.typography.bodySmall, maxLines = 1,
                            overflow = TextOverflow.Ellipsis)
                    }
                    // mDuration is read as whole seconds: "245" gives 4:05 and "9" gives 0:09. A
                    // non-numeric value gives 0:00.
                    val seconds = music.mDuration.toIntOrNull() ?: 0
                    Text("${music.mSource}  %d:%02d".format(seconds / 60, seconds % 60), style = MaterialTheme.typography.bodySmall)
                }
            }
        }

    /** 筛选条件: edits a copy of [filters]; 确定 hands it to [onConfirm], both buttons close through [onDismiss]. */
    @JvmStatic
    fun FilterDialog(filters: SearchFilters, onConfirm: ItemCallback, onDismiss: FactoryBlock, composer: Composer, changed: Int) =
        composer.restartableGroup(1335990717, FilterRecompose(filters, onConfirm, onDismiss, changed)) {
            // This copy is taken from filters only on the first composition, so later changes to
            // filters do not reset the edits while the dialog stays shown.
            val temp = remember { mutableStateOf(filters) }
            // Confirm uses SaveImageAction kind 1 over onConfirm, onDismiss and temp. The dismiss
            // button is ScreenContent kind 2 on onDismiss. The text area edits temp through
            // FilterDialogContent kind 1.
            AlertDialog(
                onDismissRequest = onDismiss as () -> Unit,
                confirmButton = {
                    TextButton(SaveImageAction(onConfirm, onDismiss, temp as MutableState<Any>, 1),
                        content = composableAs(ResultsScreenLambdas.resultsSortLambda))
                },
                dismissButton = ScreenContent(2, onDismiss) as @Composable () -> Unit,
                title = composableAs(ResultsScreenLambdas.resultsEmptyLambda),
                text = { FilterDialogContent(temp, 1).Content() },
            )
        }
}
