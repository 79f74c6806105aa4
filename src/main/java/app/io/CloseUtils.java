package app.io;

import java.io.Closeable;

/**
 * Closes a stream or cursor and ignores a null one or a failure to close (the document checks of
 * app.ui.dialogs.ActionClickListener close their Cursor this way).
 */
public final class CloseUtils {
    private CloseUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
        }
    }
}
