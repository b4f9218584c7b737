package emojitext

import android.widget.TextView

// emoji2's EmojiTextViewHelper: the text view whose emoji it looks after.
class TextViewHelper(val textView: TextView)
