package app.download.task

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import app.download.DownloadTask
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Runs every 5 seconds while a download waits for the network. On the handler's thread it checks
 * the active network; once it has internet, the download starts again from its saved offset,
 * connected is set to true and the timer stops.
 */
class ConnectionWatchTask(
    private val handler: Handler,
    private val notifier: DownloadNotifier,
    private val connected: ObjectRef<Any?>,
    private val task: DownloadTask,
    private val timer: Timer
) : TimerTask() {
    override fun run() {
        handler.post {
            val service = notifier.service ?: return@post
            val cm = service.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = cm.activeNetwork
            val capabilities = if (network != null) cm.getNetworkCapabilities(network) else null
            if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                connected.element = true
                timer.cancel()
                task.enqueue(task.listener)
                task.markStarted(task.id)
            }
        }
    }
}
