/*
 * Packs many small zero-argument bodies into one Function0, and invoke picks one by an integer
 * fixed at construction. Most branches look up HomeViewModel for a fragment, sheet or service.
 * Each asks a provider for the owning object and takes that object's ViewModelStore. It uses the
 * owner's creation extras when the owner is a ComponentActivity and the receiver's otherwise, then
 * resolves through AppUtils with the receiver's Koin scope. The other branches add a back stack
 * entry to a navigator state, build a preferences file path, delegate to ClassMapper, or fill a
 * SingletonFactory cache once. Nothing checks that the two stored objects match the chosen index,
 * so callers must pair them correctly.
 */
package app.navigation;

import app.ads.AppUtils;

import android.content.Context;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.batch.ui.BatchDownloadSheet;
import app.batch.ui.DownloadBottomSheet;
import app.batch.ui.NativeAdDialogFragment;
import app.batch.ui.OptionsSheetFragment;
import app.batch.ui.ProgressSheet;
import app.batch.ui.TabsBottomSheet;
import app.batch.ui.VideoSelectSheet;
import app.binding.BannerBinding;
import app.dispatch2.HomeViewModel;
import app.gallery.CategoryListFragment;
import app.gallery.FragmentActivityProvider;
import app.ui.actions.BookmarksFragment;
import app.ui.actions.BrowserFragment;
import app.ui.actions.DownloadService;
import app.ui.actions.DownloadsFragment;
import app.ui.actions.FacebookFragment;
import app.ui.actions.HistoryFragment;
import app.ui.actions.HomeFragment;
import app.ui.actions.PinLockFragment;
import app.ui.actions.PrivateMediaFragment;
import app.ui.actions.SettingsFragment;
import app.ui.actions.WhatsappStatusFragment;

import app.shared.OwnerRef;
import kotlin.Unit;
import c0.StoreName;
import kotlin.jvm.functions.Function0;
import db.ClassMapper;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import jb.SingletonFactory;

import free.video.downloader.statussaver.fragment.CompletedFragment;
import free.video.downloader.statussaver.fragment.HomeItemsFirstBreak;
import free.video.downloader.statussaver.fragment.HomeItemsSecondBreak;
import free.video.downloader.statussaver.fragment.InProgressFragment;
import free.video.downloader.statussaver.fragment.MainFragment;
import free.video.downloader.statussaver.fragment.WhatsappDownloadedFragment;
import free.video.downloader.statussaver.fragment.WhatsappImagesFragment;

import java.io.File;

/**
 * Each instance is a deferred action that does nothing until invoke is called; after construction
 * its three fields never change. Repeated invoke calls run the same branch again. The cost of each
 * call depends on that branch: a fresh view model lookup, a new File object, or a no-op once a
 * cache is filled.
 */
public final class ViewModelFactoryLambda extends Lambda implements Function0 {

    /**
     * Chooses the switch branch in invoke. Values 0 to 28 have their own case, and any other
     * value, negative ones included, falls to the default branch.
     */
    public final int caseIndex;
    /**
     * First object handed to the chosen branch. Its runtime type must match that branch's cast: a
     * NavigatorState, a Context, a ClassMapper, a SingletonFactory, or the fragment, sheet or
     * service whose extras and Koin scope are used.
     */
    public final Object receiver;
    /**
     * Second object handed to the chosen branch. It may be a back stack entry, a StoreName, a
     * BannerBinding, or a provider that is called on each invoke to produce the
     * ViewModelStoreOwner.
     */
    public final Object captured;

    /**
     * General constructor used for every branch. The index and both objects are stored as given,
     * with no check that their types agree.
     */
    public ViewModelFactoryLambda(int caseIndex, Object receiver, Object captured) {
        // The arity 0 passed to Lambda matches Function0, which takes no arguments when invoked.
        super(0);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.captured = captured;
    }

    /**
     * Shortcut for the navigation branch: it fixes the index at 0 and stores the state as receiver
     * and the entry as captured. invoke will later call addEntry with exactly that pair.
     */
    public ViewModelFactoryLambda(NavigatorState state, NavBackStackEntry entry, boolean pop) {
        super(0);
        this.caseIndex = 0;
        this.receiver = state;
        this.captured = entry;
    }

    /**
     * Runs the branch chosen by caseIndex and returns its result. The result is Unit.INSTANCE for
     * the two side-effect branches, a File for the path branch, and whatever the resolver or
     * mapper returns elsewhere. A receiver or captured object of the wrong type makes the branch's
     * cast throw ClassCastException.
     */
    @Override
    public final Object invoke() {
        // Each case holds the body of one lambda merged into this class.
        switch (caseIndex) {
            // Adds the captured back stack entry to the navigator state at the moment of
            // invocation, not at construction. The action can therefore be built early and run
            // later.
            case 0: ((NavigatorState) receiver).addEntry((NavBackStackEntry) captured);
        // Function0 must hand back an object, so side-effect-only branches return the shared Unit
        // instance instead of null.
        return Unit.INSTANCE;
            case 1: {
        Context ctx = (Context) receiver;
        String datastoreName = ((StoreName) captured).name;
        // Appends the fixed suffix to the store name. For example, a StoreName whose name is
        // "settings" gives "settings.preferences_pb".
        String name = datastoreName.concat(".preferences_pb");
        // Places the file in a "datastore" subfolder of the application context's files directory,
        // so the path does not depend on which Context was passed in. Continuing the example, the
        // result is <filesDir>/datastore/settings.preferences_pb. Only a File object is built
        // here; nothing is created on disk.
        return new File(ctx.getApplicationContext().getFilesDir(), "datastore/" + name);
            }
            // Resolves HomeViewModel for an OptionsSheetFragment. The owning object comes from the
            // captured OwnerRef rather than from the sheet itself, so the view model lives in
            // whatever store that reference returns.
            case 2: {
        OwnerRef ref = (OwnerRef) captured;
        // The owner is looked up on every invoke, not cached here. A null result fails at the next
        // line with a NullPointerException.
        Object ownerProvider = ref.invoke();
        // The cast to ViewModelStoreOwner happens before any type test, so an owner that is not a
        // store owner throws ClassCastException here.
        ViewModelStore store = ((ViewModelStoreOwner) ownerProvider).getViewModelStore();

        CreationExtras creationExtras;
        CreationExtras defaultExtras = null;
        // Only a ComponentActivity owner can supply extras. For any other owner, activity stays
        // null and the activity path is skipped.
        boolean isActivity = ownerProvider instanceof ComponentActivity;
        ComponentActivity activity = isActivity ? (ComponentActivity) ownerProvider : null;
        if (activity != null) {
            defaultExtras = activity.getDefaultViewModelCreationExtras();
        }

        // Falls back to the sheet's own default extras when the owner is not an activity, or when
        // the activity returned null extras.
        if (defaultExtras == null) {
            creationExtras = ((OptionsSheetFragment) receiver).getDefaultViewModelCreationExtras();
        } else {
            creationExtras = defaultExtras;
        }

        // The Koin scope always comes from the receiver sheet, even when the store and extras come
        // from the owner.
        Scope qualifier = AndroidKoinScopeExtKt.getKoinScope((OptionsSheetFragment) receiver);
        // Passes the owner's store, the chosen extras and the receiver's scope, with null in the
        // other three argument positions. The resolver's return value is handed back unchanged.
        Object resolvedVM = AppUtils.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), store, creationExtras, null, qualifier, null);
        return resolvedVM;
            }
            // Same lookup as the OptionsSheetFragment branch, with NativeAdDialogFragment as
            // receiver. That dialog supplies the fallback extras and the Koin scope.
            case 3: {
        OwnerRef ref = (OwnerRef) captured;
        // If the OwnerRef returns the dialog itself, the store, extras and scope all come from one
        // object.
        Object ownerProvider = ref.invoke();
        ViewModelStore store = ((ViewModelStoreOwner) ownerProvider).getViewModelStore();

        CreationExtras creationExtras;
        CreationExtras defaultExtras = null;
        boolean isActivity = ownerProvider instanceof ComponentActivity;
        ComponentActivity activity = isActivity ? (ComponentActivity) ownerProvider : null;
        if (activity != null) {
            defaultExtras = activity.getDefaultViewModelCreationExtras();
        }

        if (defaultExtras == null) {
            // Reached when the owner is not a ComponentActivity, for example when the reference
            // returns a fragment.
            creationExtras = ((NativeAdDialogFragment) receiver).getDefaultViewModelCreationExtras();
        } else {
            creationExtras = defaultExtras;
        }

        // Scope lookup goes through the dialog fragment, independent of which owner supplied the
        // store.
        Scope qualifier = AndroidKoinScopeExtKt.getKoinScope((NativeAdDialogFragment) receiver);
        Object resolvedVM = AppUtils.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), store, creationExtras, null, qualifier, null);
        return resolvedVM;
            }
            // HomeViewModel lookup with ProgressSheet as receiver, supplying the fallback extras
            // and the Koin scope. The owner still comes from the captured OwnerRef.
            case 4: {
        OwnerRef ref = (OwnerRef) captured;
        Object ownerProvider = ref.invoke();
        ViewModelStore store = ((ViewModelStoreOwner) ownerProvider).getViewModelStore();

        CreationExtras creationExtras;
        CreationExtras defaultExtras = null;
        boolean isActivity = ownerProvider instanceof ComponentActivity;
        ComponentActivity activity = isActivity ? (ComponentActivity) ownerProvider : null;
        if (activity != null) {
            // Extras from an activity owner take priority over the sheet's own extras, whenever
            // they are non-null.
            defaultExtras = activity.getDefaultViewModelCreationExtras();
        }

        if (defaultExtras == null) {
            creationExtras = ((ProgressSheet) receiver).getDefaultViewModelCreationExtras();
        } else {
            creationExtras = defaultExtras;
        }

        // The ProgressSheet's Koin scope is passed on to the resolver.
        Scope qualifier = AndroidKoinScopeExtKt.getKoinScope((ProgressSheet) receiver);
        Object resolvedVM = AppUtils.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), store, creationExtras, null, qualifier, null);
        return resolvedVM;
            }
            // HomeViewModel lookup with TabsBottomSheet as receiver. The OwnerRef's result decides
            // the store.
            case 5: {
        OwnerRef ref = (OwnerRef) captured;
        Object ownerProvider = ref.invoke();
        ViewModelStore store = ((ViewModelStoreOwner) ownerProvider).getViewModelStore();

        CreationExtras creationExtras;
        CreationExtras defaultExtras = null;
        boolean isActivity = ownerProvider instanceof ComponentActivity;
        ComponentActivity activity = isActivity ? (ComponentActivity) ownerProvider : null;
        if (activity != null) {
            defaultExtras = activity.getDefaultViewModelCreationExtras();
        }

        if (defaultExtras == null) {
            // The TabsBottomSheet's extras are used only when the owner gave none.
            creationExtras = ((TabsBottomSheet) receiver).getDefaultViewModelCreationExtras();
        } else {
            creationExtras = defaultExtras;
        }

        // Koin scope taken from the TabsBottomSheet receiver.
        Scope qualifier = AndroidKoinScopeExtKt.getKoinScope((TabsBottomSheet) receiver);
        Object resolvedVM = AppUtils.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), store, creationExtras, null, qualifier, null);
        return resolvedVM;
            }
            // HomeViewModel lookup with DownloadBottomSheet as receiver. As in the other OwnerRef
            // branches, the owner is fetched again on every call.
            case 6: {
        OwnerRef ref = (OwnerRef) captured;
        Object ownerProvider = ref.invoke();
        ViewModelStore store = ((ViewModelStoreOwner) ownerProvider).getViewModelStore();

        CreationExtras creationExtras;
        CreationExtras defaultExtras = null;
        boolean isActivity = ownerProvider instanceof ComponentActivity;
        ComponentActivity activity = isActivity ? (ComponentActivity) ownerProvider : null;
        if (activity != null) {
            defaultExtras = activity.getDefaultViewModelCreationExtras();
        }

        if (defaultExtras == null) {
            // Fallback extras from the DownloadBottomSheet when the owner is not an activity or
            // has null extras.
            creationExtras = ((DownloadBottomSheet) receiver).getDefaultViewModelCreationExtras();
        } else {
            creationExtras = defaultExtras;
        }

        // Koin scope taken from the DownloadBottomSheet receiver.
        Scope qualifier = AndroidKoinScopeExtKt.getKoinScope((DownloadBottomSheet) receiver);
        Object resolvedVM = AppUtils.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), store, creationExtras, null, qualifier, null);
        return resolvedVM;
            }
            // HomeViewModel lookup with BatchDownloadSheet as receiver and the store taken from
            // the OwnerRef's result.
            case 7: {
        OwnerRef ref = (OwnerRef) captured;
        Object ownerProvider = ref.invoke();
        ViewModelStore store = ((ViewModelStoreOwner) ownerProvider).getViewModelStore();

        CreationExtras creationExtras;
        CreationExtras defaultExtras = null;
        boolean isActivity = ownerProvider instanceof ComponentActivity;
        ComponentActivity activity = isActivity ? (ComponentActivity) ownerProvider : null;
        if (activity != null) {
            defaultExtras = activity.getDefaultViewModelCreationExtras();
        }

        if (defaultExtras == null) {
            // Fallback to the BatchDownloadSheet's own default extras.
            creationExtras = ((BatchDownloadSheet) receiver).getDefaultViewModelCreationExtras();
        } else {
            creationExtras = defaultExtras;
        }

        // Koin scope taken from the BatchDownloadSheet receiver.
        Scope qualifier = AndroidKoinScopeExtKt.getKoinScope((BatchDownloadSheet) receiver);
        Object resolvedVM = AppUtils.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), store, creationExtras, null, qualifier, null);
        return resolvedVM;
            }
            // HomeViewModel lookup with VideoSelectSheet as receiver. This is the last branch that
            // gets its owner from an OwnerRef.
            case 8: {
        OwnerRef ref = (OwnerRef) captured;
        Object ownerProvider = ref.invoke();
        ViewModelStore store = ((ViewModelStoreOwner) ownerProvider).getViewModelStore();

        CreationExtras creationExtras;
        CreationExtras defaultExtras = null;
        boolean isActivity = ownerProvider instanceof ComponentActivity;
        ComponentActivity activity = isActivity ? (ComponentActivity) ownerProvider : null;
        if (activity != null) {
            defaultExtras = activity.getDefaultViewModelCreationExtras();
        }

        if (defaultExtras == null) {
            // Fallback to the VideoSelectSheet's own default extras.
            creationExtras = ((VideoSelectSheet) receiver).getDefaultViewModelCreationExtras();
        } else {
            creationExtras = defaultExtras;
        }

        // Koin scope taken from the VideoSelectSheet receiver.
        Scope qualifier = AndroidKoinScopeExtKt.getKoinScope((VideoSelectSheet) receiver);
        Object resolvedVM = AppUtils.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), store, creationExtras, null, qualifier, null);
        return resolvedVM;
            }
            // Passes both stored objects straight to ClassMapper.map and returns its result.
            case 9: return ClassMapper.map((ClassMapper) receiver, (ea.d_2) captured);
            // Fills the factory's cache lazily. The first invoke that finds cached null calls
            // create with the captured binding and stores the result. Later calls return Unit at
            // once, without creating anything.
            case 10: {
        SingletonFactory factory = (SingletonFactory) receiver;
        // Because the test is for null, a create call that returns null leaves the cache empty,
        // and the next invoke calls create again.
        if (factory.cached == null) {
            Object newInstance = factory.create((BannerBinding) captured);
            factory.cached = newInstance;
        }
        return Unit.INSTANCE;
            }
            // From here on, the owner comes from a captured FragmentActivityProvider instead of an
            // OwnerRef. The rest of the lookup is unchanged. This branch uses CategoryListFragment
            // as receiver.
            case 11: {
        FragmentActivityProvider provider = (FragmentActivityProvider) captured;
        // The provider is called on each invoke, and its result must implement ViewModelStoreOwner
        // or the next line's cast fails.
        Object ownerProvider = provider.invoke();
        ViewModelStore store = ((ViewModelStoreOwner) ownerProvider).getViewModelStore();

        CreationExtras creationExtras;
        CreationExtras defaultExtras = null;
        boolean isActivity = ownerProvider instanceof ComponentActivity;
        ComponentActivity activity = isActivity ? (ComponentActivity) ownerProvider : null;
        if (activity != null) {
            defaultExtras = activity.getDefaultViewModelCreationExtras();
        }

        if (defaultExtras == null) {
            // Fallback to the CategoryListFragment's own default extras.
            creationExtras = ((CategoryListFragment) receiver).getDefaultViewModelCreationExtras();
        } else {
            creationExtras = defaultExtras;
        }

        // Koin scope taken from the CategoryListFragment receiver.
        Scope qualifier = AndroidKoinScopeExtKt.getKoinScope((CategoryListFragment) receiver);
        Object resolvedVM = AppUtils.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), store, creationExtras, null, qualifier, null);
        return resolvedVM;
            }
            // HomeViewModel lookup with PrivateMediaFragment as receiver and the store from the
            // provider's result.
            case 12: {
        FragmentActivityProvider provider = (FragmentActivityProvider) captured;
        Object ownerProvider = provider.invoke();
        ViewModelStore store = ((ViewModelStoreOwner) ownerProvider).getViewModelStore();

        CreationExtras creationExtras;
        CreationExtras defaultExtras = null;
        boolean isActivity = ownerProvider instanceof ComponentActivity;
        ComponentActivity activity = isActivity ? (ComponentActivity) ownerProvider : null;
        if (activity != null) {
            defaultExtras = activity.getDefaultViewModelCreationExtras();
        }

        if (defaultExtras == null) {
            // Fallback to the PrivateMediaFragment's own default extras.
            creationExtras = ((PrivateMediaFragment) receiver).getDefaultViewModelCreationExtras();
        } else {
            creationExtras = defaultExtras;
        }

        // Koin scope taken from the PrivateMediaFragment receiver.
        Scope qualifier = AndroidKoinScopeExtKt.getKoinScope((PrivateMediaFragment) receiver);
        Object resolvedVM = AppUtils.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), store, creationExtras, null, qualifier, null);
        return resolvedVM;
            }
            // HomeViewModel lookup with BookmarksFragment as receiver. The receivers in these
            // branches share one view model whenever their providers return the same owner.
            case 13: {
        FragmentActivityProvider provider = (FragmentActivityProvider) captured;
        Object ownerProvider = provider.invoke();
        ViewModelStore store = ((ViewModelStoreOwner) ownerProvider).getViewModelStore();

        CreationExtras creationExtras;
        CreationExtras defaultExtras = null;
        boolean isActivity = ownerProvider instanceof ComponentActivity;
        ComponentActivity activity = isActivity ? (ComponentActivity) ownerProvider : null;
        if (activity != null) {
            defaultExtras = activity.getDefaultViewModelCreationExtras();
        }

        if (defaultExtras == null) {
            // Fallback to the BookmarksFragment's own default extras.
            creationExtras = ((BookmarksFragment) receiver).getDefaultViewModelCreationExtras();
        } else {
            creationExtras = defaultExtras;
        }

        // Koin scope taken from the BookmarksFragment receiver.
        Scope qualifier = AndroidKoinScopeExtKt.getKoinScope((BookmarksFragment) receiver);
        Object resolvedVM = AppUtils.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), store, creationExtras, null, qualifier, null);
        return resolvedVM;
            }
            // HomeViewModel lookup with CompletedFragment as receiver.
            case 14: {
        FragmentActivityProvider provider = (FragmentActivityProvider) captured;
        Object ownerProvider = provider.invoke();
        ViewModelStore store = ((ViewModelStoreOwner) ownerProvider).getViewModelStore();

        CreationExtras creationExtras;
        CreationExtras defaultExtras = null;
        boolean isActivity = ownerProvider instanceof ComponentActivity;
        ComponentActivity activity = isActivity ? (ComponentActivity) ownerProvider : null;
        if (activity != null) {
            defaultExtras = activity.getDefaultViewModelCreationExtras();
        }

        if (defaultExtras == null) {
            // Fallback to the CompletedFragment's own default extras.
            creationExtras = ((CompletedFragment) receiver).getDefaultViewModelCreationExtras();
        } else {
            creationExtras = defaultExtras;
        }

        // Koin scope taken from the CompletedFragment receiver.
        Scope qualifier = AndroidKoinScopeExtKt.getKoinScope((CompletedFragment) receiver);
        Object resolvedVM = AppUtils.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), store, creationExtras, null, qualifier, null);
        return resolvedVM;
            }
            // HomeViewModel lookup with DownloadsFragment as receiver.
            case 15: {
        FragmentActivityProvider provider = (FragmentActivityProvider) captured;
        Object ownerProvider = provider.invoke();
        ViewModelStore store = ((ViewModelStoreOwner) ownerProvider).getViewModelStore();

        CreationExtras creationExtras;
        CreationExtras defaultExtras = null;
        boolean isActivity = ownerProvider instanceof ComponentActivity;
        ComponentActivity activity = isActivity ? (ComponentActivity) ownerProvider : null;
        if (activity != null) {
            defaultExtras = activity.getDefaultViewModelCreationExtras();
        }

        if (defaultExtras == null) {
            // Fallback to the DownloadsFragment's own default extras.
            creationExtras = ((DownloadsFragment) receiver).getDefaultViewModelCreationExtras();
        } else {
            creationExtras = defaultExtras;
        }

        // Koin scope taken from the DownloadsFragment receiver.
        Scope qualifier = AndroidKoinScopeExtKt.getKoinScope((DownloadsFragment) receiver);
        Object resolvedVM = AppUtils.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), store, creationExtras, null, qualifier, null);
        return resolvedVM;
            }
            // HomeViewModel lookup with FacebookFragment as receiver.
            case 16: {
        FragmentActivityProvider provider = (FragmentActivityProvider) captured;
        Object ownerProvider = provider.invoke();
        ViewModelStore store = ((ViewModelStoreOwner) ownerProvider).getViewModelStore();

        CreationExtras creationExtras;
        CreationExtras defaultExtras = null;
        boolean isActivity = ownerProvider instanceof ComponentActivity;
        ComponentActivity activity = isActivity ? (ComponentActivity) ownerProvider : null;
        if (activity != null) {
            defaultExtras = activity.getDefaultViewModelCreationExtras();
        }

        if (defaultExtras == null) {
            // Fallback to the FacebookFragment's own default extras.
            creationExtras = ((FacebookFragment) receiver).getDefaultViewModelCreationExtras();
        } else {
            creationExtras = defaultExtras;
        }

        // Koin scope taken from the FacebookFragment receiver.
        Scope qualifier = AndroidKoinScopeExtKt.getKoinScope((FacebookFragment) receiver);
        Object resolvedVM = AppUtils.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), store, creationExtras, null, qualifier, null);
        return resolvedVM;
            }
            // HomeViewModel lookup with BrowserFragment as receiver.
            case 17: {
        FragmentActivityProvider provider = (FragmentActivityProvider) captured;
        Object ownerProvider = provider.invoke();
        ViewModelStore store = ((ViewModelStoreOwner) ownerProvider).getViewModelStore();

        CreationExtras creationExtras;
        CreationExtras defaultExtras = null;
        boolean isActivity = ownerProvider instanceof ComponentActivity;
        ComponentActivity activity = isActivity ? (ComponentActivity) ownerProvider : null;
        if (activity != null) {
            defaultExtras = activity.getDefaultViewModelCreationExtras();
        }

        if (defaultExtras == null) {
            // Fallback to the BrowserFragment's own default extras.
            creationExtras = ((BrowserFragment) receiver).getDefaultViewModelCreationExtras();
        } else {
            creationExtras = defaultExtras;
        }

        // Koin scope taken from the BrowserFragment receiver.
        Scope qualifier = AndroidKoinScopeExtKt.getKoinScope((BrowserFragment) receiver);
        Object resolvedVM = AppUtils.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), store, creationExtras, null, qualifier, null);
        return resolvedVM;
            }
            // HomeViewModel lookup with HistoryFragment as receiver.
            case 18: {
        FragmentActivityProvider provider = (FragmentActivityProvider) captured;
        Object ownerProvider = provider.invoke();
        ViewModelStore store = ((ViewModelStoreOwner) ownerProvider).getViewModelStore();

        CreationExtras creationExtras;
        CreationExtras defaultExtras = null;
        boolean isActivity = ownerProvider instanceof ComponentActivity;
        ComponentActivity activity = isActivity ? (ComponentActivity) ownerProvider : null;
        if (activity != null) {
            defaultExtras = activity.getDefaultViewModelCreationExtras();
        }

        if (defaultExtras == null) {
            // Fallback to the HistoryFragment's own default extras.
            creationExtras = ((HistoryFragment) receiver).getDefaultViewModelCreationExtras();
        } else {
            creationExtras = defaultExtras;
        }

        // Koin scope taken from the HistoryFragment receiver.
        Scope qualifier = AndroidKoinScopeExtKt.getKoinScope((HistoryFragment) receiver);
        Object resolvedVM = AppUtils.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), store, creationExtras, null, qualifier, null);
        return resolvedVM;
            }
            // HomeViewModel lookup with HomeFragment as receiver.
            case 19: {
        FragmentActivityProvider provider = (FragmentActivityProvider) captured;
        Object ownerProvider = provider.invoke();
        ViewModelStore store = ((ViewModelStoreOwner) ownerProvider).getViewModelStore();

        CreationExtras creationExtras;
        CreationExtras defaultExtras = null;
        boolean isActivity = ownerProvider instanceof ComponentActivity;
        ComponentActivity activity = isActivity ? (ComponentActivity) ownerProvider : null;
        if (activity != null) {
            defaultExtras = activity.getDefaultViewModelCreationExtras();
        }

        if (defaultExtras == null) {
            // Fallback to the HomeFragment's own default extras.
            creationExtras = ((HomeFragment) receiver).getDefaultViewModelCreationExtras();
        } else {
            creationExtras = defaultExtras;
        }

        // Koin scope taken from the HomeFragment receiver.
        Scope qualifier = AndroidKoinScopeExtKt.getKoinScope((HomeFragment) receiver);
        Object resolvedVM = AppUtils.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), store, creationExtras, null, qualifier, null);
        return resolvedVM;
            }
            // HomeViewModel lookup with HomeItemsFirstBreak as receiver.
            case 20: {
        FragmentActivityProvider provider = (FragmentActivityProvider) captured;
        Object ownerProvider = provider.invoke();
        ViewModelStore store = ((ViewModelStoreOwner) ownerProvider).getViewModelStore();

        CreationExtras creationExtras;
        CreationExtras defaultExtras = null;
        boolean isActivity = ownerProvider instanceof ComponentActivity;
        ComponentActivity activity = isActivity ? (ComponentActivity) ownerProvider : null;
        if (activity != null) {
            defaultExtras = activity.getDefaultViewModelCreationExtras();
        }

        if (defaultExtras == null) {
            // Fallback to the HomeItemsFirstBreak receiver's own default extras.
            creationExtras = ((HomeItemsFirstBreak) receiver).getDefaultViewModelCreationExtras();
        } else {
            creationExtras = defaultExtras;
        }

        // Koin scope taken from the HomeItemsFirstBreak receiver.
        Scope qualifier = AndroidKoinScopeExtKt.getKoinScope((HomeItemsFirstBreak) receiver);
        Object resolvedVM = AppUtils.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), store, creationExtras, null, qualifier, null);
        return resolvedVM;
            }
            // HomeViewModel lookup with HomeItemsSecondBreak as receiver.
            case 21: {
        FragmentActivityProvider provider = (FragmentActivityProvider) captured;
        Object ownerProvider = provider.invoke();
        ViewModelStore store = ((ViewModelStoreOwner) ownerProvider).getViewModelStore();

        CreationExtras creationExtras;
        CreationExtras defaultExtras = null;
        boolean isActivity = ownerProvider instanceof ComponentActivity;
        ComponentActivity activity = isActivity ? (ComponentActivity) ownerProvider : null;
        if (activity != null) {
            defaultExtras = activity.getDefaultViewModelCreationExtras();
        }

        if (defaultExtras == null) {
            // Fallback to the HomeItemsSecondBreak receiver's own default extras.
            creationExtras = ((HomeItemsSecondBreak) receiver).getDefaultViewModelCreationExtras();
        } else {
            creationExtras = defaultExtras;
        }

        // Koin scope taken from the HomeItemsSecondBreak receiver.
        Scope qualifier = AndroidKoinScopeExtKt.getKoinScope((HomeItemsSecondBreak) receiver);
        Object resolvedVM = AppUtils.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), store, creationExtras, null, qualifier, null);
        return resolvedVM;
            }
            // HomeViewModel lookup with InProgressFragment as receiver.
            case 22: {
        FragmentActivityProvider provider = (FragmentActivityProvider) captured;
        Object ownerProvider = provider.invoke();
        ViewModelStore store = ((ViewModelStoreOwner) ownerProvider).getViewModelStore();

        CreationExtras creationExtras;
        CreationExtras defaultExtras = null;
        boolean isActivity = ownerProvider instanceof ComponentActivity;
        ComponentActivity activity = isActivity ? (ComponentActivity) ownerProvider : null;
        if (activity != null) {
            defaultExtras = activity.getDefaultViewModelCreationExtras();
        }

        if (defaultExtras == null) {
            // Fallback to the InProgressFragment's own default extras.
            creationExtras = ((InProgressFragment) receiver).getDefaultViewModelCreationExtras();
        } else {
            creationExtras = defaultExtras;
        }

        // Koin scope taken from the InProgressFragment receiver.
        Scope qualifier = AndroidKoinScopeExtKt.getKoinScope((InProgressFragment) receiver);
        Object resolvedVM = AppUtils.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), store, creationExtras, null, qualifier, null);
        return resolvedVM;
            }
            // HomeViewModel lookup with MainFragment as receiver.
            case 23: {
        FragmentActivityProvider provider = (FragmentActivityProvider) captured;
        Object ownerProvider = provider.invoke();
        ViewModelStore store = ((ViewModelStoreOwner) ownerProvider).getViewModelStore();

        CreationExtras creationExtras;
        CreationExtras defaultExtras = null;
        boolean isActivity = ownerProvider instanceof ComponentActivity;
        ComponentActivity activity = isActivity ? (ComponentActivity) ownerProvider : null;
        if (activity != null) {
            defaultExtras = activity.getDefaultViewModelCreationExtras();
        }

        if (defaultExtras == null) {
            // Fallback to the MainFragment's own default extras.
            creationExtras = ((MainFragment) receiver).getDefaultViewModelCreationExtras();
        } else {
            creationExtras = defaultExtras;
        }

        // Koin scope taken from the MainFragment receiver.
        Scope qualifier = AndroidKoinScopeExtKt.getKoinScope((MainFragment) receiver);
        Object resolvedVM = AppUtils.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), store, creationExtras, null, qualifier, null);
        return resolvedVM;
            }
            // HomeViewModel lookup with PinLockFragment as receiver.
            case 24: {
        FragmentActivityProvider provider = (FragmentActivityProvider) captured;
        Object ownerProvider = provider.invoke();
        ViewModelStore store = ((ViewModelStoreOwner) ownerProvider).getViewModelStore();

        CreationExtras creationExtras;
        CreationExtras defaultExtras = null;
        boolean isActivity = ownerProvider instanceof ComponentActivity;
        ComponentActivity activity = isActivity ? (ComponentActivity) ownerProvider : null;
        if (activity != null) {
            defaultExtras = activity.getDefaultViewModelCreationExtras();
        }

        if (defaultExtras == null) {
            // Fallback to the PinLockFragment's own default extras.
            creationExtras = ((PinLockFragment) receiver).getDefaultViewModelCreationExtras();
        } else {
            creationExtras = defaultExtras;
        }

        // Koin scope taken from the PinLockFragment receiver.
        Scope qualifier = AndroidKoinScopeExtKt.getKoinScope((PinLockFragment) receiver);
        Object resolvedVM = AppUtils.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), store, creationExtras, null, qualifier, null);
        return resolvedVM;
            }
            // HomeViewModel lookup with DownloadService as receiver. The service supplies the
            // fallback extras and the scope, just as the fragments do in the other branches.
            case 25: {
        FragmentActivityProvider provider = (FragmentActivityProvider) captured;
        Object ownerProvider = provider.invoke();
        ViewModelStore store = ((ViewModelStoreOwner) ownerProvider).getViewModelStore();

        CreationExtras creationExtras;
        CreationExtras defaultExtras = null;
        boolean isActivity = ownerProvider instanceof ComponentActivity;
        ComponentActivity activity = isActivity ? (ComponentActivity) ownerProvider : null;
        if (activity != null) {
            defaultExtras = activity.getDefaultViewModelCreationExtras();
        }

        if (defaultExtras == null) {
            // Fallback to the DownloadService's own default extras.
            creationExtras = ((DownloadService) receiver).getDefaultViewModelCreationExtras();
        } else {
            creationExtras = defaultExtras;
        }

        // Koin scope taken from the DownloadService receiver.
        Scope qualifier = AndroidKoinScopeExtKt.getKoinScope((DownloadService) receiver);
        Object resolvedVM = AppUtils.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), store, creationExtras, null, qualifier, null);
        return resolvedVM;
            }
            // HomeViewModel lookup with SettingsFragment as receiver.
            case 26: {
        FragmentActivityProvider provider = (FragmentActivityProvider) captured;
        Object ownerProvider = provider.invoke();
        ViewModelStore store = ((ViewModelStoreOwner) ownerProvider).getViewModelStore();

        CreationExtras creationExtras;
        CreationExtras defaultExtras = null;
        boolean isActivity = ownerProvider instanceof ComponentActivity;
        ComponentActivity activity = isActivity ? (ComponentActivity) ownerProvider : null;
        if (activity != null) {
            defaultExtras = activity.getDefaultViewModelCreationExtras();
        }

        if (defaultExtras == null) {
            // Fallback to the SettingsFragment's own default extras.
            creationExtras = ((SettingsFragment) receiver).getDefaultViewModelCreationExtras();
        } else {
            creationExtras = defaultExtras;
        }

        // Koin scope taken from the SettingsFragment receiver.
        Scope qualifier = AndroidKoinScopeExtKt.getKoinScope((SettingsFragment) receiver);
        Object resolvedVM = AppUtils.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), store, creationExtras, null, qualifier, null);
        return resolvedVM;
            }
            // HomeViewModel lookup with WhatsappDownloadedFragment as receiver.
            case 27: {
        FragmentActivityProvider provider = (FragmentActivityProvider) captured;
        Object ownerProvider = provider.invoke();
        ViewModelStore store = ((ViewModelStoreOwner) ownerProvider).getViewModelStore();

        CreationExtras creationExtras;
        CreationExtras defaultExtras = null;
        boolean isActivity = ownerProvider instanceof ComponentActivity;
        ComponentActivity activity = isActivity ? (ComponentActivity) ownerProvider : null;
        if (activity != null) {
            defaultExtras = activity.getDefaultViewModelCreationExtras();
        }

        if (defaultExtras == null) {
            // Fallback to the WhatsappDownloadedFragment's own default extras.
            creationExtras = ((WhatsappDownloadedFragment) receiver).getDefaultViewModelCreationExtras();
        } else {
            creationExtras = defaultExtras;
        }

        // Koin scope taken from the WhatsappDownloadedFragment receiver.
        Scope qualifier = AndroidKoinScopeExtKt.getKoinScope((WhatsappDownloadedFragment) receiver);
        Object resolvedVM = AppUtils.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), store, creationExtras, null, qualifier, null);
        return resolvedVM;
            }
            // HomeViewModel lookup with WhatsappImagesFragment as receiver. This is the last
            // numbered case.
            case 28: {
        FragmentActivityProvider provider = (FragmentActivityProvider) captured;
        Object ownerProvider = provider.invoke();
        ViewModelStore store = ((ViewModelStoreOwner) ownerProvider).getViewModelStore();

        CreationExtras creationExtras;
        CreationExtras defaultExtras = null;
        boolean isActivity = ownerProvider instanceof ComponentActivity;
        ComponentActivity activity = isActivity ? (ComponentActivity) ownerProvider : null;
        if (activity != null) {
            defaultExtras = activity.getDefaultViewModelCreationExtras();
        }

        if (defaultExtras == null) {
            // Fallback to the WhatsappImagesFragment's own default extras.
            creationExtras = ((WhatsappImagesFragment) receiver).getDefaultViewModelCreationExtras();
        } else {
            creationExtras = defaultExtras;
        }

        // Koin scope taken from the WhatsappImagesFragment receiver.
        Scope qualifier = AndroidKoinScopeExtKt.getKoinScope((WhatsappImagesFragment) receiver);
        Object resolvedVM = AppUtils.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), store, creationExtras, null, qualifier, null);
        return resolvedVM;
            }
            // Catches every index not matched above, such as 29 or -1. It expects a
            // WhatsappStatusFragment receiver and a FragmentActivityProvider, so an unmatched
            // index paired with other objects ends in ClassCastException.
            default: {
        FragmentActivityProvider provider = (FragmentActivityProvider) captured;
        Object ownerProvider = provider.invoke();
        ViewModelStore store = ((ViewModelStoreOwner) ownerProvider).getViewModelStore();

        CreationExtras creationExtras;
        CreationExtras defaultExtras = null;
        boolean isActivity = ownerProvider instanceof ComponentActivity;
        ComponentActivity activity = isActivity ? (ComponentActivity) ownerProvider : null;
        if (activity != null) {
            defaultExtras = activity.getDefaultViewModelCreationExtras();
        }

        if (defaultExtras == null) {
            // Fallback to the WhatsappStatusFragment's own default extras when the provider's
            // owner supplies none.
            creationExtras = ((WhatsappStatusFragment) receiver).getDefaultViewModelCreationExtras();
        } else {
            creationExtras = defaultExtras;
        }

        // Koin scope taken from the WhatsappStatusFragment receiver.
        Scope qualifier = AndroidKoinScopeExtKt.getKoinScope((WhatsappStatusFragment) receiver);
        // Same resolver call as every view model branch: the owner's store, the chosen extras and
        // the receiver's scope.
        Object resolvedVM = AppUtils.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), store, creationExtras, null, qualifier, null);
        return resolvedVM;
            }
        }
    }
}
