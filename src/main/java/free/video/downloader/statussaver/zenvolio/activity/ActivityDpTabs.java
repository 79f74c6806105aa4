/*
 * Builds a screen holding a TabLayout and a ViewPager2, with a loading layout whose Lottie
 * animation runs while a coroutine works on an IO-backed scope. onCreate confirms and binds the
 * required views, hands window insets to a listener and may attach an anchored adaptive banner
 * sized to the screen width. Last, it calls observeData. That method subscribes to the view
 * model's doneLiveData, shows the loading layout, starts the animation, launches
 * DpTabsSuspendLambda and wires a click listener. onDestroy cancels the scope and destroys the
 * banner before the superclass teardown runs.
 */
package free.video.downloader.statussaver.zenvolio.activity;

import app.shared.OwnerRef;

import app.dispatch2.HomeViewModel;

import app.binding.BindingHolder;

import app.ui.dialogs.ViewClickListener;

import app.navigation.ActionRunnable;

import app.dispatch2.ObserverFunctionWrapper;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import androidx.core.view.ViewCompat;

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
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.batch.ui.MultiDispatch;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.material.tabs.TabLayout;

import androidx.activity.SystemBarStyle;
import androidx.activity.EdgeToEdge;

import kotlin.jvm.internal.Intrinsics;

import free.video.downloader.statussaver.activity.ActivitySplash;

import java.util.WeakHashMap;

import kotlinx.coroutines.Dispatchers;

import statussaver.ui.ActionHandler;

import v2.f_2;

import app.zenvolio.callbacks.DpTabsSuspendLambda;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * binding and bannerAdView are set in onCreate and jobScope in observeData; onDestroy null-checks
 * the last two because the banner is skipped when ads are disabled and neither exists if onCreate
 * throws.
 */
public final class ActivityDpTabs extends AppCompatActivity {
   public static final int DEFAULT_FLAG = 0;
   public BindingHolder binding;
   /**
    * This lazy has no synchronization (LazyThreadSafetyMode.NONE), so its first read should happen
    * on one thread, as it does from observeData on the main thread.
    */
   public final Object viewModel$delegate;
   public final ActionRunnable backCallback;
   private CoroutineScope jobScope;
   private BaseAdView bannerAdView;

   public ActivityDpTabs() {
      // Nothing is created here; the OwnerRef initializer runs on the first getViewModel call.
      this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerRef(this, 29));
      this.backCallback = new ActionRunnable(23, this, false);
   }

   /**
    * Must run after the binding is assigned, and only once per activity, because a second call
    * replaces jobScope and onDestroy cancels only the scope stored last.
    */
   private final void observeData() {
      LiveData doneLiveData = this.getViewModel().doneLiveData;
      ActionHandler handler = new ActionHandler(this, 10);
      // Observing with this activity as lifecycle owner delivers updates only while it is started
      // and detaches the observer on destroy.
      doneLiveData.observe(this, new ObserverFunctionWrapper(8, handler));
      BindingHolder holder = this.binding;
      // The loading layout is made visible before the coroutine starts, so it shows while the work
      // runs.
      if (holder != null) {
         ((ConstraintLayout) holder.second).setVisibility(View.VISIBLE);
      }

      holder = this.binding;
      if (holder != null) {
         ((LottieAnimationView) holder.fifth).playAnimation();
      }

      CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
      // This scope is backed by Dispatchers.IO and not tied to the lifecycle, which is why
      // onDestroy cancels it explicitly.
      this.jobScope = CoroutineBuilders.createScope(Dispatchers.getIO());
      CoroutineBuilders.launch(this.jobScope, null, new DpTabsSuspendLambda(this, null), 3);
      holder = this.binding;
      if (holder != null) {
         ((AppCompatImageView) holder.fourth).setOnClickListener(new ViewClickListener(this, 19));
      }

   }

   /**
    * The cast is unchecked at compile time; a lazy value that is not a HomeViewModel fails here
    * with ClassCastException.
    */
   private final HomeViewModel getViewModel() {
      return (HomeViewModel) ((Lazy) this.viewModel$delegate).getValue();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Edge-to-edge: status bar style, then navigation bar style
      int statusColor = ContextCompat.getColor(this, 2131100492);
      int statusDarkColor = ContextCompat.getColor(this, 2131100492);
      EdgeToEdge.enable(
         this,
         SystemBarStyle.Companion.light(statusColor, statusDarkColor),
         SystemBarStyle.Companion.light(ContextCompat.getColor(this, 2131099683), ContextCompat.getColor(this, 2131099683))
      );
      View rootView = this.getLayoutInflater().inflate(2131558438, null, false);
      // Id of the view being looked up, reported if it is missing
      int missingId = 2131362092;
      // Same pattern as every level below: missingId is updated before each lookup, so the throw
      // names the first view that is absent.
      ConstraintLayout loadingLayout = (ConstraintLayout) f_2.j(rootView, 2131362092);
      if (loadingLayout != null) {
         missingId = 2131362292;
         FrameLayout adContainer = (FrameLayout) f_2.j(rootView, 2131362292);
         if (adContainer != null) {
            missingId = 2131362389;
            AppCompatImageView backButton = (AppCompatImageView) f_2.j(rootView, 2131362389);
            if (backButton != null) {
               missingId = 2131362430;
               // This image and the RelativeLayout checked two levels down are only tested for
               // presence and are not kept.
               if ((AppCompatImageView) f_2.j(rootView, 2131362430) != null) {
                  missingId = 2131362608;
                  LottieAnimationView loadingAnimation = (LottieAnimationView) f_2.j(rootView, 2131362608);
                  if (loadingAnimation != null) {
                     ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                     missingId = 2131362932;
                     RelativeLayout headerLayout = (RelativeLayout) f_2.j(rootView, 2131362932);
                     if (headerLayout != null) {
                        missingId = 2131362944;
                        if ((RelativeLayout) f_2.j(rootView, 2131362944) != null) {
                           missingId = 2131363114;
                           TabLayout tabLayout = (TabLayout) f_2.j(rootView, 2131363114);
                           if (tabLayout != null) {
                              missingId = 2131363379;
                              ViewPager2 viewPager = (ViewPager2) f_2.j(rootView, 2131363379);
                              if (viewPager != null) {
                                 // Slot order matters: observeData reads second, fourth and fifth,
                                 // onCreate uses sixth for insets and third for the banner, and
                                 // the root fills both first and sixth.
                                 this.binding = new BindingHolder(rootLayout, loadingLayout, adContainer, backButton,
                                       loadingAnimation, rootLayout, headerLayout, tabLayout, viewPager, 5);
                                 this.setContentView(rootLayout);
                                 BindingHolder holder = this.binding;
                                 ConstraintLayout contentRoot;
                                 if (holder != null) {
                                    contentRoot = (ConstraintLayout) holder.sixth;
                                 } else {
                                    contentRoot = null;
                                 }

                                 Intrinsics.checkNotNull(contentRoot);
                                 MultiDispatch insetsListener = new MultiDispatch(22);
                                 ViewCompat.setOnApplyWindowInsetsListener(contentRoot, insetsListener);
                                 // Banners follow bannerAdConfig, a setting separate from the
                                 // native ad config.
                                 if (ActivitySplash.bannerAdConfig.getEnableAds()) {
                                    holder = this.binding;
                                    ViewGroup adFrame;
                                    if (holder != null) {
                                       adFrame = (FrameLayout) holder.third;
                                    } else {
                                       adFrame = null;
                                    }

                                    String adId = ActivitySplash.bannerAdConfig.getIdAds();
                                    // Throws a NullPointerException naming "adId" if the config
                                    // returns null, before any AdView is created.
                                    Intrinsics.checkNotNullParameter(adId, "adId");
                                    BaseAdView adView = new AdView(this);
                                    // Kept in a field so onDestroy can destroy it, even when
                                    // adFrame is null and the view is never attached.
                                    this.bannerAdView = adView;
                                    adView.setAdUnitId(adId);
                                    if (adFrame != null) {
                                       adFrame.addView(adView);
                                    }

                                    DisplayMetrics metrics = new DisplayMetrics();
                                    this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                                    // The width in dp is pixels divided by density, then
                                    // truncated; e.g. 1080 px at density 2.75 gives 392 dp, and
                                    // the SDK picks the anchored height for that width in the
                                    // current orientation.
                                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                                          (int) (metrics.widthPixels / metrics.density));
                                    Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnc\u2026AdaptiveBannerAdSize(...)");
                                    adView.setAdSize(adSize);
                                    // Unit id and size are both set before loadAd, as the ads SDK
                                    // requires.
                                    adView.loadAd(new AdRequest.Builder().build());
                                 }

                                 // Called last, so every binding slot it reads already holds its
                                 // view.
                                 this.observeData();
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

      // Reached only when some lookup returned null; the message names that view's resource.
      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   protected void onDestroy() {
      if (this.jobScope != null) {
         // Cancels the background job so it stops once the screen goes away.
         CoroutineScopeKt.cancel(this.jobScope, null);
      }
      if (this.bannerAdView != null) {
         this.bannerAdView.destroy();
      }
      // The superclass teardown runs only after this activity has released its own scope and
      // banner.
      super.onDestroy();
   }

}
