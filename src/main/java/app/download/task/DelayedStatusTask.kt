package app.download.task

import app.download.DownloadTask
import app.download.TransferInfo

/**
 * Posted a second after downloadFinish saved a download: brings its notification to label's state
 * ("Completed" shows the completed notification), with the full length as progress and detail as
 * the speed text.
 */
class DelayedStatusTask(
    private val fileName: String?,
    private val notifier: DownloadNotifier,
    private val info: TransferInfo,
    private val label: String,
    private val task: DownloadTask,
    private val detail: String?
) : Runnable {
    override fun run() {
        val name = info.filename ?: fileName ?: return
        val total = info.totalLength()
        notifier.updateNotification(
            info.totalOffset(), total, label, task.id, name, 6, detail.toString(), info.totalOffset(), total / 4L
        )
    }
}
