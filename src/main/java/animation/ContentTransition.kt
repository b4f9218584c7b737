/*
 * Names a Transition over any content state as ContentTransition, and crossfades between that
 * transition's states by running Crossfade inside a composer the caller already holds.
 */
package animation

import androidx.compose.animation.Crossfade
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable

// A transition between contents (compose animation's Transition) and its crossfade in compiled form.
typealias ContentTransition = Transition<Any?>

/**
 * Crossfade on a Transition is opt-in API, hence the annotation. The cast turns the three-argument
 * content into a composable that takes the state, and invokeComposable passes on only the force
 * bit of changed.
 */
@OptIn(ExperimentalAnimationApi::class)
@Suppress("UNCHECKED_CAST")
fun TransitionContent(transition: ContentTransition, modifier: Modifier, content: Function3<Any?, Composer, Int, Unit>, composer: Composer, changed: Int) =
    composer.invokeComposable(changed) { transition.Crossfade(modifier, content = content as @Composable (Any?) -> Unit) }
