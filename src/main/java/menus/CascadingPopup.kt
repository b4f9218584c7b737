package menus

import android.os.Handler
import android.os.Looper

// appcompat's CascadingMenuPopup: the menus it shows, one cascading from the other, and its hover handler.
class CascadingPopup {
    val handler = Handler(Looper.getMainLooper())

    /** The MenuInfos of the menus shown, the root first. */
    val showingMenus = ArrayList<MenuInfo>()
}

/** One menu that the popup shows. */
class MenuInfo(val menu: MenuImpl?)
