/*
 * Builds the app's UI from one SearchViewModel, either the one passed in or the one viewModel()
 * supplies, plus a remembered nav controller and an AppNavigator over it. All three routes share
 * that view model, so a search typed on the first screen is what the results and detail screens
 * show.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.compose.invokeComposable
import app.function.ItemCallback
import app.navigation.AppNavigator
import app.search.SearchViewModel
import app.ui.compose.ActionCallback
import app.ui.compose2.MusicCards
import app.ui.compose2.MusicRow
import app.ui.compose2.SearchComponents
import com.example.lddc.model.Music

// The app's content: the one SearchViewModel and the NavHost with the search, results and detail screens.
object AppContent {
    /** [viewModel] null takes the activity's SearchViewModel. */
    @JvmStatic
    fun Content(viewModel: SearchViewModel?, composer: Composer, changed: Int) {
        composer.invokeComposable {
            val vm = viewModel ?: viewModel<SearchViewModel>()
            val controller = rememberNavController()
            // Keyed on the controller, so a navigator is made once per controller rather than on
            // each recomposition.
            val navigator = remember(controller) { AppNavigator(controller) }
            NavHost(controller, startDestination = "search") {
                composable("search") { SearchComponents.SearchScreen(vm, ActionCallback(navigator, 1), currentComposer, 0) }
                composable("results") {
                    // Selecting comes before navigating: select sets the song, clears the lyrics
                    // and starts their fetch, so the detail screen opens on the chosen song with
                    // lyrics still empty until they arrive.
                    val onItemClick = ItemCallback { vm.select(it as Music); AppNavigator.navigate(navigator, "detail") }
                    MusicRow.ResultsScreen(vm, ActionCallback(navigator, 0), onItemClick, currentComposer, 0)
                }
                composable("detail") { MusicCards.DetailScreen(vm, ActionCallback(navigator, 0), currentComposer, 0) }
            }
        }
    }
}
