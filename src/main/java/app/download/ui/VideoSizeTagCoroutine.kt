package app.download.ui

import app.ads.AppUtils
import free.video.downloader.statussaver.model.GeneralVideoInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine that formats the video size and hands it to [SizeTagUpdateTask] on the main dispatcher.
 */
class VideoSizeTagCoroutine(private val videoInfo: GeneralVideoInfo, private val listener: DownloadViewHolder) {
    suspend operator fun invoke() {
        // A null videoSize throws here, before anything is scheduled on the main dispatcher.
        val size = videoInfo.videoSize!!
        val formattedSize = AppUtils.formatFileSizeUnits(size.toLong())

        // Continue on the main thread with the formatted size.
        withContext(Dispatchers.Main) {
            // Runs on Dispatchers.Main. Formatting above stayed on the caller's dispatcher.
            HolderTextUpdateTask2(listener, formattedSize, null).invokeSuspend(Unit)
        }
    }
}
