/*
 * A screen for entering a post link. onCreateView inflates the layout, checks that every required
 * child exists and keeps the found views in a BindingHolder. onViewCreated loads a native ad when
 * ads are enabled and gives the toolbar's second child, the icon and the three buttons each a
 * ClickActionListener with an index from 0 to 4. handleSharedLink checks a link and, when a token
 * is present, fills the input and posts a BackgroundTask after 400 ms. onDestroyView empties the
 * input and destroys the static native ad. closeFragment sets a view-model flag and removes the
 * fragment.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import free.video.downloader.statussaver.activity.ActivitySplash;
import free.video.downloader.statussaver.activity.MainActivity;
import free.video.downloader.statussaver.model.adsModel.AdConfigData;
import free.video.downloader.statussaver.xTwitter.TwitterCredentials;

import app.ads.AdHelper;
import app.ads.BackgroundTask;
import app.ads.StoriesStore;
import app.gallery.FragmentActivityProvider;
import app.dispatch2.HomeViewModel;
import app.binding.BindingHolder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.text.StringsKt;

import java.util.regex.Pattern;

public final class TwitterLinkFragment extends Fragment {
   public BindingHolder binding;
   /**
    * Holds a kotlin Lazy created with LazyThreadSafetyMode.NONE, so the view model is built on the
    * first getValue and must be read from a single thread only.
    */
   public final Object viewModel$delegate;

   public TwitterLinkFragment() {
      FragmentActivityProvider ownerProducer = new FragmentActivityProvider(this, 20);
      this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProviderLazy(this, ownerProducer, 1));
   }

   /**
    * The view-model flag is always set to true first. The fragment is removed with slide
    * animations and the back stack popped only when the host is a MainActivity and the back stack
    * is not empty; otherwise only the flag changes.
    */
   public final void closeFragment() {
      ((HomeViewModel) ((Lazy) this.viewModel$delegate).getValue()).setFlag(true);
      FragmentActivity activity;
      if (this.getActivity() instanceof MainActivity) {
         activity = (MainActivity) this.getActivity();
      } else {
         activity = null;
      }

      if (activity != null) {
         FragmentManager fragmentManager = activity.getSupportFragmentManager();
         FragmentTransaction transaction = fragmentManager.beginTransaction();
         if (fragmentManager.getBackStackEntryCount() > 0) {
            transaction.setCustomAnimations(free.video.downloader.statussaver.R.anim.slide_in_right, free.video.downloader.statussaver.R.anim.slide_out_right, 0, 0);
            transaction.remove(this);
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state, at the cost of losing that change if state is restored.
            transaction.commitAllowingStateLoss();
            // popBackStack is asynchronous; the entry is popped later on the main thread.
            fragmentManager.popBackStack();
         }
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(2131558558, container, false);
      // missingId is advanced before each lookup so that a missing child makes the exception name
      // the first absent id. The lookups that are only null-checked are required children the
      // holder does not keep.
      int missingId = 2131361988;
      MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131361988);
      if (firstButton != null) {
         missingId = 2131361999;
         MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131361999);
         if (secondButton != null) {
            missingId = 2131362088;
            MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131362088);
            if (thirdButton != null) {
               missingId = 2131362091;
               if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362091) != null) {
                  missingId = 2131362092;
                  ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362092);
                  if (contentLayout != null) {
                     missingId = 2131362294;
                     FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131362294);
                     if (adContainer != null) {
                        missingId = 2131362466;
                        AppCompatImageView iconButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362466);
                        if (iconButton != null) {
                           missingId = 2131362608;
                           if ((LottieAnimationView) ViewBindings.findChildViewById(view, 2131362608) != null) {
                              missingId = 2131362998;
                              AppCompatEditText inputField = (AppCompatEditText) ViewBindings.findChildViewById(view, 2131362998);
                              if (inputField != null) {
                                 missingId = 2131363100;
                                 if ((ScrollView) ViewBindings.findChildViewById(view, 2131363100) != null) {
                                    missingId = 2131363107;
                                    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, 2131363107);
                                    if (toolbar != null) {
                                       missingId = 2131363302;
                                       if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131363302) != null) {
                                          // The root is cast to ConstraintLayout, so the layout's
                                          // root must be one.
                                          ConstraintLayout root = (ConstraintLayout) view;
                                          this.binding = new BindingHolder(root, firstButton, secondButton, thirdButton, contentLayout, adContainer, iconButton, inputField, toolbar, 8);
                                          return root;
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
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroyView() {
      // The binding is not reset here. The input loses focus and is emptied before the shared ad
      // is destroyed.
      super.onDestroyView();
      BindingHolder binding = this.binding;
      if (binding != null) {
         ((AppCompatEditText) binding.inputField).clearFocus();
      }

      BindingHolder binding1 = this.binding;
      if (binding1 != null) {
         Editable text = ((AppCompatEditText) binding1.inputField).getText();
         if (text != null) {
            text.clear();
         }
      }

      // Destroys whichever ad is held in the static AdHelper.nativeAd field.
      NativeAd nativeAd = AdHelper.nativeAd;
      if (nativeAd != null) {
         nativeAd.destroy();
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The last argument is the stored int nativeTwitterFragmentAdInstaDownload, or 0 when
      // StoriesStore.prefs is null. adContainer is passed as null when there is no binding.
      if (ActivitySplash.adConfigSlotUpperD.getEnableAds()) {
         FragmentActivity activity = this.getActivity();
         BindingHolder binding = this.binding;
         FrameLayout adContainer = binding != null ? (FrameLayout) binding.adContainer : null;
         AdConfigData adConfig = ActivitySplash.adConfigSlotUpperD;
         SharedPreferences prefs = StoriesStore.prefs;
         AdHelper.loadNativeAd(activity, adContainer, null, adConfig,
                 prefs != null ? prefs.getInt("nativeTwitterFragmentAdInstaDownload", 0) : 0);
      }

      BindingHolder binding = this.binding;
      if (binding != null) {
         // The toolbar's child at index 1 is used as the navigation button. If the toolbar has
         // fewer children, getChildAt returns null and no listener is set.
         View navigationButton = ((MaterialToolbar) binding.toolbar).getChildAt(1);
         if (navigationButton != null) {
            // Each ClickActionListener gets this fragment and a distinct index from 0 to 4.
            navigationButton.setOnClickListener(new ClickActionListener(this, 0));
         }
      }

      BindingHolder binding1 = this.binding;
      if (binding1 != null) {
         ((AppCompatImageView) binding1.iconButton).setOnClickListener(new ClickActionListener(this, 1));
      }

      BindingHolder binding2 = this.binding;
      if (binding2 != null) {
         ((MaterialButton) binding2.pasteButton).setOnClickListener(new ClickActionListener(this, 2));
      }

      BindingHolder binding3 = this.binding;
      if (binding3 != null) {
         ((MaterialButton) binding3.downloadButton).setOnClickListener(new ClickActionListener(this, 3));
      }

      BindingHolder binding4 = this.binding;
      if (binding4 != null) {
         ((MaterialButton) binding4.clearButton).setOnClickListener(new ClickActionListener(this, 4));
      }
   }

   public final void handleSharedLink(Activity activity, String link) {
      if (TextUtils.isEmpty(link)) {
         FragmentActivity hostActivity = this.requireActivity();
         String message = activity.getString(2132017341);
         Toast.makeText(hostActivity, message, 0).show();
         return;
      }

      // Accept status links from twitter.com or x.com
      boolean isStatusLink;
      if (!TextUtils.isEmpty(link)) {
         Pattern twitterPattern = Pattern.compile("https?://(?:www\\.|m\\.|mobile\\.)?twitter\\.com/(?:i/web|[^/]+)/status/(\\d+)");
         boolean twitterFound;
         if (link != null && !TextUtils.isEmpty(link)) {
            twitterFound = twitterPattern.matcher(link).find();
         } else {
            twitterFound = false;
         }

         if (twitterFound) {
            isStatusLink = true;
         } else {
            Pattern xPattern = Pattern.compile("https?://(?:www\\.|m\\.|mobile\\.)?x\\.com/(?:i/web|[^/]+)/status/(\\d+)");
            if (link != null && !TextUtils.isEmpty(link)) {
               isStatusLink = xPattern.matcher(link).find();
            } else {
               isStatusLink = false;
            }
         }
      } else {
         isStatusLink = false;
      }

      // t.co links pass on a case-sensitive prefix check alone; their path is not examined.
      if (isStatusLink || link != null && StringsKt.startsWith(link, "https://t.co", false)) {
         String csrfToken = TwitterCredentials.instance.csrfToken;
         // An empty token skips filling the input; the view then posts androidx.work.e_2 instead,
         // and if the view is gone nothing happens.
         if (csrfToken.length() != 0) {
            BindingHolder binding = this.binding;
            if (binding != null) {
               ((AppCompatEditText) binding.inputField).setText(link);
            }

            // The handler is bound to the main looper, so the task runs on the main thread 400 ms
            // later, whatever thread called this method.
            new Handler(Looper.getMainLooper()).postDelayed(new BackgroundTask(activity, link, this), 400L);
            return;
         }

         // getView is null once the view has been destroyed, so a link handled after that is
         // dropped here.
         View view = this.getView();
         if (view != null) {
            view.post(new androidx.work.e_2(this, 20));
         }
      }
   }
}
