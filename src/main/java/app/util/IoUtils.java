package app.util;

import java.io.Closeable;

/** I/O helpers that the shrinker merged into one class. */
public final class IoUtils {
    private IoUtils() {
    }

    /** Closes closeable, ignoring any exception but a RuntimeException. */
    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }
}
