package free.video.downloader.statussaver.model.twitterGraph

import java.io.Serializable

/**
 * One image of a post: its address and its size in bytes.
 */
data class ImageStream(
    var url: String? = null,
    var length: Long = 0L,
) : Serializable
