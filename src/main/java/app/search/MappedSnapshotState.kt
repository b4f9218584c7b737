package app.search

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.flow.FlowCollector

// A state that follows a snapshot value through a suspend transform to its latest result, and the collector that stores it.
class MappedSnapshotState(val transform: suspend (Any?) -> Any?) {
    var input by mutableStateOf<Any?>(null)
    var result: Any? = null
}

class MappedSnapshotCollector(private val state: MappedSnapshotState) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        state.result = value
    }
}
