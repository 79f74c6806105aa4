package app.ui.actions

import androidx.appcompat.widget.AppCompatEditText
import logging.ErrorLogger
import app.coroutine.BuilderSlot
import app.ads.AppUtils as MediaUtils
import free.video.downloader.statussaver.model.DailymotionUrlDetails
import free.video.downloader.statussaver.model.GeneralVideoInfo
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

/**
 * Loads a Dailymotion master playlist, parses each progressive stream into a
 * [DailymotionUrlDetails], then resolves a 360p thumbnail and re-emits the
 * downloadable list as [GeneralVideoInfo] entries through the fragment's
 * pending-items list.
 */
internal class DailymotionLoader(
    private val host: BrowserFragment,
    private val pageHtml: String,
    private val pageUrl: String,
) {
    suspend fun load() {
        val html = this.pageHtml
        val parsed = ArrayList<DailymotionUrlDetails>()

        try {
            // Step 1: pull the master metadata playlist and extract each
            // stream's NAME / RESOLUTION / BANDWIDTH / URI attributes.
            val masterUrl = URL(host.shareText)
            val masterConn = masterUrl.openConnection() as HttpURLConnection
            masterConn.setRequestProperty("User-Agent", "PostmanRuntime/7.26.8")
            masterConn.setRequestProperty("Accept", "*/*")
            // useLines closes the reader. Only lines that carry both BANDWIDTH and PROGRESSIVE-URI
            // become streams.
            BufferedReader(InputStreamReader(masterConn.inputStream)).useLines { lines ->
                lines.forEach { line ->
                    if ("BANDWIDTH" in line && "PROGRESSIVE-URI" in line) {
                        // A missing delimiter keeps the whole line, so an absent attribute yields
                        // a fragment of the line rather than an empty value.
                        val label = line.substringAfter("NAME=\"", line).substringBefore("\",")
                        val bw = line.substringAfter("BANDWIDTH=", line).substringBefore(",")
                        val res = line.substringAfter("RESOLUTION=", line).substringBefore(",")
                        val mediaUrl = line.substringAfter("PROGRESSIVE-URI=\"", line).substringBefore("\"")
                        // The first stream with a given name is kept and later ones are dropped.
                        if (parsed.any { it.videoName == label }) return@forEach
                        parsed.add(
                            DailymotionUrlDetails(html, mediaUrl, label, res, bw.toLongOrNull()),
                        )
                    }
                }
            }
            masterConn.disconnect()

            // Step 2: fetch the 360p poster for thumbnail use downstream;
            // a failure here only leaves the thumbnail empty.
            val thumb: String? = try {
                val posterConn = URL(pageUrl).openStream()
                val posterText = BufferedReader(InputStreamReader(posterConn)).readLines().joinToString("")
                // Example: "360":"a\/b_360x360" gives a\/b_360, then a\/b_360x360 after plus, then
                // a/b_360x360 once backslashes are removed.
                val posters = posterText.substringAfter("\"posters\":", posterText)
                posters
                    .substringAfter("\"360\":\"", posters)
                    .substringBefore("x360\"")
                    .plus("x360")
                    .replace("\\", "")
            } catch (e: Exception) {
                null
            }

            // Step 3: build [GeneralVideoInfo] from the parsed list and ship to
            // the fragment's pending list.
            val out = host.pendingItems
            // The previous list is dropped before rebuilding, so a failure below leaves it partly
            // filled.
            out.clear()
            for (m in parsed) {
                // A null name throws here and ends the whole load through the outer catch.
                // Example: name "hq", quality "1280x720" gives "hq_1280x720". Longer names are cut
                // to 50 characters first.
                m.videoName = if (m.videoName?.length!! > 50) {
                    "${m.videoName?.substring(0, 50) ?: ""}_${m.quality}".trim()
                } else {
                    "${m.videoName}_${m.quality}".trim()
                }
                // This makes one sequential size request per stream.
                val size = MediaUtils.getContentLengthOrDefault(URL(m.videoLink.toString()))
                val safeName = MediaUtils.sanitizeFileName(m.videoName ?: "")
                out.add(
                    GeneralVideoInfo(
                        size,
                        safeName,
                        thumb,
                        m.videoLink,
                        m.quality,
                        false,
                        m.bandwidth?.toInt(),
                        null,
                        "MP4_TYPE_URL",
                        host.binding
                            ?.let { (it.clEmptyPlaceHolder.edSearch as AppCompatEditText).text }
                            ?.toString().orEmpty(),
                        "dailymotion",
                    ),
                )
            }

            out.sortWith(I0.u_2(BuilderSlot(14), 12))

            // fetchPageInfo runs only when at least one stream was found. The loading state is
            // cleared on success either way.
            if (out.isNotEmpty()) {
                host.fetchPageInfo()
            }
            host.setLoadingState(false)
        } catch (e: Exception) {
            // Any failure above, including network errors, ends here, is logged and clears the loading state.
            ErrorLogger.logError(e, StringBuilder("dailyMotionContent: "), "GeneralWebView__")
            host.setLoadingState(false)
        }
    }
}
