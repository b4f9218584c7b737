package kotlin.jvm.internal;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.FloatAnimationSpec;
import androidx.compose.animation.core.FloatSpringSpec;
import animation.AnimationSet;
import support.FloatVectorSpecKt;

/** animation-core's spring animations: one FloatSpringSpec per dimension, with that dimension's visibility threshold. */
public final class c0_2 implements AnimationSet {
    private final FloatSpringSpec[] anims;

    public c0_2(float dampingRatio, float stiffness, AnimationVector visibilityThreshold) {
        float[] thresholds = FloatVectorSpecKt.toFloats(visibilityThreshold);
        anims = new FloatSpringSpec[thresholds.length];
        for (int i = 0; i < thresholds.length; i++) {
            anims[i] = new FloatSpringSpec(dampingRatio, stiffness, thresholds[i]);
        }
    }

    @Override
    public FloatAnimationSpec get(int index) {
        return anims[index];
    }
}
