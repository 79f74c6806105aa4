/*
 * Builds the list of folders offered as download locations and hands it to the location screen.
 * run keeps the readable, non-hidden directories directly under StoragePaths.getStorageFile() and
 * labels each with its last-modified date and a count of its non-hidden subfolders. It then
 * switches to the main dispatcher and runs ShowLocationsCoroutine with the activity and the
 * finished list.
 */
package app.callbacks

import app.ads.StoragePaths
import free.video.downloader.statussaver.activity.ChangeDownloadLocationActivity
import free.video.downloader.statussaver.model.Directory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LoadDirectoriesTask(private val activity: ChangeDownloadLocationActivity) {

    suspend fun run() {
        val listFiles = StoragePaths.getStorageFile().listFiles()
        val arrayList = ArrayList<Directory>()
        // listFiles returns null when the root is not a directory or cannot be read; the list then
        // stays empty but is still delivered.
        if (listFiles != null) {
            for (file in listFiles) {
                if (file.exists() && file.isDirectory && file.canRead() && !file.name.startsWith(".")) {
                    val directory: String =
                        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date(file.lastModified()))
                    val absolutePath = file.absolutePath
                    val name = file.name
                    val listFiles2 = file.listFiles()
                    var n = 0
                    if (listFiles2 != null) {
                        for (value in listFiles2) {
                            if (value.exists() && value.isDirectory && !value.name.startsWith(".")) {
                                n++
                            }
                        }
                    }
                    // Only counts above one take the plural, so a date D with 3 subfolders gives
                    // "D - 3 files", while 1 or 0 give "D - 1 file" or "D - 0 file".
                    val str = if (n > 1) {
                        directory + " - " + n + " files"
                    } else {
                        directory + " - " + n + " file"
                    }
                    arrayList.add(Directory(absolutePath, name, str))
                }
            }
        }
        withContext(Dispatchers.Main) {
            (ShowLocationsCoroutine(activity, arrayList, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
}
