package app.ui.actions

import free.video.downloader.statussaver.fragment.MainFragment
import free.video.downloader.statussaver.model.GeneralVideoInfo

/**
 * Answer of the mobile-data prompt for one video of a batch (DownloadVideosCoroutine): true starts
 * its download as the Wi-Fi path does; false leaves it.
 */
class VideoTask(
    private val fragment: MainFragment,
    private val video: GeneralVideoInfo,
    private val flag: Boolean,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(answer: Any?) {
        if (answer == true && fragment.isAdded) {
            fragment.downloadVideoAsync(video, flag, mode)
        }
    }
}
