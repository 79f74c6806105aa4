package free.video.downloader.statussaver.model

import java.io.Serializable

/**
 * Row of the DownloadBucket table: one started download. Property order follows the table's columns.
 */
data class DownloadBucket(
    var id: Int,
    var videoPath: String,
    var videoName: String,
    var videoType: String,
    var haveToDownload: Boolean,
    var videoDomainName: String,
    var videoBandwidth: Int?,
    var videoSize: Long?,
    var urlCount: Int?,
    var isCompleted: Boolean,
    var startTime: Long?,
    var browserUrl: String?,
    var batch: Boolean?,
    var batchId: Int?,
) : Serializable
