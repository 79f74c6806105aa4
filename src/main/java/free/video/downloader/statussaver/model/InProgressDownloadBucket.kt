package free.video.downloader.statussaver.model

import java.io.Serializable

/**
 * Row of the InProgressDownloadBucket table: a download that is queued, running or paused.
 * Every column but id may be null. Property order follows the table's columns.
 */
data class InProgressDownloadBucket(
    var id: Int,
    var videoUrl: String?,
    var videoName: String?,
    var videoType: String?,
    var haveToDownload: Boolean?,
    var videoBandwidth: Int?,
    var videoSize: Long?,
    var urlCount: Int?,
    var currentDownloaded: Long?,
    var status: String?,
    var isResume: Boolean?,
    var videoDomainName: String?,
    var isCompleted: Boolean?,
    var startTime: Long?,
    var browserUrl: String?,
    var thumb: String?,
    var currentSize: Long?,
    var isPause: Boolean?,
    var videoPath: String?,
    var batch: Boolean?,
    var batchId: Int?,
) : Serializable
