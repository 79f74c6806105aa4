/*
 * Collects saved media for MediaActivity: run gathers files under the Story Downloader folder in
 * external storage's Download directory, then delivers the list, possibly empty, to
 * MediaListCoroutine on the main dispatcher.
 */
package app.callbacks

import android.os.Environment
import free.video.downloader.statussaver.activity.MediaActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.ArrayList

class LoadStatusFilesTask(
    private val activity: MediaActivity
) {

    suspend fun run() {

        val allFiles = ArrayList<Any>()
        val parentDirectory = File(Environment.getExternalStorageDirectory().absolutePath + "/Download/Story Downloader/")
        // A missing folder, or a plain file at that path, leaves the list empty.
        if (parentDirectory.exists() && parentDirectory.isDirectory) {
            MediaActivity.collectMediaFiles(parentDirectory, allFiles)
        }

        withContext(Dispatchers.Main) {
            (MediaListCoroutine(
                allFiles,
                activity, null) as suspend CoroutineScope.() -> Unit
            )(this)
        }
    }
}
