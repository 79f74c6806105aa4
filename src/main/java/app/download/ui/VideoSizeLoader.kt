package app.download.ui

import app.ads.AppUtils
import free.video.downloader.statussaver.model.GeneralVideoInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Formats the video size and hands it to the holder on the main thread, suspending until that
 * finishes.
 */
class VideoSizeLoader(private val info: GeneralVideoInfo, private val target: LinearItemViewHolder) {
    suspend fun load() {
        val sizeText = AppUtils.formatFileSize(info.videoSize!!)
        // The formatted size is handed to the holder on the main thread.
        withContext(Dispatchers.Main) { TitleSetTask(target, sizeText, null).invokeSuspend(Unit) }
    }

    /** Runs load() in scope; MediaAdapter2 starts it on the IO dispatcher for every resolution row. */
    fun launchIn(scope: CoroutineScope): Job = scope.launch { load() }
}
