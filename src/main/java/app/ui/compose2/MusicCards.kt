/*
 * Shows the song selected in the view model, with nothing drawn when no song is selected.
 * DetailScreen builds the top bar and then picks the landscape or portrait layout. Both layouts
 * get the same saver, lyrics and copy action, so they act alike. A remembered showSave flag is the
 * only thing that decides whether the save dialog appears. The saver is built with an action bound
 * to that flag, and the dialog's dismiss uses another kind of the same action.
 */
package app.ui.compose2

import app.compose.composableAs
import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.compose.restartableGroup
import app.function.FactoryBlock
import app.search.SearchViewModel
import com.example.lddc.model.Music
import com.example.lddc.model.SearchFilters
import ui.LandscapeDetailLayout
import util.ImageSaver

// The detail screen in compiled form: the bar, the song (portrait or landscape), its lyrics and the save dialog.
@Suppress("UNCHECKED_CAST")
object MusicCards {
    /** The picked song; in landscape the expanded layout. A long press there opens 保存图片. */
    @JvmStatic
    fun DetailScreen(vm: SearchViewModel, onBack: FactoryBlock, composer: Composer, changed: Int) =
        composer.restartableGroup(1923064446, RecomposeWrapper(vm, onBack, changed, 0)) {
            // Returning here skips the whole group, including the dialog, until a song is
            // selected.
            val music = vm.selected.value ?: return@restartableGroup
            val context = LocalContext.current
            // The flag is remembered so it keeps its value across recompositions; the dialog below
            // reads it.
            val showSave = remember { mutableStateOf(false) }
            // The saver is built once, with the context of the first composition and SetFlagAction
            // kind 1 on showSave as its callback.
            val saver = remember { ImageSaver(context, SetFlagAction(showSave, 1) as () -> Unit) }
            // The lyrics are read again on each recomposition, so new lyrics reach both layouts
            // and the copy action.
            val lyrics = vm.lyrics.value
            Scaffold(topBar = ScreenContent(0, onBack) as @Composable () -> Unit) { padding ->
                Box(Modifier.padding(padding)) {
                    // The copy action is built here so that both layouts share one action over the
                    // current saver and lyrics.
                    val copyLyrics = CopyLyricsAction(saver, lyrics, 0)
                    // The orientation is read from LocalConfiguration, so rotating the device
                    // recomposes into the other layout; both layouts use music.mSource as the
                    // label.
                    if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        ExpandedDetailContent(music, music.mSource, lyrics, saver, copyLyrics, currentComposer, 0)
                    } else {
                        CompactDetailContent(music, music.mSource, lyrics, saver, copyLyrics, currentComposer, 0)
                    }
                }
            }
            // A dismiss request passes SetFlagAction kind 0 on the same flag, the counterpart of
            // the kind 1 the saver holds.
            if (showSave.value) {
                AlertDialog(
                    onDismissRequest = SetFlagAction(showSave, 0) as () -> Unit,
                    confirmButton = {
                        TextButton(SaveImageAction(saver, music, showSave as MutableState<Any>, 0),
                            content = composableAs(DetailScreenLambdas.detailSheetLambda))
                    },
                    dismissButton = { FilterDialogContent(showSave as MutableState<SearchFilters>, 0).Content() },
                    title = composableAs(DetailScreenLambdas.detailScaffoldLambda),
                    text = composableAs(DetailScreenLambdas.detailDialogLambda),
                )
            }
        }

    /** Portrait: the song's card (cover, fields, badges; [sourceLabel] the first badge), then [lyrics] and 复制歌词. */
    @JvmStatic
    fun CompactDetailContent(music: Music, sourceLabel: String, lyrics: String, saver: ImageSaver, onCopyLyrics: FactoryBlock,
                             composer: Composer, changed: Int) =
        composer.restartableGroup(-1452281432, RecomposeMusicCard(music, sourceLabel, lyrics, saver, onCopyLyrics, changed, 0)) {
            // This coroutine scope lives as long as this composition and is handed to the card
            // lambda together with the saver.
            val scope = rememberCoroutineScope()
            // The column scrolls, so the card, the fixed-height lyrics card and the button stay
            // reachable on short screens.
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()), horizontalAlignment = Alignment.CenterHorizontally) {
                Box(content = CardContentLambda(music, scope, saver, sourceLabel) as @Composable BoxScope.() -> Unit)
                // The lyrics card is 320dp high with 20dp side padding; ComposeLambdaHolder is
                // kind 1 here and kind 0 in landscape.
                Card(Modifier.fillMaxWidth().height(320.dp).padding(horizontal = 20.dp),
                    content = ComposeLambdaHolder(lyrics, 1) as @Composable ColumnScope.() -> Unit)
                Button(onCopyLyrics as () -> Unit, Modifier.padding(16.dp),
                    content = composableAs(DetailScreenLambdas.detailMenuLambda))
            }
        }

    /** Landscape: the song on the left, [lyrics] and 复制 on the right. */
    @JvmStatic
    fun ExpandedDetailContent(music: Music, sourceLabel: String, lyrics: String, saver: ImageSaver, onCopyLyrics: FactoryBlock,
                              composer: Composer, changed: Int) =
        composer.restartableGroup(-1121440951, RecomposeMusicCard(music, sourceLabel, lyrics, saver, onCopyLyrics, changed, 1)) {
            // Both halves have weight 1f, so on an 800dp-wide screen each gets 400dp.
            Row(Modifier.fillMaxSize()) {
                Box(Modifier.weight(1f)) { LandscapeDetailLayout(music, saver, sourceLabel) }
                // The lyrics card takes all the column height left over, so the copy button stays
                // at its own height at the bottom end.
                Column(Modifier.weight(1f).padding(16.dp), horizontalAlignment = Alignment.End) {
                    Card(Modifier.weight(1f).fillMaxWidth(), content = ComposeLambdaHolder(lyrics, 0) as @Composable ColumnScope.() -> Unit)
                    TextButton(onCopyLyrics as () -> Unit, content = composableAs(DetailScreenLambdas.detailHeaderLambda))
                }
            }
        }
}
