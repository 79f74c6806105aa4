package free.video.downloader.statussaver.zenvolio.activity;

import owners.OwnerRef;

import app.dispatch2.HomeViewModel;

import bindings.BindingHolder;

import app.ui.dialogs.ViewClickListener;

import app.navigation.ActionRunnable;

import observers.LiveDataObserver;

import F.h_2;

import O9.d_2;
import O9.e_2;

import Q.I_2;
import Q.V_2;

import a.a_2;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.G_2;
import androidx.viewpager2.widget.ViewPager2;

import app.batch.ui.MultiDispatch;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.material.tabs.TabLayout;

import d.B_2;
import d.C_2;
import d.n_2;

import ea.i;

import free.video.downloader.statussaver.activity.ActivitySplash;

import java.util.WeakHashMap;

import oa.K_2;

import statussaver.ui.ActionHandler;

import v2.f_2;

import app.zenvolio.callbacks.DpTabsSuspendLambda;

/**
 * Tabbed screen with a ViewPager2 and a TabLayout, a loading overlay with an animation, and an
 * optional adaptive banner.
 */
public final class ActivityDpTabs extends AppCompatActivity {
   public static final int DEFAULT_FLAG = 0;
   public BindingHolder binding;
   public final Object viewModel$delegate;
   public final ActionRunnable backCallback;

   public ActivityDpTabs() {
      // The view model is only resolved when getViewModel first calls getValue, not in the
      // constructor.
      this.viewModel$delegate = a_2.q(e_2.NONE, new OwnerRef(this, 29));
      this.backCallback = new ActionRunnable(23, this, false);
   }

   /**
    * This needs binding to be set, because every view step is skipped while binding is null.
    */
   private final void observeData() {
      G_2 doneLiveData = this.getViewModel().doneLiveData;
      ActionHandler handler = new ActionHandler(this, 10);
      // The observer is tied to this activity's lifecycle, so it stops receiving values once the
      // activity is destroyed.
      doneLiveData.d(this, new LiveDataObserver(8, handler));
      BindingHolder holder = this.binding;
      // The loading overlay is shown and its animation started before the background job is
      // launched.
      if (holder != null) {
         ((ConstraintLayout) holder.second).setVisibility(0);
      }

      holder = this.binding;
      if (holder != null) {
         ((LottieAnimationView) holder.fifth).e();
      }

      va.e_2 defaultDispatcher = K_2.a;
      // DpTabsSuspendLambda holds this activity and runs as the background job started here.
      oa.B_2.q(oa.B_2.b(va.d_2.v), null, new DpTabsSuspendLambda(this, null), 3);
      holder = this.binding;
      if (holder != null) {
         ((AppCompatImageView) holder.fourth).setOnClickListener(new ViewClickListener(this, 19));
      }

   }

   private final HomeViewModel getViewModel() {
      return (HomeViewModel) ((d_2) this.viewModel$delegate).getValue();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Edge-to-edge: status bar style, then navigation bar style
      int statusColor = h_2.getColor(this, 2131100492);
      int statusDarkColor = h_2.getColor(this, 2131100492);
      n_2.a(
         this,
         new C_2(statusColor, statusDarkColor, 1, B_2.v),
         new C_2(h_2.getColor(this, 2131099683), h_2.getColor(this, 2131099683), 1, B_2.v)
      );
      View rootView = this.getLayoutInflater().inflate(2131558438, null, false);
      // Id of the view being looked up, reported if it is missing
      int missingId = 2131362092;
      ConstraintLayout loadingLayout = (ConstraintLayout) f_2.j(rootView, 2131362092);
      if (loadingLayout != null) {
         missingId = 2131362292;
         FrameLayout adContainer = (FrameLayout) f_2.j(rootView, 2131362292);
         if (adContainer != null) {
            missingId = 2131362389;
            AppCompatImageView backButton = (AppCompatImageView) f_2.j(rootView, 2131362389);
            if (backButton != null) {
               missingId = 2131362430;
               // Required but not kept.
               if ((AppCompatImageView) f_2.j(rootView, 2131362430) != null) {
                  missingId = 2131362608;
                  LottieAnimationView loadingAnimation = (LottieAnimationView) f_2.j(rootView, 2131362608);
                  if (loadingAnimation != null) {
                     ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                     missingId = 2131362932;
                     RelativeLayout headerLayout = (RelativeLayout) f_2.j(rootView, 2131362932);
                     if (headerLayout != null) {
                        missingId = 2131362944;
                        // Required but not kept.
                        if ((RelativeLayout) f_2.j(rootView, 2131362944) != null) {
                           missingId = 2131363114;
                           TabLayout tabLayout = (TabLayout) f_2.j(rootView, 2131363114);
                           if (tabLayout != null) {
                              missingId = 2131363379;
                              ViewPager2 viewPager = (ViewPager2) f_2.j(rootView, 2131363379);
                              if (viewPager != null) {
                                 // Slot order: second is the loading layout, third the ad frame,
                                 // fourth the back button, fifth the animation, sixth the root,
                                 // seventh the header, eighth the tabs and ninth the pager.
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

                                 i.b(contentRoot);
                                 MultiDispatch insetsListener = new MultiDispatch(22);
                                 WeakHashMap tags = V_2.a;
                                 I_2.u(contentRoot, insetsListener);
                                 // The banner is built only when ads are enabled.
                                 if (ActivitySplash.bannerAdConfig.getEnableAds()) {
                                    holder = this.binding;
                                    ViewGroup adFrame;
                                    if (holder != null) {
                                       adFrame = (FrameLayout) holder.third;
                                    } else {
                                       adFrame = null;
                                    }

                                    String adId = ActivitySplash.bannerAdConfig.getIdAds();
                                    i.e(adId, "adId");
                                    BaseAdView adView = new AdView(this);
                                    adView.setAdUnitId(adId);
                                    // With no frame, the AdView is still loaded but never
                                    // attached.
                                    if (adFrame != null) {
                                       adFrame.addView(adView);
                                    }

                                    DisplayMetrics metrics = new DisplayMetrics();
                                    this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                                    // Adaptive size takes the width in dp. For example, 1080 px at
                                    // density 2.75 gives 392.7, which truncates to 392.
                                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                                          (int) (metrics.widthPixels / metrics.density));
                                    i.d(adSize, "getCurrentOrientationAnc\u2026AdaptiveBannerAdSize(...)");
                                    adView.setAdSize(adSize);
                                    adView.loadAd(new AdRequest.Builder().build());
                                 }

                                 // This must run after binding is assigned, because it reads the
                                 // binding's views.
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

      // getResourceName throws if the id is unknown, and that would hide the missing-view message.
      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

}
