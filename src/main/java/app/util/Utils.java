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
}
