package editing

import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.TextFieldValue

// Applies IME edit commands to a field's edit buffer (ui-text's EditProcessor).
class CommandApplier(val processor: EditProcessor, private val onValueChange: (TextFieldValue) -> Unit) {
    fun applyCommand(command: EditCommand) = onValueChange(processor.apply(listOf(command)))
}
