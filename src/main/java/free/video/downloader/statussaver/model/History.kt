package free.video.downloader.statussaver.model

import java.io.Serializable

/**
 * Row of the History table: a visited page and how often it was visited.
 */
data class History(
    var id: Int,
    var tabHostName: String,
    var hostUrl: String,
    var timeStamp: Long,
    var timesVisited: Int?,
) : Serializable
