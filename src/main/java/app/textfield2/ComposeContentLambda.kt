/*
 * Holds the arguments of one of five composable calls and replays that call when invoked as a
 * (Composer, Int) lambda, chosen by kind: 0 TestTagedText, 1 AlignedPopup, 2 TransitionContent, 3
 * EntryContentProvider, and any other value SaveableStateProvider on a holder. The Suppress
 * annotation gives access to the runtime's internal updateChangedFlags.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.textfield2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import animation.ContentTransition
import animation.TransitionContent
import navigation.BackStackEntry
import navigationcontent.EntryContentProvider
import selection.AlignedPopup
import selection.ContentStateHolder
import selection.TextFieldValueHolder
import stateholder.SaveableStateHolderWrapper

// Merged restart lambdas that re-invoke a composable with updated change flags.
class ComposeContentLambda private constructor(
    private val kind: Int,
    private val arg0: Any?,
    private val arg1: Any?,
    private val content: Function<*>,
    private val flags: Int
) : Function2<Any?, Any?, Any> {

    /**
     * Generic form with kind passed last; kind decides how arg0 and arg1 are cast in invoke, so
     * their types must match that kind's branch.
     */
    constructor(arg0: Any?, arg1: Any?, content: Function2<*, *, *>, flags: Int, kind: Int)
        : this(kind, arg0, arg1, content, flags)

    /**
     * Always kind 2; the modifier is stored in arg0 and the transition in arg1, the order in which
     * the kind 2 branch casts them back.
     */
    constructor(transition: ContentTransition, modifier: Modifier, content: Function3<*, *, *, *>, flags: Int)
        : this(2, modifier, transition, content, flags)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val int = (p2 as Number).toInt()
        // Every branch ORs bit 0 into the stored flags before updateChangedFlags, so flags 0b110
        // becomes 0b111.
        when (kind) {
            0 -> TestTagedText(
                arg0 as Modifier,
                arg1 as TextFieldValueHolder,
                content as Function2<Composer, Int, Unit>,
                composer,
                updateChangedFlags(flags or 0b1)
            )
            1 -> AlignedPopup(
                arg0 as ContentStateHolder,
                arg1 as Alignment,
                content as Function2<Composer, Int, Unit>,
                composer,
                updateChangedFlags(flags or 0b1)
            )
            2 -> TransitionContent(
                arg1 as ContentTransition,
                arg0 as Modifier,
                content as Function3<Any?, Composer, Int, Unit>,
                composer,
                updateChangedFlags(flags or 0b1)
            )
            3 -> EntryContentProvider(
                arg0 as BackStackEntry,
                arg1 as SaveableStateHolder,
                content as Function2<Composer, Int, Unit>,
                composer,
                updateChangedFlags(flags or 0b1)
            )
            else -> {
                // Fallback for any kind outside 0 to 3; arg1 is the key handed to
                // SaveableStateProvider.
                val holder = arg0 as SaveableStateHolderWrapper
                val changedFlags = updateChangedFlags(flags or 0b1)
                holder.SaveableStateProvider(
                    arg1 as Any,
                    content as Function2<Composer, Int, Unit>,
                    composer,
                    changedFlags
                )
            }
        }
        // Function2 must return a value, so Unit is returned after the composable call.
        return Unit
    }
}
