/*
 * A Function0 that, when invoked, calls the stored producer for a ViewModelStoreOwner and resolves
 * a HomeViewModel in that owner's store. Creation extras come from the owner when it supplies
 * default ones, otherwise from the fragment itself. Resolution goes through
 * AppUtils.resolveViewModel with the fragment's Koin scope. The two branches of invoke do the same
 * steps and differ only in that variant 0 first casts the fragment to WhatsappVideosFragment.
 */
package app.ui.actions;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.dispatch2.HomeViewModel;
import app.ads.AppUtils;

import free.video.downloader.statussaver.fragment.WhatsappVideosFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Resolves the shared HomeViewModel for a fragment from the store owner given by the producer.
// Variant 0 serves WhatsappVideosFragment, any other value StatusListFragment.
// (That other variant is TwitterLinkFragment's, 1; it needs only the Fragment members.)
public final class ViewModelProviderLazy extends Lambda implements Function0 {
    public final int variant;
    public final Fragment fragment;
    /**
     * Must be a Function0 that returns a ViewModelStoreOwner; both casts happen only when invoke
     * runs.
     */
    public final Lambda storeProducer;

    public ViewModelProviderLazy(Fragment fragment, Lambda storeProducer, int variant) {
        super(0);
        this.variant = variant;
        this.fragment = fragment;
        this.storeProducer = storeProducer;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // The producer runs on each invoke, and the ViewModel lives in the returned
                // owner's store, so every caller using the same owner gets the same HomeViewModel
                // instance back.
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((Function0) this.storeProducer).invoke();
                ViewModelStore viewModelStore = viewModelStoreOwner.getViewModelStore();
                // Throws ClassCastException if variant 0 is built with any other fragment type.
                Fragment baseFolder = (WhatsappVideosFragment) this.fragment;
                androidx.lifecycle.HasDefaultViewModelProviderFactory extrasOwner;
                if (viewModelStoreOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                    extrasOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) viewModelStoreOwner;
                } else {
                    extrasOwner = null;
                }
                androidx.lifecycle.viewmodel.CreationExtras extras = null;
                if (extrasOwner != null) {
                    extras = extrasOwner.getDefaultViewModelCreationExtras();
                }
                // Falls back to the fragment's own extras when the owner has no default factory or
                // returned null; checkNotNullExpressionValue throws if those are null too.
                if (extras == null) {
                    extras = baseFolder.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                }
                // The class, store, extras and the fragment's Koin scope are passed; the remaining
                // two arguments are null.
                return AppUtils.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(HomeViewModel.class), viewModelStore, extras, null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(baseFolder), null);
            }
            default: {
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((Function0) this.storeProducer).invoke();
                ViewModelStore viewModelStore = viewModelStoreOwner.getViewModelStore();
                Fragment baseFolder = this.fragment;
                androidx.lifecycle.HasDefaultViewModelProviderFactory extrasOwner;
                if (viewModelStoreOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                    extrasOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) viewModelStoreOwner;
                } else {
                    extrasOwner = null;
                }
                androidx.lifecycle.viewmodel.CreationExtras extras = null;
                if (extrasOwner != null) {
                    extras = extrasOwner.getDefaultViewModelCreationExtras();
                }
                if (extras == null) {
                    extras = baseFolder.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                }
                // Same call as variant 0, with the fragment used without any narrowing cast.
                return AppUtils.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(HomeViewModel.class), viewModelStore, extras, null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(baseFolder), null);
            }
        }
    }
}
