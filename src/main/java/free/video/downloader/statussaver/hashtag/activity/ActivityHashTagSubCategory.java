/*
 * Lists the subcategories of one hashtag category. onCreate checks the inflated layout and stores
 * a BindingHolder, then showContent reads the category "id" and "title" from the intent and
 * optionally places a native ad. It then shows a loading animation and starts a background task on
 * a lazily created HomeViewModel, whose itemsLiveData and stateLiveData are watched through
 * HashTagCategoryHandler objects with selectors 0 and 1. The native ad is held in AdHelper's
 * static nativeAd field and destroyed in onDestroy.
 */
package free.video.downloader.statussaver.hashtag.activity;

import app.ads.StoriesStore;

import app.dispatch2.HomeViewModel;
import app.dispatch2.ObserverFunctionWrapper;

import app.binding.BindingHolder;

import app.ui.dialogs.ViewClickListener;

import app.navigation.ActionRunnable;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import androidx.core.view.ViewCompat;

import app.download.ui.HashtagSubCategoryListener;

import tasks.ViewModelRunnable;

import androidx.core.content.ContextCompat;

import kotlin.LazyKt;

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
import com.google.android.gms.ads.nativead.NativeAd;

import androidx.activity.SystemBarStyle;
import androidx.activity.EdgeToEdge;

import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.activity.ActivitySplash;

import app.gallery.FragmentActivityProvider;

import app.callbacks.MultiTargetCallback;

import v2.f_2;

import app.hashtag.HashTagCategoryHandler;

import app.ads.AdHelper;

public final class ActivityHashTagSubCategory extends AppCompatActivity implements HashtagSubCategoryListener {
    public static final int $stable = 0;
    /** The same value under the name the hashtag handlers (app.hashtag) read. */
    public static final int INITIAL_VALUE = $stable;
    public BindingHolder binding;
    /**
     * Set in showContent from the "id" extra; null when the activity has no intent or the extra is
     * absent.
     */
    public String tagId;
    /**
     * Created on first getValue without locking (NONE mode), then the same HomeViewModel is
     * returned on every later cast-and-read.
     */
    public final Object viewModel$delegate = LazyKt.lazy(
        LazyThreadSafetyMode.NONE,
        new FragmentActivityProvider(this, 23)
    );

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this, SystemBarStyle.Companion.light(ContextCompat.getColor(this, R.color.lenovo_blue),
                ContextCompat.getColor(this, R.color.lenovo_blue)),
                SystemBarStyle.Companion.light(ContextCompat.getColor(this, R.color.window_color),
                        ContextCompat.getColor(this, R.color.window_color)));

        // Bind the layout's views, reporting the first one that is missing
        View view = getLayoutInflater().inflate(2131558450, null, false);
        // missingId advances before each lookup, so the throw names the first view whose lookup
        // returned null; e.g. a missing subcategory list leaves it at 2131362323.
        int missingId = 2131362092;
        ConstraintLayout loadingLayout = (ConstraintLayout) f_2.j(view, 2131362092);
        if (loadingLayout != null) {
            missingId = 2131362294;
            FrameLayout adContainer = (FrameLayout) f_2.j(view, 2131362294);
            if (adContainer != null) {
                missingId = 2131362323;
                RecyclerView subCategoryList = (RecyclerView) f_2.j(view, 2131362323);
                if (subCategoryList != null) {
                    missingId = 2131362389;
                    AppCompatImageView backButton = (AppCompatImageView) f_2.j(view, 2131362389);
                    if (backButton != null) {
                        missingId = 2131362433;
                        // Presence-only check; this view and the RelativeLayout checked after the
                        // content layout are not kept in the binding.
                        if ((AppCompatImageView) f_2.j(view, 2131362433) != null) {
                            missingId = 2131362608;
                            LottieAnimationView loadingAnimation = (LottieAnimationView) f_2.j(view, 2131362608);
                            if (loadingAnimation != null) {
                                // The inflated root is passed to the holder both as root and as
                                // mainLayout.
                                ConstraintLayout mainLayout = (ConstraintLayout) view;
                                missingId = 2131362933;
                                RelativeLayout contentLayout = (RelativeLayout) f_2.j(view, 2131362933);
                                if (contentLayout != null) {
                                    missingId = 2131362944;
                                    if ((RelativeLayout) f_2.j(view, 2131362944) != null) {
                                        missingId = 2131363337;
                                        AppCompatTextView titleText = (AppCompatTextView) f_2.j(view, 2131363337);
                                        if (titleText != null) {
                                            this.binding = new BindingHolder(mainLayout, loadingLayout, adContainer,
                                                    subCategoryList, backButton, loadingAnimation, mainLayout,
                                                    contentLayout, titleText, 6);
                                            setContentView(mainLayout);
                                            // Runs only after setContentView, so binding is set
                                            // and its views are attached.
                                            showContent();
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private void showContent() {
        ViewCompat.setOnApplyWindowInsetsListener((ConstraintLayout) (this.binding != null ? this.binding.mainLayout :
                null), new MultiTargetCallback(5));

        // Read before the title and view-model work so it is already set when the observers
        // attached below first receive data.
        this.tagId = getIntent() != null ? getIntent().getStringExtra("id") : null;

        BindingHolder binding = this.binding;
        if (binding != null) {
            ((AppCompatTextView) binding.titleText)
                    .setText((getIntent() != null ? getIntent().getStringExtra("title") : null));
        }

        // The last argument is the int stored under "nativeHashtagSubAdInstaDownload" in
        // StoriesStore.prefs, falling back to 0 when prefs is null or the key is unset; when ads
        // are off, nothing is placed in adContainer.
        if (ActivitySplash.hashTagSubNativeConfig.getEnableAds()) {
            BindingHolder binding2 = this.binding;
            SharedPreferences prefs = StoriesStore.prefs;
            AdHelper.loadNativeAd(
                    this,
                    binding2 != null ? ((FrameLayout) binding2.adContainer) : null,
                    null,
                    ActivitySplash.hashTagSubNativeConfig,
                    prefs != null ? prefs.getInt("nativeHashtagSubAdInstaDownload", 0) : 0);
        }

        // Loading views are shown before the background task is posted, so they appear from the
        // first frame.
        BindingHolder binding1 = this.binding;
        if (binding1 != null) {
            ((ConstraintLayout) binding1.loadingLayout).setVisibility(View.VISIBLE);
        }

        BindingHolder binding2 = this.binding;
        if (binding2 != null) {
            ((LottieAnimationView) binding2.loadingAnimation).playAnimation();
        }
        ((HomeViewModel) ((Lazy) this.viewModel$delegate).getValue()).itemsLiveData.observe(this,
                new ObserverFunctionWrapper(16, new HashTagCategoryHandler(this, 0)));

        ((HomeViewModel) ((Lazy) this.viewModel$delegate).getValue()).stateLiveData.observe(this,
                new ObserverFunctionWrapper(16, new HashTagCategoryHandler(this, 1)));
        HomeViewModel viewModel = (HomeViewModel) ((Lazy) this.viewModel$delegate).getValue();
        // The task runs on the repository's background executor, so showContent returns without
        // waiting for it.
        viewModel.repository.executors.background().execute(new ViewModelRunnable(viewModel, 2));

        BindingHolder binding3 = this.binding;
        if (binding3 != null) {
            ((AppCompatImageView) binding3.backButton).setOnClickListener(new ViewClickListener(this, 25));
        }

        // System back and the on-screen back button use separate handlers (selectors 28 and 25).
        getOnBackPressedDispatcher().addCallback(this, new ActionRunnable(28, this, false));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // AdHelper.nativeAd is a static field, so whatever native ad it holds when this screen is
        // destroyed is destroyed here, whichever screen loaded it.
        NativeAd nativeAd = AdHelper.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
