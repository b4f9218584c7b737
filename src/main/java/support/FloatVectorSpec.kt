/*
 * Animates a vector by splitting it into float components, running component i through the i-th
 * float spec of the AnimationSet, and rebuilding a vector of the same length. Each public method
 * unpacks the initial value, target and velocity with toFloats and indexes all three by the
 * initial value's length, so the target and velocity need at least as many components. Duration
 * takes the maximum over components, while value, velocity and end velocity go through
 * perDimension.
 */
package support

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector3D
import androidx.compose.animation.core.AnimationVector4D
import animation.AnimVector
import animation.AnimationSet

// animation-core's VectorizedFloatAnimationSpec over an AnimationSet: each vector dimension runs its own float spec.
class FloatVectorSpec(private val anims: AnimationSet) {

    /** The longest of the dimensions' durations. */
    fun getDurationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long {
        val from = initialValue.toFloats()
        val to = targetValue.toFloats()
        val velocity = initialVelocity.toFloats()
        // Component durations of 300 ms and 500 ms give 500 ms, so the vector finishes only when
        // its slowest component does.
        return from.indices.maxOf { anims[it].getDurationNanos(from[it], to[it], velocity[it]) }
    }

    fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector = perDimension(initialValue, targetValue, initialVelocity) { i, from, to, velocity ->
        anims[i].getValueFromNanos(playTimeNanos, from, to, velocity)
    }

    fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector = perDimension(initialValue, targetValue, initialVelocity) { i, from, to, velocity ->
        anims[i].getVelocityFromNanos(playTimeNanos, from, to, velocity)
    }

    fun getEndVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector =
        perDimension(initialValue, targetValue, initialVelocity) { i, from, to, velocity ->
            anims[i].getEndVelocity(from, to, velocity)
        }

    private inline fun perDimension(
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector,
        value: (Int, Float, Float, Float) -> Float
    ): AnimVector {
        val from = initialValue.toFloats()
        val to = targetValue.toFloats()
        val velocity = initialVelocity.toFloats()
        // Component i uses the i-th entries of the three arrays and the i-th spec, so anims must
        // hold a spec for each component.
        val result = FloatArray(from.size) { value(it, from[it], to[it], velocity[it]) }
        // Sizes 1 to 3 pick the matching AnimationVector overload, and any other size is built
        // with four components.
        return when (result.size) {
            1 -> AnimationVector(result[0])
            2 -> AnimationVector(result[0], result[1])
            3 -> AnimationVector(result[0], result[1], result[2])
            else -> AnimationVector(result[0], result[1], result[2], result[3])
        }
    }
}

/** The vector's components (their accessors are internal to animation-core). */
fun AnimVector.toFloats(): FloatArray = when (this) {
    is AnimationVector1D -> floatArrayOf(value)
    is AnimationVector2D -> floatArrayOf(v1, v2)
    is AnimationVector3D -> floatArrayOf(v1, v2, v3)
    is AnimationVector4D -> floatArrayOf(v1, v2, v3, v4)
}
