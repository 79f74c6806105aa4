/*
 * Anonymous Gson TypeToken subclass whose getType() yields List<? extends ModelFacebookStory>,
 * with its element type preserved.
 */
package free.video.downloader.statussaver.utils;

import com.google.gson.reflect.TypeToken;

import free.video.downloader.statussaver.model.fbDownloader.ModelFacebookStory;

import java.util.List;

public final class SharedPreferencesHelper$saveStories$json$1 extends TypeToken<List<? extends ModelFacebookStory>> {
    public SharedPreferencesHelper$saveStories$json$1() {
    }
}
