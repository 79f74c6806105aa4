package app.ads;

import android.content.SharedPreferences;

import free.video.downloader.statussaver.utils.SharedPreferencesHelper$getSavedStories$type$1;
import free.video.downloader.statussaver.utils.SharedPreferencesHelper$saveStories$json$1;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Stories live in `prefs` under a key that depends on the saved user. Saving does nothing while
 * `prefs` is null.
 */
public final class StoriesStore implements androidx.viewpager2.widget.j {
    public static final StoriesStore INSTANCE = new StoriesStore();

    public static SharedPreferences prefs;

    public static List loadStories() {
        try {
            Type type = new SharedPreferencesHelper$getSavedStories$type$1().b;
            j6.m_2 jsonHelper = new j6.m_2();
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
            Object stories = jsonHelper.d(json, type);
            ea.i.d(stories, "fromJson(...)");
            return (List) stories;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList();
        }
    }

    public static void saveStories(List list) {
        ea.i.e(list, "list");
        Type type = new SharedPreferencesHelper$saveStories$json$1().b;
        String json = new j6.m_2().h(list, type);
        SharedPreferences sharedPrefs = StoriesStore.prefs;
        if (sharedPrefs == null) {
            return;
        }
        SharedPreferences.Editor edit = sharedPrefs.edit();
        if (edit == null) {
            return;
        }
        // Must build the same key as loadStories, or saved stories won't be found again.
        StringBuilder sb = new StringBuilder("storiesInstaDownload");
        SharedPreferences userPrefs = StoriesStore.prefs;
        String user = userPrefs != null ? userPrefs.getString("c_userInstaDownload", "null") : null;
        sb.append(user);
        SharedPreferences.Editor putString = edit.putString(sb.toString(), json);
        if (putString == null) {
            return;
        }
        // apply() writes to disk asynchronously, while the in-memory value changes at once.
        putString.apply();
    }
}
