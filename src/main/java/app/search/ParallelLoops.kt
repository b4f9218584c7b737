package app.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

// A state whose loops run side by side in one scope, and the block that runs them.
class ParallelLoops(val loops: List<suspend () -> Unit>)

/** Launches each of the state's loops in the scope it runs in; [kind] names the merged body (0). */
class ParallelLoopsBlock(private val state: ParallelLoops, completion: Continuation<Unit>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (loop in state.loops) scope.launch { loop() }
    }
}
