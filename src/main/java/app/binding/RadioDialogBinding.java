/*
 * Puts three unrelated shapes behind twelve Object slots, told apart by variant. inflate builds
 * variant 1 from a radio dialog layout, the twelve-view constructor builds variant 0, and the
 * no-argument constructor builds variant 2, whose slots hold setting objects. toSettings casts the
 * slots to setting types and getRoot casts rootView to ConstraintLayout, so each suits only the
 * variants whose slots hold those types; any other variant gets a ClassCastException. Every
 * constructor but the boolean one ends in linkAliases, which copies the slot references into alias
 * fields once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

import app.event.EventCallback;
import app.settings.ChangeValue;
import app.settings.ChoiceSetting;
import app.settings.FixedSeekSetting;
import app.settings.SeekSetting;
import app.settings.SettingsModel;
import app.settings.ToggleState;
import app.viewbinding.BindingHolder;
import androidx.viewbinding.ViewBindings;

// Variants 0 and 1 hold views; variant 2 holds the parts that toSettings() assembles.
public final class RadioDialogBinding implements BindingHolder {
   /**
    * Final and set only by the constructors: 0 by the twelve-view image constructor, 1 by the one
    * inflate calls, 2 by the settings holders.
    */
   public final int variant;
   
   /**
    * Typed Object because the same slot holds a view in variants 0 and 1 and a setting object in
    * variant 2; every reader must cast.
    */
   public Object rootView;
   
   public Object actionButton;
   
   public Object iconView;
   
   public Object secondLayout;
   
   public Object thirdLayout;
   
   public Object firstRadioButton;
   
   public Object secondRadioButton;
   
   public Object radioGroup;
   
   public Object thirdRadioButton;
   
   public Object firstLayout;
   
   public Object secondView;
   
   public Object firstView;
   
   /**
    * Ignores its argument and leaves every slot and alias null. toSettings then yields a model
    * with all twelve fields null, and getRoot returns null, since casting null succeeds.
    */
   public RadioDialogBinding(boolean uninitialized) {
      this.variant = 2;
   }
   
   public static void clearListener(EventCallback callback) {
      if (callback instanceof ToggleState) {
         ((ToggleState) callback).getClass();
         return;
      }
      if (callback instanceof ChangeValue) {
         ((ChangeValue) callback).getClass();
      }
   }
   
   public static RadioDialogBinding inflate(LayoutInflater inflater) {
      // Detached inflation: the caller attaches the returned root itself.
      View view = inflater.inflate(2131558509, null, false);
      // id tracks the lookup in progress. Each step runs only if the previous view was found, and
      // the first null falls through to the throw with that id.
      int id = 2131362007;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
      if (actionButton != null) {
         id = 2131362396;
         AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
         if (iconView != null) {
            id = 2131362540;
            View firstView = ViewBindings.findChildViewById(view, id);
            if (firstView != null) {
               id = 2131362564;
               LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
               if (firstLayout != null) {
                  id = 2131362573;
                  LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                  if (secondLayout != null) {
                     id = 2131362581;
                     LinearLayout thirdLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                     if (thirdLayout != null) {
                        id = 2131362876;
                        MaterialRadioButton firstRadioButton = (MaterialRadioButton) ViewBindings.findChildViewById(view, id);
                        if (firstRadioButton != null) {
                           id = 2131362878;
                           MaterialRadioButton secondRadioButton = (MaterialRadioButton) ViewBindings.findChildViewById(view, id);
                           if (secondRadioButton != null) {
                              id = 2131362879;
                              RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, id);
                              if (radioGroup != null) {
                                 id = 2131362882;
                                 MaterialRadioButton thirdRadioButton = (MaterialRadioButton) ViewBindings.findChildViewById(view, id);
                                 if (thirdRadioButton != null) {
                                    id = 2131363340;
                                    // This text view is only required to exist and is not kept.
                                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) != null) {
                                       id = 2131363368;
                                       View secondView = ViewBindings.findChildViewById(view, id);
                                       if (secondView != null) {
                                          // Argument order follows the variant-1 constructor's
                                          // signature: the two plain views first, the root eighth.
                                          return new RadioDialogBinding(
                                                firstView, secondView, firstLayout, secondLayout, thirdLayout, radioGroup, iconView, (ConstraintLayout) view, actionButton, firstRadioButton, secondRadioButton, thirdRadioButton
                                             );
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
   
      // The message names the resource of the first missing child; for example, it names the radio
      // group's if every view before it was found.
      String str = "Missing required view with ID: ";
      throw new NullPointerException(str.concat(view.getResources().getResourceName(id)));
   }
   
   /**
    * Builds a fresh SettingsModel that shares this binding's slot objects, so a change to a
    * setting through either one is seen by the other. Traced for the no-argument instance: the
    * four ToggleStates become autoPlay, download, notify and save. The four FixedSeekSetting(0.0F)
    * become volume, speed, quality and bitrate, and the four ChoiceSetting(0) become theme,
    * language, layout and root.
    */
   public SettingsModel toSettings() {
      SettingsModel settings = new SettingsModel(0);
      settings.autoPlay = (EventCallback) this.rootView;
      settings.download = (EventCallback) this.actionButton;
      settings.notify = (EventCallback) this.iconView;
      settings.save = (EventCallback) this.secondLayout;
      settings.volume = (SeekSetting) this.thirdLayout;
      settings.speed = (SeekSetting) this.firstRadioButton;
      settings.quality = (SeekSetting) this.secondRadioButton;
      settings.bitrate = (SeekSetting) this.radioGroup;
      settings.theme = (ChoiceSetting) this.thirdRadioButton;
      settings.language = (ChoiceSetting) this.firstLayout;
      settings.layout = (ChoiceSetting) this.secondView;
      settings.root = (ChoiceSetting) this.firstView;
      return settings;
   }
   
   @Override
   public View getRoot() {
      // Both branches cast rootView, so call this only on variants 0 and 1; in variant 2 rootView
      // holds a ToggleState.
      switch (this.variant) {
         case 0:
            return (ConstraintLayout) this.rootView;
         default:
            return (ConstraintLayout) this.rootView;
      }
   }
   
   /**
    * The slots are filled before linkAliases runs, so the aliases point at these setting objects
    * rather than at null.
    */
   public RadioDialogBinding() {
      this.variant = 2;
      this.rootView = new ToggleState();
      this.actionButton = new ToggleState();
      this.iconView = new ToggleState();
      this.secondLayout = new ToggleState();
      this.thirdLayout = new FixedSeekSetting(0.0F);
      // Each seek slot gets its own FixedSeekSetting instance, so the four are not shared.
      this.firstRadioButton = new FixedSeekSetting(0.0F);
      this.secondRadioButton = new FixedSeekSetting(0.0F);
      this.radioGroup = new FixedSeekSetting(0.0F);
      this.thirdRadioButton = new ChoiceSetting(0);
      this.firstLayout = new ChoiceSetting(0);
      this.secondView = new ChoiceSetting(0);
      this.firstView = new ChoiceSetting(0);
      linkAliases();
   }
   
   public RadioDialogBinding(
      View firstView,
      View secondView,
      LinearLayout firstLayout,
      LinearLayout secondLayout,
      LinearLayout thirdLayout,
      RadioGroup radioGroup,
      AppCompatImageView iconView,
      ConstraintLayout rootView,
      MaterialButton actionButton,
      MaterialRadioButton firstRadioButton,
      MaterialRadioButton secondRadioButton,
      MaterialRadioButton thirdRadioButton
   ) {
      this.variant = 1;
      this.rootView = rootView;
      this.actionButton = actionButton;
      this.iconView = iconView;
      this.firstView = firstView;
      this.firstLayout = firstLayout;
      this.secondLayout = secondLayout;
      this.thirdLayout = thirdLayout;
      this.firstRadioButton = firstRadioButton;
      this.secondRadioButton = secondRadioButton;
      this.radioGroup = radioGroup;
      this.thirdRadioButton = thirdRadioButton;
      this.secondView = secondView;
      linkAliases();
   }
   
   /**
    * The slot names do not fit this shape. The six images fill secondLayout, thirdLayout,
    * firstRadioButton, secondRadioButton, radioGroup and thirdRadioButton in that order, and the
    * text view fills secondView.
    */
   public RadioDialogBinding(
      ConstraintLayout rootView,
      MaterialButton actionButton,
      AppCompatImageView iconView,
      AppCompatImageView image1,
      AppCompatImageView image2,
      AppCompatImageView image3,
      AppCompatImageView image4,
      AppCompatImageView image5,
      AppCompatImageView image6,
      LinearLayout firstLayout,
      AppCompatTextView textView,
      View firstView
   ) {
      this.variant = 0;
      this.rootView = rootView;
      this.actionButton = actionButton;
      this.iconView = iconView;
      this.secondLayout = image1;
      this.thirdLayout = image2;
      this.firstRadioButton = image3;
      this.secondRadioButton = image4;
      this.radioGroup = image5;
      this.thirdRadioButton = image6;
      this.firstLayout = firstLayout;
      this.secondView = textView;
      this.firstView = firstView;
      linkAliases();
   }

   // Names the callers use for the slots. They follow the slot order of toSettings(): the rating
   // sheet (variant 0) and the search-engine dialog (variant 1, rows and radio buttons ordered
   // Bing, Google, Yahoo) read the same slots under these names.
   public Object autoPlaySetting;
   public Object downloadSetting;
   public Object notifySetting;
   public Object saveSetting;
   public Object volumeSetting;
   public Object speedSetting;
   public Object qualitySetting;
   public Object bitrateSetting;
   public Object themeChoice;
   public Object languageChoice;
   public Object layoutChoice;
   public Object ratingLayout;
   public Object engineChoice;
   public Object qualityIconSetting;
   public Object languageRadiobox;
   public Object themeRadiobox;
   public Object googleLayout;
   public Object saveAs;
   public Object volumeSettingContainer;

   /** The engine sheet's radios are in no group: each is ticked exactly when its row is the selected one. */
   public void tickRow(View selectedRow) {
      ((MaterialRadioButton) this.firstRadioButton).setChecked(this.firstLayout == selectedRow);
      ((MaterialRadioButton) this.secondRadioButton).setChecked(this.secondLayout == selectedRow);
      ((MaterialRadioButton) this.thirdRadioButton).setChecked(this.thirdLayout == selectedRow);
   }

   /**
    * Copies each slot reference once, so a later assignment to a public slot is not seen by its
    * aliases. Several aliases share one slot: languageChoice, ratingLayout and saveAs all name
    * firstLayout, and qualitySetting, engineChoice and qualityIconSetting all name
    * secondRadioButton.
    */
   private void linkAliases() {
      this.autoPlaySetting = this.rootView;
      this.downloadSetting = this.actionButton;
      this.notifySetting = this.iconView;
      this.saveSetting = this.secondLayout;
      this.volumeSetting = this.thirdLayout;
      this.speedSetting = this.firstRadioButton;
      this.qualitySetting = this.secondRadioButton;
      this.bitrateSetting = this.radioGroup;
      this.themeChoice = this.thirdRadioButton;
      this.languageChoice = this.firstLayout;
      this.layoutChoice = this.secondView;
      this.ratingLayout = this.firstLayout;
      this.engineChoice = this.secondRadioButton;
      this.qualityIconSetting = this.secondRadioButton;
      this.languageRadiobox = this.firstRadioButton;
      this.themeRadiobox = this.thirdRadioButton;
      // googleLayout and saveSetting both name secondLayout, which with the row order given above
      // is the middle engine row.
      this.googleLayout = this.secondLayout;
      this.saveAs = this.firstLayout;
      this.volumeSettingContainer = this.thirdLayout;
   }
}
