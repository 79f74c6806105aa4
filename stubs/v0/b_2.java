// Stands for media3's Assertions under the compiled name v0.b_2: j(expression) = checkState, p = Log.e.
package v0;

public final class b_2 {
    private b_2() {
    }

    public static void j(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** Log.e: p(tag, message, error). */
    public static void p(String tag, String message, Throwable error) {
        android.util.Log.e(tag, message, error);
    }
}
