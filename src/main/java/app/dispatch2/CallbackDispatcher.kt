/*
 * Routes one callback object to one of many UI, database and download actions, choosing the action
 * from `kind` and casting `target` and `payload` to whatever that action expects. The caller fixes
 * all three at construction and supplies the one runtime argument later through invoke, so a
 * mismatched kind, target or payload only fails, as a ClassCastException, when the callback runs.
 * Several branches pass work on to other callbacks, coroutines or delayed main-thread runnables.
 * The database branches only forward an open SQLiteConnection to an insert adapter. Most branches
 * return Unit, while the LiveData and insert branches return whatever the delegated call returns.
 */
package app.dispatch2

import android.view.View
import app.ads.AdHelper
import app.ads.AppUtils
import app.ads.TaskRunnable
import app.adapter.DispatchRunnable
import app.adapter.MultiViewAdapter
import app.batch.ui.BatchDownloadSheet
import app.batch.ui.DownloadBottomSheet
import app.batch.ui.DownloadDialogCallback
import app.batch.ui.ItemsChangedCallback
import app.batch.ui.VideoListHandler
import app.batch.ui.VideoSelectSheet
import app.common.ActivityAction
import app.database.insert.StatusSaverDatabase
import app.dpcreator.DpHolder
import app.gallery.CategoryListFragment
import app.ui.actions.AdShowCallback
import app.ui.actions.BookmarkListObserver
import app.ui.actions.BookmarksFragment
import app.ui.actions.BrowserFragment
import app.ui.actions.DeleteSelectedCoroutine
import app.ui.actions.DownloadService
import app.ui.actions.DownloadsFragment
import app.ui.actions.HistoryFragment
import app.ui.actions.HomeFragment
import app.ui.actions.ItemActionHandler
import app.ui.actions.OpenTagCoroutine
import app.ui.actions.PinLockFragment
import app.ui.actions.PrivateMediaFragment
import app.ui.actions.SettingsFragment
import app.ads.AppUtils as NetworkDialogs
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import androidx.sqlite.SQLiteConnection
import free.video.downloader.statussaver.R
import free.video.downloader.statussaver.activity.ActivitySplash
import free.video.downloader.statussaver.activity.MainActivity
import free.video.downloader.statussaver.captions.activity.ActivityCaptions
import free.video.downloader.statussaver.fragment.CompletedFragment
import free.video.downloader.statussaver.fragment.InProgressFragment
import free.video.downloader.statussaver.model.BatchDetailsBucket
import free.video.downloader.statussaver.model.Bookmark
import free.video.downloader.statussaver.model.DownloadBucket
import free.video.downloader.statussaver.model.DpCreatorCategory
import free.video.downloader.statussaver.model.GeneralVideoInfo
import free.video.downloader.statussaver.model.History
import free.video.downloader.statussaver.model.InProgressDownloadBucket
import free.video.downloader.statussaver.model.MenuItems
import free.video.downloader.statussaver.model.ModelCaption
import free.video.downloader.statussaver.model.NewTabs
import free.video.downloader.statussaver.model.TabsHistory
import free.video.downloader.statussaver.model.VideoDetailsBucket
import free.video.downloader.statussaver.model.VideoToDownloadDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Single callback type that runs one of several actions chosen by `kind`.
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : (Any?) -> Any? {

    /**
     * The meaning of outerArg depends on kind: a LiveData, a list index, a confirmation Boolean, a
     * loaded list, an Activity or a SQLiteConnection. Any kind above 28 falls to the last branch,
     * which treats target as a plain function.
     */
    override fun invoke(outerArg: Any?): Any? {
        val outerD: Any? = outerArg
        return when (kind) {
            // Registers an observer on the given LiveData, tied to the PinLockFragment's lifecycle
            // so it stops receiving updates once that owner is destroyed.
            0 -> { (outerD as androidx.lifecycle.LiveData<Any?>).observe((target as PinLockFragment), ObserverFunctionWrapper(0, DownloadStateConsumer((payload as HomeViewModel), 2))) }
            // Same wiring as kind 0, but with PrivateMediaFragment as the lifecycle owner and a
            // different mode value for the consumer.
            1 -> { (outerD as androidx.lifecycle.LiveData<Any?>).observe((target as PrivateMediaFragment), ObserverFunctionWrapper(0, DownloadStateConsumer((payload as HomeViewModel), 4))) }
            2 -> {
                // outerD is the tapped position in the menu list; a null select value makes the
                // tap do nothing, and the sheet stays open.
                val selectedPath = (target as ArrayList<MenuItems>)[outerD as Int].select
                if (selectedPath != null) {
                    val osf = payload as app.batch.ui.OptionsSheetFragment
                    // Looks up the fragment tagged "loadSearch" to decide which settings LiveData
                    // receives the chosen value.
                    val downloadService = osf.activity
                        ?.supportFragmentManager?.findFragmentByTag("loadSearch").let { it as? DownloadService }
                    if (downloadService != null) {
                        // With that fragment present, the value goes to the query LiveData;
                        // otherwise it goes to the batch path LiveData.
                        osf.getSettings().queryLiveData.value = selectedPath
                    } else {
                                        osf.getSettings().batchPathLiveData.value = selectedPath
                    }
                    osf.dismiss()
                }
                Unit
            }
            3 -> {
                val ok = outerD as Boolean
                if (ok)
                    // Only a true confirmation triggers the storage permission request, and the
                    // follow-up runs through the DownloadBottomSheet callback.
                    AppUtils.requestStoragePermission(target as Activity, DownloadDialogCallback(payload as DownloadBottomSheet, 1))
                Unit
            }
            4 -> {
                val ts = outerD as Boolean
                val sheet = target as DownloadBottomSheet
                if (ts) {
                    // Clears the stored "isWifi" flag and attaches the video info before starting,
                    // so startDownload sees both.
                    sheet.getPrefs().putBoolean("isWifi", false)
                    sheet.videoInfo = payload as GeneralVideoInfo
                    DownloadBottomSheet.startDownload(sheet)
                    sheet.dismiss()
                } else {
                    // A false answer closes the sheet without downloading.
                    sheet.dismiss()
                }
                Unit
            }
            5 -> {
                val ok = outerD as Boolean
                if (ok)
                    // Same permission flow as kind 3, continuing into the BatchDownloadSheet's
                    // video list handler.
                    AppUtils.requestStoragePermission(target as Activity, VideoListHandler(payload as BatchDownloadSheet, 0))
                Unit
            }
            6 -> {
                val ok = outerD as Boolean
                if (ok)
                    // Same permission flow again, continuing into the VideoSelectSheet callback.
                    AppUtils.requestStoragePermission(target as Activity, ItemsChangedCallback(payload as VideoSelectSheet, 1))
                Unit
            }
            7 -> {
                val it = outerD as MutableList<ModelCaption>
                val binding = (target as ActivityCaptions).binding
                // An empty result only shows the empty state; the loading views below are hidden
                // in both outcomes.
                if (it.isEmpty()) {
                    binding?.emptyStateLayout?.visibility = View.VISIBLE
                } else {
                    val count = it.size
                    var pos = 0
                    while (pos < count) {
                        // Builds an image file name from each caption name: trim, lower-case, then
                        // drop every "&" and space. For example, " Rock & Roll" becomes "rock &
                        // roll", then "rockroll", so the image is "rockroll.webp". A null name
                        // gives "null.webp", because Kotlin string concatenation renders null as
                        // text.
                        val raw = (it[pos].name?.trim())
                            ?.toString()?.lowercase(java.util.Locale.ROOT)
                        var cleaned = raw
                        if (raw != null && raw.contains("&", false))
                            cleaned = raw.replace("&", "", false)
                        if (cleaned != null && cleaned.contains(" ", false))
                            cleaned = cleaned.replace(" ", "", false)
                        it[pos].iamge = cleaned + ".webp"
                        pos++
                    }
                    // Publishes the processed list in the shared static field before refreshing
                    // the adapter.
                    ActivityCaptions.captionList = it
                    val adapter = payload as MultiViewAdapter
                    // The adapter's list is cleared and refilled in place rather than replaced,
                    // then fully redrawn.
                    val items = adapter.items as ArrayList<Any?>
                    items.clear()
                    items.addAll(it)
                    adapter.notifyDataSetChanged()
                }
                binding?.contentLayout?.visibility = View.GONE
                binding?.animationView?.visibility = View.GONE
                // Stops the loading animation as well as hiding it, so it no longer runs off
                // screen.
                binding?.animationView?.cancelAnimation()
                Unit
            }
            // Kinds 8 to 17 (except 11) each insert one entity of a matching type through the
            // database's generated adapter on the caller's connection.
            8 -> { (target as StatusSaverDatabase).videoDetailsAdapter.insert((outerD as SQLiteConnection), payload as VideoDetailsBucket) }
            9 -> { (target as StatusSaverDatabase).downloadBucketAdapter.insert((outerD as SQLiteConnection), payload as DownloadBucket) }
            10 -> { (target as StatusSaverDatabase).batchDetailsAdapter.insert((outerD as SQLiteConnection), payload as BatchDetailsBucket) }
            11 -> {
                val conn = outerD as SQLiteConnection
                val ids = payload as ArrayList<Number>
                // target is SQL text; each id in payload is bound in order to the 1-based
                // parameter positions. For example, ids [7, 9] bind 7 to position 1 and 9 to
                // position 2, and the statement is stepped once.
                val statement = conn.prepare((target as String))
                try {
                    var position = 1
                    for (id in ids) {
                        statement.bindInt(position, id.toInt())
                        position++
                    }
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            12 -> { (target as StatusSaverDatabase).inProgressDownloadAdapter.insert((outerD as SQLiteConnection), payload as InProgressDownloadBucket) }
            13 -> { (target as StatusSaverDatabase).bookmarkAdapter.insert((outerD as SQLiteConnection), payload as Bookmark) }
            14 -> { (target as StatusSaverDatabase).historyAdapter.insert((outerD as SQLiteConnection), payload as History) }
            15 -> { (target as StatusSaverDatabase).newTabsAdapter.insert((outerD as SQLiteConnection), payload as NewTabs) }
            16 -> { (target as StatusSaverDatabase).videoToDownloadAdapter.insert((outerD as SQLiteConnection), payload as VideoToDownloadDB) }
            17 -> { (target as StatusSaverDatabase).tabsHistoryAdapter.insert((outerD as SQLiteConnection), payload as TabsHistory) }
            18 -> {
                val categories = outerD as MutableList<DpCreatorCategory>
                // Picks the category whose id equals the fragment's current category; with no
                // match, neither the adapter nor the shared category list changes.
                val match = categories.firstOrNull { it.id == ((target as CategoryListFragment).category) }
                if (match != null) {
                    val adapter = payload as DpHolder
                    // Shows the matched category's images and stores the whole category list on
                    // DpHolder before redrawing.
                    adapter.items = match.images
                    DpHolder.categories = categories
                    adapter.notifyDataSetChanged()
                }
                Unit
            }
            19 -> {
                val ok = outerD as Boolean
                if (ok) {
                    val frag = target as CompletedFragment
                    frag.hideSelectionBar()
                    // The selection is copied before it is cleared, so the delete coroutine keeps
                    // the items the user picked while the fragment's own set is already empty.
                    val snapshot = ArrayList(frag.selectedBuckets)
                    frag.selectedBuckets.clear()
                    // total is the bucket count before anything is deleted, and is handed to the
                    // coroutine with the two copies.
                    val total = frag.allBuckets.size
                    val pendingIds = ArrayList(snapshot)
                    if (!pendingIds.isEmpty()) {
                        // The progress overlay and animation only appear when more than one item
                        // is being deleted; a single delete runs without them.
                        if (pendingIds.size > 1) {
                            frag.binding?.contentLayout?.visibility = android.view.View.VISIBLE
                            (frag.binding?.animationView as com.airbnb.lottie.LottieAnimationView?)?.playAnimation()
                        }
                        val activity = payload as Activity
                        val scope = frag.lifecycleScope
                        // Deletion runs on the IO dispatcher inside the fragment's lifecycle
                        // scope, so it is cancelled if the fragment's lifecycle ends.
                        scope.launch(
                            Dispatchers.IO,
                            block = DeleteSelectedCoroutine(snapshot, pendingIds, total, frag, activity, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
                        )
                    }
                }
                Unit
            }
            20 -> {
                val checked = outerD as Boolean
                // Entering selection mode: the flag is persisted in prefs and set on the fragment,
                // normal header views are hidden, and the selection title and first checkbox are
                // shown.
                if (checked) {
                    val frag = target as DownloadsFragment
                    frag.binding?.optionViewC?.visibility = android.view.View.GONE
                    frag.getPrefs().putBoolean("selection", true)
                    frag.selectionMode = true
                    frag.binding?.iconView?.visibility = android.view.View.GONE
                    frag.binding?.optionViewB?.visibility = android.view.View.GONE
                    frag.binding?.titleText?.visibility = android.view.View.VISIBLE
                    frag.binding?.firstCheckBox?.visibility = android.view.View.VISIBLE
                    (frag.binding?.optionViewF as androidx.appcompat.widget.Toolbar?)?.title = "1 " + frag.getString(R.string.selected)
                    (payload as android.view.View?)?.visibility = android.view.View.VISIBLE
                    // Sets the fragment view model's history LiveData to false.
                    frag.getViewModel().historyLiveData.value = false
                }
                Unit
            }
            21 -> {
                val activity = outerD as Activity
                val frag = target as BrowserFragment
                // The stored engine name is compared with localized string resources, so the match
                // follows the current locale.
                val engine = frag.getPreferences().prefs?.getString("selectedEngine", "")
                val iGoogle = (engine == activity.getString(R.string.google))
                val query = payload as String
                if (iGoogle) {
                    // The query is inserted into the URL as given. An empty, missing or
                    // unrecognized engine ends in the final else, which loads the same video
                    // search as the first branch.
                    frag.loadUrlWithHeaders("https://www.google.com/search?q=$query&tbm=vid")
                } else if (engine == activity.getString(R.string.bing)) {
                    frag.loadUrlWithHeaders("https://www.bing.com/videos/search?q=$query")
                } else if (engine == activity.getString(R.string.yahoo)) {
                    frag.loadUrlWithHeaders("https://search.yahoo.com/search?p=$query")
                } else {
                    frag.loadUrlWithHeaders("https://www.google.com/search?q=$query&tbm=vid")
                }
                Unit
            }
            22 -> {
                val context = outerD as Activity
                val homeFrag = target as HomeFragment
                val webView = homeFrag.activity?.supportFragmentManager
                    ?.findFragmentByTag("loadWebView").let { it as? BrowserFragment }
                val urlRef = payload as kotlin.jvm.internal.Ref.ObjectRef<String>
                // Only links with this prefix are copied to the clipboard and saved under
                // "copiedTextSaved"; clipboard failures are swallowed, but the preference is still
                // written.
                if (urlRef.element.startsWith("https://twitter.com/", false)) {
                    try {
                        val cbm = context.getSystemService(Context.CLIPBOARD_SERVICE)
                            .let { it as? ClipboardManager }
                        val clip = ClipData.newPlainText("label", urlRef.element)
                        cbm?.setPrimaryClip(clip)
                    } catch (e: Exception) {
                        // Clipboard errors are ignored
                    }
                    homeFrag.preferences.putString("copiedTextSaved", urlRef.element)
                }
                homeFrag.viewModel.selectionLiveData.postValue(true)
                // The URL is stored as the pending query before either delayed path runs, so both
                // paths can read it.
                homeFrag.pendingQuery = urlRef.element
                // With no fragment tagged "loadWebView", a follow-up runnable is posted 400 ms
                // later on the main thread.
                if (webView == null) {
                    Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(26, homeFrag, urlRef), 400L)
                } else {
                    homeFrag.viewModel.reloadTabs()
                    // Increments the stored tab count. For example, a stored 3 is saved as 4 and
                    // pushed to the suggestions LiveData; if prefs is null, the count becomes 0.
                    val nextTabIndex = homeFrag.preferences.prefs
                        ?.getInt("num_of_tabs", 0)?.plus(1) ?: 0
                    homeFrag.preferences.putInt(nextTabIndex, "num_of_tabs")
                    homeFrag.viewModel.suggestionsLiveData.value = nextTabIndex
                    // The existing browser fragment loads the URL through a runnable posted after
                    // the same 400 ms delay.
                    Handler(Looper.getMainLooper()).postDelayed(TaskRunnable(webView, homeFrag, urlRef, 18), 400L)
                }
                Unit
            }
            23 -> {
                // This reference is filled only when the host activity is a MainActivity; the ad
                // callbacks receive it possibly still null.
                val activityRef = kotlin.jvm.internal.Ref.ObjectRef<MainActivity?>()
                val tag = target as String
                val homeFrag2 = payload as HomeFragment
                when (tag) {
                    "Facebook" -> {
                        homeFrag2.binding?.secondaryButton?.visibility = android.view.View.VISIBLE
                        val act = homeFrag2.requireActivity()
                        if (act is MainActivity) activityRef.element = act
                        // The interstitial is shown only if the ads setting allows it, and the
                        // follow-up action runs in AdShowCallback with mode 0.
                        AdHelper.showInterstitial(act, ActivitySplash.settings.enableAds, AdShowCallback(activityRef, homeFrag2, 0))
                    }
                    "Twitter" -> {
                        homeFrag2.binding?.secondaryButton?.visibility = android.view.View.VISIBLE
                        val act = homeFrag2.requireActivity()
                        if (act is MainActivity) activityRef.element = act
                        AdHelper.showInterstitial(act, ActivitySplash.settings.enableAds, AdShowCallback(activityRef, homeFrag2, 1))
                    }
                    "History" -> {
                        homeFrag2.binding?.secondaryButton?.visibility = android.view.View.VISIBLE
                        // For the History, MostVisited, Bookmark and Settings tags, the fragment
                        // opens only when the host is a MainActivity; otherwise just the button
                        // becomes visible.
                        val act = homeFrag2.requireActivity() as? MainActivity
                        if (act != null)
                            AppUtils.openWebFragment(act, homeFrag2.binding?.secondaryButton,
                                HistoryFragment(), true, "History", "loadHistory")
                    }
                    "MostVisited" -> {
                        homeFrag2.binding?.secondaryButton?.visibility = android.view.View.VISIBLE
                        // MostVisited differs from History only by clearing the view model flag
                        // first and passing its own tag.
                        homeFrag2.viewModel.setFlag(false)
                        val act = homeFrag2.requireActivity() as? MainActivity
                        if (act != null)
                            AppUtils.openWebFragment(act, homeFrag2.binding?.secondaryButton,
                                HistoryFragment(), true, "MostVisited", "loadHistory")
                    }
                    "Bookmark" -> {
                        homeFrag2.binding?.secondaryButton?.visibility = android.view.View.VISIBLE
                        val act = homeFrag2.requireActivity() as? MainActivity
                        if (act != null)
                            AppUtils.openWebFragment(act, homeFrag2.binding?.secondaryButton,
                                BookmarksFragment(), true, "Bookmark", "loadBookmark")
                    }
                    "Settings" -> {
                        homeFrag2.binding?.secondaryButton?.visibility = android.view.View.VISIBLE
                        val act = homeFrag2.requireActivity() as? MainActivity
                        if (act != null)
                            AppUtils.openWebFragment(act, homeFrag2.binding?.secondaryButton,
                                SettingsFragment(), true, "Settings", "loadSettings")
                    }
                    else -> {
                        // Any other tag is opened only when a network is available
                        val cm = homeFrag2.requireContext()
                            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        // Checks the active network's capabilities; no active network or no
                        // capabilities counts as offline.
                        val isNet = cm.activeNetwork?.let { cm.getNetworkCapabilities(it) }
                            ?.hasCapability(12) ?: false
                        // When online, the tag is opened by a coroutine in the fragment's
                        // lifecycle scope; when offline, a no-network dialog is shown and the
                        // button stays as it was.
                        if (isNet) {
                            homeFrag2.lifecycleScope.launch(block = OpenTagCoroutine(homeFrag2, tag, activityRef))
                            homeFrag2.binding?.secondaryButton?.visibility = android.view.View.VISIBLE
                        } else {
                            NetworkDialogs.showNoNetworkDialog(homeFrag2.requireActivity())
                        }
                    }
                }
                Unit
            }
            24 -> {
                val buckets = outerD as List<DownloadBucket>
                if (buckets.isNotEmpty()) {
                    var started = false
                    var bi = 0
                    val len = buckets.size
                    val frag = target as InProgressFragment
                    while (bi < len) {
                        val bucket = buckets[bi]
                        // Every bucket not yet completed is started, so more than one download can
                        // begin from one list.
                        if (!bucket.isCompleted) {
                            frag.startDownload(bucket)
                            started = true
                        }
                        bi++
                    }
                    // When no bucket needed starting, the list is cleared, selection mode is
                    // turned off, and an activity action is posted 10 ms later.
                    if (!started) {
                        val emptyList = ArrayList<DownloadBucket>()
                        val adapter = frag.adapter
                        adapter.buckets = emptyList
                        adapter.fragment = frag
                        adapter.notifyDataSetChanged()
                        adapter.setSelectionMode(false)
                        Handler(Looper.getMainLooper()).postDelayed(ActivityAction(payload as Activity, 1), 10L)
                        // This check sees the list that was just emptied above, so the empty
                        // layout is shown.
                        if (adapter.buckets.size == 0)
                            frag.binding?.emptyLayout?.visibility = android.view.View.VISIBLE
                        else
                            frag.binding?.emptyLayout?.visibility = android.view.View.GONE
                    }
                }
                Unit
            }
            25 -> {
                val success = outerD as Boolean
                if (success) {
                    val ds = target as DownloadService
                    // The item is removed and the path rescanned only if the file deletion
                    // succeeds; rescanning lets the media store see that the file is gone.
                    if (ds.currentFile?.delete() == true) {
                        ds.removeItem((payload as VideoDetailsBucket).id)
                        android.media.MediaScannerConnection.scanFile(
                            ds.requireActivity(), arrayOf(ds.currentFile.toString()), null, null)
                    }
                    val bkt = payload as VideoDetailsBucket
                    // For batch items, the batch details are fetched and observed a single time to
                    // refresh the batch view.
                    if (bkt.batch == true) {
                        val batchId = ds.currentItem?.batchId
                        if (batchId != null) {
                            val liveData = ds.viewModel.value.fetchDetails(batchId)
                            val owner = ds.getViewLifecycleOwner()
                            ObserverFunctionWrapper.observeOnce(liveData, owner, ItemActionHandler(ds, 1))
                        }
                    }
                }
                Unit
            }
            26 -> {
                (target as android.os.Handler).removeCallbacks(payload as Runnable)
                Unit
            }
            27 -> {
                (target as kotlinx.coroutines.sync.Mutex).unlock(null)
                Unit
            }
            28 -> {
                (target as BookmarkListObserver).invoke(payload)
                Unit
            }
            else -> {
                (target as (Any?) -> Any?).invoke(payload)
                Unit
            }
        }
    }
}
