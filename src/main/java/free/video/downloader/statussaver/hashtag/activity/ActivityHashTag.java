/*
 * Builds the hashtag category screen, all inside onCreate: it turns on edge-to-edge system bars,
 * then inflates and checks the layout. Next it optionally adds an adaptive banner ad, then shows a
 * loading animation and hands a task to the background executor of a lazily created HomeViewModel.
 * Results come back through the view model's itemsLiveData and stateLiveData, watched by two
 * HashTagResultHandler objects (selectors 0 and 1) tied to this activity's lifecycle. The order is
 * fixed: binding must exist before the insets listener, ad and loading views use it, and observers
 * are attached before the background work is posted.
 */
package free.video.downloader.statussaver.hashtag.activity;

import app.dispatch2.HomeViewModel;
import app.dispatch2.ObserverFunctionWrapper;

import app.ui.dialogs.ViewClickListener;

import app.navigation.ActionRunnable;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import androidx.core.view.ViewCompat;

import tasks.ViewModelRunnable;

import androidx.core.content.ContextCompat;

import kotlin.LazyKt;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.activity.SystemBarStyle;
import androidx.activity.EdgeToEdge;

import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.activity.ActivitySplash;

import app.gallery.FragmentActivityProvider;

import adapter.HashTagCategoryListener;

import v2.f_2;

import app.binding.RootLayoutBinding;

import app.hashtag.HashTagResultHandler;

import app.callbacks.MultiTargetCallback;

public final class ActivityHashTag extends AppCompatActivity implements HashTagCategoryListener {
    public static final int $stable = 0;
    /** The same value under the name the hashtag handlers (app.hashtag) read. */
    public static final int INITIAL_VALUE = $stable;
    /**
     * Assigned only in onCreate once every required view lookup succeeds; if one fails, onCreate
     * throws before this is set.
     */
    public RootLayoutBinding binding;
    /**
     * Kotlin lazy in NONE mode: the provider runs on the first getValue call, without locking, and
     * later calls return the same instance. The field is typed Object, so each use casts to Lazy
     * and then to HomeViewModel.
     */
    public final Object viewModel$delegate = LazyKt.lazy(
        LazyThreadSafetyMode.NONE,
        new FragmentActivityProvider(this, 22)
    );

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar gets lenovo_blue and navigation bar window_color; each colour is passed as
        // both scrim arguments, so the bar colour does not depend on which scrim the platform
        // picks.
        EdgeToEdge.enable(this, SystemBarStyle.Companion.light(ContextCompat.getColor(this, R.color.lenovo_blue),
                ContextCompat.getColor(this, R.color.lenovo_blue)),
                SystemBarStyle.Companion.light(ContextCompat.getColor(this, R.color.window_color),
                        ContextCompat.getColor(this, R.color.window_color)));

        // Bind the layout's views, reporting the first one that is missing
        View view = getLayoutInflater().inflate(2131558440, null, false);
        // missingId is moved forward before each lookup, so when one returns null the nested ifs
        // fall through to the throw carrying that view's ID. For example, if the ad container
        // lookup fails, missingId holds 2131362292 and its resource name goes into the message.
        int missingId = 2131362092;
        ConstraintLayout loadingLayout = (ConstraintLayout) f_2.j(view, 2131362092);
        if (loadingLayout != null) {
            missingId = 2131362292;
            FrameLayout adContainer = (FrameLayout) f_2.j(view, 2131362292);
            if (adContainer != null) {
                missingId = 2131362389;
                AppCompatImageView backButton = (AppCompatImageView) f_2.j(view, 2131362389);
                if (backButton != null) {
                    missingId = 2131362433;
                    // Only checked for presence and not kept in the binding, like the
                    // RelativeLayout checked last.
                    if ((AppCompatImageView) f_2.j(view, 2131362433) != null) {
                        missingId = 2131362608;
                        LottieAnimationView loadingAnimation = (LottieAnimationView) f_2.j(view, 2131362608);
                        if (loadingAnimation != null) {
                            // The inflated root is itself the main layout; it is passed to the
                            // binding twice, as root and as mainLayout.
                            ConstraintLayout mainLayout = (ConstraintLayout) view;
                            missingId = 2131362887;
                            RecyclerView categoryList = (RecyclerView) f_2.j(view, 2131362887);
                            if (categoryList != null) {
                                missingId = 2131362933;
                                RelativeLayout contentLayout = (RelativeLayout) f_2.j(view, 2131362933);
                                if (contentLayout != null) {
                                    missingId = 2131362944;
                                    if ((RelativeLayout) f_2.j(view, 2131362944) != null) {
                                        binding = new RootLayoutBinding(mainLayout, loadingLayout, adContainer,
                                                backButton, loadingAnimation, mainLayout, categoryList, contentLayout);
                                        setContentView(mainLayout);
                                        ViewCompat.setOnApplyWindowInsetsListener(binding != null ? binding.mainLayout : null, new MultiTargetCallback(3));

                                        // Ad settings come from the static hashTagBannerConfig on
                                        // ActivitySplash; when ads are off no AdView is created
                                        // and the container stays empty.
                                        if (ActivitySplash.hashTagBannerConfig.getEnableAds()) {
                                            ViewGroup bannerContainer = binding != null ? binding.adContainer : null;
                                            String adId = ActivitySplash.hashTagBannerConfig.getIdAds();
                                            AdView adView = new AdView(this);
                                            adView.setAdUnitId(adId);
                                            // If the container were null the AdView would still be
                                            // sized and loaded but never added to the screen.
                                            if (bannerContainer != null) {
                                                bannerContainer.addView(adView);
                                            }
                                            DisplayMetrics metrics = new DisplayMetrics();
                                            getWindowManager().getDefaultDisplay().getMetrics(metrics);
                                            // Width is converted from pixels to dp and truncated:
                                            // 1080 px at density 2.75 gives 392.7, cast to 392.
                                            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                                                    (int) (metrics.widthPixels / metrics.density));
                                            adView.setAdSize(adSize);
                                            adView.loadAd(new AdRequest.Builder().build());
                                        }

                                        // Loading views are turned on before the background task
                                        // is posted, so they show from the first frame.
                                        binding.loadingLayout.setVisibility(View.VISIBLE);
                                        binding.loadingAnimation.playAnimation();
                                        ((HomeViewModel) ((Lazy) viewModel$delegate).getValue()).itemsLiveData.observe(this,
                                                new ObserverFunctionWrapper(15, new HashTagResultHandler(this, 0)));

                                        ((HomeViewModel) ((Lazy) viewModel$delegate).getValue()).stateLiveData.observe(this,
                                                new ObserverFunctionWrapper(15, new HashTagResultHandler(this, 1)));
                                        HomeViewModel viewModel = (HomeViewModel) ((Lazy) viewModel$delegate).getValue();
                                        // The work runs on the repository's background executor,
                                        // so onCreate returns without waiting for it.
                                        viewModel.repository.executors.background().execute(new ViewModelRunnable(viewModel, 2));

                                        // The on-screen back button and the system back gesture
                                        // are handled by separate objects (selectors 23 and 26).
                                        binding.backButton.setOnClickListener(new ViewClickListener(this, 23));

                                        getOnBackPressedDispatcher().addCallback(this, new ActionRunnable(26, this, false));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the exception names the first missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
