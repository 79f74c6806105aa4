/*
 * Captures the generic type List<? extends VideoDetailsBucket> as a Gson TypeToken, so the element
 * type survives erasure.
 */
package free.video.downloader.statussaver.player;

import com.google.gson.reflect.TypeToken;

import free.video.downloader.statussaver.model.VideoDetailsBucket;

import java.util.List;

public final class FentaDexService$onStartCommand$1$list$1 extends TypeToken<List<? extends VideoDetailsBucket>> {
}
