// Stands for an internal of media3 util (not served by any registry): numeric helpers.
package mediautil;

public final class MathUtil {
    private MathUtil() {
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
