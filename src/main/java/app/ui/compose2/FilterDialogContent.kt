/*
 * Renders one of two Compose layouts over a shared MutableState<SearchFilters>, chosen once by the
 * constructor's kind. The button path hands clicks to a remembered SetFlagAction. The field path
 * shows three outlined text fields that take their text from the current filters and send edits
 * through remembered SearchFilterUpdater instances, so each edit flows back into the same state
 * and the fields recompose with it.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonCalls
import androidx.compose.material3.OutlinedTextFieldCalls
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.lddc.model.SearchFilters

// kind 0: button content of the detail screen; otherwise the song, artist and album filter fields
class FilterDialogContent(
    private val filterState: MutableState<SearchFilters>,
    private val kind: Int
) {
    @Composable
    fun Content() {
        if (kind == 0) {
            // remember keeps one SetFlagAction for this composition slot, so recomposition does
            // not build a new click handler each time.
            ButtonCalls.TextButton(
                remember { SetFlagAction(filterState, 0) },
                null, false, null, null, null,
                DetailScreenLambdas.detailFooterLambda,
                currentComposer, 805306374
            )
        } else {
            Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                // The updaters get indexes 0, 1 and 2 in the order song name, artist, album. Each
                // field reads filterState.value directly, so a change to any filter recomposes all
                // three.
                OutlinedTextFieldCalls.OutlinedTextField(
                    filterState.value.songName,
                    remember { SearchFilterUpdater(filterState, 0) },
                    Modifier.fillMaxWidth(),
                    false, null, ResultsScreenLambdas.resultsFooterLambda, null, null, null, null, null, true,
                    0, 0, null, null, currentComposer, 1573296, 12582912, 0, 8257464
                )

                // The 12 dp spacers separate the fields, and the column's 8 dp vertical padding
                // spaces the whole group.
                Spacer(modifier = Modifier.height(12.dp))

                OutlinedTextFieldCalls.OutlinedTextField(
                    filterState.value.artist,
                    remember { SearchFilterUpdater(filterState, 1) },
                    Modifier.fillMaxWidth(),
                    false, null, ResultsScreenLambdas.resultsListLambda, null, null, null, null, null, true,
                    0, 0, null, null, currentComposer, 1573296, 12582912, 0, 8257464
                )

                Spacer(modifier = Modifier.height(12.dp))

                OutlinedTextFieldCalls.OutlinedTextField(
                    filterState.value.album,
                    remember { SearchFilterUpdater(filterState, 2) },
                    Modifier.fillMaxWidth(),
                    false, null, ResultsScreenLambdas.resultsActionLambda, null, null, null, null, null, true,
                    0, 0, null, null, currentComposer, 1573296, 12582912, 0, 8257464
                )
            }
        }
    }
}
