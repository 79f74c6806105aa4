package app.download.task

import app.ads.AppUtils
import app.download.DownloadTask
import free.video.downloader.statussaver.services.AdvanceDownloaderService

/**
 * Posted 3 seconds after a download completed. kind 0 (videos) runs VideoCompleteTask; kind 1
 * (every completed download) hands the id to the service's cancel callback, which takes the
 * finished item off its list, while the service runs.
 */
class CompletionRunnable(
    private val notifier: DownloadNotifier,
    private val task: DownloadTask,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (kind == 0) {
            VideoCompleteTask(notifier, task).run()
            return
        }
        val service = notifier.service ?: return
        if (AppUtils.isServiceRunning(service, AdvanceDownloaderService::class.java)) {
            AdvanceDownloaderService.cancelCallback?.invoke(task.id)
        }
    }
}
