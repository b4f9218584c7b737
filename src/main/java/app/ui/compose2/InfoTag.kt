package app.ui.compose2

import androidx.compose.runtime.Composer
import app.compose.restartableGroup
import app.ui.compose.ComposableCallback
import ui.LyricsBadge

// The detail's badges in compiled form: InfoTag.render draws one, TextParts.text is its restart's name for it.
object InfoTag {
    @JvmStatic
    fun render(composer: Composer, changed: Int, text: String) =
        composer.restartableGroup(-1262183541, ComposableCallback(text, changed, 1)) { LyricsBadge(text) }
}

object TextParts {
    @JvmStatic
    fun text(composer: Composer, changed: Int, text: String) = InfoTag.render(composer, changed, text)
}
