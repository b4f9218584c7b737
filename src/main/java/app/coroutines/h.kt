package app.coroutines

import kotlin.coroutines.Continuation

// The suspend transform of a c2.q_2 (a merged library lambda, under its short name; kind 3).
class h(private val state: c2.q_2, completion: Continuation<Unit>?, private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? = state.transform(value)
}
