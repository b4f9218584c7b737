/*
 * Wraps material3's TopAppBar for Java callers, who pass nullable arguments plus a default mask,
 * and runs it inside the given composer. An optional argument falls back to TopAppBar's own
 * default when its mask bit is set or, for the nullable ones, when it is null. The title,
 * navigation icon and colours always pass straight through.
 */
package theme

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.compose.composableAs
import app.compose.invokeComposable

// material3 TopAppBar (without a scroll behaviour) in the compiled form the Java screen code uses.
@OptIn(ExperimentalMaterial3Api::class)
object TopBars {
    /**
     * TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors); a set bit of
     * [default] takes that parameter's default.
     */
    @JvmStatic
    fun TopBar(title: (Composer, Int) -> Any?, modifier: Modifier?, navigationIcon: (Composer, Int) -> Any?,
               actions: ((RowScope, Composer, Int) -> Any?)?, expandedHeight: Float, windowInsets: WindowInsets?,
               colors: TopAppBarColors, composer: Composer, changed: Int, default: Int) {
        // Bit n of default stands for parameter n, with the title as bit 0; for example, default =
        // 0x10 sets bit 4 and swaps expandedHeight for TopAppBarExpandedHeight.
        fun given(bit: Int) = default and (1 shl bit) == 0
        composer.invokeComposable {
            // The changed argument goes unused here.
            TopAppBar(
                composableAs(title),
                if (given(1) && modifier != null) modifier else Modifier,
                composableAs(navigationIcon),
                if (given(3) && actions != null) composableAs(actions) else ({}),
                if (given(4)) Dp(expandedHeight) else TopAppBarDefaults.TopAppBarExpandedHeight,
                if (given(5) && windowInsets != null) windowInsets else TopAppBarDefaults.windowInsets,
                colors,
            )
        }
    }
}
