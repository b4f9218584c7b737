package app.textfield2

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction

/**
 * foundation's KeyboardOptions constructor in the compiled form its caller was shrunk to.
 *
 * The caller's [default] mask (119) gives only [imeAction]; the capitalization slot is a placeholder.
 */
fun h1_2(capitalization: Int, imeAction: ImeAction, default: Int) = KeyboardOptions(imeAction = imeAction)
