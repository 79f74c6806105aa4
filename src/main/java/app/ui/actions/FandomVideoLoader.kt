/*
 * Turns a Fandom player response into download entries: FandomParser runs inside
 * suspendCancellableCoroutine, and each video/mp4 source of the first playlist entry becomes a
 * GeneralVideoInfo that is appended to videos before fetchPageInfo shows them. Titles join the
 * item title and the source height, so Clip with height 720 gives Clip720 before sanitizing.
 * fetchPageInfo runs whenever the first entry has a non-empty sources list, even if none of those
 * sources is mp4.
 */
package app.ui.actions

import android.util.Log
import app.ads.AppUtils
import app.parser.FandomParser
import free.video.downloader.statussaver.model.Fandom
import free.video.downloader.statussaver.model.GeneralVideoInfo
import kotlinx.coroutines.suspendCancellableCoroutine
import java.net.URL
import kotlin.coroutines.resume

suspend fun BrowserFragment.loadFandomVideo(
    response: String,
    videos: ArrayList<GeneralVideoInfo>
) {
    val fandom = suspendCancellableCoroutine<Fandom?> { continuation ->
        try {
            continuation.resume(FandomParser.parse(response))
        } catch (e: Exception) {
            // On a parse failure the continuation is resumed with null.
            Log.e("ParseUrlKt__", "getFandomVideoLink: " + e.message)
            continuation.resume(null)
        }
    }
    // A null parse result ends loading here without touching videos.
    if (fandom == null) {
        setLoadingAsync(false)
        return
    }
    fandom.let { data ->
        if (getActivity() != null) {
            // Only the first playlist entry is read; an empty playlist gives null.
            val item = data.playlist?.firstOrNull()

            // With no first entry, or with null or empty sources, neither fetchPageInfo nor
            // setLoadingAsync is called.
            item?.sources?.let { sources ->
                if (sources.size > 0) {
                    repeat(sources.size) { index ->
                        if (sources[index]?.type == "video/mp4") {
                            val quality = sources[index].height.toString()
                            val size = AppUtils.getEstimatedVideoSize(URL(sources[index].file), quality)
                            val title = AppUtils.sanitizeFileName(item.title + quality)
                            val image = item.image
                            // videos is not cleared first, so entries already in it remain.
                            videos.add(
                                GeneralVideoInfo(
                                    size = size,
                                    title = title,
                                    image = image,
                                    url = sources[index].file,
                                    quality = quality,
                                    videoType = "MP4_TYPE_URL",
                                    query = binding?.searchBar?.inputField?.text?.toString().orEmpty(),
                                    source = "fandom",
                                )
                            )
                        }
                    }

                    fetchPageInfo()
                }
            }
        } else {
            // Loading is turned off when there is no activity, as for a null parse result above.
            setLoadingAsync(false)
        }
    }
}
