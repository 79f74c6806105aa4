/*
 * Gson TypeToken whose getType() yields List<? extends ModelFacebookStory>, keeping the element
 * type that erasure would drop during deserialization.
 */
package free.video.downloader.statussaver.utils;

import com.google.gson.reflect.TypeToken;

import free.video.downloader.statussaver.model.fbDownloader.ModelFacebookStory;

import java.util.List;

public final class SharedPreferencesHelper$getSavedStories$type$1 extends TypeToken<List<? extends ModelFacebookStory>> {
    public SharedPreferencesHelper$getSavedStories$type$1() {
    }
}
