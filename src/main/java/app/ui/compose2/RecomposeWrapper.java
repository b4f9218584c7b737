package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.example.lddc.model.Music;

import app.function.ComposableContent;
import app.function.FactoryBlock;
import app.kotlin.KotlinUnit;
import app.search.SearchViewModel;

// 各屏幕与列表项的重组入口，由 mode 选择
public final class RecomposeWrapper implements ComposableContent {
    public final Object item;
    public final FactoryBlock onClick;
    public final int flags;
    public final int mode;

    public RecomposeWrapper(Object item, FactoryBlock onClick, int flags, int mode) {
        this.mode = mode;
        this.item = item;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Mode 0 draws the detail screen, 1 the search screen, and any other value a music row.
        // item must be a SearchViewModel in modes 0 and 1 and a Music otherwise, or the cast
        // throws ClassCastException.
        switch (mode) {
            case 0:
                ((Integer) p2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                MusicCards.DetailScreen((SearchViewModel) item, onClick, (Composer) p1, changedFlags);
                break;
            case 1:
                ((Integer) p2).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SearchComponents.SearchScreen((SearchViewModel) item, onClick, (Composer) p1, changedFlags2);
                break;
            default:
                ((Integer) p2).intValue();
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                MusicRow.MusicListItem((Music) item, onClick, (Composer) p1, changedFlags3);
                break;
        }
        return KotlinUnit.INSTANCE;
    }
}
