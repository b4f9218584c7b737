package o5;

/** kotlinx.coroutines' semaphore constants; c_2 reads a only so the class is loaded. */
public final class j_2 {
    public static final int a = 0;

    private j_2() {
    }
}
