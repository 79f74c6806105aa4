/*
 * Holds direct references to every view of one inflated screen. A caller passes each view to the
 * constructor once, and getRoot hands the root view back to satisfy BindingHolder. Many views are
 * also stored under one or two alias fields assigned in the same constructor. The primary name and
 * its aliases point to the same object, so a change made through one is seen through the others.
 * Every field is final, so which view a name points to is fixed once construction ends.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import free.video.downloader.statussaver.pinlockview.IndicatorDots;
import free.video.downloader.statussaver.pinlockview.PinLockView;
import app.viewbinding.BindingHolder;

/**
 * Nothing here holds logic beyond getRoot; every other member is a public final reference to a
 * view.
 */
public final class PinSetupBinding implements BindingHolder {

  public final ConstraintLayout rootView;

  public final MaterialButton continueButton;

  public final CardView infoCard;

  public final MaterialButton skipButton;

  public final TextInputEditText phoneInput;

  public final TextInputLayout phoneInputLayout;

  public final TextInputEditText codeInput;

  public final TextInputLayout codeInputLayout;

  public final TextInputEditText nameInput;

  public final TextInputLayout nameInputLayout;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout footerLayout;

  public final AppCompatTextView headerText;

  public final AppCompatTextView subtitleText;

  public final TextInputEditText emailInput;

  public final TextInputLayout emailInputLayout;

  public final ConstraintLayout contentLayout;

  public final FrameLayout leftFrame;

  public final FrameLayout rightFrame;

  public final IndicatorDots pinIndicator;

  public final AppCompatImageView backIcon;

  public final AppCompatImageView deleteIcon;

  public final AppCompatImageView helpIcon;

  public final PinLockView pinLockView;

  public final Spinner countrySpinner;

  public final TextInputEditText confirmInput;

  public final TextInputLayout confirmInputLayout;

  public final ConstraintLayout bottomLayout;

  public final AppCompatTextView footerText;

  public final LinearLayout buttonRow;

  public final RecyclerView itemList;

  public final AppCompatTextView emptyText;

  public final View dividerView;

  public final AppCompatTextView actionText;

  public final Toolbar toolbar;

  /**
   * Arguments bind by position, and this order differs from the field order: subtitleText comes
   * after rightFrame, not after headerText. Several neighbouring parameters share a type, such as
   * headerLayout and footerLayout, leftFrame and rightFrame, or the three image icons. Swapping
   * two of them still compiles and silently binds the wrong view.
   */
  public PinSetupBinding(ConstraintLayout rootView, MaterialButton continueButton, CardView infoCard,
      MaterialButton skipButton, TextInputEditText phoneInput, TextInputLayout phoneInputLayout,
      TextInputEditText codeInput, TextInputLayout codeInputLayout, TextInputEditText nameInput,
      TextInputLayout nameInputLayout, ConstraintLayout headerLayout, ConstraintLayout footerLayout,
      AppCompatTextView headerText, TextInputEditText emailInput, TextInputLayout emailInputLayout,
      ConstraintLayout contentLayout, FrameLayout leftFrame, FrameLayout rightFrame,
      AppCompatTextView subtitleText, IndicatorDots pinIndicator, AppCompatImageView backIcon,
      AppCompatImageView deleteIcon, AppCompatImageView helpIcon, PinLockView pinLockView,
      Spinner countrySpinner, TextInputEditText confirmInput, TextInputLayout confirmInputLayout,
      ConstraintLayout bottomLayout, AppCompatTextView footerText, LinearLayout buttonRow,
      RecyclerView itemList, AppCompatTextView emptyText, View dividerView, AppCompatTextView actionText,
      Toolbar toolbar) {
    // No argument is checked, so a null passed in stays null in the primary field and in every
    // alias assigned from it.
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.infoCard = infoCard;
    this.skipButton = skipButton;
    this.phoneInput = phoneInput;
    this.phoneInputLayout = phoneInputLayout;
    this.codeInput = codeInput;
    this.codeInputLayout = codeInputLayout;
    this.nameInput = nameInput;
    this.nameInputLayout = nameInputLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.headerText = headerText;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.contentLayout = contentLayout;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.subtitleText = subtitleText;
    this.pinIndicator = pinIndicator;
    this.backIcon = backIcon;
    this.deleteIcon = deleteIcon;
    this.helpIcon = helpIcon;
    this.pinLockView = pinLockView;
    this.countrySpinner = countrySpinner;
    this.confirmInput = confirmInput;
    this.confirmInputLayout = confirmInputLayout;
    this.bottomLayout = bottomLayout;
    this.footerText = footerText;
    this.buttonRow = buttonRow;
    this.itemList = itemList;
    this.emptyText = emptyText;
    this.dividerView = dividerView;
    this.actionText = actionText;
    this.toolbar = toolbar;
    // Names the PIN screen and its helpers use for these views.
    this.etAnswer = phoneInput;
    this.etAnswerLayout = phoneInputLayout;
    this.etCode = codeInput;
    this.etCodeInputlayout = codeInputLayout;
    // etEmail takes nameInput and its layout, while etQuestion takes emailInput, so the alias
    // names do not follow the primary names. Check the assignment before changing a view through
    // either name.
    this.etEmail = nameInput;
    this.etEmailLayout = nameInputLayout;
    // footerLayout gets two aliases, pinlocklayout here and contentView below, so both names refer
    // to the same layout.
    this.header_hint_layout = headerLayout;
    this.pinlocklayout = footerLayout;
    this.tvHeader = headerText;
    this.etQuestion = emailInput;
    this.etQuestionLayout = emailInputLayout;
    this.tvWarning2 = subtitleText;
    this.pinDots = pinIndicator;
    // Only deleteIcon gets an alias among the three icons; backIcon and helpIcon are reachable
    // only by their primary names.
    this.deleteButton = deleteIcon;
    // countrySpinner, select_spinner and recoveryTypeSpinner are one Spinner. An adapter or
    // item-selected listener set through any of them replaces the one set through another.
    this.select_spinner = countrySpinner;
    this.recoveryTypeSpinner = countrySpinner;
    this.etForgotEmail = confirmInput;
    this.etForgotEmailLayout = confirmInputLayout;
    this.contentView = footerLayout;
    // headerText is also exposed as tvHeader and titleText, giving three names for one text view.
    this.titleText = headerText;
    // container is the same object that getRoot returns. tvWarning is actionText, while tvWarning2
    // above is subtitleText.
    this.container = rootView;
    this.tvWarning = actionText;
  }

  /**
   * Alias fields are final, so Java requires each to be assigned exactly once in the constructor.
   * Adding an alias therefore needs both a declaration here and an assignment there.
   */
  public final TextInputEditText etAnswer;
  public final TextInputLayout etAnswerLayout;
  public final TextInputEditText etCode;
  public final TextInputLayout etCodeInputlayout;
  public final TextInputEditText etEmail;
  public final TextInputLayout etEmailLayout;
  public final ConstraintLayout header_hint_layout;
  public final ConstraintLayout pinlocklayout;
  public final AppCompatTextView tvHeader;
  public final TextInputEditText etQuestion;
  public final TextInputLayout etQuestionLayout;
  public final AppCompatTextView tvWarning2;
  public final IndicatorDots pinDots;
  public final AppCompatImageView deleteButton;
  public final Spinner select_spinner;
  public final Spinner recoveryTypeSpinner;
  public final TextInputEditText etForgotEmail;
  public final TextInputLayout etForgotEmailLayout;
  // The PIN pad that slides in for Change PIN, its header, and the layout the slide runs in.
  public final ConstraintLayout contentView;
  public final AppCompatTextView titleText;
  public final ConstraintLayout container;
  public final AppCompatTextView tvWarning;

  /**
   * Returns the top-level ConstraintLayout, the same reference also held in container.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
