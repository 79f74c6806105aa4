/*
 * Sends a HEAD request to the url and, when the server answers 200, packs the Content-Length and
 * Content-Type headers into a ContentHeader; any other outcome yields null. fetch blocks the
 * calling thread for as long as the connect and read timeouts allow. A malformed URL is logged,
 * and the cast that follows then fails on the null connection, so the outer catch logs again and
 * returns null. Every exception is logged under the same tag rather than rethrown.
 */
package app.ads

import android.util.Log
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import free.video.downloader.statussaver.model.twitterGraph.ContentHeader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLConnection

/** Synchronously fetches Content-Length / Content-Type headers for a URL. */
class ContentHeaderFetcher(val url: String) {
    fun fetch(): ContentHeader? {
        val currentUrl = url
        // An empty url returns null before any connection is opened.
        if (currentUrl.length == 0) return null
        var header: ContentHeader? = null
        var connection: URLConnection? = null
        try {
            try {
                val parsedUrl = URL(currentUrl)
                val opened = parsedUrl.openConnection()
                // Firebase Performance wraps the connection so the request is traced, and the
                // wrapped object is cast back to URLConnection for the code below.
                connection = FirebasePerfUrlConnection.instrument(opened) as URLConnection
            } catch (e: MalformedURLException) {
                Log.d(
                    "GeneralWorkKt__",
                    "fetchContentHeaderSync MalformedURLException : " + e.message,
                )
            }
            val httpConnection = connection as HttpURLConnection
            // HEAD asks for headers only, so no response body is transferred.
            httpConnection.requestMethod = "HEAD"
            // The 10000 ms (10 s) limit applies to connecting and to reading.
            httpConnection.connectTimeout = 10000
            httpConnection.readTimeout = httpConnection.connectTimeout
            httpConnection.connect()
            // Only status 200 fills header; a 404 or a redirect status leaves it null, but the
            // connection is still disconnected below.
            if (httpConnection.responseCode == 200) {
                val contentLengthValue =
                    httpConnection
                        .getHeaderField("Content-Length")
                        ?.toLongOrNull()
                // A missing or non-numeric Content-Length becomes 0, so "1048576" gives 1048576L
                // while "abc" or no header gives 0L.
                val sizeBytes = contentLengthValue ?: 0L
                // A response without Content-Type throws here, and the catch below turns that into
                // a null result.
                val contentType = httpConnection.getHeaderField("Content-Type")!!
                val result =
                    ContentHeader(
                        sizeBytes,
                        contentType,
                    )
                header = result
            }
            httpConnection.disconnect()
        } catch (e: Exception) {
            // The nullable cast covers failures that happened before a connection was assigned, so
            // disconnect is skipped then.
            val httpConnection = connection as HttpURLConnection?
            httpConnection?.disconnect()
            val errorMessage = StringBuilder("fetchContentHeaderSync main : ").append(e.message)
            Log.d("GeneralWorkKt__", errorMessage.toString())
        }
        return header
    }
}
