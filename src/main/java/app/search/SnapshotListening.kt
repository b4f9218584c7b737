package app.search

import androidx.compose.runtime.snapshotFlow
import app.overscroll.SnapshotListener

// Listening to a snapshot read.
object SnapshotListening {
    /** Hands each new value of the state's snapshot read to its listener. */
    suspend fun listen(state: SnapshotListener) = snapshotFlow(state.read).collect { state.onChange(it) }
}
