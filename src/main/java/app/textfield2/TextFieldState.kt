package app.textfield2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.CoroutineScope
import navigation.BackStackEntry
import kotlin.coroutines.Continuation

// Text-field internals the merged lambdas share (foundation's CoreTextField state, scroller, drag observer, handles).
enum class Handle { Cursor, SelectionStart, SelectionEnd }

typealias HandleMode = text.HandleState

/** How far a single-line or multi-line field is scrolled, and how far it can be. */
class TextFieldScrollerPosition(initial: Float = 0f) {
    val offset = mutableFloatStateOf(initial)
    val maximum = mutableFloatStateOf(0f)
}

typealias ScrollerPosition = TextFieldScrollerPosition

/** Text laid out in a field; positions are in the field's text coordinates. */
class TextLayoutProxy(val value: TextLayoutResult) {
    fun offsetForPosition(position: Offset, coerceInVisibleBounds: Boolean = true): Int = value.getOffsetForPosition(position)
}

class TextDelegate(val text: AnnotatedString)

/** The state a field's taps and handles act on: focus, keyboard, layout, edit buffer and handle mode. */
class TextInputState(
    val processor: EditProcessor,
    val keyboardController: SoftwareKeyboardController?,
    private val onValueChangeOriginal: (TextFieldValue) -> Unit,
) {
    val focused = mutableStateOf(false)
    val handleStateHolder = mutableStateOf(HandleMode.None)
    var layout: TextLayoutProxy? = null
    var textDelegate = TextDelegate(AnnotatedString(""))

    fun hasFocus() = focused.value
    fun handleState() = handleStateHolder.value
    fun layoutResult() = layout

    fun onValueChange(value: TextFieldValue) {
        // A text edit hides the handles; a cursor move keeps them.
        if (value.text != processor.toTextFieldValue().text) handleStateHolder.value = HandleMode.None
        onValueChangeOriginal(value)
    }
}

/** Receives a text field's pointer gestures: press, release, and a drag's start and steps. */
interface DragObserver {
    fun onDown(point: Offset)
    fun onUp()
    fun onStart(startPoint: Offset)
    fun onDrag(delta: Offset)
    fun onStop()
}

/** Kind 1 reports a press and its release; any other kind reports a drag. */
class PointerGestureLambda(
    private val pointerScope: PointerInputScope,
    private val observer: DragObserver,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 1) {
            pointerScope.awaitEachGesture {
                val down = awaitFirstDown()
                observer.onDown(down.position)
                do {
                    val event = awaitPointerEvent()
                } while (event.changes.any { it.id == down.id && it.pressed })
                observer.onUp()
            }
        } else {
            val onStart = PointerChangeLambda(observer, 0)
            val onDrag = PointerChangeLambda(observer, 1)
            pointerScope.detectDragGestures(
                onDragStart = { onStart(it) },
                onDragEnd = { observer.onStop() },
                onDragCancel = { observer.onStop() },
                onDrag = { change, _ -> onDrag(change) },
            )
        }
    }
}

typealias PointerAction = () -> Any?

/** Undoes a back stack entry effect: the entry's lifecycle stops reporting to the observer. */
class EffectDisposer(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val entry: BackStackEntry,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() = entry.lifecycle.removeObserver(observer)
}
