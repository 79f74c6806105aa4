package app.download.task

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.SparseArray
import app.download.BlockInfo
import app.download.DownloadTask

/**
 * Reports a connection failure for a download. With the network check on (a stopped download), the
 * error is recorded only when the active network has no internet capability; otherwise the user
 * paused it and the download is shown as "Paused".
 */
class ConnectionErrorTask(private val manager: DownloadNotifier, item: DownloadTask, details: BlockInfo) :
    Runnable {
    private val item: DownloadTask
    private val details: BlockInfo

    // When false, a connection error is reported without looking at the network first
    private var checkNetwork = true

    init {
        this.item = item
        this.details = details
    }

    /**
     * The same arguments in a different order select this constructor, which turns off the network
     * check so the error is always recorded.
     */
    constructor(item: DownloadTask, manager: DownloadNotifier, details: BlockInfo) : this(manager, item, details) {
        checkNetwork = false
    }

    override fun run() {
        var networkAvailable = false
        if (checkNetwork) {
            val connMgr =
                manager.service!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connMgr.activeNetwork
            val nc: NetworkCapabilities?
            if (network != null) {
                nc = connMgr.getNetworkCapabilities(network)
                if (nc != null && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    networkAvailable = true
                }
            }
        }
        if (!checkNetwork || !networkAvailable) {
            synchronized(item) {
                // The errors array is created lazily under the item's lock, so concurrent tasks
                // share one instance.
                if (item.tags == null) {
                    synchronized(item) {
                        if (item.tags == null) item.tags = (
                            SparseArray<Any?>()
                        )
                    }
                }
                // Key 0 is overwritten on each error, so repeated failures leave one entry.
                item.tags!!.put(0, "ERROR")
            }
            manager.showErrorNotification(item, "Connection error!", details.speed())
        } else {
            manager.showErrorNotification(item, "Paused", details.speed())
        }
    }
}
