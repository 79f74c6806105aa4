/*
 * Runs the main screen: a tab pager with a bottom bar, a loading overlay, and a hidden WebView
 * that loads a shared link so media URLs can be pulled out of the page. loadWebPage shows the
 * overlay, starts a repeating 20 s timer, reads session cookies and loads the URL. The parse
 * methods turn page HTML or post JSON into lists of video and image URLs, then end in
 * dispatchMediaUrls or onExtractionFailed. Shared state includes the binding, set in onCreateView
 * and null-checked at each use. It also includes the elapsed-time stamps that throttle fetching
 * and failure reports, and the timer with its refreshActive flag. The view model and preferences
 * are created lazily on first use.
 */
package free.video.downloader.statussaver.fragment;

import app.ads.AppUtils;
import app.ads.AppPrefs;
import app.ads.MainPagerAdapter;
import app.ads.ContentFilter;

import app.dispatch2.ActionInvoker;
import app.dispatch2.HomeViewModel;
import app.dispatch2.ObserverFunctionWrapper;

import app.dispatch3.TaskRunnable;

import app.navigation.ActionRunnable;
import app.navigation.ViewModelFactoryLambda;

import kotlin.Pair;
import kotlin.LazyThreadSafetyMode;
import app.core.LazyImpl;
import kotlin.Lazy;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import app.db.query.PreferencesInitializer;

import app.adapter.DispatchRunnable;

import app.cookies.CookieParser;

import app.tasks.TaskExecutor;

import app.binding.MainBinding;

import app.binding.BrowserBinding;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import app.json.JsonMapper;

import kotlin.LazyKt;

import logging.ErrorLogger;

import app.ui.actions.ItemCaptionBinding;
import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.H_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

import androidx.activity.OnBackPressedDispatcher;

import free.video.downloader.statussaver.activity.MainActivity;
import free.video.downloader.statussaver.model.DownloadBucket;
import free.video.downloader.statussaver.model.GeneralVideoInfo;
import free.video.downloader.statussaver.model.InProgressDownloadBucket;
import free.video.downloader.statussaver.model.instaModelGraph.EdgeSidecarToChildren;
import free.video.downloader.statussaver.model.instaModelGraph.EdgeXXXX;
import free.video.downloader.statussaver.model.instaModelGraph.NodeXXXX;
import free.video.downloader.statussaver.model.instaModelGraph.PostModel;
import free.video.downloader.statussaver.model.instaModelGraph.ShortcodeMedia;
import free.video.downloader.statussaver.model.instaPostItemModel.Candidate;
import free.video.downloader.statussaver.model.instaPostItemModel.CarouselMediaItem;
import free.video.downloader.statussaver.model.instaPostItemModel.ImageVersions2;
import free.video.downloader.statussaver.model.instaPostItemModel.Item;
import free.video.downloader.statussaver.model.instaPostItemModel.NewPostModel;
import free.video.downloader.statussaver.model.instaPostItemModel.VideoVersion;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;

import app.gallery.FragmentActivityProvider;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import nl.joery.animatedbottombar.AnimatedBottomBar;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONObject;

import app.ui.actions.PinLockFragment;
import app.ui.actions.MainFragmentObserver;
import app.ui.actions.MainFragmentAction;
import app.ui.actions.MainFragmentTask;
import app.ui.actions.ResolutionSheetLambda;
import app.ui.actions.FacebookFetchCoroutine;
import app.ui.actions.DownloadVideosCoroutine;
import app.ui.actions.DelayedPostTimerTask;
import app.ui.actions.BrowserFragment;
import app.ui.actions.BadgeCountObserver;
import app.ui.actions.DownloadInsertCoroutine;
import app.ui.actions.PageFinishedClient;
import app.ui.actions.FragmentActionRunnable2;
import app.ui.actions.HomeFragment;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;


public final class MainFragment extends Fragment {
    /**
     * True while the loading overlay is meant to be shown. Only setLoadingVisible changes it, and
     * handleHomeBackPress reads it to ignore a back press during a load.
     */
    public boolean loading;
    /**
     * SystemClock.elapsedRealtime() of the last parseInstagramPage call that got past the
     * throttle, in milliseconds.
     */
    public long lastFetchTime;
    /**
     * Null until onCreateView has found every required child view, so each use below checks it
     * first.
     */
    public MainBinding binding;
    /**
     * SystemClock.elapsedRealtime() in milliseconds of the last failure window. onExtractionFailed
     * sets it, and so does the dash-manifest path of parseFacebookPage, so both share one
     * cooldown.
     */
    public long lastFailureTime;
    public boolean pageHandled;
    /**
     * Set by loadWebPage when it schedules the timer. Cleared by onExtractionFailed when it
     * cancels that timer.
     */
    public boolean refreshActive;
    /**
     * Set once loadWebPage has issued a load on the WebView.
     */
    public boolean webLoadStarted;

    public final String logTag = "MainFragment__";

    /**
     * A failure is reported at most once per window. With failures at 5000 ms and 5600 ms, the
     * second is dropped because 600 is not above 1000. One at 6001 ms is reported because 1001 is.
     */
    public final int failureCooldownMs = 1000;

    /**
     * The URL isNewLinkValid compares a new link against, so the same link is not accepted twice
     * in a row.
     */
    public String lastRequestUrl = "";
    /**
     * Both start empty. loadWebPage overwrites them only when sessionid, csrftoken and ds_user_id
     * cookies are all present. Otherwise the earlier values stay.
     */
    public String userId = "";
    public String sessionId = "";

    /**
     * Minimum gap between parseInstagramPage runs. The test is strictly less-than, so a call
     * exactly 1000 ms after the last one still runs.
     */
    public final int fetchIntervalMs = 1000;

    public final ArrayList pendingDownloads = new ArrayList();

    /**
     * Holds the repeating refresh task. loadWebPage replaces it rather than reusing it, because a
     * java.util.Timer cannot schedule again once cancelled.
     */
    public Timer refreshTimer = new Timer();

    /**
     * Created in the constructor but only evaluated by getPreferences, so the preferences object
     * is built on first read.
     */
    public final LazyImpl preferencesLazy;
    /**
     * LazyThreadSafetyMode.NONE does no locking. The first getViewModel call must come from one
     * thread, as the fragment callbacks here do.
     */
    public final Object viewModelLazy;

    /**
     * Only wraps the two factories around this fragment. Neither the preferences nor the view
     * model exists until getPreferences or getViewModel first reads them.
     */
    public MainFragment() {
        PreferencesInitializer prefsInit = new PreferencesInitializer(this, 18);
        preferencesLazy = new LazyImpl(prefsInit);

        FragmentActivityProvider activityProvider = new FragmentActivityProvider(this, 12);
        viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(23, this, activityProvider));
    }

    /**
     * True only when the link differs from lastRequestUrl, AppUtils reports no open fragments, and
     * the link text is non-empty. String.valueOf turns a null link into the text "null". That text
     * has length 4 and differs from an empty lastRequestUrl, so a null link passes both checks.
     */
    public static boolean isNewLinkValid(String newLink, String lastRequestUrl, FragmentActivity activity) {
        return !Objects.equals(lastRequestUrl, String.valueOf(newLink)) && AppUtils.hasNoOpenFragments(activity) && String.valueOf(newLink).length() > 0;
    }

    /**
     * Builds two records with the same timestamp and launches each through the view model: a
     * DownloadBucket with action code 2 and an InProgressDownloadBucket with code 3. Name, type,
     * link, size and browser URL must be non-null, or requireNonNull throws before anything is
     * launched. Domain name and thumbnail may be null.
     */
    public final void queueDownload(GeneralVideoInfo generalVideoInfo) {
        long timeStamp = System.currentTimeMillis();
        String videoName = generalVideoInfo.videoName;
        String videoType = generalVideoInfo.videoType;
        String videoLink = generalVideoInfo.videoLink;
        Integer videoSize = generalVideoInfo.videoSize;
        String browserUrl = generalVideoInfo.browserUrl;
        Objects.requireNonNull(videoName);
        Objects.requireNonNull(videoType);
        Objects.requireNonNull(videoLink);
        Objects.requireNonNull(videoSize);
        // Unboxes the size to int before it is widened to long for both records.
        int sizeValue = videoSize;
        Objects.requireNonNull(browserUrl);
        String domainName = generalVideoInfo.domainName;
        String thumb = generalVideoInfo.thumb;
        HomeViewModel viewModel = getViewModel();
        long size = sizeValue;
        Integer zero = 0;
        Boolean no = Boolean.FALSE;
        // Counters start at the shared boxed zero, flags at false and the Boolean fields at FALSE.
        // The record carries the same timeStamp as the in-progress record built below.
        DownloadBucket bucket = new DownloadBucket(0, videoLink, videoName, videoType, true, domainName, zero, size, zero,
                false, timeStamp, browserUrl, no, zero);
        TaskExecutor.launch(viewModel, new ActionInvoker(viewModel, bucket, 2));
        // The in-progress count is not raised for names containing "temp". The match is
        // case-sensitive, so "temp_clip" is skipped but "Temp_clip" is counted.
        if (!StringsKt.contains(videoName, "temp", false)) {
            getViewModel().incrementInProgress();
        }
        HomeViewModel viewModel2 = getViewModel();
        // The in-progress record starts with the status text "Queued" and leaves its optional
        // fields null.
        InProgressDownloadBucket session = new InProgressDownloadBucket(0, videoLink, videoName, videoType,
                Boolean.TRUE, zero, size, zero, null, "Queued", no, domainName, no, timeStamp, browserUrl,
                thumb, null, null, null, no, null);
        TaskExecutor.launch(viewModel2, new ActionInvoker(viewModel2, session, 3));
    }

    /**
     * Captures the video fields and a timestamp, then launches DownloadInsertCoroutine on the main
     * dispatcher in this fragment's lifecycle scope. The coroutine is cancelled with that
     * lifecycle. isVideo and index go to the coroutine as they are.
     */
    public final void downloadVideoAsync(final GeneralVideoInfo videoInfo, final boolean isVideo, final int index) {
        final long timeStamp = System.currentTimeMillis();
        final String videoName = videoInfo.videoName;
        final String videoDescription = videoInfo.videoType;
        final String videoLink = videoInfo.videoLink;
        // videoSize is unboxed here, so a null size throws before the coroutine is launched.
        final long videoSize = videoInfo.videoSize.intValue();
        final String videoUrl = videoInfo.browserUrl;
        CoroutineDispatcher backgroundDispatcher = Dispatchers.getDefault();
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), new DownloadInsertCoroutine(this, videoLink, videoName, videoDescription, videoInfo, videoSize, timeStamp, videoUrl, isVideo, index, null), 2);
    }

    /**
     * Showing makes the overlay visible and plays the Lottie animation. Hiding removes the
     * overlay, cancels the animation and also hides the WebView. Showing never makes the WebView
     * visible. The loading flag changes even when the binding is null.
     */
    public final void setLoadingVisible(boolean visible) {
        if (visible) {
            loading = true;
            final MainBinding mainBinding = this.binding;
            if (mainBinding != null) {
                ((ConstraintLayout) mainBinding.overlay).setVisibility(View.VISIBLE);
            }

            final MainBinding mainBinding2 = this.binding;
            if (mainBinding2 != null) {
                ((LottieAnimationView) mainBinding2.loadingView).playAnimation();
            }
        } else {
            loading = false;
            final MainBinding mainBinding3 = this.binding;
            if (mainBinding3 != null) {
                ((ConstraintLayout) mainBinding3.overlay).setVisibility(View.GONE);
            }

            final MainBinding mainBinding4 = this.binding;
            if (mainBinding4 != null) {
                ((LottieAnimationView) mainBinding4.loadingView).cancelAnimation();
            }

            final MainBinding mainBinding5 = this.binding;
            if (mainBinding5 != null) {
                ((WebView) mainBinding5.webView).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Starts one extraction attempt. An invalid URL only shows a toast and changes no state. A
     * valid URL shows the overlay, restarts the refresh timer and captures session cookies. It
     * then turns cookie storage off, configures the WebView, loads the URL with extra headers and
     * attaches a page-finished client.
     */
    public final void loadWebPage(final String url) {
        if (URLUtil.isValidUrl(url)) {
            this.setLoadingVisible(true);
            this.refreshActive = true;
            // Cancels the previous load's timer before starting a new one, so only one periodic
            // task exists. The first run comes 20 s after the load and then every 20 s, until
            // onExtractionFailed, the next loadWebPage or onDestroy cancels it.
            this.refreshTimer.cancel();
            this.refreshTimer = new Timer();
            this.refreshTimer.schedule(new DelayedPostTimerTask(this, 1), 20000L, 20000L);
            // The cookies are read for the target URL before cookie acceptance is switched off
            // below. All three must be found before sessionId and userId are replaced.
            String sessionId = CookieParser.getCookie(url, "sessionid");
            String csrfToken = CookieParser.getCookie(url, "csrftoken");
            String userId = CookieParser.getCookie(url, "ds_user_id");
            if (sessionId != null && csrfToken != null && userId != null) {
                this.sessionId = sessionId;
                this.userId = userId;
            }

            CookieManager cookieManager = CookieManager.getInstance();
            // From here on the CookieManager stores no new cookies, and third-party cookies are
            // refused for this WebView. When the binding is null, null is passed as the WebView.
            cookieManager.setAcceptCookie(false);
            final MainBinding cookieBinding = this.binding;
            cookieManager.setAcceptThirdPartyCookies(cookieBinding != null ? (WebView) cookieBinding.webView : null, false);

            final MainBinding mainBinding = this.binding;
            // AppUtils.configureWebView is given null when the view is not bound.
            AppUtils.configureWebView(mainBinding != null ? (WebView) mainBinding.webView : null);

            final MainBinding mainBinding2 = this.binding;
            if (mainBinding2 != null) {
                final WebSettings webSettings = ((WebView) mainBinding2.webView).getSettings();
                if (webSettings != null) {
                    // Passing null restores the WebView's default user agent, clearing anything
                    // set earlier.
                    webSettings.setUserAgentString(null);
                }
            }

            final MainBinding mainBinding3 = this.binding;
            // The headers are added to this one request: the Referer is the URL itself and
            // x-requested-with is sent empty.
            if (mainBinding3 != null) {
                ((WebView) mainBinding3.webView)
                        .loadUrl(
                                url,
                                MapsKt.mapOf(
                                        new Pair("Accept", "*/*"),
                                        new Pair("Accept-Encoding", "identity, gzip, deflate, br"),
                                        new Pair("Accept-Language", "en-GB,en-US;q=0.8,en;q=0.6;q=0.5"),
                                        new Pair("x-requested-with", ""),
                                        new Pair("Referer", url),
                                        new Pair("Content-type", "application/x-www-form-urlencoded; application/json; charset=utf-8")
                                )
                        );
            }

            this.webLoadStarted = true;
            // Instagram pages get more time to render before extraction starts
            final boolean isInstagramUrl = StringsKt.contains(url, "instagram.com", true);
            // The match ignores case, so "INSTAGRAM.COM/p/x" waits 5000 ms while any other host
            // waits 10 ms. The delay and the URL go to PageFinishedClient.
            final long delayMs = isInstagramUrl ? 5000L : 10L;

            final MainBinding mainBinding4 = this.binding;
            if (mainBinding4 != null) {
                ((WebView) mainBinding4.webView).setWebViewClient(new PageFinishedClient(this, delayMs, url));
            }

        } else {
            // Nothing else is touched on this path: the overlay, timer and cookies stay as they
            // were.
            final FragmentActivity activity = this.requireActivity();
            String message = this.getString(2132017492);
            Toast.makeText(activity, message, 0).show();
        }
    }

    /**
     * Does nothing while the fragment is detached. Otherwise it looks up the BrowserFragment
     * tagged "loadWebView" and checks whether the pager shows page 0. It then sets the bottom
     * bar's indicator to a height computed from the display metrics.
     */
    public final void updateIndicatorHeight() {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            Fragment webFragment = activity.getSupportFragmentManager().findFragmentByTag("loadWebView");
            BrowserFragment browserFragment = webFragment instanceof BrowserFragment ? (BrowserFragment) webFragment : null;
            MainBinding mainBinding = binding;
            boolean isHomeTab = mainBinding != null && ((ViewPager2) mainBinding.pager).getCurrentItem() == 0;
            // applyDimension returns a float scaled by the display metrics, and the int cast
            // truncates it instead of rounding.
            int indicatorHeight = (int) (browserFragment != null && isHomeTab
                    ? TypedValue.applyDimension(1, 3, activity.getResources().getDisplayMetrics())
                    : TypedValue.applyDimension(1, 3, activity.getResources().getDisplayMetrics()));

            MainBinding mainBinding2 = binding;
            if (mainBinding2 != null) {
                ((AnimatedBottomBar) mainBinding2.bottomBar).setIndicatorHeight(indicatorHeight);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The back callback is registered with this fragment as its lifecycle owner. It is
        // therefore only active while the fragment is started and is removed when the fragment is
        // destroyed.
        super.onCreate(savedInstanceState);
        final FragmentActivity activity = this.getActivity();
        if (activity != null) {
            final OnBackPressedDispatcher activityBackDispatcher = activity.getOnBackPressedDispatcher();
            if (activityBackDispatcher != null) {
                activityBackDispatcher.addCallback(this, new ActionRunnable(25, this, false));
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the layout by hand. Each required child is looked up in turn, and missingId always
        // holds the id being looked up. If any lookup returns null, the exception names that
        // view's resource. For example, a missing frame reports the frame's id.
        View rootView = this.getLayoutInflater().inflate(2131558551, container, false);
        int missingId = 2131361955;
        AnimatedBottomBar bottomBar = (AnimatedBottomBar) ViewBindings.findChildViewById(rootView, 2131361955);
        if (bottomBar != null) {
            missingId = 2131362065;
            ConstraintLayout overlay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362065);
            if (overlay != null) {
                missingId = 2131362295;
                FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362295);
                if (frame != null) {
                    missingId = 2131362611;
                    LottieAnimationView loadingView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, 2131362611);
                    if (loadingView != null) {
                        // The inflated root itself must be a ConstraintLayout, or this cast
                        // throws.
                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                        missingId = 2131363386;
                        ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, 2131363386);
                        if (pager != null) {
                            missingId = 2131363388;
                            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, 2131363388);
                            if (webView != null) {
                                // Binding is set only after all six children were found, so later
                                // null checks on it mean the view is not created.
                                this.binding = new MainBinding(rootLayout, bottomBar, overlay, frame, loadingView, pager, webView, 5);
                                final Activity activity = this.getActivity();
                                if (activity != null) {
                                    final Window window = activity.getWindow();
                                    if (window != null) {
                                        window.clearFlags(1024);
                                    }
                                }

                                // The binding was just assigned, so the root layout is what gets
                                // returned here.
                                final MainBinding mainBinding = this.binding;
                                return mainBinding != null ? (ConstraintLayout) mainBinding.rootLayout : null;
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one lookup failed. The resource name of missingId is put into the
        // exception message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The task is posted to the view, so it runs after the current frame instead of inside
     * onResume. Nothing is posted when either ContentFilter flag is on or there is no view.
     */
    @Override
    public void onResume() {
        if (!ContentFilter.popupBlockEnabled && !ContentFilter.downloadBlockEnabled) {
            final View view = this.getView();
            if (view != null) {
                view.post(new MainFragmentTask(this, 0));
            }
        }

        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Stops the repeating refresh task so it cannot fire after the fragment is gone. A second
        // cancel on an already cancelled Timer has no effect.
        refreshTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter uses the child fragment manager and this fragment's lifecycle, so the pages
        // live inside this fragment.
        final MainPagerAdapter pagerAdapter = new MainPagerAdapter(this.getChildFragmentManager(), this.getLifecycle(), 0);
        final MainBinding mainBinding = this.binding;
        if (mainBinding != null) {
            ((ViewPager2) mainBinding.pager).setAdapter(pagerAdapter);
        }

        // An offscreen limit of 3 keeps up to three pages on each side of the current one alive.
        final MainBinding mainBinding2 = this.binding;
        if (mainBinding2 != null) {
            ((ViewPager2) mainBinding2.pager).setOffscreenPageLimit(3);
        }

        // Swiping is turned off, so the pager only changes pages when code sets the current item.
        MainBinding mainBinding3 = this.binding;
        if (mainBinding3 != null) {
            ((ViewPager2) mainBinding3.pager).setUserInputEnabled(false);
        }

        mainBinding3 = this.binding;
        if (mainBinding3 != null) {
            ((AnimatedBottomBar) mainBinding3.bottomBar).setVisibility(View.VISIBLE);
        }

        // Drop the third tab when the bar holds more than three tabs
        mainBinding3 = this.binding;
        if ((mainBinding3 != null ? (AnimatedBottomBar) mainBinding3.bottomBar : null) != null) {
            ArrayList<AnimatedBottomBar.Tab> tabs;
            int tabCount;
            if (mainBinding3 != null && (tabs = ((AnimatedBottomBar) mainBinding3.bottomBar).getTabs()) != null) {
                tabCount = tabs.size();
            } else {
                tabCount = 0;
            }
            // With four tabs, the one at index 2 is removed and three remain. With exactly three,
            // nothing is removed.
            if (tabCount > 3) {
                mainBinding3 = this.binding;
                ArrayList<AnimatedBottomBar.Tab> currentTabs;
                AnimatedBottomBar.Tab hiddenTab;
                if (mainBinding3 != null && (currentTabs = ((AnimatedBottomBar) mainBinding3.bottomBar).getTabs()) != null) {
                    hiddenTab = currentTabs.get(2);
                } else {
                    hiddenTab = null;
                }
                if (hiddenTab != null) {
                    mainBinding3 = this.binding;
                    if (mainBinding3 != null) {
                        ((AnimatedBottomBar) mainBinding3.bottomBar).removeTab(hiddenTab);

                    }
                }
            }
        }

        view.post(new DispatchRunnable(27, this, view));
        // The stored in-progress count drives the badge on tab index 1 only when the repository is
        // not enabled. For example, a count of 4 with the repository off shows "4". In every other
        // case the stored count is reset to 0 and no badge is set.
        SharedPreferences prefs = getPreferences().prefs;
        int inProgressList;
        if (prefs != null) {
            inProgressList = prefs.getInt("inProgressList", 0);
        } else {
            inProgressList = 0;
        }
        if (inProgressList > 0 && !getViewModel().repository.enabled) {
            mainBinding3 = this.binding;
            if (mainBinding3 != null) {
                ((AnimatedBottomBar) mainBinding3.bottomBar).setBadgeAtTabIndex(1, new AnimatedBottomBar.Badge(String.valueOf(inProgressList), null, null, null));
            }
        } else {
            // setInt takes the value first and the key second.
            getPreferences().setInt(0, "inProgressList");
        }

        mainBinding3 = this.binding;
        if (mainBinding3 != null) {
            ((AnimatedBottomBar) mainBinding3.bottomBar).setOnTabSelectListener(new ItemCaptionBinding(19, this, view));
        }
        // Each of the sixteen view-model streams that follow gets a fresh observer or action built
        // around this fragment, with the view lifecycle owner passed alongside. Twelve use
        // MainFragmentObserver with codes 0 to 11, each once, and four use MainFragmentAction.
        // Every one of them is wrapped in ObserverFunctionWrapper with code 9.
        getViewModel().countLiveData.d(getViewLifecycleOwner(), new BadgeCountObserver(this));
        H_2 liveData = getViewModel().cancelLiveData;
        LifecycleOwner owner = getViewLifecycleOwner();
        MainFragmentObserver observer = new MainFragmentObserver(this, 10);
        liveData.d(owner, new ObserverFunctionWrapper(9, observer));
        liveData = getViewModel().saveLiveData;
        owner = getViewLifecycleOwner();
        observer = new MainFragmentObserver(this, 11);
        liveData.d(owner, new ObserverFunctionWrapper(9, observer));
        liveData = getViewModel().deleteLiveData;
        owner = getViewLifecycleOwner();
        observer = new MainFragmentObserver(this, 0);
        liveData.d(owner, new ObserverFunctionWrapper(9, observer));
        liveData = getViewModel().openLiveData;
        owner = getViewLifecycleOwner();
        observer = new MainFragmentObserver(this, 1);
        liveData.d(owner, new ObserverFunctionWrapper(9, observer));
        liveData = getViewModel().footerLiveData;
        owner = getViewLifecycleOwner();
        observer = new MainFragmentObserver(this, 2);
        liveData.d(owner, new ObserverFunctionWrapper(9, observer));
        liveData = getViewModel().selectionLiveData;
        owner = getViewLifecycleOwner();
        observer = new MainFragmentObserver(this, 3);
        liveData.d(owner, new ObserverFunctionWrapper(9, observer));
        liveData = getViewModel().tabUrlLiveData;
        owner = getViewLifecycleOwner();
        observer = new MainFragmentObserver(this, 4);
        liveData.d(owner, new ObserverFunctionWrapper(9, observer));
        liveData = getViewModel().flagLiveData;
        owner = getViewLifecycleOwner();
        observer = new MainFragmentObserver(this, 5);
        liveData.d(owner, new ObserverFunctionWrapper(9, observer));
        liveData = getViewModel().favoriteLiveData;
        owner = getViewLifecycleOwner();
        // MainFragmentAction is built here with the fragment first and the view second. The
        // confirm and clear actions below pass them the other way round.
        MainFragmentAction action = new MainFragmentAction(this, view, 0);
        liveData.d(owner, new ObserverFunctionWrapper(9, action));
        liveData = getViewModel().stopLiveData;
        owner = getViewLifecycleOwner();
        observer = new MainFragmentObserver(this, 6);
        liveData.d(owner, new ObserverFunctionWrapper(9, observer));
        liveData = getViewModel().messageLiveData;
        owner = getViewLifecycleOwner();
        observer = new MainFragmentObserver(this, 7);
        liveData.d(owner, new ObserverFunctionWrapper(9, observer));
        liveData = getViewModel().toastLiveData;
        owner = getViewLifecycleOwner();
        observer = new MainFragmentObserver(this, 8);
        liveData.d(owner, new ObserverFunctionWrapper(9, observer));
        liveData = getViewModel().tabNameLiveData;
        owner = getViewLifecycleOwner();
        observer = new MainFragmentObserver(this, 9);
        liveData.d(owner, new ObserverFunctionWrapper(9, observer));
        liveData = getViewModel().confirmLiveData;
        owner = getViewLifecycleOwner();
        action = new MainFragmentAction(view, this, 2);
        liveData.d(owner, new ObserverFunctionWrapper(9, action));
        liveData = getViewModel().clearLiveData;
        owner = getViewLifecycleOwner();
        action = new MainFragmentAction(view, this, 3);
        liveData.d(owner, new ObserverFunctionWrapper(9, action));
        liveData = getViewModel().resetLiveData;
        owner = getViewLifecycleOwner();
        action = new MainFragmentAction(this, view, 4);
        liveData.d(owner, new ObserverFunctionWrapper(9, action));
    }

    /**
     * Reads the post JSON from a data-extra attribute, or from a data-store attribute when the
     * div is absent. A dash_manifest in it goes to the
     * resolution sheet. Otherwise a data-video-url on the div is fetched in a coroutine. When
     * neither is found, nothing is reported.
     */
    public final void parseFacebookPage(String pageSource) {
        String logTag = this.logTag;

        try {
            final Document doc = Jsoup.parse(pageSource);
            final Element extraDiv = doc
                    .select("div[data-extra]")
                    .first();

            final Element extraAttr = doc
                    .select("[data-store]")
                    .first();

            // The data-extra div wins over data-store when both exist. Malformed JSON throws here,
            // and the outer catch logs it.
            final JSONObject jsonData = extraDiv != null
                    ? new JSONObject(extraDiv.attr("data-extra"))
                    : extraAttr != null
                    ? new JSONObject(extraAttr.attr("data-store"))
                    : null;

            if (jsonData != null && jsonData.has("dash_manifest")) {
                final String manifest = jsonData.getString("dash_manifest");
                // Jsoup's Elements.attr returns the first match's value, or an empty string when
                // no div has data-video-id. In that case the watch URL ends in "v=".
                final String videoId = doc
                        .select("div[data-video-id]")
                        .attr("data-video-id");

                final String canonicalUrl = "https://m.facebook.com/watch/?v=".concat(videoId);
                final long currentTime = SystemClock.elapsedRealtime();

                // This path also moves the failure stamp. For example, after a stamp at 10000 ms,
                // an onExtractionFailed at 10500 ms is not reported because 500 is not above 1000.
                if (currentTime - lastFailureTime > failureCooldownMs) {
                    lastFailureTime = currentTime;
                }

                // A manifest that cannot be parsed is only logged here and never reaches the outer
                // catch.
                try {
                    AppUtils.parseDashManifest(manifest, new ResolutionSheetLambda(this, canonicalUrl));
                } catch (Exception e) {
                    Log.d(logTag, "getFacebookDirectData: " + e.getMessage());
                }

            } else if (extraDiv != null && extraDiv.hasAttr("data-video-url")) {
                // Only this branch needs the data-extra div itself: a page that has only
                // data-store and no dash_manifest ends here with nothing done.
                CoroutineDispatcher backgroundDispatcher = Dispatchers.getDefault();
                CoroutineBuilders.launch(
                        LifecycleOwnerKt.getLifecycleScope(this),
                        Dispatchers.getMain(),
                        new FacebookFetchCoroutine(this, doc, extraDiv, null),
                        2
                );
            }

        } catch (Exception ex) {
            ErrorLogger.logError(ex, new StringBuilder("getFacebookDirectData: "), logTag);
        }
    }

    /**
     * The first call runs the factory and later calls return the same instance. The cast to
     * HomeViewModel is unchecked.
     */
    public final HomeViewModel getViewModel() {
        return (HomeViewModel) ((Lazy) viewModelLazy).getValue();
    }

    /**
     * Reads the lazily built preferences object, creating it on the first call.
     */
    public final AppPrefs getPreferences() {
        Object value = preferencesLazy.getValue();
        return (AppPrefs) value;
    }

    /**
     * Showing the dialog is posted to the fragment's view, so nothing happens when there is no
     * view. Any exception while posting is only logged.
     */
    public final void showCopiedLinkDialog(final String copiedUrl) {
        try {
            final View view = this.getView();
            if (view != null) {
                view.post(new DispatchRunnable(28, this, copiedUrl));
            }
        } catch (Exception ex) {
            String message = "handleCopiedLinkDialog " + ex.getMessage();
            Log.d(this.logTag, message);
        }
    }

    /**
     * A PinLockFragment tagged "loadPrivate" gets an action posted first, and handling then goes
     * on. With an empty back stack, three checks run in order: a false HomeFragment.isFlagM sets
     * errorLiveData to true. Otherwise isEditingQuery sets videoLiveData to true. Otherwise, when
     * not loading, MainFragmentTask 4 is posted. With a non-empty stack, only a BrowserFragment is
     * handled.
     */
    public final void handleHomeBackPress() {
        try {
            FragmentActivity activity = getActivity();
            FragmentManager fragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
            Fragment fragment = fragmentManager != null ? fragmentManager.findFragmentByTag("loadPrivate") : null;
            PinLockFragment pinLockFragment = fragment instanceof PinLockFragment
                    ? (PinLockFragment) fragment
                    : null;

            if (pinLockFragment != null) {
                View pinView = pinLockFragment.getView();
                if (pinView != null) {
                    pinView.post(new FragmentActionRunnable2(pinLockFragment, 1));
                }
            }

            activity = getActivity();
            FragmentManager activityManager = activity != null ? activity.getSupportFragmentManager() : null;

            // During a load with both flags passing, no branch acts, so the back press does
            // nothing.
            if (activityManager != null && activityManager.getBackStackEntryCount() == 0) {
                if (!HomeFragment.isFlagM) {
                    getViewModel().errorLiveData.g(Boolean.TRUE);
                    return;
                }

                if (HomeFragment.isEditingQuery) {
                    getViewModel().videoLiveData.g(Boolean.TRUE);
                    return;
                }

                if (!loading) {
                    View view = getView();
                    if (view != null) {
                        view.post(new MainFragmentTask(this, 4));
                        return;
                    }
                }
            } else {
                activity = getActivity();
                fragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
                fragment = fragmentManager != null ? fragmentManager.findFragmentByTag("loadWebView") : null;
                BrowserFragment browserFragment = fragment instanceof BrowserFragment
                        ? (BrowserFragment) fragment
                        : null;

                // If the stack is non-empty but no BrowserFragment is tagged "loadWebView", the
                // press has no effect.
                if (browserFragment != null) {
                    BrowserBinding browserBinding = browserFragment.binding;
                    boolean canGoBack = browserBinding != null && browserBinding.webView.canGoBack();
                    if (canGoBack) {
                        browserBinding = browserFragment.binding;
                        if (browserBinding != null) {
                            browserBinding.webView.goBack();
                        }
                    }

                    if (!canGoBack) {
                        activity = getActivity();
                        MainActivity mainActivity = activity instanceof MainActivity
                                ? (MainActivity) activity
                                : null;

                        if (mainActivity != null) {
                            FragmentManager supportManager = mainActivity.getSupportFragmentManager();
                            // The count is read once and one pop is queued per entry. With three
                            // entries, three pops are queued, which empties the stack once they
                            // run. popBackStack is asynchronous, so the count would not shrink
                            // inside the loop anyway.
                            int count = supportManager.getBackStackEntryCount();
                            for (int i = 0; i < count; i++) {
                                supportManager.popBackStack();
                            }
                        }
                    }
                }
            }

        } catch (Exception ex) {
            String message = "handleHomeFragmentBackPress: " + ex.getMessage();
            Log.d(this.logTag, message);
        }
    }

    /**
     * Calls within 1000 ms of the last accepted one return silently, with no failure report. With
     * lastFetchTime 20000, a call at 20400 is dropped, while one at 21000 runs. Only the first
     * video and the first image inside the matched article are taken. Any exception is reported
     * through onExtractionFailed.
     */
    public final void parseInstagramPage(String pageSource, String copiedUrl) {
        try {
            if (SystemClock.elapsedRealtime() - lastFetchTime < fetchIntervalMs)
                return;

            lastFetchTime = SystemClock.elapsedRealtime();

            ArrayList videoLinks = new ArrayList();
            ArrayList imageLinks = new ArrayList();

            // Jsoup.parse returns a Document, which is an Element, so the selects below search the
            // whole page.
            Element doc = Jsoup.parse(pageSource);

            Element article = doc.select("article._aa6a._aatb._aatd._aatf").first();
            if (article == null) {
                onExtractionFailed(copiedUrl);
                return;
            }

            // When this div is present inside the article, the page is treated as a failure even
            // if media is also there.
            AbstractCollection retryBtn = article.select("div._aamj._acvz._acnc._acng");

            if (!retryBtn.isEmpty()) {
                onExtractionFailed(copiedUrl);
                return;
            }

            Element video = article.select("video").first();

            final String videoUrl =
                    video != null ? video.attr("src") : null;

            // The src attribute can still hold "&amp;" escapes. They are turned back into "&" so
            // the query string stays valid.
            if (videoUrl != null && URLUtil.isValidUrl(videoUrl)) {
                videoLinks.add(StringsKt.replace(
                        videoUrl,
                        "&amp;",
                        "&",
                        false
                ));
            }

            // The image is taken from an img with a fixed class inside a div with a fixed class.
            // Images elsewhere in the article are ignored.
            Element image = article.select("div._aagv > img.x5yr21d").first();
            final String imageUrl = image != null ? image.attr("src") : null;

            if (imageUrl != null && URLUtil.isValidUrl(imageUrl)) {
                imageLinks.add(StringsKt.replace(
                        imageUrl,
                        "&amp;",
                        "&",
                        false
                ));
            }
            // A video wins over an image. When both are found, the image list is cleared and only
            // the video URL is dispatched.
            if (!videoLinks.isEmpty()) {
                imageLinks.clear();
                dispatchMediaUrls(videoLinks, imageLinks, copiedUrl);
            } else if (!imageLinks.isEmpty()) {
                videoLinks.clear();
                dispatchMediaUrls(videoLinks, imageLinks, copiedUrl);
            } else {
                onExtractionFailed(copiedUrl);
            }

        } catch (Exception ex) {
            onExtractionFailed(copiedUrl);
        }
    }

    /**
     * Callers pass the video list as urls and the image list as urls2. The lists are handed over
     * by reference and the post runs later, so additions made after this call are still seen by
     * TaskRunnable. With no view the URLs are dropped and no failure is reported.
     */
    public final void dispatchMediaUrls(final ArrayList urls, final ArrayList urls2, final String copiedUrl) {
        try {
            View view = getView();
            if (view != null) {
                view.post(new TaskRunnable(urls, urls2, this, copiedUrl, 9));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Chooses between two JSON shapes with a plain substring test on the raw text. Text containing
     * the graphql shortcode_media prefix is read as a PostModel and split by its __typename. Any
     * other text is read as a NewPostModel item list. Parse errors and null parts of the model
     * throw and are reported through onExtractionFailed.
     */
    public final void parseInstaJson(String jsonData, String copiedUrl) {
        try {
            ArrayList videoLinks = new ArrayList();
            ArrayList imageLinks = new ArrayList();

            if (StringsKt.contains(
                    jsonData,
                    "{\"graphql\":{\"shortcode_media\":",
                    false
            )) {

                PostModel postModel = (PostModel) new JsonMapper()
                        .fromJson(PostModel.class, jsonData);

                ShortcodeMedia shortcodeMedia = postModel.getGraphql().getShortcode_media();
                String type = shortcodeMedia != null
                        ? shortcodeMedia.get__typename()
                        : null;

                // A null typename and any name other than the three cases are both reported as
                // failures.
                if (type != null) switch (type) {
                    case "GraphSidecar": {
                        ShortcodeMedia sidecarMedia = postModel.getGraphql().getShortcode_media();
                        EdgeSidecarToChildren children;
                        List edges;
                        if (sidecarMedia == null
                                || (children = sidecarMedia.getEdge_sidecar_to_children()) == null
                                || (edges = children.getEdges()) == null) {
                            // A missing child list is treated as empty, which then leads to the
                            // failure report below.
                            edges = CollectionsKt.emptyList();
                        }

                        for (EdgeXXXX edge : (List<EdgeXXXX>) edges) {
                            NodeXXXX node = edge.getNode();
                            // A null node goes to the image branch and adds an empty string, so
                            // the lists are never empty after a sidecar with at least one edge.
                            // For example, two video edges and one image edge dispatch two video
                            // URLs and one image URL together.
                            if (node != null && node.is_video()) {

                                NodeXXXX videoNode = edge.getNode();
                                final String videoUrl =
                                        videoNode != null
                                                ? videoNode.getVideo_url()
                                                : null;

                                videoLinks.add(videoUrl != null
                                        ? StringsKt.replace(videoUrl, "&amp;", "&", false)
                                        : "");

                            } else {

                                NodeXXXX imageNode = edge.getNode();
                                final String imageUrl =
                                        imageNode != null
                                                ? imageNode.getDisplay_url()
                                                : null;

                                imageLinks.add(imageUrl != null
                                        ? StringsKt.replace(imageUrl, "&amp;", "&", false)
                                        : "");
                            }
                        }

                        if (imageLinks.isEmpty() && videoLinks.isEmpty()) {
                            onExtractionFailed(copiedUrl);
                            return;
                        }

                        dispatchMediaUrls(videoLinks, imageLinks, copiedUrl);
                        break;
                    }
                    case "GraphVideo": {
                        ShortcodeMedia videoMedia = postModel.getGraphql().getShortcode_media();
                        final String videoUrl =
                                videoMedia != null
                                        ? videoMedia.getVideo_url()
                                        : null;

                        // A missing video URL adds an empty string, so a one-entry list is still
                        // dispatched instead of a failure being reported. The image case below
                        // behaves the same way.
                        videoLinks.add(videoUrl != null
                                ? StringsKt.replace(videoUrl, "&amp;", "&", false)
                                : "");

                        dispatchMediaUrls(videoLinks, imageLinks, copiedUrl);
                        break;
                    }
                    case "GraphImage": {
                        ShortcodeMedia imageMedia = postModel.getGraphql().getShortcode_media();
                        final String imageUrl =
                                imageMedia != null
                                        ? imageMedia.getDisplay_url()
                                        : null;

                        imageLinks.add(imageUrl != null
                                ? StringsKt.replace(imageUrl, "&amp;", "&", false)
                                : "");

                        dispatchMediaUrls(videoLinks, imageLinks, copiedUrl);
                        break;
                    }
                    default:
                        onExtractionFailed(copiedUrl);
                } else onExtractionFailed(copiedUrl);

            } else {

                final NewPostModel newPostModel = (NewPostModel) new JsonMapper()
                        .fromJson(NewPostModel.class, jsonData);

                List<Item> items = newPostModel.getItems();
                if (items == null || items.isEmpty()) {
                    onExtractionFailed(copiedUrl);
                    return;
                }

                // The lists are shared across items and never reset. Each dispatch is posted, so
                // it runs after the loop with every item's URLs, and clears pendingDownloads and
                // counts them before it adds.
                for (Item item : items) {

                    // A carousel item is handled in full here and never falls through to the
                    // single-media code. Its dispatch or failure report happens per item.
                    if (item.getCarousel_media_count() > 0) {
                        Iterable carouselMedia = item.getCarousel_media();
                        if (carouselMedia != null) {
                            for (CarouselMediaItem carousel : (Iterable<CarouselMediaItem>) carouselMedia) {
                                Number mediaType = carousel.getMedia_type();

                                // Media type 1 takes the first image candidate and type 2 the
                                // first video version. Other types and a null type add nothing.
                                if (mediaType != null) switch (mediaType.intValue()) {
                                    case 1: {
                                        ImageVersions2 imageVersions = carousel.getImage_versions2();
                                        if (imageVersions != null) {
                                            List<Candidate> candidates = imageVersions.getCandidates();
                                            if (candidates != null) {
                                                Candidate candidate = (Candidate) CollectionsKt.firstOrNull(candidates);
                                                if (candidate != null) {
                                                    String imageUrl = candidate.getUrl();
                                                    if (imageUrl != null) {
                                                        imageLinks.add(StringsKt.replace(imageUrl, "&amp;", "&", false));
                                                    }
                                                }
                                            }
                                        }
                                        break;
                                    }
                                    case 2: {
                                        List<VideoVersion> videoVersions = carousel.getVideo_versions();
                                        if (videoVersions != null) {
                                            VideoVersion version = (VideoVersion) CollectionsKt.firstOrNull(videoVersions);
                                            if (version != null) {
                                                String videoUrl = version.getUrl();
                                                if (videoUrl != null) {
                                                    videoLinks.add(StringsKt.replace(videoUrl, "&amp;", "&", false));
                                                }
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                        }

                        if (imageLinks.isEmpty() && videoLinks.isEmpty()) {
                            onExtractionFailed(copiedUrl);
                            // A failure for one item does not stop the loop, so later items can
                            // still dispatch.
                            continue;
                        }

                        dispatchMediaUrls(videoLinks, imageLinks, copiedUrl);
                        continue;
                    }

                    Number mediaType = item.getMedia_type();
                    // A single item with a null media type is skipped entirely, with neither a
                    // dispatch nor a failure report.
                    if (mediaType != null) {
                        int typeValue = mediaType.intValue();
                        if (typeValue != 1) {
                            if (typeValue == 2) {
                                List<VideoVersion> videoVersions = item.getVideo_versions();
                                if (videoVersions != null) {
                                    VideoVersion version = (VideoVersion) CollectionsKt.firstOrNull(videoVersions);
                                    if (version != null) {
                                        String videoUrl = version.getUrl();
                                        if (videoUrl != null) {
                                            videoLinks.add(StringsKt.replace(videoUrl, "&amp;", "&", false));
                                        }
                                    }
                                }
                            }
                        } else {
                            ImageVersions2 imageVersions = item.getImage_versions2();
                            if (imageVersions != null) {
                                List<Candidate> candidates = imageVersions.getCandidates();
                                if (candidates != null) {
                                    Candidate candidate = (Candidate) CollectionsKt.firstOrNull(candidates);
                                    if (candidate != null) {
                                        String imageUrl = candidate.getUrl();
                                        if (imageUrl != null) {
                                            imageLinks.add(StringsKt.replace(imageUrl, "&amp;", "&", false));
                                        }
                                    }
                                }
                            }
                        }
                        // Because the lists carry URLs from earlier items, an item that adds
                        // nothing can still dispatch here. For example, an image item followed by
                        // an item of type 3 dispatches twice.
                        if (imageLinks.isEmpty() && videoLinks.isEmpty()) {
                            onExtractionFailed(copiedUrl);
                            continue;
                        }
                        dispatchMediaUrls(videoLinks, imageLinks, copiedUrl);
                    }
                }
            }

        } catch (Exception ex) {
            onExtractionFailed(copiedUrl);
        }
    }

    /**
     * Runs only while the "downloadInsta" preference is true and turns it off first. A later call
     * does nothing until something sets the flag again. The network label starts as "noNetwork".
     * Transport 1 is tested before transport 0, so a network with both is labelled "wifi".
     */
    public final void downloadInstaMedia(int index, List list, boolean isVideo) {
        SharedPreferences prefs = getPreferences().prefs;
        if (Objects.equals(prefs != null ? Boolean.valueOf(prefs.getBoolean("downloadInsta", false)) : null, Boolean.TRUE)) {
            getPreferences().setBoolean("downloadInsta", false);
            Context context = requireContext();
            Object obj = context.getSystemService(Context.CONNECTIVITY_SERVICE);
            ConnectivityManager connectivityManager =
                    (obj instanceof ConnectivityManager) ? (ConnectivityManager) obj : null;
            String networkType = "noNetwork";

            if (connectivityManager != null) {
                NetworkCapabilities networkCapabilities =
                        connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());

                if (networkCapabilities != null) {
                    if (networkCapabilities.hasTransport(1)) {
                        networkType = "wifi";
                    } else if (networkCapabilities.hasTransport(0)) {
                        networkType = "mobileData";
                    }
                }
            }
            SharedPreferences wifiPrefs = getPreferences().prefs;
            // Null when the preferences object has no SharedPreferences. The coroutine receives
            // that null as it is.
            Boolean isWifiActive =
                    wifiPrefs != null ? Boolean.valueOf(wifiPrefs.getBoolean("isWifi", false)) : null;

            CoroutineDispatcher backgroundDispatcher = Dispatchers.getDefault();
            String network = networkType;
            // DownloadVideosCoroutine runs on the main dispatcher in this fragment's lifecycle
            // scope. It receives the list, the stored wifi setting, the network label, this
            // fragment, isVideo and the index.
            CoroutineBuilders.launch(
                    LifecycleOwnerKt.getLifecycleScope(this),
                    Dispatchers.getMain(),
                    (scope, cont) -> new DownloadVideosCoroutine(
                            list,
                            isWifiActive,
                            network,
                            this,
                            isVideo,
                            index
                    ).run((kotlin.coroutines.Continuation) cont),
                    2
            );
        }
    }

    /**
     * Within the 1000 ms cooldown the whole call is ignored, including hiding the overlay.
     * Otherwise it hides the overlay and the WebView, passes logUrl to the view model's
     * bookmarkLiveData, and cancels the timer if one is active. The cancelled timer is not
     * replaced, and the next loadWebPage creates a new one.
     */
    public final void onExtractionFailed(String logUrl) {
        if (SystemClock.elapsedRealtime() - lastFailureTime > failureCooldownMs) {
            lastFailureTime = SystemClock.elapsedRealtime();
            setLoadingVisible(false);
            getViewModel().bookmarkLiveData.g(logUrl);
            if (refreshActive) {
                refreshTimer.cancel();
                refreshActive = false;
            }
        }
    }

    /**
     * Finds the BrowserFragment tagged "loadWebView" and resumes its WebView when resume is true,
     * or pauses it otherwise. When no such fragment exists, nothing happens, and any exception is
     * only logged.
     */
    public final void pauseOrResumeWebView(boolean resume) {
        try {
            FragmentActivity act = getActivity();
            FragmentManager fm = act != null ? act.getSupportFragmentManager() : null;
            Fragment webFragment = fm != null ? fm.findFragmentByTag("loadWebView") : null;
            BrowserFragment browser = webFragment instanceof BrowserFragment
                    ? (BrowserFragment) webFragment
                    : null;
            if (browser != null) {
                if (resume) {
                    browser.resumeWebView();
                } else {
                    browser.pauseWebView();
                }
            }
        } catch (Exception ex) {
            String message = "pauseOrResumeWebView: " + ex.getMessage();
            Log.d(this.logTag, message);
        }
    }

}
