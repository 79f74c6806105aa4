/*
 * Runnable that cleans up after a cancelled download in two passes, picked by state. State 0
 * deletes the task's local file and any leftover temporary audio file. It then posts a state-1
 * copy of itself to the fragment's view, so that pass runs later on the UI thread. Any other state
 * cancels the task's notification.
 */
package app.ui.actions

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Environment
import free.video.downloader.statussaver.fragment.InProgressFragment
import app.download.DownloadTask
import java.io.File

internal class CancelDelayedRunnable(
    private val state: Int,
    private val fragment: InProgressFragment,
    private val item: DownloadTask?
) : Runnable {
    override fun run() {
        if (state == 0) {
            val localFilePath = item?.file()?.absolutePath ?: ""
            val localFile = File(localFilePath)
            if (localFile.exists()) {
                localFile.delete()
            }
            // This is posted before the early return below, so the notification pass is still
            // queued when the filename is null, as long as the view exists.
            fragment.view?.post(CancelDelayedRunnable(1, fragment, item))

            val key = item?.info?.filename ?: return
            // Only Facebook or Reddit filenames that contain none of the identifiers get the audio
            // cleanup. For example, "Reddit_clip.mp4" qualifies and "Reddit_clip_SD.mp4" does not.
            if (key.contains("Facebook") || key.contains("Reddit")) {
                val identifiers = listOf("temp", "Audio", "_SD", ".jpg")
                if (identifiers.none { key.contains(it) }) {
                    val customLocation = fragment.getPreferences().prefs
                        ?.getString("downloadLocation", "") ?: ""

                    // A saved downloadLocation preference wins. Otherwise "Story Downloader" is
                    // placed under the external storage root before Android 11, or under the
                    // public Downloads folder from Android 11 on.
                    val downloadsDir = if (customLocation.isNotEmpty()) {
                        File(customLocation)
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        val storageDir = Environment.getExternalStorageDirectory().absolutePath
                        File(storageDir + File.separator + "Story Downloader")
                    } else {
                        val publicDownloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        File(publicDownloads, "Story Downloader")
                    }

                    if (!downloadsDir.exists()) downloadsDir.mkdirs()

                    // The name is "temp" plus the filename without its last extension plus ".m4a",
                    // so "Reddit_clip.mp4" becomes "tempReddit_clip.m4a"; a filename with no dot
                    // gives "temp.m4a".
                    val audioFile = File("${downloadsDir.absolutePath}/temp${key.substringBeforeLast(".", "")}.m4a")
                    if (audioFile.exists()) audioFile.delete()
                }
            }
        } else {
            // From API 26 the class-typed lookup is used, and older versions use the string-keyed
            // service name.
            @Suppress("DEPRECATION")
            val manager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                fragment.activity?.getSystemService(NotificationManager::class.java)
            } else {
                fragment.activity?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            }
            manager?.cancel(item?.notifyId as Int)
        }
    }
}
