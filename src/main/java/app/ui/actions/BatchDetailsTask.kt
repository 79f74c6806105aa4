/*
 * After a short pause, deletes the bucket's video file if it exists, then runs
 * DownloadBucketAction for the bucket id on the Room database as a blocking write transaction.
 */
package app.ui.actions

import app.database.insert.DownloadBucketAction
import free.video.downloader.statussaver.model.BatchDetailsBucket
import java.io.File

suspend fun runBatchDetailsTask(bucket: BatchDetailsBucket, fragment: PinLockFragment) {
        kotlinx.coroutines.delay(150)
        val file = File(bucket.videoPath)
        if (file.exists()) {
            file.delete()
        }
        androidx.room.util.performBlocking(
                fragment.getViewModel().repository.database.database,
                false,
                true,
                DownloadBucketAction(bucket.id, 12)
        )
    }
