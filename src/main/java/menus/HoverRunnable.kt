package menus

import android.view.MenuItem
import app.ui.TaggedHolder

// appcompat's CascadingMenuPopup submenu-hover action: closes the menu cascading from the hovered one and opens
// the hovered item's submenu.
class HoverRunnable(
    listener: TaggedHolder,
    private val next: MenuInfo?,
    private val item: MenuItem?,
    private val menu: MenuImpl?
) : Runnable {
    override fun run() {
        next?.menu?.close(false)
        if (item != null && item.isEnabled) {
            menu?.performItemAction(item, 4)
        }
    }
}
