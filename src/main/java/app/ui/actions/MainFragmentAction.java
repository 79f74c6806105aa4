/*
 * Callbacks for MainFragment's observed values and its startup, with kind selecting which one
 * runs; each reads the fragment's view model, preferences or view binding. Kind 0 reacts to a
 * boolean event with a cooldown, kind 1 picks the starting page, and kinds 2 and 3 post list work
 * to the view. The default kind may start an automatic download coroutine from saved preferences.
 * UI work is posted to the view or launched on the main dispatcher, and several branches then post
 * a reset value back to a view model LiveData.
 */
package app.ui.actions;

import androidx.viewpager2.widget.ViewPager2;

import free.video.downloader.statussaver.fragment.MainFragment;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;
import nl.joery.animatedbottombar.AnimatedBottomBar;
import app.binding.MainBinding;
import viewstate.ViewCompatState;

public final class MainFragmentAction implements Function1 {
    public final int kind;
    public final android.view.View view;
    public final MainFragment fragment;

    /**
     * Both constructors store the same three values; only the parameter order differs.
     */
    public MainFragmentAction(android.view.View view, MainFragment mainFragment, int i) {
        this.kind = i;
        this.view = view;
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        final android.view.View view = this.view;
        final MainFragment mainFragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // The event is handled only when true; a null argument fails when unboxed.
            case 0:
                java.lang.Boolean triggered = (java.lang.Boolean) obj;
                if (triggered.booleanValue()) {
                    long elapsedRealtime = android.os.SystemClock.elapsedRealtime();
                    // Uses elapsed realtime, so wall-clock changes do not matter. Example: last
                    // run at 10000 ms, cooldown 3000 ms, now 12000 ms gives 2000, not above 3000,
                    // so nothing is posted; at 13001 ms it runs and the time is reset.
                    boolean cooldownPassed = elapsedRealtime - mainFragment.lastFailureTime > mainFragment.failureCooldownMs;
                    if (cooldownPassed) {
                        view.post(new MainFragmentTask(mainFragment, 2));
                        mainFragment.lastFailureTime = android.os.SystemClock.elapsedRealtime();
                    }
                    // The flag goes back to false whether or not the task was posted.
                    mainFragment.getViewModel().favoriteLiveData.postValue(java.lang.Boolean.FALSE);
                }
                return unit;
            case 1:
                android.app.Activity activity = (android.app.Activity) obj;
                Intrinsics.checkNotNullParameter(activity, "alive");
                // Startup work is posted to the view; the page choice below happens immediately.
                view.post(new StartupTask(mainFragment, activity, 1));
                java.lang.String percentage = mainFragment.getPreferences().prefs.getString("percentage", "");
                // Page 1 is chosen only when the repository flag is off and the stored percentage
                // is exactly "66" or "100"; every other case opens page 0.
                if (!mainFragment.getViewModel().repository.enabled && (Intrinsics.areEqual(percentage, "66") || Intrinsics.areEqual(percentage, "100"))) {
                    MainBinding mainBinding = mainFragment.binding;
                    ViewPager2 viewPager2 = mainBinding != null ? (ViewPager2) mainBinding.viewPager : null;
                    // The binding must exist at this point, otherwise checkNotNull throws.
                    Intrinsics.checkNotNull(viewPager2);
                    java.util.WeakHashMap animatorMap = ViewCompatState.animatorMap;
                    // The page is set at once only when the pager has been laid out and no new
                    // layout is pending; otherwise the work goes to a layout-change listener.
                    if (viewPager2.isLaidOut()) {
                        MainBinding layoutBinding = mainFragment.binding;
                        Boolean layoutRequested = layoutBinding != null ? java.lang.Boolean.valueOf(((ViewPager2) layoutBinding.viewPager).isLayoutRequested()) : null;
                        Intrinsics.checkNotNull(layoutRequested);
                        if (!layoutRequested.booleanValue()) {
                            MainBinding pagerBinding = mainFragment.binding;
                            if (pagerBinding != null) {
                                ((ViewPager2) pagerBinding.viewPager).setCurrentItem(1, true);
                            }
                        } else {
                            MainBinding listenerBinding = mainFragment.binding;
                            if (listenerBinding != null) {
                                ((ViewPager2) listenerBinding.viewPager).addOnLayoutChangeListener(new PagerLayoutListener(mainFragment, 2));
                            }
                        }
                    } else {
                        MainBinding listenerBinding = mainFragment.binding;
                        if (listenerBinding != null) {
                            ((ViewPager2) listenerBinding.viewPager).addOnLayoutChangeListener(new PagerLayoutListener(mainFragment, 2));
                        }
                    }
                    // The bottom bar tab is selected right away in both cases, even when the page
                    // change waits for layout.
                    MainBinding barBinding = mainFragment.binding;
                    if (barBinding != null) {
                        ((AnimatedBottomBar) barBinding.bottomBar).selectTabAt(1, true);
                    }
                } else {
                    MainBinding firstPageBinding = mainFragment.binding;
                    if (firstPageBinding != null) {
                        ((ViewPager2) firstPageBinding.viewPager).setCurrentItem(0, true);
                    }
                }
                return unit;
            // Only a non-empty list is posted; afterwards the confirmation LiveData is set to
            // null.
            case 2:
                java.util.List pendingList = (java.util.List) obj;
                if (pendingList != null && !pendingList.isEmpty()) {
                    view.post(new MainFragmentTask2(mainFragment, pendingList, 1));
                    mainFragment.getViewModel().confirmLiveData.postValue(null);
                }
                return unit;
            // Any non-null list, empty included, is posted with mode 0 and nothing is reset.
            case 3:
                java.util.List mediaList = (java.util.List) obj;
                if (mediaList != null) {
                    view.post(new MainFragmentTask2(mainFragment, mediaList, 0));
                }
                return unit;
            default:
                java.util.List videoList = (java.util.List) obj;
                if (videoList != null) {
                    MainFragment currentFragment = this.fragment;
                    android.content.SharedPreferences sharedPreferences = currentFragment.getPreferences().prefs;
                    // Runs only when the auto-download preference flag is set; the flag is cleared
                    // at once, so the next list skips this block.
                    if (sharedPreferences != null && sharedPreferences.getBoolean("downloadFacebook", false)) {
                        BooleanRef dialogShown = new BooleanRef();
                        LongRef delayRef = new LongRef();
                        // Default start delay of 1500 ms, passed to the coroutine through a
                        // LongRef.
                        delayRef.element = 1500L;
                        currentFragment.getPreferences().putBoolean("downloadFacebook", false);
                        android.content.SharedPreferences sizePreferences = currentFragment.getPreferences().prefs;
                        java.lang.String fileSize = sizePreferences != null ? sizePreferences.getString("downloadfbSize", "") : null;
                        // The stored size must be present and non-empty for anything to start; a
                        // non-numeric value makes parseLong throw. Example: "4200000" is under
                        // 5000000, so the delay drops to 1100 ms; "6000000" keeps 1500 ms.
                        if (fileSize != null && fileSize.length() != 0) {
                            if (java.lang.Long.parseLong(fileSize) < 5000000) {
                                delayRef.element = 1100L;
                            }
                            android.content.Context requireContext = currentFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                            java.lang.Object systemService = requireContext.getSystemService("connectivity");
                            android.net.ConnectivityManager connectivityManager = systemService instanceof android.net.ConnectivityManager ? (android.net.ConnectivityManager) systemService : null;
                            // Starts as "noNetwork" and is replaced by "wifi" or "mobileData" only
                            // from the active network's transports, tried in that order.
                            java.lang.String networkType = "noNetwork";
                            if (connectivityManager != null) {
                                android.net.Network activeNetwork = connectivityManager.getActiveNetwork();
                                android.net.NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                                if (networkCapabilities != null) {
                                    if (networkCapabilities.hasTransport(1)) {
                                        networkType = "wifi";
                                    } else if (networkCapabilities.hasTransport(0)) {
                                        networkType = "mobileData";
                                    }
                                }
                            }
                            android.content.SharedPreferences wifiPreferences = currentFragment.getPreferences().prefs;
                            // Null when preferences are missing; the coroutine receives it as it
                            // is.
                            java.lang.Boolean wifiOnly = wifiPreferences != null ? java.lang.Boolean.valueOf(wifiPreferences.getBoolean("isWifi", false)) : null;
                            CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
                            // Launched on a new main-dispatcher scope with the list, view, delay,
                            // fragment, wifi-only value, network type and a fresh dialog flag.
                            CoroutineBuilders.launch(CoroutineBuilders.createScope(Dispatchers.getMain()), null, new AutoDownloadCoroutine(videoList, this.view, delayRef, currentFragment, wifiOnly, networkType, dialogShown, null), 3);
                        }
                    }
                    // Runs for any non-null list, whether or not a download was started.
                    currentFragment.getViewModel().resetLiveData.postValue(null);
                }
                return unit;
        }
    }

    /**
     * Same fields as the other constructor, with the fragment passed first.
     */
    public MainFragmentAction(MainFragment mainFragment, android.view.View view, int i) {
        this.kind = i;
        this.fragment = mainFragment;
        this.view = view;
    }
}
