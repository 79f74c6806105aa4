package app.ui.actions

import app.ads.AppUtils
import free.video.downloader.statussaver.model.GeneralVideoInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

/**
 * Sets the loading state on Main before the list is cleared, so the view reflects the load in
 * progress.
 */
suspend fun BrowserFragment.loadLinkedInVideo(url: String, videos: ArrayList<GeneralVideoInfo>) {
    withContext(Dispatchers.Main) {
        setLoadingState()
    }

    // Emptied first, so after this call the list holds exactly this one entry.
    videos.clear()
    val contentLength = AppUtils.getContentLengthOrDefault(URL(url))
    // The millisecond timestamp keeps titles distinct across loads.
    val title = "LinkedIn-${System.currentTimeMillis()}_640"

    videos.add(
        GeneralVideoInfo(
            size = contentLength,
            title = title,
            url = url,
            quality = "640",
            source = "Linkedin",
            videoType = "MP4_TYPE_URL",
            query = binding?.searchBar?.inputField?.text?.toString().orEmpty()
        )
    )

    fetchPageInfo()
}

/**
 * The form SearchRunnable (default mode, a LinkedIn video playlist resource) launches as a block:
 * the video at url becomes the page's pending item. completion is unused.
 */
class LinkedInVideoLoader(
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val url: String,
    private val fragment: BrowserFragment
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        fragment.loadLinkedInVideo(url, fragment.pendingItems)
    }
}
