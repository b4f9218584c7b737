// kotlinx.coroutines' semaphore constants; c_2 reads a only so the class is loaded.
package o5;

public final class j_2 {
    public static final int a = 0;

    private j_2() {
    }
}
