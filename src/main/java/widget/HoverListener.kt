/*
 * Callbacks for a pointer entering and leaving a menu item.
 */
package widget

import android.view.MenuItem
import menus.MenuImpl

// appcompat's MenuItemHoverListener.
interface HoverListener {
    fun onItemHoverEnter(menu: MenuImpl?, item: MenuItem?)

    fun onItemHoverExit(menu: MenuImpl?, item: MenuItem?)
}
