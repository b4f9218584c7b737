package navigation

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.NavViewModelStoreProvider

// Navigation pieces the merged lambdas name: entries, deep-link argument names, a navigator and its controller's state.
typealias BackStackEntry = NavBackStackEntry

typealias NavigationOptions = NavOptions

/** A deep link's argument names by where they stand in its pattern: path, query parameters, fragment. */
class DeepLinkPattern(val pathArgs: List<String>, val queryParamMap: Lazy<Map<String, ParamQuery>>, val fragmentArgs: Lazy<List<String>>)

class ParamQuery(val argumentNames: List<String>)

/** A navigator as its entries are mapped: it goes to a destination (by default the one asked for) for its controller. */
open class DestinationNavigator(private val controller: HostController) {
    open fun navigate(destination: NavDestination, args: Bundle?, options: NavigationOptions?): NavDestination? = destination

    fun navigatorState() = NavigatorHostState(controller)
}

class NavigatorHostState(val controller: HostController)

/** A navigation controller's state: what new entries are made with, and what a saved state restores. */
class HostController(val context: Context) {
    var viewModel: NavViewModelStoreProvider? = null
    var lifecycleState = Lifecycle.State.INITIALIZED
    val backStackStates = mutableMapOf<String, ArrayDeque<SavedEntryState>>()
    var navigatorStateToRestore: Bundle? = null
    var backStackToRestore: Array<Parcelable>? = null
    val backStackMap = mutableMapOf<Int, String?>()
    var deepLinkHandled = false

    fun hostLifecycleState() = lifecycleState
}

/** A saved back stack entry: its id, destination, arguments and saved state. */
class SavedEntryState(val id: String, val destinationId: Int, val args: Bundle?, val savedState: Bundle?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(destinationId)
        parcel.writeBundle(args)
        parcel.writeBundle(savedState)
    }

    companion object CREATOR : Parcelable.Creator<SavedEntryState> {
        override fun createFromParcel(parcel: Parcel) = SavedEntryState(
            parcel.readString()!!, parcel.readInt(), parcel.readBundle(SavedEntryState::class.java.classLoader),
            parcel.readBundle(SavedEntryState::class.java.classLoader),
        )

        override fun newArray(size: Int) = arrayOfNulls<SavedEntryState>(size)
    }
}
