package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.compose.invokeComposable

// material3 Text(String, ...) in the compiled form its callers were shrunk to.
object TextCalls {
    /**
     * Text(text, modifier, color, fontSize, fontWeight, letterSpacing, lineHeight, overflow, softWrap, maxLines,
     * minLines, style). [default] has one bit for each of the real Text's 17 parameters: a set bit takes that
     * parameter's default, whatever its slot holds (the shrinker left an Int 0 in most defaulted slots).
     */
    @JvmStatic
    fun Text(text: String, modifier: Modifier?, color: Any, fontSize: Any, fontWeight: FontWeight?, letterSpacing: Any,
             lineHeight: Any, overflow: Any, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
             composer: Composer, changed: Int, changed1: Int, default: Int) {
        fun given(bit: Int) = default and (1 shl bit) == 0
                  composer.invokeComposable<Unit> {
            Text(
                text,
                if (given(1) && modifier != null) modifier else Modifier,
                if (given(2)) color as Color else Color.Unspecified,
                fontSize = if (given(3)) fontSize as TextUnit else TextUnit.Unspecified,
                fontWeight = if (given(5)) fontWeight else null,
                letterSpacing = if (given(7)) letterSpacing as TextUnit else TextUnit.Unspecified,
                lineHeight = if (given(10)) lineHeight as TextUnit else TextUnit.Unspecified,
                overflow = if (given(11)) overflow as TextOverflow else TextOverflow.Clip,
                softWrap = !given(12) || softWrap,
                maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
                minLines = if (given(14)) minLines else 1,
                style = if (given(16) && style != null) style else LocalTextStyle.current,
            )
        }
    }
}
