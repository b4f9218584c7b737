// Tests of app.textfield2's BasicTextField: typing reports the text, a selection move does not.
package app.textfield2

import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.*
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
            BasicTextField(text, { text = it; reported += it }, Modifier.testTag("f"), readOnly = false, textStyle = TextStyle.Default) { it() }
        }
        rule.onNodeWithTag("f").performTextInput("ab")
        rule.onNodeWithTag("f").performTextInputSelection(TextRange(0))
        rule.waitForIdle()
        assertEquals(listOf("ab"), reported)
    }
}
