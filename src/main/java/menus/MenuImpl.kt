package menus

import android.view.MenuItem

/**
 * appcompat's MenuBuilder and SubMenuBuilder, with what the cascading popup's callbacks use.
 *
 * A menu of a cascading popup: it can close, and an item's action opens the item's submenu.
 */
open class MenuImpl {
    /** False once the menu has closed. */
    var isOpen = true

    private val subMenus = ArrayList<SubMenuImpl>()

    open fun getRootMenu(): MenuImpl = this

    fun close(allMenusAreClosing: Boolean) {
        isOpen = false
    }

    /** Opens the submenu of item; false when item has none. */
    fun performItemAction(item: MenuItem?, flags: Int): Boolean {
        val subMenu = subMenus.firstOrNull { it.item === item } ?: return false
        subMenu.isOpen = true
        return true
    }

    internal fun addSubMenu(subMenu: SubMenuImpl) {
        subMenus.add(subMenu)
    }
}

/** The menu that item of parentMenu opens; it stays closed until then. */
class SubMenuImpl(val parentMenu: MenuImpl, val item: MenuItem?) : MenuImpl() {
    init {
        isOpen = false
        parentMenu.addSubMenu(this)
    }

    override fun getRootMenu(): MenuImpl = parentMenu.getRootMenu()
}
