/*
 * Handles private video rows in list order. Batch rows go to BatchObserverCoroutine, launched on
 * the fragment's lifecycle scope. Each other row's file is renamed or saved under its base name,
 * and its status is updated in the view model when that succeeds. When the last row is not a batch
 * row, InitCoroutine then runs on the main dispatcher.
 */
package app.ui.actions

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ads.AppUtils as FileUtils
import free.video.downloader.statussaver.model.VideoDetailsBucket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.ArrayList

class MoveBucketsCoroutine(
    private val buckets: ArrayList<VideoDetailsBucket>,
    private val fragment: PrivateMediaFragment,
    private val view: View
) {
    suspend fun run() {
        for ((index, bucket) in buckets.withIndex()) {
            // The launch is not awaited, so the loop goes on at once and batch work may finish
            // after later rows.
            if (bucket.batch == true) {
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    (BatchObserverCoroutine(bucket, fragment, view, index, buckets, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
                }
            } else {
                val file = File(bucket.videoPath)
                val videoName = bucket.videoName
                // Drops only the last extension, so clip.v1.mp4 becomes clip.v1; a name with no
                // dot is kept whole.
                val baseName = videoName.substringBeforeLast(".", videoName)
                // API 29 and below use renameDownloadedFile; newer versions use saveVideoFile.
                val success = if (Build.VERSION.SDK_INT <= 29) {
                    FileUtils.renameDownloadedFile(fragment.requireActivity(), file, baseName, true)
                } else {
                    FileUtils.saveVideoFile(fragment.requireActivity(), file, baseName)
                }
                if (success) {
                    // The status key is the stored path with its extension removed, plus the row
                    // id.
                    fragment.viewModel.updateVideoStatus(bucket.videoPath.substringBeforeLast(".", bucket.videoPath), bucket.id, true)
                } else {
                    Handler(Looper.getMainLooper()).post(ToastOrRetryRunnable(fragment, 0))
                }
                // This runs only for a non-batch row, so a list ending in a batch row never
                // reaches InitCoroutine here.
                if (index == buckets.size - 1) {
                    withContext(Dispatchers.Main) {
                        (InitCoroutine(fragment, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
                    }
                }
            }
        }
    }
}

/**
 * The private list's unhide button (ClickHandler kind 19, on Dispatchers.IO): moves the chosen
 * private videos (the fragment's selectedItems, VideoDetailsBucket rows) back out of the private
 * folder; MoveBucketsCoroutine posts the list refresh back to the main thread.
 */
suspend fun PrivateMediaFragment.moveSelected(selected: List<*>, view: View) {
    // Any item that is not a VideoDetailsBucket throws ClassCastException before any row is
    // handled.
    val buckets = ArrayList<VideoDetailsBucket>(selected.size)
    for (item in selected) {
        buckets.add(item as VideoDetailsBucket)
    }
    MoveBucketsCoroutine(buckets, this, view).run()
}
