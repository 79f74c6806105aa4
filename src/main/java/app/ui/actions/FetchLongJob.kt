/*
 * Reads the content length for key on the IO dispatcher, returning 0 when fetchContentLength gives
 * null.
 */
package app.ui.actions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchLong(owner: BrowserFragment, client: okhttp3.OkHttpClient, key: String): Long {
    val result = withContext(Dispatchers.IO) {
        fetchContentLength(key, client)   // returns Long?
    }
    return result ?: 0L
}
