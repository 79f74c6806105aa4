/*
 * One binding type for four screens, chosen by the constructor, which fixes variant at 0, 1, 2 or
 * 3. The shared slots are typed View so each screen can put differently typed views in them. The
 * constructors for variants 0 to 2 end in linkAliases, which maps the slots to player-style names;
 * variant 1 also fills its own fields, and variant 2 then overrides contentPanel. Variant 3 nulls
 * every shared slot except root and titleText, fills the settings-screen fields and skips
 * linkAliases, so its aliases stay null. getRoot returns root for all variants.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;

import free.video.downloader.statussaver.utils.SmartViewPager;

import app.viewbinding.BindingHolder;

public final class SettingsBinding implements BindingHolder {
   /**
    * Typed View because the variants pass an image view or a plain view here; callers cast to the
    * type their variant stores.
    */
   public final View closeButton;
   
   public final FrameLayout container;
   
   public final View iconView;
   
   /**
    * Fixed by whichever constructor ran; it is never passed in.
    */
   public final int variant;
   
   /**
    * Declared AppCompatImageView so that a LottieAnimationView, which extends it, fits in variants
    * 0 and 1, and a plain image fits in variant 2.
    */
   public final AppCompatImageView animationView;
   
   public final ConstraintLayout rightPanel;
   
   public final View recyclerView;
   
   public final ConstraintLayout leftPanel;
   
   public final View progressIndicator;
   
   public final View secondaryProgressIndicator;
   
   public final View listView;
   
   public final View tertiaryButton;
   
   public final View inputField;
   
   public final View submitButton;
   
   public final View secondaryButton;
   
   public final ConstraintLayout root;
   
   /**
    * Together with root, one of the only two shared slots variant 3 keeps.
    */
   public final AppCompatTextView titleText;
   
   public final View toolbar;
   
   public final View switchView;
   
   public final AppCompatTextView subtitleText;
   
   @Override
   public View getRoot() {
      // All three branches return root, so the variant does not affect the result.
      switch (this.variant) {
         case 0:
            return this.root;
         case 1:
            return this.root;
         default:
            return this.root;
      }
   }
   
   public SettingsBinding(
      ConstraintLayout root,
      MaterialButton submitButton,
      MaterialButton secondaryButton,
      MaterialButton tertiaryButton,
      ConstraintLayout leftPanel,
      ConstraintLayout rightPanel,
      MaterialToolbar toolbar,
      FrameLayout container,
      AppCompatImageView closeButton,
      AppCompatImageView iconView,
      LottieAnimationView animationView,
      LinearProgressIndicator progressIndicator,
      LinearProgressIndicator secondaryProgressIndicator,
      RecyclerView recyclerView,
      RecyclerView listView,
      AppCompatEditText inputField,
      SwitchMaterial switchView,
      AppCompatTextView titleText,
      AppCompatTextView subtitleText
   ) {
      super();
      this.variant = 1;
      this.root = root;
      this.submitButton = submitButton;
      this.secondaryButton = secondaryButton;
      this.tertiaryButton = tertiaryButton;
      this.leftPanel = leftPanel;
      this.rightPanel = rightPanel;
      this.toolbar = toolbar;
      this.container = container;
      this.closeButton = closeButton;
      this.iconView = iconView;
      this.animationView = animationView;
      this.progressIndicator = progressIndicator;
      this.secondaryProgressIndicator = secondaryProgressIndicator;
      this.recyclerView = recyclerView;
      this.listView = listView;
      this.inputField = inputField;
      this.switchView = switchView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      // These variant-1 fields are set before linkAliases, which does not touch them, so they keep
      // these values.
      this.leftArrow = recyclerView;
      this.facebookLeftContentRV = listView;
      this.buttonMessenger = submitButton;
      this.buttonCopy = secondaryButton;
      this.scanButton = tertiaryButton;
      this.qrCodeIcon = closeButton;
      this.smileIcon = iconView;
      linkAliases();
   }
   
   /**
    * Variant 2 reuses the slot names loosely: secondaryButton is a FrameLayout, tertiaryButton a
    * NestedScrollView, toolbar an image, listView the edit text, inputField a SmartViewPager and
    * switchView a TabLayout.
    */
   public SettingsBinding(
      ConstraintLayout root,
      MaterialButton submitButton,
      ConstraintLayout leftPanel,
      ConstraintLayout rightPanel,
      FrameLayout container,
      FrameLayout secondaryButton,
      NestedScrollView tertiaryButton,
      AppCompatImageView toolbar,
      AppCompatImageView closeButton,
      AppCompatImageView iconView,
      AppCompatImageView progressIndicator,
      AppCompatImageView secondaryProgressIndicator,
      AppCompatImageView animationView,
      AppCompatTextView titleText,
      RecyclerView recyclerView,
      AppCompatEditText listView,
      AppCompatTextView subtitleText,
      SmartViewPager inputField,
      TabLayout switchView
   ) {
      super();
      this.variant = 2;
      this.root = root;
      this.submitButton = submitButton;
      this.leftPanel = leftPanel;
      this.rightPanel = rightPanel;
      this.container = container;
      this.secondaryButton = secondaryButton;
      this.tertiaryButton = tertiaryButton;
      this.toolbar = toolbar;
      this.closeButton = closeButton;
      this.iconView = iconView;
      this.progressIndicator = progressIndicator;
      this.secondaryProgressIndicator = secondaryProgressIndicator;
      this.animationView = animationView;
      this.titleText = titleText;
      this.recyclerView = recyclerView;
      this.listView = listView;
      this.subtitleText = subtitleText;
      this.inputField = inputField;
      this.switchView = switchView;
      // After this call playerView points at the edit text in listView, while urlInput and
      // brightnessProgress point at the pager in inputField.
      linkAliases();
      // Must run after linkAliases, which has just set contentPanel to submitButton; swapping the
      // two lines would leave that value in place.
      this.contentPanel = iconView; // the how-to image; submitButton is the notification button
   }
   
   /**
    * Variant 0, traced through linkAliases: the PlayerView in listView becomes playerView, and the
    * ConstraintLayout in submitButton becomes contentPanel and playerDemoLayout. The image button
    * in recyclerView becomes lockButton, and the two Buttons become brightnessText and volumeText.
    * The ProgressBars in inputField and switchView become brightnessProgress and volumeProgress.
    */
   public SettingsBinding(
      ConstraintLayout root,
      AppCompatTextView titleText,
      LinearLayout secondaryButton,
      AppCompatTextView subtitleText,
      View tertiaryButton,
      View toolbar,
      Button progressIndicator,
      FrameLayout container,
      LottieAnimationView animationView,
      ConstraintLayout leftPanel,
      ConstraintLayout rightPanel,
      AppCompatImageButton recyclerView,
      ConstraintLayout submitButton,
      PlayerView listView,
      ProgressBar inputField,
      ProgressBar switchView,
      View closeButton,
      View iconView,
      Button secondaryProgressIndicator
   ) {
      super();
      this.variant = 0;
      this.root = root;
      this.titleText = titleText;
      this.secondaryButton = secondaryButton;
      this.subtitleText = subtitleText;
      this.tertiaryButton = tertiaryButton;
      this.toolbar = toolbar;
      this.progressIndicator = progressIndicator;
      this.container = container;
      this.animationView = animationView;
      this.leftPanel = leftPanel;
      this.rightPanel = rightPanel;
      this.recyclerView = recyclerView;
      this.submitButton = submitButton;
      this.listView = listView;
      this.inputField = inputField;
      this.switchView = switchView;
      this.closeButton = closeButton;
      this.iconView = iconView;
      this.secondaryProgressIndicator = secondaryProgressIndicator;
      linkAliases();
   }

   // Names the callers use for the slots above, the same slot in every variant: the player screen
   // (variant 0: brightness on the left, volume on the right), the Facebook screen (variant 1) and
   // the home screen (variant 2, whose listView is the URL field).
   public View playerView;
   public View urlInput;
   public View contentPanel;
   public View playerDemoLayout;
   public View lockButton;
   public View coverView;
   /**
    * Typed ConstraintLayout because leftPanel and rightPanel are ConstraintLayouts in every
    * constructor.
    */
   public ConstraintLayout brightnessIndicator;
   public ConstraintLayout volumeIndicator;
   public View brightnessText;
   public View volumeText;
   public View brightnessProgress;
   public View volumeProgress;

   // Facebook screen (variant 1) only.
   public RecyclerView leftArrow;
   public RecyclerView facebookLeftContentRV;
   public MaterialButton buttonMessenger;
   public MaterialButton buttonCopy;
   public MaterialButton scanButton;
   public AppCompatImageView qrCodeIcon;
   public AppCompatImageView smileIcon;

   /**
    * Copies slot references once. The aliases are not final, so a later assignment to one leaves
    * its slot unchanged. contentPanel and playerDemoLayout share submitButton, and urlInput and
    * brightnessProgress share inputField.
    */
   private void linkAliases() {
      this.playerView = this.listView;
      this.urlInput = this.inputField;
      this.contentPanel = this.submitButton;
      this.playerDemoLayout = this.submitButton;
      this.lockButton = this.recyclerView;
      this.coverView = this.toolbar;
      this.brightnessIndicator = this.leftPanel;
      this.volumeIndicator = this.rightPanel;
      this.brightnessText = this.progressIndicator;
      this.volumeText = this.secondaryProgressIndicator;
      this.brightnessProgress = this.inputField;
      this.volumeProgress = this.switchView;
   }

   // Settings screen (variant 3): one row a setting, with the three value labels.
   public ConstraintLayout rateApp;
   public ConstraintLayout btnDrawerPrivacyPolicy;
   public ConstraintLayout resetSettings;
   public ConstraintLayout btnMenu;
   public ConstraintLayout searchEngineSetting;
   public ConstraintLayout languageSetting;
   public ConstraintLayout themeSetting;
   public ConstraintLayout shareAppSetting;
   public SwitchMaterial toggleWifiOnly;
   public ConstraintLayout saveSetting;
   public ConstraintLayout btnDrawerDisclaimer;
   public ConstraintLayout feedbackSetting;
   public ConstraintLayout deleteSetting;
   public ConstraintLayout moreAppsSetting;
   public ConstraintLayout disableAds;
   public ConstraintLayout btnRateApp;
   public ConstraintLayout clearCookieCache;
   public ConstraintLayout btnDrawerTermsAndConditions;
   public ConstraintLayout clearYoutubeCache;
   public AppCompatTextView tvFileSaveLocation;
   public AppCompatTextView tvCurrentSearchEngine;
   /**
    * engineValue and tvCurrentSearchEngine are the same text view.
    */
   public AppCompatTextView engineValue;
   public AppCompatTextView tvAppVersion;

   /** Variant 3: the settings screen, in the order SettingsFragment looks its views up. */
   public SettingsBinding(
      ConstraintLayout root,
      AppCompatTextView titleText,
      ConstraintLayout rateApp,
      ConstraintLayout btnDrawerPrivacyPolicy,
      ConstraintLayout resetSettings,
      ConstraintLayout btnMenu,
      ConstraintLayout searchEngineSetting,
      ConstraintLayout languageSetting,
      ConstraintLayout themeSetting,
      ConstraintLayout shareAppSetting,
      SwitchMaterial toggleWifiOnly,
      ConstraintLayout saveSetting,
      ConstraintLayout btnDrawerDisclaimer,
      ConstraintLayout feedbackSetting,
      ConstraintLayout deleteSetting,
      ConstraintLayout moreAppsSetting,
      ConstraintLayout disableAds,
      ConstraintLayout btnRateApp,
      ConstraintLayout clearCookieCache,
      ConstraintLayout btnDrawerTermsAndConditions,
      ConstraintLayout clearYoutubeCache,
      AppCompatTextView tvFileSaveLocation,
      AppCompatTextView tvCurrentSearchEngine,
      AppCompatTextView tvAppVersion
   ) {
      // Unlike the other constructors, this one does not call linkAliases, so playerView and the
      // other player aliases stay null in variant 3.
      this.variant = 3;
      this.root = root;
      this.titleText = titleText;
      // Every final field must be assigned in each constructor, so the slots this screen does not
      // use are set to null explicitly.
      this.subtitleText = null;
      this.closeButton = null;
      this.container = null;
      this.iconView = null;
      this.animationView = null;
      this.rightPanel = null;
      this.recyclerView = null;
      this.leftPanel = null;
      this.progressIndicator = null;
      this.secondaryProgressIndicator = null;
      this.listView = null;
      this.tertiaryButton = null;
      this.inputField = null;
      this.submitButton = null;
      this.secondaryButton = null;
      this.toolbar = null;
      this.switchView = null;
      this.rateApp = rateApp;
      this.btnDrawerPrivacyPolicy = btnDrawerPrivacyPolicy;
      this.resetSettings = resetSettings;
      this.btnMenu = btnMenu;
      this.searchEngineSetting = searchEngineSetting;
      this.languageSetting = languageSetting;
      this.themeSetting = themeSetting;
      this.shareAppSetting = shareAppSetting;
      this.toggleWifiOnly = toggleWifiOnly;
      this.saveSetting = saveSetting;
      this.btnDrawerDisclaimer = btnDrawerDisclaimer;
      this.feedbackSetting = feedbackSetting;
      this.deleteSetting = deleteSetting;
      this.moreAppsSetting = moreAppsSetting;
      this.disableAds = disableAds;
      this.btnRateApp = btnRateApp;
      this.clearCookieCache = clearCookieCache;
      this.btnDrawerTermsAndConditions = btnDrawerTermsAndConditions;
      this.clearYoutubeCache = clearYoutubeCache;
      this.tvFileSaveLocation = tvFileSaveLocation;
      this.tvCurrentSearchEngine = tvCurrentSearchEngine;
      this.engineValue = tvCurrentSearchEngine;
      this.tvAppVersion = tvAppVersion;
   }
}
