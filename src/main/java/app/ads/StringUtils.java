package app.ads;

/**
 * Address helpers for playlist parsing (LinkFetchCoroutine): getBaseOrigin gives the part of a
 * playlist URL that its relative segment paths are resolved against, i.e. everything before the
 * last '/' of the path, with the query and fragment dropped ("https://h/a/b/list.m3u8?x=1" gives
 * "https://h/a/b").
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static String getBaseOrigin(String url) {
        String base = url;
        int cut = base.indexOf('?');
        if (cut >= 0) {
            base = base.substring(0, cut);
        }
        cut = base.indexOf('#');
        if (cut >= 0) {
            base = base.substring(0, cut);
        }
        int schemeEnd = base.indexOf("://");
        int slash = base.lastIndexOf('/');
        // An address with no path ("https://h") is its own base.
        if (slash < 0 || (schemeEnd >= 0 && slash < schemeEnd + 3)) {
            return base;
        }
        return base.substring(0, slash);
    }
}
