/*
 * Holds the views of a tabbed screen: a header of icons and rows, a ViewPager with its TabLayout,
 * and a footer with close and done controls. The constructor stores each view and points two final
 * aliases at two of the four rows; getRoot returns root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import app.viewbinding.BindingHolder;

/**
 * Declared non-final, unlike the other bindings in this package, so it can be subclassed.
 */
public class TabbedHomeBinding implements BindingHolder {
   public final ConstraintLayout root;
   
   public final AppCompatImageView closeIcon;
   
   public final ConstraintLayout footerLayout;
   
   public final MaterialButton doneButton;
   
   public final ConstraintLayout headerLayout;
   
   public final AppCompatImageView iconFive;
   
   public final AppCompatImageView iconFour;
   
   public final AppCompatImageView iconOne;
   
   public final AppCompatImageView iconThree;
   
   public final AppCompatImageView iconTwo;
   
   /**
    * Of the four rows, only lina and linc get aliases; linb and lind are reached by these names
    * alone.
    */
   public final LinearLayout lina;
   
   public final LinearLayout linb;
   
   public final LinearLayout linc;
   
   public final LinearLayout lind;
   
   public final ViewPager pager;
   
   public final TabLayout tabLayout;
   
   public final AppCompatTextView titleText;
   
   public final AppCompatTextView tvone;
   
   /**
    * The parameter order differs from the field order: tabLayout comes second and pager last.
    */
   public TabbedHomeBinding(
      final ConstraintLayout root,
      final TabLayout tabLayout,
      final AppCompatTextView titleText,
      final AppCompatTextView tvone,
      final ConstraintLayout headerLayout,
      final AppCompatImageView iconOne,
      final AppCompatImageView iconTwo,
      final AppCompatImageView iconThree,
      final AppCompatImageView iconFour,
      final AppCompatImageView iconFive,
      final LinearLayout lina,
      final LinearLayout linb,
      final LinearLayout linc,
      final LinearLayout lind,
      final ConstraintLayout footerLayout,
      final AppCompatImageView closeIcon,
      final MaterialButton doneButton,
      final ViewPager pager
   ) {
      super();
      this.root = root;
      this.closeIcon = closeIcon;
      this.footerLayout = footerLayout;
      this.doneButton = doneButton;
      this.headerLayout = headerLayout;
      this.iconFive = iconFive;
      this.iconFour = iconFour;
      this.iconOne = iconOne;
      this.iconThree = iconThree;
      this.iconTwo = iconTwo;
      this.lina = lina;
      this.linb = linb;
      this.linc = linc;
      this.lind = lind;
      this.pager = pager;
      this.tabLayout = tabLayout;
      this.titleText = titleText;
      this.tvone = tvone;
      // Names the status screen's listeners use: after a save the save row (linc) gives way to
      // the saved row (lina).
      this.tabOne = lina;
      this.tabThree = linc;
   }

   /**
    * Final and assigned in the constructor, so they always name the same objects as lina and linc.
    */
   public final LinearLayout tabOne;
   public final LinearLayout tabThree;
   
   @Override
   public View getRoot() {
      return this.root;
   }
}
