/*
 * Shows a bottom sheet that holds a native ad plus an exit button and a close button. onCreateView
 * looks up each required child view and builds MainBinding, failing fast with the name of the
 * first missing one. When the shared ad config enables ads, onViewCreated loads an ad into the
 * container, then wires the exit and close buttons to CacheClearClickListener modes 0 and 1. The
 * ad itself sits in AdHelper's static field and is destroyed in onDestroyView, while onCreate
 * registers a back-press callback for the fragment's lifetime.
 */
package app.batch.ui;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import free.video.downloader.statussaver.activity.ActivitySplash;
import free.video.downloader.statussaver.model.adsModel.AdConfigData;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.shared.OwnerRef;
import app.navigation.ViewModelFactoryLambda;
import app.navigation.ActionRunnable;
import app.binding.MainBinding;
import app.ads.AdHelper;
import app.ads.StoriesStore;

public final class NativeAdDialogFragment extends BottomSheetDialogFragment {
    /**
     * Set only by onCreateView; every reader null-checks it before use.
     */
    public MainBinding binding;

    public NativeAdDialogFragment() {
        OwnerRef obj = new OwnerRef(this, 19);
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(3, this, obj));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActionRunnable actionRunnable = new ActionRunnable(11, this, false);
        ComponentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                // Passing this fragment as the LifecycleOwner ties the callback to the fragment's
                // lifecycle, so the dispatcher removes it on destroy. Nothing is registered while
                // the fragment has no activity.
                onBackPressedDispatcher.addCallback(this, actionRunnable);
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext());
        // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully instead of
        // peeking; a touch outside it cancels the dialog.
        dialog.getBehavior().setState(3);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View view = inflater.inflate(2131558462, viewGroup, false);
        // missingId always holds the ID about to be looked up, so when any lookup returns null,
        // the exception below names exactly that view.
        int missingId = 2131362294;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131362294);
        if (adContainer != null) {
            missingId = 2131362385;
            AppCompatImageView adPlaceholder = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362385);
            if (adPlaceholder != null) {
                missingId = 2131362396;
                AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362396);
                if (closeButton != null) {
                    missingId = 2131362540;
                    View dividerView = ViewBindings.findChildViewById(view, 2131362540);
                    if (dividerView != null) {
                        missingId = 2131362914;
                        // This view and the text view below are only checked for presence; neither
                        // is passed to MainBinding.
                        if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131362914) != null) {
                            missingId = 2131363266;
                            if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131363266) != null) {
                                missingId = 2131363334;
                                MaterialButton exitButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131363334);
                                if (exitButton != null) {
                                    missingId = 2131363368;
                                    View bottomView = ViewBindings.findChildViewById(view, 2131363368);
                                    if (bottomView != null) {
                                        ConstraintLayout root;
                                        binding = new MainBinding(root = (ConstraintLayout) view, adContainer,
                                                adPlaceholder, closeButton, dividerView, exitButton, bottomView, 4);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the eight lookups failed. getResourceName turns the numeric ID
        // into its resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The ad lives in AdHelper's static nativeAd field rather than in this fragment.
        // Destroying it here releases it when this sheet's view is torn down.
        NativeAd nativeAd = AdHelper.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Ad loading is skipped entirely when the config slot disables ads; the buttons below are
        // wired either way.
        if (ActivitySplash.adConfigSlotLowerW.getEnableAds()) {
            FragmentActivity activity = getActivity();
            MainBinding mainBinding = this.binding;
            FrameLayout adContainer = mainBinding != null ? (FrameLayout) mainBinding.adContainer : null;
            AppCompatImageView adPlaceholder = mainBinding != null ? (AppCompatImageView) mainBinding.adPlaceholder : null;
            AdConfigData adConfigData = ActivitySplash.adConfigSlotLowerW;
            SharedPreferences sharedPreferences = StoriesStore.prefs;
            // With a null binding, both views are passed as null. The last argument is 0 when
            // StoriesStore.prefs is not yet set or when the key is absent.
            AdHelper.loadNativeAd(
                activity,
                adContainer,
                adPlaceholder,
                adConfigData,
                sharedPreferences != null ? sharedPreferences.getInt("nativeExitHomeAdInstaDownload", 0) : 0
            );
        }
        // The exit button gets CacheClearClickListener mode 0 (clear cache, finish activity); the
        // close icon gets mode 1, which only dismisses.
        MainBinding mainBinding3 = this.binding;
        if (mainBinding3 != null) {
            ((MaterialButton) mainBinding3.exitButton).setOnClickListener(new CacheClearClickListener(this, 0));
        }
        MainBinding mainBinding4 = this.binding;
        if (mainBinding4 != null) {
            ((AppCompatImageView) mainBinding4.closeButton).setOnClickListener(new CacheClearClickListener(this, 1));
        }
    }
}
