// appcompat's MenuPresenter.Callback.
package menus

interface PresenterCallback {
    fun onCloseMenu(menu: MenuImpl?, allMenusAreClosing: Boolean)

    /** True when the callback handled the submenu. */
    fun onOpenSubMenu(menu: MenuImpl?): Boolean
}
