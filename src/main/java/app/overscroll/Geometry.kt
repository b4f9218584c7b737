/*
 * Unpacks and repacks the Size and Offset value classes, which Compose stores as one packed Long,
 * so Java callers can read width, height, x and y, swap a DrawContext's size, and turn dp into
 * pixels through a Density.
 */
@file:JvmName("Geometry")

package app.overscroll

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

// Java-callable forms of the Compose geometry members the overscroll classes read (their JVM names carry hyphens).
fun size(scope: DrawScope): Long = scope.size.packedValue

fun size(context: DrawContext): Long = context.size.packedValue

fun setSize(context: DrawContext, size: Long) {
    context.size = Size(size)
}

fun isEmpty(size: Long): Boolean = Size(size).isEmpty()

fun width(size: Long): Float = Size(size).width

fun height(size: Long): Float = Size(size).height

fun x(offset: Long): Float = Offset(offset).x

fun y(offset: Long): Float = Offset(offset).y

/**
 * The float is wrapped as Dp so the density's own scale applies; the pixel result stays unrounded,
 * and callers round it where they need whole pixels.
 */
fun toPx(density: Density, dp: Float): Float = with(density) { Dp(dp).toPx() }
