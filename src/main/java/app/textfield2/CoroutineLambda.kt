/*
 * Runs one of three suspend jobs, chosen by kind, when invoked with a CoroutineScope. Kind 0
 * starts two PointerGestureLambda coroutines sharing one pointer scope and drag observer. Kind 1
 * wraps a ByteReadChannel as an InputStream and decodes it into a Sequence with a serializer
 * looked up for a derived type. Any other kind walks a set of entries and marks transitions
 * complete for those no longer present.
 */
package app.textfield2

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.input.pointer.PointerInputScope
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import jsonsupport.argumentTypeInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeToSequence
import navigation.BackStackEntry
import navigationhost.DialogEntryNavigator
import io.ktor.util.reflect.TypeInfo
import serializersupport.serializerForTypeInfo

// Merged suspend lambdas: pointer drag detection, streaming JSON decoding and
// completing transitions of entries that are neither on the back stack nor pending disposal.
class CoroutineLambda private constructor(
    private val kind: Int,
    private val receiver: Any?,
    private val first: Any?,
    private val second: Any?
) : suspend (CoroutineScope) -> Any? {

    /**
     * Kind 0 leaves receiver null; the pointer scope and observer go in first and second.
     */
    constructor(pointerScope: PointerInputScope, observer: DragObserver) : this(0, null, pointerScope, observer)

    constructor(receiver: Any?, first: Any?, second: Any?, kind: Int) : this(kind, receiver, first, second)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            0 -> {
                val pointerScope = first as PointerInputScope
                val observer = second as DragObserver
                // UNDISPATCHED runs each gesture coroutine at once in the caller's thread up to
                // its first suspension; kind 0 returns the Job of the second launch.
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = PointerGestureLambda(pointerScope, observer, null, 1))
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = PointerGestureLambda(pointerScope, observer, null, 2))
            }
            1 -> {
                val channel = receiver as ByteReadChannel
                val stream = channel.toInputStream()
                // The serializer is looked up for the type produced by argumentTypeInfo, not for
                // the requested type itself.
                val elementTypeInfo = (first as TypeInfo).argumentTypeInfo()
                val json = second as Json
                json.decodeToSequence(stream, serializerForTypeInfo(json.serializersModule, elementTypeInfo))
            }
            else -> {
                val entries = (receiver as State<Set<BackStackEntry>>).value
                val navigator = first as DialogEntryNavigator
                val list = second as SnapshotStateList<BackStackEntry>
                for (entry in entries) {
                    // An entry is completed only when it is absent from both the navigator's back
                    // stack and the given list.
                    if (!(navigator.state.backStack.value as List<*>).contains(entry) && !list.contains(entry)) {
                        navigator.state.markTransitionComplete(entry)
                    }
                }
                Unit
            }
        }
    }
}
