/*
 * Captures a TextFieldValueHolder and an enabled flag and replays the composable with the composer
 * taken from p1.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.textfield2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import selection.TextFieldValueHolder

// Re-invokes TextFieldEnabledContent with updated change flags.
class RecomposeLambda(
    private val kind: TextFieldValueHolder,
    private val enabled: Boolean,
    private val changedFlags: Int
) : Function2<Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val flags = (p2 as Number).toInt()
        // Bit 0 is ORed into the captured flags before updateChangedFlags, so 0b10 becomes 0b11.
        val changedFlags = updateChangedFlags(changedFlags or 0b1)
        TextFieldEnabledContent(kind, enabled, composer, changedFlags)
        return Unit
    }
}
