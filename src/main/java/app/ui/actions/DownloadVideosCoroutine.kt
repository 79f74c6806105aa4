/*
 * Goes through the videos in order. For each one it starts the download on the fragment, asks
 * about mobile data first, or shows a network error dialog. The choice depends on the network
 * label and the batch flag. There is an 800 ms pause between items.
 */
package app.ui.actions

import app.ads.AppUtils
import free.video.downloader.statussaver.fragment.MainFragment
import free.video.downloader.statussaver.model.GeneralVideoInfo
import kotlinx.coroutines.delay

class DownloadVideosCoroutine(
    private val videos: List<GeneralVideoInfo>,
    private val batch: Boolean?,
    private val network: String,
    private val fragment: MainFragment,
    private val flag: Boolean,
    private val mode: Int
) {
    suspend fun run() {
        for (video in videos) {
            // A null batch counts as not batch, so wifi and mobile data both start the download at
            // once.
            if (batch != true) {
                if (network == "wifi" || network == "mobileData") {
                    fragment.downloadVideoAsync(video, flag, mode)
                } else {
                    AppUtils.showNetworkErrorDialog(fragment.requireActivity())
                }
            } else if (network == "wifi") {
                fragment.downloadVideoAsync(video, flag, mode)
            } else if (network == "mobileData") {
                // In batch mode on mobile data, nothing is downloaded here. The work goes to the
                // dialog as a VideoTask, and the dialog is skipped if the fragment or activity can
                // no longer show it.
                val activity = fragment.activity
                if (activity != null && fragment.isAdded && !fragment.isDetached) {
                    try {
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            AppUtils.showMobileDataDialog(activity, VideoTask(fragment, video, flag, mode))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                AppUtils.showNetworkErrorDialog(fragment.requireActivity())
            }
            // The pause follows every item, including error cases and the last one.
            delay(800)
        }
    }
}
