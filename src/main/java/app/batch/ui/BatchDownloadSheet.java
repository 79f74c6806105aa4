/*
 * A bottom sheet that lists media in a RecyclerView through MediaAdapter2, puts
 * ResultClickListener handlers on its share, copy, select-all and deselect-all buttons, and loads
 * a native ad into its ad container when the splash ad config allows it. While the sheet is
 * resumed it pauses the web view of the BrowserFragment tagged "loadWebView", and when the sheet
 * is dismissed it resumes that web view. The view binding exists only between onCreateView and
 * onDestroyView, so each later use checks it for null. AppPrefs and HomeViewModel are created
 * lazily, and the view model's suggestion list is handed to VideoListHandler.
 */
package app.batch.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ads.AdHelper;
import app.ads.AppPrefs;
import app.ads.RecyclerTapListener;
import app.ads.StoriesStore;
import app.binding.ItemBinding;
import app.binding.SheetLayoutBinding;
import app.dispatch2.HomeViewModel;
import app.download.ui.MediaAdapter2;
import app.db.query.PreferencesInitializer;
import app.navigation.ViewModelFactoryLambda;
import app.dispatch2.ObserverFunctionWrapper;
import app.shared.OwnerRef;
import app.ui.actions.BrowserFragment;
import app.webview.compat.TypedDelegate;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import app.core.LazyImpl;
import kotlin.LazyKt;

import free.video.downloader.statussaver.activity.ActivitySplash;
import free.video.downloader.statussaver.model.adsModel.AdConfigData;

import java.util.ArrayList;

public final class BatchDownloadSheet extends BottomSheetDialogFragment {

    /**
     * Final and set to true, so onDismiss runs its web view lookup on every dismissal.
     */
    public final boolean notifyOnDismiss = true;
    /**
     * Assigned in onCreateView and set back to null in onDestroyView; code that can run outside
     * that window must check it first.
     */
    public SheetLayoutBinding binding;
    public String title;
    /**
     * Built on the first getPrefs() call, and the same value is returned after that; getPrefs
     * casts the result to AppPrefs.
     */
    public final LazyImpl prefsLazy = new LazyImpl(new PreferencesInitializer(this, 8));
    /**
     * LazyThreadSafetyMode.NONE adds no locking, so the first read must not race with another
     * thread; here it happens on the main thread in onViewCreated.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(7, this,
            new OwnerRef(this, 23)));
    /**
     * Created with the fragment rather than the view, so the same adapter is attached again each
     * time the view is recreated.
     */
    public final MediaAdapter2 adapter = new MediaAdapter2(1);
    public final ArrayList selectedItems = new ArrayList<>();
    public final ArrayList pendingItems = new ArrayList<>();

    public final AppPrefs getPrefs() { return (AppPrefs) prefsLazy.getValue(); }

    /**
     * Sets the dialog window's animation style. The labelled block leaves layoutParams null when
     * there is no dialog or no window yet, and in that case nothing is changed.
     */
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        Dialog dialog;
        Window window;
        WindowManager.LayoutParams layoutParams;

        findAttributes:
        {
            dialog = getDialog();

            if(dialog != null) {
                window = dialog.getWindow();
                if(window != null) {
                    layoutParams = window.getAttributes();
                    break findAttributes;
                }
            }

            layoutParams = null;
        }

        if(layoutParams != null) {
            layoutParams.windowAnimations = 2132082982;
        }

    }

    /**
     * Opens the sheet expanded (state 3 is BottomSheetBehavior.STATE_EXPANDED) and turns off
     * dragging, so it can't be swiped down. A tap outside still cancels it, and a cancel ends in
     * onDismiss.
     */
    public final Dialog onCreateDialog(Bundle bundle) {

        final BottomSheetDialog dialog = new BottomSheetDialog(this.requireContext(),
                this.getTheme());
        dialog.getBehavior().setState(3);
        dialog.getBehavior().setDraggable(false);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept for the whole life of the view, and its root layout becomes the
        // fragment's view.
        this.binding = SheetLayoutBinding.inflate(inflater, container);

        return (ConstraintLayout) binding.rootLayout;
    }

    /**
     * Destroys whatever native ad AdHelper.nativeAd holds at the moment this fragment is
     * destroyed. That field is static and shared, so it belongs to no single sheet instance.
     */
    public final void onDestroy() {
        super.onDestroy();
        NativeAd nativeAd = AdHelper.nativeAd;
        if(nativeAd != null) {
            nativeAd.destroy();
        }

    }

    public final void onDestroyView() {
        super.onDestroyView();
        // A fragment can outlive its view, so the binding is dropped here to avoid keeping the
        // destroyed view hierarchy.
        this.binding = null;
    }

    /**
     * Finds the "loadWebView" fragment through the host activity and resumes its web view only if
     * that fragment is a BrowserFragment. A missing activity, a missing fragment or a fragment of
     * another type makes this do nothing.
     */
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if(this.notifyOnDismiss) {

            FragmentActivity activity = this.getActivity();
            BrowserFragment browserFragment = null;
            FragmentManager fragmentManager;
            Fragment fragment;
            if(activity != null && (fragmentManager = activity.getSupportFragmentManager()) != null) {
                fragment = fragmentManager.findFragmentByTag("loadWebView");
            } else {
                fragment = null;
            }

            if(fragment instanceof BrowserFragment) {
                browserFragment = (BrowserFragment) fragment;
            }

            if(browserFragment != null) {
                browserFragment.resumeWebView();
            }
        }

    }

    /**
     * Counterpart of onDismiss. It pauses the same tagged BrowserFragment's web view on every
     * resume, including a return from the background while the sheet is showing.
     */
    public final void onResume() {
        super.onResume();
        FragmentActivity activity = this.getActivity();
        BrowserFragment browserFragment = null;
        FragmentManager fragmentManager;
        Fragment fragment;
        if(activity != null && (fragmentManager = activity.getSupportFragmentManager()) != null) {
            fragment = fragmentManager.findFragmentByTag("loadWebView");
        } else {
            fragment = null;
        }

        if(fragment instanceof BrowserFragment) {
            browserFragment = (BrowserFragment) fragment;
        }

        if(browserFragment != null) {
            browserFragment.pauseWebView();
        }
    }

    /**
     * Wires the view in this order: the optional ad, the adapter, the four button listeners, the
     * handler for the view model's suggestion list (tied to the view lifecycle owner) and the row
     * tap listener.
     */
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the enableAds flag of the splash screen's ad config decides whether an ad is
        // requested at all.
        boolean enableAds = ActivitySplash.Companion.getVideoToDownloadFbNativeAd().getEnableAds();
        RecyclerView fallbackRecycler = null;
        if(enableAds) {
            FragmentActivity activity = this.getActivity();
            ItemBinding currentBinding = this.binding;
            FrameLayout adContainer = currentBinding != null ? (FrameLayout) currentBinding.adContainer : null;
            AdConfigData adConfig = ActivitySplash.Companion.getVideoToDownloadFbNativeAd();
            SharedPreferences prefs = StoriesStore.prefs;
            // The last argument is the int stored under "nativeVideoToDownloadFbAdInstaDownload".
            // It falls back to 0 when StoriesStore.prefs has not been set or the key is missing.
            AdHelper.loadNativeAd(activity, adContainer, null, adConfig,
                    prefs != null ? prefs.getInt("nativeVideoToDownloadFbAdInstaDownload", 0) : 0);
        }

        if(this.binding != null) {
            ((RecyclerView) this.binding.recyclerView).setAdapter(this.adapter);
        }

        // Share, copy, select-all and deselect-all receive ResultClickListener instances with
        // codes 0, 1, 2 and 3, in that order.
        if(this.binding != null) {
            ((LinearLayout) this.binding.shareButton).setOnClickListener(new ResultClickListener(this, 0));
        }

        if(this.binding != null) {
            ((LinearLayout) this.binding.copyButton).setOnClickListener(new ResultClickListener(this, 1));
        }

        if(this.binding != null) {
            ((LinearLayout) this.binding.selectAllButton).setOnClickListener(new ResultClickListener(this, 2));
        }

        if(this.binding != null) {
            // Unlike the other buttons, this one is a ConstraintLayout and gets its own null check
            // before the listener is set.
            View deselectAllButton = (ConstraintLayout) this.binding.deselectAllButton;
            if(deselectAllButton != null) {
                deselectAllButton.setOnClickListener(new ResultClickListener(this, 3));
            }
        }

        ((HomeViewModel) ((Lazy) this.viewModelLazy).getValue()).suggestionListLiveData.d(this.getViewLifecycleOwner(),
                new ObserverFunctionWrapper(6, new VideoListHandler(this, 1)));
        if(this.binding != null) {
            RecyclerView recycler = (RecyclerView) this.binding.recyclerView;
            FragmentActivity act = this.requireActivity();
            // The tap listener is given the same recycler it is attached to, plus a TypedDelegate
            // bound to this sheet with code 24.
            RecyclerTapListener listener = new RecyclerTapListener(act, this.binding != null ? (RecyclerView) this.binding.recyclerView : fallbackRecycler, new TypedDelegate(this, 24));
            recycler.addOnItemTouchListener(listener);
        }
    }
}
