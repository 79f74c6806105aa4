/*
 * Provides a one-argument function object whose owner number picks one of fourteen screen-specific
 * actions (owner 0 to 12, plus a fallback for any other value). Each branch casts activity to the
 * screen or helper it serves and p1 to the argument that screen passes in. Most branches update
 * views, shared lists or app setup, then fall through to return Unit. Only owners 0, 2 and 3
 * return a computed value. Several branches hand work to the main looper or to coroutines, so
 * their effects happen after invoke returns.
 */
package statussaver.ui

import app.actions.ItemClickAction
import app.download.ui.MultiViewAdapter
import app.ads.AppUtils
import app.ads.SharedState
import app.batch.ui.PostPreviewSheet
import app.callbacks.BatchRemovalCoroutine
import app.callbacks.ClearSearchRunnable
import app.callbacks.ScanCompletionListener
import helpers.CategoryHelper
import app.db.query.PreferencesInitializer
import app.db.query.QueryConfigRunner
import app.zenvolio.callbacks.DpTabsSetupCoroutine
import app.bio.BioHolder
import app.ui.actions.WhatsappStatusFragment
import app.ui.actions.PrivateMediaFragment
import app.ui.dialogs.CallableTask
import app.ui.dialogs.ClickAckDialog
import app.ui.dialogs.Router

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton

import di.appModule

import free.video.downloader.statussaver.MyApp
import free.video.downloader.statussaver.R
import free.video.downloader.statussaver.activity.ActivityUserSuggestion
import free.video.downloader.statussaver.activity.ShowWhatsappData
import free.video.downloader.statussaver.bio.activity.ActivityBio
import free.video.downloader.statussaver.bio.activity.ActivityBioSubCategory
import free.video.downloader.statussaver.zenvolio.activity.ActivityDpTabs
import free.video.downloader.statussaver.model.ModelDataBio
import free.video.downloader.statussaver.model.VideoDetailsBucket
import free.video.downloader.statussaver.services.AdvanceDownloaderService

import java.io.File
import java.util.concurrent.Callable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

/**
 * Callback shared by several screens.
 *
 * [owner] selects the action to run and [activity] is the object the action works on.
 */
class ActionHandler(val activity: Any?, val owner: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (owner) {
            // An element that is the collection itself prints as a placeholder instead of
            // recursing into its own toString. A null element prints "null".
            0 -> {
                // Element text for a collection's string form
                return if (p1 === activity) "(this Collection)" else p1.toString()
            }

            1 -> {
                val preferenceInitializer = activity as PreferencesInitializer
                preferenceInitializer.database = p1 as QueryConfigRunner
            }
            2 -> {
                val router = activity as Router
                // Returns whatever the router creates for the dialog.
                return router.create(p1 as ClickAckDialog)
            }
            3 -> {
                val callableTask = activity as CallableTask
                // The callable's result is returned unchanged, and any exception it throws
                // propagates to the caller.
                return (callableTask.callable as Callable<*>).call()
            }
            4 -> {
                // The Android context is set first and the modules loaded next, because
                // createEagerInstances builds the eager singletons from the loaded modules and
                // they may need the context.
                val koinApplication = p1 as KoinApplication
                koinApplication.androidContext(activity as MyApp)
                koinApplication.modules(listOf(appModule))
                koinApplication.koin.createEagerInstances()
            }
            5 -> {
                // Posting to the main looper runs the clear step on the UI thread after invoke
                // returns, whatever thread called it.
                val handler = Handler(Looper.getMainLooper())
                handler.post(ClearSearchRunnable(activity as ActivityUserSuggestion, 1))
            }
            6 -> {

                // false (the user declined) does nothing.
                if (p1 as Boolean) {
                    // Delete the file shown in the pager
                    val binding = (activity as ShowWhatsappData).binding
                    // A missing binding falls back to position 0.
                    val currentPosition = binding?.viewPager?.currentItem ?: 0

                    val obj = (activity as ShowWhatsappData).mediaPaths[currentPosition] as String
                    val file = File(obj)

                    // Position 0 hands the list bookkeeping to BatchRemovalCoroutine on the IO
                    // dispatcher. Other positions update the shared lists right here.
                    if (currentPosition == 0) {
                        // The first item is finished off in a background coroutine
                        if (file.delete()) {
                            CoroutineScope(Dispatchers.IO).launch(
                                block = BatchRemovalCoroutine(currentPosition, activity as ShowWhatsappData, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                            )
                        }
                    } else {
                        // Other items: delete the file and update the batch lists
                        if (file.delete()) {
                            (activity as ShowWhatsappData).batchTabViewModel.onDownloadFinished(
                                SharedState.favoriteList[currentPosition].id,
                                SharedState.favoriteList[currentPosition].batchId,
                                (activity as ShowWhatsappData).mediaPaths.size, false
                            )
                            // The item is removed from favoriteList before the loop below, so the
                            // loop matches share entries against the favorite now at index 0.
                            SharedState.favoriteList.removeAt(currentPosition)
                            SharedState.favoriteList = SharedState.favoriteList
                            for (j in SharedState.shareList.indices) {
                                if (SharedState.shareList[j].batch == true) {
                                    if (SharedState.shareList[j].videoName == SharedState.favoriteList[0].videoName) {
                                        // mediaPaths still holds the deleted path here, because it
                                        // is removed further down. A size of 1 therefore means
                                        // this was the batch's last file, so the entry stops being
                                        // a batch; otherwise the count drops, for example 3 to 2.
                                        if ((activity as ShowWhatsappData).mediaPaths.size == 1) {
                                            SharedState.shareList[j].batch = false
                                        } else {
                                            SharedState.shareList[j].batchCount =
                                                SharedState.shareList[j].batchCount?.minus(1)
                                        }
                                        SharedState.shareList = SharedState.shareList
                                    }
                                }
                            }
                        }
                    }

                    // If the file still exists (the delete failed), the list and pager are left
                    // unchanged.
                    if (file.exists()) return Unit
                    (activity as ShowWhatsappData).mediaPaths.removeAt(
                        (activity as ShowWhatsappData).binding?.viewPager?.currentItem ?: 0
                    )
                    (activity as ShowWhatsappData).showAdapter.notifyDataSetChanged()
                    // Scanning the now-missing path lets the media index drop the file.
                    MediaScannerConnection.scanFile(
                        activity as ShowWhatsappData, arrayOf(
                            file.toString()
                        ), null, ScanCompletionListener(1)
                    )
                    // Once no paths remain, the screen is closed.
                    if ((activity as ShowWhatsappData).mediaPaths.size == 0) {
                        (activity as ShowWhatsappData).onBackPressed()
                    }
                }
            }
            7 -> {
                val responseData = p1 as List<*>
                // An empty response shows the empty view and keeps the existing adapter, which may
                // be null so the listener assignment below is then skipped. In both cases the
                // loading layout and animation are hidden and the animation is stopped.
                if (responseData.isEmpty()) {
                    (activity as ActivityBio).binding?.emptyView?.visibility = View.VISIBLE
                } else {
                    (activity as ActivityBio).bioAdapter = MultiViewAdapter(
                        activity as ActivityBio,
                        BioList(responseData))
                    (activity as ActivityBio).binding?.recyclerView?.adapter = (activity as ActivityBio).bioAdapter
                }
                (activity as ActivityBio).binding?.loadingLayout?.visibility = View.GONE
                (activity as ActivityBio).binding?.loadingAnimation?.visibility = View.GONE
                (activity as ActivityBio).binding?.loadingAnimation?.cancelAnimation()
                (activity as ActivityBio).bioAdapter?.listener =
                    BioHolder(11, responseData, (activity as ActivityBio))
            }
            8 -> {
                val responseData = p1  as MutableList<ModelDataBio>
                if (responseData.isNotEmpty()) {
                    for (i in responseData.indices) {
                        // Only entries whose catagryId equals the screen's dataModel are added.
                        // They are appended to items, which is not cleared first.
                        if (responseData[i].catagryId == (activity as ActivityBioSubCategory).dataModel) {
                            (activity as ActivityBioSubCategory).items.add(
                                responseData[i].data.toString()
                            )
                        }
                    }
                    ((activity as ActivityBioSubCategory).binding?.recyclerView as RecyclerView?)?.setHasFixedSize(true)
                    (activity as ActivityBioSubCategory).helper =
                        CategoryHelper((activity as ActivityBioSubCategory).items.toMutableList())
                    ((activity as ActivityBioSubCategory).binding?.recyclerView as RecyclerView?)?.adapter =
                        (activity as ActivityBioSubCategory).helper
                } else {
                    ((activity as ActivityBioSubCategory).binding?.emptyLayout as RelativeLayout?)?.visibility =
                        View.VISIBLE
                }
                ((activity as ActivityBioSubCategory).binding?.loadingLayout as ConstraintLayout?)?.visibility = View.GONE
                ((activity as ActivityBioSubCategory).binding?.loadingAnimation as LottieAnimationView?)?.visibility = View.GONE
                ((activity as ActivityBioSubCategory).binding?.loadingAnimation as LottieAnimationView?)?.cancelAnimation()

                (activity as ActivityBioSubCategory).helper?.itemClickListener =
                    ItemClickAction((activity as ActivityBioSubCategory), 18)
            }
            9-> {
                val count = p1 as Int
                val button = ((activity as PostPreviewSheet).binding.confirmButton as MaterialButton)
                // Example: a count of 0 disables the button and dims it to alpha 0.5, and any
                // count of 1 or more re-enables it at full opacity.
                if (count > 0) {
                    button.isEnabled = true
                    button.alpha = 1F
                } else {
                    button.isEnabled = false
                    button.alpha = 0.5F
                }

            }
            10 -> {
                // The tab setup runs as a coroutine on the main dispatcher, and the list may be
                // null.
                val list = p1 as List<*>?
                CoroutineScope(Dispatchers.Main).launch(
                    block = DpTabsSetupCoroutine(
                        list,
                        activity as ActivityDpTabs
                    )
                )
            }
            11 -> {
                // A null list is treated as empty.
                val p: ArrayList<File> = (p1 as ArrayList<File>?) ?: ArrayList()
                if (p.size > 0) {
                    ((activity as PrivateMediaFragment).binding?.emptyLayout as RelativeLayout?)?.visibility = View.GONE
                } else {
                    ((activity as PrivateMediaFragment).binding?.emptyLayout as RelativeLayout?)?.visibility = View.VISIBLE
                }

                (activity as PrivateMediaFragment).selectedItems.clear()
                (activity as PrivateMediaFragment).items = p
                (activity as PrivateMediaFragment).setDetailsList(p)
                // Selections were just cleared, so a non-empty list gets a title starting at a
                // count of 0. An empty list gets the media safe title.
                if ((activity as PrivateMediaFragment).items.isNotEmpty()) {
                    ((activity as PrivateMediaFragment).binding?.toolbar as Toolbar?)?.title =
                        "0 " + (activity as PrivateMediaFragment).getString(R.string.selection_text)
                } else {
                    ((activity as PrivateMediaFragment).binding?.toolbar as Toolbar?)?.title =
                        (activity as PrivateMediaFragment).getString(R.string.media_safe)
                }
            }
            12 -> {
                val liveActivity = p1 as Activity
                val notificationManager: NotificationManager =
                    if (Build.VERSION.SDK_INT >= 26) {
                        liveActivity.getSystemService(NotificationManager::class.java)!!
                    } else {
                        liveActivity.getSystemService("notification") as NotificationManager
                    }
                // When the download service is not running, all notifications are cancelled and
                // any failure is only printed. While it runs, only the notifications whose ids
                // belong to the given buckets are cancelled.
                if (!AppUtils.isServiceRunning(
                        liveActivity,
                        AdvanceDownloaderService::class.java
                    )
                ) {
                    try {
                        AppUtils.cancelAllNotifications(liveActivity)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    for (bucket in activity as List<VideoDetailsBucket>) {
                        notificationManager.cancel(bucket.id)
                    }
                }

            }

            else -> {
                // When p1 is true, the fragment's launcher requests both external storage
                // permissions. A null launcher skips the request.
                if (p1 as Boolean) {
                    val permissions: Collection<String> = listOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    (activity as WhatsappStatusFragment).permissionLauncher?.launch(permissions.toTypedArray())
                }
            }
        }
        return Unit
    }
}
