/*
 * Connects to a link, reads the response's content length and formats it; any IOException,
 * including a malformed URL, gives Unknown.
 */
package app.ui.actions

import app.ads.AppUtils
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

suspend fun fetchContentLength(link: String): String = try {
    val url = URL(link)
    val conn = url.openConnection() as HttpURLConnection
    conn.connect()
    val length = conn.contentLength
    conn.disconnect()
    AppUtils.formatFileSize(length)
} catch (e: IOException) {
    e.printStackTrace()
    "Unknown"
}
