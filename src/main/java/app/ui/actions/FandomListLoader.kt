package app.ui.actions

import android.util.Log
import app.ads.AppUtils
import app.parser.FandomParser
import free.video.downloader.statussaver.model.Fandom
import free.video.downloader.statussaver.model.GeneralVideoInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.net.URL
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
            // On a parse failure the continuation is not resumed.
            Log.e("ParseUrlKt__", "getFandomVideoLink: " + e.message)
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
                                    query = binding?.searchBar?.inputField?.text.toString(),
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
