// Stands for an internal of media3 (DASH) (not served by any registry): the server clock offset, once known.
package timing;

public final class ClockSync {
    public static final Object LOCK = new Object();
    public static boolean hasOffset;
    public static long offsetMs;

    private ClockSync() {
    }

    public static void setOffset(long offset) {
        synchronized (LOCK) {
            offsetMs = offset;
            hasOffset = true;
        }
    }
}
