package app.cookies;

import android.webkit.CookieManager;

/**
 * Reads one cookie that the app's WebView holds for a page: getCookie(url, name) returns the value of
 * the cookie called name among those CookieManager keeps for url, or null when there is none (or the
 * WebView cookie store is not available).
 */
public final class CookieParser {
    private CookieParser() {
    }

    public static String getCookie(String url, String name) {
        if (url == null || name == null) {
            return null;
        }
        String cookies;
        try {
            cookies = CookieManager.getInstance().getCookie(url);
        } catch (RuntimeException e) {
            return null;
        }
        if (cookies == null) {
            return null;
        }
        for (String part : cookies.split(";")) {
            String cookie = part.trim();
            int eq = cookie.indexOf('=');
            if (eq > 0 && cookie.substring(0, eq).trim().equals(name)) {
                return cookie.substring(eq + 1).trim();
            }
        }
        return null;
    }
}
