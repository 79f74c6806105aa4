/*
 * Runs downloads as a foreground Android service. Each start intent carries a URL, target path,
 * title and notification id, and its action chooses between listing active downloads, cancelling
 * one, or starting a download whose file name comes from the title. onCreate must run first to
 * supply the NotificationManager, and onStartCommand must set videoTitle and the shared
 * downloadNotifyId before startDownload reads them. startDownload builds a RemoteViews
 * notification, moves the service to the foreground, gives the builder, views and service to one
 * shared DownloadNotifier, enqueues the task and records it in downloadItems. State that other
 * classes read lives in the companion's static fields.
 */
package free.video.downloader.statussaver.services

import E.T_2
import E.U_2
import androidx.core.app.NotificationCompat.Builder as v_2

import app.download.DownloadTask

import org.greenrobot.eventbus.EventBus

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.View
import android.widget.RemoteViews

import free.video.downloader.statussaver.model.VideoDownloadItems

import app.download.task.DownloadNotifier

import java.io.File
import java.util.Date

import org.koin.android.ext.android.get

import app.ui.actions.UiActionHandler

import x5.ChannelFactory

import status.StatusRepository

class AdvanceDownloaderService : Service() {

    private lateinit var notificationManager: NotificationManager
    private lateinit var notificationBuilder: v_2
    private lateinit var remoteViews: RemoteViews
    private lateinit var videoTitle: String
    @JvmField val logTag = "AdvanceDownloaderServic__"
    /**
     * Every download started by this service instance, appended in startDownload; its size is
     * copied into activeCount.
     */
    @JvmField val downloadItems = ArrayList<VideoDownloadItems>()
    private val repository: StatusRepository = get()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * One notifier shared by all tasks, so each startDownload replaces the builder, views and
     * service it holds.
     */
    private val progressListener = DownloadNotifier()


    @SuppressLint("RemoteViewLayout")
    fun startDownload(url: String, filePath: String, fileName: String) {
        val uri = Uri.fromFile(File(filePath))

        val task = DownloadTask(uri, url, fileName)
        // Takes the id that onStartCommand stored just before this call.
        task.notifyId=downloadNotifyId
        notificationBuilder = if (Build.VERSION.SDK_INT >= 26) {
            v_2(this, "AllVideoBrowserBirthdayMaster")
        } else {
                v_2(this, "")
            }


        // 12-hour time with an AM/PM marker, so 2:05 pm shows as "02:05 PM".
        val currentTime = java.text.SimpleDateFormat(
            "hh:mm a",
            java.util.Locale.getDefault()
        ).format(Date())

        remoteViews = RemoteViews(packageName, 2131558598)

        remoteViews.setViewVisibility(2131362170, View.VISIBLE)
        remoteViews.setViewVisibility(2131362852, View.VISIBLE)
        remoteViews.setViewVisibility(2131362853, View.VISIBLE)
        remoteViews.setViewVisibility(2131362854, View.VISIBLE)
        remoteViews.setViewVisibility(2131362855, View.VISIBLE)
        remoteViews.setViewVisibility(2131362745, View.VISIBLE)
        remoteViews.setTextViewText(2131362746," - $currentTime")
        remoteViews.setTextViewText(
            2131362110, videoTitle
        )
        // From Android 12 on, one view of the custom layout is hidden.
        if (Build.VERSION.SDK_INT >= 31) {
            remoteViews.setViewVisibility(2131362747, View.GONE)
        }
        notificationBuilder.setSmallIcon(2131231086)
        notificationBuilder.setCustomContentView(remoteViews)
        notificationBuilder.setCustomBigContentView(remoteViews)
        notificationBuilder.setSilent(true)
        notificationBuilder.setWhen(0)
        // Zero is the default priority.
        notificationBuilder.setPriority(0)
        notificationBuilder.build().flags = Notification.FLAG_FOREGROUND_SERVICE
        val foregroundInfo = notificationBuilder.build()
        // Data-sync foreground type from Android 11 on, none before
        val serviceType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
        } else {
            0
        }
        // Picks a foreground start by SDK level; every branch uses foreground id 1 whatever
        // downloadNotifyId is. For example, on API 30 T_2.a gets serviceType 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            U_2.a(
                this,
                1,
                foregroundInfo,
                serviceType
            )

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            T_2.a(
                this,
                1,
                foregroundInfo,
                serviceType
            )
        } else {
            // Below Android 10 no service type is passed.
            startForeground(1, foregroundInfo)
        }

        progressListener.notificationBuilder = notificationBuilder
        progressListener.notificationManager = notificationManager
        progressListener.remoteViews = remoteViews
        progressListener.service = this
        // Started only now: the download thread's first progress or completion uses the service and views set above.
        task.enqueue(progressListener)

        // Each item starts as "Connecting..." with type "MP4_TYPE_URL", also for image and audio
        // file names.
        downloadItems.add(
            VideoDownloadItems(
                task, task.notifyId as Int, 0L, 0L,
                "MP4_TYPE_URL", "Connecting...", null, null
            )
        )
        activeCount = downloadItems.size


    }

    override fun onCreate() {
        super.onCreate()

        // Notification channels exist only from API 26, so older versions just fetch the manager.
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = ChannelFactory.create()
            this.notificationManager = getSystemService(NotificationManager::class.java) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        } else {
            notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }

        cancelCallback = UiActionHandler(this, 4)
    }


    /**
     * Under START_STICKY a restart may bring a null intent; the action is then null, every extra
     * is null or its default, and the else branch starts nothing.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val videoUrl = intent?.getStringExtra("service_video_url")
        val filePath = intent?.getStringExtra("download_file_path")
        val fileTitle = intent?.getStringExtra("download_file_title")
        videoTitle = fileTitle ?: ""

        // Defaults to 1 when the extra or the intent is missing.
        downloadNotifyId = intent?.getIntExtra("download_file_notify_id", 1) ?: 1

        val isBatch = intent?.getBooleanExtra("IS_BATCH", false) ?: false
        val batchId = intent?.getIntExtra("BATCH_ID", -1) ?: -1

        when (intent?.action) {

            "FIND_MY_LIST" -> {
                // Posts the live list to the default EventBus; with nothing running the service
                // stops itself instead.
                if (downloadItems.isNotEmpty()) {
                    EventBus.getDefault().post(downloadItems)
                } else {
                    stopSelf()
                }
            }

            "NOTIFICATION_CANCEL" -> {
                intent.getStringExtra("id")?.let {
                    // toInt throws NumberFormatException if the id extra is not a plain integer.
                    notificationManager.cancel(it.toInt())
                }
                // Stops and clears pending main-thread callbacks only when no download was ever
                // recorded.
                if (downloadItems.isEmpty()) {
                    stopSelf()
                    mainHandler.removeCallbacksAndMessages(null)
                }
            }


            "Popular_CANCEL" -> {
                // A non-numeric id parses to null, and the branch then does nothing.
                val id = intent.getStringExtra("id")?.toIntOrNull()
                if (id != null) {
                    val itemToRemove = downloadItems.find { it.id == id }

                    if (itemToRemove != null) {
                        itemToRemove.task?.stop() // Stop the running download

                        // Delete partial file
                        if (itemToRemove.task?.file() != null) {
                            if (itemToRemove.task?.file()?.absolutePath != null) {
                                val filePath =
                                    itemToRemove.task?.file()?.absolutePath ?: ""
                                val file = File(filePath)
                                if (file.exists()) file.delete()
                            }
                        }

                        cancelCallback?.invoke(id)

                        notificationManager.cancel(id)

                        // The title is the file name up to its first dot, so "Facebook-123.mp4"
                        // gives "Facebook-123"; a name without a dot is kept whole.
                        val title = itemToRemove.task?.info?.filename?.substringBefore(".") ?: ""
                        repository!!.markCompleted(id, title)

                        val rawAbsolutePath = itemToRemove.task?.file()?.absolutePath ?: ""
                        repository!!.updateVideo(0, title, "Completed", rawAbsolutePath)
                        // Removes the title from both name lists so a later download with the same
                        // title is not seen as finished.
                        finishedNames.remove(title)
                        repository.titleStore.remove(title)
                    }
                }
            }

            "Image" -> {
                if (videoUrl != null && filePath != null) {
                    startDownload(videoUrl, filePath, "$fileTitle.jpg")
                }
            }

            else -> {
                when {
                    // Checked first, so "Reddit-x_Audio.m4a" keeps its name as is and never
                    // reaches the .mp3 branch.
                    videoTitle.contains(".m4a") -> {
                        if (videoUrl != null && filePath != null) {
                            startDownload(videoUrl, filePath, videoTitle)
                        }
                    }

                    // For example "Tiktok-abc_Audio" is saved as "Tiktok-abc_Audio.mp3".
                    listOf("Facebook-", "Reddit-", "Vimeo-", "Tiktok-").any { videoTitle.startsWith(it) } &&
                            videoTitle.contains("_Audio") &&
                            !videoTitle.contains(".m4a") -> {
                        if (videoUrl != null && filePath != null) startDownload(
                            videoUrl,
                            filePath,
                            "$videoTitle.mp3"
                        )
                    }

                    (videoUrl?.startsWith("https://ssscdn") == true ||
                            videoUrl?.startsWith("https://dms.licdn") == true) ||
                            (videoTitle.startsWith("Facebook-")) -> {
                        // Both this branch and the fallback append ".mp4" to the raw title extra.
                        if (videoUrl != null && filePath != null) startDownload(
                            videoUrl,
                            filePath,
                            "$fileTitle.mp4"
                        )
                    }

                    else -> {
                        if (videoUrl != null && filePath != null) startDownload(
                            videoUrl,
                            filePath,
                            "$fileTitle.mp4"
                        )
                    }
                }
            }
        }

        // Runs after every action, so the list can hold the same id more than once.
        notifyIds.add(downloadNotifyId)
        activeCount = downloadItems.size

        return Service.START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        // Clears the static handler, which was built with this service, so it no longer refers to
        // a destroyed instance.
        cancelCallback = null
        super.onDestroy()
    }

    companion object {
        /**
         * Written by each onStartCommand and read by the next startDownload, so overlapping start
         * commands share one value.
         */
        @JvmField
        var downloadNotifyId = 1
        @JvmField
        var activeCount = 0

        @JvmField
        var cancelCallback: UiActionHandler? = null

        @JvmField
        val notifyIds = ArrayList<Int>()
        // Notification ids whose completed branch has run (DownloadNotifier runs it once per id).
        @JvmField
        val completedIds = ArrayList<Int>()
        @JvmField
        val queuedNames = ArrayList<String>()
        @JvmField
        val finishedNames = ArrayList<String>()
    }
}
