/*
 * Replays BasicText with nine captured values when invoked as a (Composer, Int) lambda; the
 * Suppress annotation exposes the internal updateChangedFlags.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.textfield2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

class TextFieldRecomposeLambda(
    private val text: String,
    private val modifier: Modifier,
    private val textStyle: TextStyle,
    private val singleLine: Int,
    private val enabled: Boolean,
    private val keyboardOptions: Int,
    private val keyboardActions: Int,
    private val placeholder: Int,
    private val flags: Int
) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val int = (p2 as Number).toInt()
        // The composer from p1 is inserted after keyboardActions, then placeholder with bit 0 set
        // goes through updateChangedFlags, and flags is passed last.
        BasicText(
            text, modifier, textStyle, singleLine, enabled,
            keyboardOptions, keyboardActions, composer,
            updateChangedFlags(placeholder or 0b1), flags
        )
        return Unit
    }
}
