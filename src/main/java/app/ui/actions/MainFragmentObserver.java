/*
 * Callback that receives a single value and acts on a MainFragment according to the action code
 * fixed at construction. Most codes take a Boolean request flag. On true they do their work and
 * then post FALSE to a view-model LiveData, so that LiveData holds false instead of the request.
 * Cases 0, 6, 10 and the default share the fragment's lastFailureTime and failureCooldownMs, so
 * opening history, WhatsApp status, bookmarks or feedback within one cooldown of a previous open
 * is skipped. The remaining codes handle copied links, the bottom-bar indicator and visibility,
 * delayed MainFragmentTask posts, and a reset job.
 */
package app.ui.actions;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.ads.AdHelper;
import app.ads.AppUtils;
import app.ads.ContentFilter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import coroutines.CoroutineBuilders;
import kotlin.Unit;
import app.binding.MainBinding;
import app.tasks.ActionRunnable;
import free.video.downloader.statussaver.activity.ActivitySplash;
import free.video.downloader.statussaver.activity.MainActivity;
import free.video.downloader.statussaver.fragment.MainFragment;
import nl.joery.animatedbottombar.AnimatedBottomBar;

public final class MainFragmentObserver implements Function1 {
    /**
     * Picks the case in invoke(): 0 to 10 have their own branch, and every other value runs the
     * feedback branch.
     */
    public final int action;
    public final MainFragment fragment;

    public MainFragmentObserver(MainFragment mainFragment, int i) {
        this.action = i;
        this.fragment = mainFragment;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                // The value is unboxed without a null check, so a null here throws
                // NullPointerException; cases 4 and 5 instead skip null.
                if (((Boolean) obj).booleanValue()) {
                    MainFragment mainFragment = this.fragment;
                    try {
                        // Debounce against the fragment's shared last-open time: with a cooldown
                        // of 1000 ms and a last open at 5000 ms, a request at 5800 ms is skipped
                        // and one at 6100 ms goes ahead.
                        if (SystemClock.elapsedRealtime() - mainFragment.lastFailureTime > mainFragment.failureCooldownMs) {
                            MainBinding mainBinding = mainFragment.binding;
                            if (mainBinding != null) {
                                ((FrameLayout) mainBinding.fragmentContainer).setVisibility(View.VISIBLE);
                            }
                            androidx.fragment.app.FragmentActivity requireActivity = mainFragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                            MainActivity mainActivity;
                            if (requireActivity instanceof MainActivity) {
                                mainActivity = (MainActivity) requireActivity;
                            } else {
                                mainActivity = null;
                            }
                            // The web fragment is opened only from MainActivity; under any other
                            // activity the container is still made visible and the timestamp still
                            // advances.
                            if (mainActivity != null) {
                                HistoryFragment historyFragment = new HistoryFragment();
                                MainBinding mainBinding2 = mainFragment.binding;
                                AppUtils.openWebFragment(mainActivity, mainBinding2 != null ? (FrameLayout) mainBinding2.fragmentContainer : null, historyFragment, true, "History", "loadHistory");
                            }
                            // Updated only after the open succeeds; an exception above leaves the
                            // old time, so the next request is not held back by the cooldown.
                            mainFragment.lastFailureTime = SystemClock.elapsedRealtime();
                        }
                    } catch (Exception e) {
                        // Any exception during the open, including requireActivity() on a detached
                        // fragment, is logged at debug level under the fragment's log tag and not
                        // rethrown.
                        String str = mainFragment.logTag;
                        Log.d(str, "showHistoryFragment: " + e.getMessage());
                    }
                    // Runs whether or not the cooldown allowed the open, so this LiveData holds
                    // false afterwards.
                    mainFragment.getViewModel().deleteLiveData.postValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) obj;
                // A null value or either global block flag leaves everything untouched, including
                // openLiveData.
                if (!(str2 == null || ContentFilter.popupBlockEnabled || ContentFilter.downloadBlockEnabled)) {
                    MainFragment mainFragment2 = this.fragment;
                    // Checks the text against the saved "copiedTextSaved" value and the activity;
                    // when the check passes, the dialog is shown and pageHandled is cleared,
                    // otherwise pageHandled is set.
                    if (MainFragment.isNewLinkValid(str2, mainFragment2.getPreferences().prefs.getString("copiedTextSaved", ""), mainFragment2.getActivity())) {
                        mainFragment2.pageHandled = false;
                        mainFragment2.showCopiedLinkDialog(str2);
                    } else {
                        mainFragment2.pageHandled = true;
                    }
                    // Resets the stream to null, which this case ignores on its next call.
                    mainFragment2.getViewModel().openLiveData.postValue(null);
                }
                return Unit.INSTANCE;
            case 2:
                if (((Boolean) obj).booleanValue()) {
                    MainFragment mainFragment3 = this.fragment;
                    MainBinding mainBinding3 = mainFragment3.binding;
                    // The delayed task is queued when the binding is gone or the pager is off its
                    // first page; on page 0 nothing is scheduled.
                    if (mainBinding3 == null || ((ViewPager2) mainBinding3.viewPager).getCurrentItem() != 0) {
                        // MainFragmentTask action 7 runs on the main looper after 500 ms; this
                        // plain Handler is not tied to the fragment's lifecycle.
                        new Handler(Looper.getMainLooper()).postDelayed(new MainFragmentTask(mainFragment3, 7), 500);
                    }
                    mainFragment3.getViewModel().footerLiveData.postValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 3:
                if (((Boolean) obj).booleanValue()) {
                    MainFragment mainFragment4 = this.fragment;
                    MainBinding mainBinding4 = mainFragment4.binding;
                    // Same pager check as case 2, scheduling action 3 instead.
                    if (mainBinding4 == null || ((ViewPager2) mainBinding4.viewPager).getCurrentItem() != 0) {
                        new Handler(Looper.getMainLooper()).postDelayed(new MainFragmentTask(mainFragment4, 3), 500);
                    }
                    mainFragment4.getViewModel().selectionLiveData.postValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 4:
                Boolean bool = (Boolean) obj;
                // Null is skipped entirely, leaving tabUrlLiveData unposted.
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    MainFragment mainFragment5 = this.fragment;
                    AnimatedBottomBar animatedBottomBar;
                    if (booleanValue) {
                        MainBinding mainBinding5 = mainFragment5.binding;
                        if (!(mainBinding5 == null || (animatedBottomBar = (AnimatedBottomBar) mainBinding5.bottomBar) == null)) {
                            Context requireContext = mainFragment5.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                            // applyDimension with unit 1 (TypedValue.COMPLEX_UNIT_DIP) converts 3
                            // dp to pixels, e.g. 6 px at density 2.0; the int cast truncates, so
                            // 4.5 at density 1.5 becomes 4.
                            animatedBottomBar.setIndicatorHeight((int) TypedValue.applyDimension(1, 3, requireContext.getResources().getDisplayMetrics()));
                        }
                    } else {
                        MainBinding mainBinding6 = mainFragment5.binding;
                        if (!(mainBinding6 == null || (animatedBottomBar = (AnimatedBottomBar) mainBinding6.bottomBar) == null)) {
                            // False hides the indicator by giving it zero height.
                            animatedBottomBar.setIndicatorHeight(0);
                        }
                    }
                    mainFragment5.getViewModel().tabUrlLiveData.postValue(null);
                }
                return Unit.INSTANCE;
            case 5:
                Boolean bool2 = (Boolean) obj;
                if (bool2 != null) {
                    boolean booleanValue2 = bool2.booleanValue();
                    View animatedBottomBar3;
                    ViewPropertyAnimator alpha;
                    ViewPropertyAnimator duration;
                    MainBinding mainBinding7 = this.fragment.binding;
                    // A missing binding leaves the bar reference null, and every step below checks
                    // for that, so nothing happens.
                    if (mainBinding7 != null) {
                        animatedBottomBar3 = (AnimatedBottomBar) mainBinding7.bottomBar;
                    } else {
                        animatedBottomBar3 = null;
                    }
                    // True fades the bar in and false fades it out, each over 500 ms with a
                    // decelerating curve; visibility and alpha are then set directly to the end
                    // state, VISIBLE at 1 or GONE at 0.
                    if (booleanValue2) {
                        ViewPropertyAnimator animate = animatedBottomBar3 != null ? animatedBottomBar3.animate() : null;
                        if (!(animate == null || (alpha = animate.alpha(1.0f)) == null || (duration = alpha.setDuration(500)) == null)) {
                            duration.setInterpolator(new DecelerateInterpolator());
                        }
                        if (animatedBottomBar3 != null) {
                            animatedBottomBar3.setVisibility(View.VISIBLE);
                        }
                        if (animatedBottomBar3 != null) {
                            animatedBottomBar3.setAlpha(1.0f);
                        }
                    } else {
                        ViewPropertyAnimator animate2 = animatedBottomBar3 != null ? animatedBottomBar3.animate() : null;
                        if (!(animate2 == null || (alpha = animate2.alpha(0.0f)) == null || (duration = alpha.setDuration(500)) == null)) {
                            duration.setInterpolator(new DecelerateInterpolator());
                        }
                        if (animatedBottomBar3 != null) {
                            animatedBottomBar3.setVisibility(View.GONE);
                        }
                        if (animatedBottomBar3 != null) {
                            animatedBottomBar3.setAlpha(0.0f);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 6:
                if (((Boolean) obj).booleanValue()) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    MainFragment mainFragment6 = this.fragment;
                    // Unlike case 0, the timestamp is advanced before the attempt, so even a
                    // skipped or failed open starts a new cooldown.
                    if (elapsedRealtime - mainFragment6.lastFailureTime > mainFragment6.failureCooldownMs) {
                        mainFragment6.lastFailureTime = elapsedRealtime;
                        androidx.fragment.app.FragmentActivity activity = mainFragment6.getActivity();
                        MainActivity mainActivity6 = activity instanceof MainActivity ? (MainActivity) activity : null;
                        androidx.fragment.app.FragmentActivity activity2 = mainFragment6.getActivity();
                        androidx.fragment.app.FragmentManager supportFragmentManager = activity2 != null ? activity2.getSupportFragmentManager() : null;
                        // Skips the open when a WhatsappStatusFragment is already registered under
                        // the "loadWhatsapp" tag, so a second copy is not stacked.
                        if (mainActivity6 != null && supportFragmentManager != null && (!(supportFragmentManager.findFragmentByTag("loadWhatsapp") instanceof WhatsappStatusFragment))) {
                            MainBinding mainBinding8 = mainFragment6.binding;
                            if (mainBinding8 != null) {
                                ((FrameLayout) mainBinding8.fragmentContainer).setVisibility(View.VISIBLE);
                            }
                            // The interstitial helper receives the ad switch from the splash
                            // screen's ad config, plus an ActionRunnable that carries the activity
                            // and the fragment.
                            AdHelper.showInterstitial(mainActivity6, ActivitySplash.adConfigSlotLowerM.getEnableAds(), new ActionRunnable(19, mainActivity6, mainFragment6));
                        }
                    }
                    // Cleared even when the cooldown or the checks above blocked the open.
                    mainFragment6.getViewModel().stopLiveData.postValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 7:
                if (((Boolean) obj).booleanValue()) {
                    MainFragment mainFragment7 = this.fragment;
                    // The scope belongs to the fragment, so the job is cancelled when the fragment
                    // is destroyed.
                    androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(mainFragment7);
                    ResetMainDelayedJob resetJob = new ResetMainDelayedJob(mainFragment7, null);
                    // launchWhenResumed starts the job only once the fragment's lifecycle is at
                    // least RESUMED, and suspends it while it is below that state.
                    lifecycleScope.launchWhenResumed(resetJob);
                }
                return Unit.INSTANCE;
            case 8:
                if (((Boolean) obj).booleanValue()) {
                    MainFragment mainFragment8 = this.fragment;
                    // While another fragment is open, nothing is scheduled and the web view is
                    // left as it is; the toast flag is still cleared below.
                    if (AppUtils.hasNoOpenFragments(mainFragment8.requireActivity())) {
                        new Handler(Looper.getMainLooper()).postDelayed(new MainFragmentTask(mainFragment8, 6), 300);
                        mainFragment8.pauseOrResumeWebView(false);
                    }
                    mainFragment8.getViewModel().toastLiveData.postValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 9:
                if (((Boolean) obj).booleanValue()) {
                    MainFragment mainFragment9 = this.fragment;
                    // There is no open-fragment check here, unlike case 8: the web view call and
                    // the flag reset run at once, and MainFragmentTask action 8 follows 300 ms
                    // later.
                    mainFragment9.pauseOrResumeWebView(false);
                    mainFragment9.getViewModel().tabNameLiveData.postValue(Boolean.FALSE);
                    new Handler(Looper.getMainLooper()).postDelayed(new MainFragmentTask(mainFragment9, 8), 300);
                }
                return Unit.INSTANCE;
            case 10:
                if (((Boolean) obj).booleanValue()) {
                    MainFragment mainFragment10 = this.fragment;
                    try {
                        // Same cooldown and error handling as case 0, but opening
                        // BookmarksFragment under the "loadBookmark" tag.
                        if (SystemClock.elapsedRealtime() - mainFragment10.lastFailureTime > mainFragment10.failureCooldownMs) {
                            BookmarksFragment bookmarksFragment = new BookmarksFragment();
                            MainBinding mainBinding9 = mainFragment10.binding;
                            if (mainBinding9 != null) {
                                ((FrameLayout) mainBinding9.fragmentContainer).setVisibility(View.VISIBLE);
                            }
                            androidx.fragment.app.FragmentActivity requireActivity4 = mainFragment10.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity4, "requireActivity(...)");
                            MainActivity mainActivity10;
                            if (requireActivity4 instanceof MainActivity) {
                                mainActivity10 = (MainActivity) requireActivity4;
                            } else {
                                mainActivity10 = null;
                            }
                            if (mainActivity10 != null) {
                                MainBinding mainBinding10 = mainFragment10.binding;
                                AppUtils.openWebFragment(mainActivity10, mainBinding10 != null ? (FrameLayout) mainBinding10.fragmentContainer : null, bookmarksFragment, true, "Bookmark", "loadBookmark");
                            }
                            mainFragment10.lastFailureTime = SystemClock.elapsedRealtime();
                        }
                    } catch (Exception e2) {
                        String str3 = mainFragment10.logTag;
                        Log.d(str3, "showBookmarkFragment: " + e2.getMessage());
                    }
                    // Cleared on every true value, including a cooldown skip or a logged
                    // exception.
                    mainFragment10.getViewModel().cancelLiveData.postValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            default:
                if (((Boolean) obj).booleanValue()) {
                    MainFragment mainFragment11 = this.fragment;
                    try {
                        // Feedback branch for every code not matched above; it keeps the same
                        // cooldown rule as cases 0 and 10.
                        if (SystemClock.elapsedRealtime() - mainFragment11.lastFailureTime > mainFragment11.failureCooldownMs) {
                            UrlInputFragment urlInputFragment = new UrlInputFragment();
                            MainBinding mainBinding11 = mainFragment11.binding;
                            if (mainBinding11 != null) {
                                ((FrameLayout) mainBinding11.fragmentContainer).setVisibility(View.VISIBLE);
                            }
                            androidx.fragment.app.FragmentActivity requireActivity5 = mainFragment11.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity5, "requireActivity(...)");
                            MainActivity mainActivity11;
                            if (requireActivity5 instanceof MainActivity) {
                                mainActivity11 = (MainActivity) requireActivity5;
                            } else {
                                mainActivity11 = null;
                            }
                            if (mainActivity11 != null) {
                                MainBinding mainBinding12 = mainFragment11.binding;
                                AppUtils.openWebFragment(mainActivity11, mainBinding12 != null ? (FrameLayout) mainBinding12.fragmentContainer : null, urlInputFragment, true, "no", "loadFeedback");
                            }
                            mainFragment11.lastFailureTime = SystemClock.elapsedRealtime();
                        }
                    } catch (Exception e3) {
                        String str4 = mainFragment11.logTag;
                        Log.d(str4, "showFeedbackFragment: " + e3.getMessage());
                    }
                    // Cleared whether or not the fragment opened.
                    mainFragment11.getViewModel().saveLiveData.postValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
        }
    }
}
