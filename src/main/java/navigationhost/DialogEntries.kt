package navigationhost

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavigatorState
import navigation.BackStackEntry

/**
 * The dialog host's pieces (navigation-compose DialogHost): a navigator's state, and the observer that keeps shown dialogs listed.
 *
 * A dialog navigator's state: its back stack and the transitions it completes.
 */
class DialogEntryNavigator(val state: NavigatorState)

/** Lists [entry] in [list] while it is started (always while inspecting), and unlists it once it stops. */
class EntryObserver(list: List<*>, private val entry: BackStackEntry, private val inspecting: Boolean) : LifecycleEventObserver {
    @Suppress("UNCHECKED_CAST")
    private val list = list as MutableList<BackStackEntry>

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (inspecting && !list.contains(entry)) list.add(entry)
        if (event == Lifecycle.Event.ON_START && !list.contains(entry)) list.add(entry)
        if (event == Lifecycle.Event.ON_STOP) list.remove(entry)
    }
}
