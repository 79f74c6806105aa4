/*
 * Sets up a screen holding a RecyclerView and an ad slot, shows a native ad when the bio ad config
 * enables it, and starts work through a HomeViewModel. onCreate enables edge-to-edge drawing,
 * inflates the layout, checks nine child views, builds a RootLayoutBinding, then wires window
 * insets, the ad, a playing Lottie animation, a LiveData observer, a background task and an icon
 * click. The view model is created lazily on first getValue, and onDestroy releases the static
 * AdHelper.nativeAd, which ActivityBioSubCategory also releases.
 */
package free.video.downloader.statussaver.bio.activity;

import app.ads.AdHelper;
import app.ads.StoriesStore;

import app.binding.RootLayoutBinding;

import app.callbacks.MultiTargetCallback;

import app.dispatch2.HomeActionLambda;
import app.dispatch2.HomeViewModel;

import app.download.ui.MultiViewAdapter;

import app.navigation.ActionRunnable;

import app.ui.dialogs.ViewClickListener;

import app.shared.OwnerRef;

import app.dispatch2.ObserverFunctionWrapper;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import androidx.core.view.ViewCompat;

import app.tasks.TaskExecutor;

import util.CursorColumns;

import androidx.core.content.ContextCompat;


import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import statussaver.ui.ActionHandler;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import free.video.downloader.statussaver.activity.ActivitySplash;
import free.video.downloader.statussaver.model.adsModel.AdConfigData;

import androidx.viewbinding.ViewBindings;

public final class ActivityBio extends AppCompatActivity {
    public static final int STABILITY;
    /** The same value under the name the click handlers (app.ui.dialogs.ViewClickListener) read. */
    public static final int defaultValue = 0;

    /**
     * Assigned once onCreate finds every required child; stays null if onCreate throws.
     */
    public RootLayoutBinding binding;
    public MultiViewAdapter bioAdapter;

    /**
     * Lazy holder for the HomeViewModel; LazyThreadSafetyMode.NONE uses no locking, so it must
     * only be read from one thread, as onCreate does on the main thread.
     */
    public final Object viewModel = CursorColumns.lazy(LazyThreadSafetyMode.NONE, new OwnerRef(this, 14));

    public final ActionRunnable clickHandler = new ActionRunnable(7, this, false);

    static {
        STABILITY = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Status bar and navigation bar each get the light style with the same color for both
        // light and dark theme, so the bars look alike in either theme.
        EdgeToEdge.enable(this, SystemBarStyle.Companion.light(ContextCompat.getColor(this, 2131100492), ContextCompat.getColor(this, 2131100492)), SystemBarStyle.Companion.light(ContextCompat.getColor(this, 2131099683), ContextCompat.getColor(this, 2131099683)));

        View view = getLayoutInflater().inflate(2131558429, null, false);
        // id of the view reported when a required child is missing
        int missingId = 2131362092;
        // Each lookup first records its id in missingId, so a null at any level falls through to
        // the error below with the id that failed.
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362092);
        if (contentLayout != null) {
            missingId = 2131362294;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131362294);
            if (adContainer != null) {
                missingId = 2131362389;
                AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362389);
                if (iconView != null) {
                    missingId = 2131362429;
                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131362429) != null) {
                        missingId = 2131362608;
                        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, 2131362608);
                        if (animationView != null) {
                            // The inflated view itself is the root; the cast assumes the layout's
                            // top element is a ConstraintLayout.
                            ConstraintLayout root = (ConstraintLayout) view;
                            missingId = 2131362931;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362931);
                            if (relativeLayout != null) {
                                missingId = 2131362966;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362966);
                                if (recyclerView != null) {
                                    missingId = 2131363163;
                                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131363163) != null) {
                                        missingId = 2131363337;
                                        if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131363337) != null) {
                                            // root fills both the root slot and one more layout
                                            // slot; the ids checked only for presence are not
                                            // passed in.
                                            binding = new RootLayoutBinding(root, contentLayout, adContainer, iconView, animationView, root, relativeLayout, recyclerView, 0);
                                            setContentView(root);

                                            ConstraintLayout rootLayout = binding != null ? binding.root : null;
                                            // binding was assigned just above, so this acts as an
                                            // assertion before the insets listener is attached to
                                            // the root.
                                            Intrinsics.checkNotNull(rootLayout);
                                            ViewCompat.setOnApplyWindowInsetsListener(rootLayout, new MultiTargetCallback(24));
                                            // The ad is requested only when
                                            // ActivitySplash.bioAdConfig enables ads; otherwise
                                            // the ad container gets nothing from this screen.
                                            if (ActivitySplash.bioAdConfig.getEnableAds()) {
                                                FrameLayout _icon4RecyclerOpenClose = binding != null ? binding.frameLayout : null;

                                                AdConfigData adConfigData = ActivitySplash.bioAdConfig;
                                                SharedPreferences prefs = StoriesStore.prefs;
                                                // The last argument is the int stored under
                                                // nativeBiosAdInstaDownload, or 0 when
                                                // StoriesStore.prefs is null or the key is absent,
                                                // so the ad request still runs before preferences
                                                // exist.
                                                AdHelper.loadNativeAd(this, _icon4RecyclerOpenClose, null, adConfigData, prefs != null ? prefs.getInt("nativeBiosAdInstaDownload", 0) : 0);
                                            }

                                            if (binding != null) {
                                                // The content area is made visible and the animation
                                                // started after the ad request has been issued.
                                                binding.contentLayout.setVisibility(View.VISIBLE);
                                            }

                                            if (binding != null) {
                                                binding.animationView.playAnimation();
                                            }

                                            ((HomeViewModel) ((Lazy) viewModel).getValue()).searchHintLiveData.d(this, new ObserverFunctionWrapper(2, new ActionHandler(this, 7)));
                                            // A Lazy creates its value once, so this is the same
                                            // view model the observer above was attached to.
                                            HomeViewModel homeViewModel = (HomeViewModel) ((Lazy) viewModel).getValue();
                                            // An empty ObjectRef is handed to the lambda as a
                                            // mutable holder; variant 0 is used here, while
                                            // ActivityBioSubCategory launches variant 1 with the
                                            // same view model type.
                                            ObjectRef resultRef = new ObjectRef();
                                            TaskExecutor.launch(homeViewModel, new HomeActionLambda(resultRef, homeViewModel, this, 0));

                                            if (binding != null) {
                                                // The icon view gets a ViewClickListener with
                                                // selector 10; ActivityBioSubCategory uses 11 for
                                                // its matching view.
                                                binding.iconView.setOnClickListener(new ViewClickListener(this, 10));
                                            }
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Error path for every level: missingId holds the last id assigned, which is the one whose
        // lookup returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // nativeAd is a single static, so this destroys whichever ad is held there at this moment,
        // whichever screen loaded it; the null check covers screens where no ad was loaded.
        if (AdHelper.nativeAd != null) AdHelper.nativeAd.destroy();
    }

}
