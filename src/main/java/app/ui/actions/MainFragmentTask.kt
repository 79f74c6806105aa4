/*
 * Performs one numbered UI step on a MainFragment, chosen by caseId and posted to run later. The
 * steps switch tabs and pages, show bottom sheets and dialogs, publish to view-model LiveData and
 * stop the refresh timer. Some steps chain: case 0 posts StartupTask a second later, case 10 posts
 * case 1 to the view, and case 11 launches refreshUi in the lifecycle scope. Cases 1, 10 and the
 * fallback reset the fragment's shared webLoadStarted and refreshActive flags.
 */
package app.ui.actions

import app.ui.actions.BrowserFragment as WebViewFragment
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.ads.AppUtils
import app.batch.ui.BatchDownloadSheet
import app.batch.ui.DownloadBottomSheet
import app.batch.ui.NativeAdDialogFragment
import app.dispatch2.SetupCallback
import app.tasks.TaskExecutor
import androidx.viewpager2.widget.ViewPager2
import nl.joery.animatedbottombar.AnimatedBottomBar
import free.video.downloader.statussaver.activity.MainActivity
import free.video.downloader.statussaver.fragment.MainFragment
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class MainFragmentTask(
    private val fragment: MainFragment, private val caseId: Int
) : Runnable {
    override fun run() {
        val f = fragment
        when (caseId) {
            0 -> {
                // Cases 0 and 1 return early when there is no activity or the fragment is not
                // added or is detached. They skip their work when the activity is finishing or
                // destroyed.
                val full = f.activity ?: return
                if (!f.isAdded || f.isDetached) return
                try {
                    if (!full.isFinishing && !full.isDestroyed) {
                        val viewModel = f.viewModel
                        TaskExecutor.execute(
                            viewModel,
                            SetupCallback(
                                viewModel, 1
                            )
                        )
                        // StartupTask is posted on the main looper one second after SetupCallback
                        // is handed to TaskExecutor.
                        Handler(Looper.getMainLooper()).postDelayed(StartupTask(f, full, 0), 1000L)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            1 -> {
                val full = f.activity ?: return
                if (!f.isAdded || f.isDetached) return
                try {
                    if (!full.isFinishing && !full.isDestroyed) {
                        // The flag is cleared before the sheet is shown, so a repeated case 1
                        // shows it only once per web load.
                        if (f.webLoadStarted) {
                            f.webLoadStarted = false
                            f.activity?.let {
                                BatchDownloadSheet().show(
                                    it.supportFragmentManager,
                                    "DialogBottomSheetFragmentFacebook"
                                )
                            }
                            f.setLoadingVisible(false)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            5 -> {
                val dismissDlg = f.activity?.supportFragmentManager
                    ?.findFragmentByTag("loadWebView") as? WebViewFragment
                // Closes any browser fragment tagged "loadWebView". The error LiveData is set only
                // while HomeFragment.isFlagM is false.
                dismissDlg?.closeBrowser(true)
                if (!HomeFragment.isFlagM) {
                    f.viewModel.errorLiveData.value = true
                }
            }

            6 -> {
                val b = f.binding
                b?.bottomBar?.selectTabAt(1, true)
                b?.viewPager?.setCurrentItem(1, false)
                val check = f.preferences.prefs?.getString("percentage", "")
                // A stored "66" sets dialogLiveData to true and "100" sets it to false. Any other
                // value, including the empty default or a null from missing prefs, leaves it
                // untouched.
                if (check.equals("66")) {
                    f.viewModel.dialogLiveData.value = true
                } else if (check.equals("100")) {
                    f.viewModel.dialogLiveData.value = false
                }
            }

            10 -> {
                f.viewModel.postNewList(f.pendingDownloads)
                // If a refresh is still running, its timer is stopped and case 1 is posted so the
                // pending sheet can appear after the list update. With a null view, nothing is
                // posted.
                if (f.refreshActive) {
                    f.refreshTimer.cancel()
                    f.refreshActive = false
                    f.view?.post(MainFragmentTask(f, 1))
                }
                f.setLoadingVisible(false)
            }

            2 -> {
                val d = f.activity?.supportFragmentManager?.findFragmentByTag("loadPrivate")
                // The PIN lock is added only when nothing is found under "loadPrivate", so
                // repeated runs don't stack copies.
                if (d as? PinLockFragment == null) {
                    val sheet = PinLockFragment()
                    f.binding?.privateContainer?.visibility = View.VISIBLE
                    (f.activity as? MainActivity)?.let {
                        AppUtils.openWebFragment(
                            it, f.binding?.privateContainer, sheet, true, "private", "loadPrivate"
                        )
                    }
                }
            }

            3 -> {
                f.binding?.viewPager?.setCurrentItem(0, true)
                f.binding?.bottomBar?.selectTabAt(0, true)
            }

            9 -> {
                f.activity?.let {
                    // The sheet is skipped once state is saved, because showing it then would
                    // throw. Loading is hidden either way.
                    if (!it.supportFragmentManager.isStateSaved) {
                        DownloadBottomSheet().show(
                            it.supportFragmentManager,
                            "DialogBottomSheetFragment"
                        )
                    }
                }
                f.setLoadingVisible(false)
            }

            12 -> {
                f.binding?.bottomBar?.selectTabAt(1, true)
                f.binding?.viewPager?.setCurrentItem(1, false)
                f.viewModel.dialogLiveData.value = true
            }

            7 -> {
                f.binding?.bottomBar?.selectTabAt(0, true)
            }

            4 -> {
                // requireActivity throws if the fragment is not attached.
                NativeAdDialogFragment().show(
                    f.requireActivity().supportFragmentManager,
                    "DialogExitBottomSheet"
                )
            }

            8 -> {
                f.binding?.bottomBar?.selectTabAt(2, true)
                f.binding?.viewPager?.setCurrentItem(2, false)
            }

            11 -> {
                fun Context.isNetworkAvailableInitMainScreen(): Boolean {
                    val cm =
                        getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
                    val hasInternet = cm.activeNetwork?.let { n ->
                        cm.getNetworkCapabilities(n)
                    }?.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        ?: false
                    return hasInternet
                }
                // refreshUi starts only on an internet-capable network; otherwise the no-network
                // dialog is shown.
                if (f.requireContext().isNetworkAvailableInitMainScreen()) {
                    f.lifecycleScope.launch { refreshUi(f) }
                } else {
                    AppUtils.showNoNetworkDialog(f.requireActivity())
                }
            }

            else -> {
                // Reached by any unlisted caseId. It stops the refresh timer. While still added,
                // it also toasts a string resource and reports lastRequestUrl as a failed
                // extraction.
                f.refreshTimer.cancel()
                f.refreshActive = false
                if (f.isAdded) {
                    val activity = f.requireActivity()
                    val message = f.getString(2132017658)
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                    f.onExtractionFailed(f.lastRequestUrl)
                }
            }
        }
    }

    /**
     * Calls CommandRunner.findAll and then CheckerCommand.check with the fragment's headers, in
     * that order.
     */
    suspend fun refreshUi(fragment: MainFragment) = coroutineScope {
        CommandRunner.findAll(fragment)
        CheckerCommand.check(fragment.headers, fragment)

    }
}

// MainBinding holds the main screen's views as View: its bottomBar is an AnimatedBottomBar and its
// viewPager a ViewPager2 (MainFragment builds it so), and the steps above call them as such.
private fun View.selectTabAt(index: Int, animate: Boolean) = (this as AnimatedBottomBar).selectTabAt(index, animate)

/**
 * Like selectTabAt, this throws ClassCastException when the view is not a ViewPager2.
 */
private fun View.setCurrentItem(item: Int, smoothScroll: Boolean) = (this as ViewPager2).setCurrentItem(item, smoothScroll)
