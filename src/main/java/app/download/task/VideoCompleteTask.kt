/*
 * When run, and only if AdvanceDownloaderService is running with a cancel callback set, invokes
 * that callback with the task's id. In every case it then logs the "mp4VideoComplete" analytics
 * event.
 */
package app.download.task

import app.ads.AppUtils
import app.analytics.AnalyticsTracker
import app.download.DownloadTask
import free.video.downloader.statussaver.services.AdvanceDownloaderService

class VideoCompleteTask(private val owner: DownloadNotifier, private val item: DownloadTask) :
    Runnable {
    override fun run() {
        if (AppUtils.isServiceRunning(
                owner.service!!,
                AdvanceDownloaderService::class.java
            )
        ) {
            if (AdvanceDownloaderService.cancelCallback != null) {
                AdvanceDownloaderService.cancelCallback!!.invoke(item.id as Int)
            }
        }
        AnalyticsTracker.getInstance().logEvent("mp4VideoComplete")
    }
}
