package navigationcontent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.compose.LocalOwnersProvider
import app.compose.invokeComposable
import navigation.BackStackEntry

// A back stack entry's content under its own lifecycle, view model store and saved state (navigation-compose), in compiled form.
@Suppress("UNCHECKED_CAST")
fun EntryContentProvider(entry: BackStackEntry, holder: SaveableStateHolder, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) =
    composer.invokeComposable(changed) { entry.LocalOwnersProvider(holder, content as @Composable () -> Unit) }
