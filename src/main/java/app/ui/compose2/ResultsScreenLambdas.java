/*
 * Holds composable lambda instances for the results screen and filter dialog as static finals.
 * Each is created once by composableLambdaInstance with its own integer key and block object when
 * the class initializes. ScreenContent reads resultsScreenLambda as IconButton content in its
 * default mode and filterDialogLambda as DialogButton content in mode 2.
 */
package app.ui.compose2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.ComposableLambdas;

// 缓存的可组合 Lambda 实例
public abstract class ResultsScreenLambdas {
    // 搜索结果页返回按钮内容
    public static final ComposableLambda resultsScreenLambda =
            ComposableLambdaKt.composableLambdaInstance(-1357975304, false,
                    new ComposableLambdas(11));

    public static final ComposableLambda resultsHeaderLambda =
            ComposableLambdaKt.composableLambdaInstance(1705303625, false,
                    new ComposableLambdas(12));

    /**
     * Fields without a comment follow the same pattern. A changed block here alters the content
     * for every reader of the field, since each is one shared instance.
     */
    public static final ComposableLambda resultsSortLambda =
            ComposableLambdaKt.composableLambdaInstance(918562519, false, new ComposableSingletons(6));

    // FilterDialog 按钮内容
    public static final ComposableLambda filterDialogLambda =
            ComposableLambdaKt.composableLambdaInstance(-174072683, false, new ComposableSingletons(7));

    public static final ComposableLambda resultsEmptyLambda =
            ComposableLambdaKt.composableLambdaInstance(-807688592, false,
                    new ComposableLambdas(13));

    public static final ComposableLambda resultsFooterLambda =
            ComposableLambdaKt.composableLambdaInstance(1627453631, false,
                    new ComposableLambdas(14));

    public static final ComposableLambda resultsListLambda =
            ComposableLambdaKt.composableLambdaInstance(871721960, false,
                    new ComposableLambdas(15));

    public static final ComposableLambda resultsActionLambda =
            ComposableLambdaKt.composableLambdaInstance(-1168953145, false,
                    new ComposableLambdas(16));
}
