// Stands for an internal of AndroidX emoji2 (FontRequestEmojiCompatConfig loader) (not served by any registry): the font loader state: lock, callback, fetched font.
package emoji;

import android.content.Context;
import android.net.Uri;

public class StateBinding {
    public final Object lock = new Object();
    public final Context context;
    public final Uri fontUri;
    public LoaderCallback callback;
    public boolean cleanedUp;

    public StateBinding(Context context, Uri fontUri, LoaderCallback callback) {
        this.context = context;
        this.fontUri = fontUri;
        this.callback = callback;
    }

    /** The font to use: result 0 when its file can be opened, 1 otherwise. */
    public FontResult fetchFonts() {
        try (android.os.ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(fontUri, "r", null)) {
            return new FontResult(pfd != null ? 0 : 1, fontUri);
        } catch (Exception e) {
            return new FontResult(1, fontUri);
        }
    }

    public void cleanUp() {
        synchronized (lock) {
            callback = null;
            cleanedUp = true;
        }
    }

    public interface LoaderCallback {
        void onLoaded(Object metadataRepo);

        void onFailed(Throwable error);
    }
}
