/*
 * Estimates a playlist's total size by fetching its body and turning each non-comment, non-blank
 * line into an absolute segment URL. It then fetches every segment's size in parallel and sums the
 * results.
 */
package app.ui.actions

import app.ui.actions.BrowserFragment as WebViewFragment
import app.ads.StringUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.fetchLinkSize(
    url: String,
    webFragment: WebViewFragment
): Long {
    // 1. Fetch the playlist body
    val response = okhttp3.OkHttpClient()
    // A null body returns 0 before any segment request is made.
    val playlist = withContext(Dispatchers.IO) {
        (FetchBodyCoroutine(url, response, null) as suspend CoroutineScope.() -> String?)(this)
    } ?: return 0L

    // 2. Parse original segments
    val lines = playlist.lineSequence().toList()
    val segmentUrls = ArrayList<String>()

    // 3. Process segment paths
    lines.forEach { line ->
        var cleanLine = line

        // Skip comments or empty lines
        if (cleanLine.startsWith("#")) return@forEach
        if (cleanLine.isBlank()) return@forEach

        // Normalize relative paths
        if (!cleanLine.startsWith("http")) {
            // Relative lines are joined to the playlist URL's origin, so "seg1.ts" becomes origin
            // + "/seg1.ts". Any line starting with "http", https included, is kept unchanged.
            cleanLine = StringUtils.getBaseOrigin(url) + "/" + cleanLine
        }
        segmentUrls.add(cleanLine)
    }

    // 4. Launch parallel requests
    val deferredResults = segmentUrls.map { segmentUrl ->
        async {
            // Every segment request reuses the one OkHttpClient made above. awaitAll rethrows the
            // first failure instead of returning a partial sum.
            fetchLong(webFragment, response, segmentUrl)
        }
    }

    // 5. Await all and sum the results
    val totalSize = deferredResults.awaitAll().sum()

    return totalSize
}
