/*
 * Downloads each file directly under a Firebase Storage folder into the app's external Documents
 * directory, one after another. The listing task is bridged through a TaskCompletionSource and
 * awaited via ActivitySplash.awaitTask. Then downloadItem awaits each file before the next begins.
 * A failed file is logged and skipped, while a listing failure is logged on the main dispatcher.
 * CancellationException is rethrown at both levels so cancellation still stops the coroutine.
 */
package app.callbacks

import android.net.Uri
import android.os.Environment
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.ListResult
import com.google.firebase.storage.StorageReference
import free.video.downloader.statussaver.activity.ActivitySplash
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.work.e_2
import android.util.Log
import app.binding.CreatorItemBinding

suspend fun DownloadAllCoroutine(splash :ActivitySplash,storageRef : StorageReference){
    try {
        // List every item under storageRef, collecting items and prefixes page by page
        val taskSource = TaskCompletionSource<ListResult>()
        var allItems: ArrayList<StorageReference> = arrayListOf()
        var prefixes: ArrayList<StorageReference> = arrayListOf()


        val _completionSource_storageRef = TaskCompletionSource<Any>()


        val _captureTask_storageRef = _completionSource_storageRef.task


        // listAll returns only the items and prefixes at this level, and only items are downloaded
        // below, so files inside subfolders are not fetched.
        storageRef.listAll().addOnCompleteListener { t -> if (t.isSuccessful) taskSource.setResult(t.result) else taskSource.setException(t.exception!!) }

        val _result = ActivitySplash.awaitTask(splash, taskSource.task) as ListResult?
        if (_result != null) {
            _result.items.forEach { item ->
                try {
                    downloadItem(splash, item)
                } catch (e: Exception) {
                    // Rethrown so a cancelled coroutine stops instead of moving on to the next
                    // file.
                    if (e is CancellationException) throw e
                    val path = item.path
                    // Keeps the text after the last slash, e.g. "media/a/b.mp4" gives "b.mp4"; a
                    // path with no slash stays whole because lastIndexOf returns -1.
                    val fileName = path.substring(path.lastIndexOf('/') + 1)
                    Log.e("DownloadAllCoroutine", "Failed to download file $fileName", e)
                }
            }
        }

    }catch (e: Exception) {
        if (e is CancellationException) throw e
        withContext(Dispatchers.Main){
            listFilesErrorLogger(e)
        }
    }
}
private suspend fun downloadItem(splash: ActivitySplash, item: StorageReference) {
    val path = item.path
    val fileName = path.substring(path.lastIndexOf('/') + 1)
    val localFile = File(
        splash.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
        fileName
    )
    val task = item.getFile(Uri.fromFile(localFile))
    // getFile queues the download and starts it; this waits for its end (a failure throws).
    ActivitySplash.awaitTask(splash, task)
}

/** Logs a failure to list or fetch the files under the storage folder. */
private fun listFilesErrorLogger(e: Exception) {
    Log.e("DownloadAllCoroutine", "Failed to list files", e)
}
