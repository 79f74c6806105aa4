/*
 * Turns download-engine callbacks for each DownloadTask into byte counts, EventBus posts,
 * StatusRepository updates and Android notifications. Progress callbacks look up the task's model
 * in the controller's TaskRegistry, add the new bytes to the block and task totals, and pass the
 * numbers to updateNotification. updateNotification builds a fresh RemoteViews into the shared
 * remoteViews field, which updateProgressViews and updateStatusNotification then edit before
 * posting through notificationBuilder and notificationManager. End results reach onTaskFinished
 * from onError; it records the state in the task's tags, renames and media-scans finished files,
 * and schedules follow-up work on main-looper handlers or IO coroutines. The notification paths
 * read service, notificationManager and notificationBuilder, which are set from outside this
 * class; while the last two are null, their ?. calls post nothing.
 */
package app.download.task

import app.download.DownloadEngine
import app.ads.AppPrefs
import app.ads.AppUtils
import android.app.NotificationChannel
import androidx.core.app.NotificationCompat.Builder as NotificationBuilder
import org.greenrobot.eventbus.EventBus
import app.download.BlockInfo
import app.download.DownloadListener
import app.download.DownloadTask
import kotlinx.coroutines.CoroutineScope
import app.download.TransferInfo
import app.download.DownloadResult
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.LongRef
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.Dispatchers
import app.callbacks.ScanCompletionListener
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.SparseArray
import android.widget.RemoteViews
import androidx.core.content.FileProvider
import free.video.downloader.statussaver.activity.MainActivity
import free.video.downloader.statussaver.activity.PlayerActivity
import free.video.downloader.statussaver.model.VideoDownloadItems
import free.video.downloader.statussaver.services.AdvanceDownloaderService
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import status.StatusRepository

/**
 * Engine listener for all tasks; it also builds the controller whose registry, callback relay and
 * notifier all point back to this instance.
 */
class DownloadNotifier : DownloadListener {

    /**
     * Used with ?. everywhere, so while it is null progress notifications are neither posted nor
     * cancelled.
     */
    var notificationManager: NotificationManager? = null
    /**
     * Replaced by a new RemoteViews on every updateNotification call. updateProgressViews and
     * updateStatusNotification edit whichever instance was stored last, so they only make sense
     * after updateNotification has run.
     */
    var remoteViews: RemoteViews? = null
    /**
     * Supplies the Context for intents, RemoteViews package names and system services.
     * showCompletedNotification and the connection check use it with !!, so they throw while it is
     * null.
     */
    var service: AdvanceDownloaderService? = null
    /**
     * Built in init; its registry holds the per-task models that the progress callbacks read and
     * that onError removes.
     */
    val downloadController: DownloadController
    /**
     * Shared by every task, so each notify call posts whatever content the last caller configured,
     * under that caller's id.
     */
    var notificationBuilder: NotificationBuilder? = null
    val downloadRepository: StatusRepository
    /**
     * AppPrefs is resolved from the Koin context on first use, not at construction, so Koin must
     * be running by then.
     */
    val preferencesLazy = lazy { AppPrefs.getInstance(GlobalContext.get().get<Context>()) }
    /**
     * Only showCompletedNotification uses it, together with dismissRunnable below.
     */
    val cleanupHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the last scheduled DismissTask, so a new completed notification can cancel the
     * dismissal still pending from the one before.
     */
    var dismissRunnable: Runnable = Runnable {}
    /**
     * Each progress callback queues one ScheduledRunnable on it with a 9-second delay.
     */
    val progressHandler = Handler(Looper.getMainLooper())
    /**
     * Only ever removed from progressHandler at the end of onFetchProgress.
     */
    val idleRunnable = Runnable {}
    /**
     * Carries the CompletionRunnable posts that onTaskFinished makes 3 seconds after a completion.
     */
    val delayHandler = Handler(Looper.getMainLooper())

    /**
     * The order matters: the relay and the notifier must be in place before any callback arrives,
     * because onFetchProgress and onBlockFetchEnd return early when they are null.
     */
    init {
        val relay = CallbackRelay(13)
        downloadController = DownloadController(ModelFactory())
        downloadController.notifier = this
        relay.receiver = this
        downloadController.callback = relay
        // getOrNull returns null before Koin has started, and construction then fails with
        // IllegalStateException instead of a later lookup error.
        val application = GlobalContext.getOrNull()
            ?: throw IllegalStateException("KoinApplication has not been started")
        downloadRepository =
            application.get<StatusRepository>(StatusRepository::class, null, null)
    }

    companion object {
        /**
         * Uppercases the first character using the default locale and keeps the rest, so "clip"
         * becomes "Clip". An empty string throws, because substring(0, 1) needs at least one
         * character.
         */
        @JvmStatic
        fun capitalize(str: String): String {
            return str.substring(0, 1).uppercase(Locale.getDefault()) + str.substring(1)
        }
    }

    /**
     * Connection, start, block-start, response and fetch-end events need no notification work;
     * only progress, block end, task start, restart and error callbacks act.
     */
    override fun onConnected(
        blockIndex: Int,
        responseCode: Int,
        task: DownloadTask,
        headers: Map<String, List<String>>?,
    ) {
    }

    /**
     * Marks one block as finished in the task's blockTracker once its fetch ends.
     */
    @SuppressLint("SetTextI18n")
    override fun onBlockFetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) {
        // Any exception, including a failed cast of the registry, relay or block entry, is printed
        // and dropped, so this callback never throws back into the engine.
        try {
            val registry = downloadController.registry as TaskRegistry
            task.info()
            // A task the registry does not know (for example one already removed by onError) is
            // ignored.
            val model = registry.lookup(task) ?: return

            val controller = downloadController
            val relay = controller.callback as CallbackRelay?
            if (relay != null) {
                // Locks the block's BlockInfo while reading the clock, so this runs in step with
                // other code that holds the same lock.
                synchronized(model.blockSpeeds.get(blockIndex) as BlockInfo) {
                    SystemClock.uptimeMillis()
                }
                // With a relay present, the block is finished only if the relay's receiver is set;
                // without a relay, the controller's notifier decides instead.
                if (relay.receiver as DownloadNotifier? != null) {
                    model.blockTracker.finish(blockIndex)
                    return
                }
            } else if (controller.notifier as DownloadNotifier? != null) {
                model.blockTracker.finish(blockIndex)
                return
            }
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
    }

    /**
     * Called for each received chunk. It keeps the per-block and overall byte counts, then drives
     * notifications, EventBus events, repository rows, stored progress and delayed checks from
     * those counts.
     */
    override fun onFetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
        val registry = downloadController.registry as TaskRegistry
        task.info()
        val model = registry.lookup(task) ?: return

        // A block only advances once its offset has been seeded in blockOffsets. If there is no
        // entry, neither the block offset nor currentOffset grows for this chunk.
        val previousBytes = model.blockOffsets.get(blockIndex) as Long?
        if (previousBytes != null) {
            model.blockOffsets.put(blockIndex, previousBytes + increaseBytes)
            model.currentOffset += increaseBytes
        }

        // Without a relay, only the offsets above are updated; speeds, notifications and events
        // are skipped.
        val relay = downloadController.callback as CallbackRelay? ?: return

        (model.blockSpeeds.get(blockIndex) as BlockInfo).increase(increaseBytes)
        model.taskSpeed.increase(increaseBytes)

        // All later UI work goes through the relay's receiver, not through this, although init
        // sets them to the same object.
        val notifier = relay.receiver as DownloadNotifier? ?: return

        val blockOffset = model.blockOffsets.get(blockIndex) as Long
        val blockSpeed = model.blockSpeeds.get(blockIndex) as BlockInfo

        val sdkVersion = Build.VERSION.SDK_INT
        // Only on SDK levels below 30, apart from 26 and 27, each block draws its own bar.
        // progressIdx is the block index, and the bar maximum is a quarter of the total. Example:
        // with 8,000,000 total bytes, block 2 at 1,500,000 shows 1,500,000 of 2,000,000 on the
        // third bar.
        if (sdkVersion < 30 && sdkVersion != 27 && sdkVersion != 26) {
            val info = task.info()
            if (info != null) {
                val totalBytes = info.totalLength()
                notifier.updateNotification(
                    info.totalOffset(),
                    totalBytes,
                    "Progressing",
                    task.id,
                    task.filenameHolder.filename,
                    blockIndex,
                    blockSpeed.speed(),
                    blockOffset,
                    totalBytes / 4L
                )
            }
        }

        // From here on, currentOffset (the sum over all blocks) is used, not the engine's
        // totalOffset.
        val totalProgressBytes = model.currentOffset
        val taskSpeed = model.taskSpeed
        // Locks on the task so that creating tags, the event and repository updates, and the
        // RUNNING mark do not interleave with onTaskFinished, which locks the same task.
        synchronized(task) {
            if (task.tags == null) {
                task.tags = SparseArray<Any>()
            }
            // Only a subset of offsets, plus the final one, triggers the progress event and status update
            if (totalProgressBytes % 2L != 0L || totalProgressBytes % 5L == 0L || totalProgressBytes % 3L == 0L ||
                totalProgressBytes == task.info()?.totalLength()) {
                // With 1,000 bytes (even, not a multiple of 3 or 5), nothing is posted. With 1,005
                // bytes (odd), the event goes out.
                val analytics = EventBus.getDefault()
                val info = task.info()
                if (info != null) {
                    val totalBytes = info.totalLength()
                    // Subscribers receive the task together with the bytes done and the total,
                    // marked "Progressing".
                    val downloadItem = VideoDownloadItems(
                        task, task.id, totalProgressBytes, totalBytes,
                        "MP4_TYPE_URL", "Progressing", null, null
                    )
                    analytics.post(downloadItem)
                    val fileName = info.filenameHolder.filename
                    // An unknown length (0 or less) or a missing name skips both the repository
                    // row and the text notification. The EventBus post above still happens.
                    if (fileName != null && totalBytes > 0L) {
                        val repository = notifier.downloadRepository
                        // "clip.mp4" gives "clip", while a name without a dot is kept whole.
                        val baseName = fileName.substringBeforeLast(".", fileName)
                        val file = task.file()
                        repository.updateVideo(
                            totalProgressBytes, baseName, "Progressing", file?.absolutePath.toString()
                        )
                        // progressIdx 6 selects the text row in updateProgressViews: speed, bytes
                        // done and total, not a block bar.
                        notifier.updateNotification(
                            totalProgressBytes,
                            totalBytes,
                            "Progressing",
                            task.id,
                            fileName, 6, taskSpeed.speed(),
                            totalProgressBytes,
                            totalBytes / 4L
                        )
                    }
                    // Reaching the full length posts a CompletionCheck that runs 10 seconds later.
                    // An empty download (length 0) never posts one.
                    if (totalProgressBytes == info.totalLength() && totalProgressBytes != 0L) {
                        Handler(Looper.getMainLooper()).postDelayed(
                            CompletionCheck(notifier, task, totalProgressBytes, info, taskSpeed),
                            10000L
                        )
                    }
                }
            }
            // Set after the check on every call, so the state shows RUNNING until onTaskFinished
            // writes a final state.
            task.tags.put(0, "RUNNING")
        }

        val fileName = task.filenameHolder.filename
        // Audio-track tasks (.m4a) never keep a notification, even if one was posted under their
        // id.
        if (fileName != null && fileName.contains(".m4a")) {
            notifier.notificationManager?.cancel(task.id)
        }

        // Keeps the largest downloaded size seen for this task
        val prefs = notifier.preferences()
        // Stored under the task id as a key. The Long is cut to Int, so sizes above Int.MAX_VALUE
        // wrap before they are compared.
        val currentProgress = prefs.prefs.getInt(task.id.toString(), 0)
        val progressInt = totalProgressBytes.toInt()
        if (currentProgress < progressInt) {
            prefs.setInt(progressInt, task.id.toString())
        }

        // Nothing removes these, so every progress callback leaves its own ScheduledRunnable, each
        // running 9 seconds after its callback.
        val updateAction = ScheduledRunnable(notifier, task, totalProgressBytes, 1)
        notifier.progressHandler.postDelayed(updateAction, 9000L)

        task.info()?.totalOffset()

        notifier.progressHandler.removeCallbacks(notifier.idleRunnable)
    }

    /**
     * Reuses the remoteViews and notificationBuilder left by updateNotification and changes only
     * the status parts before posting under id. "Paused" makes the notification dismissible; any
     * other status keeps it ongoing.
     */
    fun updateStatusNotification(id: Int, status: String) {

        // Tapping the notification opens MainActivity with the extra "percentage" set to the
        // string "66".
        val explicitIntent = Intent(service, MainActivity::class.java)
        explicitIntent.putExtra("percentage", "66")

        // From API 31, a PendingIntent must state its mutability, so FLAG_IMMUTABLE is used there
        // and no flags below it.
        val flagValue = if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            0
        }

        // The request code is the current time in milliseconds cut to Int, so each call gets a new
        // PendingIntent instead of updating an earlier one.
        val pendingIntent = PendingIntent.getActivity(
            service,
            System.currentTimeMillis().toInt(),
            explicitIntent,
            flagValue
        )

        // Visibility 8 is View.GONE and 0 is View.VISIBLE. Pausing hides the views that show
        // progress and speed, and puts the status text in one of them.
        if (status == "Paused") {
            remoteViews?.setTextViewText(2131362111, "Downloading Paused...")
            remoteViews?.setViewVisibility(2131362170, 8)
            remoteViews?.setViewVisibility(2131362745, 8)
            remoteViews?.setTextViewText(2131363181, status)
            remoteViews?.setViewVisibility(2131362743, 8)

            notificationBuilder?.let {
                it.setCustomContentView(remoteViews)
                it.setCustomBigContentView(remoteViews)
                it.setSmallIcon(2131231086)
                it.setWhen(0L)
                // -2 is NotificationCompat.PRIORITY_MIN; together with setSilent, the frequent
                // progress reposts make no sound.
                it.setPriority(-2)
                it.setSilent(true)
                it.setOngoing(false)
                it.setContentIntent(pendingIntent)
            }
        } else {
            remoteViews?.setTextViewText(2131362111, "Video is Downloading...")
            remoteViews?.setViewVisibility(2131363181, 0)
            remoteViews?.setViewVisibility(2131362745, 0)
            remoteViews?.setViewVisibility(2131362743, 8)

            notificationBuilder?.let {
                it.setCustomContentView(remoteViews)
                it.setCustomBigContentView(remoteViews)
                it.setSmallIcon(2131231086)
                it.setWhen(0L)
                it.setPriority(-2)
                it.setSilent(true)
                it.setOngoing(true)
                it.setContentIntent(pendingIntent)
            }
        }
        // If the builder is null, a null notification is passed, and the ?. on notificationManager
        // does not guard against that.
        val notification = notificationBuilder?.build()
        notificationManager?.notify(id, notification)
    }

    /**
     * Builds the target path by appending filepath directly to the folder path, so callers must
     * pass a leading separator. For example, "/clip.mp4" gives ".../Story Downloader/clip.mp4".
     * The folder is created if missing; the file itself is not.
     */
    @SuppressLint("ObsoleteSdkInt")
    fun getDownloadFile(filepath: String): File {
        val builder = StringBuilder()
        // Below API 30, the default folder sits at the root of external storage; from API 30, it
        // sits under the public Downloads directory. A saved "downloadLocation" overrides either.
        if (Build.VERSION.SDK_INT < 30) {
            val prefs = preferences().prefs
            val savedDir = prefs?.getString("downloadLocation", "").toString()

            val targetDir = if (savedDir.isNotEmpty() && savedDir != "") {
                File(savedDir)
            } else {
                val internalStorage = Environment.getExternalStorageDirectory().absolutePath
                File(internalStorage + File.separator + "Story Downloader")
            }
            // The mkdirs result is not checked, so a folder that cannot be created still yields a
            // File path under it.
            if (!targetDir.exists()) targetDir.mkdirs()
            return File(builder.append(targetDir.absolutePath).append(filepath).toString())
        }
        val prefs = preferences().prefs
        val savedDir = prefs?.getString("downloadLocation", "").toString()

        val targetDir = if (savedDir.isNotEmpty() && savedDir != "") {
            File(savedDir)
        } else {
            val defaultDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            File(defaultDir, "Story Downloader")
        }
        if (!targetDir.exists()) targetDir.mkdirs()
        return File(builder.append(targetDir.absolutePath).append(filepath).toString())
    }

    override fun onConnectStart(
        task: DownloadTask,
        headers: Map<String, List<String>>?
    ) {
    }

    override fun onStarted(task: DownloadTask) {
    }

    /**
     * Posts a one-off "Download Completed" notification on the "Syncing" channel under the fixed
     * id 55555, then removes it after 6 seconds.
     */
    @SuppressLint("RemoteViewLayout")
    fun showCompletedNotification(id: Int, fileName: String, bitmap: Bitmap?, file: File) {
        val handler = cleanupHandler
        // Cancels the dismissal queued by the previous completion, so only the newest
        // notification's 6-second timer is pending.
        handler.removeCallbacks(dismissRunnable)

        // The cast throws if service is null, so this must run while the service is set.
        val manager = service?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val sdkVersion = Build.VERSION.SDK_INT
        val builder = if (sdkVersion >= 26) {
            NotificationBuilder(service!!, "Syncing")
        } else {
            NotificationBuilder(service!!, "")
        }
        builder.setSmallIcon(2131231086)
        builder.setColor(Color.parseColor("#FBB308"))
        builder.setTicker("Download Completed")

        val cachedRemote = RemoteViews(service?.packageName, 2131558604)

        // hh is the 12-hour field, so at 14:05 this reads "02:05 PM".
        val currentTime = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date())

        if (sdkVersion >= 31) {
            cachedRemote.setViewVisibility(2131363053, 8)
        }

        cachedRemote.setTextViewText(2131363052, " - $currentTime")
        cachedRemote.setTextViewText(2131363051, "Download Completed")
        // The title is the file name without its last extension and with its first letter
        // capitalized, for example "clip.mp4" becomes "Clip".
        cachedRemote.setTextViewText(2131363050, capitalize(fileName.substringBeforeLast(".", fileName)))

        val isImage = fileName.endsWith(".jpg")
        if (isImage) {
            cachedRemote.setViewVisibility(2131363054, 8)
        } else {
            cachedRemote.setViewVisibility(2131363054, 8)
        }

        // Without a thumbnail, a fixed drawable resource is shown instead.
        if (bitmap == null) {
            cachedRemote.setImageViewResource(2131363056, 2131231132)
        } else {
            cachedRemote.setImageViewBitmap(2131363056, bitmap)
        }

        // Opens the file in PlayerActivity with sharing enabled. It is used for the clickable view
        // and, for .jpg files, as the tap action.
        val actionIntent = Intent(service, PlayerActivity::class.java)
        actionIntent.putExtra("url", file.absolutePath)
        actionIntent.putExtra("id", id.toString())
        actionIntent.putExtra("show_share", true)

        val pendingIntent = PendingIntent.getActivity(
            service,
            System.currentTimeMillis().toInt(),
            actionIntent,
            if (sdkVersion >= 31) PendingIntent.FLAG_IMMUTABLE else 0
        )
        cachedRemote.setOnClickPendingIntent(2131363054, pendingIntent)

        // Any file that is not a .jpg opens MainActivity with "percentage" "100" when tapped.
        val defaultIntent = Intent(service, MainActivity::class.java)
        defaultIntent.putExtra("percentage", "100")

        val activityPendingIntent = PendingIntent.getActivity(
            service,
            System.currentTimeMillis().toInt(),
            defaultIntent,
            if (sdkVersion < 31) 0 else PendingIntent.FLAG_IMMUTABLE
        )

        builder.setCustomContentView(cachedRemote)
        builder.setCustomBigContentView(cachedRemote)
        if (isImage) {
            builder.setContentIntent(pendingIntent)
        } else {
            builder.setContentIntent(activityPendingIntent)
        }
        builder.setPriority(-2)

        // Creating a channel that already exists does not change its importance or sound, so
        // settings from the first call remain.
        if (sdkVersion >= 26) {
            // The "Syncing" channel is quiet: low importance, no sound and no badge.
            val channel = NotificationChannel("Syncing", "Syncing", NotificationManager.IMPORTANCE_LOW)
            channel.setSound(null, null)
            channel.setShowBadge(false)
            manager.createNotificationChannel(channel)
            builder.setChannelId("Syncing")
        }

        builder.setContentText("Downloading Completed")
        // This replaces the icon set on the first setSmallIcon call above.
        builder.setSmallIcon(2131231109)

        // A fixed id, so each completion replaces the previous completed notification instead of
        // stacking.
        manager.notify(55555, builder.build())

        // The new DismissTask is kept in dismissRunnable, so the next call can cancel it.
        dismissRunnable = DismissTask(manager, 1)
        handler.postDelayed(dismissRunnable, 6000L)
    }

    /**
     * Ends the engine's tracking of the task and forwards its end result, whatever it is, to
     * onTaskFinished. This is the only shown caller of onTaskFinished.
     */
    override fun onError(task: DownloadTask, cause: DownloadResult, exception: IOException?) {
        // Locks on the controller so that removing the model and reading its speed happen
        // together, without another callback on the same controller in between.
        synchronized(downloadController) {
            // After removal, lookup in the progress callbacks no longer finds this task, so late
            // progress events are ignored.
            val model = (downloadController.registry as TaskRegistry).remove(task, task.info())
            val relay = downloadController.callback as CallbackRelay?
            if (relay != null) {
                var taskSpeed: BlockInfo? = model.taskSpeed
                if (taskSpeed != null) {
                    synchronized(taskSpeed) {
                        SystemClock.uptimeMillis()
                    }
                } else {
                    // If the model has no speed record, a fresh BlockInfo is passed so that
                    // onTaskFinished always has a speed to show.
                    taskSpeed = BlockInfo()
                }
                val notifier = relay.receiver as DownloadNotifier?
                notifier?.onTaskFinished(task, cause, taskSpeed)
            }
        }
    }

    /**
     * The cast only narrows the lazy value's type; the AppPrefs instance is created once, on the
     * first call.
     */
    fun preferences(): AppPrefs =
        preferencesLazy.value as AppPrefs

    override fun onBlockStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: Map<String, List<String>>) {
    }

    /**
     * Handles non-completed states by status text. "Connection error!" retries now if the network
     * has internet, or else marks the task NoInternet and polls every 5 seconds. "Paused" only
     * schedules the paused view. Any other status records itself and runs downloadFinish on IO.
     */
    @SuppressLint("SetTextI18n")
    fun showErrorNotification(task: DownloadTask?, status: String, speed: String) {
        val downloadInfo = task?.info()
        var isConnected = false
        // Audio-track (.m4a) tasks lose their notification here as well, whatever the status.
        if (task != null) {
            val holder = task.filenameHolder
            if (holder != null) {
                val name = holder.filename
                if (name != null && name.contains(".m4a")) {
                    notificationManager?.cancel(task.id as Int)
                }
            }
        }

        // Without transfer info, nothing below runs, so the call only does the .m4a cancel above.
        if (task != null && downloadInfo != null) {
            // ignoreCase is false, so the status must match exactly, including case and the "!".
            if (status.equals("Connection error!", false)) {
                val connectivityService = service!!
                val cm = connectivityService.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = cm.activeNetwork
                if (activeNetwork != null) {
                    val capabilities = cm.getNetworkCapabilities(activeNetwork)
                    if (capabilities != null) {
                        // The network counts as online only when the active network reports the
                        // INTERNET capability; no active network or no capabilities leaves it
                        // false.
                        isConnected = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    }
                }
                // When online, the task is queued again with its existing listener and marked
                // started, and no NoInternet state is recorded.
                if (isConnected) {
                    task.enqueue(task.listener)
                    task.markStarted(task.id as Int)
                    return
                }
                // After a 500 ms delay, PausedStatusTask receives the info, this notifier, the
                // task and the last speed text.
                Handler(Looper.getMainLooper()).postDelayed(
                    PausedStatusTask(downloadInfo, this, task, speed), 500L
                )
                EventBus.getDefault().post(
                    VideoDownloadItems(
                        task, task.id as Int, downloadInfo.totalOffset(), downloadInfo.totalLength(),
                        "MP4_TYPE_URL", "NoInternet", null, null
                    )
                )
                val fileName = downloadInfo.filenameHolder.filename
                if (fileName != null && downloadInfo.totalLength() > 0L) {
                    val baseName = fileName.substringBeforeLast(".", fileName)
                    val offset = downloadInfo.totalOffset()
                    val storagePath = task.file()?.absolutePath ?: ""
                    downloadRepository.updateVideo(offset, baseName, "NoInternet", storagePath)
                }
                // Runs ConnectionWatchTask at once and then every 5 seconds on a Timer thread. The
                // task gets the main-thread handler, the Timer itself and a shared holder for its
                // connection state.
                val progressHandler = Handler(Looper.getMainLooper())
                val retryTimer = Timer()
                val connectedRef = ObjectRef<Any?>()
                retryTimer.schedule(
                    ConnectionWatchTask(progressHandler, this, connectedRef, task, retryTimer),
                    0L,
                    5000L
                )
                return
            }

            // "Paused" only schedules PausedStatusTask; it posts no event and makes no repository
            // update here.
            if (status.equals("Paused", false)) {
                Handler(Looper.getMainLooper()).postDelayed(
                    PausedStatusTask(downloadInfo, this, task, speed), 500L
                )
                return
            }

            // The Ref holders are the ones downloadFinish receives. Only the file name and total
            // length are filled in; the text holder is "" and the result and flag holders stay
            // empty.
            val fileNameRef = ObjectRef<Any?>()
            fileNameRef.element = task.filenameHolder.filename
            val totalLengthRef = LongRef()
            totalLengthRef.element = downloadInfo.totalLength()
            val downloadFileRef = ObjectRef<Any?>()
            // The target path is worked out here, but downloadFrom receives resultRef, which is
            // still null.
            downloadFileRef.element = getDownloadFile("/" + (fileNameRef.element as String))

            EventBus.getDefault().post(
                VideoDownloadItems(
                    task, task.id as Int, downloadInfo.totalOffset(), downloadInfo.totalLength(),
                    "MP4_TYPE_URL", status, null, null
                )
            )

            // The statuses that onTaskFinished passes for busy, file-busy and storage errors all
            // end up in this final branch.
            val flagRef = BooleanRef()
            val resultRef = ObjectRef<Any?>()
            val textRef = ObjectRef<Any?>()
            textRef.element = ""
            // Reads the domain stored under the task id followed by "domain"; a missing entry
            // gives "".
            val domain = preferences().prefs.getString("${task.id}domain", "")!!

            // Assigning to a non-null String means a null file name throws here, before the
            // repository update.
            val fileName: String = downloadInfo.filenameHolder.filename
            val baseName = fileName.substringBeforeLast(".", fileName)
            val file = task.file()
            downloadRepository.updateVideo(
                downloadInfo.totalOffset(), baseName, status, file?.absolutePath.toString()
            )

            // downloadFinish runs on an IO thread; nothing here waits for it to finish.
            CoroutineScope(Dispatchers.IO).launch {
                downloadFinish(
                    status, this@DownloadNotifier, task, domain, 0, totalLengthRef.element,
                    downloadInfo, textRef.element as String?, resultRef.element as File?, fileNameRef.element as String?, speed
                )
            }
        }
    }

    override fun onResponseReceived(task: DownloadTask, responseCode: Int, headers: Map<String, List<String>>?) {
    }

    /**
     * Per-block completion is handled in onBlockFetchEnd, not here.
     */
    override fun onFetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) {
    }

    /**
     * Both start and restart hand the transfer info to the controller, so a restarted task takes
     * the same path as a new one.
     */
    override fun onTaskStart(task: DownloadTask, info: TransferInfo) {
        downloadController.handleInfo(task, info)
    }

    override fun onTaskRestart(task: DownloadTask, info: TransferInfo, cause: Int) {
        downloadController.handleInfo(task, info)
    }

    /**
     * Draws the progress notification for one task, or the completed notification once status is
     * "Completed". progressIdx and the last two values go to updateProgressViews; see
     * onFetchProgress for how they are filled.
     */
    @SuppressLint("SetTextI18n", "WrongConstant", "NotificationPermission")
    fun updateNotification(
        completed: Long,
        total: Long,
        status: String,
        notificationId: Int,
        fileName: String,
        progressIdx: Int,
        speed: String,
        progressLocal: Long,
        speedUpdate: Long
    ) {
        // .m4a files never show a notification; any existing one for the id is removed.
        if (fileName.endsWith(".m4a")) {
            notificationManager?.cancel(notificationId)
            return
        }

        val nowTime = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date())

        // A new layout is created on every call and stored before the helper methods run, because
        // they edit remoteViews and not this local variable.
        val remote = RemoteViews(service?.packageName, 2131558598)
        remoteViews = remote

        val sdkVersion = Build.VERSION.SDK_INT
        // From API 31, one view of the layout is hidden (visibility 8).
        if (sdkVersion >= 31) {
            remote.setViewVisibility(2131362747, 8)
        }

        if (status != "Completed") {
            preferences().prefs.getString("$notificationId domain", "")

            remoteViews?.setTextViewText(2131362110, capitalize(fileName.substringBeforeLast(".", fileName)))
            remoteViews?.setTextViewText(2131362746, " - $nowTime")

            // Below API 30, apart from 26 and 27, the four bars are left to per-block calls from
            // onFetchProgress.
            if (sdkVersion < 30 && sdkVersion != 27 && sdkVersion != 26) {
                updateProgressViews(progressIdx, speed, completed, total, progressLocal, speedUpdate)
                updateStatusNotification(notificationId, status)
                return
            }
            // The other SDK levels fill all four bars from the overall count, with fixed amounts
            // subtracted. Example: total 10,000,000 and completed 2,000,000 give 2,000,000,
            // 1,300,000, 900,000 and 1,200,000. Both values are cut to Int.
            remoteViews?.setProgressBar(2131362852, total.toInt(), completed.toInt(), false)
            remoteViews?.setProgressBar(2131362853, total.toInt(), (completed - 700000).toInt(), false)
            remoteViews?.setProgressBar(2131362854, total.toInt(), (completed - 1100000).toInt(), false)
            remoteViews?.setProgressBar(2131362855, total.toInt(), (completed - 800000).toInt(), false)
            updateProgressViews(progressIdx, speed, completed, total, progressLocal, speedUpdate)
            updateStatusNotification(notificationId, status)
            return
        }

        // The service's shared completedIds set makes completion run only once per notification
        // id; repeat calls return here.
        val downloadedIds = AdvanceDownloaderService.completedIds
        if (downloadedIds.contains(notificationId)) {
            return
        }
        downloadedIds.add(notificationId)
        // .jpg files are expected in the "Images" subfolder of the download folder; every other
        // file is expected directly in it.
        val downloadFile = if (fileName.endsWith(".jpg")) {
            getDownloadFile("/Images/$fileName")
        } else {
            getDownloadFile("/$fileName")
        }

        if (service == null) {
            return
        }
        // Names without "Audio" get their completed notification from completedThumbnail on IO;
        // "Audio" names get it now, without a bitmap.
        if (!fileName.contains("Audio")) {
            CoroutineScope(Dispatchers.IO).launch {
                completedThumbnail(downloadFile, fileName, this@DownloadNotifier, notificationId)
            }
        } else {
            showCompletedNotification(notificationId, fileName, null, downloadFile)
        }

        remoteViews?.setTextViewText(2131362111, "Download Completed")
        remoteViews?.setViewVisibility(2131362170, 8)
        remoteViews?.setViewVisibility(2131363181, 8)
        remoteViews?.setViewVisibility(2131362745, 8)
        remoteViews?.setTextViewText(2131362110, capitalize(fileName.substringBeforeLast(".", fileName)))

        // Audio and video files show the media layout, everything else the progress layout
        val isMedia = fileName.contains(".mp3") || fileName.contains(".mp4")
        if (!isMedia) {
            remoteViews?.setTextViewText(2131363181, "Completed")
            remoteViews?.setProgressBar(2131362852, 100, 100, false)
            remoteViews?.setProgressBar(2131362853, 100, 100, false)
            remoteViews?.setProgressBar(2131362854, 100, 100, false)
            remoteViews?.setProgressBar(2131362855, 100, 100, false)
            remoteViews?.setViewVisibility(2131362744, 0)
            remoteViews?.setViewVisibility(2131362860, 8)
            remoteViews?.setViewVisibility(2131362743, 8)
            remoteViews?.setViewVisibility(2131362827, 8)
            remoteViews?.setTextViewText(2131362746, " - $nowTime")
        } else {
            remoteViews?.setViewVisibility(2131362743, 0)
            remoteViews?.setViewVisibility(2131362744, 8)
            remoteViews?.setViewVisibility(2131362860, 8)
            remoteViews?.setViewVisibility(2131362827, 8)
        }

        // The play view opens the finished file in PlayerActivity with sharing enabled.
        val playerIntent = Intent(service, PlayerActivity::class.java)
        playerIntent.putExtra("url", downloadFile.absolutePath)
        playerIntent.putExtra("id", notificationId.toString())
        playerIntent.putExtra("show_share", true)
        val playPendingIntent = PendingIntent.getActivity(
            service,
            System.currentTimeMillis().toInt(),
            playerIntent,
            if (sdkVersion >= 31) PendingIntent.FLAG_IMMUTABLE else 0
        )
        remoteViews?.setOnClickPendingIntent(2131362827, playPendingIntent)

        // This intent targets AdvanceDownloaderService with the action "NOTIFICATION_CANCEL" and
        // the id as a string extra. Below API 31, it uses FLAG_UPDATE_CURRENT instead of no flags.
        val closeAction = Intent(service, AdvanceDownloaderService::class.java)
        closeAction.action = "NOTIFICATION_CANCEL"
        closeAction.putExtra("id", notificationId.toString())
        val cancelFlags = if (sdkVersion >= 31) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val cancelPendingIntent = PendingIntent.getService(
            service,
            System.currentTimeMillis().toInt(),
            closeAction,
            cancelFlags,
        )
        remoteViews?.setOnClickPendingIntent(2131362031, cancelPendingIntent)

        val context = service
        if (context != null) {
            // The authority must match a FileProvider declared for this package; getUriForFile
            // throws IllegalArgumentException for files outside its configured paths.
            val authority = service?.packageName + ".provider"
            val fileUri = FileProvider.getUriForFile(context, authority, downloadFile)
            val shareIntent = Intent("android.intent.action.SEND")
            shareIntent.type = "*/*"
            shareIntent.putExtra("android.intent.extra.STREAM", fileUri)

            val sharePendingIntent = PendingIntent.getActivity(
                context,
                System.currentTimeMillis().toInt(),
                Intent.createChooser(shareIntent, "Check this out"),
                if (sdkVersion >= 31) PendingIntent.FLAG_IMMUTABLE else 0,
            )
            remoteViews?.setOnClickPendingIntent(2131363029, sharePendingIntent)
        }

        // This tap action sends "percentage" as the Int 100, whereas the other MainActivity
        // intents send strings.
        val mainActivityIntent = Intent(service, MainActivity::class.java)
        mainActivityIntent.putExtra("percentage", 100)
        val mainActivityPendingIntent = PendingIntent.getActivity(
            service,
            System.currentTimeMillis().toInt(),
            mainActivityIntent,
            if (sdkVersion >= 31) PendingIntent.FLAG_IMMUTABLE else 0,
        )

        notificationBuilder?.let {
            it.setCustomContentView(remoteViews)
            it.setCustomBigContentView(remoteViews)
            it.setSmallIcon(2131231086)
            it.setWhen(0L)
            it.setPriority(-2)
            it.setSilent(true)
            it.setOngoing(false)
            // Only .mp3/.mp4 completions disappear when tapped; others stay until they are swiped
            // away.
            if (isMedia) {
                it.setAutoCancel(true)
            }
            it.setContentIntent(mainActivityPendingIntent)
        }
        // Posted under the task's id. The separate completed notification from
        // showCompletedNotification uses id 55555, so both can be visible.
        val notification = notificationBuilder?.build()
        notificationManager?.notify(notificationId, notification)
    }

    /**
     * Indexes 0 to 3 fill the matching block bar, with speedUpdate as the maximum and
     * progressLocal as the value. Index 6 writes the speed and the "done/total" texts. Any other
     * index only changes the visibility of views.
     */
    @SuppressLint("SetTextI18n")
    fun updateProgressViews(
        progressIdx: Int,
        speed: String,
        completed: Long,
        total: Long,
        progressLocal: Long,
        speedUpdate: Long
    ) {
        remoteViews?.setViewVisibility(2131362744, 0)
        remoteViews?.setViewVisibility(2131362860, 8)
        when (progressIdx) {
            0 -> remoteViews?.setProgressBar(2131362852, speedUpdate.toInt(), progressLocal.toInt(), false)
            1 -> remoteViews?.setProgressBar(2131362853, speedUpdate.toInt(), progressLocal.toInt(), false)
            2 -> remoteViews?.setProgressBar(2131362854, speedUpdate.toInt(), progressLocal.toInt(), false)
            3 -> remoteViews?.setProgressBar(2131362855, speedUpdate.toInt(), progressLocal.toInt(), false)
            // The total text is placed in the same view that updateStatusNotification uses for the
            // status text, so a later status call may overwrite it.
            6 -> {
                remoteViews?.setTextViewText(2131362745, speed)
                remoteViews?.setTextViewText(2131362170, AppUtils.fileSizeString(completed) + "/")
                remoteViews?.setTextViewText(2131363181, AppUtils.fileSizeString(total))
            }
        }
        // Runs for every index, so the bytes-done view ends up visible and the media view hidden
        // after every progress update.
        remoteViews?.setViewVisibility(2131362170, 0)
        remoteViews?.setViewVisibility(2131362743, 8)
    }

    /**
     * Maps an engine result to a state string at tags key 0 (the key onFetchProgress sets to
     * RUNNING) and to a follow-up action. Results not listed here are ignored.
     */
    @SuppressLint("SetTextI18n", "MissingPermission")
    fun onTaskFinished(task: DownloadTask, state: DownloadResult, info: BlockInfo) {
        when (state) {
            // Canceling removes the task's notification, then runs ConnectionErrorTask 500 ms
            // later.
            DownloadResult.CANCELED -> {
                synchronized(task) {
                    if (task.tags == null) {
                        synchronized(task) {
                            if (task.tags == null) task.tags = SparseArray<Any>()
                        }
                    }
                    task.tags.put(0, "CANCELED")
                }
                notificationManager?.cancel(task.id as Int)
                Handler(Looper.getMainLooper()).postDelayed(ConnectionErrorTask(this, task, info), 500L)
            }

            DownloadResult.ERROR -> {
                // ERROR records no tag. It passes the task first and the notifier second, the
                // reverse of the CANCELED branch.
                Handler(Looper.getMainLooper()).postDelayed(ConnectionErrorTask(task, this, info), 500L)
            }

            DownloadResult.SAME_TASK_BUSY -> {
                synchronized(task) {
                    if (task.tags == null) {
                        synchronized(task) {
                            if (task.tags == null) task.tags = SparseArray<Any>()
                        }
                    }
                    task.tags.put(0, "SAME_TASK_BUSY")
                }
                // Busy, file-busy and storage failures all go to showErrorNotification. None of
                // these statuses matches "Connection error!" or "Paused", so each ends in
                // downloadFinish.
                showErrorNotification(task, "In process", info.speed())
            }

            DownloadResult.FILE_BUSY -> {
                synchronized(task) {
                    if (task.tags == null) {
                        synchronized(task) {
                            if (task.tags == null) task.tags = SparseArray<Any>()
                        }
                    }
                    task.tags.put(0, "FILE_BUSY")
                }
                showErrorNotification(task, "Error! retry again", info.speed())
            }

            DownloadResult.PRE_ALLOCATE_FAILED -> {
                synchronized(task) {
                    if (task.tags == null) {
                        synchronized(task) {
                            if (task.tags == null) task.tags = SparseArray<Any>()
                        }
                    }
                    task.tags.put(0, "PRE_ALLOCATE_FAILED")
                }
                showErrorNotification(task, "Device Storage full!", info.speed())
            }

            DownloadResult.COMPLETED -> {
                synchronized(task) {
                    if (task.tags == null) {
                        synchronized(task) {
                            if (task.tags == null) task.tags = SparseArray<Any>()
                        }
                    }
                    task.tags.put(0, "COMPLETED")
                }

                // Assigning to String means a task without a file name throws here, after
                // COMPLETED is already tagged.
                val taskFileName: String = task.filenameHolder.filename
                // Names containing .jpg or .mp3 take the second branch. Any other name is renamed
                // to .mp4 unless it contains .m4a; those skip the rename, scan and job here.
                if (!taskFileName.contains(".jpg") && !taskFileName.contains(".mp3")) {
                    val audioCheck: String = task.filenameHolder.filename
                    if (!audioCheck.contains(".m4a")) {
                        val mp3Check: String = task.filenameHolder.filename
                        if (!mp3Check.contains(".mp3")) {
                            val file = task.file()
                            if (file != null) {
                                val path = file.parent
                                val name = file.name
                                // The new base name drops the last extension and every
                                // "_adv_video_x", so "clip_adv_video_x.tmp" in the same folder
                                // becomes "clip.mp4".
                                val baseName = name.substringBeforeLast(".", name).replace("_adv_video_x", "", false)
                                val saveFile = File("$path/$baseName.mp4")
                                if (file.exists()) {
                                    // The rename result is not checked, and a missing file is not
                                    // renamed. The media scan below still targets the new path.
                                    file.renameTo(saveFile)
                                }
                                MediaScannerConnection.scanFile(
                                    service?.applicationContext,
                                    arrayOf("$path/$baseName.mp4"),
                                    arrayOf("video/mp4"),
                                    ScanCompletionListener(3)
                                )
                                // For videos, completedDelay runs on IO after the scan request has
                                // been made.
                                CoroutineScope(Dispatchers.IO).launch {
                                    completedDelay(this@DownloadNotifier, task, info)
                                }
                            }
                            delayHandler.removeCallbacksAndMessages(true)
                            // Video completions therefore schedule two CompletionRunnable posts 3
                            // seconds out: mode 0 here and mode 1 at the end of this branch.
                            delayHandler.postDelayed(CompletionRunnable(this, task, 0), 3000L)
                        }
                    }
                } else {
                    // Images keep the same renaming rule but end in .jpg and are scanned with MIME
                    // type "image/jpg"; completedHold then runs on IO.
                    val imageCheck: String = task.filenameHolder.filename
                    if (imageCheck.contains(".jpg")) {
                        val file = task.file()
                        if (file != null) {
                            val path = file.parent
                            val name = file.name
                            val baseName = name.substringBeforeLast(".", name).replace("_adv_video_x", "", false)
                            val savedImage = File("$path/$baseName.jpg")
                            if (file.exists()) {
                                file.renameTo(savedImage)
                            }
                            MediaScannerConnection.scanFile(
                                service?.applicationContext,
                                arrayOf("$path/$baseName.jpg"),
                                arrayOf("image/jpg"),
                                ScanCompletionListener(3)
                            )
                            CoroutineScope(Dispatchers.IO).launch {
                                completedHold(this@DownloadNotifier, task, info)
                            }
                        }
                    } else {
                        val mp3Check: String = task.filenameHolder.filename
                        if (mp3Check.contains(".mp3")) {
                            val file = task.file()
                            if (file != null) {
                                val path = file.parent
                                val name = file.name
                                val baseName = name.substringBeforeLast(".", name).replace("_adv_video_x", "", false)
                                val saveFile = File("$path/$baseName.mp3")
                                if (file.exists()) {
                                    file.renameTo(saveFile)
                                }
                                MediaScannerConnection.scanFile(
                                    service?.applicationContext,
                                    arrayOf("$path/$baseName.mp3"),
                                    arrayOf("audio/mp3"),
                                    ScanCompletionListener(3)
                                )
                                // MP3 files are renamed and scanned as "audio/mp3", and
                                // completedPoll then runs on IO.
                                CoroutineScope(Dispatchers.IO).launch {
                                    completedPoll(this@DownloadNotifier, task, info)
                                }
                            }
                        } else {
                            CoroutineScope(Dispatchers.IO).launch {
                                completedWait(this@DownloadNotifier, task, info)
                            }
                        }
                    }
                }
                // Every COMPLETED result, including .m4a, .jpg and .mp3 files, posts
                // CompletionRunnable mode 1 three seconds later.
                delayHandler.removeCallbacksAndMessages(true)
                delayHandler.postDelayed(CompletionRunnable(this, task, 1), 3000L)
            }

            else -> {
            }
        }
    }
}
