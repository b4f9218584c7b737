/*
 * Draws the search results top bar. It builds three remembered composable lambdas: title content
 * from items, sort and query; a button from ScreenContent mode 3 around onFilter; and actions from
 * the expanded state. It then reads the current color scheme and passes everything to
 * TopBars.TopBar. When the composer may skip and the changed bits allow it, the whole group is
 * skipped and the previous bar stays.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.ArrayList;

import app.function.ComposableContent;
import app.function.FactoryBlock;
import app.kotlin.KotlinUnit;
import theme.ColorTokens;
import theme.LocalColorScheme;
import theme.ThemeColors;
import theme.TopBars;

// 搜索结果页顶栏
public final class ResultsScreenContent implements ComposableContent {
    public final ArrayList items;
    public final State sort;
    public final State query;
    public final FactoryBlock onFilter;
    public final MutableState expanded;

    public ResultsScreenContent(ArrayList items, State sort, State query, FactoryBlock onFilter, MutableState expanded) {
        this.items = items;
        this.sort = sort;
        this.query = query;
        this.onFilter = onFilter;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        kotlin.Unit kotlinUnit = KotlinUnit.INSTANCE;
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace calls nest here. This start is closed by the last traceEventEnd, and the color
            // scheme lookup opens and closes its own pair in between, so an early return would
            // leave a section open.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(533460219, intValue, -1, "com.example.lddc.ui.ResultsScreen.<anonymous> (ResultsScreen.kt:86)");
            }
            ComposableLambda composableLambdaRememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(
                    569546679, true, new ResultsContentLambda(items, sort, query, 2), composer, 54);
            // Mode 3 is not a named case in ScreenContent, so it falls to the default branch. That
            // branch draws an IconButton with ResultsScreenLambdas.resultsScreenLambda and the
            // onFilter block.
            ComposableLambda composableLambdaRememberComposableLambda2 = ComposableLambdaKt.rememberComposableLambda(1078325493, true,
                    new ScreenContent(3, onFilter), composer, 54);
            ComposableLambda composableLambdaRememberComposableLambda3 = ComposableLambdaKt.rememberComposableLambda(
                    1701939948, true, new ComposeLambdaHolder(expanded, 2), composer, 54);
            float barHeight = ColorTokens.barHeight;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)");
            }
            // The surface color of the scheme read from this composition local is what barColors
            // receives.
            ThemeColors colorScheme2 = (ThemeColors) composer.consume(LocalColorScheme.colorScheme);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            TopBars.TopBar(
                    composableLambdaRememberComposableLambda, null, composableLambdaRememberComposableLambda2,
                    composableLambdaRememberComposableLambda3, 0.0F, null,
                    ColorTokens.barColors(colorScheme2.surface, composer), composer, 3462, 178);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlinUnit;
    }
}
