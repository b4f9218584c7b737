/*
 * Draws the held song's cover. When invoked with a scope, a composer and change flags, it calls
 * MusicCoverImage inside invokeComposable.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import com.example.lddc.model.Music
import ui.MusicCoverImage

// The portrait cover card's content: the cover image.
class MusicCoverContent(private val music: Music, private val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.invokeComposable { MusicCoverImage(music) }
}
