/*
 * Turns a single-argument callback into a download start on a MainFragment. The constructor used
 * picks the behaviour. The list-first constructor expects an Activity: it checks for an
 * internet-capable network, then either downloads or shows the no-network dialog. The
 * fragment-first constructor expects a Boolean and downloads only on true.
 */
package app.ui.actions

import android.app.Activity
import app.ads.AppUtils
import free.video.downloader.statussaver.fragment.MainFragment

class BatchDownloadCallback private constructor(
    private val caseId: Int,
    private val fragment: MainFragment,
    private val items: List<Any?>
) : Function1<Any?, Unit> {
    // Starts a single download when invoked with true
    constructor(fragment: MainFragment, items: List<Any?>) : this(1, fragment, items)

    // Checks the network for the given activity, then starts the download
    constructor(items: List<Any?>, fragment: MainFragment) : this(0, fragment, items)

    /**
     * The argument is cast to Activity in case 0 and to Boolean otherwise, so passing the other
     * type throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        val full = p1
        when (caseId) {
            0 -> {
                val a = full as Activity
                fun Activity.isNetworkAvailableDownloadButton(): Boolean {
                    val cm =
                        getSystemService(Activity.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
                    return cm.activeNetwork?.let { n ->
                        cm.getNetworkCapabilities(n)
                    }?.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        ?: false
                }
                if (a.isNetworkAvailableDownloadButton()) {
                    // More than one item goes out as a batch under the stored "batchId", which is
                    // 0 if unset and -1 if prefs is null. One or zero items download singly with
                    // id -1.
                    if (items.size > 1) {
                        fragment.downloadInstaMedia(
                            fragment.preferences.prefs?.getInt(
                                "batchId", 0
                            ) ?: -1, items, true
                        )
                    } else {
                        fragment.downloadInstaMedia(-1, items, false)
                    }
                } else {
                    AppUtils.showNoNetworkDialog(a)
                }
            }

            else -> {
                val write = full as Boolean
                if (write) {
                    fragment.downloadInstaMedia(-1, items, false)
                }
            }
        }
    }
}
