package app.overscroll;

import android.content.Context;
import android.os.Build;
import android.widget.EdgeEffect;

/**
 * The four edge effects and their stretch negations. Each is made on first use; the left and right ones run along
 * the container's height, the others along its width.
 */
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

    /** Whether the edge asked for last is the left or right one: the effects made after it, its negation too, run along the height. */
    private boolean sideEdge;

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

    /** A new effect sized for the edge asked for last; setSize sizes each one by its edge. */
    public EdgeEffect createEffect() {
        EdgeEffect effect = new EdgeEffect(context);
        if (sideEdge) {
            effect.setSize(height, width);
        } else {
            effect.setSize(width, height);
        }
        return effect;
    }

    public EdgeEffect getLeftEffect() {
        sideEdge = true;
        if (leftEffect == null) {
            leftEffect = createEffect();
        }
        return leftEffect;
    }

    public EdgeEffect getTopEffect() {
        sideEdge = false;
        if (topEffect == null) {
            topEffect = createEffect();
        }
        return topEffect;
    }

    public EdgeEffect getRightEffect() {
        sideEdge = true;
        if (rightEffect == null) {
            rightEffect = createEffect();
        }
        return rightEffect;
    }

    public EdgeEffect getBottomEffect() {
        sideEdge = false;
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
