package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// kotlinx.coroutines' Flow and FlowCollector as the merged flow bodies implement and call them.
fun interface DataCollector : FlowCollector<Any?>

/** A flow whose body collects into a DataCollector; as a Flow it takes any collector. */
interface DataFlow : Flow<Any?> {
    suspend fun collect(collector: DataCollector): Any?

    override suspend fun collect(collector: FlowCollector<Any?>) {
        collect(collector as? DataCollector ?: DataCollector(collector::emit))
    }
}

/** The upstream flow that a merged flow body collects. */
class SourceFlow(flow: Flow<Any?>) : Flow<Any?> by flow
