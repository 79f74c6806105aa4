/*
 * Wraps a target object and an integer selector in one Runnable, so a single class can stand for
 * many small deferred jobs handed to queues, executors or views. When run, the selector picks a
 * branch that casts the target to the type that branch expects and does that job. The jobs range
 * from focus and layout changes to Firestore shutdown, garbage collection, index backfill and
 * bandwidth estimation. Selector and target must match: a target of another type fails with a
 * ClassCastException at run time. Selectors 21 and 22 enqueue a new instance with the same target
 * and selector, so those jobs keep repeating on their async queue.
 */
package androidx.work

import actions.ActionRunnable

import app.ads.AdRunnable
import app.ads.StoriesStore

import app.callbacks.MultiCallback

import app.db.query.FragmentAction

import android.app.Activity
import android.content.SharedPreferences
import android.os.SystemClock
import android.os.Trace
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText

import androidx.lifecycle.W_2

import async.AsyncQueue
import async.EventCategory

import auth.User

import com.airbnb.lottie.E_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout

import coroutines.CoroutineBuilders as Builders

import data.DataRefresher

import download.DownloadCallback

import emoji.StateBinding

import firestore.FirestoreClient
import firestore.FirestoreTask
import firestore.FirstItemClickHandler

import fonts.TypefaceCompat

import free.video.downloader.statussaver.activity.MainActivity
import free.video.downloader.statussaver.xTwitter.api.TweetDetailRequest

import grpc.ManagedChannel

import io.CookieParser

import java.io.ByteArrayInputStream
import java.util.ArrayDeque
import java.util.Locale
import java.util.concurrent.ExecutionException

import local.GarbageCollectionParams
import local.GarbageCollector
import local.IndexBackfiller
import local.RowFlagConsumer
import local.SQLitePersistence

import media.NetworkTypeNotifier

import remote.Datastore
import remote.GrpcCallProvider
import remote.OnlineStateTracker
import remote.RpcStream
import remote.StreamStatus
import remote.StreamTask

import runtime.ActionExecutor
import runtime.DeferredAction

import scheduling.GarbageCollectionScheduler

import app.binding.CreatorItemBinding

import stream.StreamReader

import app.binding.ItemLanguageBinding
import support.NetworkCallbackHolder

import app.ui.actions.PasteLinkAction
import app.ui.actions.DownloadProgressListener
import app.ui.actions.HistoryFragment
import app.ui.actions.LinkRequestTask
import app.ui.actions.TwitterLinkFragment

import util.EventCallback
import util.MetadataReader

import app.binding.BannerBinding

/** Runs one of several deferred tasks on [u], chosen by [t]. */
class e_2(@JvmField val u: Any, @JvmField val t: Int) :
    Runnable {
    /**
     * The suppression covers the unchecked casts to generic types below, such as
     * ArrayDeque<String>, Task<ManagedChannel> and MutableList<Any?>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // The branch depends only on t. Any value outside 0 to 28, including a negative one,
        // reaches the else branch, which treats u as an OnlineStateTracker.
        when (t) {
            0 -> (u as CoroutineWorker).onStopped()
            1 -> StreamReader.read(u as ByteArrayInputStream)
            2 -> (u as E_2).c()
            // Focus is requested first because the input method manager shows the keyboard for the
            // view that holds focus.
            3 -> (u as EditText).let { it.requestFocus(); (it.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager).showSoftInput(it, 1) }
            4 -> {
                val bottomSheetDialog = u as com.google.android.material.bottomsheet.f_2
                bottomSheetDialog.c = false
                val behavior = bottomSheetDialog.e as com.google.android.material.bottomsheet.f_2.Behavior
                val spring = behavior.i
                if (spring != null && spring.isSettling()) bottomSheetDialog.a(bottomSheetDialog.b) else if (behavior.h == 2) behavior.x(bottomSheetDialog.b)
            }
            5 -> (u as com.google.android.material.textfield.c_2).t(true)
            6 -> {
                val endIconDelegate = u as com.google.android.material.textfield.h_2
                // The popup state is read once, so the value passed to t and the value stored in m
                // are the same.
                val showing = endIconDelegate.h.isPopupShowing
                endIconDelegate.t(showing)
                endIconDelegate.m = showing
            }
            7 -> (u as TextInputLayout).requestLayout()
            8 -> (u as com.google.android.material.timepicker.f_2).m()
            9 -> {
                val item = u as CreatorItemBinding
                // Locking the deque stops it from changing while it is joined. Each entry is
                // followed by the separator, including the last one: entries "a" and "b" with
                // separator "," are stored as "a,b,".
                synchronized(item.entries as ArrayDeque<String>) {
                    val edtr = (item.preferences as SharedPreferences).edit()
                    val sb = StringBuilder()
                    for (subject in item.entries as ArrayDeque<String>) {
                        sb.append(subject)
                        sb.append((item.separator as String?))
                    }
                    // commit writes synchronously on this thread while the deque lock is still
                    // held.
                    edtr.putString((item.key as String?), sb.toString()).commit()
                }
            }
            10 -> {
                val request = u as com.google.firebase.messaging.B_2
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.a.action + " finishing.")
                // trySetResult completes the task with null only if nothing has completed it yet;
                // otherwise it returns false and changes nothing.
                request.b.trySetResult(null)
            }
            11 -> {
                val task = u as com.google.firebase.storage.c_2
                try {
                    // The finally block makes a() run even when e() throws.
                    task.e()
                } finally {
                    task.a()
                }
            }
            12 -> com.onesignal.core.internal.application.impl.a_2.b(u as com.onesignal.common.threading.b_2)
            13 -> com.onesignal.core.internal.purchases.impl.c_2.a(u as com.onesignal.core.internal.purchases.impl.c_2)
            14 -> {
                val seekOp = u as DeferredAction
                val r = seekOp.action
                // The action runs at most once because the field is cleared after it runs. If
                // run() throws, the field is not cleared.
                if (r != null) {
                    r.run()
                    seekOp.action = null
                }
            }
            15 -> ActionExecutor.execute(u as ActionExecutor)
            16 -> {
                val action = u as FragmentAction
                val act = action.adRunnable as AdRunnable
                // The same object is read as the holder of the ad runnable and, after the cast,
                // passed as the request to LinkRequestTask, so it must be both types.
                val fragment = action as TweetDetailRequest
                val osf = act.fragment as TwitterLinkFragment
                val ls = W_2.e(osf)
                val string = act.link as String?
                val dispatcher = act.activity as Activity?
                Builders.launch(ls, null, LinkRequestTask(osf, string, fragment, dispatcher, null), 3)
            }
            17 -> {
                // Builds the emoji typeface and metadata from the fetched font, then reports to the callback.
                val config = u as StateBinding
                synchronized(config.lock) {
                    // This return exits run() itself. With no callback set, no fonts are fetched
                    // and cleanUp is not called.
                    if (config.callback == null) return
                }
                try {
                    val res = config.fetchFonts()
                    val resultCode = res.resultCode
                    if (resultCode == 2) {
                        synchronized(config.lock) {}
                    }
                    // Any non-zero result code, including 2, throws here. The catch below then
                    // reports the failure through onFailed.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    // Each beginSection has its own finally with endSection, so both trace
                    // sections close in reverse order even when typeface or metadata creation
                    // throws.
                    val metadataRepoLoader = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context = config.context
                        val typeface = TypefaceCompat.impl.createFromFontInfo(context, arrayOf(res), 0)
                        val buffer = CookieParser.mapFile(config.context, res.uri)
                        // A null buffer or a null typeface both end in the same "Unable to open
                        // file." failure.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            ItemLanguageBinding(typeface, MetadataReader.read(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    synchronized(config.lock) {
                        // The callback is read again under the lock instead of reusing the first
                        // check. If it is null at this point, the loaded repository gets no call.
                        val loaderCallback = config.callback
                        loaderCallback?.onLoaded(metadataRepoLoader)
                    }
                    config.cleanUp()
                } catch (t: Throwable) {
                    synchronized(config.lock) {
                        val loaderCallback = config.callback
                        loaderCallback?.onFailed(t)
                    }
                    config.cleanUp()
                }
            }
            18 -> {
                val engine = u as FirestoreClient
                val remoteStore = engine.remoteStore
                com.google.android.play.core.appupdate.b_2.m(1, "RemoteStore", "Shutting down")
                val monitor = remoteStore.connectivityMonitor as NetworkCallbackHolder
                // The unregister action runs at most once. Clearing the field means a later call
                // finds null and skips it.
                val unregister = monitor.unregisterAction as Runnable?
                if (unregister != null) {
                    unregister.run()
                    monitor.unregisterAction = null
                }
                // The flag is cleared before disableNetwork runs.
                remoteStore.networkEnabled = false
                remoteStore.disableNetwork()
                val channelHolder = (remoteStore.datastore as Datastore).callProvider.channelHolder
                // return@run leaves only this block, so a channel that failed or was interrupted
                // skips its own shutdown while the steps after the block still run.
                run {
                    val channel = try {
                        // Tasks.await blocks this thread until the channel task finishes. It
                        // throws ExecutionException if the task failed and InterruptedException if
                        // the wait is interrupted.
                        Tasks.await(channelHolder.channelTask as Task<ManagedChannel>)
                    } catch (e: ExecutionException) {
                        com.google.android.play.core.appupdate.b_2.m(
                            2,
                            GrpcCallProvider::class.java.simpleName,
                            "Channel is not initialized, shutdown will just do nothing. Channel initializing run into exception: %s",
                            e
                        )
                        return@run
                    } catch (e: InterruptedException) {
                        com.google.android.play.core.appupdate.b_2.m(
                            2,
                            GrpcCallProvider::class.java.simpleName,
                            "Interrupted while retrieving the gRPC Managed Channel"
                        )
                        // Catching InterruptedException clears the thread's interrupt status, so
                        // it is set again for callers further up.
                        Thread.currentThread().interrupt()
                        return@run
                    }
                    channel.shutdown()
                    try {
                        // Shutdown goes in two stages: a graceful shutdown waits with a limit of
                        // 1, and on timeout shutdownNow waits with a limit of 60.
                        if (!channel.awaitTermination(1L)) {
                            com.google.android.play.core.appupdate.b_2.m(
                                1,
                                GrpcCallProvider::class.java.simpleName,
                                "Unable to gracefully shutdown the gRPC ManagedChannel. Will attempt an immediate shutdown."
                            )
                            channel.shutdownNow()
                            if (!channel.awaitTermination(60L)) {
                                com.google.android.play.core.appupdate.b_2.m(
                                    2,
                                    GrpcCallProvider::class.java.simpleName,
                                    "Unable to forcefully shutdown the gRPC ManagedChannel."
                                )
                            }
                        }
                    } catch (e: InterruptedException) {
                        // An interrupt during either wait escalates straight to shutdownNow,
                        // without waiting again.
                        channel.shutdownNow()
                        com.google.android.play.core.appupdate.b_2.m(
                            2,
                            GrpcCallProvider::class.java.simpleName,
                            "Interrupted while shutting down the gRPC Managed Channel"
                        )
                        Thread.currentThread().interrupt()
                    }
                }
                (remoteStore.onlineStateTracker as OnlineStateTracker).updateState(1)
                val persistence = engine.persistence
                com.bumptech.glide.d_2.N(persistence.started, "SQLitePersistence shutdown without start!")
                // After the database is closed, the flag is cleared and the reference dropped, so
                // the persistence no longer points at a closed database.
                persistence.started = false
                persistence.database.close()
                persistence.database = null
                // Both schedulers are optional; the null-safe calls skip whichever is absent.
                engine.gcScheduler?.stop()
                engine.indexBackfillScheduler?.let { it.stop() }
            }
            19 -> {
                val baseFragmentHost = u as HistoryFragment
                // requireActivity throws IllegalStateException when the fragment is not attached.
                // The cast also requires the host to be a MainActivity.
                val activity = baseFragmentHost.requireActivity()
                val supportFragmentManager = (activity as MainActivity).supportFragmentManager
                val transaction = supportFragmentManager.beginTransaction()
                // The fragment is removed only when there is a back stack entry to pop. With an
                // empty back stack nothing happens.
                if (supportFragmentManager.backStackEntryCount > 0) {
                    transaction.setCustomAnimations(free.video.downloader.statussaver.R.anim.slide_in_right, free.video.downloader.statussaver.R.anim.slide_out_right, 0, 0)
                    transaction.remove(baseFragmentHost)
                    // commitAllowingStateLoss lets the removal go through even after the activity
                    // has saved its state.
                    transaction.commitAllowingStateLoss()
                    supportFragmentManager.popBackStack()
                }
            }
            20 -> {
                val frg = u as TwitterLinkFragment
                // The action is built before the checks but is invoked only when the fragment is
                // added, not detached, and its activity is neither finishing nor destroyed.
                val twitterLinkFragment = PasteLinkAction(0, frg)
                val activity = frg.getActivity()
                if (activity != null && frg.isAdded() && !frg.isDetached()) {
                    try {
                        if (!activity.isFinishing && !activity.isDestroyed) twitterLinkFragment(activity)
                    } catch (e: Exception) {
                        // Exceptions from the action are printed and swallowed, so they do not
                        // reach the thread running this Runnable.
                        e.printStackTrace()
                    }
                }
            }
            21 -> {
                val startRunnable = u as BannerBinding
                val backfiller = startRunnable.backfiller as IndexBackfiller
                // The transaction's result is cast to Int and logged as the number of documents
                // written.
                val fromIter = backfiller.persistence.runTransaction("Backfill Indexes", MultiCallback(backfiller, 18)) as Int
                com.google.android.play.core.appupdate.b_2.m(1, "IndexBackfiller", "Documents written: %s", fromIter)
                // The job reschedules itself after the backfill delay, and the new handle replaces
                // the one stored in task. If the transaction throws, no new run is scheduled.
                startRunnable.task = (startRunnable.asyncQueue as AsyncQueue).enqueueAfterDelay(
                    EventCategory.INDEX_BACKFILL,
                    IndexBackfiller.backfillDelay,
                    e_2(startRunnable, 21)
                )
            }
            22 -> {
                val collector = u as GarbageCollectionScheduler
                val garbageCollector = collector.garbageCollector as GarbageCollector
                val params = collector.params as GarbageCollectionParams
                // hasRun is set only after the transaction returns. A throwing transaction leaves
                // hasRun as it was and stops the rescheduling.
                garbageCollector.persistence.runTransaction("Collect garbage", ActionRunnable(21, garbageCollector, params))
                collector.hasRun = true
                collector.task = (collector.asyncQueue as AsyncQueue).enqueueAfterDelay(
                    EventCategory.GARBAGE_COLLECTION,
                    GarbageCollectionParams.initialDelay,
                    e_2(collector, 22)
                )
            }
            23 -> {
                // Rebuilds overlays for every user with queued mutations, then clears the migration entry.
                val seekOps = u as FirstItemClickHandler
                // A one-element array gives the row consumer a slot it can write. ops[0] then
                // decides whether the overlay migration runs.
                val ops = arrayOf(false)
                val persistence = seekOps.persistence as SQLitePersistence
                persistence.query("SELECT migration_name FROM data_migrations").forEach(RowFlagConsumer(ops, 1))
                if (ops[0]) {
                    val userIds: MutableSet<String> = HashSet()
                    // use closes the cursor even if reading fails. DISTINCT and the set together
                    // keep each uid only once.
                    persistence.query("SELECT DISTINCT uid FROM mutation_queues").cursor().use { cursor ->
                        while (cursor.moveToNext()) {
                            userIds.add(cursor.getString(0))
                        }
                    }
                    for (userId in userIds) {
                        val user = User(userId)
                        val mutations = persistence.getMutationQueue(user, persistence.getIndexManager(user))
                        val existingOverlays = HashSet<Any?>()
                        // The keys of every batch go into one set, so overlays are recalculated
                        // for every document touched by that user's mutations.
                        for (batch in mutations.allBatches()) {
                            existingOverlays.addAll(batch.keys())
                        }
                        val overlayCache = persistence.getOverlayCache(user)
                        val indexManager = persistence.getIndexManager(user)
                        val remoteDocumentCache = persistence.remoteDocumentCache
                        BannerBinding(remoteDocumentCache, mutations, overlayCache, indexManager)
                            .recalculateOverlays(remoteDocumentCache.getAll(existingOverlays))
                    }
                    // The migration entry is deleted only after all users are processed. A failure
                    // partway through leaves the entry, and the migration runs again next time.
                    persistence.execute("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS")
                }
            }
            24 -> DataRefresher.refresh(u as DataRefresher)
            25 -> (u as FirestoreTask).execute()
            26 -> {
                val fragmentE = u as DownloadProgressListener
                val t = fragmentE.fragment
                // When stories exist, the list becomes the fragment's saved items and replaces the
                // adapter contents. In both cases the progress indicator is hidden if a binding
                // exists.
                if (StoriesStore.loadStories().isNotEmpty()) {
                    val storyList = StoriesStore.loadStories()
                    t.savedItems = storyList as List<free.video.downloader.statussaver.model.fbDownloader.ModelStoryRes>
                    t.adapter?.let { ad ->
                        (ad.items as MutableList<Any?>).apply {
                            clear()
                            addAll(storyList)
                        }
                        ad.notifyDataSetChanged()
                    }
                    t.binding?.let { (it.progressIndicator as LinearProgressIndicator).visibility = View.GONE }
                } else {
                    t.binding?.let { (it.progressIndicator as LinearProgressIndicator).visibility = View.GONE }
                }
            }
            27 -> {
                val networkMonitor = u as NetworkTypeNotifier
                // When get() returns null, the run does nothing.
                val update = networkMonitor.listenerRef.get()
                if (update != null) {
                    val networkType = networkMonitor.typeSource.getNetworkType()
                    val k = update.meter
                    synchronized(k) {
                        // An update happens when the meter has no type yet (0) or resets on type
                        // changes. It is skipped when this type is already recorded and a country
                        // code is set.
                        val doUpdate = (k.networkType == 0 || k.resetOnNetworkTypeChange)
                        val reportedNetworkType = (k.networkType == networkType && k.countryCode != null)
                        if (doUpdate && !reportedNetworkType) {
                            k.networkType = networkType
                            // The type is always recorded. Only types other than 0, 1 and 8 reset
                            // the estimate and the samples, so a change to 8 just stores 8.
                            if (networkType != 1 && networkType != 0 && networkType != 8) {
                                if (k.countryCode == null) {
                                    val context = k.context
                                    // The country comes from the network ISO and falls back to the
                                    // default locale's country when there is no TelephonyManager
                                    // or the ISO is empty. Either value is upper-cased.
                                    val tm = if (context != null) context.getSystemService("phone") as TelephonyManager? else null
                                    val networkCountryIso = tm?.networkCountryIso
                                    k.countryCode = (
                                        if (tm == null || TextUtils.isEmpty(networkCountryIso)) EventCallback.toUpperInvariant(
                                            Locale.getDefault().country
                                        ) else EventCallback.toUpperInvariant(networkCountryIso)
                                        )
                                }
                                k.bitrateEstimate = k.getInitialBitrateEstimate(networkType)
                                val time = SystemClock.elapsedRealtime()
                                // Elapsed time is reported only while streams are active. For
                                // example, with streamCount 2, sampleStartTimeMs 1000 and time
                                // 1500, the reported time is 500; with no streams it is 0.
                                k.maybeNotifyBandwidthSample((
                                    if (k.streamCount > 0) (time - k.sampleStartTimeMs).toInt() else 0), k.sampleBytesTransferred, k.bitrateEstimate)
                                k.sampleStartTimeMs = time
                                k.sampleBytesTransferred = 0L
                                k.totalBytesTransferred = 0L
                                k.totalElapsedTimeMs = 0L
                                // Emptying the sliding percentile keeps samples from the previous
                                // network type out of later estimates.
                                val percentile = k.slidingPercentile
                                percentile.samples.clear()
                                percentile.currentSortOrder = -1
                                percentile.nextSampleIndex = 0
                                percentile.totalWeight = 0
                            }
                        }
                    }
                }
            }
            28 -> {
                val msgRunnable = u as DownloadCallback
                val rpcStream = msgRunnable.stream as RpcStream
                // The stream is identified in the message by its identity hash in hex.
                com.google.android.play.core.appupdate.b_2.m(1, rpcStream.javaClass.simpleName, "(%x) Stream is open", System.identityHashCode(rpcStream))
                rpcStream.state = StreamStatus.Open
                rpcStream.backoff.reset()
                // A health check is scheduled only if none is already pending, so repeated opens
                // do not stack timeouts.
                if (rpcStream.healthCheckTask == null) {
                    rpcStream.healthCheckTask = rpcStream.workerQueue.enqueueAfterDelay(
                        EventCategory.HEALTH_CHECK_TIMEOUT,
                        RpcStream.healthCheckTimeout,
                        StreamTask(rpcStream, 1)
                    )
                }
            }
            else -> {
                val anim = u as OnlineStateTracker
                // The timer is cleared first, since it has just fired.
                anim.timer = null
                com.bumptech.glide.d_2.N(anim.state == 1, "Timer should be canceled if we transitioned to a different state.")
                // With the fixed 10, the message reads "Backend didn't respond within 10 seconds"
                // followed by a newline.
                val format = String.format(Locale.ENGLISH, "Backend didn't respond within %d seconds\n", 10)
                anim.logMessage(format)
                anim.setAndBroadcastState(3)
            }
        }
    }
}
