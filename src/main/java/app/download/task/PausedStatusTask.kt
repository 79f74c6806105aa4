/*
 * When run, pushes a "Paused" notification update. It passes the transfer's offset and total
 * length, the task id and file name, status code 5, the label as text (a null label becomes
 * "null"), and zeros for the final two arguments.
 */
package app.download.task

import app.download.DownloadTask
import app.download.TransferInfo

internal class PausedStatusTask(
    private val info: TransferInfo,
    private val manager: DownloadNotifier,
    private val item: DownloadTask,
    private val label: String?
) : Runnable {
    override fun run() {
        val doneVal = info.totalOffset()
        val totalVal = info.totalLength()
        val id = item.id as Int
        val name = item.info.filename
        val msg = "Paused"
        val codeVal = 5
        manager.updateNotification(
            doneVal,
            totalVal,
            msg,
            id,
            name,
            codeVal,
            label.toString(),
            0,
            0
        )
    }
}
