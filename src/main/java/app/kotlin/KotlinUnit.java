package app.kotlin;

/** kotlin.Unit, under the name the shrinker gave it. */
public final class KotlinUnit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private KotlinUnit() {
    }
}
