/*
 * Forwards EdgeEffect's stretch-distance calls through one shared instance. Callers must be on API
 * 31 or higher for them to resolve.
 */
package app.overscroll;

import android.widget.EdgeEffect;

/** EdgeEffect's stretch members, which exist from API 31. */
public final class EdgeEffectApi31 {

    public static final EdgeEffectApi31 INSTANCE = new EdgeEffectApi31();

    private EdgeEffectApi31() {
    }

    public float getDistance(EdgeEffect effect) {
        return effect.getDistance();
    }

    /**
     * Returns the part of deltaDistance that the effect actually consumed.
     */
    public float onPullDistance(EdgeEffect effect, float deltaDistance, float displacement) {
        return effect.onPullDistance(deltaDistance, displacement);
    }
}
