/*
 * Shows saved downloads in a searchable list that can be narrowed to one source site, and routes
 * taps on items to a player activity, a viewer activity or the shared HomeViewModel. onCreateView
 * builds SearchBinding. onViewCreated then wires the video and sort recycler views, restores the
 * saved site choice and subscribes to view-model live data. filterItems rebuilds filteredList from
 * allItems using sortSite and a query string. Item callbacks first check that the file still
 * exists and otherwise call removeItem on the IO dispatcher. The main-thread handler carries
 * delayed UI work and is emptied in onDestroy.
 */
package app.ui.actions

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBindings
import app.ads.AppPrefs
import app.ads.MediaActionListener2
import app.ads.SharedState
import app.binding.SearchBinding
import app.database.insert.DownloadBucketAction
import app.dispatch2.HomeViewModel
import app.dispatch2.ObserverFunctionWrapper
import app.download.ui.GenericModelAdapter
import app.download.ui.VideoDetailsAdapter
import app.gallery.FragmentActivityProvider
import app.ui.dialogs.ViewClickListener
import app.navigation.ViewModelFactoryLambda
import app.db.query.LazyInitializer
import app.search.SearchQueryListener
import com.google.gson.Gson
import free.video.downloader.statussaver.R
import free.video.downloader.statussaver.activity.MainActivity
import free.video.downloader.statussaver.activity.PlayerActivity
import free.video.downloader.statussaver.activity.ShowWhatsappData
import free.video.downloader.statussaver.model.GenericModel
import free.video.downloader.statussaver.model.VideoDetailsBucket
import kotlinx.coroutines.CoroutineScope
import app.ui.actions.IntValueUpdate as RemoveItemJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale

/**
 * Receives item callbacks from VideoDetailsAdapter through MediaActionListener2, since filterItems
 * passes this fragment to setItems.
 */
class DownloadService : Fragment(), MediaActionListener2 {
    /**
     * Set only by onDownloadStarted, together with currentItem and currentFile, and only after the
     * file was found to exist.
     */
    var selectedPosition: Int = 0
    var binding: SearchBinding? = null

    var currentItem: VideoDetailsBucket? = null
    /**
     * handleBack reads this and resets it to false once it has cleared a non-empty query.
     */
    var pendingSearchClear: Boolean = false
    var currentFile: File? = null
    /**
     * Starts with an empty list; filterItems later hands it filteredList through setItems.
     */
    val videoAdapter: VideoDetailsAdapter = VideoDetailsAdapter().apply {
        details = ArrayList<VideoDetailsBucket>()
        lastUpdateTime = 500L
    }
    /**
     * Its empty list is replaced by sortItems in onViewCreated, and defaultColor is overwritten
     * there from a color resource.
     */
    val sortAdapter: GenericModelAdapter = GenericModelAdapter().apply {
        items = ArrayList<Any?>()
        defaultColor = -1
    }
    /**
     * Bound to the main looper, so posted actions run on the UI thread; onDestroy removes every
     * pending callback by passing a null token.
     */
    val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * "All" disables the host check in filterItems; any other value is compared case-insensitively
     * with each item's hostName.
     */
    var sortSite: String = "All"

    /**
     * Always rebuilt with "All" first, followed by every entry of the sortList string array, in
     * that order.
     */
    val sortItems: ArrayList<GenericModel> = ArrayList()
    /**
     * Mutated in place rather than reassigned, so the reference already given to videoAdapter
     * stays the one it shows; setEmptyState shows the empty image when it is empty.
     */
    val filteredList: ArrayList<VideoDetailsBucket> = ArrayList()
    /**
     * The unfiltered source that filterItems reads; while it is empty, filterItems leaves
     * filteredList as it was.
     */
    val allItems: ArrayList<VideoDetailsBucket> = ArrayList()
    /**
     * The JvmName keeps this property's getter from clashing with the getViewModel() function
     * below; LazyThreadSafetyMode.NONE adds no locking, so it must only be touched from one
     * thread.
     */
    @get:JvmName("getViewModelLazy")
    val viewModel: Lazy<HomeViewModel> = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelFactoryLambda(25, this, FragmentActivityProvider(this, 14)) as () -> HomeViewModel
    )
    /**
     * Resolved on first use; onViewCreated reads the saved sort site through it.
     */
    val preferences: Lazy<AppPrefs> =
        lazy(LazyInitializer(14) as () -> AppPrefs)

    /**
     * Each required child is looked up in turn, and missingId always holds the ID of the lookup in
     * progress. If the first lookup succeeds but the second returns null, the nested ifs fall
     * through with missingId still holding the second ID, and that ID's resource name goes into
     * the exception.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        val inflate: View = inflater.inflate(R.layout.fragment_download2, group, false)

        var missingId = 2131362187
        val linearLayout: LinearLayout? = ViewBindings.findChildViewById<View>(inflate, missingId) as LinearLayout?
        if (linearLayout != null) {
            missingId = 2131362406
            val appCompatImageView = ViewBindings.findChildViewById<View>(inflate, missingId) as AppCompatImageView?
            if (appCompatImageView != null) {
                missingId = 2131362540
                val dividerView: View? = ViewBindings.findChildViewById<View>(inflate, missingId)
                if (dividerView != null) {
                    missingId = 2131362976
                    val recyclerView = ViewBindings.findChildViewById<View>(inflate, missingId) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = 2131362982
                        val recyclerView2 = ViewBindings.findChildViewById<View>(inflate, missingId) as RecyclerView?
                        if (recyclerView2 != null) {
                            missingId = 2131363011
                            val searchView = ViewBindings.findChildViewById<View>(inflate, missingId) as SearchView?
                            if (searchView != null) {
                                missingId = 2131363170
                                val toolbar = ViewBindings.findChildViewById<View>(inflate, missingId) as Toolbar?
                                if (toolbar != null) {
                                    // The root of the inflated layout must be a ConstraintLayout;
                                    // anything else fails this cast.
                                    val constraintLayout = inflate as ConstraintLayout
                                    binding = SearchBinding(
                                        constraintLayout,
                                        linearLayout,
                                        appCompatImageView,
                                        dividerView,
                                        recyclerView,
                                        recyclerView2,
                                        searchView,
                                        toolbar,
                                        5
                                    )
                                    return constraintLayout
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Drops the delayed DeferredUiAction posted in onViewCreated so it cannot run after the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Everything here runs only when onCreateView produced a binding.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // A span count of 1 lays the videos out in a single column.
        val gridLayoutManager = GridLayoutManager(requireContext(), 1)
        val materialToolbar: SearchBinding? = binding
        if (materialToolbar != null) {
            (materialToolbar.videoRecyclerView as RecyclerView).layoutManager = gridLayoutManager
            (materialToolbar.videoRecyclerView as RecyclerView).adapter = videoAdapter
            (materialToolbar.toolbar as Toolbar).getChildAt(0)
                .setOnClickListener(ViewClickListener(this, 21))
            // A stored value of "All", or an empty value (also the default when nothing is
            // stored), leaves "All" selected. Any other value becomes sortSite, and the array
            // entry equal to it is marked selected. Example: stored "X" gives "All" unselected and
            // the "X" entry selected. If the stored value is not in the array, no entry is
            // selected.
            val stringArray = resources.getStringArray(R.array.sortList)
            val string = preferences.value.prefs.getString("sorting_site", "")
            sortItems.clear()
            if (string != "All" && string != "") {
                sortSite = string.toString()
                sortItems.add(GenericModel("All", "", false))
            } else {
                sortSite = "All"
                sortItems.add(GenericModel("All", "", true))
            }
            for (s: String in stringArray) {
                sortItems.add(GenericModel(s, "", s == string.toString()))
            }
            // One horizontal row of sort entries; the gap strategy is changed, and a layout
            // requested, only when it differs from the current one.
            val staggeredGridLayoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
            val n = 2
            // Throws if called while the RecyclerView is in layout or scroll, which guards the
            // gap-strategy change.
            staggeredGridLayoutManager.assertNotInLayoutOrScroll(null)
            if (n != staggeredGridLayoutManager.gapStrategy) {
                staggeredGridLayoutManager.gapStrategy = n
                staggeredGridLayoutManager.requestLayout()
            }
            (materialToolbar.sortRecyclerView as RecyclerView).setLayoutManager(staggeredGridLayoutManager)
            (materialToolbar.sortRecyclerView as RecyclerView).setAdapter(sortAdapter)
            // The list is swapped before notifyDataSetChanged so the adapter redraws from
            // sortItems.
            sortAdapter.items = sortItems
            sortAdapter.defaultColor = resources.getColor(R.color.sort_selected, null)
            sortAdapter.listener = ItemActionHandler(
                this,
                2
            )
            sortAdapter.notifyDataSetChanged()
            (materialToolbar.loadingLayout as LinearLayout).setVisibility(
                android.view.View.VISIBLE
            )
            // The loading layout was just made visible; setEmptyState(false) is what hides it
            // again. Observing with the view lifecycle owner detaches these observers when the
            // view is destroyed.
            viewModel.value.videoLiveData
                .observe(
                    getViewLifecycleOwner(),
                    SortedListObserver(this)
                )
            viewModel.value.searchHintLiveData
                .observe(
                    getViewLifecycleOwner(),
                    ObserverFunctionWrapper(
                        11,
                        ItemActionHandler(
                            this,
                            3
                        )
                    )
                )
            (materialToolbar.searchView as SearchView).setOnQueryTextFocusChangeListener(
                SearchFocusListener(
                    this,
                    6
                )
            )
            (materialToolbar.searchView as SearchView).setOnQueryTextListener(SearchQueryListener(this, 5))
            (materialToolbar.searchView as SearchView).requestFocus()
            // Runs 400 ms later on the main thread; onDestroy cancels it if it is still pending.
            handler.postDelayed(
                DeferredUiAction(
                    this,
                    0
                ), 400
            )
        }
    }

    /**
     * homeViewModel and getViewModel return the same lazily created instance.
     */
    fun homeViewModel(): HomeViewModel = viewModel.value

    /** Java callers (ItemActionHandler, AudioExtractCoroutine) read the view model itself. */
    fun getViewModel(): HomeViewModel = viewModel.value

    fun appPrefs(): AppPrefs = preferences.value

    // Clears a non-empty search query first; otherwise removes this fragment from the back stack.
    fun handleBack() {
        // Two paths can collapse the search view. When pendingSearchClear is set and the query is
        // non-empty, the flag is reset and the view is iconified. When the flag is not set but the
        // query is non-empty, the view is iconified at the end. Only an empty or absent query
        // reaches the fragment-removal path.
        val searchBinding = binding
        if (pendingSearchClear) {
            val binding = searchBinding
            val charSequence = if (binding != null) (binding.searchView as SearchView).query else null
            if (!(charSequence == null || charSequence.length == 0)) {
                pendingSearchClear = false
                (binding?.searchView as SearchView?)?.setIconified(true)
                return
            }
        }
        val binding2 = binding
        val charSequence2 = if (binding2 != null) (binding2.searchView as SearchView).query else null
        if (charSequence2 == null || charSequence2.length == 0) {
            val currentActivity = activity
            val mainActivity =
                if (currentActivity is MainActivity) currentActivity else null
            if (mainActivity != null) {
                val fragmentManager = mainActivity.getSupportFragmentManager()
                val transaction = fragmentManager.beginTransaction(
                    
                )
                // With no back stack entries, or a host that is not MainActivity, back does
                // nothing here.
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    transaction.remove(this)
                    // The removal is committed even if the activity state was already saved, and
                    // is followed by popping the back stack.
                    transaction.commitAllowingStateLoss()
                    fragmentManager.popBackStack()
                    return
                }
                return
            }
            return
        }
        (binding?.searchView as SearchView?)?.setIconified(true)
    }

    /**
     * The job runs on Dispatchers.IO inside lifecycleScope, so it is cancelled with the fragment's
     * lifecycle; a null itemId is passed through to RemoveItemJob unchanged.
     */
    fun removeItem(itemId: Int?) {
        lifecycleScope.launch(
            Dispatchers.IO,
            block = RemoveItemJob(
                this,
                itemId,
                null
            ) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * true shows only the loading layout. false hides it, shows the list, and shows the empty
     * image only when filteredList is empty. A null binding makes both cases a no-op.
     */
    fun setEmptyState(isLoading: Boolean) {
        if (isLoading) {
            val materialToolbar = binding
            if (materialToolbar != null) {
                (materialToolbar.loadingLayout as LinearLayout).setVisibility(
                    android.view.View.VISIBLE
                )
                (materialToolbar.videoRecyclerView as RecyclerView).setVisibility(android.view.View.GONE)
                (materialToolbar.emptyView as AppCompatImageView).setVisibility(android.view.View.GONE)
                return
            }
            return
        }
        val materialToolbar2 = binding
        if (materialToolbar2 != null) {
            (materialToolbar2.loadingLayout as LinearLayout).setVisibility(
                android.view.View.GONE
            )
            (materialToolbar2.videoRecyclerView as RecyclerView).setVisibility(android.view.View.VISIBLE)
            if (filteredList.isEmpty()) {
                (materialToolbar2.emptyView as AppCompatImageView).setVisibility(android.view.View.VISIBLE)
            } else {
                (materialToolbar2.emptyView as AppCompatImageView).setVisibility(android.view.View.GONE)
            }
        }
    }

    override fun onItemChecked(position: Int, checked: Boolean) {}

    /**
     * Bucket type picks the target. Names ending in one of three image extensions, and batch
     * items, open the viewer activity. Everything else opens PlayerActivity. Both paths need the
     * file to exist; otherwise a toast is shown and the item is removed.
     */
    override fun onFileSaved(
        position: Int,
        bucket: VideoDetailsBucket?,
        file: File?
    ) {
        // Hide the keyboard before opening the item
        val searchBinding = binding
        // If the context is null the cast to InputMethodManager throws, and the catch below only
        // prints it.
        if (searchBinding != null) {
            val searchView = searchBinding.searchView as SearchView
            try {
                val context = searchView.context
                ((if (context == null) null else context.getSystemService("input_method")) as InputMethodManager)
                    .hideSoftInputFromWindow(
                        searchView.windowToken,
                        0
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // A null bucket or null videoName counts as not an image, because the let yields null and
        // null == true is false.
        val isImage = listOf(
            ".jpg",
            ".png",
            ".jpeg"
        ).any { extension ->
            bucket?.videoName?.let { name ->
                ma.e_2.i0(
                    name,
                    extension,
                    true
                )
            } == true
        }
        val isBatch = bucket?.batch == true
        val isNewVideo = bucket?.isNewVideo == true
        if (!isImage && !isBatch) {
            if (file == null || !file.exists()) {
                val activity = requireActivity()
                val videoPath = bucket?.videoPath
                val concat = "Cannot open, video not found in " + (if (bucket == null) null else videoPath?.let {
                    ma.e_2.C0(
                        it,
                        "/",
                        it
                    )
                })
                Toast.makeText(activity, concat, 0).show()
                removeItem(bucket?.id)
                return
            }
            // A missing shared video list is handled like a missing file: toast, then the item is
            // removed.
            val videoList = SharedState.videoList
            if (videoList == null) {
                val activity = requireActivity()
                val videoPath = bucket?.videoPath
                Toast.makeText(
                    activity, "Cannot open, video not found in " + (if (bucket == null) null else videoPath?.let {
                        ma.e_2.C0(
                            it,
                            "/",
                            it
                        )
                    }), 0
                ).show()
                removeItem(bucket?.id)
                return
            }
            // The whole shared list is serialized with Gson and sent with the tapped position;
            // "show_share" is always true here.
            val json = Gson().toJson(videoList)
            val intent = Intent(requireActivity(), PlayerActivity::class.java)
            intent.putExtra("url", bucket?.videoPath)
            intent.putExtra("id", "")
            intent.putExtra("position", position)
            intent.putExtra("list", json)
            intent.putExtra("show_share", true)
            startActivity(intent)
            // Only items flagged as new are marked played, after the activity has been started. A
            // null bucket marks id 0.
            if (isNewVideo) {
                this.viewModel.value.repository.markAsPlayed(bucket?.id ?: 0)
                return
            }
            return
        }
        if (file == null || !file.exists()) {
            val activity2 = requireActivity()
            val videoPath2 = bucket?.videoPath
            val concat2 = "Cannot open, image not found in " + (if (bucket == null) null else videoPath2?.let {
                ma.e_2.C0(
                    it,
                    "/",
                    it
                )
            })
            Toast.makeText(activity2, concat2, 0).show()
            removeItem(bucket?.id)
            return
        }
        // The viewer gets only the position and the "download" type, not the file path.
        val intent2 = Intent(requireActivity(), ShowWhatsappData::class.java)
        intent2.putExtra("position", position)
        intent2.putExtra("type", "download")
        startActivity(intent2)
        if (isNewVideo) {
            this.viewModel.value.repository.markAsPlayed(bucket?.id ?: 0)
        }
    }

    /**
     * The toast shows substringBeforeLast("/") of videoPath, which is the whole path when there is
     * no slash. Example: "/a/b/c.mp4" shows "/a/b".
     */
    override fun onDownloadStarted(
        videoName: String,
        file: File,
        currentItem: VideoDetailsBucket,
        position: Int
    ) {
        // When the file is missing, it returns before touching currentFile, currentItem or
        // selectedPosition, so they keep their previous values.
        if (!file.exists()) {
            val activity = requireActivity()
            Toast.makeText(
                activity,
                "Cannot open, file not found in " + currentItem.videoPath.substringBeforeLast("/", currentItem.videoPath),
                0
            ).show()
            removeItem(currentItem.id)
            return
        }
        this.currentFile = file
        this.currentItem = currentItem
        this.selectedPosition = position
        // A case-insensitive substring test anywhere in the name, so "clip.MP4" counts as video.
        var isVideo = currentItem.videoName.contains(".mp4", true)
        val isAudio = currentItem.videoName.contains(".mp3", true)
        val notPopular = currentItem.hostName != "popular"
        val isBatch = currentItem.batch == true
        // audioMode is true when hostName matches the literal below or browserUrl contains the
        // domain literal, and both of those also force isVideo to false. Otherwise audioMode
        // simply equals isAudio.
        val hostName = currentItem.hostName
        // 9gag items are never treated as video
        val audioMode = if (hostName != null && ma.e_2.i0(
                hostName,
                "9gag",
                true
            )
        ) {
            isVideo = false
            true
        } else {
            val browserUrl = currentItem.browserUrl
            if (browserUrl == null || !browserUrl.contains("9gag.com", true)) {
                isAudio
            } else {
                isVideo = false
                true
            }
        }
        // Skipped when the fragment has no view; the flags below are still written either way.
        view?.post(DeferredUiAction(this, 1))
        // The derived flags are copied into the shared view model field by field: audioMode to
        // isBatchMode, isVideo to isPaused, isBatch to isDownloading.
        this.viewModel.value.currentQuery = videoName
        this.viewModel.value.isBatchMode = audioMode
        this.viewModel.value.isPaused = isVideo
        this.viewModel.value.isDownloading = isBatch
        // isRefreshing is true only when hostName is neither this literal nor "popular". For
        // example, host "popular" sets both isTabsLoaded and isRefreshing to false.
        val isWhatsapp = currentItem.hostName == "whatsapp"
        this.viewModel.value.isTabsLoaded = isWhatsapp
        this.viewModel.value.isRefreshing = !isWhatsapp && notPopular
    }

    /**
     * Runs DownloadBucketAction through Room's performBlocking, which blocks the calling thread
     * until the database work finishes.
     */
    override fun onItemRemoved(position: Int) {
        val dao = this.viewModel.value.repository.database
        androidx.room.util.performBlocking(
            dao.database,
            false,
            true,
            DownloadBucketAction(position, 0)
        )
    }

    override fun onSelectionCleared() {}

    override fun onRefresh() {}

    // Keeps the items whose name contains the query and, unless "All" is selected, whose host is the selected site.
    fun filterItems(searchString: String) {
        try {
            // An empty allItems skips everything, so the adapter keeps whatever it showed before.
            if (!this.allItems.isEmpty()) {
                // Both the query and each videoName are lowercased with Locale.ROOT, so matching
                // ignores case independently of the device locale.
                val fold = searchString.lowercase(Locale.ROOT)
                val list = ArrayList<VideoDetailsBucket>()
                val iterator = allItems.iterator()
                while (iterator.hasNext()) {
                    val videoDetailsBucket = iterator.next()
                    val matches = if (this.sortSite == "All") {
                        ma.e_2.i0(
                            videoDetailsBucket.videoName.lowercase(Locale.ROOT),
                            fold,
                            false
                        )
                    } else {
                        // Items with a null hostName never match once a specific site is selected.
                        val hostName = videoDetailsBucket.hostName
                        if (hostName?.lowercase(Locale.ROOT) == sortSite.lowercase(Locale.ROOT)) {
                            ma.e_2.i0(
                                videoDetailsBucket.videoName.lowercase(Locale.ROOT),
                                fold,
                                false
                            )
                        } else {
                            false
                        }
                    }
                    if (matches) {
                        list.add(videoDetailsBucket)
                    }
                }
                // Results are collected first and copied in afterwards, so filteredList is only
                // replaced when the loop completes.
                this.filteredList.clear()
                this.filteredList.addAll(list)
                this.videoAdapter.setItems(this.filteredList, this)
            }
        } catch (e: Exception) {
            // Any exception is printed and swallowed, leaving filteredList and the adapter
            // possibly not updated.
            e.printStackTrace()
        }
    }
}
