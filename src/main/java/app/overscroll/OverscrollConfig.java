package app.overscroll;

import androidx.compose.ui.unit.LayoutDirection;

/** Overscroll settings: the padding, in dp, that insets the glow edges from the content's bounds. */
public final class OverscrollConfig {

    public final Padding padding;

    public OverscrollConfig(Padding padding) {
        this.padding = padding;
    }

    /** Start, top, end and bottom paddings in dp; start and end follow the layout direction. */
    public static final class Padding {

        public final float start;

        public final float top;

        public final float end;

        public final float bottom;

        public Padding(float start, float top, float end, float bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }

        public float leftPadding(LayoutDirection layoutDirection) {
            return layoutDirection == LayoutDirection.Ltr ? start : end;
        }

        public float rightPadding(LayoutDirection layoutDirection) {
            return layoutDirection == LayoutDirection.Ltr ? end : start;
        }
    }
}
