package free.video.downloader.statussaver.model

import java.io.Serializable

/**
 * Row of the BatchDetailsBucket table: one file of a batch download.
 */
data class BatchDetailsBucket(
    var id: Int,
    var videoPath: String,
    var videoName: String,
    var videoSize: Long,
    var isChecked: Boolean,
    var isLocked: Boolean,
    var batchId: Int,
) : Serializable
