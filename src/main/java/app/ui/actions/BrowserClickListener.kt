/*
 * Handles clicks on BrowserFragment controls, with the action id fixed at construction deciding
 * what a click does. Id 0 submits the URL in the input field. It disables the action button, then
 * posts ActionRunnable ids that show a sheet and re-enable the button after fixed delays. Ids 3
 * and higher are throttled by the fragment's lastLoadTime and loadThrottleMs and open the tabs
 * sheet or a TabActionHandler. All branches read and write fields on the host fragment, so each
 * click depends on and changes state that other handlers also use.
 */
package app.ui.actions

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import app.batch.ui.TabsBottomSheet
import app.batch.ui.VideoSelectSheet
import app.ads.SharedState
import app.transition.TransitionBuilder

class BrowserClickListener(
    private val mHostActivity: BrowserFragment,
    private val mActionId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mActionId) {
            0 -> mHostActivity.run {
                // lastClickTime is recorded whenever isFbRequestAllowed passes, even if the
                // fragment turns out to be paused.
                if (isFbRequestAllowed()) {
                    lastClickTime = SystemClock.elapsedRealtime()
                    if (!paused) {
                        val actionButton = binding?.actionButton
                        // The button stays disabled until ActionRunnable id 5 or id 3 runs 1200 ms
                        // later.
                        actionButton?.setEnabled(false)
                        val editText = binding?.urlInput?.editText as AppCompatEditText?
                        val url = (editText?.text)?.toString()
                        val pendingItems = pendingItems
                        val isFacebook = url != null && url.startsWith("https://m.facebook.com/", false)
                        val isReddit = url != null && url.startsWith("https://www.reddit.com/", false)
                        if (isFacebook || isReddit) {
                            if (!paused && !pendingItems.isEmpty()) {
                                // For Facebook or Reddit URLs, the selection sheet opens after 500
                                // ms, before the button is re-enabled at 1200 ms.
                                Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(this, 4), 500L)
                            }
                            Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(this, 5), 1200L)
                        } else {
                            // Every other URL gets this path when lastMediaUrl is non-empty and
                            // the fragment is not paused.
                            if (lastMediaUrl != "" && !paused) {
                                val requireContext = requireContext()
                                val manager = (requireContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                                val activeNetwork = manager.activeNetwork
                                val mNetworkCapabilities = if (activeNetwork != null) manager.getNetworkCapabilities(activeNetwork) else null
                                val hasInternet = mNetworkCapabilities != null && mNetworkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                                // Pending items are handed to the view model's batches LiveData,
                                // the progress bar, button and thumbnail are hidden, and then the
                                // selection sheet is shown.
                                if (hasInternet && !pendingItems.isEmpty()) {
                                    viewModel.postResult(pendingItems, viewModel.batchesLiveData)
                                    binding?.progressBar?.setVisibility(View.GONE)
                                    binding?.actionButton?.setVisibility(View.GONE)
                                    binding?.thumbnail?.setVisibility(View.GONE)
                                    val builder = TransitionBuilder(binding?.actionButton)
                                    builder.activity = activity
                                    builder.kind = 1
                                    builder.durationMillis = 300
                                    TransitionBuilder(builder, 0.toByte())
                                    if (!paused) {
                                        val hostActivity = activity
                                        if (hostActivity != null) {
                                            VideoSelectSheet().show(
                                                hostActivity.supportFragmentManager,
                                                "DialogBottomSheetFragmentMultiple"
                                            )
                                        }
                                    }
                                }
                            } else if (pendingItems.size > 0) {
                                resetScroll()
                            }
                            // The re-enable is scheduled on this path whether or not anything was
                            // submitted.
                            Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(this, 3), 1200L)
                        }
                    }
                }
            }
            1 -> mHostActivity.run {
                val header = (binding?.urlInput?.editText as AppCompatEditText?)?.text.toString()
                // Text starting with the vimeo prefix cannot also start with the twitter or x
                // prefixes, so the toast appears exactly for vimeo URLs. A null edit text gives
                // the string "null", which matches none of them.
                if (!header.startsWith("https://twitter.com/", false) &&
                    !header.startsWith("https://x.com/", false) &&
                    header.startsWith("https://vimeo.com/", false)
                ) {
                    Toast.makeText(
                        activity,
                        getString(2132017724), 0
                    ).show()
                }
            }
            2 -> {
                // The shared counter is bumped before the search runs.
                SharedState.clickCount++
                mHostActivity.run {
                    (binding?.urlInput?.editText as AppCompatEditText?)?.clearFocus()
                    performSearch(true)
                }
            }
            3 -> mHostActivity.run {
                // Suppose lastLoadTime is 10000 and loadThrottleMs is 800: a click at 10500 is
                // ignored, while one at 10800 opens the sheet.
                if (SystemClock.elapsedRealtime() - lastLoadTime >= loadThrottleMs) {
                    val hostActivity = activity
                    if (hostActivity != null) {
                        TabsBottomSheet().show(
                            hostActivity.supportFragmentManager,
                            "tabs_fragment"
                        )
                    }
                    // The timestamp only moves when a click gets past the throttle, so ignored
                    // clicks do not extend the wait.
                    lastLoadTime = SystemClock.elapsedRealtime()
                }
            }
            else -> mHostActivity.run {
                if (SystemClock.elapsedRealtime() - lastLoadTime >= loadThrottleMs) {
                    (binding?.urlInput?.editText as AppCompatEditText?)?.clearFocus()
                    val action = TabActionHandler(this, 2)
                    val activity2 = activity
                    // The handler runs only while the fragment is added, not detached, and its
                    // activity is neither finishing nor destroyed.
                    if (activity2 != null && isAdded && !isDetached) {
                        try {
                            if (!activity2.isFinishing && activity2.isDestroyed.not()) {
                                action.invoke(activity2)
                            }
                        } catch (e: Exception) {
                            // Exceptions thrown by the handler are printed and swallowed. The
                            // timestamp below is still updated.
                            e.printStackTrace()
                        }
                    }
                    lastLoadTime = SystemClock.elapsedRealtime()
                }
            }
        }
    }
}
