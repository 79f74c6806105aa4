package C4;

/**
 * A small hand-on class under the name the compiled code calls: i(closeable) closes a cursor or stream
 * and ignores a failure, as AndroidX documentfile's closeQuietly does (a null does nothing).
 */
public final class b_2 {
    private b_2() {
    }

    public static void i(AutoCloseable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
            // closing failed; nothing more to do
        }
    }
}
