/*
 * Holds eight views of one list screen with a loading panel and an empty state. Two constructors
 * fill the same final fields. The first takes the variant from its caller and lists
 * emptyStateLayout before recyclerView; the second fixes variant 2 and lists those two the other
 * way round. Both finish with linkAliases, and getRoot returns root for every variant.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.viewbinding.BindingHolder;

public final class RootLayoutBinding implements BindingHolder {
   /**
    * Stored only; nothing in this class branches on it to a different result.
    */
   public final int variant;

   public final ConstraintLayout root;
   
   public final ConstraintLayout contentLayout;
   
   public final FrameLayout frameLayout;
   
   public final AppCompatImageView iconView;
   
   public final LottieAnimationView animationView;
   
   public final ConstraintLayout panelLayout;
   
   public final RelativeLayout emptyStateLayout;
   
   public final RecyclerView recyclerView;
   
   public RootLayoutBinding(
      final ConstraintLayout root,
      final ConstraintLayout contentLayout,
      final FrameLayout frameLayout,
      final AppCompatImageView iconView,
      final LottieAnimationView animationView,
      final ConstraintLayout panelLayout,
      final RelativeLayout emptyStateLayout,
      final RecyclerView recyclerView,
      final int variant
   ) {
      super();
      this.variant = variant;
      this.root = root;
      this.contentLayout = contentLayout;
      this.frameLayout = frameLayout;
      this.iconView = iconView;
      this.animationView = animationView;
      this.panelLayout = panelLayout;
      this.emptyStateLayout = emptyStateLayout;
      this.recyclerView = recyclerView;
      linkAliases();
   }
   
   @Override
   public View getRoot() {
      // All three branches return root.
      switch (this.variant) {
         case 0:
            return this.root;
         case 1:
            return this.root;
         default:
            return this.root;
      }
   }

   /**
    * Watch the last two parameters: recyclerView comes before emptyStateLayout here, the reverse
    * of the first constructor.
    */
   public RootLayoutBinding(
      final ConstraintLayout root,
      final ConstraintLayout contentLayout,
      final FrameLayout frameLayout,
      final AppCompatImageView iconView,
      final LottieAnimationView animationView,
      final ConstraintLayout panelLayout,
      final RecyclerView recyclerView,
      final RelativeLayout emptyStateLayout
   ) {
      super();
      this.variant = 2;
      this.root = root;
      this.contentLayout = contentLayout;
      this.frameLayout = frameLayout;
      this.iconView = iconView;
      this.animationView = animationView;
      this.panelLayout = panelLayout;
      this.recyclerView = recyclerView;
      this.emptyStateLayout = emptyStateLayout;
      linkAliases();
   }

   // Names the captions and hashtag screens use for these views.
   public ConstraintLayout rootLayout;
   public ConstraintLayout mainLayout;
   public ConstraintLayout loadingLayout;
   public ConstraintLayout adView;
   public FrameLayout adFrame;
   public FrameLayout adContainer;
   public AppCompatImageView backButton;
   public LottieAnimationView loadingAnimation;
   public RelativeLayout emptyView;

   /**
    * Runs after the fields are set, so each alias gets the stored view. root, contentLayout and
    * frameLayout each get two aliases, while panelLayout and recyclerView get none. The aliases
    * are not final, so reassigning one leaves the field it came from unchanged.
    */
   private void linkAliases() {
      this.rootLayout = this.root;
      this.mainLayout = this.root;
      this.loadingLayout = this.contentLayout;
      this.adView = this.contentLayout;
      this.adFrame = this.frameLayout;
      this.adContainer = this.frameLayout;
      this.backButton = this.iconView;
      this.loadingAnimation = this.animationView;
      this.emptyView = this.emptyStateLayout;
   }
}
