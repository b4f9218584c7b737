package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs a composable from compiled-form code that holds the Composer itself (the shrunk callers' call forms).
 *
 * Invokes [content] in this composer's current group, as the compiler would with the caller's composer; only the force
 * bit of [changed] applies to it.
 */
@Suppress("UNCHECKED_CAST")
fun <R> Composer.invokeComposable(changed: Int = 0, content: @Composable () -> R): R =
    (content as (Composer, Int) -> R)(this, changed and 0b1)

/**
 * A compiled-form composable's body: a restart group keyed [key] around [content], which the shrunk restart lambda
 * [restart] (a Function2 of the Composer and the changed flags) redraws when it is invalidated.
 */
@Suppress("UNCHECKED_CAST")
fun Composer.restartableGroup(key: Int, restart: Function2<*, *, *>, content: @Composable () -> Unit) {
    val composer = startRestartGroup(key)
    composer.invokeComposable(content = content)
    composer.endRestartGroup()?.updateScope(restart as (Composer, Int) -> Unit)
}

/**
 * A ComposableLambda as the composable function type the call needs. It is a Function2, Function3, ... at once, and a
 * checked cast to a function type takes the first of those as its arity, so the cast is left to the call's checkcast.
 */
@Suppress("UNCHECKED_CAST")
fun <T> composableAs(lambda: Any): T = lambda as T
