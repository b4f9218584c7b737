/*
 * A gesture callback that ignores the press offset and saves the music's cover image.
 */
package app.ui.compose2

import androidx.compose.ui.geometry.Offset
import com.example.lddc.model.Music
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import util.ImageSaver

class ImageClickHandler(
    private val music: Music,
    private val scope: CoroutineScope,
    private val saver: ImageSaver,
    private val kind: Int
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // An empty URL or the literal "default" skips the save entirely, and no toast is shown.
        if (music.imageUrl.isNotEmpty() && music.imageUrl != "default") {
            // launch returns at once, so the save does not block the gesture handler.
            scope.launch {
                SaveImageCoroutine(saver, music, kind).run()
            }
        }
    }
}
