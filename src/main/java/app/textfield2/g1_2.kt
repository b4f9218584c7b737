package app.textfield2

import androidx.compose.foundation.text.KeyboardActions

/**
 * foundation's KeyboardActions constructor in the compiled form its caller was shrunk to.
 *
 * The caller's [default] mask (47) gives only onSearch.
 */
fun g1_2(onSearch: (Any?) -> Unit, default: Int) = KeyboardActions(onSearch = onSearch)
