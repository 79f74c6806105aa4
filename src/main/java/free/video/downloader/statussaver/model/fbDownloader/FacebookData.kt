package free.video.downloader.statussaver.model.fbDownloader

/**
 * What a Facebook video page yields: the SD and HD stream links with their sizes as text, and
 * the preview image.
 */
data class FacebookData(
    var SDLink: String? = null,
    var SDSize: String? = null,
    var HDLink: String? = null,
    var HDSize: String? = null,
    var imageUrl: String = "",
) {
    /** The lower-case names FacebookDownloadAction reads; "" where nothing was found. */
    val sdLink: String get() = SDLink ?: ""
    val sdSize: String get() = SDSize ?: ""
    val hdLink: String get() = HDLink ?: ""
    val hdSize: String get() = HDSize ?: ""
}
