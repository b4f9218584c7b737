package widget

import android.view.MenuItem
import menus.MenuEntry
import menus.MenuImpl

// appcompat's MenuItemHoverListener.
interface HoverListener {
    fun onItemHoverEnter(menu: MenuImpl?, item: MenuEntry?)

    fun onItemHoverExit(menu: MenuImpl?, item: MenuItem?)
}
