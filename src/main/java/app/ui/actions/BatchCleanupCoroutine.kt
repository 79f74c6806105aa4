package app.ui.actions

import app.database.insert.DownloadBucketAction as DaoBlock
import free.video.downloader.statussaver.model.BatchDetailsBucket
import kotlinx.coroutines.delay
import java.io.File

suspend fun cleanupBatchFiles(
    fragment: DownloadsFragment,
    batch: BatchDetailsBucket
) {
    // Cancellation during this 150 ms delay skips both the file delete and the database step.
    delay(150)
    val videoFile = File(batch.videoPath)
    // The delete result is ignored, so the database step runs even when the file is missing or is
    // not removed.
    if (videoFile.exists()) {
        videoFile.delete()
    }
    val viewModel = fragment.viewModel
    val id = batch.id
    val batchDao = viewModel.repository.database
    // Runs the DAO block for this id on the database in a write transaction
    androidx.room.util.performBlocking(batchDao.database, false, true, DaoBlock(id, 12))
}
