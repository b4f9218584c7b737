package animation

import support.toFloats

// animation-core's spring animations: one FloatSpringSpec per vector dimension, with that dimension's visibility threshold.
class SpringAnimations(dampingRatio: Float, stiffness: Float, visibilityThreshold: AnimVector) : AnimationSet {
    private val anims = visibilityThreshold.toFloats().map { SpringFloatSpec(dampingRatio, stiffness, it) }

    override fun get(index: Int): FloatSpec = anims[index]
}
