// Stands for an internal of media3 util (not served by any registry): text helpers.
package util;

import java.util.Locale;

public final class EventCallback {
    private EventCallback() {
    }

    public static String toUpperInvariant(String text) {
        return text == null ? null : text.toUpperCase(Locale.US);
    }
}
