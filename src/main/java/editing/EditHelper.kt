package editing

import emojitext.EmojiWatcher
import widget.EditField

// emoji2's EmojiEditTextHelper: an edit text whose typed emoji an EmojiWatcher processes.
class EditHelper(editText: EditField) {
    /** The EmojiWatcher that watches the edit text. */
    val textWatcher: Any? = EmojiWatcher(editText).also { editText.addTextChangedListener(it) }
}
