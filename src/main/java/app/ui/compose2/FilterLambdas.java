/*
 * Holds four composable lambda instances for the filter UI as static finals. Each is created once
 * by composableLambdaInstance with its own integer key and block object during class
 * initialization, then shared by every reader.
 */
package app.ui.compose2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.ComposableLambdas;

// 缓存的可组合 Lambda 实例
public abstract class FilterLambdas {
    public static final ComposableLambda filterSheetLambda =
            ComposableLambdaKt.composableLambdaInstance(62225925, false, new ComposableSingletons(8));

    /**
     * Replacing the block object here changes the content for every caller at once, because the
     * field is one shared static instance.
     */
    public static final ComposableLambda filterChipLambda =
            ComposableLambdaKt.composableLambdaInstance(623764427, false,
                    new ComposableLambdas(17));

    public static final ComposableLambda filterOptionLambda =
            ComposableLambdaKt.composableLambdaInstance(-1869066999, false,
                    new ComposableLambdas(18));

    public static final ComposableLambda filterButtonLambda =
            ComposableLambdaKt.composableLambdaInstance(-1286918654, false, new ComposableSingletons(9));
}
