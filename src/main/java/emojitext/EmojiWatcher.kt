package emojitext

import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import android.widget.EditText
import androidx.emoji2.text.EmojiCompat
import support.EmojiRegistry

// emoji2's EmojiTextWatcher: while enabled, turns the emoji typed into an edit text into EmojiSpans.
class EmojiWatcher(val editText: EditText) : TextWatcher {
    var enabled = true

    /** Made when text arrives before EmojiCompat has loaded; it processes the text once it has. */
    var initCallback: EmojiCompat.InitCallback? = null

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, after: Int) {
        if (editText.isInEditMode || !enabled || !EmojiCompat.isConfigured() || before > after || text !is Spannable) {
            return
        }
        when (EmojiCompat.get().loadState) {
            EmojiCompat.LOAD_STATE_SUCCEEDED -> EmojiCompat.get().process(text, start, start + after)
            EmojiCompat.LOAD_STATE_LOADING, EmojiCompat.LOAD_STATE_DEFAULT -> {
                val callback = initCallback ?: object : EmojiCompat.InitCallback() {
                    override fun onInitialized() = processText(editText, EmojiCompat.LOAD_STATE_SUCCEEDED)
                }
                initCallback = callback
                EmojiRegistry.get().register(callback)
            }
        }
    }

    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(text: Editable) {}

    companion object {
        /** Once EmojiCompat has loaded, processes all the text of an attached edit text, keeping its selection. */
        @JvmStatic
        fun processText(editText: EditText, loadState: Int) {
            if (loadState == EmojiCompat.LOAD_STATE_SUCCEEDED && editText.isAttachedToWindow) {
                val text = editText.editableText
                val start = Selection.getSelectionStart(text)
                val end = Selection.getSelectionEnd(text)
                EmojiCompat.get().process(text)
                if (start >= 0 && end >= 0) {
                    Selection.setSelection(text, start, end)
                }
            }
        }
    }
}
