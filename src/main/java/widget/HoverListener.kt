// appcompat's MenuItemHoverListener.
package widget

import android.view.MenuItem
import menus.MenuEntry
import menus.MenuImpl

interface HoverListener {
    fun onItemHoverEnter(menu: MenuImpl?, item: MenuEntry?)

    fun onItemHoverExit(menu: MenuImpl?, item: MenuItem?)
}
