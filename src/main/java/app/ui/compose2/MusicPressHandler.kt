/*
 * Installs long-press detection on a pointer input scope and passes each long press to a
 * CopyFieldHandler built from the same saver, music and kind.
 */
package app.ui.compose2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import com.example.lddc.model.Music
import util.ImageSaver

class MusicPressHandler(
    private val saver: ImageSaver,
    private val music: Music,
    private val kind: Int
) {
    suspend fun run(scope: PointerInputScope) {
        // detectTapGestures keeps suspending until the pointer scope is cancelled.
        scope.detectTapGestures(
            onLongPress = CopyFieldHandler(saver, music, kind) as (Offset) -> Unit
        )
    }
}
