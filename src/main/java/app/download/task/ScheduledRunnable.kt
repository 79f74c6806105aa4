package app.download.task

import app.download.DownloadTask

/**
 * Posted 9 seconds after a progress event with the offset seen then. kind 1 is the stall check:
 * when the download is still running and not one byte came in those 9 seconds, its notification
 * shows it as paused.
 */
class ScheduledRunnable(
    private val notifier: DownloadNotifier,
    private val task: DownloadTask,
    private val offset: Long,
    private val kind: Int
) : Runnable {
    override fun run() {
        val info = task.info() ?: return
        val state = synchronized(task) { task.tags?.get(0) }
        if (kind == 1 && state == "RUNNING" && info.totalOffset() == offset && offset != info.totalLength()) {
            notifier.updateStatusNotification(task.id, "Paused")
        }
    }
}
