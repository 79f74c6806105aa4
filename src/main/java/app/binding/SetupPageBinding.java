/*
 * Binds the views of one of two different layouts, and the constructor the caller uses decides
 * which. The first constructor records layoutVariant 0 and also fills a set of alias fields; the
 * second records 1 and leaves those aliases null. Shared fields are typed as View or TextView
 * because the same field holds a different widget in each variant. For example, optionViewD is a
 * SmartViewPager in variant 0 but a MaterialCheckBox in variant 1, so code reading it must check
 * layoutVariant before casting.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.tabs.TabLayout;

import free.video.downloader.statussaver.utils.SmartViewPager;
import app.viewbinding.BindingHolder;

public final class SetupPageBinding implements BindingHolder {

  public final ConstraintLayout rootView;

  // 0 or 1, depending on which constructor built this binding
  public final int layoutVariant;

  public final MaterialCheckBox firstCheckBox;

  public final MaterialCheckBox secondCheckBox;

  public final View primaryView;

  public final View secondaryView;

  public final View optionViewA;

  public final View optionViewB;

  public final View optionViewC;

  public final View optionViewD;

  public final View optionViewE;

  public final View optionViewF;

  public final TextView inputField;

  public final AppCompatImageView iconView;

  public final AppCompatTextView titleText;

  /**
   * Java picks this overload from the static argument types. The second argument is a
   * MaterialCheckBox here and a MaterialButton in the other constructor, so the types at the call
   * site alone decide the variant.
   */
  public SetupPageBinding(ConstraintLayout rootView, MaterialCheckBox firstCheckBox,
      MaterialCheckBox secondCheckBox, FrameLayout primaryView, FrameLayout secondaryView,
      AppCompatImageView iconView, AppCompatImageView optionViewA, AppCompatImageView optionViewB,
      AppCompatImageView optionViewC, SmartViewPager optionViewD, TabLayout optionViewE, Toolbar optionViewF,
      AppCompatTextView titleText, AppCompatTextView inputField) {
    this.layoutVariant = 0;
    this.rootView = rootView;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.iconView = iconView;
    this.optionViewA = optionViewA;
    this.optionViewB = optionViewB;
    this.optionViewC = optionViewC;
    this.optionViewD = optionViewD;
    this.optionViewE = optionViewE;
    this.optionViewF = optionViewF;
    this.titleText = titleText;
    this.inputField = inputField;
    // Names the downloads screen uses for these views.
    this.viewPager = optionViewD;
    this.tabLayout = optionViewE;
    this.toolbar = optionViewF;
    this.deleteView = iconView;
    // optionViewA is stored in both primaryIcon and activeDownloadsText, making them one image
    // view. priceText is optionViewC and secondaryIcon is optionViewB.
    this.primaryIcon = optionViewA;
    this.priceText = optionViewC;
    this.secondaryIcon = optionViewB;
    this.activeDownloadsText = optionViewA;
    this.selectionBar = secondaryView;
    this.selectAllCheckBox = firstCheckBox;
  }

  // Downloads screen (variant 0) only; null in variant 1.
  public View viewPager;
  /**
   * Unlike the primary fields, these aliases are not final. They can be reassigned after
   * construction and then no longer match the view they were copied from.
   */
  public View tabLayout;
  public View toolbar;
  public View deleteView;
  public View primaryIcon;
  public View priceText;
  public View secondaryIcon;
  public View activeDownloadsText;
  public View selectionBar;
  public MaterialCheckBox selectAllCheckBox;

  public SetupPageBinding(ConstraintLayout rootView, MaterialButton primaryView,
      MaterialButton secondaryView, MaterialCheckBox firstCheckBox, MaterialCheckBox secondCheckBox,
      MaterialCheckBox optionViewA, MaterialCheckBox optionViewB, MaterialCheckBox optionViewC,
      MaterialCheckBox optionViewD, MaterialCheckBox optionViewE, MaterialCheckBox optionViewF,
      AppCompatEditText inputField, AppCompatImageView iconView, AppCompatTextView titleText) {
    // In this variant primaryView and secondaryView are MaterialButtons and inputField is an
    // AppCompatEditText. The first constructor stores FrameLayouts and an AppCompatTextView in
    // those same fields.
    this.layoutVariant = 1;
    this.rootView = rootView;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.optionViewA = optionViewA;
    this.optionViewB = optionViewB;
    this.optionViewC = optionViewC;
    this.optionViewD = optionViewD;
    this.optionViewE = optionViewE;
    this.optionViewF = optionViewF;
    this.inputField = inputField;
    this.iconView = iconView;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    // Both branches return rootView, so the result is the same whatever layoutVariant holds.
    switch (this.layoutVariant) {
      case 0:
        return this.rootView;
      default:
        return this.rootView;
    }
  }
}
