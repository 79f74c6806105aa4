/*
 * Parses a JSON payload holding a video_url_list array into GeneralVideoInfo entries appended to
 * the fragment's pendingItems. It then asks the fragment for page info once the list is non-empty.
 * For each entry, the URL, quality and size are derived, with one content-length lookup per entry
 * through AppUtils. The name, thumbnail, page URL and host are taken from the root, so every entry
 * shares them. Used as a coroutine block, invoke ignores the scope and calls run.
 */
package app.ui.actions

import app.ads.AppUtils
import app.ui.actions.BrowserFragment as WebViewFragment
import free.video.downloader.statussaver.model.GeneralVideoInfo
import java.net.URL
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject

class ParseVideoListTask(
    private val jsonText: String,
    private val viewModel: WebViewFragment
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form Java launches as a block (VideoListJsBridge): completion is unused. */
    constructor(@Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, jsonText: String, fragment: WebViewFragment) : this(jsonText, fragment)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()


    suspend fun run() {
        val items = viewModel.pendingItems
        // Malformed text or a missing video_url_list throws JSONException out of run before any
        // item is added.
        val root = JSONObject(jsonText)
        val array = root.getJSONArray("video_url_list")

        val count = array.length()
        for (i in 0 until count) {
            val item = array.getJSONObject(i)
            val urlPart1 = item.optString("video_url")

            // A non-empty video_url wins; otherwise m3u8_url is used. For example, a blank
            // video_url and an m3u8_url of "a.m3u8" select "a.m3u8".
            val selectedUrl = if (urlPart1.isNotEmpty()) {
                item.optString("video_url")
            } else {
                item.optString("m3u8_url")
            }

            // Both branches make the same lookup. For m3u8 entries it runs in a lazy async that is
            // awaited immediately, so each size is known before the next entry.
            val size = if (item.optString("m3u8_url") != "") {
                coroutineScope {
                    val result = async(start = CoroutineStart.LAZY) {
                        AppUtils.getContentLengthOrDefault(URL(selectedUrl))
                    }

                    val sizeBytes = result.await()

                    sizeBytes
                }
            } else {
                AppUtils.getContentLengthOrDefault(URL(selectedUrl))
            }

            // A blank quality becomes null here and ends up as "720".
            val qualityRaw = item.optString("quality")
                .takeIf { !it.isBlank() }

            // "720p" -> 720; a missing quality falls back to "720"
            val qualityValue = qualityRaw?.let {
                // lastIndexOf strips the trailing "p", so "1080p" gives 1080; a non-numeric value
                // such as "HD" also falls back to "720".
                val number = if (it.endsWith("p")) {
                    it.substring(0, it.lastIndexOf("p")).toIntOrNull()
                } else {
                    it.toIntOrNull()
                }
                number?.toString()
            } ?: "720"

            val instagramPageUrl = root.optString("web_url")
            val webHost = URL(root.optString("web_url")).host
                .replace("www.", "")
                .replace(".com", "")

            items.add(
                GeneralVideoInfo(
                    size.toInt(),
                    root.optString("name"),
                    root.optString("thumbnail_url"),
                    selectedUrl,
                    qualityValue,
                    false,
                    null,
                    size.toInt(),
                    "MP4_TYPE_URL",
                    instagramPageUrl,
                    webHost,
                    null
                )
            )
        }

        // pendingItems is never cleared here, so items left from earlier calls also trigger
        // fetchPageInfo.
        if (items.isNotEmpty()) {
            viewModel.fetchPageInfo()
        }
    }
}
