/*
 * Shows a sub-category screen: it reads a title, an asset image path and an int DATA_MODEL from
 * the launching intent, puts the title and image into the header, and otherwise follows the same
 * setup as ActivityBio with its own ad config and preference key. onCreate checks ten child views
 * before building a CompletedBinding, then wires window insets, intent extras, the optional native
 * ad, the Lottie animation, an observer on emptyLiveData, a HomeActionLambda launched with variant
 * 1 and a click on the back view. The view model is created lazily, and onDestroy releases the
 * static AdHelper.nativeAd.
 */
package free.video.downloader.statussaver.bio.activity;

import app.ads.AdHelper;
import app.ads.StoriesStore;

import helpers.CategoryHelper;

import app.callbacks.MultiTargetCallback;

import app.dispatch2.HomeActionLambda;
import app.dispatch2.HomeViewModel;

import app.navigation.ActionRunnable;

import app.ui.dialogs.ViewClickListener;

import app.shared.OwnerRef;

import app.dispatch2.ObserverFunctionWrapper;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import androidx.core.view.ViewCompat;

import app.tasks.TaskExecutor;

import util.CursorColumns;

import app.binding.CompletedBinding;

import androidx.core.content.ContextCompat;


import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import statussaver.ui.ActionHandler;

import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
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

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import androidx.viewbinding.ViewBindings;

public final class ActivityBioSubCategory extends AppCompatActivity {
    public static final int STABILITY;
    /** The same value under the name the click handlers (app.ui.dialogs.ViewClickListener) read. */
    public static final int defaultValue = 0;

    /**
     * Assigned once onCreate finds every required child; stays null if onCreate throws.
     */
    public CompletedBinding binding;
    /**
     * Copied from the DATA_MODEL extra; stays 0 when the intent has no extras, and getInt also
     * yields 0 when the key is missing.
     */
    public int dataModel;
    public CategoryHelper helper;

    /**
     * Lazy holder for the HomeViewModel; LazyThreadSafetyMode.NONE uses no locking, so reads must
     * stay on one thread, as onCreate does on the main thread.
     */
    public final Object viewModel = CursorColumns.lazy(LazyThreadSafetyMode.NONE, new OwnerRef(this, 15));

    public final ArrayList items = new ArrayList();

    public final ActionRunnable clickHandler = new ActionRunnable(9, this, false);

    static {
        STABILITY = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Both system bars get the light style with one color for both light and dark theme,
        // matching the setup in ActivityBio.
        EdgeToEdge.enable(this, SystemBarStyle.Companion.light(ContextCompat.getColor(this, 2131100492), ContextCompat.getColor(this, 2131100492)), SystemBarStyle.Companion.light(ContextCompat.getColor(this, 2131099683), ContextCompat.getColor(this, 2131099683)));

        View view = getLayoutInflater().inflate(2131558431, null, false);
        // id of the view reported when a required child is missing
        int missingId = 2131362092;
        // Each lookup first stores its id in missingId, so a null at any of the ten levels falls
        // through to the error at the end with that id.
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362092);
        if (contentLayout != null) {
            missingId = 2131362294;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131362294);
            if (adContainer != null) {
                missingId = 2131362389;
                AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362389);
                if (backButton != null) {
                    missingId = 2131362429;
                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131362429) != null) {
                        missingId = 2131362483;
                        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362483);
                        if (imageView != null) {
                            missingId = 2131362608;
                            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, 2131362608);
                            if (animationView != null) {
                                // The inflated view itself is the root; the cast assumes the
                                // layout's top element is a ConstraintLayout.
                                ConstraintLayout root = (ConstraintLayout) view;
                                missingId = 2131362931;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362931);
                                if (relativeLayout != null) {
                                    missingId = 2131362968;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362968);
                                    if (recyclerView != null) {
                                        missingId = 2131363163;
                                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131363163) != null) {
                                            missingId = 2131363276;
                                            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363276);
                                            if (titleView != null) {
                                                // root fills both the root slot and one more layout
                                                // slot; the ids checked only for presence are not
                                                // passed in.
                                                this.binding = new CompletedBinding(root, contentLayout, adContainer, backButton, imageView, animationView, root, relativeLayout, recyclerView, titleView, 1);
                                                setContentView(root);

                                                ConstraintLayout rootLayout = binding != null ? (ConstraintLayout) binding.root : null;
                                                // binding was set just above, so this acts as an
                                                // assertion before the insets listener is attached.
                                                Intrinsics.checkNotNull(rootLayout);
                                                ViewCompat.setOnApplyWindowInsetsListener(rootLayout, new MultiTargetCallback(26));
                                                Bundle extras = getIntent().getExtras();
                                                // Without extras the title, image and dataModel keep
                                                // their defaults, but the ad, animation, observer,
                                                // task and click setup below still run.
                                                if (extras != null) {

                                                    this.dataModel = extras.getInt("DATA_MODEL");

                                                    if (binding != null) {
                                                        ((AppCompatTextView) binding.titleView).setText(extras.getString("TITLE"));
                                                    }

                                                    // Asset errors are caught here, so an IMAGE path
                                                    // that cannot be opened only prints a stack trace
                                                    // and leaves the image view as it was, without
                                                    // ending onCreate.
                                                    try {
                                                        AssetManager assetManagerAssets = getAssets();
                                                        String mediaUrl = extras.getString("IMAGE");
                                                        if (mediaUrl == null) {
                                                            // A missing IMAGE extra is replaced with an empty
                                                            // string so open is never called with null.
                                                            mediaUrl = "";
                                                        }
                                                        // The path is relative to the assets folder; for
                                                        // example, an extra of "icons/a.png" opens
                                                        // assets/icons/a.png.
                                                        InputStream stream = assetManagerAssets.open(mediaUrl);

                                                        // Drawable.createFromStream returns null for data it
                                                        // cannot decode, and setting that null clears the
                                                        // image view.
                                                        if (binding != null) {
                                                            ((AppCompatImageView) binding.imageView).setImageDrawable(Drawable.createFromStream(stream, null));
                                                        }

                                                        // The stream is closed after the drawable has been
                                                        // decoded from it.
                                                        stream.close();
                                                    } catch (IOException e) {
                                                        e.printStackTrace();

                                                    }
                                                }
                                                // The ad is requested only when
                                                // ActivitySplash.bioSubCategoryAdConfig enables ads,
                                                // a separate switch from the one ActivityBio reads.
                                                if (ActivitySplash.bioSubCategoryAdConfig.getEnableAds()) {
                                                    // Evaluates to null when binding or its ad container
                                                    // is null; otherwise it is the container found
                                                    // during the checks above.
                                                    FrameLayout _icon4RecyclerOpenClose = binding != null && binding.adContainer != null ? ((FrameLayout) binding.adContainer) : null;
                                                    AdConfigData adConfigData = ActivitySplash.bioSubCategoryAdConfig;
                                                    SharedPreferences prefs = StoriesStore.prefs;
                                                    // The last argument is the int stored under
                                                    // nativeBioSubAdInstaDownload, or 0 when
                                                    // StoriesStore.prefs is null or the key is absent.
                                                    AdHelper.loadNativeAd(this, _icon4RecyclerOpenClose, null, adConfigData, prefs != null ? prefs.getInt("nativeBioSubAdInstaDownload", 0) : 0);
                                                }

                                                // The content area is shown and the animation
                                                // started only after the header and ad request have
                                                // been set up.
                                                if (binding != null) {
                                                    ((ConstraintLayout) binding.contentLayout).setVisibility(View.VISIBLE);
                                                }

                                                if (binding != null) {
                                                    ((LottieAnimationView) binding.animationView).playAnimation();
                                                }

                                                ((HomeViewModel) ((Lazy) viewModel).getValue()).emptyLiveData.d(this, new ObserverFunctionWrapper(3, new ActionHandler(this, 8)));
                                                // A Lazy creates its value once, so this is the same
                                                // view model whose emptyLiveData was just observed.
                                                HomeViewModel homeViewModel = (HomeViewModel) ((Lazy) viewModel).getValue();
                                                // An empty ObjectRef is handed to the lambda as a
                                                // mutable holder; variant 1 selects this screen's
                                                // case, where ActivityBio passes 0.
                                                ObjectRef resultRef = new ObjectRef();
                                                TaskExecutor.launch(homeViewModel, new HomeActionLambda(resultRef, homeViewModel, this, 1));

                                                // The view bound as backButton gets a
                                                // ViewClickListener with selector 11, while
                                                // ActivityBio's icon uses 10.
                                                if (binding != null) {
                                                    ((AppCompatImageView) binding.backButton).setOnClickListener(new ViewClickListener(this, 11));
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
        }
        // Shared error path: missingId holds the id whose lookup returned null, and the resource
        // name makes the message readable.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // nativeAd is a single static, so this destroys whatever ad it holds now, whichever screen
        // loaded it; the null check covers the case where no ad was loaded.
        if (AdHelper.nativeAd != null) AdHelper.nativeAd.destroy();
    }

}
