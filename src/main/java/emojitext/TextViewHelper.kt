// emoji2's EmojiTextViewHelper: the text view whose emoji it looks after.
package emojitext

import widget.TextLabel

class TextViewHelper(val textView: TextLabel)
