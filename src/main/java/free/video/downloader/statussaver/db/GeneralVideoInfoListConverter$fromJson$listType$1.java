/*
 * Anonymous Gson TypeToken subclass that captures the generic type List<? extends
 * GeneralVideoInfo> at runtime.
 */
package free.video.downloader.statussaver.db;

import com.google.gson.reflect.TypeToken;

import free.video.downloader.statussaver.model.GeneralVideoInfo;

import java.util.List;

public final class GeneralVideoInfoListConverter$fromJson$listType$1 extends TypeToken<List<? extends GeneralVideoInfo>> {
}
