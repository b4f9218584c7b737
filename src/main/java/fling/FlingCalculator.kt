package fling

import android.view.ViewConfiguration
import androidx.compose.ui.unit.Density

/**
 * foundation's fling calculator (internal) and the platform's scroll friction it starts from.
 *
 * The fling physics for a screen density and friction.
 */
class FlingCalculator(val density: Density, val friction: Float)

object FlingDefaults {
    /** The platform's scroll friction. */
    val defaultValue: Float = ViewConfiguration.getScrollFriction()
}
