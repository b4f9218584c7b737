package app.compose

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** A context of [element] added to [left], the inner part (kotlin's CombinedContext). */
class CombinedContext(private val element: CoroutineContext.Element, private val left: CoroutineContext) : CoroutineContext {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = element[key] ?: left[key]

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (element[key] != null) return left
        val rest = left.minusKey(key)
        return when {
            rest === left -> this
            rest === EmptyCoroutineContext -> element
            else -> CombinedContext(element, rest)
        }
    }

    /** Each of [context]'s elements added in turn: one with a key already here replaces it; the interceptor stays outermost. */
    @Suppress("UNCHECKED_CAST")
    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else context.fold(this, ComposableLambdas(1) as (CoroutineContext, CoroutineContext.Element) -> CoroutineContext)

    @Suppress("UNCHECKED_CAST")
    override fun toString(): String = "[" + fold("", ComposableLambdas(0) as (String, CoroutineContext.Element) -> String) + "]"
}
