package app.download.task

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Makes the picture of a finished download (a frame of a video, a reduced copy of a .jpg) on the
 * caller's dispatcher and shows the completed notification with it on the main thread. A file that
 * gives no picture gets the notification's default image.
 */
internal suspend fun completedThumbnail(file: File, fileName: String, notifier: DownloadNotifier, id: Int) {
    val bitmap: Bitmap? = try {
        if (fileName.endsWith(".jpg")) {
            val options = BitmapFactory.Options()
            options.inSampleSize = 4
            BitmapFactory.decodeFile(file.absolutePath, options)
        } else {
            ThumbnailUtils.createVideoThumbnail(file.absolutePath, MediaStore.Images.Thumbnails.MINI_KIND)
        }
    } catch (e: RuntimeException) {
        null
    }
    withContext(Dispatchers.Main) {
        notifier.showCompletedNotification(id, fileName, bitmap, file)
    }
}
