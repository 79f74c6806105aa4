/*
 * Handles the stop and retry buttons of an in-progress download row, acting through the adapter's
 * fragment. Stop hides the row's controls and asks the fragment to stop the item by name and type.
 * Retry first checks that the active network reports internet. If it does not, the row's controls
 * are reset. If it does and the item is of type "MP4_TYPE_URL" or "Image", the fragment either
 * schedules a refresh or finds the matching task and restarts it. Any exception on the retry path
 * is logged rather than thrown.
 */
package app.download.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ads.SharedState
import logging.ErrorLogger as DownloadStatusMapper
import app.ui.actions.InProgressRefreshCoroutine
import free.video.downloader.statussaver.model.InProgressDownloadBucket
import free.video.downloader.statussaver.model.VideoDownloadItems
import free.video.downloader.statussaver.services.AdvanceDownloaderService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Retry task or stop task.
 * - mode = 0: Stop task.
 * - any other mode: Retry task.
 */
class RetryClickListener private constructor(
    private val adapter: InProgressAdapter,
    private val holder: InProgressViewHolder,
    private val currentItem: InProgressDownloadBucket,
    private val mode: Int
) : View.OnClickListener {

    /**
     * The two secondary constructors take the same types and differ only in argument order: holder
     * first selects retry (mode 1).
     */
    constructor(holder: InProgressViewHolder, adapter: InProgressAdapter, currentItem: InProgressDownloadBucket) : this(adapter, holder, currentItem, 1)

    /**
     * Adapter first selects stop (mode 0), so swapping arguments at a call site silently changes
     * the behaviour.
     */
    constructor(adapter: InProgressAdapter, holder: InProgressViewHolder, currentItem: InProgressDownloadBucket) : this(adapter, holder, currentItem, 0)

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                SharedState.clickCount++
                adapter.setControlsVisibility(holder, false, false, false, true)
                val frag = adapter.fragment
                frag?.stopTaskFor(currentItem.videoName, currentItem.videoType)
            }
            else -> {
                SharedState.clickCount++
                val context: Context = holder.itemView.context
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                val currentNetwork = cm.activeNetwork
                // With no active network, caps stays null and connected falls back to false.
                val caps = currentNetwork?.let { cm.getNetworkCapabilities(it) }
                val connected = caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false

                if (connected) {
                    val frag = adapter.fragment
                    if (frag != null) {
                        val videoName = currentItem.videoName
                        val listType = currentItem.videoType

                        try {
                            if ("MP4_TYPE_URL" == listType || "Image" == listType) {
                                // With the fragment attached and no active downloader service, a
                                // deferred refresh is used instead of touching individual tasks.
                                if (frag.activity != null && AdvanceDownloaderService.activeCount == 0) {
                                    frag.refreshLater()
                                } else {
                                    val allDownloads = frag.allDownloads
                                    if (!allDownloads.isEmpty()) {
                                        for (obj in allDownloads) {
                                            val task = (obj as VideoDownloadItems).task
                                            if (task != null) {
                                                // Matches by filename without its last extension,
                                                // e.g. "clip.part.mp4" gives "clip.part"; a name
                                                // with no dot is compared whole.
                                                val name = task.info().filename?.substringBeforeLast(".")
                                                if (name == videoName) {
                                                    val statuses = task.tags
                                                    // An empty tags list makes get(0) throw, which the
                                                    // catch below logs. A non-String first tag gives
                                                    // null, which passes the status check.
                                                    val status = statuses?.get(0) as? String

                                                    if ("RUNNING" != status && "COMPLETED" != status) {
                                                        // Launched without waiting, so the IO refresh runs
                                                        // alongside the stop and resume below.
                                                        frag.lifecycleScope.launch(Dispatchers.IO) {
                                                            InProgressRefreshCoroutine(frag, videoName, null).invokeSuspend(Unit)
                                                        }

                                                        // Stopping first and then resuming with the task's
                                                        // existing listener restarts the task in place.
                                                        task.stop()
                                                        task.resume(task.listener)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // The message prefix is built into the builder that logError receives,
                            // with the fragment tag.
                            StringBuilder().apply {
                                append("onRetry : ")
                                DownloadStatusMapper.logError(e, this, "InProgressFragment__")
                            }
                        }
                    }
                } else {
                    // Without internet the fragment is not contacted.
                    adapter.setControlsVisibility(holder, true, false, false, false)
                }
            }
        }
    }
}
