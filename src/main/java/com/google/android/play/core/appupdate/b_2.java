// A class under the invented name that the compiled code calls (it is not part of Play app-update): m is the
// debug log of Firestore's internals (Logger.doLog), which no registry serves; e is the app's classification of
// a visited page for the browser's download button (GeneralWebViewClient kind 3).
package com.google.android.play.core.appupdate;

import android.util.Log;

public final class b_2 {
    private b_2() {
    }

    /** Logs the formatted message under "Firestore" with the tag in front: level 1 debug, 2 warning. */
    public static void m(int level, String tag, String format, Object... args) {
        String message = "[" + tag + "]: " + String.format(format, args);
        if (level >= 2) {
            Log.w("Firestore", message);
        } else if (Log.isLoggable("Firestore", Log.DEBUG)) {
            Log.d("Firestore", message);
        }
    }

    /** The page is a video player page the button must not offer (video platforms whose terms forbid it). */
    public static final int HIDE_BUTTON = 110;
    /** The page is an IMDb video page: the button shows and its videos are looked up. */
    public static final int IMDB_VIDEO = 104;
    /** The page is the browser's own start page (the address bar shows no address). */
    public static final int START_PAGE = 103;

    /**
     * Classifies a visited page: HIDE_BUTTON for YouTube, IMDB_VIDEO for an IMDb video page,
     * START_PAGE when the address bar is empty, 0 for every other page (the button is left as is).
     */
    public static int e(String url, String cookies, String urlBarInput) {
        if (url == null) {
            return 0;
        }
        if (url.contains("youtube.com/") || url.contains("youtu.be/")) {
            return HIDE_BUTTON;
        }
        if (url.contains("imdb.com/video/")) {
            return IMDB_VIDEO;
        }
        if (urlBarInput == null || urlBarInput.isEmpty() || "null".equals(urlBarInput)) {
            return START_PAGE;
        }
        return 0;
    }
}
