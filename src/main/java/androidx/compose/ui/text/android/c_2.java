package androidx.compose.ui.text.android;

import android.graphics.RenderNode;

/** RenderNode helpers that the shrinker moved into this class. */
public final class c_2 {
    private c_2() {
    }

    public static RenderNode e() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    /** Places the node at the origin with the given size. */
    public static void r(RenderNode node, int width, int height) {
        node.setPosition(0, 0, width, height);
    }
}
