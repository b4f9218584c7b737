package menus

// appcompat's MenuPresenter.Callback.
interface PresenterCallback {
    fun onCloseMenu(menu: MenuImpl?, allMenusAreClosing: Boolean)

    /** True when the callback handled the submenu. */
    fun onOpenSubMenu(menu: MenuImpl?): Boolean
}
