package free.video.downloader.statussaver.model

import java.io.Serializable

/**
 * Row of the TabsHistory table: a page opened in the tab tabId.
 */
data class TabsHistory(
    var id: Int,
    var tabId: Int,
    var hostUrl: String,
    var timeStamp: Long,
) : Serializable
