/*
 * Gson TypeToken capturing List<? extends ModelCaption>, so that the element type stays available
 * at runtime.
 */
package free.video.downloader.statussaver.repo;

import com.google.gson.reflect.TypeToken;

import free.video.downloader.statussaver.model.ModelCaption;

import java.util.List;

public final class DataRepository$getCaptionCategoriesHome$type$1 extends TypeToken<List<? extends ModelCaption>> {
}
