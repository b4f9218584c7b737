/*
 * Draws the search screen and submits a search. SearchScreen remembers an ImageSaver, reads the
 * keyboard controller, and keeps the typed query in saveable state seeded from the view model's
 * keyword. SearchBar draws the card that edits that query; typing changes only the local state.
 * The submit action combines saver, view model, keyboard, callback and query. submitSearch then
 * writes the keyword into the filters before it starts the search and calls onSearch.
 */
package app.ui.compose2

import app.compose.composableAs
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import app.compose.restartableGroup
import app.function.FactoryBlock
import app.function.ItemCallback
import app.search.SearchViewModel
import util.ImageSaver

// The search screen in compiled form: the 'L' logo card over the search card; submitting goes to the results.
@Suppress("UNCHECKED_CAST")
object SearchComponents {
    @JvmStatic
    fun SearchScreen(vm: SearchViewModel, onSearch: FactoryBlock, composer: Composer, changed: Int) =
        composer.restartableGroup(-1144851447, RecomposeWrapper(vm, onSearch, changed, 1)) {
            val context = LocalContext.current
            val saver = remember { ImageSaver(context) }
            val keyboard = LocalSoftwareKeyboardController.current
            // rememberSaveable keeps the typed text across configuration changes; vm.filters is
            // read only for the first value.
            val query = rememberSaveable { mutableStateOf(vm.filters.value.keyword) }
            Column(
                Modifier.fillMaxSize().padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Card(
                    Modifier.size(120.dp),
                    shape = RoundedCornerShape(32.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primary),
                    content = composableAs(FilterLambdas.filterSheetLambda),
                )
                Spacer(Modifier.height(32.dp))
                // Typing updates only this local state; vm.filters keeps its old keyword until a
                // search is submitted.
                val onQueryChange = ItemCallback { query.value = it as String }
                // FilterSheetAction kind 0 over saver, vm, keyboard, onSearch and query is the
                // submit action the card receives.
                SearchBar(query.value, onQueryChange, FilterSheetAction(saver, vm, keyboard, onSearch, query, 0),
                    Modifier.fillMaxWidth(), currentComposer, 0)
            }
        }

    /** The search card: its content is CardContentLambda's search section. */
    @JvmStatic
    fun SearchBar(query: String, onQueryChange: ItemCallback, onSearch: FactoryBlock, modifier: Modifier, composer: Composer, changed: Int) =
        composer.restartableGroup(1414520150, ScreenRecompose(query, onQueryChange, onSearch, modifier, changed)) {
            // The card has 16dp corners and 4dp elevation; its content gets the current keyboard
            // controller along with the query and both callbacks.
            Card(
                modifier,
                shape = RoundedCornerShape(16.dp),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
                content = CardContentLambda(LocalSoftwareKeyboardController.current, onSearch as () -> Unit, query,
                    onQueryChange as (String) -> Unit) as @Composable ColumnScope.() -> Unit,
            )
        }

    /** Hides the keyboard, stores the keyword in the view model's filters, searches and goes on with [onSearch]. */
    @JvmStatic
    fun submitSearch(saver: ImageSaver, vm: SearchViewModel, keyboard: SoftwareKeyboardController?, onSearch: () -> Unit, query: State<String>) {
        // The keyboard controller can be null, in which case there is no keyboard to hide.
        keyboard?.hide()
        // copy changes only the keyword, so the other filter fields stay as they were.
        vm.filters.value = vm.filters.value.copy(keyword = query.value)
        // The filters are written first, so vm.search runs with the submitted keyword already
        // stored.
        vm.search()
        // onSearch runs last, after the search has been started.
        onSearch()
    }
}
