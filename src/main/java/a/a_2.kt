package a

import androidx.compose.runtime.snapshotFlow
import app.overscroll.h0_2

// Merged library statics, under the short name the shrinker gave them.
object a_2 {
    /** Hands each new value of the state's snapshot read to its listener. */
    suspend fun H(state: h0_2) = snapshotFlow(state.read).collect { state.onChange(it) }
}
