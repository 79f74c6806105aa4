// Stands for an internal of AndroidX core (TypefaceCompat) (not served by any registry): makes a typeface from fetched font files.
package fonts;

import android.content.Context;
import android.graphics.Typeface;

public final class TypefaceCompat {
    public static final Impl impl = new Impl();

    private TypefaceCompat() {
    }

    public static final class Impl {
        /** A typeface of the first font's file, or null when it cannot be read. */
        public Typeface createFromFontInfo(Context context, Object[] fonts, int style) {
            if (fonts.length == 0 || !(fonts[0] instanceof emoji.FontResult)) {
                return null;
            }
            android.net.Uri uri = ((emoji.FontResult) fonts[0]).uri;
            try (android.os.ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r", null)) {
                if (pfd == null) {
                    return null;
                }
                return new Typeface.Builder(pfd.getFileDescriptor()).build();
            } catch (Exception e) {
                return null;
            }
        }
    }
}
