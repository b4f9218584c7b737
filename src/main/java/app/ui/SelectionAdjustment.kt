package app.ui

import androidx.compose.ui.text.TextRange

// foundation's SelectionAdjustment (internal): widens a raw selection, to whole words for example.
fun interface SelectionAdjustment {
    fun adjust(text: String, selection: TextRange): TextRange
}
