// Stands for an internal of media3 (not served by any registry): MIME type helpers.
package mediacommon;

public final class MimeTypeUtil {
    private MimeTypeUtil() {
    }

    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image/");
    }
}
