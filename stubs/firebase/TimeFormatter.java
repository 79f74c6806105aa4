// Stands for an internal of Firebase components (not served by any registry): precondition checks.
package firebase;

public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Null value");
        }
        return value;
    }
}
