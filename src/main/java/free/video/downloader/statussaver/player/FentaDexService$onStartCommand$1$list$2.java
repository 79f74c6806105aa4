/*
 * Gson TypeToken for List<? extends String>, used by the service's whatsapp branch to convert its
 * list extra.
 */
package free.video.downloader.statussaver.player;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class FentaDexService$onStartCommand$1$list$2 extends TypeToken<List<? extends String>> {
}
