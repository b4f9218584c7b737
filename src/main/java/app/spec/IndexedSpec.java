package app.spec;

/** kotlin's Lambda base (its arity), under the name the shrinker gave it. */
public abstract class IndexedSpec extends kotlin.jvm.internal.Lambda {
    protected IndexedSpec(int arity) {
        super(arity);
    }
}
