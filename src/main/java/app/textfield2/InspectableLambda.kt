/*
 * Builds a Function1 for one of three uses chosen by kind: kinds 0 and 1 fill an InspectorInfo
 * with a name and properties, and kind 2 is a disposable effect body. The enabled flag has its own
 * field and is read by all three, while first and second carry the other arguments.
 */
package app.textfield2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.platform.InspectorInfo
import navigation.BackStackEntry
import navigationhost.EntryObserver

// Merged lambdas: inspector info for textFieldScrollable and clickable, and a
// disposable effect that registers an observer on a back stack entry.
class InspectableLambda private constructor(
    private val kind: Int,
    private val enabled: Boolean,
    private val first: Any?,
    private val second: Any?,
) : Function1<Any, Any> {

    constructor(scrollerPosition: TextFieldScrollerPosition, interactionSource: MutableInteractionSource?, enabled: Boolean) : this(0, enabled, scrollerPosition, interactionSource)

    constructor(enabled: Boolean, onClickLabel: String?, onClick: () -> Unit) : this(1, enabled, onClickLabel, onClick)

    /**
     * The entry goes in first and the list in second, reversed from the parameter order, matching
     * the casts in the else branch.
     */
    constructor(list: List<*>, entry: BackStackEntry, enabled: Boolean) : this(2, enabled, entry, list)

    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> {
                val info = p1 as InspectorInfo
                info.name = "textFieldScrollable"
                info.properties["scrollerPosition"] = first as TextFieldScrollerPosition
                info.properties["interactionSource"] = second as MutableInteractionSource?
                info.properties["enabled"] = enabled
                Unit
            }
            1 -> {
                val info = p1 as InspectorInfo
                info.name = "clickable"
                info.properties["enabled"] = enabled
                info.properties["onClickLabel"] = first as String?
                info.properties["role"] = null
                info.properties["onClick"] = second as Function0<*>
                Unit
            }
            else -> {
                val scope = p1 as DisposableEffectScope
                val list = second as List<*>
                val entry = first as BackStackEntry
                // The observer is added to the entry's lifecycle, and an EffectDisposer of kind 5
                // holding the same entry and observer is returned as the effect result.
                val observer = EntryObserver(list, entry, enabled)
                entry.lifecycle.addObserver(observer)
                EffectDisposer(5, entry, observer)
            }
        }
    }
}
