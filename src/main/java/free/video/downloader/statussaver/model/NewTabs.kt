package free.video.downloader.statussaver.model

import java.io.Serializable

/**
 * Row of the NewTabs table: one browser tab; selectedTab marks the current one.
 */
data class NewTabs(
    var tabId: Int,
    var tabHostName: String,
    var hostUrl: String,
    var timeStamp: Long,
    var selectedTab: Boolean,
) : Serializable
