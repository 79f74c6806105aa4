package app.ui.actions

import android.util.Log
import app.ads.AppUtils
import app.parser.FandomParser
import free.video.downloader.statussaver.model.Fandom
import free.video.downloader.statussaver.model.GeneralVideoInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

suspend fun BrowserFragment.loadFandomList(
    response: String,
    videos: ArrayList<GeneralVideoInfo>
) {
    // The loading state is set on Main; the rest runs on the caller's context.
    withContext(Dispatchers.Main) {
        setLoadingState()
    }
    // Cleared up front, so a null parse result or no mp4 source leaves the list empty.
    videos.clear()
    val fandom = suspendCancellableCoroutine<Fandom?> { continuation ->
        try {
            continuation.resume(FandomParser.parse(response))
        } catch (e: Exception) {
            // On a parse failure the continuation is resumed with null.
            Log.e("ParseUrlKt__", "getFandomVideoLink: " + e.message)
            continuation.resume(null)
        }
    }
    fandom?.let { data ->
        data.playlist?.let { list ->
            list.lastOrNull()?.let { item ->
                item.sources?.let { sources ->
                    sources.forEach { src ->
                        if (src.type == "video/mp4") {
                            val quality = src.height.toString()
                            val size = AppUtils.getEstimatedVideoSize(URL(src.file), quality)
                            videos.add(
                                GeneralVideoInfo(
                                    size = size,
                                    title = AppUtils.sanitizeFileName(item.title + quality),
                                    image = item.image,
                                    url = src.file,
                                    quality = quality,
                                    videoType = "MP4_TYPE_URL",
                                    query = binding?.searchBar?.inputField?.text?.toString().orEmpty(),
                                    source = "fandom",
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The form GeneralWebViewClient launches for a Fandom player's stream segment: the player data at
 * url (ending in the segment's media id) is listed by loadFandomList and shown through fetchPageInfo
 * on the main thread, as the page's other loaders end. A failed fetch lists nothing. completion is
 * unused.
 */
class FandomListLoader(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val url: String,
    private val fragment: BrowserFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val json = runCatching { okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(url).build()).execute().use { it.body()?.string() } }.getOrNull()
            ?: return
        fragment.loadFandomList(json, fragment.pendingItems)
        withContext(Dispatchers.Main) { fragment.fetchPageInfo() }
    }
}
