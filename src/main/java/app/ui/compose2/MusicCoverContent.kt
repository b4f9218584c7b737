// The portrait cover card's content: the cover image.
package app.ui.compose2

import androidx.compose.runtime.Composable
import com.example.lddc.model.Music
import ui.MusicCoverImage

class MusicCoverContent(private val music: Music, private val kind: Int) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?) = MusicCoverImage(music)
}
