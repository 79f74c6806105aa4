package app.download.task

import android.app.NotificationManager

/**
 * Takes the "Download Completed" notification (id 55555) away again. kind 1 is posted after it
 * is shown; kind 0 only stands as the notifier's pending dismissal until then.
 */
class DismissTask(private val manager: NotificationManager, private val kind: Int) : Runnable {
    override fun run() {
        manager.cancel(COMPLETED_NOTIFICATION_ID)
    }

    companion object {
        const val COMPLETED_NOTIFICATION_ID = 55555
    }
}
