package app.download.ui

import android.graphics.Bitmap
import free.video.downloader.statussaver.activity.MediaActivity
import kotlin.coroutines.Continuation

/**
 * Shows a decoded video frame in a media row (VideoThumbnailLoader calls it on the main thread):
 * runs the LoadThumbnailCoroutine body, which starts the Glide load unless the activity is
 * finishing.
 */
internal fun loadThumbnail(activity: MediaActivity, adapter: MediaAdapter, bitmap: Bitmap?, holder: ConstraintRowHolder) {
    LoadThumbnailCoroutine(activity, adapter, bitmap, holder, null as Continuation<Any?>?).invokeSuspend(Unit)
}
