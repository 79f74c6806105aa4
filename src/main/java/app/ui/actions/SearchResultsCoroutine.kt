package app.ui.actions

// The Fandom video step of the browser (SearchQueryRunnable mode 1, for a page resource naming a
// videoId): the player data at the query address is fetched and its mp4 sources become the page's
// pending items (loadFandomVideo, which then shows the download button). A failed fetch only ends
// the loading state.

import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SearchResultsCoroutine(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val query: String,
    private val fragment: BrowserFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val body = try {
            val request = okhttp3.Request.Builder().url(query).apply {
                if (fragment.userAgent.isNotEmpty()) header("User-Agent", fragment.userAgent)
            }.build()
            okhttp3.OkHttpClient().newCall(request).execute().use { response ->
                if (response.isSuccessful) response.body()?.string() else null
            }
        } catch (e: Exception) {
            Log.e("SearchResultsCoroutine", "fetch failed: " + e.message)
            null
        }
        if (body == null) {
            fragment.setLoadingAsync(false)
            return
        }
        fragment.pendingItems.clear()
        fragment.loadFandomVideo(body, fragment.pendingItems)
    }
}
