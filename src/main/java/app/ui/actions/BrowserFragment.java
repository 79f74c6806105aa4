package app.ui.actions;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import app.ads.AppPrefs;
import app.ads.AppUtils;
import app.ads.GeneralWebViewClient;
import app.ads.InstagramWebBridge;
import app.ads.PopupChromeClient;
import app.binding.BrowserBinding;
import app.core.LazyImpl;
import app.db.query.PreferencesInitializer;
import app.dispatch2.CallbackDispatcher;
import app.dispatch2.HomeViewModel;
import app.dispatch2.ObserverFunctionWrapper;
import app.gallery.FragmentActivityProvider;
import app.navigation.ViewModelFactoryLambda;
import coroutines.CoroutineBuilders;
import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.model.GeneralVideoInfo;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The in-app browser screen, added under the tag "loadWebView" (AppUtils.openWebFragment passes the
 * address to open as the "title" argument). It holds the browser layout's binding: a WebView run by
 * GeneralWebViewClient (kind 3) with the page bridges, an address bar with search suggestions, the
 * tab counter, and the download button for the videos found on the page. The videos a page yields
 * are collected in pendingItems by the site coroutines and handed to the view model's lists, which
 * the download sheets show. The static fields are shared with those coroutines and bridges.
 */
public class BrowserFragment extends Fragment {
    /** Token of the last link handed to openResolvedLink; cleared when a new page starts. */
    public static String csrfToken = "";
    /** Session values taken from the cookies of a finished page (SessionCookieCoroutine). */
    public static String dsUserId = "";
    public static String sessionId = "";
    /** The suggestion results, shown while the suggestion popup is open. */
    public static View resultsView;
    /** The list inside the suggestion popup (PopupSetupLambda). */
    public static RecyclerView suggestionRecycler;

    public BrowserBinding binding;
    /** Extra headers sent with every URL that loadUrlWithHeaders opens. */
    public final Map<String, String> requestHeaders = new HashMap<>();
    public final Object viewModel$delegate;
    public final LazyImpl prefsLazy$delegate;
    /** The videos and images found on the current page. */
    public final ArrayList<GeneralVideoInfo> pendingItems = new ArrayList<>();
    /** Runs the media collectors of every batch one at a time. */
    private final CoroutineDispatcher mediaDispatcher = Dispatchers.getIO().limitedParallelism(1);
    /** Results of a search (setSearchActive). */
    public final ArrayList<GeneralVideoInfo> allItems = new ArrayList<>();
    /**
     * Times out a search for videos. A java.util.Timer cannot schedule again after cancel(), so a
     * new one replaces it each time.
     */
    public Timer loadingTimer = new Timer();
    public boolean loadingTimerActive;
    /** Set between onPause and onResume; no sheet is opened while it is set. */
    public boolean paused;
    /** Set before a tab's URL loads; the next visited-history update clears the history. */
    public boolean stopped;
    public boolean popupShowing;
    public boolean popupDismissed;
    /** Whether the header (the address bar) is shown; the scroll listener toggles it. */
    public boolean overlayVisible = true;
    public boolean youtubeHandled;
    public boolean redirectBlocked;
    public boolean searchActive;
    public PopupWindow popupWindow;
    /** Visited-site suggestions under the address bar (rows as HomeFragment's, MultiViewAdapter mode 9). */
    public app.adapter.MultiViewAdapter suggestionAdapter = new app.adapter.MultiViewAdapter(9);
    /** The address-bar text when the last Pinterest item was requested. */
    public String userAgent = "";
    public String title = "";
    public String lastMediaUrl = "";
    public String shareText;
    public String currentUrl;
    public String searchQuery = "";
    public String cookies = "";
    public String downloadPath = "";
    /** The address being loaded (the "title" argument first, then each navigation). */
    public String initialUrl;
    public String referer = "";
    public String errorMessage = "";
    /** Page scripts read from the documents folder by ScriptLoaderCoroutine. */
    public String mediaUrl;
    public String thumbnailUrl;
    public String imageUrl;
    public String videoUrl;
    public String pageTitle;
    public long lastFbVideoTime;
    public final long fbVideoIntervalMs = 1000L;
    public long lastPostDataTime;
    public final long postDataIntervalMs = 1000L;
    public long lastClickTime;
    public long lastLoadTime;
    public final long loadThrottleMs = 1000L;

    /**
     * Only wraps the factories: the preferences and the activity's HomeViewModel are made on first
     * use, after the fragment is attached.
     */
    public BrowserFragment() {
        this.prefsLazy$delegate = new LazyImpl(new PreferencesInitializer(this, 17));
        FragmentActivityProvider ownerProducer = new FragmentActivityProvider(this, 1);
        this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(17, this, ownerProducer));
    }

    public final HomeViewModel getViewModel() {
        return (HomeViewModel) ((Lazy) this.viewModel$delegate).getValue();
    }

    public final AppPrefs getPreferences() {
        return (AppPrefs) this.prefsLazy$delegate.getValue();
    }

    public final AppPrefs prefs() {
        return getPreferences();
    }

    /**
     * Posts every item found on the page to the view model's batch list and opens the sheet that
     * lists them (ActionRunnable 0, which also ends the loading state).
     */
    public static void refreshResults(BrowserFragment fragment) {
        HomeViewModel viewModel = fragment.getViewModel();
        viewModel.postResult(new ArrayList<>(fragment.pendingItems), viewModel.batchesLiveData);
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(fragment, 0));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every child must exist, as in a generated view binding; the error names the first absent.
        View view = inflater.inflate(R.layout.fragment_web_browser, container, false);
        ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(view, R.id.browser_toolbar);
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, R.id.browser_content_layout);
        ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.browser_progress);
        AppCompatImageView backImage = ViewBindings.findChildViewById(view, R.id.browser_back);
        AppCompatImageView forwardImage = ViewBindings.findChildViewById(view, R.id.browser_forward);
        LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(view, R.id.browser_loading_animation);
        LottieAnimationView downloadAnimation = ViewBindings.findChildViewById(view, R.id.browser_download_animation);
        AppCompatImageView closeImage = ViewBindings.findChildViewById(view, R.id.browser_close);
        AppCompatImageView reloadImage = ViewBindings.findChildViewById(view, R.id.browser_reload);
        AppCompatTextView titleText = ViewBindings.findChildViewById(view, R.id.browser_title);
        AppCompatImageView menuImage = ViewBindings.findChildViewById(view, R.id.browser_menu);
        LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(view, R.id.browser_progress_indicator);
        ConstraintLayout errorLayout = ViewBindings.findChildViewById(view, R.id.browser_error_layout);
        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, R.id.browser_swipe_refresh);
        RelativeLayout webContainer = ViewBindings.findChildViewById(view, R.id.browser_web_container);
        ConstraintLayout noInternetLayout = ViewBindings.findChildViewById(view, R.id.browser_no_internet_layout);
        WebView webView = ViewBindings.findChildViewById(view, R.id.browser_web_view);
        AppCompatImageView logoImage = ViewBindings.findChildViewById(view, R.id.browser_logo);
        Object[] children = {toolbarLayout, contentLayout, progressBar, backImage, forwardImage, loadingAnimation,
                downloadAnimation, closeImage, reloadImage, titleText, menuImage, progressIndicator, errorLayout,
                swipeRefresh, webContainer, noInternetLayout, webView, logoImage};
        int[] ids = {R.id.browser_toolbar, R.id.browser_content_layout, R.id.browser_progress, R.id.browser_back,
                R.id.browser_forward, R.id.browser_loading_animation, R.id.browser_download_animation,
                R.id.browser_close, R.id.browser_reload, R.id.browser_title, R.id.browser_menu,
                R.id.browser_progress_indicator, R.id.browser_error_layout, R.id.browser_swipe_refresh,
                R.id.browser_web_container, R.id.browser_no_internet_layout, R.id.browser_web_view, R.id.browser_logo};
        for (int i = 0; i < children.length; i++) {
            if (children[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The layout has no ad banner: that nested binding stays null.
        this.binding = new BrowserBinding((ConstraintLayout) view, toolbarLayout, contentLayout, progressBar, backImage,
                forwardImage, loadingAnimation, downloadAnimation, closeImage, reloadImage, titleText, menuImage,
                progressIndicator, errorLayout, swipeRefresh, webContainer, null, noInternetLayout, webView, logoImage);
        return view;
    }

    /**
     * Attaches the web clients and bridges to the WebView, wires the address bar, the page controls
     * and the tab counter, follows the view model's URL and tab count, and opens the first address.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BrowserBinding current = this.binding;
        FragmentActivity activity = requireActivity();
        WebView webView = current.webView;
        AppUtils.configureWebView(webView);
        webView.setWebViewClient(new GeneralWebViewClient(this, 3));
        webView.setWebChromeClient(new PopupChromeClient(current.progressIndicator, activity, webView));
        // The injected Instagram scripts call "dataGet"; the page-video scripts call the list bridge.
        webView.addJavascriptInterface(new InstagramWebBridge(this, webView), "dataGet");
        webView.addJavascriptInterface(new VideoListJsBridge(this), "VideoListJsBridge");
        webView.setOnScrollChangeListener(new ScrollVisibilityListener(this));
        current.swipeRefresh.setOnRefreshListener(() -> new ActionRunnable(this, 12).run());

        AppCompatEditText input = current.addressBar.urlField;
        input.addTextChangedListener(new UrlTextWatcher(this, input));
        input.setOnEditorActionListener(new SearchEditorActionListener(this, 0));
        // Typing in the focused address bar opens the suggestion popup (ActionLambda 2).
        input.setOnFocusChangeListener((field, hasFocus) -> {
            if (hasFocus) {
                this.popupShowing = true;
            }
        });

        current.actionButton.setOnClickListener(new BrowserClickListener(this, 0));
        current.countText.setOnClickListener(new BrowserClickListener(this, 3));
        current.menuImage.setOnClickListener(new BrowserClickListener(this, 4));
        current.reloadImage.setOnClickListener(button -> new ActionRunnable(this, 12).run());
        current.backImage.setOnClickListener(button -> {
            if (webView.canGoBack()) {
                webView.goBack();
            }
        });
        current.forwardImage.setOnClickListener(button -> {
            if (webView.canGoForward()) {
                webView.goForward();
            }
        });
        // The X gives the home screen its bottom bar back, as History and Bookmarks do when they close.
        current.closeImage.setOnClickListener(button -> {
            getViewModel().setFlag(true);
            closeBrowser(false);
        });

        HomeViewModel viewModel = getViewModel();
        viewModel.suggestionsLiveData.d(getViewLifecycleOwner(), new ObserverFunctionWrapper(7, new TabActionHandler(this, 0)));
        viewModel.urlLiveData.d(getViewLifecycleOwner(), new ObserverFunctionWrapper(7, new TabActionHandler(this, 1)));
        android.content.SharedPreferences sharedPreferences = getPreferences().prefs;
        if (sharedPreferences != null) {
            new TabActionHandler(this, 0).invoke(sharedPreferences.getInt("num_of_tabs", 0));
        }

        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), new ScriptLoaderCoroutine(this, null), 2);

        Bundle arguments = getArguments();
        this.initialUrl = arguments != null ? arguments.getString("title") : null;
        if (this.initialUrl != null && URLUtil.isValidUrl(this.initialUrl)) {
            input.setText(this.initialUrl);
            loadUrlWithHeaders(this.initialUrl);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.paused = false;
    }

    @Override
    public void onPause() {
        this.paused = true;
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        this.loadingTimer.cancel();
        this.loadingTimerActive = false;
        closePopup();
        BrowserBinding current = this.binding;
        if (current != null) {
            current.webView.stopLoading();
            current.webView.destroy();
        }
        this.binding = null;
        super.onDestroyView();
    }

    private WebView webView() {
        BrowserBinding current = this.binding;
        return current != null ? current.webView : null;
    }

    /** Runs task now on the main thread, or posts it there from any other thread. */
    private void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    /** Pauses the page (timers, media, JavaScript) while another view covers the browser. */
    public final void pauseWebView() {
        WebView view = webView();
        if (view != null) {
            view.onPause();
        }
    }

    /** Undoes pauseWebView. */
    public final void resumeWebView() {
        WebView view = webView();
        if (view != null) {
            view.onResume();
        }
    }

    /** A bottom sheet opened over the browser: the page is paused until it is dismissed. */
    public final void onSheetShown() {
        pauseWebView();
    }

    /** The sheet opened over the browser was dismissed: the page runs again. */
    public final void onSheetDismissed() {
        resumeWebView();
    }

    /** Loads url in the browser's WebView with requestHeaders; nothing happens before the view exists. */
    public final void loadUrlWithHeaders(String url) {
        WebView view = webView();
        if (view != null && url != null) {
            view.loadUrl(url, new HashMap<>(requestHeaders));
        }
    }

    /**
     * Closes the browser: refreshing is handed to the swipe-refresh indicator, the page stops
     * loading and this fragment is removed from its manager (the tab list, home screen or a new
     * tab takes its place); opened from the home screen it is on the back stack, whose entry goes
     * with it.
     */
    public final void closeBrowser(boolean refreshing) {
        BrowserBinding current = this.binding;
        if (current != null) {
            current.swipeRefresh.setRefreshing(refreshing);
            current.webView.stopLoading();
        }
        if (isAdded()) {
            FragmentManager manager = getParentFragmentManager();
            // (after the state is saved only the removal below may run, as before)
            for (int i = manager.isStateSaved() ? -1 : manager.getBackStackEntryCount() - 1; i >= 0; i--) {
                if (getTag() != null && getTag().equals(manager.getBackStackEntryAt(i).getName())) {
                    manager.popBackStack(getTag(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    return;
                }
            }
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /**
     * Shows (true) or hides (false) the loading views from the main thread. Showing also starts a
     * 20 s timeout that ends the loading (NetworkStateRunnable action 0).
     */
    public final void setLoadingState(boolean loading) {
        runOnMain(new NetworkStateRunnable(loading, this, 0));
    }

    /** Shows the loading views. */
    public final void setLoadingState() {
        setLoadingState(true);
    }

    public final void setLoading(boolean loading) {
        setLoadingState(loading);
    }

    /** setLoadingState for callers off the main thread: always posted to the main looper. */
    public final void setLoadingAsync(boolean loading) {
        new Handler(Looper.getMainLooper()).post(new NetworkStateRunnable(loading, this, 0));
    }

    /** Ends the loading state after delayMs (ActionRunnable 9). */
    public final void hideLoadingDelayed(long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, 9), delayMs);
    }

    /**
     * Restarts the loading timeout: after 20 s DelayedPostTimerTask mode 0 stops the timer, ends
     * the loading state and warns when offline.
     */
    public final void startLoadingTimer() {
        this.loadingTimer.cancel();
        this.loadingTimer = new Timer();
        this.loadingTimerActive = true;
        this.loadingTimer.schedule(new DelayedPostTimerTask(this, 0), 20000L);
    }

    /**
     * The page's videos are in pendingItems: the loading timer and state end (CancelHandlerJob)
     * and the download button is shown when anything was found. The page they came from becomes
     * lastMediaUrl, which the download button needs (a new page clears it).
     */
    public final void fetchPageInfo() {
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), new CancelHandlerJob(this, null), 2);
        runOnMain(() -> {
            BrowserBinding current = this.binding;
            if (current != null && !this.pendingItems.isEmpty()) {
                String page = this.pendingItems.get(0).browserUrl;
                this.lastMediaUrl = page == null || page.isEmpty() ? String.valueOf(current.webView.getUrl()) : page;
                current.actionButton.setVisibility(View.VISIBLE);
            }
        });
    }

    /** Brings the header back and clears the scroll throttle, as at the top of a page. */
    public final void resetScroll() {
        runOnMain(() -> {
            this.lastFbVideoTime = 0L;
            BrowserBinding current = this.binding;
            if (current != null) {
                current.headerLayout.animate().cancel();
                current.headerLayout.setAlpha(1f);
                current.headerLayout.setVisibility(View.VISIBLE);
            }
            this.overlayVisible = true;
        });
    }

    /** Fades the header out (hide) or in over durationMs; the scroll listener calls it. */
    public final void toggleOverlay(long durationMs, boolean hide) {
        BrowserBinding current = this.binding;
        this.overlayVisible = !hide;
        if (current == null) {
            return;
        }
        View header = current.headerLayout;
        header.animate().cancel();
        if (hide) {
            header.animate().alpha(0f).setDuration(durationMs).withEndAction(() -> header.setVisibility(View.GONE)).start();
        } else {
            header.setVisibility(View.VISIBLE);
            header.animate().alpha(1f).setDuration(durationMs).start();
        }
    }

    /** Throttles page requests and clicks: true once fbVideoIntervalMs passed since the last of either. */
    public final boolean isFbRequestAllowed() {
        long now = SystemClock.elapsedRealtime();
        return now - this.lastFbVideoTime >= this.fbVideoIntervalMs && now - this.lastClickTime >= this.fbVideoIntervalMs;
    }

    /**
     * Opens the address-bar text: a web address is loaded, anything else is searched with the
     * chosen engine (CallbackDispatcher kind 21).
     */
    public final void handleSearchInput(String text) {
        if (text == null || text.trim().isEmpty()) {
            return;
        }
        String query = text.trim();
        BrowserBinding current = this.binding;
        AppUtils.hideKeyboard(current != null ? current.addressBar.urlField : null);
        if (URLUtil.isValidUrl(query)) {
            loadUrlWithHeaders(query);
        } else if (query.startsWith("www.") || (!query.contains(" ") && query.contains("."))) {
            loadUrlWithHeaders("https://" + query);
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                new CallbackDispatcher(21, this, Uri.encode(query)).invoke(activity);
            }
        }
    }

    /** Searches the address-bar text; closeSuggestions also closes the suggestion popup. */
    public final void performSearch(boolean closeSuggestions) {
        BrowserBinding current = this.binding;
        if (current == null) {
            return;
        }
        android.text.Editable text = current.addressBar.urlField.getText();
        handleSearchInput(text != null ? text.toString() : null);
        if (closeSuggestions) {
            this.popupShowing = false;
            closePopup();
        }
    }

    /** Dismisses the suggestion popup and hides the results. */
    public final void closePopup() {
        PopupWindow window = this.popupWindow;
        if (window != null) {
            window.dismiss();
        }
        this.popupWindow = null;
        this.popupDismissed = true;
        View results = resultsView;
        if (results != null) {
            results.setVisibility(View.GONE);
        }
    }

    public final void setSearchActive(boolean active) {
        this.searchActive = active;
    }

    /**
     * Turns one resolved media link into the page's only pending item (UrlInfoCollector with a
     * count of one, which then lists it); a link that is no web address just ends the loading.
     */
    public final void openResolvedLink(String source, String link, String pageUrl) {
        if (link == null || !URLUtil.isValidUrl(link)) {
            hideLoadingDelayed(10L);
            return;
        }
        this.mediaDispatcher.dispatch(EmptyCoroutineContext.INSTANCE, this.pendingItems::clear);
        ArrayList<String> urls = new ArrayList<>();
        urls.add(link);
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), this.mediaDispatcher,
                new UrlInfoCollector(1, null, source, pageUrl, urls, this), 2);
    }

    /**
     * Collects the video and image links a page bridge found: one UrlInfoCollector per video and
     * one AddImageItemsCoroutine for the images, all expecting the combined count. They run one at
     * a time, since all of them append to pendingItems.
     */
    public final void processMediaLists(ArrayList<String> videos, ArrayList<String> images, String pageUrl, String site) {
        this.mediaDispatcher.dispatch(EmptyCoroutineContext.INSTANCE, this.pendingItems::clear);
        int total = videos.size() + images.size();
        if (total == 0) {
            setLoadingState(false);
            return;
        }
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        CoroutineDispatcher serial = this.mediaDispatcher;
        for (String url : videos) {
            ArrayList<String> single = new ArrayList<>();
            single.add(url);
            CoroutineBuilders.launch(scope, serial, new UrlInfoCollector(total, null, site, pageUrl, single, this), 2);
        }
        if (!images.isEmpty()) {
            CoroutineBuilders.launch(scope, serial, new AddImageItemsCoroutine(total, null, site, pageUrl, images, this), 2);
        }
    }

    /** Shows a short toast; callable from a page bridge's thread. */
    public final void showToast(String message) {
        runOnMain(() -> {
            if (getContext() != null) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Shows the no-internet dialog; callable from a page bridge's thread. */
    public final void showNetworkDialog() {
        runOnMain(() -> {
            FragmentActivity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                AppUtils.showNoInternet(activity);
            }
        });
    }
}
