package free.video.downloader.statussaver.model

import java.io.Serializable

/**
 * Row of the VideoDetailsBucket table (completed downloads). Property order follows the table's
 * columns, as DownloadInfoDbCallback creates them.
 */
data class VideoDetailsBucket(
    var id: Int,
    var videoUrl: String,
    var videoPath: String,
    var videoName: String,
    var videoType: String?,
    var videoSize: Long,
    var bandwidth: Int?,
    var browserUrl: String?,
    var isChecked: Boolean?,
    var hostName: String?,
    var downloadTime: String?,
    var isLocked: Boolean?,
    var isNewVideo: Boolean?,
    var batch: Boolean?,
    var batchId: Int?,
    var batchCount: Int?,
) : Serializable
