package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.compose.invokeComposable

// material3 Surface (the non-clickable one) in the compiled form its callers were shrunk to.
object SurfaceCalls {
    /**
     * Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content); the border (parameter
     * 6) was removed as always defaulted. A set bit of [default] takes that parameter's default.
     */
    @JvmStatic
    fun Surface(modifier: Modifier?, shape: Shape?, color: Any, contentColor: Any, tonalElevation: Float, shadowElevation: Float,
                content: (Composer, Int) -> Any?, composer: Composer, changed: Int, default: Int) {
        fun given(bit: Int) = default and (1 shl bit) == 0
                  composer.invokeComposable {
            val surfaceColor = if (given(2)) color as Color else MaterialTheme.colorScheme.surface
            Surface(
                if (given(0) && modifier != null) modifier else Modifier,
                if (given(1) && shape != null) shape else RectangleShape,
                surfaceColor,
                if (given(3)) contentColor as Color else contentColorFor(surfaceColor),
                Dp(if (given(4)) tonalElevation else 0f),
                Dp(if (given(5)) shadowElevation else 0f),
                content = @Suppress("UNCHECKED_CAST") (content as @Composable () -> Unit),
            )
        }
    }
}
