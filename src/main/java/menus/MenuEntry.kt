// Android's MenuItem, under the name the shrinker gave it.
package menus

typealias MenuEntry = android.view.MenuItem
