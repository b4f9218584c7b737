package app.model;

import app.spec.IndexedSpec;

public final class SizedSpec extends IndexedSpec {

    /**
     * A shared default instance, built once with the value 2.
     */
    public static final SizedSpec DEFAULT_INSTANCE = new SizedSpec(2);

    public SizedSpec(int value) {
        super(value);
    }

}
