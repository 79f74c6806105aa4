/*
 * Gson TypeToken capturing List<? extends ModelDataBio>, so that the element type stays available
 * at runtime.
 */
package free.video.downloader.statussaver.repo;

import com.google.gson.reflect.TypeToken;

import free.video.downloader.statussaver.model.ModelDataBio;

import java.util.List;

public final class DataRepository$getBioSubCategoriesHome$type$1 extends TypeToken<List<? extends ModelDataBio>> {
}
