/*
 * Holds three composable lambdas created once when the class loads. Each wraps a ComposableLambdas
 * of a different kind (4, 5 or 6) under a fixed integer key, with false passed as the tracked
 * flag.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.ComposableLambdas;

public abstract class ComposableSingletons {

    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(814650404, false, new ComposableLambdas(4));

    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(939395359, false, new ComposableLambdas(5));

    public static final ComposableLambda thirdLambda = ComposableLambdaKt.composableLambdaInstance(-1783590246, false, new ComposableLambdas(6));
}
