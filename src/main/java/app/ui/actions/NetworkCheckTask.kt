/*
 * Checks whether the active network has internet capability. If it does and there are pending
 * items, it hands them to LoadVideoListTask on an IO coroutine; otherwise it resets the loading
 * state. Used as a coroutine block, invoke ignores the scope and calls run. On the failure path,
 * csrfToken is cleared and connectivity is checked a second time. The no-network dialog appears
 * only if that second check also fails.
 */
package app.ui.actions

import app.ads.AppUtils
import app.ui.actions.BrowserFragment as WebViewFragment
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NetworkCheckTask(
    private val viewModel: WebViewFragment
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form Java coroutine bodies launch as a block (ResolutionSaveCoroutine): completion is unused. */
    constructor(fragment: WebViewFragment, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()


    suspend fun run() {
        // Without a context, nothing runs: the token, loading state and timer stay as they are.
        val ctx = viewModel.getContext() ?: return

        val isNetworkAvailable = (ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .run {
                val network = activeNetwork
                // A null active network or null capabilities both count as offline.
                val capabilities = if (network != null) getNetworkCapabilities(network) else null
                capabilities != null && capabilities.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_INTERNET
                )
            }

        // Both conditions are required, so a connected device with zero pending items still takes
        // the reset path.
        if (isNetworkAvailable && viewModel.pendingItems.size > 0) {
            viewModel.lifecycleScope.launch(Dispatchers.IO) {
                LoadVideoListTask(
                    viewModel
                ).run()
            }
        } else {
            WebViewFragment.csrfToken = ""

            val isNetworkAvailableRetry = (ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .run {
                    val network = activeNetwork
                    val capabilities = if (network != null) getNetworkCapabilities(network) else null
                    capabilities != null && capabilities.hasCapability(
                        NetworkCapabilities.NET_CAPABILITY_INTERNET
                    )
                }

            if (!isNetworkAvailableRetry) {
                // The context is assumed to be an Activity; any other context makes this cast
                // throw.
                AppUtils.showNoNetworkDialog(ctx as Activity)
            }

            // The loading state and timer are reset on every failure path, whether or not the
            // dialog was shown.
            viewModel.setLoadingState(false)
            viewModel.loadingTimer.cancel()
        }
    }
}
