/*
 * Re-enters SearchComponents.SearchBar with the query, change callback, click block and modifier
 * captured at construction. It uses the composer from p1 and the stored flags passed through
 * updateChangedFlags.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.function.ComposableContent;
import app.function.FactoryBlock;
import app.function.ItemCallback;
import app.kotlin.KotlinUnit;

// 搜索栏的重组入口
public final class ScreenRecompose implements ComposableContent {
    public final String query;
    public final ItemCallback onQueryChange;
    public final FactoryBlock onClick;
    public final Modifier modifier;
    public final int flags;

    public ScreenRecompose(String query, ItemCallback onQueryChange, FactoryBlock onClick, Modifier modifier, int flags) {
        this.query = query;
        this.onQueryChange = onQueryChange;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        SearchComponents.SearchBar(query, onQueryChange, onClick, modifier, (Composer) p1, changedFlags);
        return KotlinUnit.INSTANCE;
    }
}
