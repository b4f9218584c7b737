package emojitext

import widget.TextLabel

// emoji2's EmojiTextViewHelper: the text view whose emoji it looks after.
class TextViewHelper(val textView: TextLabel)
