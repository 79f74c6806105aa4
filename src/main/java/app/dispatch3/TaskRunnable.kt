/*
 * Runs one of several unrelated background jobs, chosen by an integer code, using four untyped
 * constructor arguments that each branch casts to the types it needs. The jobs are releasing an
 * audio track, scheduling a transport event, requesting a push token, sending an HTTP POST,
 * handling a push intent, saving crash-report user data, resuming a download when the network
 * returns, showing a bottom sheet, loading a thumbnail, and starting Instagram download
 * coroutines. Callers must put each argument in the position its branch expects, or run() fails
 * with a ClassCastException. Only branch 0 touches shared static state.
 */
package app.dispatch3

import app.ads.AdRunnable
import app.ads.BottomSheetAction
import app.adapter.HttpTask
import app.adapter.TokenCompleteListener
import app.adapter.TokenListener
import app.audio.ProgressListener
import coroutines.CoroutineBuilders
import kotlinx.coroutines.Dispatchers
import app.crash.common.FileCloser
import app.crash.metadata.ListenerDispatcher
import app.crash.metadata.MetadataJson
import app.binding.MainBinding
import app.dispatch.AsyncEventTask
import app.download.task.DownloadNotifier
import status.VideoNameUpdater
import app.download.model.DownloadTask
import app.firebase.ComponentContainer
import app.logging.LogPrinter
import app.network.EventCallback
import app.tasks.TaskExecutor
import app.transport.api.ResultCallback
import app.transport.context.Event
import app.transport.context.EventData
import app.transport.scheduling.TransportScheduler
import app.ui.actions.DrawableRequestListener
import app.ui.actions.FacebookFragment
import app.ui.actions.InstagramVideoCoroutine
import app.ads.AppUtils
import app.webview.compat.TypedDelegate
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.izooto.fcmreceiver.iZootoReceiver
import free.video.downloader.statussaver.fragment.InProgressFragment
import free.video.downloader.statussaver.fragment.MainFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.W_2
import android.content.Context
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.os.Handler
import android.util.Log
import java.io.BufferedWriter
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.Timer
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.logging.Logger
import org.json.JSONObject

/**
 * The four arguments have no fixed meaning; each taskType value gives them its own roles. Codes 0
 * to 8 each select a branch, and any other value runs the Instagram branch.
 */
class TaskRunnable(
    val argA: Any?,
    val argB: Any?,
    val argC: Any?,
    val argD: Any?,
    val taskType: Int
) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> {
                // Branch 0 releases an AudioTrack, tells an optional listener on its handler's
                // thread, and updates the shared count of pending releases.
                val audioTrack = this.argA as AudioTrack
                val listener: ProgressListener? = this.argB as ProgressListener?
                val handler: Handler = this.argC as Handler
                val tracker: TrackerState? = this.argD as TrackerState?
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // Being in the finally block, the notification and the count update happen
                    // even if flush or release throws. Posting only while the looper thread is
                    // alive avoids queuing to a thread that no longer runs.
                    if (listener != null && handler.getLooper().getThread().isAlive()) {
                        handler.post(AsyncEventTask(8, listener, tracker))
                    }
                    // The count is changed under the shared lock. When the last pending release
                    // finishes, the shared executor is shut down and the field cleared, so it no
                    // longer points to a stopped executor.
                    synchronized(AudioTrackSink.releaseLock) {
                        AudioTrackSink.pendingReleaseCount--
                        if (AudioTrackSink.pendingReleaseCount == 0) {
                            AudioTrackSink.releaseExecutor.shutdown()
                            AudioTrackSink.releaseExecutor = null
                        }
                    }
                }
            }
            1 -> {
                // Branch 1 sends an event to the backend named in the event, through the
                // scheduler's critical-section executor, and reports the outcome through the
                // callback.
                val event = this.argB as Event
                val backendName = event.backendName
                val callback = this.argC as ResultCallback
                val eventData = this.argD as EventData
                val scheduler = this.argA as TransportScheduler
                val log: Logger = TransportScheduler.logger
                try {
                    val factory = scheduler.backends.get(backendName)
                    // For an unknown backend such as "x", the message is "Transport backend 'x' is
                    // not registered". It is logged, passed to the callback as an
                    // IllegalArgumentException, and the method returns without scheduling.
                    if (factory == null) {
                        val format = String.format(
                            "Transport backend '%s' is not registered",
                            *arrayOf(backendName)
                        )
                        log.warning(format)
                        callback.onSchedule(IllegalArgumentException(format))
                        return
                    }
                    // The event data is decorated by the backend's factory before the AdRunnable
                    // (mode 2) runs. Success is reported only after the critical section returns.
                    scheduler.executor.runCriticalSection(
                        AdRunnable(scheduler, event, factory.decorate(eventData), 2)
                    )
                    callback.onSchedule(null)
                } catch (e: Exception) {
                    // Any exception, including one thrown from the success callback, is logged and
                    // passed to onSchedule.
                    log.warning("Error scheduling event " + e.message)
                    callback.onSchedule(e)
                }
            }
            2 -> {
                // Branch 2 sets up Firebase with the token, then starts an asynchronous
                // messaging-token request. The result reaches TokenCompleteListener together with
                // the context and the token listener.
                val token = this.argB as String
                val context = this.argC as Context
                val tokenListener = this.argD as TokenListener
                val delegate = this.argA as TypedDelegate
                try {
                    delegate.initFirebase(token)
                    val messaging = (delegate.target as ComponentContainer).get(FirebaseMessaging::class.java) as FirebaseMessaging
                    val taskCompletionSource = TaskCompletionSource<Any?>()
                    val tokenTask = com.google.firebase.messaging.j(messaging, taskCompletionSource, 0)
                    messaging.f.execute(tokenTask)
                    // The listener is attached to the completion source's task, so it runs only
                    // when that task completes, not on this thread.
                    taskCompletionSource.task.addOnCompleteListener(TokenCompleteListener(0, context, tokenListener))
                } catch (e: Exception) {
                    // Failures are reported through AppUtils under the
                    // "FCMTokenGenerator"/"getToken" labels and also logged.
                    AppUtils.handleException(context, e.toString(), "FCMTokenGenerator", "getToken")
                    LogPrinter.print(6, "iZooto", e.message)
                }
            }
            // Branch 3 creates a fresh single-thread executor for each run and submits a POST
            // HttpTask. The task gets the URL from argA, a header map, a JSON body, the event
            // callback and the value 60000.
            3 -> Executors.newSingleThreadExecutor().run {
                submit(
                HttpTask(
                    this@TaskRunnable.argA as String,
                    "POST",
                    this@TaskRunnable.argB as HashMap<*, *>,
                    this@TaskRunnable.argC as JSONObject,
                    this@TaskRunnable.argD as EventCallback,
                    60000
                )
                )
                // shutdown() lets the submitted request finish and then ends the thread. The
                // executor is never reused.
                shutdown()
            }
            4 -> {
                // Branch 4 passes a push intent Bundle and an action string to the receiver. Any
                // exception is reported through AppUtils under the receiver's tag and
                // "processIntent".
                val context2: Context = this.argB as Context
                val intent: Bundle = this.argC as Bundle
                val action = this.argD as String
                val recevierClass = iZootoReceiver.b
                val iZootoReceiver2 = this.argA as iZootoReceiver
                try {
                    Log.e("Push Notification", "Five")
                    iZootoReceiver2.c(context2, action, intent)
                } catch (e3: Exception) {
                    AppUtils.handleException(context2, e3.toString(), iZootoReceiver2.a, "processIntent")
                }
            }
            5 -> {
                // Branch 5 saves crash-report data for the session whose id is argB: the user id,
                // then custom keys, then list data.
                val mainBinding = this.argA as MainBinding
                val userId: String? = (mainBinding.userIdRef as AtomicMarkableReference<*>).reference as String?
                val str = this.argB as String
                val listenerDispatcher = mainBinding.dispatcher as ListenerDispatcher
                // The user-data file is written only when a user id is set. It holds a JSON object
                // with a single "userId" entry, encoded as UTF-8.
                if (userId != null) {
                    val userId2 = (mainBinding.userIdRef as AtomicMarkableReference<*>).reference as String?
                    val fileForSession = listenerDispatcher.fileStore.getSessionFile(str, "user-data")
                    var bufferedWriter: BufferedWriter? = null
                    try {
                        val metadataJson = MetadataJson()
                        metadataJson.put("userId", userId2)
                        val string = metadataJson.toString()
                        bufferedWriter = BufferedWriter(
                            OutputStreamWriter(
                                FileOutputStream(fileForSession),
                                ListenerDispatcher.UTF_8
                            )
                        )
                        bufferedWriter.write(string)
                        bufferedWriter.flush()
                    } catch (e4: java.lang.Exception) {
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e4)
                    } finally {
                        FileCloser.closeOrLog(bufferedWriter, "Failed to close user metadata file.")
                    }
                }
                val map = this.argC as Map<*, *>
                // An empty map or an empty list skips its write, so no file is touched for it.
                if (!map.isEmpty()) {
                    listenerDispatcher.writeKeyData(str, map, false)
                }
                val list = this.argD as List<*>
                if (!list.isEmpty()) {
                    listenerDispatcher.writeListData(str, list)
                }
            }
            6 -> {
                // Branch 6 runs on each timer tick. It checks whether the active network has
                // internet capability before resuming a download that is waiting for the network.
                val downloadNotifier = this.argA as DownloadNotifier
                val ref = this.argB as kotlin.jvm.internal.Ref.ObjectRef<Boolean?>
                val taskR = this.argC as DownloadTask
                val timer = this.argD as Timer
                val context = downloadNotifier.service!!
                val systemService = context.getSystemService("connectivity")
                val connectivityManager = systemService as ConnectivityManager
                val activeNetwork: Network? = connectivityManager.activeNetwork
                var propertyPresence = false
                if (activeNetwork != null) {
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                    if (networkCapabilities != null) {
                        // 12 = NET_CAPABILITY_INTERNET
                        propertyPresence = networkCapabilities.hasCapability(12)
                    }
                }
                // Network is back: resume the download and stop polling
                if (propertyPresence) {
                    // The preference key is the file name plus "net", for example "clip.mp4net".
                    // If that flag is not true, the task status is refreshed and a name update
                    // runs with the base name, which is "clip" for "clip.mp4".
                    val prefs = downloadNotifier.preferencesLazy.value
                    val sb = StringBuilder()
                    sb.append(taskR.file.fileName)
                    sb.append("net")
                    ref.element = prefs.prefs.getBoolean(sb.toString(), false)
                    if (ref.element != true) {
                        taskR.updateStatus(taskR.status)
                        val repository = downloadNotifier.downloadRepository
                        val baseName = taskR.file.fileName.substringBeforeLast(".")
                        TaskExecutor.execute(repository, VideoNameUpdater(repository, false, baseName))
                    }
                    // The download restarts with its id cast to Int. The timer is cancelled so
                    // polling stops, and the "net" flag is removed so later checks start clean.
                    val taskId = taskR.taskId as Int
                    taskR.startDownload(taskId)
                    timer.cancel()
                    downloadNotifier.preferencesLazy.value.remove2(taskR.file.fileName + "net")
                }
            }
            7 -> {
                // Branch 7 builds a bottom-sheet action (mode 2) from three strings and invokes it
                // on the fragment's activity. It does so only while the fragment is added, not
                // detached, and the activity is neither finishing nor destroyed. Exceptions are
                // only printed.
                val fragment = this.argA as FacebookFragment
                val block = BottomSheetAction(
                    this.argB as String,
                    this.argC as String,
                    this.argD as String,
                    fragment,
                    2
                )
                val activity3 = fragment.activity
                if (activity3 != null) {
                    if (fragment.isAdded && !fragment.isDetached) {
                        try {
                            if (!activity3.isFinishing && !activity3.isDestroyed) {
                                block.invoke(activity3)
                            }
                        } catch (e5: Exception) {
                            e5.printStackTrace()
                        }
                    }
                }
            }
            8 -> {
                // The match is case-sensitive, because the second argument is ignoreCase = false.
                // So "trackAudio" counts as audio, but "trackaudio" does not.
                val isAudio: Boolean = (this.argA as String?)?.endsWith("Audio", false)!!
                val fragment2 = this.argB as InProgressFragment
                val imageView = this.argD as AppCompatImageView
                // Audio items load a fixed drawable resource with a thumbnail at 0.1 of full size.
                // Other items load argC at 0.2 thumbnail size, with an error drawable. The
                // DrawableRequestListener mode differs between the two (1 or 0).
                if (isAudio) {
                    val activity4 = fragment2.activity
                    if (activity4 != null) {
                        val request = com.bumptech.glide.Glide.with(activity4).
                                `as`(Drawable::class.java).sizeMultiplier(0.1f) as com.bumptech.glide.RequestBuilder<Drawable>
                        val builder = com.bumptech.glide.Glide.with(activity4).
                                `as`(Drawable::class.java)
                        builder.load(2131230869).
                                thumbnail(request).
                                listener(DrawableRequestListener(imageView, 1)).into(imageView)
                    }
                } else {
                    val activity5 = fragment2.activity
                    if (activity5 != null) {
                        val request2 = com.bumptech.glide.Glide.with(activity5).
                                `as`(Drawable::class.java).sizeMultiplier(0.2f) as com.bumptech.glide.RequestBuilder<Drawable>
                        val j2 = com.bumptech.glide.Glide.with(activity5).
                                `as`(Drawable::class.java).load(this.argC as String?).thumbnail(request2).error(2131231210) as com.bumptech.glide.RequestBuilder<Drawable>
                        j2.listener(DrawableRequestListener(imageView, 0)).into(imageView)
                    }
                }
            }
            else -> {
                // The fallback branch clears the fragment's pending downloads, then starts one IO
                // coroutine per non-empty list: videos from argA and images from argB.
                val loadingInstaVideo = this.argD as String?
                val list2 = this.argA as ArrayList<*>
                val i = list2.size
                val list3 = this.argB as ArrayList<*>
                val i2 = list3.size
                val mainFragment = this.argC as MainFragment
                mainFragment.pendingDownloads.clear()
                if (list2.isEmpty().not()) {
                    // Both coroutines receive the combined count. For example, 3 videos and 2
                    // images give 5. Titles get a millisecond timestamp suffix.
                    CoroutineBuilders.launch(W_2.e(mainFragment), Dispatchers.IO, InstagramVideoCoroutine(list2, mainFragment, "Instagram-" + System.currentTimeMillis(), "720", "MP4_TYPE_URL", loadingInstaVideo, i + i2, null), 2)
                }
                if (list3.isEmpty().not()) {
                    CoroutineBuilders.launch(W_2.e(mainFragment), Dispatchers.IO, InstagramVideoCoroutine(list3, mainFragment, "Instagram Image- " + System.currentTimeMillis(), "Image", "Image", loadingInstaVideo, i + i2, null), 2)
                } else {
                    mainFragment.setLoadingVisible(false)
                }
            }
        }
    }
}
