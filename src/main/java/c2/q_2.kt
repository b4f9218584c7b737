package c2

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.flow.FlowCollector

// A state that follows a snapshot value through a suspend transform to its latest result, and the collector that stores it (merged library code, under its short names).
class q_2(val transform: suspend (Any?) -> Any?) {
    var input by mutableStateOf<Any?>(null)
    var result: Any? = null
}

class l_2(private val state: q_2) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        state.result = value
    }
}
