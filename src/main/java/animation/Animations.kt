package animation

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec

// Compose animation-core's vectors and float specs under the names the shrinker gave them, with the internal pieces they join.
typealias AnimVector = AnimationVector

typealias FloatSpec = FloatAnimationSpec

typealias SpringFloatSpec = FloatSpringSpec

/** One float spec for each dimension of a vector (animation-core's internal Animations). */
interface AnimationSet {
    operator fun get(index: Int): FloatSpec
}

/** An animation over vectors (animation-core's VectorizedAnimationSpec, with isInfinite as a function). */
interface VectorSpec {
    fun isInfinite(): Boolean

    fun getDurationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long

    fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector

    fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector

    fun getEndVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector
}

/**
 * One segment of an arc spline (animation-core's internal ArcSpline.Arc): from (x1, y1) at time1 to (x2, y2) at
 * time2, along the curve that mode names (1 starting vertically, 2 horizontally, 3 a straight line, 4 and 5 an
 * arc bending up or down).
 */
class Arc(
    val mode: Int,
    val time1: Float,
    val time2: Float,
    val x1: Float,
    val y1: Float,
    val x2: Float,
    val y2: Float
)
