/*
 * Applies loading and connectivity state to a BrowserFragment's views and loading timer, using an
 * action code fixed at construction. The start branch arms a repeating PostToMainTask timer. The
 * finish branch cancels that timer, clears loadingTimerActive, shows a toast when no internet is
 * reachable, and calls setLoadingState(false). When binding is null, view changes are skipped but
 * timer changes still happen.
 */
package app.ui.actions

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.Toast
import free.video.downloader.statussaver.R
import java.util.Timer

// action selects the UI update: 0 loading indicator, 1 content views, otherwise finish loading
class NetworkStateRunnable private constructor(
    private val action: Int,
    private val fragment: BrowserFragment,
    private val isNetworkConnected: Boolean
) : Runnable {

    /**
     * Defaults to action 2, which takes the finish branch.
     */
    constructor(fragment: BrowserFragment, isNetworkConnected: Boolean) : this(2, fragment, isNetworkConnected)

    /**
     * Takes the same values as the private constructor in a different order, which keeps the two
     * signatures distinct.
     */
    constructor(isNetworkConnected: Boolean, fragment: BrowserFragment, action: Int) :
            this(action, fragment, isNetworkConnected)

    override fun run() {
        when (action) {
            0 -> {
                if (isNetworkConnected) {
                    fragment.binding?.apply {
                        tvTitleLoading.visibility = View.VISIBLE
                        ivLoading.playAnimation()
                    }
                    fragment.loadingTimerActive = true
                    // A cancelled Timer cannot schedule again, so it is replaced. The task first
                    // runs after 20000 ms and then every 20000 ms.
                    fragment.loadingTimer.cancel()
                    fragment.loadingTimer = Timer()
                    fragment.loadingTimer.schedule(PostToMainTask(fragment, isNetworkConnected), 20000, 20000)
                } else {
                    fragment.binding?.apply {
                        tvTitleLoading.visibility = View.GONE
                        viewLoadingg.visibility = View.GONE
                        tvLoading.visibility = View.GONE
                        ivLoading.cancelAnimation()
                        ivLoadingImage.cancelAnimation()
                        ivLoading.clearAnimation()
                        ivLoadingImage.clearAnimation()
                    }
                }
            }
            1 -> {
                // In both cases contentView shows and placeholderView hides; only toggleView
                // depends on connectivity.
                if (isNetworkConnected) {
                    fragment.binding?.apply {
                        contentView.visibility = View.VISIBLE
                        toggleView.visibility = View.VISIBLE
                        placeholderView.visibility = View.GONE
                    }
                } else {
                    fragment.binding?.apply {
                        contentView.visibility = View.VISIBLE
                        placeholderView.visibility = View.GONE
                        toggleView.visibility = View.GONE
                    }
                }
            }
            else -> {
                // Stops the repeating task armed by action 0.
                fragment.loadingTimer.cancel()
                fragment.loadingTimerActive = false
                // Even when the flag says connected, the active network is checked for the
                // internet capability. A missing network or missing capabilities counts as no
                // internet.
                if (isNetworkConnected) {
                    if (fragment.isAdded) {
                        val context = fragment.requireContext()
                        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val activeNetwork = manager.activeNetwork
                        val networkCapabilities = activeNetwork?.let { manager.getNetworkCapabilities(it) }
                        val hasCapability =
                            networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
                        if (!hasCapability) {
                            Toast.makeText(
                                fragment.requireActivity(),
                                fragment.getString(2132017720),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else if (fragment.isAdded) {
                    Toast.makeText(
                        fragment.requireActivity(),
                        fragment.getString(R.string.please_check_your_internet_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // Runs on every finish path, including when the fragment is not added.
                fragment.setLoadingState(false)
            }
        }
    }
}
