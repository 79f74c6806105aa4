/*
 * Makes a thumbnail from a video file's path on the calling thread, which MediaAdapter runs on an
 * IO dispatcher. It then switches to the main thread to pass the bitmap, activity, adapter and row
 * holder to loadThumbnail.
 */
package app.download.ui

import android.media.ThumbnailUtils
import free.video.downloader.statussaver.activity.MediaActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class VideoThumbnailLoader(
    private val outer: MediaAdapter,
    private val file: File,
    private val activity: MediaActivity,
    private val holder: ConstraintRowHolder
) {

    suspend fun load() {
        val createVideoThumbnail = ThumbnailUtils.createVideoThumbnail(
            file.absolutePath, 1
        )
        withContext(Dispatchers.Main) {
            loadThumbnail(
                activity,
                outer,
                createVideoThumbnail,
                holder
            )
        }
    }
}
