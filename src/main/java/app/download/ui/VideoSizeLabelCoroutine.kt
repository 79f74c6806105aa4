package app.download.ui

import app.ads.AppUtils
import free.video.downloader.statussaver.model.GeneralVideoInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine that formats the video size and hands it to [HolderTextUpdateTask] on the main dispatcher.
 */
class VideoSizeLabelCoroutine(
    private val videoInfo: GeneralVideoInfo,
    private val listener: DownloadViewHolder?
) {
    suspend operator fun invoke() {
        // Throws NullPointerException when videoSize is null. Formatting runs on the caller's
        // dispatcher.
        val sizeBytes: Int = videoInfo.videoSize!!

        val formattedSize: String = AppUtils.formatFileSizeUnits(sizeBytes.toLong())

        // Continue on the main thread with the formatted size.
        withContext(Dispatchers.Main) {
            // Only the holder update switches to the main dispatcher.
            HolderTextUpdateTask(listener, formattedSize, null).invokeSuspend(Unit)
        }
    }
}
