package stateholder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import app.compose.invokeComposable

// A saveable state holder (runtime-saveable) whose provider is called in compiled form.
class SaveableStateHolderWrapper(val holder: SaveableStateHolder) {
    /** Gives [content] the saved state kept under [key]. */
    @Suppress("FunctionName", "UNCHECKED_CAST")
    fun SaveableStateProvider(key: Any, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) =
        composer.invokeComposable(changed) { holder.SaveableStateProvider(key, content as @Composable () -> Unit) }
}
