package widget

import menus.MenuImpl
import menus.PresenterCallback

// appcompat's ActionMenuPresenter: the menu it presents and the callback it reports to.
class MenuPresenterImpl(val menu: MenuImpl?) {
    var callback: PresenterCallback? = null
}
