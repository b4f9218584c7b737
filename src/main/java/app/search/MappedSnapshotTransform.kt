package app.search

import kotlin.coroutines.Continuation

// The suspend transform of a MappedSnapshotState (a merged lambda; kind 3).
class MappedSnapshotTransform(private val state: MappedSnapshotState, completion: Continuation<Unit>?, private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? = state.transform(value)
}
