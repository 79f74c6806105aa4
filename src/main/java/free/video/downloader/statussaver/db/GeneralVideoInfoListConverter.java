package free.video.downloader.statussaver.db;

import com.google.gson.Gson;

import free.video.downloader.statussaver.model.GeneralVideoInfo;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Room type converter of the VideoToDownload.modelList column: a list of GeneralVideoInfo kept
 * as one JSON text value.
 */
public final class GeneralVideoInfoListConverter {

    public final String toJson(List<GeneralVideoInfo> list) {
        String json = new Gson().toJson(list);
        return json;
    }

    public final List<GeneralVideoInfo> fromJson(String value) {
        Type listType = new GeneralVideoInfoListConverter$fromJson$listType$1().getType();
        return new Gson().fromJson(value, listType);
    }
}
