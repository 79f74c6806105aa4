/*
 * Builds the home screen: it inflates the layout, checks that each required child view exists, and
 * wraps them in a SettingsBinding that every later step reads through null-safe calls. Once the
 * view exists, it loads a native ad, subscribes numbered BrowserFragmentAction handlers to many
 * HomeViewModel LiveData streams, and wires click, scroll, focus and text listeners. Text typed
 * into the search field goes through handleQuery, which turns it into a site URL or a
 * search-engine URL and hands it to openUrl, which posts the opening onto the view's queue. The
 * companion fields are static, so every instance shares them and they outlive a single view. The
 * binding must be set in onCreateView before onViewCreated uses it, and both result launchers are
 * registered when the fragment is constructed.
 */
package app.ui.actions

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdHelper
import app.ads.AppPrefs
import app.ads.AppUtils
import app.ads.AppPrefs as PrefsStore
import app.adapter.MultiViewAdapter
import app.binding.SettingsBinding
import app.callbacks.PlayerTouchHandler
import app.callbacks.SearchTextWatcher
import app.db.query.PreferencesInitializer
import app.dispatch2.ActionInvoker
import app.dispatch2.HomeViewModel
import app.dispatch2.ObserverFunctionWrapper
import app.gallery.FragmentActivityProvider
import app.navigation.ViewModelFactoryLambda
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import app.scan.ScanOptions as DialogHelper
import app.scan.ActivityContracts as ResultContract
import androidx.core.content.ContextCompat as ColorResolver
import dialogs.SiteDialogs
import free.video.downloader.statussaver.R
import free.video.downloader.statussaver.activity.ActivitySplash
import free.video.downloader.statussaver.activity.MainActivity
import free.video.downloader.statussaver.utils.SmartViewPager
import handlers.StateHandler
import app.tasks.TaskExecutor
import app.ui.actions.BrowserFragmentAction as HomeObserverAction
import app.ui.actions.SearchEditorActionListener as ActivityTabAdapter
import app.ads.StoriesStore
import androidx.viewbinding.ViewBindings as ViewLookup

/**
 * Fragment that owns the home layout and search field. Its state is split between instance fields,
 * which live as long as the fragment, and companion fields, which are shared by every instance.
 */
class HomeFragment : Fragment() {

    /**
     * Set to true by dismissSuggestions. Nothing in this class sets it back to false.
     */
    @JvmField
    var isDismissed: Boolean = false
    @JvmField
    var lastActionTime: Long = 0
    @JvmField
    var isWebViewLoaded = false
    /**
     * Resolved the first time viewModel is read. LazyThreadSafetyMode.NONE skips locking, so that
     * first read must happen on a single thread.
     */
    val viewModelLazy: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelFactoryLambda(19, this, FragmentActivityProvider(this, 7)))
    /**
     * Casts whatever the factory produced. If it is not a HomeViewModel, the cast throws
     * ClassCastException on first use.
     */
    val viewModel: HomeViewModel
        get() = viewModelLazy.value as HomeViewModel
    @JvmField
    var isSearching: Boolean = false
    /**
     * Stays null until onCreateView has found every required view. Each use goes through ?., so
     * calls made before then do nothing.
     */
    @JvmField
    var binding: SettingsBinding? = null
    @JvmField
    var dialogHelper: DialogHelper? = null
    /**
     * The suggestions popup. dismissSuggestions and handleQuery both dismiss it and set this to
     * null, so a second dismissal finds nothing to close.
     */
    @JvmField
    var popupWindow: PopupWindow? = null
    val linkList = ArrayList<Any?>()
    /**
     * Uses the default synchronized lazy. The preferences getter casts the created value to the
     * AppPrefs type imported as PrefsStore.
     */
    val prefsLazy = lazy(PreferencesInitializer(this, 14))
    val preferences: PrefsStore
        get() = prefsLazy.value as PrefsStore

    /**
     * Text waiting to be opened once when the activity reports shared content. onViewCreated runs
     * it through handleQuery if it is non-empty, then empties it.
     */
    var pendingQuery: String = ""
    /** Links known to the suggestions popup; typed text is matched against them. */
    val pendingLinks = ArrayList<String>()

    /**
     * Static state shared by every HomeFragment and kept across view recreation, so one instance's
     * changes are seen by the next.
     */
    companion object {
        @kotlin.jvm.JvmField
        public var suggestionsView: RecyclerView? = null
        @kotlin.jvm.JvmField
        public var isFlagJ: Boolean = false
        @kotlin.jvm.JvmField
        public var isFlagK: Boolean = false
        @kotlin.jvm.JvmField
        public var isFlagL: Boolean = false
        @kotlin.jvm.JvmField
        public var isFlagM: Boolean = true
        /** True while the search field is being edited (cleared by BrowserFragmentAction 1). */
        @kotlin.jvm.JvmField
        public var isEditingQuery: Boolean = false
        /** True while a typed search is still being opened (SearchEditorActionListener). */
        @kotlin.jvm.JvmField
        public var searchInProgress: Boolean = false

        // Hides the soft keyboard using the window token of the view that currently has focus in
        // the activity. If nothing has focus, it does nothing.
        @JvmStatic
        fun hideKeyboard(activity: FragmentActivity) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val view = activity.currentFocus
            // A flags value of 0 asks for no special hide behavior.
            view?.let { imm.hideSoftInputFromWindow(it.windowToken, 0) }
        }
    }

    @JvmField
    val threshold = 450
    val stateHandler = StateHandler(1)
    /**
     * AndroidX requires launchers to be registered before the fragment is created, which is why
     * this is a field initializer. Results go to MultiActionListener variant 1.
     */
    val resultLauncher = registerForActivityResult(ResultContract(0), MultiActionListener(this, 1))
    /**
     * Launched by requestStoragePermissions. The grant results are handled by MultiActionListener
     * variant 2, not by this class.
     */
    val permissionLauncher = registerForActivityResult(ResultContract(4), MultiActionListener(this, 2))

    /**
     * Below API 30 (R), both legacy storage permissions are checked, and the request is launched
     * only if one of them is missing. From API 30 on, no runtime check is made here and
     * showContent runs at once. Example: on API 29 with read granted and write denied, allGranted
     * is false, so the request is launched.
     */
    fun requestStoragePermissions() {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val permissions = arrayOf(
                *listOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").toTypedArray()
            )

            // all() is true only when each of the permissions is granted. The == true turns the
            // nullable result into a plain Boolean.
            val allGranted = permissions?.all {
                ColorResolver.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
            } == true

            if (!allGranted) {
                // showContent is not called on this branch. What happens after the user answers is
                // up to the launcher's callback.
                permissionLauncher.launch(arrayOf(
                    *listOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").toTypedArray()
                ))
            } else {
                showContent()
            }
        } else {
            showContent()
        }
    }


    /**
     * Looks up the required views by id in a fixed order. Before each lookup, id is set to that
     * view's id, so if a lookup fails, id still names the missing view. The view is returned only
     * when every lookup succeeds, and only then is binding assigned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        // The id being looked up, reported if a required view is missing
        var id = 2131362088
        // Each nested if reaches the next lookup only when the previous view was found. The first
        // null result jumps straight to the exception at the end.
        val imgExit = ViewLookup.findChildViewById(view, id) as MaterialButton?
        if (imgExit != null) {
            id = 2131362099
            val layoutExistingDownloadEnable = ViewLookup.findChildViewById(view, id) as ConstraintLayout?
            if (layoutExistingDownloadEnable != null) {
                id = 2131362103
                // Some views are checked only for presence. They must exist in the layout but are
                // not passed into SettingsBinding.
                if ((ViewLookup.findChildViewById(view, id) as ConstraintLayout?) != null) {
                    id = 2131362104
                    if ((ViewLookup.findChildViewById(view, id) as ConstraintLayout?) != null) {
                        id = 2131362125
                        val linearMainContent = ViewLookup.findChildViewById(view, id) as ConstraintLayout?
                        if (linearMainContent != null) {
                            id = 2131362294
                            val llBanner = ViewLookup.findChildViewById(view, id) as FrameLayout?
                            if (llBanner != null) {
                                id = 2131362299
                                val container = ViewLookup.findChildViewById(view, id) as FrameLayout?
                                if (container != null) {
                                    id = 2131362337
                                    val scrollView = ViewLookup.findChildViewById(view, id) as NestedScrollView?
                                    if (scrollView != null) {
                                        id = 2131362390
                                        val btnDeleteFull = ViewLookup.findChildViewById(view, id) as AppCompatImageView?
                                        if (btnDeleteFull != null) {
                                            id = 2131362394
                                            val btnFavouriteFull = ViewLookup.findChildViewById(view, id) as AppCompatImageView?
                                            if (btnFavouriteFull != null) {
                                                id = 2131362403
                                                val btnSaveFull = ViewLookup.findChildViewById(view, id) as AppCompatImageView?
                                                if (btnSaveFull != null) {
                                                    id = 2131362417
                                                    val btnShareFull = ViewLookup.findChildViewById(view, id) as AppCompatImageView?
                                                    if (btnShareFull != null) {
                                                        id = 2131362447
                                                        val btnSwitch = ViewLookup.findChildViewById(view, id) as AppCompatImageView?
                                                        if (btnSwitch != null) {
                                                            id = 2131362497
                                                            val imgNavGroups = ViewLookup.findChildViewById(view, id) as AppCompatImageView?
                                                            if (imgNavGroups != null) {
                                                                id = 2131362663
                                                                if ((ViewLookup.findChildViewById(view, id) as AppCompatTextView?) != null) {
                                                                    id = 2131362753
                                                                    val dismissText = ViewLookup.findChildViewById(view, id) as AppCompatTextView?
                                                                    if (dismissText != null) {
                                                                        id = 2131362981
                                                                        val urlList = ViewLookup.findChildViewById(view, id) as RecyclerView?
                                                                        if (urlList != null) {
                                                                            id = 2131362998
                                                                            val videoPathEditText = ViewLookup.findChildViewById(view, id) as AppCompatEditText?
                                                                            if (videoPathEditText != null) {
                                                                                id = 2131363016
                                                                                val btnOk = ViewLookup.findChildViewById(view, id) as AppCompatTextView?
                                                                                if (btnOk != null) {
                                                                                    id = 2131363104
                                                                                    val pager = ViewLookup.findChildViewById(view, id) as SmartViewPager?
                                                                                    if (pager != null) {
                                                                                        id = 2131363159
                                                                                        val tabs = ViewLookup.findChildViewById(view, id) as TabLayout?
                                                                                        if (tabs != null) {
                                                                                            id = 2131363176
                                                                                            if ((ViewLookup.findChildViewById(view, id) as ConstraintLayout?) != null) {
                                                                                                id = 2131363242
                                                                                                if ((ViewLookup.findChildViewById(view, id) as AppCompatTextView?) != null) {
                                                                                                    id = 2131363249
                                                                                                    if ((ViewLookup.findChildViewById(view, id) as AppCompatTextView?) != null) {
                                                                                                        id = 2131363263
                                                                                                        if ((ViewLookup.findChildViewById(view, id) as AppCompatTextView?) != null) {
                                                                                                            id = 2131363275
                                                                                                            if ((ViewLookup.findChildViewById(view, id) as AppCompatTextView?) != null) {
                                                                                                                id = 2131363277
                                                                                                                if ((ViewLookup.findChildViewById(view, id) as ConstraintLayout?) != null) {
                                                                                                                    id = 2131363302
                                                                                                                    if ((ViewLookup.findChildViewById(view, id) as AppCompatTextView?) != null) {
                                                                                                                        id = 2131363326
                                                                                                                        if ((ViewLookup.findChildViewById(view, id) as AppCompatTextView?) != null) {
                                                                                                                            id = 2131363350
                                                                                                                            if ((ViewLookup.findChildViewById(view, id) as AppCompatTextView?) != null) {
                                                                                                                                // The root view is cast to ConstraintLayout, so a
                                                                                                                                // layout whose root is another type throws
                                                                                                                                // ClassCastException here. The arguments are passed
                                                                                                                                // in the order the SettingsBinding constructor
                                                                                                                                // expects.
                                                                                                                                binding =
                                                                                                                                    SettingsBinding(
                                                                                                                                        (view as ConstraintLayout),
                                                                                                                                        imgExit,
                                                                                                                                        layoutExistingDownloadEnable,
                                                                                                                                        linearMainContent,
                                                                                                                                        llBanner,
                                                                                                                                        container,
                                                                                                                                        scrollView,
                                                                                                                                        btnDeleteFull,
                                                                                                                                        btnFavouriteFull,
                                                                                                                                        btnSaveFull,
                                                                                                                                        btnShareFull,
                                                                                                                                        btnSwitch,
                                                                                                                                        imgNavGroups,
                                                                                                                                        dismissText,
                                                                                                                                        urlList,
                                                                                                                                        videoPathEditText,
                                                                                                                                        btnOk,
                                                                                                                                        pager,
                                                                                                                                        tabs
                                                                                                                                    )
                                                                                                                                return view
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. getResourceName turns the id left in id into
        // its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }


    /**
     * Releases the native ad held in the static AdHelper.nativeAd before the view hierarchy is
     * torn down. If no ad is held, the ?. skips the call.
     */
    override fun onDestroyView() {
        AdHelper.nativeAd?.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // A native ad is requested only when the home ad configuration enables ads. The last
        // argument is an int preference that defaults to 0 when the key or the store is missing.
        if(ActivitySplash.homeNativeAd.enableAds){
            AdHelper.loadNativeAd(
                activity,
                binding?.container,
                null,
                ActivitySplash.homeNativeAd,
                StoriesStore.prefs?.getInt("nativeHomeAdInstaDownload", 0) ?: 0
            )
        }
        // Runs on every view creation, before the observers below are attached.
        viewModel.refreshBatches()
        // A stored count of 0, or no stored value at all, shows "1". Any other count is shown as
        // it is. Example: with "num_of_tabs" absent, getInt returns 0 and the text becomes "1";
        // with 3 stored, it becomes "3".
        if(preferences.prefs?.getInt("num_of_tabs",0) == 0){
            binding?.titleText?.text = "1"
        }else{
            binding?.titleText?.text = preferences.prefs?.getInt("num_of_tabs",0).toString()
        }
        (binding?.recyclerView as RecyclerView?)?.adapter = suggestionAdapter


        // Every observer uses viewLifecycleOwner, so it is removed when the view is destroyed and
        // added again when the view is recreated. The number given to each BrowserFragmentAction
        // selects which handler runs.
        viewModel.errorLiveData.observe(viewLifecycleOwner, ObserverFunctionWrapper(7, HomeObserverAction(this, 0)))
        viewModel.videoLiveData.observe(viewLifecycleOwner, ObserverFunctionWrapper(7, HomeObserverAction(this, 1)))
        viewModel.bannerLiveData.observe(viewLifecycleOwner, ObserverFunctionWrapper(7, HomeObserverAction(this, 2)))
        val repo = viewModel.repository

        // Handler 3 is not tied to a LiveData. It is handed to TaskExecutor together with the
        // repository, so it is not bound to viewLifecycleOwner.
        TaskExecutor.execute(repo, ActionInvoker(11, repo, HomeObserverAction(this, 3)))

        viewModel.suggestionsLiveData.observe(viewLifecycleOwner, ObserverFunctionWrapper(7, HomeObserverAction(this, 4)))
        viewModel.playLiveData.observe(viewLifecycleOwner, ObserverFunctionWrapper(7, HomeObserverAction(this, 5)))
        viewModel.renameLiveData.observe(viewLifecycleOwner, ObserverFunctionWrapper(7, HomeObserverAction(this, 7)))
        viewModel.bookmarkLiveData.observe(viewLifecycleOwner, ObserverFunctionWrapper(7, HomeObserverAction(this, 8)))
        viewModel.statusLiveData.observe(viewLifecycleOwner, ObserverFunctionWrapper(7, HomeObserverAction(this, 9)))
        viewModel.openUrlLiveData.observe(viewLifecycleOwner, ObserverFunctionWrapper(7, HomeObserverAction(this, 10)))
        // The Downloads bar's Menu asks for the menu that this page's Menu opens.
        viewModel.menuRequested.observe(viewLifecycleOwner) {
            // LiveData sends its last value to each new observer. Setting the value back to false
            // first keeps a request from firing again after the view is recreated. Example: true
            // arrives, it is reset to false, and the menu opens once.
            if (it == true) {
                viewModel.menuRequested.value = false
                // Runs only while the fragment is attached, when activity is non-null.
                activity?.let { host -> HomeObserverAction(this, 11).invoke(host) }
            }
        }
        viewModel.bioLiveData.observe(viewLifecycleOwner, ObserverFunctionWrapper(7, HomeObserverAction(this, 6)))
        // Shared content is handled once. The query and the flag are cleared afterwards so the
        // next view creation does not replay it. The shared text itself comes through
        // statusLiveData (BrowserFragmentAction 9), after this point: an empty query is no search.
        if (MainActivity.hasSharedContent) {
            if (pendingQuery.isNotEmpty()) handleQuery(pendingQuery)
            pendingQuery = ""
            MainActivity.hasSharedContent = false
        }else{
            // With no shared content, the batches are refreshed again only when a BrowserFragment
            // tagged "loadWebView" exists but is not visible. If no such fragment exists, nothing
            // happens.
            val webViewFragment = activity?.supportFragmentManager?.findFragmentByTag("loadWebView") as? BrowserFragment
            webViewFragment?.let {
                if (!it.isVisible) {
                    viewModel.refreshBatches()
                }
            }

        }
        // Attached after the shared-content step, so this observer is not yet registered while
        // that step runs.
        viewModel.captionLiveData.observe(viewLifecycleOwner, ObserverFunctionWrapper(7, HomeObserverAction(this, 12)))

        // Each MenuClickListener2 number, from 0 to 8, picks the action for its view. The numbers
        // are not in view order.
        binding?.submitButton?.setOnClickListener(MenuClickListener2(this, 2))
        binding?.secondaryProgressIndicator?.setOnClickListener(MenuClickListener2(this, 3))
        binding?.toolbar?.setOnClickListener(MenuClickListener2(this, 4))
        binding?.progressIndicator?.setOnClickListener(MenuClickListener2(this, 5))
        binding?.closeButton?.setOnClickListener(MenuClickListener2(this, 6))
        binding?.contentPanel?.setOnClickListener(MenuClickListener2(this, 7))
        binding?.subtitleText?.setOnClickListener(MenuClickListener2(this, 8))
        binding?.animationView?.setOnClickListener(MenuClickListener2(this, 0))
        binding?.leftPanel?.setOnClickListener(MenuClickListener2(this, 1))
        (binding?.switchView as TabLayout?)?.setupWithViewPager(binding?.inputField as SmartViewPager?)
        // MultiActionListener variant 0 reacts to scroll changes of this view.
        binding?.tertiaryButton?.setOnScrollChangeListener(MultiActionListener(this, 0))


        // The search field gets three listeners: focus handling (variant 5), IME action handling
        // (variant 1), and text watching (variant 5). Typed text reaches handleQuery through
        // these.
        binding?.playerView?.setOnFocusChangeListener(SearchFocusListener(this, 5))
        (binding?.playerView as AppCompatEditText?)?.setOnEditorActionListener(ActivityTabAdapter(this,1))

        (binding?.playerView as AppCompatEditText?)?.addTextChangedListener(SearchTextWatcher(this,5))

        // Called last so the whole view tree built above gets the touch handler.
        setupKeyboardDismiss(v)
    }

    /**
     * Can be called repeatedly. After the first call, popupWindow is null and the dismiss is
     * skipped, while hiding the static suggestionsView again has no further effect.
     */
    fun dismissSuggestions() {
        isDismissed = true
        suggestionsView?.visibility = View.GONE
        popupWindow?.dismiss()
        popupWindow = null
    }

    /**
     * postValue can be called from any thread. The footer value is delivered later on the main
     * thread, after openUrl has been called.
     */
    fun startSearch(url: String) {
        viewModel.openUrl(url)
        viewModel.footerLiveData.postValue(true)
        viewModel.setFlag(false)
    }

    /**
     * Hides three views and stores false under "seeMoreVisited", so the hidden state persists
     * beyond this view.
     */
    fun hideSeeMoreViews() {
        binding?.subtitleText?.visibility = View.GONE
        binding?.recyclerView?.visibility = View.GONE
        binding?.rightPanel?.visibility = View.GONE
        preferences.setBoolean("seeMoreVisited", false)
    }

    /**
     * Opens a link handed over later (clipboard, shared text): it goes through the same checks
     * and search-engine rewriting as typed text.
     */
    fun openLink(link: String) {
        handleQuery(link)
    }

    /**
     * Posting puts the open on the view's message queue, so it runs after the current event has
     * finished, such as handleQuery's keyboard and popup cleanup. If view is null, because it is
     * not created yet or already destroyed, nothing is opened.
     */
    fun openUrl(url: String) {
        view?.post(FragmentActionRunnable(this, url, 0))
    }

    /**
     * Attached to the binding's recyclerView in onViewCreated. It is a field, so the same adapter
     * is reused when the view is recreated.
     */
    @JvmField
    val suggestionAdapter = MultiViewAdapter(9)
    /** The rows of the search-suggestions popup (MultiActionLambda 1 sets it on the popup list). */
    @JvmField
    val scrollHelper = SearchSuggestionAdapter()

    /**
     * Uses postValue, so it can be called from a permission callback or from any other thread.
     */
    fun showContent() {
        viewModel.footerLiveData.postValue(true)
        viewModel.stopLiveData.postValue(true)
    }

    /**
     * Turns the typed text into a search or site URL and opens it.
     */
    fun handleQuery(s: String) {
        var query = s
        (binding?.playerView as AppCompatEditText?)?.setText("")
        binding?.playerView?.clearFocus()
        popupWindow?.dismiss()
        popupWindow = null
        AppUtils.hideKeyboard(binding?.playerView)
        if (query.contains("https://")) {
            query =  "https://" + query.substringAfter("https://", query)
        }
        if (!URLUtil.isValidUrl(query) && !query.startsWith("www.")) {
            // A search containing a blocked term goes ahead only when the "isAdtSiteInstaDownload"
            // preference is true. Otherwise the blocked dialog is shown and no URL is opened.
            if (AppUtils.containsBlockedTerm(query)){
                if (StoriesStore.prefs?.getBoolean("isAdtSiteInstaDownload",false)==true){
                    preferences.setBoolean("linkSearch", true)
                    if(preferences.prefs?.getString("selectedEngine","") == resources.getString(R.string.google)){
                        query =  "https://www.google.com/search?q=${Uri.encode(query)}&tbm=vid"
                        openUrl(query)
                    }else if(preferences.prefs?.getString("selectedEngine","") == resources.getString(R.string.bing)){
                        query =  "https://www.bing.com/videos/search?q=${Uri.encode(query)}"
                        openUrl(query)
                    }else if(preferences.prefs?.getString("selectedEngine","") == resources.getString(R.string.yahoo)){
                        query =  "https://search.yahoo.com/search?p=${Uri.encode(query)}"
                        openUrl(query)
                    }else{
                        query =  "https://www.google.com/search?q=${Uri.encode(query)}&tbm=vid"
                        openUrl(query)
                    }
                }else{
                    // The dialog is shown only while the activity is neither finishing nor
                    // destroyed. The suggestions are dismissed either way.
                    if (activity?.isFinishing != true && activity?.isDestroyed != true) {
                        SiteDialogs.showBlockedDialog(requireActivity())
                    }
                    dismissSuggestions()
                }
            }else {
                // Same engine choice as the blocked-term branch above, with no preference gate.
                preferences.setBoolean("linkSearch", true)
                if(preferences.prefs?.getString("selectedEngine","") == resources.getString(R.string.google)){
                    query =  "https://www.google.com/search?q=${Uri.encode(query)}&tbm=vid"
                    openUrl(query)
                }else if(preferences.prefs?.getString("selectedEngine","") == resources.getString(R.string.bing)){
                    query =  "https://www.bing.com/videos/search?q=${Uri.encode(query)}"
                    openUrl(query)
                }else if(preferences.prefs?.getString("selectedEngine","") == resources.getString(R.string.yahoo)){
                    query =  "https://search.yahoo.com/search?p=${Uri.encode(query)}"
                    openUrl(query)
                }else{
                    query =  "https://www.google.com/search?q=${Uri.encode(query)}&tbm=vid"
                    openUrl(query)
                }
            }
        } else {
            if (query.contains("https://www.facebook.com")) {
                query = query.replace("www.", "m.")
                openUrl(query)
            }else if (AppUtils.containsBlockedTerm(query)){
                if (StoriesStore.prefs?.getBoolean("isAdtSiteInstaDownload",false)==true){
                    openUrl(query)
                }else{
                    SiteDialogs.showBlockedDialog(requireActivity())
                    dismissSuggestions()
                }
            } else{
                openUrl(query)
            }
        }
        // These two flags are written on every path, whether or not a URL was opened.
        preferences.setBoolean("linkSearch", true)
        preferences.setBoolean("search", true)
        // Runs at the end of every path, so the suggestions are always closed after a query, even
        // when an earlier branch already closed them.
        dismissSuggestions()
    }

    // Installs the touch handler on every view except text fields
    fun setupKeyboardDismiss(view: View) {
        if (view !is EditText) {
            view.setOnTouchListener(PlayerTouchHandler(this, 2))
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setupKeyboardDismiss(view.getChildAt(i))
            }
        }
    }


}
