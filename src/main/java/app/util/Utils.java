package app.util;

/** Static helpers that the shrinker merged into one class. */
public final class Utils {
    private Utils() {
    }

    /** Throws the exception a failed kotlin.Result holds. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    /** The results area of a search that found nothing (ComposableCallback kind 0 restarts it). */
    public static void scrollStateContent(app.search.SearchViewModel vm, androidx.compose.runtime.Composer composer, int changed) {
        app.ui.compose2.EmptyResults.content(vm, composer, changed);
    }
}
