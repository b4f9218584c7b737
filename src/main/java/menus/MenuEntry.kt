package menus

// Android's MenuItem, under the name the shrinker gave it.
typealias MenuEntry = android.view.MenuItem
