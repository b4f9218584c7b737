package editing

import android.widget.EditText
import emojitext.EmojiWatcher

// emoji2's EmojiEditTextHelper: an edit text whose typed emoji an EmojiWatcher processes.
class EditHelper(editText: EditText) {
    /** The EmojiWatcher that watches the edit text. */
    val textWatcher: Any? = EmojiWatcher(editText).also { editText.addTextChangedListener(it) }
}
