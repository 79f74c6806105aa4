package app.download.task

import app.download.BlockInfo
import app.download.DownloadResult
import app.download.DownloadTask
import app.download.TransferInfo

/**
 * Posted 10 seconds after a download reached its full length. When by then the downloader has not
 * reported the ending (tag 0 is not "COMPLETED") and no byte came since, the download is finished
 * here as completed.
 */
class CompletionCheck(
    private val notifier: DownloadNotifier,
    private val task: DownloadTask,
    private val offset: Long,
    private val info: TransferInfo,
    private val speed: BlockInfo
) : Runnable {
    override fun run() {
        val state = synchronized(task) { task.tags?.get(0) }
        if (state == "COMPLETED" || state == "CANCELED") {
            return
        }
        if (info.totalOffset() == offset && offset == info.totalLength()) {
            notifier.onTaskFinished(task, DownloadResult.COMPLETED, speed)
        }
    }
}
