/*
 * Shared overscroll constants: a 30 dp edge radius, used to enlarge the recording area around
 * content, and two clip modifiers built from custom shapes.
 */
package app.overscroll;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.unit.DpKt;

public abstract class OverscrollDefaults {

    public static final float edgeRadius = DpKt.getDp(30);

    public static final Modifier leadingClip = ClipKt.clip(Modifier.Companion, new LeadingClipShape());

    public static final Modifier trailingClip = ClipKt.clip(Modifier.Companion, new StateSectionContent());
}
