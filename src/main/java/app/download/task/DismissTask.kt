package app.download.task

import android.app.NotificationManager

/**
 * Takes the "Download Completed" notification (id 55555) away again; the notifier posts it
 * (kind 1) after the notification is shown.
 */
class DismissTask(private val manager: NotificationManager, private val kind: Int) : Runnable {
    override fun run() {
        manager.cancel(COMPLETED_NOTIFICATION_ID)
    }

    companion object {
        const val COMPLETED_NOTIFICATION_ID = 55555
    }
}
