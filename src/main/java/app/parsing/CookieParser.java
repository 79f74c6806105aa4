package app.parsing;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a Facebook video's quality label (the FBQualityLabel of its DASH representation, such as
 * "720p" or "HD 1080p"; AppUtils writes "<height>p" when the manifest has none) for the rows of the
 * browser's download list (ResolutionSaveCoroutine): parseResolution gives the row's name ("720p"),
 * parseQuality the height alone ("720"). A label without a height is returned as it is.
 */
public final class CookieParser {
    private static final Pattern HEIGHT = Pattern.compile("(\\d{3,4})\\s*[pP]?");

    private CookieParser() {
    }

    public static String parseResolution(String label) {
        String height = height(label);
        return height != null ? height + "p" : clean(label);
    }

    public static String parseQuality(String label) {
        String height = height(label);
        return height != null ? height : clean(label);
    }

    /**
     * The quality column of a row built by FacebookResolutionCoroutine (the height, as
     * parseQuality; that coroutine names its rows with parseQuality).
     */
    public static String parseLabel(String label) {
        return parseQuality(label);
    }

    private static String height(String label) {
        if (label == null) {
            return null;
        }
        Matcher matcher = HEIGHT.matcher(label);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static String clean(String label) {
        return label == null ? "" : label.trim();
    }
}
