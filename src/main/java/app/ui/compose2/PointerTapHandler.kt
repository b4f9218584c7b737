/*
 * Wires a pointer input scope to an ImageClickHandler, so long presses on the composable lead into
 * the cover-image save path.
 */
package app.ui.compose2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import com.example.lddc.model.Music
import kotlinx.coroutines.CoroutineScope
import util.ImageSaver

class PointerTapHandler(
    private val music: Music,
    private val coroutineScope: CoroutineScope,
    private val saver: ImageSaver,
    private val kind: Int
) {
    // A long press saves the cover image
    suspend fun run(scope: PointerInputScope) {
        // Only onLongPress is set, so plain taps and double taps are detected but do nothing.
        scope.detectTapGestures(
            onLongPress = ImageClickHandler(music, coroutineScope, saver, kind)
        )
    }
}
