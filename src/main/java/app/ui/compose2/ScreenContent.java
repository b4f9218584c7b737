/*
 * Draws one of four small pieces of screen chrome around a captured block, chosen by mode: 0 a
 * detail screen top bar, 1 its icon button, 2 a filter dialog button, and any other value a
 * results screen icon button. Every branch has the same shape: cast p1 to Composer and p2 to
 * Integer, and skip the group when the composer may skip. Otherwise it draws inside a balanced
 * trace start and end, then returns KotlinUnit.INSTANCE.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.function.ComposableContent;
import app.function.FactoryBlock;
import app.kotlin.KotlinUnit;
import theme.ColorTokens;
import theme.DialogKt;
import theme.IconButtons;
import theme.LocalColorScheme;
import theme.ThemeColors;
import theme.TopBars;

// 详情页顶栏、返回按钮及搜索结果页按钮内容，由 mode 选择
public final class ScreenContent implements ComposableContent {
    /**
     * Handed unchanged as the first argument of IconButton or DialogButton. In mode 0 it is
     * forwarded to a nested ScreenContent in mode 1.
     */
    public final FactoryBlock content;
    public final int mode;

    public ScreenContent(int mode, FactoryBlock content) {
        this.mode = mode;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2141628729, intValue, -1, "com.example.lddc.ui.DetailScreen.<anonymous>.<anonymous> (DetailScreen.kt:126)");
                    }
                    // The title is the shared static detailTitleLambda, so the same instance is
                    // used on every recomposition.
                    ComposableLambda topBar = DetailScreenLambdas.detailTitleLambda;
                    // Mode 0 nests mode 1 with the same block. new ScreenContent(0, back) yields a
                    // top bar whose remembered slot is ScreenContent(1, back), which draws
                    // IconButton(back, ...) with detailContentLambda. Remembering keeps one lambda
                    // across recompositions for this key.
                    ComposableLambda composableLambdaRememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(
                            396912895, true, new ScreenContent(1, content), composer, 54);
                    float barHeight = ColorTokens.barHeight;
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)");
                    }
                    // The LocalColorScheme read, inside its own trace pair, supplies the surface
                    // color for barColors. It sits in the else branch, so it is not read when the
                    // group is skipped.
                    ThemeColors colorScheme2 = (ThemeColors) composer.consume(LocalColorScheme.colorScheme);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    TopBars.TopBar(topBar, null, composableLambdaRememberComposableLambda, null,
                            0.0F, null, ColorTokens.barColors(colorScheme2.surface, composer), composer, 390, 186);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return KotlinUnit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(396912895, intValue2, -1, "com.example.lddc.ui.DetailScreen.<anonymous>.<anonymous>.<anonymous> (DetailScreen.kt:135)");
                    }
                    // The icon comes from the static detailContentLambda, while the captured block
                    // is the first argument.
                    IconButtons.IconButton(
                            content, null, false, null,
                            DetailScreenLambdas.detailContentLambda, composer2, 196608);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return KotlinUnit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p1;
                int intValue3 = ((Integer) p2).intValue();
                if ((intValue3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(284946610, intValue3, -1, "com.example.lddc.ui.FilterDialog.<anonymous> (ResultsScreen.kt:508)");
                    }
                    // Mode 2 uses DialogButton, with filterDialogLambda as content, rather than an
                    // icon button.
                    DialogKt.DialogButton(
                            content, null, false, null, null, null,
                            ResultsScreenLambdas.filterDialogLambda, composer3, 805306368);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return KotlinUnit.INSTANCE;
            // ResultsScreenContent builds this class with mode 3, which lands here and draws an
            // IconButton with resultsScreenLambda.
            default:
                Composer composer4 = (Composer) p1;
                int intValue4 = ((Integer) p2).intValue();
                if ((intValue4 & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1078325493, intValue4, -1, "com.example.lddc.ui.ResultsScreen.<anonymous>.<anonymous> (ResultsScreen.kt:111)");
                    }
                    IconButtons.IconButton(
                            content, null, false, null,
                            ResultsScreenLambdas.resultsScreenLambda, composer4, 196608);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return KotlinUnit.INSTANCE;
        }
    }
}
