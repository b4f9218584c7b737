package app.overscroll

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * The clip shapes of OverscrollDefaults: the bounds grown by the edge radius across the scroll axis, so the effects show.
 *
 * For horizontal scrolling: the bounds grown up and down.
 */
class LeadingClipShape : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val grow = with(density) { Dp(OverscrollDefaults.edgeRadius).roundToPx().toFloat() }
        return Outline.Rectangle(Rect(0f, -grow, size.width, size.height + grow))
    }
}

/** For vertical scrolling: the bounds grown left and right. */
class StateSectionContent : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val grow = with(density) { Dp(OverscrollDefaults.edgeRadius).roundToPx().toFloat() }
        return Outline.Rectangle(Rect(-grow, 0f, size.width + grow, size.height))
    }
}
