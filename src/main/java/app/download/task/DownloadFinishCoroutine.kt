/*
 * Finishes a download once it stops. For a "Completed" label it clears the task's saved entry and
 * idle callback and works out a post link. A video name gets its separately downloaded .m4a audio
 * muxed in with FFmpegKit once the audio task has flagged completion. The task is then marked
 * completed and a DelayedStatusTask is posted. Any other label clears leftover flags or temp audio
 * instead, and every path ends by saving a VideoDetailsBucket record.
 */
package app.download.task

import android.os.Handler
import android.os.Looper
import app.ads.AppUtils
import app.download.DownloadTask
import app.download.TransferInfo
import com.arthenica.ffmpegkit.FFmpegKit
import free.video.downloader.statussaver.model.VideoDetailsBucket
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import com.arthenica.ffmpegkit.ReturnCode
import kotlin.coroutines.resume

internal suspend fun downloadFinish(
    label: String,
    manager0: DownloadNotifier,
    manager1: DownloadTask,
    manager2: String,
    completedMarker: Int,
    totalThusFar: Long,
    progress: TransferInfo,
    initialLink: String?,
    initialTempAudio: File?,
    initialFileName: String?,
    detail: String?,
) {

    var launch0: File? = null
    var fileName: String? = initialFileName
    var tempAudioFile: File? = initialTempAudio
    var marker = completedMarker
    var totalSize = totalThusFar
    var link: String? = initialLink

    val preferences = manager0.preferences()
    if (label == "Completed") {
        preferences.prefs.edit().remove(manager1.getId().toString()).apply()
        manager0.progressHandler.removeCallbacks(manager0.idleRunnable)
        // With manager2 empty, the link is a site host matched from the URL, checked in order; for
        // example, a URL containing "facebook." yields "facebook.com". Unmatched URLs and a
        // non-empty manager2 use the "<id>post_link" preference.
        link = if (manager2 == "") {
            val url = manager1.getUrl()
            when {
                url!!.contains("instagram.") -> "instagram.com"
                url.contains("facebook.") -> "facebook.com"
                url.contains("twitter.") -> "twitter.com"
                url.contains("vimeo.") -> "vimeo.com"
                url.contains("imdb.") -> "imdb.com"
                url.contains("video.like") -> "likee.com"
                url.contains(".sc-cdn") -> "snapchat.com"
                url.contains("https://v16") -> "tiktok.com"
                url.contains("https://py.tedcdn.com/") -> "ted.com"
                else -> preferences.prefs.getString(manager1.getId().toString() + "post_link", "")
            }
        } else {
            preferences.prefs.getString(manager1.getId().toString() + "post_link", "")
        }
        val name = manager1.info().filename
        // An audio task records "<id>completed" as true, which is the flag that a video task with
        // the next id checks before muxing.
        if (name.contains(".m4a")) {
            preferences.setBoolean(manager1.getId().toString() + "completed", true)
        }
        // Only names without "temp", "Audio", "_SD" or ".jpg" are treated as video that needs a
        // separate audio track.
        if (!name.contains("temp") && !name.contains("Audio") && !name.contains("_SD") && !name.contains(
                ".jpg"
            )
        ) {
            val file = manager0.getDownloadFile("/$name")
            // For example, "clip.mp4" gives the base "clip" and the audio path "/tempclip.m4a".
            val baseName = name.substringBeforeLast(".", name)
            val m4aPath = "/temp$baseName.m4a"
            tempAudioFile = manager0.getDownloadFile(m4aPath)
            // The audio is expected under the id one below, so task 8 checks "7completed".
            marker = (manager1.getId() as Int) - 1
            totalSize = tempAudioFile?.length()!! + totalSize.toInt()

            val suffix = fileName?.substringAfterLast("_")
            val prefix = fileName?.let { it.substringBeforeLast("_", it) }
            // For example, "clip_ab.mp4" gives "clip1_ab.mp4", and the muxed output is named
            // "clip2_ab.mp4".
            fileName = prefix + "1_" + suffix
            launch0 = manager0.getDownloadFile("/$fileName")
            // The mux runs only if the audio task has set its flag. Both of its flags are cleared
            // first; without the flag the function just waits one second.
            if (preferences.prefs.getBoolean("${marker}completed", false)) {
                preferences.remove2("${marker}completed")
                preferences.remove2("${marker}task")
                val output = AppUtils.getOutputFile(
                    prefix + "2_" + suffix,
                    preferences.prefs.getString("downloadLocation", "").toString()
                )
                // Mux the separately downloaded audio track into the video
                val arguments = arrayOf(
                    "-i", file.absolutePath,
                    "-i", tempAudioFile!!.absolutePath,
                    "-c", "copy",
                    "-map", "1:a:0",
                    "-map", "0:v:0",
                    "-shortest",
                    output.absolutePath
                )
                // The mux runs asynchronously and is awaited before the following steps. A failed
                // mux removes its incomplete output.
                val session = suspendCancellableCoroutine { cont ->
                    FFmpegKit.executeWithArgumentsAsync(arguments) { s -> cont.resume(s) }
                }
                if (!ReturnCode.isSuccess(session.returnCode)) {
                    output.delete()
                }
                delay(3500)
            } else {
                delay(1000)
            }
        }

        val doneName = manager1.info().filename
        // Audio names keep their extension, while others are stored without it, so "clip.mp4"
        // becomes "clip".
        if (doneName.endsWith(".m4a")) {
            manager0.downloadRepository.markCompleted(manager1.getId() as Int, doneName)
        } else {
            manager0.downloadRepository
                .markCompleted(manager1.getId() as Int, doneName.substringBeforeLast(".", doneName))
        }
        // The status update runs on the main thread one second later, independent of the delays
        // below.
        val handler: Handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
            DelayedStatusTask(
                fileName,
                manager0,
                progress,
                label,
                manager1,
                detail
            ),
            1000L
        )
        // In a nonzero batch, this waits one more second unless the name contains both ".jpg" and
        // ".m4a".
        if (marker != 0) {
            preferences.prefs.getInt("batch" + manager1.getId(), 0)
            if (preferences.prefs.getInt("batch" + manager1.getId(), 0) != 0) {
                if (!doneName.contains(".jpg")) {
                    delay(1000)
                } else if (!doneName.contains(".m4a")) {
                    delay(1000)
                }
            }
        }
    } else {
        // For any other label, a set marker flag is cleared followed by a 3.5 s wait. Otherwise
        // the temp audio is deleted and the saved entry and idle callback are cleared.
        if (preferences.prefs.getBoolean("${marker}completed", false)) {
            preferences.remove2("${marker}completed")
            preferences.remove2("${marker}task")
            delay(3500)
        } else {
            fileName = manager1.info().filename
            launch0 = manager0.getDownloadFile("/$fileName")
            totalSize = progress.totalLength()
            tempAudioFile?.delete()
            preferences.prefs.edit().remove(manager1.getId().toString()).apply()
            manager0.progressHandler.removeCallbacks(manager0.idleRunnable)
        }
    }
    // The record uses the batch count (0 when unset), the total length, the chosen link (the
    // initial link for non-Completed labels), and the fixed values "mp4" and "instagram".
    val batchId = "batch" + manager1.getId()
    val batchCount = preferences.prefs.getInt(batchId, 0)
    val taskId = manager1.getId() as Int
    val url = manager1.getUrl()
    val file = manager1.file()
    val path = file?.absolutePath.toString()
    val fname = manager1.info().filename
    val size = progress.totalLength()
    val postLink = link
    val timeString = System.currentTimeMillis().toString()
    val entry = VideoDetailsBucket(
        taskId, url, path, fname, "mp4", size,
        null, postLink, false, "instagram", timeString, null, true, false, batchCount, 1
    )
    manager0.downloadRepository.saveVideo(entry)
}
