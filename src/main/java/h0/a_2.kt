package h0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

// The AutoMirrored.Filled.ArrowBack icon, built once like the app's other icons, under the name the shrinker gave it.
object a_2 {
    private var arrowBack: ImageVector? = null

    @JvmStatic
    fun a(): ImageVector = arrowBack ?: ImageVector.Builder("AutoMirrored.Filled.ArrowBack", 24.dp, 24.dp, 24f, 24f, autoMirror = true)
        .path(fill = SolidColor(Color.Black)) {
            // The shaft from x 20 to 7.83 at y 11..13, and the head's two strokes meeting at (4, 12).
            moveTo(20f, 11f)
            horizontalLineTo(7.83f)
            lineToRelative(5.59f, -5.59f)
            lineTo(12f, 4f)
            lineToRelative(-8f, 8f)
            lineToRelative(8f, 8f)
            lineToRelative(1.41f, -1.41f)
            lineTo(7.83f, 13f)
            horizontalLineTo(20f)
            verticalLineToRelative(-2f)
            close()
        }.build().also { arrowBack = it }
}
