/*
 * Pairs an ExifOrientationPolicy with a Semaphore of count permits, none acquired at the start.
 * equals treats any two c_2 instances as equal, and hashCode matches that by using the class hash.
 */
package streams;

public final class c_2 {
    public final kotlinx.coroutines.sync.Semaphore b;
    public final ExifOrientationPolicy a;

    public c_2(int count, ExifOrientationPolicy a) {
        this.a = a;
        this.b = kotlinx.coroutines.sync.SemaphoreKt.Semaphore(count, 0);
    }

    public final boolean equals(Object obj) {
        return obj instanceof c_2;
    }

    public final int hashCode() {
        return c_2.class.hashCode();
    }
}
