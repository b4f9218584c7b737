// appcompat's ActionMenuPresenter: the menu it presents and the callback it reports to.
package widget

import menus.MenuImpl
import menus.PresenterCallback

class MenuPresenterImpl(val menu: MenuImpl?) {
    var callback: PresenterCallback? = null
}
