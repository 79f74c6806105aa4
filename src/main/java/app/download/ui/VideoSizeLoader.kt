package app.download.ui

import app.ads.AppUtils
import free.video.downloader.statussaver.model.GeneralVideoInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Formats the video size and hands it to the holder on the main thread, suspending until that
 * finishes.
 */
class VideoSizeLoader(private val info: GeneralVideoInfo, private val target: LinearItemViewHolder) {
    suspend fun load() {
        val sizeText = AppUtils.formatFileSize(info.videoSize.toInt())
        // The formatted size is handed to the holder on the main thread.
        withContext(Dispatchers.Main, TitleSetTask(target, sizeText, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
}
