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
            query = binding?.searchBar?.inputField?.text.toString()
        )
    )

    fetchPageInfo()
}
