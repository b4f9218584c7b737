/*
 * Checks that BasicTextField calls its value callback with the typed text and does not call it
 * again when only the selection moves.
 */
package app.textfield2

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextInputSelection
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BasicTextFieldKtTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun typingReportsTextAndSelectionMovesStaySilent() {
        val reported = mutableListOf<String>()
        rule.setContent {
            var text by remember { mutableStateOf("") }
            // The trailing decoration lambda just draws the inner field through it(). Without that
            // call there would be no editable node to type into.
            BasicTextField(text, { text = it; reported += it }, Modifier.testTag("f"), readOnly = false, textStyle = TextStyle.Default) { it() }
        }
        rule.onNodeWithTag("f").performTextInput("ab")
        // Moving the cursor to 0 changes only the selection, so reported must still hold just
        // "ab".
        rule.onNodeWithTag("f").performTextInputSelection(TextRange(0))
        // Waiting for idle lets recomposition and any pending callback finish before the list is
        // checked.
        rule.waitForIdle()
        assertEquals(listOf("ab"), reported)
    }
}
