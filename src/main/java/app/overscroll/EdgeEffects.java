// The four edge effects and their stretch negations. Each is made on first use; the left and right ones run along
// the container's height, the others along its width.
package app.overscroll;

import android.content.Context;
import android.os.Build;
import android.widget.EdgeEffect;

public final class EdgeEffects {

    private final Context context;

    private int width;

    private int height;

    public EdgeEffect leftEffect;

    public EdgeEffect topEffect;

    public EdgeEffect rightEffect;

    public EdgeEffect bottomEffect;

    public EdgeEffect leftNegationEffect;

    public EdgeEffect topNegationEffect;

    public EdgeEffect rightNegationEffect;

    public EdgeEffect bottomNegationEffect;

    public EdgeEffects(Context context) {
        this.context = context;
    }

    /** True while the effect exists and has not finished its animation. */
    public static boolean shouldDraw(EdgeEffect effect) {
        return effect != null && !effect.isFinished();
    }

    /** True while the effect holds a stretch distance (API 31 and up). */
    public static boolean isStretched(EdgeEffect effect) {
        return effect != null && Build.VERSION.SDK_INT >= 31 && EdgeEffectApi31.INSTANCE.getDistance(effect) != 0.0F;
    }

    /** A new effect sized for a top or bottom edge; setSize sizes each one by its edge. */
    public EdgeEffect createEffect() {
        EdgeEffect effect = new EdgeEffect(context);
        effect.setSize(width, height);
        return effect;
    }

    public EdgeEffect getLeftEffect() {
        if (leftEffect == null) {
            leftEffect = createEffect();
            leftEffect.setSize(height, width);
        }
        return leftEffect;
    }

    public EdgeEffect getTopEffect() {
        if (topEffect == null) {
            topEffect = createEffect();
        }
        return topEffect;
    }

    public EdgeEffect getRightEffect() {
        if (rightEffect == null) {
            rightEffect = createEffect();
            rightEffect.setSize(height, width);
        }
        return rightEffect;
    }

    public EdgeEffect getBottomEffect() {
        if (bottomEffect == null) {
            bottomEffect = createEffect();
        }
        return bottomEffect;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        for (EdgeEffect effect : new EdgeEffect[] {topEffect, bottomEffect, topNegationEffect, bottomNegationEffect}) {
            if (effect != null) {
                effect.setSize(width, height);
            }
        }
        for (EdgeEffect effect : new EdgeEffect[] {leftEffect, rightEffect, leftNegationEffect, rightNegationEffect}) {
            if (effect != null) {
                effect.setSize(height, width);
            }
        }
    }
}
