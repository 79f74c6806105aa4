/*
 * Singleton holding a cookie and CSRF token read once from StoriesStore preferences in the static
 * initializer. Missing preferences or missing keys yield empty strings, so both fields are
 * non-null once the class has loaded.
 */
package free.video.downloader.statussaver.xTwitter;

import app.ads.StoriesStore;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.concurrent.CopyOnWriteArrayList;

public final class TwitterCredentials {
    public static final TwitterCredentials instance;
    public String csrfToken;
    public String cookie;

    static {
        TwitterCredentials twitterCredentials = new TwitterCredentials();
        Gson gsonHelper = new Gson();
        // Each read tolerates StoriesStore.prefs being null, in which case the value falls back to
        // an empty string.
        SharedPreferences sharedPreferences = StoriesStore.prefs;
        // A stored tweet list is parsed with Gson through the TwitterManager$1 type; an empty
        // string makes fromJson return null.
        String string = sharedPreferences != null ? sharedPreferences.getString("xTweetsInstaDownload", "") : null;
        if (string == null) {
            string = "";
        }
        if ((CopyOnWriteArrayList) gsonHelper.fromJson(string, new TwitterManager$1().getType()) == null) {
            new CopyOnWriteArrayList<>();
        }
        SharedPreferences sharedPreferences1 = StoriesStore.prefs;
        // Read with a null default, then replaced by an empty string so the field never holds
        // null.
        String cookie1 = sharedPreferences1 != null ? sharedPreferences1.getString("xCookieInstaDownload", null) : null;
        if (cookie1 == null) {
            cookie1 = "";
        }
        twitterCredentials.cookie = cookie1;
        SharedPreferences sharedPreferences2 = StoriesStore.prefs;
        // Same fallback as the cookie: absent prefs or key leave an empty token.
        String csrfToken = sharedPreferences2 != null ? sharedPreferences2.getString("csrfTokenInstaDownload", null) : null;
        if (csrfToken == null) {
            csrfToken = "";
        }
        twitterCredentials.csrfToken = csrfToken;
        SharedPreferences sharedPreferences3 = StoriesStore.prefs;
        if (sharedPreferences3 != null) {
            sharedPreferences3.getString("userIDInstaDownload", null);
        }
        instance = twitterCredentials;
    }
}
