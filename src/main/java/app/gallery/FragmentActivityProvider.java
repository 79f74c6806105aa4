/*
 * A single zero-argument Kotlin function type whose result is chosen by an integer kind fixed at
 * construction. Kinds 0 to 20 cast the target to a specific fragment class and return its hosting
 * activity. Kind 21 turns a Koin ParametersHolder into a text line. Kinds 22 and 23 resolve a
 * HomeViewModel for one of two activity types through Koin. Every other kind treats the target as
 * a TabView and returns its two badge views. Nothing is checked when the object is built; a kind
 * paired with the wrong target type fails with ClassCastException only when invoke() runs.
 */
package app.gallery;

import app.dispatch2.HomeViewModel;

import app.ads.AppUtils;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import free.video.downloader.statussaver.fragment.CompletedFragment;
import free.video.downloader.statussaver.fragment.HomeItemsFirstBreak;
import free.video.downloader.statussaver.fragment.HomeItemsSecondBreak;
import free.video.downloader.statussaver.fragment.InProgressFragment;
import free.video.downloader.statussaver.fragment.MainFragment;
import free.video.downloader.statussaver.fragment.WhatsappDownloadedFragment;
import free.video.downloader.statussaver.fragment.WhatsappImagesFragment;
import free.video.downloader.statussaver.fragment.WhatsappVideosFragment;
import free.video.downloader.statussaver.hashtag.activity.ActivityHashTag;
import free.video.downloader.statussaver.hashtag.activity.ActivityHashTagSubCategory;

import java.util.ArrayList;

import nl.joery.animatedbottombar.BadgeView;
import nl.joery.animatedbottombar.TabView;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.ui.actions.TwitterLinkFragment;
import app.ui.actions.PinLockFragment;
import app.ui.actions.DownloadsFragment;
import app.ui.actions.DownloadService;
import app.ui.actions.FacebookFragment;
import app.ui.actions.SettingsFragment;
import app.ui.actions.BrowserFragment;
import app.ui.actions.HistoryFragment;
import app.ui.actions.BookmarksFragment;
import app.ui.actions.WhatsappStatusFragment;
import app.ui.actions.HomeFragment;
import app.ui.actions.PrivateMediaFragment;

// One lambda for many call sites; kind selects what invoke() produces from target.
public final class FragmentActivityProvider extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke(); 0 to 23 have their own cases, and any other value, negatives
     * included, goes to the TabView branch.
     */
    public final int kind;
    /**
     * Kept as a plain Object; its real type must match what the case for kind casts it to.
     */
    public final Object target;

    public FragmentActivityProvider(Object target, int kind) {
        // Arity 0 tells the Kotlin Lambda base class this function takes no arguments, matching
        // Function0.
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Every call evaluates its case again; no result is cached here, so callers that want one
        // value must wrap this in a lazy, as CategoryListFragment does.
        switch (this.kind) {
            case 0:
                // Kind 0 is the one CategoryListFragment passes with itself as target.
                FragmentActivity requireActivity = ((CategoryListFragment) this.target).requireActivity();
                // requireActivity() throws IllegalStateException if the fragment is not attached,
                // so this case must only run after attachment.
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return requireActivity;
            // Kinds 1 to 20 repeat the kind 0 pattern; only the class the target is cast to
            // differs.
            case 1:
                FragmentActivity requireActivity2 = ((BrowserFragment) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                return requireActivity2;
            case 2:
                FragmentActivity requireActivity3 = ((BookmarksFragment) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity(...)");
                return requireActivity3;
            case 3:
                FragmentActivity requireActivity4 = ((CompletedFragment) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity4, "requireActivity(...)");
                return requireActivity4;
            case 4:
                FragmentActivity requireActivity5 = ((DownloadsFragment) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity5, "requireActivity(...)");
                return requireActivity5;
            case 5:
                FragmentActivity requireActivity6 = ((FacebookFragment) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity6, "requireActivity(...)");
                return requireActivity6;
            case 6:
                FragmentActivity requireActivity7 = ((HistoryFragment) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity7, "requireActivity(...)");
                return requireActivity7;
            case 7:
                FragmentActivity requireActivity8 = ((HomeFragment) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity8, "requireActivity(...)");
                return requireActivity8;
            case 8:
                FragmentActivity requireActivity9 = ((PrivateMediaFragment) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity9, "requireActivity(...)");
                return requireActivity9;
            case 9:
                FragmentActivity requireActivity10 = ((HomeItemsFirstBreak) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity10, "requireActivity(...)");
                return requireActivity10;
            case 10:
                FragmentActivity requireActivity11 = ((HomeItemsSecondBreak) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity11, "requireActivity(...)");
                return requireActivity11;
            case 11:
                FragmentActivity requireActivity12 = ((InProgressFragment) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity12, "requireActivity(...)");
                return requireActivity12;
            case 12:
                FragmentActivity requireActivity13 = ((MainFragment) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity13, "requireActivity(...)");
                return requireActivity13;
            case 13:
                FragmentActivity requireActivity14 = ((PinLockFragment) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity14, "requireActivity(...)");
                return requireActivity14;
            case 14:
                // Kind 14 casts to DownloadService and calls requireActivity() on it, so the
                // target must be an instance of that class.
                FragmentActivity requireActivity15 = ((DownloadService) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity15, "requireActivity(...)");
                return requireActivity15;
            case 15:
                FragmentActivity requireActivity16 = ((SettingsFragment) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity16, "requireActivity(...)");
                return requireActivity16;
            case 16:
                FragmentActivity requireActivity17 = ((WhatsappDownloadedFragment) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity17, "requireActivity(...)");
                return requireActivity17;
            case 17:
                FragmentActivity requireActivity18 = ((WhatsappImagesFragment) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity18, "requireActivity(...)");
                return requireActivity18;
            case 18:
                FragmentActivity requireActivity19 = ((WhatsappStatusFragment) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity19, "requireActivity(...)");
                return requireActivity19;
            case 19:
                FragmentActivity requireActivity20 = ((WhatsappVideosFragment) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity20, "requireActivity(...)");
                return requireActivity20;
            case 20:
                FragmentActivity requireActivity21 = ((TwitterLinkFragment) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity21, "requireActivity(...)");
                return requireActivity21;
            case 21:
                // Kind 21 returns a String rather than an activity: the holder's toString text
                // placed between "| >> parameters " and a trailing space.
                return "| >> parameters " + ((ParametersHolder) this.target) + " ";
            case 22:
                // Kind 22 takes the activity's own ViewModelStore, its default creation extras and
                // its Koin scope, and passes them with HomeViewModel's Kotlin class to
                // resolveViewModel, with null for the other two arguments.
                ComponentActivity activity = (ActivityHashTag) this.target;
                ViewModelStore viewModelStore = activity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity);
                return AppUtils.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, null);
            case 23:
                // Kind 23 is the same lookup as kind 22, for a target of the sub-category activity
                // type.
                ComponentActivity activity2 = (ActivityHashTagSubCategory) this.target;
                ViewModelStore viewModelStore2 = activity2.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras2 = activity2.getDefaultViewModelCreationExtras();
                Scope scope2 = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity2);
                return AppUtils.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), viewModelStore2, defaultViewModelCreationExtras2, null, scope2, null);
            default:
                // Reached by every kind outside 0 to 23; the target must be a TabView.
                TabView tabView = (TabView) this.target;
                // Returns a mutable list of two entries in lookup order. findViewById returns null
                // for an ID that is not found, so an entry can be null.
                return CollectionsKt.arrayListOf(new BadgeView[]{(BadgeView) tabView.findViewById(2131363140), (BadgeView) tabView.findViewById(2131362359)});
        }
    }
}
