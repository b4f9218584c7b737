package emojitext

import android.text.Editable
import android.text.method.KeyListener
import android.view.KeyEvent
import android.view.View
import androidx.emoji2.text.EmojiCompat

// emoji2's EmojiKeyListener: a key listener that deletes a whole emoji at once, then lets the wrapped one act.
class WrappedKeyListener(private val listener: KeyListener) : KeyListener by listener {
    override fun onKeyDown(view: View?, content: Editable, keyCode: Int, event: KeyEvent): Boolean =
        EmojiCompat.handleOnKeyDown(content, keyCode, event) || listener.onKeyDown(view, content, keyCode, event)
}
