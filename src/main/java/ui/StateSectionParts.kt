package ui

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.lddc.model.Music
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

/**
 * The pieces StateSectionContent.kt draws with: the results' load-more footer, a detail badge and the cover image.
 *
 * A spinner while a page loads, else 加载更多 while there are more pages, else nothing.
 */
@Composable
fun LoadMoreFooter(isLoading: Boolean, hasMore: Boolean, onLoadMore: () -> Unit) {
    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        if (isLoading) {
            CircularProgressIndicator()
        } else if (hasMore) {
            TextButton(onClick = onLoadMore) { Text("加载更多") }
        }
    }
}

@Composable
fun LyricsBadge(text: String) {
    Text(
        text,
        Modifier.background(MaterialTheme.colorScheme.secondaryContainer, RoundedCornerShape(8.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        color = MaterialTheme.colorScheme.onSecondaryContainer,
        fontSize = 12.sp,
    )
}

/** The cover from [Music.imageUrl], a note on the card's colour until it arrives or when it cannot be had. */
@Composable
fun MusicCoverImage(music: Music) {
    val cover by produceState<ImageBitmap?>(null, music.imageUrl) {
        value = withContext(Dispatchers.IO) {
            runCatching { URL(music.imageUrl).openStream().use { BitmapFactory.decodeStream(it)?.asImageBitmap() } }.getOrNull()
        }
    }
    Box(Modifier.fillMaxWidth().aspectRatio(1f), contentAlignment = Alignment.Center) {
        cover?.let { Image(it, music.title, Modifier.fillMaxSize(), contentScale = ContentScale.Crop) } ?: Text("♪", fontSize = 64.sp)
    }
}
