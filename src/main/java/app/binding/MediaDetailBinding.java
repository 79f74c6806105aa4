/*
 * Holds every view of one media detail layout. The class has no inflate method, so whoever builds
 * it must look each view up and pass it to the constructor. The constructor stores the views under
 * their layout names, then points a second set of final fields at the same objects under the names
 * the editor screen and its listeners use, so both names reach one view. getRoot returns root,
 * which is also mainLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import free.video.downloader.statussaver.dpcreater.view.MaskableFrameLayout;

import app.viewbinding.BindingHolder;

/**
 * Nothing here checks for null; a view passed as null stays null under both of its names.
 */
public final class MediaDetailBinding implements BindingHolder {
   public final ConstraintLayout root;
   
   public final ConstraintLayout bottomLayout;
   
   public final LinearLayout buttonLayout1;
   
   public final LinearLayout buttonLayout2;
   
   public final LinearLayout buttonLayout3;
   
   public final LinearLayout buttonLayout4;
   
   public final AppCompatImageView downloadView;
   
   public final LottieAnimationView heartView;
   
   public final FrameLayout imageLayout;
   
   public final AppCompatImageView imageView;
   
   public final AppCompatImageView iv1;
   
   public final AppCompatImageView iv2;
   
   public final AppCompatImageView iv3;
   
   public final AppCompatImageView iv4;
   
   public final AppCompatImageView iv5;
   
   public final AppCompatImageView iv6;
   
   /**
    * lv2 gets no alias, so callers reach it only through this name.
    */
   public final ConstraintLayout lv2;
   
   public final AppCompatImageView soundView;
   
   public final MaskableFrameLayout thumbFrameLayout;
   
   public final ProgressBar thumbProgressBar;
   
   public final RecyclerView thumbRecyclerView;
   
   public final RecyclerView tvRecyclerView;
   
   public final RelativeLayout view1;
   
   public final RelativeLayout view3;
   
   public final RelativeLayout view4;
   
   public final AppCompatSeekBar viewSeekbar;
   
   public final AppCompatTextView viewTextView1;
   
   public final AppCompatTextView viewTextView4;
   
   public final AppCompatTextView viewTextView5;
   
   public final AppCompatTextView viewTextView6;
   
   public final AppCompatTextView viewTextView7;
   
   public final MaterialButton viewButton;
   
   /**
    * The parameter order is neither the field order nor the numeric order. viewTextView5 comes
    * before viewTextView4, so a positional caller must pass the fifth text view ahead of the
    * fourth.
    */
   public MediaDetailBinding(
      final ConstraintLayout root,
      final AppCompatImageView imageView,
      final ConstraintLayout bottomLayout,
      final FrameLayout imageLayout,
      final AppCompatImageView iv1,
      final AppCompatImageView iv2,
      final AppCompatImageView iv3,
      final AppCompatImageView iv4,
      final AppCompatImageView iv5,
      final AppCompatImageView iv6,
      final AppCompatImageView downloadView,
      final LinearLayout buttonLayout1,
      final LinearLayout buttonLayout2,
      final LinearLayout buttonLayout3,
      final LinearLayout buttonLayout4,
      final LottieAnimationView heartView,
      final ConstraintLayout lv2,
      final AppCompatImageView soundView,
      final MaskableFrameLayout thumbFrameLayout,
      final ProgressBar thumbProgressBar,
      final RecyclerView thumbRecyclerView,
      final RecyclerView tvRecyclerView,
      final RelativeLayout view1,
      final RelativeLayout view3,
      final RelativeLayout view4,
      final AppCompatSeekBar viewSeekbar,
      final AppCompatTextView viewTextView1,
      final AppCompatTextView viewTextView5,
      final AppCompatTextView viewTextView4,
      final AppCompatTextView viewTextView6,
      final AppCompatTextView viewTextView7,
      final MaterialButton viewButton
   ) {
      super();
      // The alias assignments below read the same parameters as these lines, and both groups are
      // final, so a layout name and its alias never differ.
      this.root = root;
      this.bottomLayout = bottomLayout;
      this.buttonLayout1 = buttonLayout1;
      this.buttonLayout2 = buttonLayout2;
      this.buttonLayout3 = buttonLayout3;
      this.buttonLayout4 = buttonLayout4;
      this.downloadView = downloadView;
      this.heartView = heartView;
      this.imageLayout = imageLayout;
      this.imageView = imageView;
      this.iv1 = iv1;
      this.iv2 = iv2;
      this.iv3 = iv3;
      this.iv4 = iv4;
      this.iv5 = iv5;
      this.iv6 = iv6;
      this.lv2 = lv2;
      this.soundView = soundView;
      this.thumbFrameLayout = thumbFrameLayout;
      this.thumbProgressBar = thumbProgressBar;
      this.thumbRecyclerView = thumbRecyclerView;
      this.tvRecyclerView = tvRecyclerView;
      this.view1 = view1;
      this.view3 = view3;
      this.view4 = view4;
      this.viewSeekbar = viewSeekbar;
      this.viewTextView1 = viewTextView1;
      this.viewTextView4 = viewTextView4;
      this.viewTextView5 = viewTextView5;
      this.viewTextView6 = viewTextView6;
      this.viewTextView7 = viewTextView7;
      this.viewButton = viewButton;
      // Names the DP editor screen and its listeners use for the same views.
      this.mainLayout = root;
      this.iconView = imageView;
      // footerLayout and loadingOverlay are the same bottomLayout object, so hiding one hides the
      // other.
      this.footerLayout = bottomLayout;
      this.loadingOverlay = bottomLayout;
      this.frameLayout = imageLayout;
      this.backButton = iv1;
      this.shareButton = iv2;
      this.favoriteButton = iv3;
      this.deleteButton = iv4;
      // downloadButton and previewImage are both iv5. A View holds one click listener, so setting
      // one through either name replaces any set through the other.
      this.downloadButton = iv5;
      this.previewImage = iv5;
      this.repostButton = iv6;
      // playButton comes from downloadView, not from any of the iv fields.
      this.playButton = downloadView;
      this.actionRowOne = buttonLayout1;
      this.actionRowTwo = buttonLayout2;
      this.actionRowThree = buttonLayout3;
      this.actionRowFour = buttonLayout4;
      // heartView serves as both loadingAnimation and progressIndicator.
      this.loadingAnimation = heartView;
      this.progressIndicator = heartView;
      this.muteButton = soundView;
      this.thumbnailFrame = thumbFrameLayout;
      this.progressBar = thumbProgressBar;
      this.thumbnailList = thumbRecyclerView;
      this.relatedList = tvRecyclerView;
      this.headerRow = view1;
      this.seekRow = view3;
      this.bottomRow = view4;
      this.seekBar = viewSeekbar;
      this.titleText = viewTextView1;
      // durationText takes viewTextView5 and authorText takes viewTextView4, following the swapped
      // parameter order.
      this.durationText = viewTextView5;
      this.authorText = viewTextView4;
      this.dateText = viewTextView6;
      this.sizeText = viewTextView7;
      this.actionButton = viewButton;
   }

   public final ConstraintLayout mainLayout;
   public final AppCompatImageView iconView;
   public final ConstraintLayout footerLayout;
   public final ConstraintLayout loadingOverlay;
   public final FrameLayout frameLayout;
   public final AppCompatImageView backButton;
   public final AppCompatImageView shareButton;
   public final AppCompatImageView favoriteButton;
   public final AppCompatImageView deleteButton;
   public final AppCompatImageView downloadButton;
   public final AppCompatImageView previewImage;
   public final AppCompatImageView repostButton;
   public final AppCompatImageView playButton;
   public final LinearLayout actionRowOne;
   public final LinearLayout actionRowTwo;
   public final LinearLayout actionRowThree;
   public final LinearLayout actionRowFour;
   public final LottieAnimationView loadingAnimation;
   public final LottieAnimationView progressIndicator;
   public final AppCompatImageView muteButton;
   public final MaskableFrameLayout thumbnailFrame;
   public final ProgressBar progressBar;
   public final RecyclerView thumbnailList;
   public final RecyclerView relatedList;
   public final RelativeLayout headerRow;
   public final RelativeLayout seekRow;
   public final RelativeLayout bottomRow;
   public final AppCompatSeekBar seekBar;
   public final AppCompatTextView titleText;
   public final AppCompatTextView durationText;
   public final AppCompatTextView authorText;
   public final AppCompatTextView dateText;
   public final AppCompatTextView sizeText;
   public final MaterialButton actionButton;
   
   @Override
   public View getRoot() {
      // Returns the root ConstraintLayout, the same object as mainLayout.
      return this.root;
   }
}
