/*
 * Following a 200 ms suspend, the item is shown as "Completed" along with the block's speed, using
 * showErrorNotification.
 */
package app.download.task

import app.download.BlockInfo
import app.download.DownloadTask
import kotlinx.coroutines.delay

internal suspend fun completedWait(manager: DownloadNotifier,item: DownloadTask,details: BlockInfo) {
    delay(200)
    manager.showErrorNotification(item, "Completed", details.speed())
}
