/*
 * Builds pieces of the results and detail screens. The two footer factories return item lambdas
 * for a lazy list or a lazy grid. Both draw LoadMoreFooter from the loading and has-more states
 * and ask the view model for the next page when the footer fires. LandscapeDetailLayout stacks the
 * cover, title, artist, album and three badges in a scrolling column. It routes every gesture to
 * the same ImageSaver: a double tap on the cover saves it, a double tap on a text copies that
 * text, and a long press on any of them calls onLongTap.
 */
package ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.lddc.model.Music
import kotlinx.coroutines.launch
import util.ImageSaver
import util.lyricsTypeName
import util.platformName
import viewmodel.MusicViewModel

/** Footer item content of the results list. */
internal fun resultsListFooter(
    viewModel: MusicViewModel,
    isLoading: State<Boolean>,
    hasMore: State<Boolean>,
): @Composable LazyItemScope.() -> Unit = {
    LoadMoreFooter(isLoading.value, hasMore.value) { viewModel.loadMore() }
}

/** Footer item content of the results grid. */
internal fun resultsGridFooter(
    viewModel: MusicViewModel,
    isLoading: State<Boolean>,
    hasMore: State<Boolean>,
): @Composable LazyGridItemScope.() -> Unit = {
    LoadMoreFooter(isLoading.value, hasMore.value) { viewModel.loadMore() }
}

/**
 * The caller supplies sourceLabel as the first badge, while the other two badges are derived from
 * music.
 */
@Composable
internal fun LandscapeDetailLayout(
    music: Music,
    coverImage: ImageSaver,
    sourceLabel: String,
) {
    // Saving is launched from this composition-bound scope, so a pending save is cancelled if the
    // layout leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Padding comes before verticalScroll, so the 24dp margin stays fixed around the scrolling
    // viewport instead of scrolling with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // 封面
        Card(
            modifier = Modifier
                .fillMaxWidth(0.85f)
                .pointerInput(music) {
                    // Keying pointerInput on music restarts the detector when the track changes,
                    // so the handlers never act on a stale track.
                    detectTapGestures(
                        onDoubleTap = { coroutineScope.launch { coverImage.save(music) } },
                        onLongPress = { coverImage.onLongTap() }
                    )
                },
            shape = RoundedCornerShape(16.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        ) {
            MusicCoverImage(music)
        }

        Spacer(Modifier.height(24.dp))

        // 标题
        Text(
            text = music.title,
            modifier = Modifier.pointerInput(music) {
                // Uses the same gesture pattern as the cover, but a double tap copies the shown
                // string instead of saving, and the title is capped at one line with an ellipsis.
                detectTapGestures(
                    onDoubleTap = { coverImage.copyText(music.title) },
                    onLongPress = { coverImage.onLongTap() }
                )
            },
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        Spacer(Modifier.height(8.dp))

        // 歌手
        Text(
            text = music.artist,
            modifier = Modifier.pointerInput(music) {
                // Artist sets no maxLines, so a long artist string wraps instead of being cut.
                detectTapGestures(
                    onDoubleTap = { coverImage.copyText(music.artist) },
                    onLongPress = { coverImage.onLongTap() }
                )
            },
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 18.sp
        )

        Spacer(Modifier.height(4.dp))

        // 专辑
        Text(
            text = music.album,
            modifier = Modifier.pointerInput(music) {
                // Album is dimmed to 80% of the variant colour and truncated to one line.
                detectTapGestures(
                    onDoubleTap = { coverImage.copyText(music.album) },
                    onLongPress = { coverImage.onLongTap() }
                )
            },
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.8f),
            fontSize = 14.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        Spacer(Modifier.height(16.dp))

        // 徽章
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Badge order is fixed: the caller's label, then the platform name, then the lyrics
            // type name, spaced 8dp apart and top-aligned.
            LyricsBadge(sourceLabel)
            LyricsBadge(music.platform.platformName())
            LyricsBadge(music.lyricsType.lyricsTypeName())
        }
    }
}
