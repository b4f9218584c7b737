/*
 * Holds composable lambda instances for the detail screen as static finals. Each is built once by
 * composableLambdaInstance from an integer key and a block object when the class initializes, so
 * every reader shares one instance. ScreenContent reads detailTitleLambda as the top bar title and
 * detailContentLambda as the icon button content.
 */
package app.ui.compose2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.ComposableLambdas;

// 缓存的可组合 Lambda 实例
public abstract class DetailScreenLambdas {
    // 详情页顶栏标题
    public static final ComposableLambda detailTitleLambda =
            ComposableLambdaKt.composableLambdaInstance(1060905213, false,
                    new ComposableLambdas(7));

    // 详情页返回按钮内容
    public static final ComposableLambda detailContentLambda =
            ComposableLambdaKt.composableLambdaInstance(-1454716132, false,
                    new ComposableLambdas(8));

    /**
     * The remaining fields follow the same pattern, each wrapping a ComposableSingletons or
     * ComposableLambdas block built with the integer shown. Changing a key or block here changes
     * what every user of the field draws.
     */
    public static final ComposableLambda detailSheetLambda =
            ComposableLambdaKt.composableLambdaInstance(282816644, false, new ComposableSingletons(0));

    public static final ComposableLambda detailFooterLambda =
            ComposableLambdaKt.composableLambdaInstance(1828900546, false,
                    new ComposableSingletons(1));

    public static final ComposableLambda detailScaffoldLambda =
            ComposableLambdaKt.composableLambdaInstance(564583901, false,
                    new ComposableLambdas(9));

    public static final ComposableLambda detailDialogLambda =
            ComposableLambdaKt.composableLambdaInstance(1337625852, false,
                    new ComposableLambdas(10));

    public static final ComposableLambda detailMenuLambda =
            ComposableLambdaKt.composableLambdaInstance(1361434911, false, new ComposableSingletons(2));

    public static final ComposableLambda detailListLambda =
            ComposableLambdaKt.composableLambdaInstance(-421063110, false, new ComposableSingletons(3));

    public static final ComposableLambda detailHeaderLambda =
            ComposableLambdaKt.composableLambdaInstance(239452283, false, new ComposableSingletons(4));

    public static final ComposableLambda detailEmptyLambda =
            ComposableLambdaKt.composableLambdaInstance(785742912, false, new ComposableSingletons(5));
}
