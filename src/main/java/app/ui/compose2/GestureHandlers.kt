package app.ui.compose2

import androidx.compose.ui.input.pointer.PointerInputScope
import com.example.lddc.model.Music
import kotlinx.coroutines.CoroutineScope
import util.ImageSaver
import kotlin.coroutines.Continuation

/**
 * The portrait detail's pointer-input blocks: the cover's runs PointerTapHandler, a text's runs MusicPressHandler.
 *
 * [completion] is the compiled suspend lambda's slot; callers pass null.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DetailGestureHandler(music: Music, scope: CoroutineScope, saver: ImageSaver, completion: Continuation<Unit>?, kind: Int):
        suspend PointerInputScope.() -> Unit = { PointerTapHandler(music, scope, saver, kind).run(this) }

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun MusicTextGestureHandler(saver: ImageSaver, music: Music, completion: Continuation<Unit>?, kind: Int):
        suspend PointerInputScope.() -> Unit = { MusicPressHandler(saver, music, kind).run(this) }
