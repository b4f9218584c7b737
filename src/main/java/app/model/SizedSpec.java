/*
 * Kotlin Lambda subclass whose constructor passes its value on as the arity; DEFAULT_INSTANCE uses
 * arity two.
 */
package app.model;

import kotlin.jvm.internal.Lambda;

public final class SizedSpec extends Lambda {

    public static final SizedSpec DEFAULT_INSTANCE = new SizedSpec(2);

    public SizedSpec(int value) {
        super(value);
    }

}
