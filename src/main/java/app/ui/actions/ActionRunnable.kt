/*
 * Runs one deferred UI step on a BrowserFragment, chosen by the action id passed at construction,
 * and is meant to be posted to a Handler or a view queue rather than called directly.
 * BrowserClickListener posts ids 3, 4 and 5 after fixed delays, and id 14 posts id 15 back onto
 * the view. The steps fall into a few kinds: opening bottom sheets, re-enabling the action button,
 * checking connectivity before starting a background load or save on the fragment's
 * lifecycleScope, and clearing the loading state and timer. All of them read and write state held
 * on the host fragment, such as paused, pendingItems, binding and loadingTimer.
 */
package app.ui.actions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.batch.ui.BatchDownloadSheet
import app.batch.ui.DownloadBottomSheet
import app.batch.ui.VideoSelectSheet
import app.ads.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Each action id selects one deferred UI task on the host fragment.
class ActionRunnable(
    private val mHostActivity: BrowserFragment,
    private val mActionId: Int
) : Runnable {
    override fun run() {
        // Any id from 0 to 14 has its own branch, and every other id, including the 15 posted by
        // id 14, falls through to the else branch at the end.
        when (mActionId) {
            0 -> {
                mHostActivity.run {
                    // While the fragment is paused the sheet is skipped, but the loading state
                    // below is still cleared.
                    if (!paused) {
                        val activity = activity
                        if (activity != null) {
                            val manager = activity.supportFragmentManager
                            // DialogFragment.show commits a fragment transaction, and that throws
                            // once the manager has saved its state, so the sheet is silently
                            // dropped in that case.
                            if (manager != null && !manager.isStateSaved) {
                                VideoSelectSheet().show(manager, "DialogBottomSheetFragmentMultiple")
                            }
                        }
                    }
                    setLoadingState(false)
                }
            }
            // Ids 1, 3 and 5 all re-enable the action button. When the view binding is gone the
            // safe calls do nothing.
            1 -> {
                val actionButton = mHostActivity.binding?.actionButton
                actionButton?.setEnabled(true)
            }
            2 -> {
                mHostActivity.run {
                    val activity = activity
                    if (activity != null) {
                        val manager = activity.supportFragmentManager
                        if (manager != null && !manager.isStateSaved) {
                            BatchDownloadSheet().show(
                                manager,
                                "DialogBottomSheetFragmentFacebook"
                            )
                        }
                    }
                }
            }
            3 -> {
                val actionButton2 = mHostActivity.binding?.actionButton
                actionButton2?.setEnabled(true)
            }
            // Id 4 does not check paused. BrowserClickListener only posts it when the fragment was
            // not paused at click time.
            4 -> mHostActivity.run {
                val activity = activity
                if (activity != null) {
                    val manager = activity.supportFragmentManager
                    if (manager != null && !manager.isStateSaved) {
                        VideoSelectSheet().show(
                            manager,
                            "DialogBottomSheetFragmentFacebook"
                        )
                    }
                }
            }
            5 -> {
                val actionButton3 = mHostActivity.binding?.actionButton
                actionButton3?.setEnabled(true)
            }
            6 -> mHostActivity.run {
                if (!paused) {
                    val activity = activity
                    if (activity != null) {
                        val manager = activity.supportFragmentManager
                        if (manager != null && !manager.isStateSaved) {
                            DownloadBottomSheet().show(
                                manager,
                                "DialogBottomSheetFragment"
                            )
                        }
                    }
                }
            }
            7 -> mHostActivity.run {
                val hostActivity = activity
                if (hostActivity != null) {
                    // With no active network, getNetworkCapabilities is never called, capabilities
                    // stays null and hasInternet is false. NET_CAPABILITY_INTERNET only says the
                    // network claims internet access, not that access was validated.
                    val manager = (hostActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                    val activeNetwork = manager.activeNetwork
                    val capabilities = if (activeNetwork != null) manager.getNetworkCapabilities(activeNetwork) else null
                    val hasInternet = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    if (hasInternet && pendingItems.size > 0) {
                        // loadPages runs on the IO dispatcher in the fragment's lifecycleScope, so
                        // it is cancelled when the fragment's lifecycle is destroyed.
                        lifecycleScope.launch(
                            Dispatchers.IO,
                            block = { loadPages(mHostActivity) }
                        )
                    } else {
                        BrowserFragment.csrfToken = ""
                        // The else branch is also reached when online with no pending items. In
                        // that case this second check passes and only the loading state and timer
                        // are reset, without the no-internet message.
                        val manager2 = (hostActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                        val activeNetwork2 = manager2.activeNetwork
                        val capabilities2 = if (activeNetwork2 != null) manager2.getNetworkCapabilities(activeNetwork2) else null
                        val hasInternet2 = capabilities2 != null && capabilities2.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        if (!hasInternet2) {
                            AppUtils.showNoInternet(hostActivity)
                        }
                        setLoadingState(false)
                        // On the launch path above, the timer and loading state are left running
                        // for loadPages to finish.
                        loadingTimer.cancel()
                    }
                }
            }
            8 -> mHostActivity.run {
                // requireActivity throws when the fragment is detached, whereas id 7 skips its
                // work in that case.
                val requireActivity = requireActivity()
                val manager = (requireActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                val activeNetwork = manager.activeNetwork
                val capabilities = if (activeNetwork != null) manager.getNetworkCapabilities(activeNetwork) else null
                val hasInternet = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                if (hasInternet && pendingItems.size > 0) {
                    lifecycleScope.launch(
                        Dispatchers.IO,
                        block = { saveList(mHostActivity) }
                    )
                } else {
                    AppUtils.showNoInternet(requireActivity())
                }
                // Unlike id 7, this branch clears the loading state and cancels the timer even
                // when saveList has just been launched.
                setLoadingState(false)
                loadingTimer.cancel()
            }
            9 -> mHostActivity.setLoadingState(false)
            10 -> mHostActivity.setLoadingAsync(false)
            11 -> {
                val context = mHostActivity.activity
                if (context != null) {
                    try {
                        // getPackageInfo throws NameNotFoundException when the package is absent,
                        // so the catch shows a toast and returns before any launch is attempted.
                        context.packageManager.getPackageInfo("com.instagram.android", 1)
                    } catch (e: PackageManager.NameNotFoundException) {
                        val string = mHostActivity.getString(2132017489)
                        Toast.makeText(context, string, 0).show()
                        return
                    }
                    // getLaunchIntentForPackage can return null when the package has no launcher
                    // entry, and then nothing is started.
                    val launchIntentForPackage = context.packageManager.getLaunchIntentForPackage("com.instagram.android")
                    if (launchIntentForPackage != null) {
                        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        mHostActivity.startActivity(launchIntentForPackage)
                    }
                }
            }
            12 -> {
                // The page is reloaded first, then the swipe-refresh spinner is stopped. Either
                // step is skipped when the binding is null.
                val webView = mHostActivity.binding?.webView
                webView?.reload()
                val swipeRefresh = mHostActivity.binding?.swipeRefresh
                swipeRefresh?.setRefreshing(false)
            }
            13 -> {
                // Without a dispatcher argument, lifecycleScope runs the block on the main
                // dispatcher.
                mHostActivity.lifecycleScope.launch(block = PageHtmlCoroutine(mHostActivity, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
            14 -> mHostActivity.run {
                // The timer is stopped and its flag cleared before the follow-up is posted. If the
                // fragment has no view, id 15 is never posted.
                loadingTimer.cancel()
                loadingTimerActive = false
                setLoadingState(false)
                view?.post(ActionRunnable(this, 15))
            }
            else -> {
                // This branch also serves id 15: it clears the loading state in every case, and
                // shows a toast only when the connectivity check reports no internet.
                val manager = (mHostActivity.requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                val activeNetwork = manager.activeNetwork
                val capabilities = if (activeNetwork != null) manager.getNetworkCapabilities(activeNetwork) else null
                val hasInternet = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                if (!hasInternet) {
                    val hostActivity = mHostActivity.requireActivity()
                    val string2 = mHostActivity.getString(2132017720)
                    android.widget.Toast.makeText(hostActivity, string2, 0).show()
                }
                mHostActivity.setLoadingState(false)
            }
        }
    }
}
