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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.work.e_2
import executors.AppUtils
import listing.ListRequestTask
import app.binding.CreatorItemBinding

/**
 * Lists everything under storageRef and downloads each listed item one by one. A failure while
 * listing is passed to listFilesErrorLogger on the main thread, not thrown.
 */
suspend fun DownloadAllCoroutine(splash :ActivitySplash,storageRef : StorageReference){
    try {
        // List every item under storageRef, collecting items and prefixes page by page
        val taskSource = TaskCompletionSource<ListResult>()
        var allItems: ArrayList<StorageReference> = arrayListOf()
        var prefixes: ArrayList<StorageReference> = arrayListOf()
        val taskExecutor = AppUtils.listExecutor


        val _completionSource_storageRef = TaskCompletionSource<Any>()

        AppUtils.listExecutor.execute(
            ListRequestTask(storageRef, null, _completionSource_storageRef)
        )

        val _captureTask_storageRef = _completionSource_storageRef.task


        _captureTask_storageRef.continueWithTask(taskExecutor, CreatorItemBinding(storageRef, allItems, prefixes, taskExecutor, taskSource))

        val _result = ActivitySplash.awaitTask(splash, taskSource.task) as ListResult?
        if (_result != null) {
            _result.b.forEach { item ->
                try {
                    downloadItem(splash, item)
                } catch (e: Exception) {
                    val path = item.t.path!!
                    // Keeps only the last path segment, e.g. "media/2/clip.mp4" gives "clip.mp4".
                    val fileName = path.substring(path.lastIndexOf('/') + 1)
                    println("Failed to download file $fileName: ${e.message}")
                }
            }
        }

    }catch (e: Exception) {
        withContext(Dispatchers.Main){
            listFilesErrorLogger(e)
        }
    }
}
private suspend fun downloadItem(splash: ActivitySplash, item: StorageReference) {
    val path = item.t.path!!
    val fileName = path.substring(path.lastIndexOf('/') + 1)
    // All files go flat into the app's Documents directory, so items sharing a file name in
    // different folders write to the same local file.
    val localFile = File(
        splash.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
        fileName
    )
    val task = FileDownloadTask(item, Uri.fromFile(localFile))
    // Queue the download task and schedule it if the state change succeeded
    if (task.g(2)) {
        val activeTask = e_2(task, 11)
        AppUtils.downloadExecutor.execute(activeTask)
    }
    // Reached whether or not the branch above ran.
    ActivitySplash.awaitTask(splash, task)
}
