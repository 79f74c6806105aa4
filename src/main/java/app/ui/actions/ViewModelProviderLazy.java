package app.ui.actions;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.dispatch2.HomeViewModel;
import app.producers.OwnerProducer;
import app.utils.AppUtils;

import free.video.downloader.statussaver.fragment.WhatsappVideosFragment;

// Resolves the shared HomeViewModel for a fragment from the store owner given by the producer.
// Variant 0 serves WhatsappVideosFragment, any other value StatusListFragment.
public final class ViewModelProviderLazy extends ea.j implements da.a_2 {
    public final int variant;
    public final Fragment fragment;
    public final ea.j storeProducer;

    public ViewModelProviderLazy(Fragment fragment, ea.j storeProducer, int variant) {
        super(0);
        this.variant = variant;
        this.fragment = fragment;
        this.storeProducer = storeProducer;
    }

    @Override
    public final Object invoke() {
        // Both branches differ only in the fragment cast. If variant and fragment type disagree,
        // the cast throws ClassCastException.
        switch (this.variant) {
            case 0: {
                // The producer is invoked on every call, so the store owner is looked up each time
                // rather than kept.
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((OwnerProducer) this.storeProducer).invoke();
                ViewModelStore viewModelStore = viewModelStoreOwner.getViewModelStore();
                Fragment baseFolder = (WhatsappVideosFragment) this.fragment;
                d.l_2 extrasOwner;
                if (viewModelStoreOwner instanceof d.l_2) {
                    extrasOwner = (d.l_2) viewModelStoreOwner;
                } else {
                    extrasOwner = null;
                }
                o0.b_2 extras = null;
                if (extrasOwner != null) {
                    extras = extrasOwner.getDefaultViewModelCreationExtras();
                }
                // Extras come from the owner only when it is a d.l_2 and returns non-null.
                // Otherwise the fragment's own default extras are used.
                if (extras == null) {
                    extras = baseFolder.getDefaultViewModelCreationExtras();
                    ea.i.d(extras, "<get-defaultViewModelCreationExtras>(...)");
                }
                return AppUtils.resolveViewModel(ea.s_2.a(HomeViewModel.class), viewModelStore, extras, null, com.google.android.play.core.appupdate.b_2.t(baseFolder), null);
            }
            default: {
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((OwnerProducer) this.storeProducer).invoke();
                ViewModelStore viewModelStore = viewModelStoreOwner.getViewModelStore();
                Fragment baseFolder = (StatusListFragment) this.fragment;
                d.l_2 extrasOwner;
                if (viewModelStoreOwner instanceof d.l_2) {
                    extrasOwner = (d.l_2) viewModelStoreOwner;
                } else {
                    extrasOwner = null;
                }
                o0.b_2 extras = null;
                if (extrasOwner != null) {
                    extras = extrasOwner.getDefaultViewModelCreationExtras();
                }
                if (extras == null) {
                    extras = baseFolder.getDefaultViewModelCreationExtras();
                    ea.i.d(extras, "<get-defaultViewModelCreationExtras>(...)");
                }
                return AppUtils.resolveViewModel(ea.s_2.a(HomeViewModel.class), viewModelStore, extras, null, com.google.android.play.core.appupdate.b_2.t(baseFolder), null);
            }
        }
    }
}
