package free.video.downloader.statussaver.model

import java.io.Serializable

/**
 * Row of the VideoToDownload table: a list of found videos, stored as one JSON text column
 * (see GeneralVideoInfoListConverter).
 */
data class VideoToDownloadDB(
    var id: Long,
    var modelList: List<GeneralVideoInfo>,
) : Serializable
