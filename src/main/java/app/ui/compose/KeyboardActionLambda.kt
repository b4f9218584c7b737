package app.ui.compose

import androidx.compose.ui.platform.SoftwareKeyboardController

// The search field's keyboard action (ImeAction.Search): hides the keyboard and searches.
class KeyboardActionLambda(
    private val kind: Int,
    private val controller: SoftwareKeyboardController?,
    private val onSearch: () -> Unit,
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        controller?.hide()
        onSearch()
    }
}
