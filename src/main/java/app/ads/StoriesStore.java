/*
 * Keeps a list of stories as Gson JSON in the static SharedPreferences, under a key built from the
 * value stored at "c_userInstaDownload". It also serves as a page transformer for both ViewPager
 * and ViewPager2. While prefs is unset, loading returns an empty list and saving does nothing.
 */
package app.ads;

import android.content.SharedPreferences;

import free.video.downloader.statussaver.utils.SharedPreferencesHelper$getSavedStories$type$1;
import free.video.downloader.statussaver.utils.SharedPreferencesHelper$saveStories$json$1;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class StoriesStore implements androidx.viewpager2.widget.ViewPager2.PageTransformer, androidx.viewpager.widget.ViewPager.PageTransformer {
    public static final StoriesStore INSTANCE = new StoriesStore();

    /**
     * Also read by FragmentAdCallback; every use checks it for null first.
     */
    public static SharedPreferences prefs;

    public static List loadStories() {
        try {
            Type type = new SharedPreferencesHelper$getSavedStories$type$1().getType();
            com.google.gson.Gson jsonHelper = new com.google.gson.Gson();
            SharedPreferences sharedPrefs = StoriesStore.prefs;
            String json = null;
            if (sharedPrefs != null) {
                // Stories are stored per user
                StringBuilder sb = new StringBuilder("storiesInstaDownload");
                SharedPreferences userPrefs = StoriesStore.prefs;
                String user = userPrefs != null ? userPrefs.getString("c_userInstaDownload", "null") : null;
                sb.append(user);
                json = sharedPrefs.getString(sb.toString(), "null");
            }
            // Gson turns the "null" default, or a null string when prefs is unset, into null; the
            // not-null check then throws, and the catch returns an empty list. Malformed JSON ends
            // the same way.
            Object stories = jsonHelper.fromJson(json, type);
            Intrinsics.checkNotNullExpressionValue(stories, "fromJson(...)");
            return (List) stories;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList();
        }
    }

    public static void saveStories(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        Type type = new SharedPreferencesHelper$saveStories$json$1().getType();
        String json = new com.google.gson.Gson().toJson(list, type);
        SharedPreferences sharedPrefs = StoriesStore.prefs;
        // Without preferences the list is dropped without any error.
        if (sharedPrefs == null) {
            return;
        }
        SharedPreferences.Editor edit = sharedPrefs.edit();
        if (edit == null) {
            return;
        }
        StringBuilder sb = new StringBuilder("storiesInstaDownload");
        SharedPreferences userPrefs = StoriesStore.prefs;
        String user = userPrefs != null ? userPrefs.getString("c_userInstaDownload", "null") : null;
        sb.append(user);
        SharedPreferences.Editor putString = edit.putString(sb.toString(), json);
        if (putString == null) {
            return;
        }
        putString.apply();
    }

    /**
     * Page transformer of the onboarding and status pagers: a page fades out as it slides away
     * from the centre (position 0 fully shown, -1 or 1 and beyond fully faded).
     */
    @Override
    public void transformPage(android.view.View page, float position) {
        float distance = Math.abs(position);
        // At position 0.25 the alpha is 0.75, at -0.6 it is 0.4, and at 1.5 it is 0.
        page.setAlpha(distance >= 1f ? 0f : 1f - distance);
    }
}
