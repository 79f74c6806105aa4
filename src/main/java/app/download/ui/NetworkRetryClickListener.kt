package app.download.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import app.ads.SharedState
import free.video.downloader.statussaver.model.InProgressDownloadBucket

/**
 * Retry click handler for network loss.
 *
 * - wifiDownloadOnly: only "wifi" resumes (when a network with internet is present); anything else shows the retry card
 * - otherwise "wifi" or "mobileData" resumes when a network with internet is present
 * - otherwise the fragment is asked to confirm cancelling all tasks
 */
class NetworkRetryClickListener(
    private val adapter: InProgressAdapter,
    private val wifiDownloadOnly: Boolean,
    private val networkType: String?,
    private val holder: InProgressViewHolder,
    private val currentItem: InProgressDownloadBucket
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Counted on every click, whichever branch follows.
        SharedState.clickCount++

        if (!wifiDownloadOnly) {
            // --- Neither Wi-Fi nor mobile data ---
            if ("wifi" != this.networkType && "mobileData" != this.networkType) {
                adapter.fragment?.confirmCancelAll()
                return
            }

            val context = holder.itemView.context
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val currentNetwork = cm.activeNetwork
            val caps = if (currentNetwork != null) cm.getNetworkCapabilities(currentNetwork) else null
            // No active network, or no capabilities for it, counts as not connected.
            val connected = caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false

            if (!connected) {
                adapter.setControlsVisibility(holder, true, false, false, false)
                return
            }

            // Controls change before the resume request. With a null fragment the controls still
            // change, but nothing resumes.
            adapter.setControlsVisibility(holder, false, false, true, false)
            val frag = adapter.fragment
            frag?.resumeTaskFor(currentItem.videoName, currentItem.videoType)
            return
        }

        // --- Wi-Fi only ---
        if ("wifi" != this.networkType) {
            adapter.setControlsVisibility(holder, true, false, false, false)
            return
        }

        val context = holder.itemView.context
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val currentNetwork = cm.activeNetwork
        val caps = if (currentNetwork != null) cm.getNetworkCapabilities(currentNetwork) else null
        // Only the internet capability is checked here, not whether the active network is Wi-Fi.
        val connected = caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false

        if (!connected) {
            adapter.setControlsVisibility(holder, true, false, false, false)
            return
        }

        adapter.setControlsVisibility(holder, false, false, true, false)
        val frag = adapter.fragment
        frag?.resumeTaskFor(currentItem.videoName, currentItem.videoType)
    }
}
