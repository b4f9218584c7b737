/*
 * Builds navigation back stack entries for callers that hold only an Android Context, wrapping it
 * in a NavContext before handing everything to NavBackStackEntry.create.
 */
package naventry

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavViewModelStoreProvider
import androidx.navigation.internal.NavContext

// Makes back stack entries (navigation's NavBackStackEntry.create) from a plain context.
object EntryFactory {
    /**
     * arguments and viewModel may be null and are passed through as given.
     */
    fun create(context: Context, destination: NavDestination, arguments: Bundle?, hostLifecycleState: Lifecycle.State, viewModel: NavViewModelStoreProvider?) =
        NavBackStackEntry.create(NavContext(context), destination, arguments, hostLifecycleState, viewModel)
}
