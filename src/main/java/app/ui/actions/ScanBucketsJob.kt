/*
 * After a short pause, walks the buckets. Batch buckets that have a batch id get their details
 * observed by BatchListObserver for the view's lifecycle, and the others are saved to the gallery
 * in an IO coroutine in the fragment's lifecycle scope.
 */
package app.ui.actions

import androidx.lifecycle.lifecycleScope
import app.dispatch2.ObserverFunctionWrapper
import free.video.downloader.statussaver.model.VideoDetailsBucket
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun scanBuckets(buckets: ArrayList<VideoDetailsBucket>, fragment: PinLockFragment) {
        kotlinx.coroutines.delay(100)
        for (bucket in buckets) {
            val file = File(bucket.videoPath)
            // Since batch is nullable, only an explicit true takes the batch path; false or null
            // goes to the gallery save.
            if (bucket.batch == true) {
                val batchId = bucket.batchId
                if (batchId != null) {
                    fragment.getViewModel().fetchDetails(batchId).observe(
                            fragment.viewLifecycleOwner,
                            ObserverFunctionWrapper(10, BatchListObserver(fragment, bucket, 1))
                    )
                }
            } else {
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    saveVideoToGallery(bucket, file, fragment)
                }
            }
        }
    }
