/*
 * Shows the image file named by the launching intent next to a native ad slot and five click
 * targets. onCreate confirms that every required child view exists, wraps the views in a
 * BindingHolder and sets the content view before anything reads the binding. It then hands window
 * insets to a listener, loads a native ad through AdHelper when the splash screen's native config
 * enables ads, and loads the file into the preview image with Glide. It finishes by registering a
 * back-press callback and a ShareClickListener for each click target. onDestroy destroys the
 * native ad that AdHelper holds in a static field.
 */
package free.video.downloader.statussaver.zenvolio.activity;

import app.ads.AdHelper;

import app.ads.StoriesStore;

import app.binding.BindingHolder;

import app.navigation.ActionRunnable;

import androidx.core.content.ContextCompat;

import androidx.core.view.ViewCompat;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.batch.ui.MultiDispatch;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.nativead.NativeAd;

import androidx.activity.SystemBarStyle;
import androidx.activity.EdgeToEdge;

import kotlin.jvm.internal.Intrinsics;

import free.video.downloader.statussaver.activity.ActivitySplash;
import free.video.downloader.statussaver.model.adsModel.AdConfigData;

import java.io.File;
import java.util.WeakHashMap;

import app.zenvolio.callbacks.ShareClickListener;

import v2.f_2;

/**
 * Both fields stay null until onCreate reaches the point that sets them.
 */
public final class ActivityDpShare extends AppCompatActivity {
   public static final int DEFAULT_FLAG = 0;
   /**
    * Assigned once every required view is found; later reads still null-check it.
    */
   public BindingHolder binding;
   /**
    * Stays null when the intent carries no data Uri or the Uri has no path.
    */
   public String filePath;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Edge-to-edge: status bar style, then navigation bar style
      int statusColor = ContextCompat.getColor(this, 2131100492);
      int statusDarkColor = ContextCompat.getColor(this, 2131100492);
      // Each bar gets one color for both of its arguments.
      EdgeToEdge.enable(
         this,
         SystemBarStyle.Companion.light(statusColor, statusDarkColor),
         SystemBarStyle.Companion.light(ContextCompat.getColor(this, 2131099683), ContextCompat.getColor(this, 2131099683))
      );
      LayoutInflater inflater = this.getLayoutInflater();
      AppCompatImageView targetImage = null;
      // Inflated without a parent, so the root itself becomes the content view and all lookups
      // below search this detached tree.
      View rootView = inflater.inflate(2131558437, null, false);
      // Id of the view being looked up, reported if it is missing
      int missingId = 2131362089;
      // Each level sets missingId before its lookup, so leaving any level reaches the throw with
      // the first absent id; e.g. if the first two checks pass and the third lookup returns null,
      // missingId holds 2131362294. This view, the one checked next and the RelativeLayout further
      // down are only tested for presence and are not kept.
      if ((ConstraintLayout) f_2.j(rootView, 2131362089) != null) {
         missingId = 2131362096;
         if ((ConstraintLayout) f_2.j(rootView, 2131362096) != null) {
            missingId = 2131362294;
            FrameLayout adContainer = (FrameLayout) f_2.j(rootView, 2131362294);
            if (adContainer != null) {
               missingId = 2131362389;
               AppCompatImageView actionImage = (AppCompatImageView) f_2.j(rootView, 2131362389);
               if (actionImage != null) {
                  missingId = 2131362451;
                  AppCompatImageView previewImage = (AppCompatImageView) f_2.j(rootView, 2131362451);
                  if (previewImage != null) {
                     missingId = 2131362534;
                     LinearLayout firstOption = (LinearLayout) f_2.j(rootView, 2131362534);
                     if (firstOption != null) {
                        missingId = 2131362536;
                        LinearLayout secondOption = (LinearLayout) f_2.j(rootView, 2131362536);
                        if (secondOption != null) {
                           missingId = 2131362537;
                           LinearLayout thirdOption = (LinearLayout) f_2.j(rootView, 2131362537);
                           if (thirdOption != null) {
                              missingId = 2131362539;
                              LinearLayout fourthOption = (LinearLayout) f_2.j(rootView, 2131362539);
                              if (fourthOption != null) {
                                 // The inflated root must itself be a ConstraintLayout; it fills
                                 // both the first and the ninth slot of the holder.
                                 ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                 missingId = 2131362944;
                                 if ((RelativeLayout) f_2.j(rootView, 2131362944) != null) {
                                    // Slot order matters: later code reads second as the ad frame,
                                    // third as the clickable image, fourth as the preview, fifth
                                    // to eighth as the option rows and ninth as the insets root.
                                    this.binding = new BindingHolder(rootLayout, adContainer, actionImage, previewImage,
                                          firstOption, secondOption, thirdOption, fourthOption, rootLayout, 4);
                                    this.setContentView(rootLayout);
                                    BindingHolder holder = this.binding;
                                    ConstraintLayout contentRoot;
                                    if (holder != null) {
                                       contentRoot = (ConstraintLayout) holder.ninth;
                                    } else {
                                       contentRoot = null;
                                    }

                                    Intrinsics.checkNotNull(contentRoot);
                                    MultiDispatch insetsListener = new MultiDispatch(21);
                                    // Edge-to-edge lets content draw under the system bars, and
                                    // inset handling for the whole content root goes to this
                                    // listener.
                                    ViewCompat.setOnApplyWindowInsetsListener(contentRoot, insetsListener);
                                    // When the config disables ads, the ad frame stays exactly as
                                    // inflated.
                                    if (ActivitySplash.nativeAdConfig.getEnableAds()) {
                                       holder = this.binding;
                                       FrameLayout adFrame = holder != null ? (FrameLayout) holder.second : null;
                                       AdConfigData config = ActivitySplash.nativeAdConfig;
                                       SharedPreferences preferences = StoriesStore.prefs;
                                       // The last argument is the stored
                                       // "nativeDpShareAdInstaDownload" count, or 0 when
                                       // StoriesStore.prefs is null or the key is absent.
                                       AdHelper.loadNativeAd(this, adFrame, null, config,
                                             preferences != null ? preferences.getInt("nativeDpShareAdInstaDownload", 0) : 0);
                                    }

                                    // Without a data Uri the preview stays empty and filePath
                                    // stays null.
                                    Uri data = this.getIntent().getData();
                                    if (data != null && data.getPath() != null) {
                                       String path = data.getPath();
                                       // An absolute Uri path is stored unchanged; a relative one
                                       // would be resolved against the process working directory.
                                       this.filePath = (new File(path == null ? "" : path)).getAbsolutePath();
                                       RequestBuilder request = Glide.with(this).load(this.filePath);
                                       holder = this.binding;
                                       if (holder != null) {
                                          targetImage = (AppCompatImageView) holder.fourth;
                                       }

                                       // Throws only if the binding were null, which cannot happen
                                       // here because it was assigned above.
                                       Intrinsics.checkNotNull(targetImage);
                                       request.into(targetImage);
                                    }

                                    // Registered with this activity as lifecycle owner, so the
                                    // dispatcher drops the callback when the activity is
                                    // destroyed.
                                    this.getOnBackPressedDispatcher().addCallback(this, new ActionRunnable(22, this, false));
                                    holder = this.binding;
                                    // The indices do not follow layout order: the image gets 0,
                                    // and the rows in slots seventh, sixth, eighth and fifth get
                                    // 1, 2, 3 and 4.
                                    if (holder != null) {
                                       ((AppCompatImageView) holder.third).setOnClickListener(new ShareClickListener(this, 0));
                                    }

                                    holder = this.binding;
                                    if (holder != null) {
                                       ((LinearLayout) holder.seventh).setOnClickListener(new ShareClickListener(this, 1));
                                    }

                                    holder = this.binding;
                                    if (holder != null) {
                                       ((LinearLayout) holder.sixth).setOnClickListener(new ShareClickListener(this, 2));
                                    }

                                    holder = this.binding;
                                    if (holder != null) {
                                       ((LinearLayout) holder.eighth).setOnClickListener(new ShareClickListener(this, 3));
                                    }

                                    holder = this.binding;
                                    if (holder != null) {
                                       ((LinearLayout) holder.fifth).setOnClickListener(new ShareClickListener(this, 4));
                                    }

                                    // Returning here skips the throw below, which runs only when
                                    // some lookup returned null.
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

      // getResourceName gives the id's package:type/entry form for the message.
      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Reads the static field at destroy time, so it destroys whatever native ad AdHelper holds
      // at that moment.
      NativeAd nativeAd = AdHelper.nativeAd;
      if (nativeAd != null) {
         nativeAd.destroy();
      }

   }
}
