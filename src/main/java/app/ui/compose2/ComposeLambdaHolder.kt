package app.ui.compose2

import app.compose.composableAs
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Composable lambda shared by several screens. [kind] selects the body and
 * [captured] holds the value the body closes over.
 *
 * Variants:
 *   0 :  selectedRecord1 : String  — read-only text card of the landscape detail layout
 *   1 :  title : String  — read-only text card of the portrait detail layout
 *   2 :  actionState : MutableState  — top app bar action of the results screen
 */
class ComposeLambdaHolder(val captured: Any, val kind: Int) : (Any?, Composer, Int) -> Unit {
    // A class cannot implement a composable function type (the compiler leaves out its erased invoke), so the
    // composable body runs through the compiled form.
    override fun invoke(p1: Any?, composer: Composer, changed: Int) = composer.invokeComposable { content(p1) }

    @Composable
    private fun content(p1: Any?) {
        // Any kind other than 0 or 1 takes the last branch, so captured must then be a
        // MutableState. The argument p1 is never read.
        when (kind) {
            0 -> {
                // Throws ClassCastException when captured is not a String.
                val selectedRecord1 = captured as String
                // Takes colour and size from the theme style but overrides the size to 26sp.
                val emptyLabel = MaterialTheme.typography.bodyLarge.copy(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 26.sp,
                )
                // The field is read-only, so edits are ignored
                val scaledValue = remember { { _: String -> } }
                BasicTextField(
                    value = selectedRecord1,
                    onValueChange = scaledValue,
                    modifier = Modifier.fillMaxSize().padding(16.dp),
                    readOnly = true,
                    textStyle = emptyLabel,
                    singleLine = false,
                    decorationBox = composableAs(DetailScreenLambdas.detailListLambda),
                )
                return Unit
            }
            1 -> {
                val title1 = captured as String
                val titleStyle = MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 24.sp,
                )
                // The field is read-only, so edits are ignored
                val scaledValue = remember { { _: String -> } }
                BasicTextField(
                    value = title1,
                    onValueChange = scaledValue,
                    modifier = Modifier.fillMaxSize().padding(16.dp),
                    readOnly = true,
                    textStyle = titleStyle,
                    singleLine = false,
                    decorationBox = composableAs(DetailScreenLambdas.detailEmptyLambda),
                )
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val actionState = captured as MutableState<Boolean>
                // Without keys, remember keeps the lambda built on first composition across
                // recompositions, so IconButton receives the same onClick instance each time.
                val onClick = remember { { actionState.value = true } }
                IconButton(
                    onClick = onClick,
                    content = composableAs(ResultsScreenLambdas.resultsHeaderLambda),
                )
                return Unit
            }
        }
    }
}
