/*
 * Gson TypeToken capturing List<? extends ModelBio>, so that the element type stays available at
 * runtime.
 */
package free.video.downloader.statussaver.repo;

import com.google.gson.reflect.TypeToken;

import free.video.downloader.statussaver.model.ModelBio;

import java.util.List;

public final class DataRepository$getBioCategoriesHome$type$1 extends TypeToken<List<? extends ModelBio>> {
}
