package free.video.downloader.statussaver.model

import free.video.downloader.statussaver.model.twitterGraph.TweetModel
import java.io.Serializable

/**
 * One video (or image) found on a page, offered for download. Kotlin callers name the
 * constructor's parameters; Java callers read the fields and call the form that ends with a
 * mask of the parameters left at their defaults (bit n for parameter n + 1).
 */
class GeneralVideoInfo(
    size: Int?,
    title: String?,
    image: String? = null,
    url: String?,
    quality: String?,
    isSelected: Boolean = false,
    bandwidth: Int? = null,
    urlCount: Int? = null,
    videoType: String?,
    query: String?,
    source: String?,
    models: ArrayList<TweetModel.MediaModel.VideoModel>? = null,
) : Serializable {
    @JvmField var videoSize: Int? = size
    @JvmField var videoName: String? = title
    @JvmField var thumb: String? = image
    @JvmField var videoLink: String? = url
    @JvmField var videoResolution: String? = quality
    @JvmField var selectedVideo: Boolean = isSelected
    @JvmField var videoBandwidth: Int? = bandwidth
    @JvmField var urlCount: Int? = urlCount
    @JvmField var videoType: String? = videoType
    @JvmField var browserUrl: String? = query
    @JvmField var domainName: String? = source
    @JvmField var videoModels: ArrayList<TweetModel.MediaModel.VideoModel>? = models

    constructor(
        size: Int?, title: String?, image: String?, url: String?, quality: String?, isSelected: Boolean,
        bandwidth: Int?, urlCount: Int?, videoType: String?, query: String?, source: String?,
        models: ArrayList<TweetModel.MediaModel.VideoModel>?, defaults: Int,
    ) : this(
        size, title,
        if (defaults and 4 != 0) null else image,
        url, quality,
        if (defaults and 32 != 0) false else isSelected,
        if (defaults and 64 != 0) null else bandwidth,
        if (defaults and 128 != 0) null else urlCount,
        videoType, query, source,
        if (defaults and 2048 != 0) null else models,
    )

    override fun toString(): String =
        "GeneralVideoInfo(videoName=$videoName, videoLink=$videoLink, videoResolution=$videoResolution, " +
            "videoSize=$videoSize, videoType=$videoType, domainName=$domainName)"
}
