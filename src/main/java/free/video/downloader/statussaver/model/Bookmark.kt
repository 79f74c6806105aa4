package free.video.downloader.statussaver.model

import java.io.Serializable

/**
 * Row of the Bookmark table, keyed by timeStamp.
 */
data class Bookmark(
    var hostUrl: String,
    var tabHostName: String,
    var timeStamp: Long,
) : Serializable
